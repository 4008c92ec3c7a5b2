/*
 * Looks up the web view and toolbar of MyCardWebViewActivity in the given view tree and assigns
 * them, failing if either id is missing or has the wrong type. unbind() clears those fields and
 * the target.
 */
package com.cytaro.cytaro_app.mycard.web;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class MyCardWebViewActivity_ViewBinding implements Unbinder {
    private MyCardWebViewActivity target;

    public MyCardWebViewActivity_ViewBinding(MyCardWebViewActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        MyCardWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a second unbind() throw instead of silently clearing
        // again.
        this.target = null;

        target.webView = null;
        target.toolbar = null;
    }
}
