/*
 * Runs a support-question form: a spinner picks the question type, four check boxes pick time
 * codes, two text fields take a title and a body, and up to three photos can be attached from the
 * gallery or the camera. Picked images come back through onActivityResult, are scaled to 480
 * pixels wide, turned upright if landscape, and handed to the presenter, which holds the photo
 * list the adapter shows. Sending passes the form values as strings to presenter.submit, and the
 * presenter answers through the view methods at the bottom (resetForm, showError, clearPhotos,
 * onPhotoRemoved). The view is attached to the presenter in onResume and detached in onPause.
 */
package com.cytaro.cytaro_app.member_center.question;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytaro.module.objects.AuthorityStore;
import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.adapter.QuestionPhotoAdapter;
import com.cytaro.cytaro_app.adapter2.OnItemClickListener;
import com.cytaro.cytaro_app.dialog.DatePickListenerAdapter;
import com.cytaro.cytaro_app.dialog2.PayDialog;
import com.cytaro.cytaro_app.library.ImageUtils;
import com.cytaro.cytaro_app.library.PermissionUtils;
import com.cytaro.cytaro_app.library.WrapContentLinearLayoutManager;
import com.theartofdev.edmodo.cropper.CropImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the click listener for the photo row items and as the view side of the question
 * contract.
 */
public class QuestionActivity extends BaseToolbarActivity implements OnItemClickListener, QuestionContract.QuestionContractView {

    @BindView(R.id.ck_time_1)
    CheckBox ckTime1;
    @BindView(R.id.ck_time_2)
    CheckBox ckTime2;
    @BindView(R.id.ck_time_3)
    CheckBox ckTime3;
    @BindView(R.id.ck_time_all)
    CheckBox ckTimeAll;
    @BindView(R.id.sp_activity_question)
    Spinner spQuestionType;
    @BindView(R.id.edit_activity_question_title)
    EditText editTitle;
    @BindView(R.id.edit_activity_question_content)
    EditText editContent;

    @BindView(R.id.rv_photo_gallery)
    RecyclerView rvPhotoGallery;
    @BindView(R.id.img_big_photo)
    ImageView imgBigPhoto;

    /**
     * Package-private so QuestionPresenterInjector can set it; it must already be set when
     * onCreate reaches setItems, which reads getPhotos from it, or onCreate throws a
     * NullPointerException.
     */
    QuestionContract.QuestionContractPresenter presenter;
    private QuestionPhotoAdapter photoAdapter;
    /**
     * Built once in onCreate and shown by resetForm; it cannot be cancelled and closes itself
     * after 1500 ms.
     */
    private Dialog submitDialog;
    /**
     * Created on the first add-photo click and reused afterwards; its callback dismisses it before
     * acting on the choice.
     */
    private Dialog photoPickerDialog;

