package com.cytaro.cytaro_app.mycard.payment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytaro.cytaro_app.R;

/** The first page of the card pager: tapping it runs the listener; it is shown enlarged when there are no saved cards. */
public class AddCreditCardFragment extends BasePaymentFragment {
    private View.OnClickListener clickListener;
    private boolean enlarged;

    public static AddCreditCardFragment newInstance() {
        return new AddCreditCardFragment();
    }

    /**
     * Set the listener and size before the view is created, because onCreateView reads them only
     * once.
     */
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setEnlarged(boolean enlarged) {
        this.enlarged = enlarged;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mycard_add_card, container, false);
        // 1.2 when enlarged, else 0.9: a 300 px card draws as 360 or 270 px.
        float scale = enlarged ? 1.2f : 0.9f;
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setOnClickListener(clickListener);
        return view;
    }
}
