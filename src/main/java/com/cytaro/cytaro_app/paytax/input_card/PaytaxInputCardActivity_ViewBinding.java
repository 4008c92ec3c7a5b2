/*
 * Connects the activity's layout views to its fields and routes clicks on the month/year text, the
 * warning link and the confirm button to the activity's onClick. The constructor looks up each
 * required view by id, checks its type, and keeps the three clickable views so unbind can remove
 * their listeners. unbind clears the target's fields and the listeners; a second call throws.
 */
package com.cytaro.cytaro_app.paytax.input_card;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class PaytaxInputCardActivity_ViewBinding implements Unbinder {
  private PaytaxInputCardActivity target;

  private View confirmView;

  private View monthYearView;

  private View warningView;

  public PaytaxInputCardActivity_ViewBinding(final PaytaxInputCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has the wrong type; the description
    // text names the field in that error.
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.editCardNum1 = Utils.findRequiredViewAsType(source, R.id.edit_card_num_1, "field 'editCardNum1'", EditText.class);
    target.editCardNum2 = Utils.findRequiredViewAsType(source, R.id.edit_card_num_2, "field 'editCardNum2'", EditText.class);
    target.editCardNum3 = Utils.findRequiredViewAsType(source, R.id.edit_card_num_3, "field 'editCardNum3'", EditText.class);
    target.editCardNum4 = Utils.findRequiredViewAsType(source, R.id.edit_card_num_4, "field 'editCardNum4'", EditText.class);
    // A single lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.tv_month_year, "field 'tvMonthYear' and method 'onClick'");
    target.tvMonthYear = Utils.castView(view, R.id.tv_month_year, "field 'tvMonthYear'", TextView.class);
    monthYearView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warning, "method 'onClick'");
    warningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaytaxInputCardActivity target = this.target;
    // Once target is cleared, a repeated unbind is reported instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIdentity = null;
    target.editCardNum1 = null;
    target.editCardNum2 = null;
    target.editCardNum3 = null;
    target.editCardNum4 = null;
    target.tvMonthYear = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    monthYearView.setOnClickListener(null);
    monthYearView = null;
    warningView.setOnClickListener(null);
    warningView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
