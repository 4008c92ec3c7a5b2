/*
 * Connects CashExchangeActivity's fields and send button to the views of its layout. The
 * constructor finds the two EditText fields and the button, and routes the button's clicks to
 * target.onClick. unbind nulls those fields and the listener, and a second call throws.
 */
package com.cytaro.cytaro_app.cash.exchange;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class CashExchangeActivity_ViewBinding implements Unbinder {
  private CashExchangeActivity target;

  private View sendButton;

  public CashExchangeActivity_ViewBinding(final CashExchangeActivity target, View source) {
    this.target = target;

    // The required-view lookups throw if the layout lacks the id or the view has the wrong type.
    target.editSerialNumber = Utils.findRequiredViewAsType(source, R.id.edit_serial_number, "field 'editSerialNumber'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    sendButton = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick'");
    // The debouncing listener drops clicks that arrive in quick succession, so one tap opens the
    // pay dialog only once.
    sendButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CashExchangeActivity target = this.target;
    // Clearing target first makes unbind a one-time call; the second call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSerialNumber = null;
    target.editPassword = null;

    sendButton.setOnClickListener(null);
    sendButton = null;
  }
}
