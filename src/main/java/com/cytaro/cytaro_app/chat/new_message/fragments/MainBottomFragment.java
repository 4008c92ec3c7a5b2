/*
 * Main bottom-sheet fragment with charge and transfer buttons and a progress bar. Button clicks
 * become presenter.onBottomAction calls with the matching MessageAction. showProgress and
 * hideProgress may be called while no view is bound; in that case the request is kept in
 * pendingAction and replayed once onViewCreated runs.
 */
package com.cytaro.cytaro_app.chat.new_message.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.chat.new_message.MessageAction;
import com.cytaro.cytaro_app.chat.new_message.MessageContract;

public class MainBottomFragment extends BaseBottomFragment {
    private MessageContract.MessagePresenter presenter;

    // Progress state requested before the view exists: 0 = hide, 1 = show
    private int pendingAction = -1;

    private Unbinder unbinder;

    @BindView(R.id.layout_progress)
    ProgressBar layoutProgress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_msg_bottom_main, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * layoutProgress is null until ButterKnife binds it in onCreateView, and again after
     * onDestroyView, so the request is stored. Only the latest pending call survives, e.g.
     * showProgress then hideProgress leaves 0.
     */
    public void showProgress() {
        if (layoutProgress != null)
            layoutProgress.setVisibility(View.VISIBLE);
        else pendingAction = 1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onCreateView has already bound the views by now, so the replayed call takes the visible
        // branch.
        switch (pendingAction) {
            case 0:
                hideProgress();
                break;
            case 1:
                showProgress();
                break;
        }
        // -1 marks nothing pending, so a later recreation of the view does not replay an old
        // request.
        pendingAction = -1;
    }

    public void setPresenter(MessageContract.MessagePresenter presenter) {
        this.presenter = presenter;
    }

    public void hideProgress() {
        if (layoutProgress != null)
            layoutProgress.setVisibility(View.GONE);
        else pendingAction = 0;
    }

    public String getTagName() {
        return "MainBottom";
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls layoutProgress, so later calls to showProgress or hideProgress fall back to recording a
        // pending state.
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_charge, R.id.btn_transfer})
    public void onClick(View v) {
        // Clicks are dropped while no presenter has been set.
        if (presenter != null) {
            switch (v.getId()) {
                case R.id.btn_transfer:
                    presenter.onBottomAction(MessageAction.TRANSFER);
                    break;
                case R.id.btn_charge:
                    presenter.onBottomAction(MessageAction.CHARGE);
                    break;
            }
        }
    }
}
