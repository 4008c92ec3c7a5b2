package com.cytaro.cytaro_app;

import android.view.View;
import android.widget.RadioGroup;

/** "Set a payment duration" or not: the dates show only when one is set. */
class DurationCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final SetEpgPaymentDurationActivity activity;

    DurationCheckListener(SetEpgPaymentDurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other radio id, including -1 when the group is cleared, means no duration is set.
        activity.isSetDuration = checkedId == R.id.radioSetDuration;
        // GONE rather than INVISIBLE also frees the space the dates take up.
        activity.durationLayout.setVisibility(activity.isSetDuration ? View.VISIBLE : View.GONE);
    }
}
