/*
 * Connects the btn_shrink view in the given root view to the fragment's onShrink through
 * ButterKnife's debouncing click listener, which drops rapid repeat taps. unbind detaches the
 * listener and both references, and may run only once per binding.
 */
package com.cytaro.cytaro_app.chat.official;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public final class ChatOfficialFragment_ViewBinding implements Unbinder {
  private ChatOfficialFragment target;

  private View shrinkButton;

  public ChatOfficialFragment_ViewBinding(final ChatOfficialFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the root view has no btn_shrink, so a layout without it fails
    // while binding.
    view = Utils.findRequiredView(source, R.id.btn_shrink, "method 'onShrink'");
    shrinkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShrink();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag, so a second unbind throws here before touching the button.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    shrinkButton.setOnClickListener(null);
    shrinkButton = null;
  }
}
