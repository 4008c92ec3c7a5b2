/*
 * Drives the older screens under Robolectric, each built from an intent, against a StandInServer
 * that is started before every test and stopped after it. A test types into fields or clicks
 * views. It then uses await to let the screen's worker thread answer and the main looper deliver
 * the reply, and checks the toast, the next started activity, saved preferences or the server's
 * store. Helpers start a screen, type, read the next started activity, draw on the gesture grid,
 * pick in a date dialog and deliver a push intent. One test swaps in a web view shadow that
 * records what the page posts, so the test can send it to the server itself.
 */
package com.cytaro.cytaro_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import standin.server.LegacyPaths;
import standin.server.Member;
import standin.server.O2OCodes;
import standin.server.StandInServer;

/** The older screens, each started from its intent, against the stand-in server's legacy paths. */
@RunWith(RobolectricTestRunner.class)
public class LegacyScreensTest {
    /**
     * Tests add members to this server's store and read back tokens, mailed text, merchants and
     * orders from it.
     */
    private StandInServer server;
    /**
     * News items, companies, merchants and push registrations served on the legacy paths of the
     * same server.
     */
    private LegacyPaths legacy;
    /**
     * The member most tests sign in as; its email and mobile are set so the forgotten-password and
     * feedback tests have values to match.
     */
    private Member member;