    @Override
    public void onItemClick(View v, int position) {
        // Only the cancel icon inside a row acts. The bitmap at that adapter position goes to the
        // presenter, and the row itself is removed later through onPhotoRemoved, by position.
        if(v.getId() == R.id.img_cancel) {
            presenter.removePhoto(photoAdapter.getItems().get(position));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    public void onPhotoRemoved(int position) {
        // Guards against a call that arrives before onCreate has built the adapter.
        if (photoAdapter != null) {
            photoAdapter.removeItem(position);
        }
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three request codes are accepted, and 512 is the one the gallery intents in this class
        // use; any other code, or a cancelled pick, is ignored.
        if ((requestCode == 512 ||
                requestCode == 256 ||
                requestCode == 200) && resultCode == Activity.RESULT_OK) {
            // Resolves the picked image's Uri from the returned intent through the cropper
            // library.
            Uri resultUri = CropImage.getPickImageResultUri(this, data);
            try {
                Bitmap src = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                // Fits the width to 480 pixels and keeps the aspect ratio: a 1200x900 source gives
                // scale 0.4 and 480x360, and a 960x1280 source gives 0.5 and 480x640. A source
                // narrower than 480 is scaled up.
                int displayWidth = 480;
                float scale = displayWidth/((float)src.getWidth());
                int w = (int)(src.getWidth() * scale);
                int h = (int)(src.getHeight() * scale);
                Bitmap out = ImageUtils.resize(src, w, h);

                // landscape photos are stored rotated to portrait
                if(out.getWidth() > out.getHeight()) {
                    // The 480x360 example becomes 360x480 here; the early return keeps the photo
                    // from being added a second time below.
                    out = ImageUtils.rotate(out, 90.0F);
                    presenter.addPhoto(out);
                    return;
                }
                presenter.addPhoto(out);
            } catch(Exception e){
                // Any exception while loading, resizing or rotating ends in this toast, and no
                // photo is added.
                showMessage("無法取得此照片");
            }
        }
    }

    @OnClick({R.id.btn_activity_question_common, R.id.btn_activity_question_send,
            R.id.img_big_photo})
    public void onClick(View view) {
        // Both buttons are dispatched by view id.
        switch (view.getId()) {
            case R.id.btn_activity_question_common:
                // Opens the member FAQ page in whatever app handles ACTION_VIEW for that URL.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.paygate.example/info/service_intro/qa/member"));
                startActivity(browserIntent);
                break;
            case R.id.btn_activity_question_send:
                // Accounts in the SUSPENDED_8 state get a warning and nothing is sent.
                if (AuthorityStore.INSTANCE.getStatus() == AuthorityStore.AccountState.SUSPENDED_8) {
                    showWarningToast(this, "此功能已被停權");
                    break;
                }
                hideProgress();

                // Spinner positions 0 to 6 are sent unchanged and positions from 7 up are shifted
                // by one, so position 7 sends 8 and position 8 sends 9.
                int questionIndex = spQuestionType.getSelectedItemPosition();
                // the type code 7 is not offered in the list
                if(questionIndex >= 7) questionIndex++;

                // Each checked box adds its own code in box order, so the list holds zero to four
                // entries; boxes 1 and "all" checked give ["1", "4"].
                List<String> times = new ArrayList<>();
                if(ckTime1.isChecked()) times.add("1");
                if(ckTime2.isChecked()) times.add("2");
                if(ckTime3.isChecked()) times.add("3");
                if(ckTimeAll.isChecked()) times.add("4");

                // The type code goes as a decimal string, and title and content go exactly as
                // typed, with no trimming or empty check here.
                presenter.submit(times, String.valueOf(questionIndex), editTitle.getText().toString(), editContent.getText().toString());
                break;
        }
    }

    @OnClick(R.id.imgbtn_add_photo)
    public void onClick() {
        // The limit of three counts the presenter's photo list, not the adapter's rows.
        if (presenter.getPhotos().size() < 3) {
            if (photoPickerDialog == null) {
                photoPickerDialog = new PayDialog.PayDialogBuilder(this)
                        .setType(528)
                        .setCallback(new DatePickListenerAdapter() {
                            @Override public void onIndexSelected(int num) {
                                int permission;
                                String permissions[];
                                int requestType;
                                photoPickerDialog.dismiss();
                                // Index 0 takes the gallery path and 1 the camera path; any other
                                // index only closes the dialog.
                                switch (num) {
                                    case 0: // 相片
                                        Intent photoIntent;
                                        // From API 23 both storage permissions are checked at
                                        // runtime; if either is missing, both are requested under
                                        // code 768 and the gallery opens later from
                                        // onRequestPermissionsResult instead of here.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            permission = ActivityCompat.checkSelfPermission(QuestionActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                                            int permission2 = ActivityCompat.checkSelfPermission(QuestionActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                            if (permission != PackageManager.PERMISSION_GRANTED ||
                                                    permission2 != PackageManager.PERMISSION_GRANTED) {
                                                permissions = new String[]{
                                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                };
                                                requestType = 768;
                                                QuestionActivity.this.requestPermissions(permissions, requestType);
                                            } else {
                                                photoIntent = new Intent();
                                                photoIntent.setType(getResources().getString(R.string.intent_photo));
                                                photoIntent.setAction(Intent.ACTION_GET_CONTENT);
                                                // 512 is the code onActivityResult accepts for a
                                                // gallery pick.
                                                QuestionActivity.this.startActivityForResult(photoIntent, 512);
                                            }
                                        } else {
                                            photoIntent = new Intent();
                                            photoIntent.setType(getResources().getString(R.string.intent_photo));
                                            photoIntent.setAction(Intent.ACTION_GET_CONTENT);
                                            QuestionActivity.this.startActivityForResult(photoIntent, 512);
                                        }
                                        break;
                                    case 1: // 相機
                                        // The camera permission is requested under code 2011 only
                                        // when the cropper library reports that it is needed;
                                        // otherwise the chooser from PermissionUtils opens
                                        // straight away.
                                        if (CropImage.isExplicitCameraPermissionRequired(QuestionActivity.this)) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                                permissions = new String[]{ Manifest.permission.CAMERA };
                                                requestType = 2011;
                                                QuestionActivity.this.requestPermissions(permissions, requestType);
                                            }
                                        } else {
                                            PermissionUtils.startChooser(QuestionActivity.this);
                                        }
                                        break;
                                    default:
                                        break;
                                }

                            }
                        }).build().getDialog();
            }
            photoPickerDialog.show();
        } else showWarningToast(this, "最多上傳三張相片。");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before any bound field is used below.
        ButterKnife.bind(this);
        setupHideKeyboard(findViewById(R.id.rootView), this);

        setToolbarTitle("疑難排解");

        // Entries come from the question_type array, and their order fixes the position that
        // onClick turns into a type code.
        spQuestionType.setAdapter(new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.question_type)));

        // Photos scroll in one horizontal row.
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvPhotoGallery.setLayoutManager(wrapContentLinearLayoutManager);
        rvPhotoGallery.setItemAnimator(new DefaultItemAnimator());
        rvPhotoGallery.setHasFixedSize(true);
        photoAdapter = new QuestionPhotoAdapter();
        // The adapter starts from the presenter's current photos rather than from an empty list.
        photoAdapter.setItems(presenter.getPhotos());
        photoAdapter.setClickListenerExtra(this);
        rvPhotoGallery.setAdapter(photoAdapter);

        // The message says the submission is complete; the dialog is shown by resetForm.
        submitDialog = new PayDialog.PayDialogBuilder(this)
                .setType(96)
                .setMessage("提交完成")
                .setCancelable(false)
                .setDismissDelay(1500)
                .build().getDialog();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The toolbar's up arrow closes the screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        // Detaching before super.onPause means the view stops being reachable from the presenter
        // as the screen leaves the foreground; onResume attaches it again.
        presenter.detachView();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestType, String[] permissions, int[] grantResults) {
        String msg = "";
        // Only the two request codes used in this class are handled, and only the first grant
        // result is checked, so for 768 the gallery opens once storage read access is granted.
        switch (requestType) {
            case 768:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent photoIntent = new Intent();
                    photoIntent.setType("image/*");
                    photoIntent.setAction(Intent.ACTION_GET_CONTENT);
                    // Opens the same gallery pick as the add-photo dialog, returning under 512.
                    startActivityForResult(photoIntent, 512);
                } else {
                    msg = "需要授權才能選取照片";
                    showWarningToast(this, msg);
                }
                break;
            case 2011:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Opens the cropper's source chooser once the camera is allowed.
                    PermissionUtils.startChooser(QuestionActivity.this);
                } else {
                    msg = "需要授權才能拍攝照片";
                    showWarningToast(this, msg);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    public void clearPhotos() {
        photoAdapter.clear();
    }

    @Override
    public void showError(String error) {
        // Shows the error text as the progress message, then hides the progress display.
        setProgressMessage(error);
        super.hideProgress();
    }

    @Override
    public void resetForm() {
        // Shows the completion dialog, then empties the photo row, returns the spinner to its
        // first entry and clears both text fields.
        if (submitDialog != null) submitDialog.show();
        photoAdapter.clear();
        spQuestionType.setSelection(0);
        editTitle.setText("");
        editContent.setText("");
    }
}
