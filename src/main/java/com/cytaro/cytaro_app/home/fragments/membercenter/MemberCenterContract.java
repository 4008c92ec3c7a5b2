/*
 * Defines the view and presenter contract for the member center screen: the view shows errors, the
 * member's name and avatar images, and the presenter holds the editable name and is told when an
 * avatar crop finishes.
 */
package com.cytaro.cytaro_app.home.fragments.membercenter;

import android.graphics.Bitmap;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface MemberCenterContract {

    interface MemberCenterView extends AsyncView {

        void showError(String message);

        void loadAvatar(String url);

        void setMemberName(String name);

        void setAvatar(Bitmap bitmap);

    }

    interface MemberCenterPresenter extends MvpPresenter<MemberCenterView> {

        void setName(String name);

        String getName();

        void onAvatarCropped();

    }

}
