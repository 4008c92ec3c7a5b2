/*
 * Wires PaytaxResultActivity to its layout. The constructor looks up three required views,
 * attaches a debounced click on btn_confirm that calls target.onClick(), and loads both string
 * arrays from resources. unbind clears the view fields and the listener.
 */
package com.cytaro.cytaro_app.paytax.result;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class PaytaxResultActivity_ViewBinding implements Unbinder {
  private PaytaxResultActivity target;

  private View btnConfirmView;

  @UiThread
  public PaytaxResultActivity_ViewBinding(final PaytaxResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // has another type, so layout and field types must agree.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", FrameLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap starts one
    // capture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mPaytaxCodeList = res.getStringArray(R.array.paytax_code);
    target.mPaytaxMessageList = res.getStringArray(R.array.paytax_message);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaytaxResultActivity target = this.target;
    // A second unbind call throws rather than clearing twice; the two string arrays are left
    // assigned.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.rootView = null;
    target.tvSubTitle = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
