package com.cytaro.cytaro_app.home.fragments.membercenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.d.barcode.QrGenerator;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.CytaRoApiClient;
import com.cytaro.module.objects.UserData;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.Member;
import standin.server.StandInServer;

/** The member tab's profile: MEM17's member bundle becomes the member data and the name shown; renaming and a new picture. */
@RunWith(RobolectricTestRunner.class)
public class UserProfilePresenterTest {
    private final List<String> names = new ArrayList<>(), avatars = new ArrayList<>();
    /**
     * Messages go into the same list as names, marked "message:", so a server error shows up in
     * the name assertions.
     */
    private final MemberCenterContract.MemberCenterView view = new MemberCenterContract.MemberCenterView() {
        public void setMemberName(String name) { names.add(name); }
        public void showError(String message) { }
        public void loadAvatar(String url) { avatars.add(url); }
        public void setAvatar(Bitmap bitmap) { }
        public void runOnMainThread(Runnable r) { r.run(); }
        public void runInBackground(Runnable r) { r.run(); }
        public void showToast(String msg) { }
        public void runDelayed(Runnable r) { }
        public void showMessage(String msg) { names.add("message:" + msg); }
        public void hideProgress() { }
        public void refreshData() { }
    };

    /**
     * Up to 200 turns of 25 ms, about 5 s, idling the main looper each turn. It gives up without
     * failing; the next assertion reports the timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void profileComesFromTheServersMemberBundle() throws Exception {
        StandInServer server = new StandInServer();
        server.start();
        try {
            Member m = server.store.addMember("dave", "pw");
            m.nickname = "小戴";
            // Only the token is given; the member id is filled from MEM17's bundle, as the
            // assertion below checks.
            UserData user = new UserData(server.store.newToken(m));
            UserProfilePresenter presenter = new UserProfilePresenter(user,
                    new QrGenerator(RuntimeEnvironment.getApplication()), new CytaRoApiClient(RuntimeEnvironment.getApplication()));
            presenter.attachView(view);
            // This call is what fetches the member bundle here; the first name shown comes from
            // it.
            presenter.onAvatarCropped();
            await(() -> !names.isEmpty());
            assertEquals("小戴", names.get(0));
            assertEquals(m.regId, user.getMemId());
            assertEquals("小戴", presenter.getName());

            // A rename (MEM23 NICKNAME) shows the new name.
            presenter.setName("戴大哥");
            await(() -> names.size() > 1);
            assertEquals("戴大哥", names.get(1));

            // An uploaded picture (MEM23 PICTURE) comes back as an address that serves it.
            File photo = File.createTempFile("avatar", ".jpg");
            // Three known bytes; the served picture must come back byte for byte.
            Files.write(photo.toPath(), new byte[] {1, 2, 3});
            boolean[] uploaded = {false};
            // The upload goes through its own client, outside the presenter. Only the server's
            // stored picture links it to the next load.
            new CytaRoApiClient(RuntimeEnvironment.getApplication()).uploadImage(user.getToken(), photo,
                    new ApiResponseHandler((AsyncView) null) {
                        @Override
                        public void onSuccess(ApiResponse response) {
                            uploaded[0] = true;
                        }
                    });
            await(() -> uploaded[0]);
            // Cleared so the wait sees only addresses loaded after the upload.
            avatars.clear();
            presenter.onAvatarCropped();
            // Only an address starting with "http" ends the wait, since the next step opens it as
            // a URL.
            await(() -> !avatars.isEmpty() && avatars.get(avatars.size() - 1).startsWith("http"));
            // Opening the address proves the server serves exactly the uploaded bytes.
            try (InputStream in = new URL(avatars.get(avatars.size() - 1)).openStream()) {
                assertArrayEquals(new byte[] {1, 2, 3}, in.readAllBytes());
            }
        } finally {
            server.stop();
        }
    }
}
