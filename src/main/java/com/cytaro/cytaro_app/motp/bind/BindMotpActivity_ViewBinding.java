/*
 * Wires BindMotpActivity's fields and click handler to its views. The constructor looks up each
 * required view and throws if one is missing, then routes btn_bind clicks through a debouncing
 * listener that drops rapid repeat taps. unbind clears those references and the listener, and it
 * may run only once.
 */
package com.cytaro.cytaro_app.motp.bind;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class BindMotpActivity_ViewBinding implements Unbinder {
  private BindMotpActivity target;

  private View viewBtnBind;

  public BindMotpActivity_ViewBinding(final BindMotpActivity target, View source) {
    this.target = target;

    View view;
    target.imgDescription = Utils.findRequiredViewAsType(source, R.id.img_description, "field 'imgDescription'", ImageView.class);
    target.imgHourglass = Utils.findRequiredViewAsType(source, R.id.img_hourglass, "field 'imgHourglass'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onClick'");
    viewBtnBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindMotpActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDescription = null;
    target.imgHourglass = null;

    viewBtnBind.setOnClickListener(null);
    viewBtnBind = null;
  }
}