    @Before
    public void startServer() throws Exception {
        // Each test gets its own server instance, created and started here.
        server = new StandInServer();
        server.start();
        legacy = LegacyPaths.of(server);
        member = server.store.addMember("amy01", "pass1234");
        member.email = "amy@example.com";
        member.mobile = "0912345678";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds the activity from an explicit intent to itself and runs setup, so it is created,
     * started, resumed and visible before it is returned.
     */
    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Lets the worker thread finish and the main looper deliver its result. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 600 times with a 25 ms sleep, about 15 seconds in all, idling the main
        // looper each round so results the worker posted back get run; it stops early once done
        // holds.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails the test instead of passing
        // silently.
        assertTrue(done.getAsBoolean());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Takes the next started activity off the shadow's queue, so a second call sees the one after
     * it; returns null when nothing was started, which the gesture test uses to tell that a wrong
     * pattern opened nothing.
     */
    private static String nextActivity(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void memberLoginChecksFieldsAndPasswordThenEntersWithToken() throws Exception {
        MemberLoginActivity a = start(MemberLoginActivity.class);
        // With both fields empty the check fails before any request is made, so the toast is read
        // right away without await.
        a.findViewById(R.id.btnLogin).performClick();
        assertEquals("所有欄位都必需填寫", ShadowToast.getTextOfLatestToast());
        type(a, R.id.etAccount, "amy01");
        type(a, R.id.etPassword, "wrong");
        a.findViewById(R.id.btnLogin).performClick();
        // A wrong password reaches the server, and its reply toasts asynchronously, hence await.
        await(() -> "帳號或密碼錯誤".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.etPassword, "pass1234");
        a.findViewById(R.id.btnLogin).performClick();
        // A successful login finishes the screen, leads to the gesture password guide and saves a
        // token that the server maps back to this member.
        await(a::isFinishing);
        assertEquals(GuideGesturePasswordActivity.class.getName(), nextActivity(a));
        assertEquals(member, server.store.byToken(AppPrefs.getInstance(a).getToken()));
    }

    @Test
    public void companyLoginNeedsItsUbn() throws Exception {
        // The company's UBN is 12345678; the first try uses another UBN with the right account and
        // password and must fail.
        Member admin = legacy.addCompany("12345678", "boss", "corp5678");
        CompanyLoginActivity a = start(CompanyLoginActivity.class);
        type(a, R.id.etUbn, "87654321");
        type(a, R.id.etAccount, "boss");
        type(a, R.id.etPassword, "corp5678");
        a.findViewById(R.id.btnLogin).performClick();
        await(() -> "帳號或密碼錯誤".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.etUbn, "12345678");
        a.findViewById(R.id.btnLogin).performClick();
        await(a::isFinishing);
        assertEquals(admin, server.store.byToken(AppPrefs.getInstance(a).getToken()));
        // After a company login the saved MemComType reads "2".
        assertEquals("2", AppPrefs.getInstance(a).getMemComType());
    }

    @Test
    public void forgottenPasswordMailsANewOneOnlyToTheAccountsEmail() throws Exception {
        MemberForgotPwdActivity a = start(MemberForgotPwdActivity.class);
        type(a, R.id.etAccount, "amy01");
        type(a, R.id.etEmail, "other@example.com");
        // submit is the screen's click handler, called directly with no view.
        a.submit(null);
        await(() -> "查無此會員資料".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.etEmail, "amy@example.com");
        a.submit(null);
        await(a::isFinishing);
        // The newest outbox entry is read; the new password is its last space-separated word, and
        // hashing it with SHA-256 must give the member's stored password.
        String mail = server.store.outbox.get(server.store.outbox.size() - 1);
        assertTrue(mail.startsWith("amy@example.com: 新密碼 "));
        assertEquals(member.password, standin.server.Store.sha256(mail.substring(mail.lastIndexOf(' ') + 1)));
    }

    @Test
    public void newsListOpensTheDetailOfTheTappedItem() throws Exception {
        // Two news items; the second, tapped below at position 1, must open with its own title.
        legacy.news.add(Map.of("SysID", "7", "Date", "2026/12/01", "Title", "系統維護公告"));
        legacy.news.add(Map.of("SysID", "8", "Date", "2026/12/02", "Title", "新功能上線"));
        NewsActivity a = start(NewsActivity.class);
        ListView list = a.getListView();
        // Waiting for the adapter waits for the news request to finish and its list to be set.
        await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 is the second item; the detail intent it starts is used to build the detail
        // screen.
        list.performItemClick(null, 1, 1);
        Intent detail = shadowOf(a).getNextStartedActivity();
        NewsDetailActivity d = Robolectric.buildActivity(NewsDetailActivity.class, detail).setup().get();
        // Lets work the detail screen posted during setup run before its title is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The static getNewsTitle(1) and the title view must both give the tapped item's title.
        assertEquals("新功能上線", NewsDetailActivity.getNewsTitle(1));
        assertEquals("新功能上線", ((TextView) d.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void feedbackFillsTheMemberAndSendsTheOpinion() throws Exception {
        // The token is saved before the screen starts, so its first load fetches this member and
        // fills in the mobile field.
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setToken(server.store.newToken(member));
        OpinionActivity a = start(OpinionActivity.class);
        await(() -> "0912345678".equals(((EditText) a.findViewById(R.id.etMobile)).getText().toString()));
        // An empty opinion is refused with a toast; send is the click handler, called with no
        // view.
        a.send(null);
        await(() -> "請填寫意見內容".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.etOpinion, "希望增加夜間模式");
        a.send(null);
        await(a::isFinishing);
        // The server records the feedback as a mail to service holding the account and the text.
        assertTrue(server.store.outbox.contains("service: amy01 希望增加夜間模式"));
    }

    @Test
    public void serverErrorShowsTheNetworkMessage() throws Exception {
        MemberLoginActivity a = start(MemberLoginActivity.class);
        // Stopping the server after the screen is up makes the login request fail to connect.
        server.stop();
        type(a, R.id.etAccount, "amy01");
        type(a, R.id.etPassword, "pass1234");
        a.findViewById(R.id.btnLogin).performClick();
        await(() -> "您的網路似乎不太穩定，請再試一次".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void serverErrorPageShowsTheNetworkMessage() throws Exception {
        MemberLoginActivity a = start(MemberLoginActivity.class);
        // Here the same loopback port is served again, but every path answers 503 with a short
        // body, so login gets an error reply instead of a refused connection; both cases must show
        // the same network toast.
        int port = server.port();
        server.stop();
        com.sun.net.httpserver.HttpServer page = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), port), 0);
        page.createContext("/", ex -> {
            byte[] body = "Error".getBytes();
            ex.sendResponseHeaders(503, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        page.start();
        try {
            type(a, R.id.etAccount, "amy01");
            type(a, R.id.etPassword, "pass1234");
            a.findViewById(R.id.btnLogin).performClick();
            await(() -> "您的網路似乎不太穩定，請再試一次".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Stopped in finally so the port is let go even when the await fails.
            page.stop(0);
        }
    }

    /** Drags a finger over the grid's dots (row * 3 + column). */
    private static void draw(View grid, int... dots) {
        // Every event in one stroke carries the same time and is dispatched straight to the grid.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            // Centre of a dot: dot 5 is column 5 % 3 = 2 and row 5 / 3 = 1, so on a 300 x 300 grid
            // x = 2.5 * 100 = 250 and y = 1.5 * 100 = 150.
            float x = (dots[i] % 3 + 0.5f) * grid.getWidth() / 3, y = (dots[i] / 3 + 0.5f) * grid.getHeight() / 3;
            // The first dot presses down and each later dot moves, so the touches join into one
            // pattern.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
            // The finger lifts at the last dot, which ends the pattern; a single dot gives DOWN
            // then UP at one point.
            if (i == dots.length - 1) grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    @Test
    public void gesturePasswordIsCreatedTwiceAndThenUnlocks() {
        GuideGesturePasswordActivity guide = start(GuideGesturePasswordActivity.class);
        guide.findViewById(R.id.gesturepwd_guide_btn).performClick();
        CreateGesturePasswordActivity a = Robolectric.buildActivity(CreateGesturePasswordActivity.class,
                shadowOf(guide).getNextStartedActivity()).setup().get();
        View grid = a.findViewById(R.id.gesturepwd_create_lockview);
        // Three dots are fewer than the four the message is formatted with, so this pattern is
        // rejected.
        draw(grid, 0, 1, 2);
        assertEquals(a.getString(R.string.gesture_too_short, 4), ((TextView) a.findViewById(R.id.gesturepwd_create_text)).getText().toString());
        draw(grid, 0, 1, 2, 5);
        // right_btn takes the four-dot pattern and moves on to confirming it.
        a.findViewById(R.id.right_btn).performClick();
        // A different fourth dot fails the confirmation and leaves uiStage at ConfirmWrong.
        draw(grid, 0, 1, 2, 4);
        assertEquals(UiStage.ConfirmWrong, a.uiStage);
        draw(grid, 0, 1, 2, 5);
        // Drawing the first pattern again and confirming leads home; the unlock below shows the
        // pattern was kept.
        a.findViewById(R.id.right_btn).performClick();
        assertEquals(HomeActivity.class.getName(), nextActivity(a));

        // With a gesture password set, LoginActivity starts the unlock screen, which is built from
        // that intent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        UnlockGesturePasswordActivity unlock = Robolectric.buildActivity(UnlockGesturePasswordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        draw(unlock.findViewById(R.id.gesturepwd_unlock_lockview), 0, 1, 2, 4);
        // A wrong pattern starts nothing; the right one leads home.
        assertEquals(null, nextActivity(unlock));
        draw(unlock.findViewById(R.id.gesturepwd_unlock_lockview), 0, 1, 2, 5);
        assertEquals(HomeActivity.class.getName(), nextActivity(unlock));
        HomeActivity home = start(HomeActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        // Drawer position 4 opens the feedback screen and position 1 the settings.
        home.onNavigationDrawerItemSelected(4);
        assertEquals(OpinionActivity.class.getName(), nextActivity(home));
        home.onNavigationDrawerItemSelected(1);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        setting.findViewById(R.id.btnGcmSetting).performClick();
        assertEquals(GcmSettingActivity.class.getName(), nextActivity(setting));
        setting.findViewById(R.id.btnGesturePassword).performClick();
        Intent gesture = shadowOf(setting).getNextStartedActivity();
        assertEquals(GuideGesturePasswordActivity.class.getName(), gesture.getComponent().getClassName());
        GuideGesturePasswordActivity fromSetting = Robolectric.buildActivity(GuideGesturePasswordActivity.class, gesture).setup().get();
        // When the guide is opened from settings, its skip button is hidden.
        assertEquals(View.GONE, fromSetting.findViewById(R.id.gesturepwd_skip_btn).getVisibility());
        QaWebviewActivity qa = start(QaWebviewActivity.class);
        // The Q&A screen loads the app's web URL plus the QA path with the qa_title anchor.
        assertEquals(App.getInstance().getWebUrl() + "info/site_description/qa#qa_title",
                shadowOf((android.webkit.WebView) qa.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void featureGuideCanBeHiddenForNextTime() {
        GuideActivity guide = start(GuideActivity.class);
        ((androidx.viewpager.widget.ViewPager) guide.findViewById(R.id.pager)).setCurrentItem(2);
        // Page index 2, set just above, shows the enter button.
        assertEquals(View.VISIBLE, guide.findViewById(R.id.btnEnter).getVisibility());
        guide.findViewById(R.id.ckbDontShowGuide).performClick();
        guide.findViewById(R.id.btnEnter).performClick();
        assertEquals(LoginActivity.class.getName(), nextActivity(guide));
        GuideActivity again = start(GuideActivity.class);
        // With the box ticked, a later start finishes at once and forwards to login, skipping the
        // guide.
        assertTrue(again.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextActivity(again));
    }

    /**
     * Saves a fresh server token for the member, as a login would, before a screen starts.
     */
    private void logIn(Member m) {
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setToken(server.store.newToken(m));
    }

    @Test
    public void epgListsTheMerchantsLinksAndSortsThem() throws Exception {
        logIn(member);
        EpgActivity none = start(EpgActivity.class);
        // Without merchants the screen shows this message in tvMsg.
        await(() -> "您尚未建立特店".equals(((TextView) none.findViewById(R.id.tvMsg)).getText().toString()));

        LegacyPaths.Merchant shop = legacy.addMerchant(member, "小明商店");
        // Only the coffee beans link gets a Count of 9, so sorting by count must put it first.
        shop.addLink("咖啡豆", "350", "http://127.0.0.1").put("Count", "9");
        shop.addLink("濾杯", "500", "http://127.0.0.1");
        EpgActivity a = start(EpgActivity.class);
        ListView links = a.findViewById(R.id.lvEpg);
        await(() -> a.findViewById(R.id.layoutMain).getVisibility() == View.VISIBLE);
        EpgFragment epg = (EpgFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragmentEpg);
        // Sorting before any merchant's links are fetched switches the order (there and back here).
        epg.onOptionsItemSelected(new RoboMenuItem(R.id.action_sort));
        // The first toggle labels the order as by trade count; the second switches it back.
        assertEquals("依成交筆數", ((TextView) a.findViewById(R.id.tvOrderType)).getText().toString());
        epg.onOptionsItemSelected(new RoboMenuItem(R.id.action_sort));
        View spinner = a.findViewById(R.id.spnMerName);
        // A touch-up on the merchant selector opens a popup menu of the member's merchants.
        spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("小明商店", menu.getMenu().getItem(0).getTitle().toString());
        // Choosing the first merchant fetches its two links.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        await(() -> links.getCount() == 2);
        assertEquals("濾杯", ((Map<?, ?>) links.getAdapter().getItem(0)).get("Product"));
        // Sorting by count now puts the link with Count 9 at the top.
        epg.onOptionsItemSelected(new RoboMenuItem(R.id.action_sort));
        assertEquals("咖啡豆", ((Map<?, ?>) links.getAdapter().getItem(0)).get("Product"));
        // A row is built straight from the adapter and its QR button tapped; the dialog must hold
        // a drawn image.
        links.getAdapter().getView(0, null, links).findViewById(R.id.btnQrcode).performClick();
        android.widget.ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.ivQrcode);
        assertTrue(qr.getDrawable() != null);
    }

    @Test
    public void epgPageLeftWhileLoadingDropsTheLateMerchantList() throws Exception {
        logIn(member);
        legacy.addMerchant(member, "小明商店");
        // The screen is created, started, stopped and destroyed before its merchant request can
        // answer.
        Robolectric.buildActivity(EpgActivity.class, new Intent(RuntimeEnvironment.getApplication(), EpgActivity.class))
                .create().start().stop().destroy();
        Looper main = Looper.getMainLooper();
        // Waits up to about 15 seconds for the worker to post its late result to the main looper;
        // the assertion proves that something was posted.
        for (int i = 0; i < 600 && shadowOf(main).isIdle(); i++) Thread.sleep(25);
        assertTrue(!shadowOf(main).isIdle());
        // Running that late result against the destroyed screen must not throw.
        shadowOf(main).idle();
    }

    @Test
    public void shopDomainIsFilteredAndMustBeFree() throws Exception {
        logIn(member);
        LegacyPaths.Merchant shop = legacy.addMerchant(member, "小明商店");
        // A merchant of another member already owns the name benshop.
        legacy.addMerchant(server.store.addMember("ben02", "pw"), "阿班小舖").urlName = "benshop";
        ArrayList<HashMap<String, String>> merchants = new ArrayList<>();
        merchants.add(new HashMap<>(Map.of("MerchantID", shop.id)));
        // Extras the domain screen reads: the name array, the merchant maps and selected position
        // 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateMerDomainActivity.class)
                .putExtra("MER_NAME", new String[] {shop.name}).putExtra("MERCHANTS", merchants).putExtra("POSITION", 0);
        CreateMerDomainActivity a = Robolectric.buildActivity(CreateMerDomainActivity.class, intent).setup().get();
        a.submit(null);
        // An empty name is refused before any request.
        assertEquals("請輸入自訂商店網址名稱", ShadowToast.getTextOfLatestToast());
        type(a, R.id.etMerDomain, "ben-shop!");
        // The field's filter drops '-' and '!', so the text becomes benshop, which is taken.
        assertEquals("benshop", ((EditText) a.findViewById(R.id.etMerDomain)).getText().toString());
        a.submit(null);
        await(() -> "此網址名稱已被使用".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.etMerDomain, "mingshop");
        a.submit(null);
        await(a::isFinishing);
        // A free name is saved on this member's merchant and the screen finishes.
        assertEquals("mingshop", shop.urlName);
    }

    /** Picks a date in the latest platform date picker. */
    private static void pick(int year, int month, int day) {
        // Idles first so the dialog opened by the last click is showing.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero based, so month 0 is January.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles again so whatever the OK button's listener posted has run before the next pick or
        // submit.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void paymentDurationReturnsThePickedDates() {
        // Started with no duration set, the date section is hidden.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetEpgPaymentDurationActivity.class)
                .putExtra("IS_SET_PAYMENT_DURATION", false);
        SetEpgPaymentDurationActivity a = Robolectric.buildActivity(SetEpgPaymentDurationActivity.class, intent).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.layoutSetDuration).getVisibility());
        ((android.widget.RadioGroup) a.findViewById(R.id.rgPaymentDuration)).check(R.id.radioSetDuration);
        // This single tap is followed by two picks: the first gives the start date and the second
        // the end date.
        a.findViewById(R.id.layoutSetDuration).performClick();
        pick(2027, 0, 5);
        pick(2027, 1, 28);
        a.submit(null);
        // The result carries the flag as true and both dates as zero-padded year-month-day text,
        // so month index 0 comes back as 01.
        Intent result = shadowOf(a).getResultIntent();
        assertTrue(result.getBooleanExtra("IS_SET_PAYMENT_DURATION", false));
        assertEquals("2027-01-05", result.getStringExtra("START_DATE"));
        assertEquals("2027-02-28", result.getStringExtra("END_DATE"));
    }

    @Test
    public void notificationSettingKeepsTheSwitches() {
        GcmSettingActivity a = start(GcmSettingActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.llGcmSetting).getVisibility());
        // Clicking the order box turns order pushes off; turning the main switch off then hides
        // the per-type options, while news pushes stay on.
        a.findViewById(R.id.ckbGcmOrder).performClick();
        a.findViewById(R.id.swGcm).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.llGcmSetting).getVisibility());
        AppPrefs prefs = AppPrefs.getInstance(a);
        assertTrue(!prefs.isPushEnabled() && !prefs.isOrderPushEnabled() && prefs.isNewsPushEnabled());
    }

    /**
     * Builds a push as the service receives it, with the app's own Zone and a fixed merchant and
     * pay time, and runs the service's handler synchronously.
     */
    private static void push(String type, String sysId, String token) {
        Intent message = new Intent().putExtra("Zone", App.getInstance().getZone()).putExtra("Type", type)
                .putExtra("SysID", sysId).putExtra("Token", token).putExtra("MerchantID", "MS1000").putExtra("PayTime", "2026-12-14");
        Robolectric.buildIntentService(GcmIntentService.class, message).handleIntent();
    }

    @Test
    public void pushedNewsAndOrdersCountOnceAndNotifyAsSet() {
        logIn(member);
        // Registering sends the device id to the server under the signed-in account; unregistering
        // removes it again.
        Robolectric.buildIntentService(GcmRegisterIntentService.class, new Intent().putExtra("REG_ID", "dev-1")).handleIntent();
        assertEquals("dev-1", legacy.pushRegIds.get("amy01"));
        Robolectric.buildIntentService(GcmUnregisterIntentService.class, new Intent().putExtra("REG_ID", "dev-1")).handleIntent();
        assertTrue(legacy.pushRegIds.isEmpty());
        AppPrefs prefs = AppPrefs.getInstance(RuntimeEnvironment.getApplication());
        android.app.NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        // Type 1 is news: the same SysID twice counts once and notifies once.
        push("1", "N1", "");
        push("1", "N1", "");
        assertEquals(1, prefs.getUnreadNewsCount());
        assertEquals(1, shadowOf(notifications).size());
        prefs.setNewsPushEnabled(false);
        notifications.cancelAll();
        // With news pushes off, a new item is still counted but posts no notification.
        push("1", "N2", "");
        assertEquals(2, prefs.getUnreadNewsCount());
        assertEquals(0, shadowOf(notifications).size());
        // Type 2 is an order: only the two carrying this device's saved token are stored for
        // MS1000 on the pay date.
        push("2", "O1", prefs.getToken());
        push("2", "O2", prefs.getToken());
        push("2", "O3", "another device's token");
        assertEquals(2, com.cytaro.cytaro_app.library.Database.getInstance(RuntimeEnvironment.getApplication())
                .findRecord("where MER_ID == ? AND DATE == ?", "MS1000", "2026-12-14").getCount());
    }

    @Test
    public void tradeQueriesShowTheirTabsAndCountPushedOrders() {
        logIn(member);
        String token = AppPrefs.getInstance(RuntimeEnvironment.getApplication()).getToken();
        // Two orders for MS1000 are pushed before the screens open.
        push("2", "O1", token);
        push("2", "O2", token);
        DateTradeQueryActivity byDate = start(DateTradeQueryActivity.class);
        // The date query has five pages.
        assertEquals(5, ((androidx.viewpager.widget.ViewPager) byDate.findViewById(R.id.pager)).getAdapter().getCount());

        ArrayList<HashMap<String, String>> merchants = new ArrayList<>();
        merchants.add(new HashMap<>(Map.of("MerID", "MS1001", "MerName", "阿班小舖")));
        merchants.add(new HashMap<>(Map.of("MerID", "MS1000", "MerName", "小明商店")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantsTradeQueryActivity.class)
                .putExtra("MERCHANTS", merchants).putExtra("POSITION", 1);
        MerchantsTradeQueryActivity a = Robolectric.buildActivity(MerchantsTradeQueryActivity.class, intent).setup().get();
        assertEquals("小明商店", MerchantsTradeQueryActivity.getPageTitle(1));
        // The tab layout's first child is the strip of tabs; each tab's second child is its badge.
        android.view.ViewGroup tabs = (android.view.ViewGroup) ((android.view.ViewGroup) a.findViewById(R.id.tabs)).getChildAt(0);
        TextView badge = (TextView) ((android.view.ViewGroup) tabs.getChildAt(1)).getChildAt(1);
        // Tab 1 is MS1000, the POSITION given, and its badge counts the two pushed orders; a third
        // push updates it while the screen is open, and MS1001's badge stays hidden.
        assertEquals("2", badge.getText().toString());
        push("2", "O3", token);
        assertEquals("3", badge.getText().toString());
        assertEquals(View.GONE, ((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(1).getVisibility());
    }

    /** Keeps what a web view posts, as the page's server receives it. */
    @Implements(android.webkit.WebView.class)
    public static class PostingWebViewShadow extends ShadowWebView {
        /**
         * Body of the last postUrl call, null until one is made.
         */
        byte[] posted;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            posted = postData;
            // Loading the URL records it as the last loaded URL, so the test can send the body
            // there.
            loadUrl(url);
        }
    }

    @Test
    @Config(shadows = PostingWebViewShadow.class)
    public void olderMpgFormOpensTheMerchantsCardPayment() throws Exception {
        O2OCodes.Merchant shop = new O2OCodes.Merchant();
        shop.merId = "MS2000";
        shop.hashKey = "K8s2Lq0Vb7Xc4Nz1Pw6Ty3Ru9Em5Ha0G";
        shop.hashIv = "Qa7Ws2Ed5Rf8Tg1Y";
        // The merchant is put in the server's store under its id, with the same key and IV the
        // intent carries.
        server.store.merchants.put(shop.merId, shop);
        // The product name holds '&', which must reach the order unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MpgActivity.class).putExtra("HashKey", shop.hashKey)
                .putExtra("HashIV", shop.hashIv).putExtra("MerchantID", shop.merId).putExtra("Product", "咖啡豆&濾紙").putExtra("Amount", "350")
                .putExtra("CreditStatus", "1").putExtra("CreditInsStatus", "null").putExtra("Payment", "信用卡支付");
        MpgActivity a = Robolectric.buildActivity(MpgActivity.class, intent).setup().get();
        PostingWebViewShadow web = Shadow.extract(a.findViewById(R.id.webView));
        // Sends the captured form body to the server as a POST, as the web view would.
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(web.getLastLoadedUrl()).openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write(web.posted);
        String page = new String(post.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        // The payment page must show the amount and no failed status, and the order keeps the full
        // product name.
        assertTrue(page, page.contains(" NT$350") && !page.contains("Status=FAIL"));
        assertEquals("咖啡豆&濾紙", server.store.orders.values().iterator().next().desc);
    }
}
