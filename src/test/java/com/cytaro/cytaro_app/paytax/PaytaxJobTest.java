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

/** Paying a house-tax bill: scan, bill check, bank account (TAX2), captcha, payment (TAX1), result. */
@RunWith(RobolectricTestRunner.class)
public class PaytaxJobTest {
    /**
     * A fresh server per test instance, so bills and charges start over each time.
     */
    private final StandInServer server = new StandInServer();
    /**
     * The same notice number is used in the scanned code, in the typed form and in the server's
     * bill.
     */
    private static final String NOTICE = "1130000000012345";
    private TaxCodes.Bill bill;
    private String token;
    private org.robolectric.android.controller.ActivityController<PaytaxCheckActivity> checkController;

    @Before
    public void start() throws Exception {
        server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CAMERA);
        // A new member's token, put into the shared user data so every screen sends it.
        token = server.store.newToken(server.store.addMember("taxer01", "pass1234"));
        Robolectric.buildService(RevocationFCMIntentService.class).create().get().mUserData.setToken(token);
        server.store.taxBanks.add(new TaxCodes.Bank("Current", "004", "0040000", "臺灣銀行"));
        // The deadline is far ahead, so this bill is payable; the expired test swaps in one whose
        // deadline has passed.
        bill = new TaxCodes.Bill(NOTICE, "11201", 1500, "20991231", "11305");
        server.store.taxBills.put(NOTICE, bill);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Polls up to 6 s, 300 turns of 20 ms. It returns quietly on timeout and lets the next
     * assertion fail.
     */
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
        // Checking the class here makes a wrong route fail clearly rather than in the build.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Idling runs the posted click work and lets ButterKnife accept the next click.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void aScannedHouseBillIsPaidFromABankAccount() throws Exception {
        PaytaxScanActivity scan = scanScreen("HOUSE");
        // The scanned text carries the bill's own fields in order. The amount is padded to ten
        // digits, so 1500 becomes 0000001500.
        scan.handleResult(new Result("https://paytax.nat.gov.tw/QRCODE.aspx?par=11201" + NOTICE + "0000001500" + "881231" + "11305" + "A12345",
                null, null, BarcodeFormat.QR_CODE));
        PaytaxInputTaxActivity input = next(scan, PaytaxInputTaxActivity.class);
        click(input, R.id.rb_bank_account);
        click(input, R.id.btn_confirm);
        PaytaxInputBankActivity bank = next(input, PaytaxInputBankActivity.class);
        // The adapter is set only once the TAX2 bank list arrives; typing before then would be
        // lost.
        waitUntil(() -> field(bank, "bankAdapter") != null); // the TAX2 bank list is in
        type(bank, R.id.edit_bank, "004");
        type(bank, R.id.edit_bank_account, "123456789");
        type(bank, R.id.edit_check_id, "A12345");
        click(bank, R.id.btn_confirm);
        PaytaxCheckActivity check = next(bank, PaytaxCheckActivity.class);
        type(check, R.id.edit_check_code, captcha(check));
        click(check, R.id.chk_agree);
        click(check, R.id.btn_confirm);
        PaytaxResultActivity result = next(check, PaytaxResultActivity.class);
        assertEquals("付款成功", ((TextView) result.findViewById(R.id.tv_sub_title)).getText().toString());
        assertTrue(bill.paid);
        // The charge is kept under the account number padded to sixteen digits, so 123456789
        // becomes 0000000123456789.
        assertEquals(Long.valueOf(1500), server.store.taxCharged.get("0000000123456789"));
    }

    @Test
    public void aBillTypedInInsteadOfScannedGoesToTheBankAccount() throws Exception {
        PaytaxScanActivity scan = scanScreen("HOUSE");
        click(scan, R.id.btn_confirm);
        PaytaxInputTaxActivity input = next(scan, PaytaxInputTaxActivity.class);
        type(input, R.id.edit_payment_type, "11201");
        type(input, R.id.edit_notice_number, NOTICE);
        type(input, R.id.edit_amount, "1500");
        // Five digits are refused with an error on the field; the six-digit deadline below passes.
        type(input, R.id.edit_deadline, "88123");
        type(input, R.id.edit_tax_month, "11305");
        click(input, R.id.rb_bank_account);
        click(input, R.id.btn_confirm);
        assertEquals("輸入錯誤", ((EditText) input.findViewById(R.id.edit_deadline)).getError().toString());
        type(input, R.id.edit_deadline, "881231");
        click(input, R.id.btn_confirm);
        java.util.Map<?, ?> data = (java.util.Map<?, ?>) next(input, PaytaxInputBankActivity.class).getIntent().getSerializableExtra("TaxSourceData");
        // The bank account route carries command 7160, the same default checkScreen uses.
        assertEquals(NOTICE + "/881231/7160", data.get("TAX_NOTICE_NUMBER") + "/" + data.get("PAYMENT_DEADLINE") + "/" + data.get("FISC_COMMAND"));
    }

    /** The check screen as the bank account screen opens it for the bill. */
    private PaytaxCheckActivity checkScreen() {
        return checkScreen(new java.util.HashMap<>());
    }

    private PaytaxCheckActivity checkScreen(java.util.HashMap<String, String> data) {
        data.put("Token", token);
        data.put("TAX_TYPE", "HOUSE");
        // Only the command keeps a caller's value, such as the card test's 7140; every other key
        // is overwritten.
        data.putIfAbsent("FISC_COMMAND", "7160");
        data.put("PAYMENT_TYPE", bill.paymentType);
        data.put("TAX_NOTICE_NUMBER", NOTICE);
        data.put("TAX_AMOUNT", "1500");
        data.put("PAYMENT_DEADLINE", "881231");
        data.put("TAX_MONTH", bill.month);
        data.put("CHECK_ID", "A12345");
        data.put("TXN_BANK_ID", "0040000");
        data.put("TXN_BANK_ACC", "0000000123456789");
        data.put("BANK_FULL_NAME", "004臺灣銀行");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaytaxCheckActivity.class).putExtra("TaxSourceData", data);
        // Kept so a test can pause and resume the screen.
        checkController = Robolectric.buildActivity(PaytaxCheckActivity.class, intent).setup();
        return checkController.get();
    }

    @Test
    public void aCardPaymentShowsTheStanOfItsLongDecode() throws Exception {
        java.util.HashMap<String, String> card = new java.util.HashMap<>();
        card.put("FISC_COMMAND", "7140");
        card.put("CREDITCARD_NUMBER", "4000221111111111");
        card.put("CREDITCARD_EXPDATE", "1230");
        PaytaxCheckActivity check = checkScreen(card);
        type(check, R.id.edit_check_code, captcha(check));
        click(check, R.id.chk_agree);
        click(check, R.id.btn_confirm);
        PaytaxResultActivity result = next(check, PaytaxResultActivity.class);
        assertEquals("0000000001", ((TextView) result.findViewById(R.id.tv_trade_order)).getText().toString());
        // For a card payment the charge is kept under the card number, not an account.
        assertEquals(Long.valueOf(1500), server.store.taxCharged.get("4000221111111111"));
    }

    @Test
    public void aPaymentAnsweredWhileTheCheckScreenIsAwayShowsItsResultOnReturn() throws Exception {
        PaytaxCheckActivity check = checkScreen();
        type(check, R.id.edit_check_code, captcha(check));
        click(check, R.id.chk_agree);
        // Clicked without idling, so the server's answer arrives after the pause.
        check.findViewById(R.id.btn_confirm).performClick();
        checkController.pause();
        // The server's answer reaches the screen while it is paused.
        for (int i = 0; i < 300 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
        checkController.resume();
        PaytaxResultActivity result = next(check, PaytaxResultActivity.class);
        assertEquals("付款成功", ((TextView) result.findViewById(R.id.tv_sub_title)).getText().toString());
    }

    @Test
    public void aWrongCaptchaSendsNoPayment() throws Exception {
        PaytaxCheckActivity check = checkScreen();
        String shown = captcha(check);
        // Any code other than the one shown; whichever is picked must differ.
        type(check, R.id.edit_check_code, shown.equals("0000") ? "1111" : "0000");
        click(check, R.id.chk_agree);
        click(check, R.id.btn_confirm);
        // A fixed wait gives any payment sent by mistake time to reach the server before checking
        // that none did.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(check).peekNextStartedActivity());
        assertTrue(!bill.paid && server.store.taxCharged.isEmpty());
    }

    @Test
    public void anExpiredBillEndsOnTheFailureWithItsReason() throws Exception {
        TaxCodes.Bill expired = new TaxCodes.Bill(NOTICE, "11201", 1500, "20200131", "11305");
        // Replaces the payable bill under the same notice number.
        server.store.taxBills.put(NOTICE, expired);
        PaytaxCheckActivity check = checkScreen();
        type(check, R.id.edit_check_code, captcha(check));
        click(check, R.id.chk_agree);
        click(check, R.id.btn_confirm);
        PaytaxResultActivity result = next(check, PaytaxResultActivity.class);
        assertEquals("付款失敗", ((TextView) result.findViewById(R.id.tv_sub_title)).getText().toString());
        assertEquals("(4801)稅單已逾繳納期限", ((TextView) result.findViewById(R.id.tv_reply_code)).getText().toString());
        assertTrue(!expired.paid && server.store.taxCharged.isEmpty());
    }

    /** The scan screen as the category screen starts it (TaxPresenter.selectCategory). */
    private PaytaxScanActivity scanScreen(String taxType) {
        java.util.HashMap<String, String> data = new java.util.HashMap<>();
        data.put("Token", token);
        data.put("TAX_TYPE", taxType);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaytaxScanActivity.class).putExtra("TaxSourceData", data);
        return Robolectric.buildActivity(PaytaxScanActivity.class, intent).setup().get();
    }

    static String captcha(PaytaxCheckActivity check) {
        // The captcha shows as an image, so the expected code is read from the presenter's field.
        return (String) field(check.getBasePresenter(), "captchaCode");
    }

    /**
     * Reads a private field by reflection. A missing field fails the test with an AssertionError
     * instead of a checked exception.
     */
    static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
