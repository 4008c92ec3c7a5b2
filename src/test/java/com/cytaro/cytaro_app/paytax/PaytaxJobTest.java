package com.cytaro.cytaro_app.paytax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.gcm.RevocationFCMIntentService;
import com.cytaro.cytaro_app.paytax.check.PaytaxCheckActivity;
import com.cytaro.cytaro_app.paytax.input_bank.PaytaxInputBankActivity;
import com.cytaro.cytaro_app.paytax.input_tax.PaytaxInputTaxActivity;
import com.cytaro.cytaro_app.paytax.result.PaytaxResultActivity;
import com.cytaro.cytaro_app.paytax.scan.PaytaxScanActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.server.StandInServer;
import standin.server.TaxCodes;

/** Paying a house-tax bill: categories (TAX4), scan, bill check, bank account (TAX2), captcha, payment (TAX1), result. */
@RunWith(RobolectricTestRunner.class)
public class PaytaxJobTest {
    private final StandInServer server = new StandInServer();
    private static final String NOTICE = "1130000000012345";
    private TaxCodes.Bill bill;

    @Before
    public void start() throws Exception {
        server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildService(RevocationFCMIntentService.class).create().get().mUserData
                .setToken(server.store.newToken(server.store.addMember("taxer01", "pass1234")));
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        for (int i = 0; i < 8; i++) server.store.taxPeriods.add(new String[]{"20000101", i == 3 ? "20991231" : "20000102"});
        server.store.taxBanks.add(new TaxCodes.Bank("Current", "004", "0040000", "臺灣銀行"));
        bill = new TaxCodes.Bill(NOTICE, "11201", 1500, "20991231", "11305");
        server.store.taxBills.put(NOTICE, bill);
    }

    @After
    public void stop() {
        server.stop();
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The screen the given one started, built from the intent it used. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void aScannedHouseBillIsPaidFromABankAccount() throws Exception {
        PaytaxMainActivity main = Robolectric.buildActivity(PaytaxMainActivity.class).setup().get();
        waitUntil(() -> main.findViewById(R.id.btn_house).isEnabled());
        main.findViewById(R.id.btn_house).performClick();
        PaytaxScanActivity scan = next(main, PaytaxScanActivity.class);
        scan.handleResult(new Result("https://paytax.nat.gov.tw/QRCODE.aspx?par=11201" + NOTICE + "0000001500" + "881231" + "11305" + "A12345",
                null, null, BarcodeFormat.QR_CODE));
        PaytaxInputTaxActivity input = next(scan, PaytaxInputTaxActivity.class);
        input.findViewById(R.id.rb_bank_account).performClick();
        input.findViewById(R.id.btn_confirm).performClick();
        PaytaxInputBankActivity bank = next(input, PaytaxInputBankActivity.class);
        type(bank, R.id.edit_bank, "004");
        type(bank, R.id.edit_bank_account, "123456789");
        type(bank, R.id.edit_check_id, "A12345");
        bank.findViewById(R.id.btn_confirm).performClick();
        PaytaxCheckActivity check = next(bank, PaytaxCheckActivity.class);
        type(check, R.id.edit_check_code, captcha(check));
        check.findViewById(R.id.chk_agree).performClick();
        check.findViewById(R.id.btn_confirm).performClick();
        PaytaxResultActivity result = next(check, PaytaxResultActivity.class);
        assertEquals("付款成功", ((TextView) result.findViewById(R.id.tv_sub_title)).getText().toString());
        assertTrue(bill.paid);
        assertEquals(Long.valueOf(1500), server.store.taxCharged.get("0000000123456789"));
    }

    static String captcha(PaytaxCheckActivity check) throws Exception {
        Object presenter = check.getBasePresenter();
        java.lang.reflect.Field f = presenter.getClass().getDeclaredField("captchaCode");
        f.setAccessible(true);
        return (String) f.get(presenter);
    }
}
