/*
 * Shows four status icons, each a success or error drawable chosen by one of four booleans.
 * newInstance stores the flags in the arguments bundle under param1 to param4, and onCreate copies
 * them into fields. onCreateView runs after onCreate and applies the flags to the bound image
 * views. Without arguments every flag stays false, so all four icons show the error drawable.
 */
package com.cytaro.cytaro_app.payment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytaro.cytaro_app.R;

public class ConStorePaymentFragment extends Fragment {
    /**
     * Filled from the arguments in onCreate; success1 sets imgStatus1, and so on for the others.
     */
    private boolean success1;
    private boolean success2;
    private boolean success3;
    private boolean success4;

    @BindView(R.id.img_status_1)
    ImageView imgStatus1;
    @BindView(R.id.img_status_2)
    ImageView imgStatus2;
    @BindView(R.id.img_status_3)
    ImageView imgStatus3;
    @BindView(R.id.img_status_4)
    ImageView imgStatus4;

    Unbinder unbinder;

    /**
     * true picks ic_success and false picks ic_error.
     */
    private int drawableFor(boolean success) {
        return success ? R.drawable.ic_success : R.drawable.ic_error;
    }

    public ConStorePaymentFragment() {

    }

    public static ConStorePaymentFragment newInstance(boolean s1, boolean s2, boolean s3, boolean s4) {
        ConStorePaymentFragment fragment = new ConStorePaymentFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read in onCreate.
        args.putBoolean("param1", s1);
        args.putBoolean("param2", s2);
        args.putBoolean("param3", s3);
        args.putBoolean("param4", s4);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_con_store_payment, container, false);
        unbinder = ButterKnife.bind(this, view);

        imgStatus1.setImageResource(drawableFor(success1));
        imgStatus2.setImageResource(drawableFor(success2));
        imgStatus3.setImageResource(drawableFor(success3));
        imgStatus4.setImageResource(drawableFor(success4));

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBoolean returns false for an absent key, so a flag missing from the bundle shows the
        // error icon.
        if (getArguments() != null) {
            success1 = getArguments().getBoolean("param1");
            success2 = getArguments().getBoolean("param2");
            success3 = getArguments().getBoolean("param3");
            success4 = getArguments().getBoolean("param4");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the image view fields after the view is destroyed.
        unbinder.unbind();
    }
}
