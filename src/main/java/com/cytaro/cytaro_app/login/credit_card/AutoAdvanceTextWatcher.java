/*
 * Moves focus along a row of EditText fields as the user types. When the text in a field reaches
 * segmentLength, focus moves to the next field. A delete key-down in an empty field moves focus
 * back one. Each field's tag holds its list index, and onFocusChange copies that tag into
 * currentIndex, so the index tracks the focused field. Filling the last field keeps focus there
 * and notifies the listener. segmentLength defaults to 1, so setSegmentLength should be called
 * before input begins.
 */
package com.cytaro.cytaro_app.login.credit_card;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class AutoAdvanceTextWatcher implements TextWatcher, View.OnFocusChangeListener {
    /**
     * One listener instance is shared by every field, so it reads the field from v instead of
     * holding a reference to one.
     */
    View.OnKeyListener keyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Every event other than key-down is passed on untouched, so only the down event of a
            // key drives focus moves.
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // Focus moves back only when the field is already empty. Returning false still
                // lets the field handle the key itself.
                if (((EditText) v).getText().toString().equals("")) {
                    moveToPrevious();
                }
            }
            return false;
        }
    };
    private List<EditText> fields;
    private int segmentLength;
    private int currentIndex;
    private AutoAdvanceTextWatcher.OnSegmentFilledListener listener;

    public AutoAdvanceTextWatcher(OnSegmentFilledListener listener, EditText... editTextViews) {
        currentIndex = 0;
        fields = new ArrayList<EditText>();
        segmentLength = 1;
        this.listener = listener;
        for (int i = 0; i < editTextViews.length; i++) {
            // The index stored as the tag is read back in onFocusChange. Its cast to int depends
            // on the tag staying an Integer.
            editTextViews[i].setTag(i);
            editTextViews[i].addTextChangedListener(this);
            editTextViews[i].setOnKeyListener(keyListener);
            editTextViews[i].setOnFocusChangeListener(this);
            fields.add(editTextViews[i]);
        }
    }

    private void moveToPrevious() {
        currentIndex -= 1;
        // Clamps at 0, so a delete in the first empty field re-focuses that field instead of
        // throwing an index error.
        if (currentIndex < 0) {
            currentIndex = 0;
        }
        EditText nextField = fields.get(currentIndex);
        nextField.requestFocus();
    }

    private void moveToNext() {
        currentIndex += 1;
        // With 4 fields, filling index 3 makes currentIndex 4. It is clamped back to 3, the
        // listener fires, and focus stays on the last field.
        if (currentIndex > (fields.size() - 1)) {
            currentIndex = (fields.size() - 1);
            if (listener != null) {
                listener.onSegmentFilled();
            }
        }

        EditText nextField = fields.get(currentIndex);
        nextField.requestFocus();
    }

    public void setSegmentLength(int segmentLength) {
        this.segmentLength = segmentLength;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public List<EditText> getFields() {
        return fields;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            currentIndex = (int) v.getTag();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The test is equality, so with segmentLength 4 the fourth character advances. A change
        // that jumps straight past 4, such as a longer paste, does not advance.
        if (s.length() == segmentLength) {
            moveToNext();
        }
    }

    public interface OnSegmentFilledListener {
        void onSegmentFilled();
    }
}
