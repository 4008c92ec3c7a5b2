/*
 * Connects a PaymentMainActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's field, and wires the warning text and confirm button to the activity's
 * click methods. unbind reverses all of this and may run only once.
 */
package com.cytaro.cytaro_app.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class PaymentMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private PaymentMainActivity target;

  /**
   * Kept so unbind can detach the click listeners set here.
   */
  private View cardWarningView;

  private View confirmView;

  public PaymentMainActivity_ViewBinding(final PaymentMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type, so a layout mismatch surfaces at bind time.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.imgConvenienceStore = Utils.findRequiredViewAsType(source, R.id.img_convenience_store, "field 'imgConvenienceStore'", ImageView.class);
    target.imgAtm = Utils.findRequiredViewAsType(source, R.id.img_atm, "field 'imgAtm'", ImageView.class);
    target.imgCytaro = Utils.findRequiredViewAsType(source, R.id.img_cytaro, "field 'imgCytaro'", ImageView.class);
    target.imgCreditCard = Utils.findRequiredViewAsType(source, R.id.img_credit_card, "field 'imgCreditCard'", ImageView.class);
    target.imgBank = Utils.findRequiredViewAsType(source, R.id.img_bank, "field 'imgBank'", ImageView.class);
    target.layoutConvenienceStore = Utils.findRequiredViewAsType(source, R.id.layout_convenience_store, "field 'layoutConvenienceStore'", LinearLayout.class);
    target.layoutAtm = Utils.findRequiredViewAsType(source, R.id.layout_atm, "field 'layoutAtm'", LinearLayout.class);
    target.layoutCytaro = Utils.findRequiredViewAsType(source, R.id.layout_cytaro, "field 'layoutCytaro'", LinearLayout.class);
    target.layoutCreditCard = Utils.findRequiredViewAsType(source, R.id.layout_credit_card, "field 'layoutCreditCard'", LinearLayout.class);
    target.layoutBank = Utils.findRequiredViewAsType(source, R.id.layout_bank, "field 'layoutBank'", LinearLayout.class);
    // The warning text is both a field and a click target, so it is found once and then cast; its
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.tv_card_warinning, "field 'tvCardWarinning' and method 'onCardInstClicked'");
    target.tvCardWarinning = Utils.castView(view, R.id.tv_card_warinning, "field 'tvCardWarinning'", TextView.class);
    cardWarningView = view;
    // DebouncingOnClickListener drops clicks that follow too closely after one it has passed on,
    // so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardInstClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onPayClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentMainActivity target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null; its null checks on views such as
    // tvProductName, viewPager and tvCardWarinning guard against use after unbind.
    target.tvProductName = null;
    target.tvPrice = null;
    target.viewPager = null;
    target.imgConvenienceStore = null;
    target.imgAtm = null;
    target.imgCytaro = null;
    target.imgCreditCard = null;
    target.imgBank = null;
    target.layoutConvenienceStore = null;
    target.layoutAtm = null;
    target.layoutCytaro = null;
    target.layoutCreditCard = null;
    target.layoutBank = null;
    target.tvCardWarinning = null;

    cardWarningView.setOnClickListener(null);
    cardWarningView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
