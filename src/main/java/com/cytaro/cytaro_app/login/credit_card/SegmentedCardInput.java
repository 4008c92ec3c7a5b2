/*
 * Adds a way to read the full card number from the auto-advance fields. The field texts are joined
 * in the order the fields were passed to the constructor.
 */
package com.cytaro.cytaro_app.login.credit_card;

import android.text.Editable;
import android.widget.EditText;

import java.util.List;

public class SegmentedCardInput extends AutoAdvanceTextWatcher {
    public SegmentedCardInput(OnSegmentFilledListener listener, EditText... editTextViews) {
        super(listener, editTextViews);
    }

    // Joins all segments, or returns an empty string if any segment is shorter than 4 characters.
    public String getCardNumber() {
        boolean hasEmptySegment = false;

        StringBuffer sb = new StringBuffer();
        List<EditText> fields = getFields();
        for (EditText field : fields) {
            Editable text = field.getText();
            // Any field under 4 characters fails the whole number. For example, segments "1234",
            // "5678", "9012" and "345" give "".
            if (text.length() < 4) {
                hasEmptySegment = true;
            }
        }

        // Text is appended even when a short segment was found; that result is then discarded
        // below.
        for (EditText field : fields) {
            String string = field.getText().toString();
            sb.append(string);
        }
        if (hasEmptySegment) {
            return "";
        }
        return sb.toString();
    }
}
