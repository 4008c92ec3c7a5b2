/*
 * Pairs a text with a count; only the count can be read back, while the text can only be set.
 */
package com.cytaro.cytaro_app.event;

public class CountedText {
    String text;
    int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setText(String text) {
        this.text = text;
    }
}
