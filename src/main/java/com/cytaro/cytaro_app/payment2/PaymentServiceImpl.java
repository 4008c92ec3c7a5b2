/*
 * Implements the payment helpers with in-memory state. setItems loads the names that filterNames
 * later searches. parseQrCode slices a scanned URL's par value into fixed-width fields.
 * generateCaptcha draws four random digits into a bitmap and hands back both the image and the
 * digits. checkCategory matches a payment type against fixed code lists per category.
 */
package com.cytaro.cytaro_app.payment2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.cytaro.module.objects.StringTriple;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class PaymentServiceImpl implements PaymentService {
    private static final String[] COMPLEX_CODES = {"15001"};
    private static final String[] BACK_COMPLEX_CODES_A = {"11002"};
    private static final String[] BACK_COMPLEX_CODES_B = {"11003"};
    private static final String[] LICENSE_CODES = {"11221", "11222", "11223", "11224", "11226", "11227", "11228", "11229", "11230", "11232", "11235", "11236"};
    private static final String[] HOUSE_CODES = {"11201"};
    private static final String[] LAND_CODES = {"11331"};

    /**
     * This is the same list object passed to setItems as names, so filterNames clears and refills
     * that caller's list.
     */
    private List<String> filteredNames = new ArrayList<>();
    /**
     * Private copy of the names that stays intact while filteredNames is rewritten, so each filter
     * starts from the full list.
     */
    private List<String> allNames = new ArrayList<>();
    private List<StringTriple> items = new ArrayList<>();

    /**
     * 解析QR-Code掃描結果
     */
    @Override
    public HashMap<String, String> parseQrCode(String par) {
        // 通過掃描Url判斷
        if (par.contains("https://paytax.nat.gov.tw/QRCODE.aspx?par=")) {
            String key;
            String value;
            HashMap<String, String> extra = new HashMap<>();

            // Keeps everything after the first "par="; the field layout is then chosen only by the
            // remaining length.
            par = par.substring(par.indexOf("par=") + 4, par.length());

            // The 48 characters split as 5 type, 16 notice number, 10 amount, 6 deadline, 5 month
            // and 6 check characters, at offsets 0, 5, 21, 31, 37 and 42.
            if (par.length() == 48) {
                key = "PAYMENT_TYPE";
                value = par.substring(0, 5);
                extra.put(key, value);
                key = "TAX_NOTICE_NUMBER";
                value = par.substring(5, 21);
                extra.put(key, value);
                key = "TAX_AMOUNT";
                value = par.substring(21, 31);
                extra.put(key, value);
                key = "PAYMENT_DEADLINE";
                value = par.substring(31, 37);
                extra.put(key, value);
                key = "TAX_MONTH";
                value = par.substring(37, 42);
                extra.put(key, value);
                key = "CHECK_ID";
                value = par.substring(42, 48);
                extra.put(key, value);
            } else if(par.length() == 5){
                key = "PAYMENT_TYPE";
                value = par.substring(0, 5);
                extra.put(key, value);
            } else if (par.length() == 15) {
                key = "PAYMENT_TYPE";
                value = par.substring(0, 5);
                extra.put(key, value);
                key = "TAX_AMOUNT";
                value = par.substring(5, 15);
                extra.put(key, value);
            } else {
                return null;
            }

            return extra;
        }

        return null;
    }

    @Override
    public List<String> filterNames(CharSequence s) {

        if (filteredNames != null) {
            filteredNames.clear();
            // Empty input keeps every name in order, since String.contains is true for an empty
            // sequence; matching is case-sensitive.
            for (String string : allNames) {
                //判斷該字符串是否包含特定的字符序列,或輸入為空字符串
                if (string.contains(s) || s.equals("")) {
                    filteredNames.add(string);
                }
            }

            // The same list instance is returned on every call, so an earlier result changes on
            // the next call.
            return filteredNames;
        }
        return null;
    }

    @Override
    public void generateCaptcha(CaptchaCallback callback) {
        Random rnd = new Random();
        Bitmap bmp = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(16);

        int angle;
        String code;
        StringBuilder sBuider = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // Generate a random code and its rotation.
            code = String.valueOf(rnd.nextInt(10));
            // The angle ranges from -70 to 69 degrees; digits sit at x = 16, 32, 48 and 64 with
            // baseline 25.
            angle = rnd.nextInt(140) - 70;
            canvas.rotate(angle, (i + 1) * 16, 20);
            canvas.drawText(code, (i + 1) * 16, 25, paint);
            // Rotating back about the same point restores the canvas, so each digit gets only its
            // own rotation.
            canvas.rotate(-angle, (i + 1) * 16, 20);
            sBuider.append(code);
        }

        // The callback runs synchronously on the calling thread; a null callback throws only after
        // the image has been drawn.
        if(callback != null){
            callback.onCaptcha(bmp, sBuider.toString());
        }else{
            throw new NullPointerException("Callback is Null!");
        }
    }

    @Override
    public void setItems(List<StringTriple> items, List<String> names) {
        this.items.clear();
        filteredNames = names;
        allNames = new ArrayList<>();
        for (StringTriple e : items) {
            this.items.add(e);
        }
        for (int i = 0; i < names.size(); i++) {
            allNames.add(names.get(i));
        }

    }

    @Override
    public boolean checkCategory(String category, String paymentType) {
        // A null category throws NullPointerException, because a string switch calls hashCode;
        // unknown categories fall through to false.
        switch (category){
            case "LICENSE":
                if(Arrays.asList(LICENSE_CODES).contains(paymentType)){
                    return true;
                }
                break;
            case "HOUSE":
                if(Arrays.asList(HOUSE_CODES).contains(paymentType)){
                    return true;
                }
                break;
            case "LAND":
                if(Arrays.asList(LAND_CODES).contains(paymentType)){
                    return true;
                }
                break;
            case "BACK_COMPLEX":
                // BACK_COMPLEX accepts a code from either of its two lists.
                if(Arrays.asList(BACK_COMPLEX_CODES_A).contains(paymentType) || Arrays.asList(BACK_COMPLEX_CODES_B).contains(paymentType)){
                    return true;
                }
                break;
            case "COMPLEX":
                if(Arrays.asList(COMPLEX_CODES).contains(paymentType)){
                    return true;
                }
                break;
        }

        return false;
    }
}
