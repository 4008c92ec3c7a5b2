package com.cytaro.cytaro_app.home.fragments.membercenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import com.cytaro.cytaro_app.d.barcode.QrGenerator;
import com.cytaro.module.CytaRoApiClient;
import com.cytaro.module.objects.UserData;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.Member;
import standin.server.StandInServer;

/** The member tab's profile: MEM17's member bundle becomes the member data and the name shown. */
@RunWith(RobolectricTestRunner.class)
public class UserProfilePresenterTest {
    private final List<String> names = new ArrayList<>();
    private final MemberCenterContract.MemberCenterView view = new MemberCenterContract.MemberCenterView() {
        public void setMemberName(String name) { names.add(name); }
        public void showError(String message) { }
        public void loadAvatar(String url) { }
        public void setAvatar(Bitmap bitmap) { }
        public void runOnMainThread(Runnable r) { r.run(); }
        public void runInBackground(Runnable r) { r.run(); }
        public void showToast(String msg) { }
        public void runDelayed(Runnable r) { }
        public void showMessage(String msg) { names.add("message:" + msg); }
        public void hideProgress() { }
        public void refreshData() { }
    };

    @Test
    public void profileComesFromTheServersMemberBundle() throws Exception {
        StandInServer server = new StandInServer();
        server.start();
        try {
            Member m = server.store.addMember("dave", "pw");
            m.nickname = "小戴";
            UserData user = new UserData(server.store.newToken(m));
            UserProfilePresenter presenter = new UserProfilePresenter(user,
                    new QrGenerator(RuntimeEnvironment.getApplication()), new CytaRoApiClient(RuntimeEnvironment.getApplication()));
            presenter.attachView(view);
            presenter.onAvatarCropped();
            for (int i = 0; i < 200 && names.isEmpty(); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("小戴", names.get(0));
            assertEquals(m.regId, user.getMemId());
            assertEquals("小戴", presenter.getName());
        } finally {
            server.stop();
        }
    }
}
