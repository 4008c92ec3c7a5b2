/*
 * Connects QuestionActivity's annotated fields and click handlers to the views under a given root,
 * and undoes this in unbind. Each lookup throws an exception naming the field if the view is
 * missing or of the wrong type. Four clickable views get debouncing listeners: three forward to
 * onClick(View), and the add-photo button forwards to the no-argument onClick. Their references
 * are kept only so that unbind can remove the listeners.
 */
package com.cytaro.cytaro_app.member_center.question;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class QuestionActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the bindings as already released.
     */
    private QuestionActivity target;

    private View viewImgBigPhoto;

    private View viewBtnCommon;

    private View viewBtnSend;

    private View viewAddPhoto;

    public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
        this.target = target;

        View view;
        target.spQuestionType = Utils.findRequiredViewAsType(source, R.id.sp_activity_question, "field 'spQuestionType'", Spinner.class);
        target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_activity_question_title, "field 'editTitle'", EditText.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_activity_question_content, "field 'editContent'", EditText.class);
        target.rvPhotoGallery = Utils.findRequiredViewAsType(source, R.id.rv_photo_gallery, "field 'rvPhotoGallery'", RecyclerView.class);
        target.ckTime1 = Utils.findRequiredViewAsType(source, R.id.ck_time_1, "field 'ckTime1'", CheckBox.class);
        target.ckTime2 = Utils.findRequiredViewAsType(source, R.id.ck_time_2, "field 'ckTime2'", CheckBox.class);
        target.ckTime3 = Utils.findRequiredViewAsType(source, R.id.ck_time_3, "field 'ckTime3'", CheckBox.class);
        target.ckTimeAll = Utils.findRequiredViewAsType(source, R.id.ck_time_all, "field 'ckTimeAll'", CheckBox.class);
        // This view is both a field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.img_big_photo, "field 'imgBigPhoto' and method 'onClick'");
        target.imgBigPhoto = Utils.castView(view, R.id.img_big_photo, "field 'imgBigPhoto'", ImageView.class);
        viewImgBigPhoto = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has handled
        // the previous one, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_activity_question_common, "method 'onClick'");
        viewBtnCommon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_activity_question_send, "method 'onClick'");
        viewBtnSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The add-photo button goes to the no-argument onClick, which applies the three-photo
        // limit.
        view = Utils.findRequiredView(source, R.id.imgbtn_add_photo, "method 'onClick'");
        viewAddPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        QuestionActivity target = this.target;
        // A second unbind throws IllegalStateException instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spQuestionType = null;
        target.editTitle = null;
        target.editContent = null;
        target.rvPhotoGallery = null;
        target.ckTime1 = null;
        target.ckTime2 = null;
        target.ckTime3 = null;
        target.ckTimeAll = null;
        target.imgBigPhoto = null;

        // Listeners are removed so these views no longer reach the activity through the anonymous
        // listeners.
        viewImgBigPhoto.setOnClickListener(null);
        viewImgBigPhoto = null;
        viewBtnCommon.setOnClickListener(null);
        viewBtnCommon = null;
        viewBtnSend.setOnClickListener(null);
        viewBtnSend = null;
        viewAddPhoto.setOnClickListener(null);
        viewAddPhoto = null;
    }
}
