/*
 * Contract for payment-screen helpers: QR scan parsing, filtering a stored name list, captcha
 * image generation, and matching payment type codes to a category.
 */
package com.cytaro.cytaro_app.payment2;

import android.graphics.Bitmap;

import com.cytaro.module.objects.StringTriple;

import java.util.HashMap;
import java.util.List;

public interface PaymentService {
    interface CaptchaCallback {
        void onCaptcha(final Bitmap bmp, final String captcha);
    }

    HashMap<String, String> parseQrCode(String par);

    List<String> filterNames(CharSequence s);

    void generateCaptcha(CaptchaCallback callback);

    void setItems(List<StringTriple> stringTriple, List<String> names);

    boolean checkCategory(String tab, String paymentType);
}
