/*
 * Fragment base that tells an optional BottomFragmentListener when its view is ready and when that
 * view is destroyed.
 */
package com.cytaro.cytaro_app.chat.new_message.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class BaseBottomFragment extends Fragment {

    /**
     * Not saved with fragment state; set it before onActivityCreated, or onShown is missed.
     */
    private BottomFragmentListener listener;

    public void setListener(BottomFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstance) {
        super.onActivityCreated(savedInstance);

        if (listener != null)
            listener.onShown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (listener != null)
            listener.onHidden();
    }
}
