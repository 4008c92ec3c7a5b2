/*
 * Shows the user's bound bank accounts and sends user actions to a BankSettingContract.Presenter.
 * The presenter is attached in onStart and fills the list through showAccounts. A long press
 * passes the row index to the presenter. showBankNames opens a picker, and picking an entry starts
 * either a PaymentAuthDialog or a biometric sheet, chosen by the stored login method.
 * Authentication results return to the presenter with the picked index, either through the dialog
 * callback or through onComplete. Views are found through a per-hierarchy cache that onDestroyView
 * clears.
 */
package com.cytaro.cytaro_app.member_center.settings.bank.accountlist;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.cytaro.cytaro_app.BaseFragment;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.adapter.BankAccListAdapter2;
import com.cytaro.cytaro_app.adapter2.OnItemLongClickListener;
import com.cytaro.cytaro_app.pref.PrefStore;
import com.cytaro.cytaro_app.db.BindBank;
import com.cytaro.cytaro_app.gestureView.GestureLockViewGroup;
import com.cytaro.cytaro_app.library.WrapContentLinearLayoutManager;
import com.cytaro.cytaro_app.member_center.settings.bank.BankSettingContract;
import com.cytaro.cytaro_app.widget.BiometricHelpers;
import com.cytaro.cytaro_app.widget.PaymentAuthDialog;

import java.util.HashMap;
import java.util.List;

