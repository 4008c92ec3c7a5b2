/*
 * Butter Knife binding that looks up the activity's views inside the source view, stores them in
 * the activity's fields and wires click handlers; unbind reverses this. The required-view helpers
 * throw if an id is missing or its view has the wrong type, and the quoted text names the field in
 * that error. Five clickable views are also kept in this object's own fields, so unbind can detach
 * their listeners after the activity's references are cleared. A binding can be unbound only once.
 */
package com.cytaro.cytaro_app.mycard.invoice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class InvoiceMainActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null marks the binding as already cleared.
   */
  private InvoiceMainActivity target;

  /**
   * This and the four view fields below are held only so unbind can remove their click listeners.
   */
  private View viewLoveCode;

  private View viewConfirmIn;

  private View viewConfirmOut;

  private View viewCity;

  private View viewTown;

  public InvoiceMainActivity_ViewBinding(final InvoiceMainActivity target, View source) {
    this.target = target;

    // Reused for each view that also gets a listener: it is found once, cast to the field type,
    // stored, then given its click handler.
    View view;
    target.segInvoiceType = Utils.findRequiredViewAsType(source, R.id.seg_invoice_type, "field 'segInvoiceType'", SegmentedGroup.class);
    target.segCarrier = Utils.findRequiredViewAsType(source, R.id.seg_carrier, "field 'segCarrier'", SegmentedGroup.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
    // The love-code text view calls onViewClicked with no argument, unlike the other handlers,
    // which receive the tapped view.
    view = Utils.findRequiredView(source, R.id.tv_love_code, "field 'tvLoveCode' and method 'onViewClicked'");
    target.tvLoveCode = Utils.castView(view, R.id.tv_love_code, "field 'tvLoveCode'", TextView.class);
    viewLoveCode = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid repeated taps trigger the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.editPhoneCarrier = Utils.findRequiredViewAsType(source, R.id.edit_phone_carrier, "field 'editPhoneCarrier'", EditText.class);
    target.editCertificateCarrier = Utils.findRequiredViewAsType(source, R.id.edit_certificate_carrier, "field 'editCertificateCarrier'", EditText.class);
    // Both confirm buttons call the same onPayClicked and pass the tapped view through as v.
    view = Utils.findRequiredView(source, R.id.btn_confirm_in, "field 'btnConfirmIn' and method 'onPayClicked'");
    target.btnConfirmIn = Utils.castView(view, R.id.btn_confirm_in, "field 'btnConfirmIn'", ImageButton.class);
    viewConfirmIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_out, "field 'btnConfirmOut' and method 'onPayClicked'");
    target.btnConfirmOut = Utils.castView(view, R.id.btn_confirm_out, "field 'btnConfirmOut'", ImageButton.class);
    viewConfirmOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayClicked(v);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.layoutCarrierSelector = Utils.findRequiredViewAsType(source, R.id.layout_carrier_selector, "field 'layoutCarrierSelector'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.layoutScrollContent = Utils.findRequiredViewAsType(source, R.id.layoutScrollContent, "field 'layoutScrollContent'", LinearLayout.class);
    // City and town share onAddressClicked, each passing the tapped view.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onAddressClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddressClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_town, "field 'tvTown' and method 'onAddressClicked'");
    target.tvTown = Utils.castView(view, R.id.tv_town, "field 'tvTown'", TextView.class);
    viewTown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddressClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.chkLoveCode = Utils.findRequiredViewAsType(source, R.id.chk_love_code, "field 'chkLoveCode'", CheckBox.class);
    target.layoutLoveCode = Utils.findRequiredViewAsType(source, R.id.layout_love_code, "field 'layoutLoveCode'", LinearLayout.class);
    target.layoutPhoneCarrier = Utils.findRequiredViewAsType(source, R.id.layout_phone_carrier, "field 'layoutPhoneCarrier'", LinearLayout.class);
    target.chkPhoneCarrier = Utils.findRequiredViewAsType(source, R.id.chk_phone_carrier, "field 'chkPhoneCarrier'", CheckBox.class);
    target.layoutCertificate = Utils.findRequiredViewAsType(source, R.id.layout_certificate_carrier, "field 'layoutCertificate'", LinearLayout.class);
    target.chkCertificate = Utils.findRequiredViewAsType(source, R.id.chk_certificate_carrier, "field 'chkCertificate'", CheckBox.class);
  }

  @Override
  public void unbind() {
    InvoiceMainActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so the guard above trips on any later
    // call.
    this.target = null;

    // Releases the activity's references to views of the bound layout.
    target.segInvoiceType = null;
    target.segCarrier = null;
    target.editAddress = null;
    target.tvName = null;
    target.tvIdentity = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.layoutAddress = null;
    target.tvLoveCode = null;
    target.editPhoneCarrier = null;
    target.editCertificateCarrier = null;
    target.btnConfirmIn = null;
    target.btnConfirmOut = null;
    target.rootView = null;
    target.layoutCarrierSelector = null;
    target.scrollView = null;
    target.layoutScrollContent = null;
    target.tvCity = null;
    target.tvTown = null;
    target.toolbar = null;
    target.tvProductName = null;
    target.tvPrice = null;
    target.chkLoveCode = null;
    target.layoutLoveCode = null;
    target.layoutPhoneCarrier = null;
    target.chkPhoneCarrier = null;
    target.layoutCertificate = null;
    target.chkCertificate = null;

    // Listeners are removed through the stored views because the activity's fields are already
    // null. Each anonymous listener captures target, so a listener left attached would keep the
    // activity reachable from its view.
    viewLoveCode.setOnClickListener(null);
    viewLoveCode = null;
    viewConfirmIn.setOnClickListener(null);
    viewConfirmIn = null;
    viewConfirmOut.setOnClickListener(null);
    viewConfirmOut = null;
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewTown.setOnClickListener(null);
    viewTown = null;
  }
}
