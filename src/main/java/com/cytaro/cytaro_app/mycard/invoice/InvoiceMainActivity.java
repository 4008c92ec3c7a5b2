/*
 * Invoice options screen: the user picks a paper, electronic or donated invoice, an electronic
 * carrier type, an address through city and town dialogs, and a love code from LoveCodeActivity.
 * UI events go to the presenter, attached in onStart, which calls back the show methods to fill
 * fields, swap visible sections and build the dialogs. A confirm tap sends every field to
 * onSaveInvoice. showInvoice then opens the payment check screen with request code 2, and this
 * screen finishes with its result. A layout listener keeps one of two confirm buttons visible.
 */
package com.cytaro.cytaro_app.mycard.invoice;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytaro.module.data.Invoice;
import com.cytaro.module.objects.LoveCode;
import com.cytaro.module.util.Logger;
import com.cytaro.cytaro_app.BaseActivity3;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.library.AmountFormatter;
import com.cytaro.cytaro_app.library.LogUtil;
import com.cytaro.cytaro_app.mycard.check.MyCardPaymentCheckActivity;
import com.cytaro.cytaro_app.mycard.donate.LoveCodeActivity;

import info.hoang8f.android.segmented.SegmentedGroup;

public class InvoiceMainActivity extends BaseActivity3 implements View.OnFocusChangeListener, RadioGroup.OnCheckedChangeListener,
        InvoiceContract.InvoiceView {

    /**
     * Both dialogs are built by presenter callbacks and stay null until then, so taps on the city
     * or town field do nothing before that; picking a city sets townDialog back to null until
     * showLoveCodeOptions builds a new one.
     */
    private AlertDialog cityDialog = null;
    private AlertDialog townDialog = null;
    /**
     * One-shot flag: the first layout pass scrolls to the top and clears it, so later layouts do
     * not move the scroll position.
     */
    private boolean scrollToBottomPending = true;

    /**
     * Attached in onStart and handed to the base activity through getBasePresenter.
     */
    InvoiceContract.InvoicePresenter presenter;

    @BindView(R.id.rootView) LinearLayout rootView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.layoutScrollContent) LinearLayout layoutScrollContent;

    // 載具區
    @BindView(R.id.seg_carrier) SegmentedGroup segCarrier;

    @BindView(R.id.layout_carrier_selector) LinearLayout layoutCarrierSelector;

    // 手機載具
    @BindView(R.id.layout_phone_carrier) LinearLayout layoutPhoneCarrier;
    @BindView(R.id.edit_phone_carrier) EditText editPhoneCarrier;
    @BindView(R.id.chk_phone_carrier) CheckBox chkPhoneCarrier;

    // 自然人憑證(電子憑證)
    @BindView(R.id.layout_certificate_carrier) LinearLayout layoutCertificate;
    @BindView(R.id.edit_certificate_carrier) EditText editCertificateCarrier;
    @BindView(R.id.chk_certificate_carrier) CheckBox chkCertificate;

    // 發票地址
    @BindView(R.id.layout_address) LinearLayout layoutAddress;
    @BindView(R.id.edit_address) EditText editAddress;
    @BindView(R.id.tv_city) TextView tvCity;
    @BindView(R.id.tv_town) TextView tvTown;
    @BindView(R.id.scrollView) ScrollView scrollView;

    // 收件資訊
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_identity) TextView tvIdentity;
    @BindView(R.id.tv_phone) TextView tvPhone;
    @BindView(R.id.tv_email) TextView tvEmail;

    // 發票明細
    @BindView(R.id.tv_product_name) TextView tvProductName;
    @BindView(R.id.tv_price) TextView tvPrice;

    // 捐贈發票 (愛心碼)
    @BindView(R.id.seg_invoice_type) SegmentedGroup segInvoiceType;

    @BindView(R.id.layout_love_code) LinearLayout layoutLoveCode;
    @BindView(R.id.tv_love_code) TextView tvLoveCode;
    @BindView(R.id.chk_love_code) CheckBox chkLoveCode;

    // 確認
    @BindView(R.id.btn_confirm_out) ImageButton btnConfirmOut;
    @BindView(R.id.btn_confirm_in) ImageButton btnConfirmIn;

    // 確定送出OK按鈕
    @OnClick({R.id.btn_confirm_in, R.id.btn_confirm_out}) public void onPayClicked(View v) {
        // Both confirm buttons land here. Arguments follow the presenter's parameter order:
        // address, name, identity, phone, email, phone carrier, certificate, then the love code,
        // phone carrier and certificate check boxes.
        presenter.onSaveInvoice(
                editAddress.getText().toString(),
                tvName.getText().toString(),
                tvIdentity.getText().toString(),
                tvPhone.getText().toString(),
                tvEmail.getText().toString(),
                editPhoneCarrier.getText().toString(),
                editCertificateCarrier.getText().toString(),
                chkLoveCode.isChecked(),
                chkPhoneCarrier.isChecked(),
                chkCertificate.isChecked()
        );
    }// end onPayClicked()


    @OnClick({R.id.tv_city, R.id.tv_town}) public void onAddressClicked(View v) {
        AlertDialog dlg;
        switch (v.getId()) {
            case R.id.tv_city: {
                dlg = cityDialog;
            } break;
            case R.id.tv_town: {
                dlg = townDialog;
            } break;
            default: {
                dlg = null;
            }
        }// end switch

        // With no dialog built yet, or the town dialog cleared by a city pick, the tap is ignored.
        if (dlg == null) return;

        dlg.show();

    }// end onAddressClicked()

    @OnClick(R.id.tv_love_code)
    public void onViewClicked() {
        Intent intent = new Intent(this, LoveCodeActivity.class);
        // Request code 1 is matched in onActivityResult, which reads the chosen love code.
        this.startActivityForResult(intent, 1);

    }// end onViewClicked()



    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_main);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        // Binding must follow setContentView so the annotated fields find their views in the
        // inflated layout.
        ButterKnife.bind(this);

        this.setSupportActionBar(toolbar);
        // setSupportActionBar has to run first, otherwise getSupportActionBar returns null here.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        setupHideKeyboard(findViewById(R.id.rootView), this);

        // 為載具類別選項加入切換事件
        segCarrier.setOnCheckedChangeListener(this);
        segInvoiceType.setOnCheckedChangeListener(this);

        // 首次排版時將捲軸捲到頂端
        scrollToBottomPending = true;

        // The listener stays registered, so every layout pass, including ones caused by sections
        // turning visible or gone, recomputes which confirm button shows.
        scrollView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override public void onGlobalLayout() {
                        setCanScrollButton();

                        if (scrollToBottomPending) {
                            scrollView.fullScroll(View.FOCUS_UP);
                            scrollToBottomPending = false;
                        }
                    }// end onGlobalLayout()
                });


        // 限制手機載具只能 8 碼
        InputFilter[] filterArray = new InputFilter[2];

        // Filters run in array order: AllCaps turns typed letters upper case, then LengthFilter
        // stops input past 8 characters.
        filterArray[0] = new InputFilter.AllCaps();
        filterArray[1] = new InputFilter.LengthFilter(8);

        editPhoneCarrier.setFilters(filterArray);

        // 限制自然人憑證只能 16 碼
        filterArray = new InputFilter[2];

        filterArray[0] = new InputFilter.AllCaps();
        filterArray[1] = new InputFilter.LengthFilter(16);

        // Same chain with a 16 character cap for the certificate field.
        editCertificateCarrier.setFilters(filterArray);

        // 當輸入文字時, 捲軸至畫面最底
        editPhoneCarrier.setOnFocusChangeListener(this);
        editCertificateCarrier.setOnFocusChangeListener(this);

        // Keeps the soft keyboard from opening automatically when the screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }// end onCreate()

    /** 判斷 ScrollView 是否有需要捲軸 */
    private boolean canScroll(ScrollView sv) {
        boolean result = false;
        // Compares the ScrollView's height with its first child's: an 800 px view holding 1200 px
        // content returns true; equal heights or no child return false.
        View scrollContent = sv.getChildAt(0);

        if (scrollContent != null) {
            int childHeitht = scrollContent.getHeight();

            if (sv.getHeight() < childHeitht) {
                result = true;
            }

        }

        return result;
    }// end canScroll()

    /**
     * Exactly one confirm button is visible: btnConfirmIn when the content overflows and scrolls,
     * btnConfirmOut when it fits.
     */
    private void setCanScrollButton() {
        Logger.logDebug("InvoiceMain", "setCanScrollButton");
        if (canScroll(scrollView)) {
            btnConfirmOut.setVisibility(View.GONE);
            btnConfirmIn.setVisibility(View.VISIBLE);

        } else {
            btnConfirmIn.setVisibility(View.GONE);
            btnConfirmOut.setVisibility(View.VISIBLE);

        }

    }// end setCanScrollButton()

    @Override protected void onPause() {
        super.onPause();
        // Sets the slide-right pair for the transition that follows this pause, opposite to the
        // slide-left pair set in onCreate.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();

        menuInflater.inflate(R.menu.menu_close, menu);
        return true;
    }// end onCreateOptionsMenu()

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home finishes without setting a result, so the caller receives RESULT_CANCELED; the
            // close item returns RESULT_OK instead.
            case android.R.id.home: {
                this.finish();

                return true;
            }// end case home
            case R.id.menu_close: {
                this.setResult(RESULT_OK);
                this.finish();

                return true;
            }// end case menu_close
        }//end switch

        return super.onOptionsItemSelected(item);
    }// end onOptionsItemSelected()


    /** 依載具類別切換畫面 */
    @Override
    public void showCarrierType(CarrierType type) {
        // NORMAL and PHONE break out and hide the certificate section below; CERTIFICATE returns
        // early after showing it. Example: PHONE hides the address, shows the phone carrier field,
        // then hides the certificate field.
        switch (type) {
            case NORMAL: {
                LogUtil.log("###Maple###", "載具:Normal");
                layoutAddress.setVisibility(View.VISIBLE);
                layoutPhoneCarrier.setVisibility(View.GONE);
            } break;
            case PHONE: {
                LogUtil.log("###Maple###", "載具:Phone");
                layoutAddress.setVisibility(View.GONE);
                layoutPhoneCarrier.setVisibility(View.VISIBLE);
            } break;
            case CERTIFICATE: {
                LogUtil.log("###Maple###", "載具:Cerificate");
                layoutAddress.setVisibility(View.GONE);
                layoutPhoneCarrier.setVisibility(View.GONE);
                layoutCertificate.setVisibility(View.VISIBLE);

                return;
            }// end case
            default: return;
        }// end switch

        layoutCertificate.setVisibility(View.GONE);

    }// end showCarrierType()

    @Override public void showAddressArea(InvoiceType type) {
        // A null type is read from the invoice-type radio group, so a caller can ask to redraw the
        // current choice.
        if (type == null) {
            switch (segInvoiceType.getCheckedRadioButtonId()) {
                case R.id.rb_normal_invoice: {
                    type = InvoiceType.NORMAL;
                } break;
                case R.id.rb_digit_invoice: {
                    type = InvoiceType.DIGIT;
                } break;
                case R.id.rb_donate_invoice: {
                    type = InvoiceType.DONATE;
                } break;
            }// end switch
        }// end if type == null

        switch (type) {
            case NORMAL: {
                LogUtil.log("###Maple###", "紙本發票");
                layoutCarrierSelector.setVisibility(View.GONE);
                layoutLoveCode.setVisibility(View.GONE);
                layoutAddress.setVisibility(View.VISIBLE);
            } break;
            case DIGIT: {
                LogUtil.log("###Maple###", "電子發票");
                layoutCarrierSelector.setVisibility(View.VISIBLE);
                layoutLoveCode.setVisibility(View.GONE);

                // Electronic invoices re-send the current carrier choice to the presenter so the
                // carrier sections are redrawn for it; the case returns early so the phone and
                // certificate sections are left to that path.
                switch (segCarrier.getCheckedRadioButtonId()) {
                    case R.id.rb_normal_carrier: {
                        presenter.onCarrierTypeChanged(CarrierType.NORMAL);
                    } break;
                    case R.id.rb_phone_carrier: {
                        presenter.onCarrierTypeChanged(CarrierType.PHONE);
                    } break;
                    case R.id.rb_certificate_carrier: {
                        presenter.onCarrierTypeChanged(CarrierType.CERTIFICATE);
                    } break;
                }// end switch
            } return;
            case DONATE: {
                LogUtil.log("###Maple###", "捐贈");
                layoutCarrierSelector.setVisibility(View.GONE);
                layoutLoveCode.setVisibility(View.VISIBLE);
                layoutAddress.setVisibility(View.GONE);
            } break;
            default: return;
        }// end switch

        // Paper and donated invoices use no carrier, so both carrier inputs are hidden.
        layoutPhoneCarrier.setVisibility(View.GONE);
        layoutCertificate.setVisibility(View.GONE);

        return;
    }// end showAddressArea()

    @Override public void showSelection(String productName, int price) {
        // Skips the update when the views are not bound.
        if (tvProductName == null || tvPrice == null) return;
        tvProductName.setText(productName);
        // The formatted price gets an NT$ prefix.
        tvPrice.setText(String.format("NT$%s", AmountFormatter.formatNumber(price)));
    }// end showSelection()

    @Override
    public void showInvoice(Invoice invoice) {
        // This screen's launch extras are passed on, with the invoice added under INVOCIE_TAG, so
        // the check screen receives both.
        Bundle bundle = this.getIntent().getExtras();
        bundle.putParcelable("INVOCIE_TAG", invoice);

        Intent intent = new Intent(this, MyCardPaymentCheckActivity.class);
        intent.putExtras(bundle);
        this.startActivityForResult(intent, 2);
    }// end showInvoice()

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // The love code is read only on RESULT_OK with extras; it is shown as code, a tab and
            // name, then passed to the presenter.
            case 1: {
                if (resultCode == RESULT_OK && data.getExtras() != null) {
                    LoveCode loveCode = data.getParcelableExtra("LOVE_CODE_TAG");

                    tvLoveCode.setText(loveCode.getCode() + "\t" + loveCode.getName());
                    presenter.onLoveCodeChanged(loveCode);

                }
            } break;
            case 2: {
                // RESULT_OK and 99 are passed back to this screen's caller; any other result
                // leaves the result unset, and this screen finishes after the check screen either
                // way.
                if (resultCode == RESULT_OK) {
                    this.setResult(RESULT_OK);
                } else if (resultCode == 99) {
                    this.setResult(99);
                }
                this.finish();
            } break;
        }// end switch

    }// end onActivityResult()

    @Override protected void onStart() {
        super.onStart();
        // Attaches on every start; onCreate has already bound the views that the presenter's
        // callbacks write to.
        presenter.attachView(this);
    }

    @Override public void showCity(String city) {
        // Skips the update when the view is not bound.
        if (tvCity == null) return;
        tvCity.setText(city);
    }// end showCity()

    @Override public void showTown(String town) {

        if (tvTown == null) return;
        tvTown.setText(town);

    }// end showTown()

    @Override public void showEmail(String email) {
        // The email is passed to showMessage rather than put into a field.
        showMessage(email);

    }// end showEmail()

    /**
     * Parameters are applied positionally to the city, town, address, name, identity, phone and
     * email fields; unlike showCity, there is no null check on the views.
     */
    @Override public void showInvoiceInfo(String c, String t, String a, String n, String i, String p, String e) {
        tvCity.setText(c);
        tvTown.setText(t);
        editAddress.setText(a);
        tvName.setText(n);
        tvIdentity.setText(i);
        tvPhone.setText(p);
        tvEmail.setText(e);

    }// end showInvoiceInfo()

    @Override public void showCarrierOptions(String[] cities) {
        // Builds the dialog only; it opens on a tap on the city field. A pick clears townDialog
        // and gives the presenter the item index, for example 2 for the third entry.
        cityDialog = new AlertDialog.Builder(this)
                .setTitle("縣市")
                .setItems(cities, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        townDialog = null;
                        presenter.onCarrierSelected(which);
                    }
                })
                .create();

    }// end showCarrierOptions()

    @Override public void showLoveCodeOptions(String[] loveCodes) {
        // Built as townDialog and opened from the town field; the picked item's index goes to
        // onAddressSelected.
        townDialog = new AlertDialog.Builder(this)
                .setTitle("鄉鎮")
                .setItems(loveCodes, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        presenter.onAddressSelected(which);
                    }
                })
                .create();

    }// end showLoveCodeOptions()

    @Override public void onFocusChange(View v, boolean hasFocus) {
        // Scrolls only when a carrier field gains focus, bringing the bottom of the form into
        // view.
        if (hasFocus) {
            scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }// end onFocusChange()

    @Override public void showName(String name) {
        // Ticks the love code box along with showing the text.
        chkLoveCode.setChecked(true);
        tvLoveCode.setText(name);
    }// end showName()

    @Override public void showIdentity(String identity) {
        // Ticks the certificate box and fills the certificate field.
        chkCertificate.setChecked(true);
        editCertificateCarrier.setText(identity);
    }// end showIdentity()

    @Override public void showPhone(String phone) {
        chkPhoneCarrier.setChecked(true);

        // An empty phone is shown as "/" instead of a blank field; the phone carrier box is ticked
        // either way.
        if (!phone.equals("")) {
            editPhoneCarrier.setText(phone);

        } else {
            editPhoneCarrier.setText("/");
        }
    }// end showPhone()

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Both segmented groups share this listener, so the group id picks the mapping: invoice
        // type ids go to onAddressAreaChanged, carrier ids go to onCarrierTypeChanged, and unknown
        // ids are ignored.
        if (radioGroup.getId() == segInvoiceType.getId()) {
            switch (id) {
                case R.id.rb_normal_invoice: {
                    presenter.onAddressAreaChanged(InvoiceType.NORMAL);
                } break;
                case R.id.rb_digit_invoice: {
                    presenter.onAddressAreaChanged(InvoiceType.DIGIT);
                } break;
                case R.id.rb_donate_invoice: {
                    presenter.onAddressAreaChanged(InvoiceType.DONATE);
                } break;
                default: return;
            }

        } else if (radioGroup.getId() == segCarrier.getId()) {
            switch (id) {
                case R.id.rb_normal_carrier: {
                    presenter.onCarrierTypeChanged(CarrierType.NORMAL);
                } break;
                case R.id.rb_phone_carrier: {
                    presenter.onCarrierTypeChanged(CarrierType.PHONE);
                } break;
                case R.id.rb_certificate_carrier: {
                    presenter.onCarrierTypeChanged(CarrierType.CERTIFICATE);
                } break;
                default: return;
            }// end switch

        }// end if

    }

    /**
     * Hands the presenter to the base activity as StatefulCallbacks.
     */
    @Override public StatefulCallbacks getBasePresenter() {
        return presenter;
    }

}// end class
