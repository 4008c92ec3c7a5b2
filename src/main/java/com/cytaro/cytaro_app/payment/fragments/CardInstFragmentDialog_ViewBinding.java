/*
 * Binds CardInstFragmentDialog's views by id and wires two debounced click handlers: the back icon
 * to onBackClicked and the close icon to onCloseClicked. unbind nulls every bound field and
 * removes both listeners, and it throws if called twice.
 */
package com.cytaro.cytaro_app.payment.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class CardInstFragmentDialog_ViewBinding implements Unbinder {
  private CardInstFragmentDialog target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View imgBackView;

  private View imgCloseView;

  public CardInstFragmentDialog_ViewBinding(final CardInstFragmentDialog target, View source) {
    this.target = target;

    View view;
    target.tvBanks3 = Utils.findRequiredViewAsType(source, R.id.tv_banks_3, "field 'tvBanks3'", TextView.class);
    target.tvBanks6 = Utils.findRequiredViewAsType(source, R.id.tv_banks_6, "field 'tvBanks6'", TextView.class);
    target.tvBanks12 = Utils.findRequiredViewAsType(source, R.id.tv_banks_12, "field 'tvBanks12'", TextView.class);
    target.tvBanks24 = Utils.findRequiredViewAsType(source, R.id.tv_banks_24, "field 'tvBanks24'", TextView.class);
    target.layoutPage2 = Utils.findRequiredViewAsType(source, R.id.layout_page_2, "field 'layoutPage2'", LinearLayout.class);
    target.layoutPage1 = Utils.findRequiredViewAsType(source, R.id.layout_page_1, "field 'layoutPage1'", LinearLayout.class);
    // img_back is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onBackClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    target.tvPage2Title = Utils.findRequiredViewAsType(source, R.id.tv_page2_title, "field 'tvPage2Title'", TextView.class);
    // img_close has no field in the dialog; it is looked up only to attach the click handler,
    // which is why the message names just the method.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseClicked'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CardInstFragmentDialog target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBanks3 = null;
    target.tvBanks6 = null;
    target.tvBanks12 = null;
    target.tvBanks24 = null;
    target.layoutPage2 = null;
    target.layoutPage1 = null;
    target.imgBack = null;
    target.tvPage2Title = null;

    // Detaching the listeners stops clicks from reaching the dialog after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
