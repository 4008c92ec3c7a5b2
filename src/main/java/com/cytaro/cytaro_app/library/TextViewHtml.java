/*
 * TextView that renders its android:text XML attribute as HTML markup through Html.fromHtml,
 * rather than showing the tags literally.
 */
package com.cytaro.cytaro_app.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewHtml extends AppCompatTextView {
    public TextViewHtml(Context context) {
        super(context);
    }

    public TextViewHtml(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only this constructor, the one used during inflation, reads the attribute. recycle
        // releases the TypedArray and must follow the read.
        TypedArray xmlAttributes = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        String htmlText = xmlAttributes.getString(0);
        if (htmlText != null) {
            setHtmlText(htmlText);
        }
        xmlAttributes.recycle();
    }

    public TextViewHtml(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void setHtmlText(String htmlText) {
        setText(Html.fromHtml(htmlText));
    }
}
