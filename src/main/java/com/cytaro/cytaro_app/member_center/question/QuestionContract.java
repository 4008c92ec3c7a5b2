/*
 * Defines the two sides of the question screen: the view receives form and photo-list updates, and
 * the presenter owns the photo list, takes additions and removals by Bitmap, and receives the
 * submitted form as strings.
 */
package com.cytaro.cytaro_app.member_center.question;

import android.graphics.Bitmap;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

import java.util.List;

public interface QuestionContract {

    interface QuestionContractView extends AsyncView {
        void clearPhotos();

        void showError(String msg);

        void resetForm();

        void onPhotoRemoved(int position);
    }

    interface QuestionContractPresenter extends MvpPresenter<QuestionContractView> {

        void removePhoto(Bitmap photo);

        /**
         * times holds check-box codes, and spQuestionType holds the numeric type code as a string.
         */
        void submit(List<String> times, String spQuestionType, String title, String content);

        void addPhoto(Bitmap out);

        List<Bitmap> getPhotos();
    }

}