public final class AccountListFragment extends BaseFragment implements
        HasSupportFragmentInjector,
        OnItemLongClickListener,
        GestureLockViewGroup.GestureLockListener,
        BankSettingContract.BankSetView {

    /**
     * Row chosen in the bank-name dialog, stored before biometric authentication starts so
     * onComplete can hand it back to the presenter.
     */
    private int selectedPosition;
    /**
     * Rebuilt every time a bank name is picked, and null until the first pick. The listeners read
     * this field when they fire rather than capturing a local, so they always act on the latest
     * dialog.
     */
    private PaymentAuthDialog authDialog;
    /**
     * Cache from view id to the View found in the current hierarchy. It is created on first lookup
     * and cleared in onDestroyView, so views from a destroyed hierarchy are not handed back.
     */
    private HashMap _$_findViewCache;

    public AccountListFragment() {
    }

    /**
     * Filled by AccountListFragmentInjector right after construction, and returned from
     * supportFragmentInjector so child fragments can be injected.
     */
    public DispatchingAndroidInjector<Fragment> childFragmentInjector;

    /**
     * Filled by AccountListFragmentInjector. Every view callback below depends on it being set.
     */
    public BankSettingContract.Presenter presenter;

    @Override
    public void onStart() {
        super.onStart();
        // Re-attached on every start, so the presenter holds this view whenever the fragment is
        // visible.
        presenter.attachBankView(this);
    }

    @Override
    public void onStop() {
        presenter.onStart();
        super.onStop();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing true would add it twice.
        return inflater.inflate(R.layout.fragment_bank_acc_list, container, false);
    }

    @Override
    public void refresh() {
        BiometricHelpers.INSTANCE.hideSheet(this);
    }

    @Override
    public void onAttach(final Context context) {
        // Injection runs before super.onAttach so the presenter and child injector are in place
        // before base class attach logic or any child fragment asks for them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    /**
     * 用戶長按Item的callback
     *
     * @param view
     * @param position
     */

    @Override
    public void onItemLongClick(View view, int position) {
        // position comes from BankAccListAdapter2. The presenter alone decides what a long press
        // leads to.
        presenter.onBankItemClick(position);
    }

    @Override
    public void onComplete(String value, boolean success) {
        // If no bank name has been picked yet, selectedPosition still holds the int default 0, so
        // row 0 is sent.
        presenter.submitWithdrawAction(value, selectedPosition);
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void showAccounts(List<BindBank> bindBanks) {
        // A new adapter is built on every call, so the whole list is replaced rather than diffed.
        BankAccListAdapter2 adapter = new BankAccListAdapter2();
        adapter.setItems(bindBanks);
        // The RecyclerView lookups below go through findCachedView, so only the first hits
        // findViewById. The layout manager, animator, fixed size flag and adapter are all reset
        // each time the list is shown.
        adapter.setOnItemLongClickListener(this);
        ((RecyclerView) findCachedView(R.id.rv_bank_list)).setLayoutManager(
                new WrapContentLinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false));
        ((RecyclerView) findCachedView(R.id.rv_bank_list)).setItemAnimator(new DefaultItemAnimator());
        ((RecyclerView) findCachedView(R.id.rv_bank_list)).setHasFixedSize(true);
        ((RecyclerView) findCachedView(R.id.rv_bank_list)).setAdapter(adapter);
    }

    @Override
    public void showBankNames(final CharSequence[] items) {
        // The picker is shown only while attached to an activity. which in the click handler is
        // the index into items.
        if (getActivity() != null) new AlertDialog.Builder(getActivity())
                .setItems(items, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, final int which) {
                        // Checked again because the fragment may have detached while the picker
                        // was open.
                        if (getActivity() != null) {
                            // The dialog is titled "驗證". Its "取消" button only dismisses it, and
                            // its "輸入支付密碼" button switches it to password entry.
                            authDialog = new PaymentAuthDialog.Builder(
                                    getContext(),
                                    getChildFragmentManager())
                                    .setTitle("驗證")
                                    .setPositiveButton(
                                            "取消",
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    PaymentAuthDialog d =
                                                            authDialog;
                                                    if (d != null) {
                                                        d.dismiss();
                                                    }
                                                }
                                            }
                                    )
                                    .setNegativeButton(
                                            "輸入支付密碼", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    PaymentAuthDialog d =
                                                            authDialog;
                                                    if (d != null) {
                                                        d.showPasswordDialog();
                                                    }
                                                }
                                            }
                                    )
                                    .setCallback(new PaymentAuthDialog.AuthCallback() {
                                        @Override
                                        public void onResult(
                                                PaymentAuthDialog.AuthType authenticationType,
                                                String text) {
                                            // Dismissed first, so the dialog is gone whatever the
                                            // presenter then does.
                                            PaymentAuthDialog d = authDialog;
                                            if (d != null) {
                                                d.dismiss();
                                            }
                                            // PayPassword sends the typed text and the picked row
                                            // to submitAction. Fingerprint sends only the row to
                                            // onMotp. Any other type does nothing.
                                            switch (authenticationType) {
                                                case PayPassword:
                                                    getPresenter().submitAction(text,
                                                            which);
                                                    break;
                                                case Fingerprint:
                                                    getPresenter().onMotp(which);
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    })
                                    .build();
                            // A login method of 1 takes the biometric sheet path. Any other value
                            // shows the just-built dialog directly.
                            if (PrefStore.INSTANCE.getLoginMethod() != 1) {
                                PaymentAuthDialog d = authDialog;
                                if (d != null) {
                                    d.show();
                                }
                            } else {
                                if (getActivity() != null) {
                                    // Stored before authenticate() because the biometric result
                                    // comes back through onComplete, which reads this field.
                                    selectedPosition = which;
                                    // When the sheet invokes the listener passed here, the already
                                    // built authDialog is shown, so password entry stays reachable
                                    // from the biometric path.
                                    BiometricHelpers.showSheet(
                                            BiometricHelpers.INSTANCE,
                                            AccountListFragment.this,
                                            null,
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    PaymentAuthDialog d =
                                                            authDialog;
                                                    if (d != null) {
                                                        d.show();
                                                    }
                                                }
                                            },
                                            2,
                                            null
                                    );
                                }
                            }
                        }
                    }
                })
                .create().show();
    }

    /**
     * Used by the anonymous callbacks in showBankNames to reach the presenter.
     */
    public final BankSettingContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void clearViewCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Before onCreateView or after onDestroyView, getView() is null, so null is returned and
     * nothing is cached. A null from findViewById is stored, but it reads as a miss, so the lookup
     * is retried next time.
     */
    @Override
    public View findCachedView(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearInput() {
        BiometricHelpers.INSTANCE.clearGesture(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the base class tears the view down, so a later onCreateView starts with an
        // empty cache.
        clearViewCache();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Returns whatever AccountListFragmentInjector assigned. It is null if the fragment was
        // created without that step.
        return childFragmentInjector;
    }

}
