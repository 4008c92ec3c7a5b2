/*
 * Shows an account home screen with shortcut buttons that open other activities, plus two balance
 * labels filled by the injected presenter. Dagger injects the presenter and a child-fragment
 * injector in onAttach. The presenter is attached whenever the fragment becomes visible (onResume,
 * or being unhidden) and detached when it stops being visible. Each attach makes the presenter
 * push amounts into showAmounts. Labels are found through a lazily built id-to-view cache that is
 * emptied when the view is destroyed.
 */
package com.cytaro.cytaro_app.home.fragments.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytaro.cytaro_app.BaseFragment;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.account.balance.IncomeAndExpenditureActivity;
import com.cytaro.cytaro_app.account.expenses_record.ExpensesRecordListActivity;
import com.cytaro.cytaro_app.account.info.TradeFrom;
import com.cytaro.cytaro_app.account.info.TradeInfoActivity;
import com.cytaro.cytaro_app.account.limit.AccountLimitActivity;
import com.cytaro.cytaro_app.account.new_record.TradeRecordActivity;
import com.cytaro.cytaro_app.library.AmountFormatter;

import java.util.Arrays;
import java.util.HashMap;

public final class NewAccountFragment extends BaseFragment implements dagger.android.support.HasSupportFragmentInjector, NewAccountContract.View2
{

    /**
     * Set by NewAccountFragment_MembersInjector during the injection in onAttach; the null checks
     * below keep lifecycle callbacks from failing if it is still unset.
     */
    public NewAccountContract.Presenter presenter;

    /**
     * Returned by supportFragmentInjector so child fragments can be injected through this
     * fragment.
     */
    public dagger.android.DispatchingAndroidInjector<Fragment> childFragmentInjector;

    /**
     * Opens TradeRecordActivity with the given TradeFrom value and the string "3" stored under
     * PERIOD_TIME. It is static with an explicit receiver, so it is called as
     * NewAccountFragment.launchTradeRecord(this, ...).
     */
    public static final void launchTradeRecord(NewAccountFragment receiver, TradeFrom tradeEnum)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable("TRADE_FROM_ENUM", tradeEnum);
        bundle.putSerializable("PERIOD_TIME", "3");
        Intent intent = new Intent(receiver.getActivity(), TradeRecordActivity.class);
        intent.putExtras(bundle);
        receiver.startActivity(intent);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Attaching on every resume makes the presenter push the current amounts into the labels;
        // the view hierarchy already exists here because onCreateView runs before onResume.
        NewAccountContract.Presenter currentPresenter = this.presenter;
        if(currentPresenter != null)
        {
            currentPresenter.attachView(this);
        }

    }

    @Override
    public void onPause()
    {
        // Detaching before super.onPause stops the presenter from holding and calling this view
        // while it is not in the foreground.
        NewAccountContract.Presenter currentPresenter = this.presenter;
        if(currentPresenter != null)
        {
            currentPresenter.detachView();
        }

        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without attaching to the container (false), as fragments must; the labels
        // filled by showAmounts live in this layout and are looked up later through
        // findCachedView.
        View view = inflater.inflate(R.layout.fragment_new_account, container, false);
        ImageButton consumerBtn = (ImageButton)view.findViewById(R.id.btn_consumer);
        consumerBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View clicked)
            {
                NewAccountFragment.this.startActivity(new Intent(NewAccountFragment.this.getActivity(), ExpensesRecordListActivity.class));
            }
        });
        ImageButton merchantBrn = (ImageButton)view.findViewById(R.id.btn_merchant);
        merchantBrn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View clicked)
            {
                // Sale records go through launchTradeRecord with TradeFrom.SALE.
                NewAccountFragment.launchTradeRecord(NewAccountFragment.this, TradeFrom.SALE);
            }
        });
        ImageButton recordBtn = (ImageButton)view.findViewById(R.id.btn_record);
        recordBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View clicked)
            {
                NewAccountFragment.this.startActivity(new Intent(NewAccountFragment.this.getActivity(), IncomeAndExpenditureActivity.class));
            }
        });
        // The stored, deposit and refund buttons each show the same fixed centered message and
        // open nothing; the context check skips the toast once the fragment is detached and
        // getContext returns null.
        ImageButton storeBtn = (ImageButton)view.findViewById(R.id.btn_stored);
        storeBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View clicked)
            {
                Context context = NewAccountFragment.this.getContext();
                if(context != null)
                {
                    NewAccountFragment.this.showCenteredToast(context, "敬請期待");
                }

            }
        });
        ImageButton depositBtn = (ImageButton)view.findViewById(R.id.btn_deposit);
        depositBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View clicked)
            {
                Context context = NewAccountFragment.this.getContext();
                if(context != null)
                {
                    NewAccountFragment.this.showCenteredToast(context, "敬請期待");
                }

            }
        });
        ImageButton refoundBtn = (ImageButton)view.findViewById(R.id.btn_refound);
        refoundBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View clicked)
            {
                Context context = NewAccountFragment.this.getContext();
                if(context != null)
                {
                    NewAccountFragment.this.showCenteredToast(context, "敬請期待");
                }

            }
        });

        ImageView btnTradeLimit = (ImageView)view.findViewById(R.id.btn_trade_limit);
        btnTradeLimit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View clicked)
            {
                NewAccountFragment.this.startActivity(new Intent(NewAccountFragment.this.getActivity(), AccountLimitActivity.class));
            }
        });

        ImageButton notPayYet = (ImageButton)view.findViewById(R.id.btn_not_pay_yet);
        notPayYet.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View clicked)
            {
                // Builds the same extras as launchTradeRecord, with TradeFrom.NOT_PAY_ATM, but
                // opens TradeInfoActivity instead of TradeRecordActivity.
                Bundle bundle = new Bundle();
                bundle.putSerializable("TRADE_FROM_ENUM", TradeFrom.NOT_PAY_ATM);
                bundle.putSerializable("PERIOD_TIME", "3");
                Intent intent = new Intent(NewAccountFragment.this.getActivity(), TradeInfoActivity.class);
                intent.putExtras(bundle);
                NewAccountFragment.this.startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void showAmounts(int amtReceive, int amtDeposit)
    {
        // Writes each amount as "NT$" followed by the AmountFormatter text, with deposit to
        // tv_deposit_amt and receive to tv_receive_amt; the parameter order (receive first) must
        // match the presenter's call.
        TextView amountView = (TextView)this.findCachedView(R.id.tv_deposit_amt);
        Object[] formatArgs = new Object[]{AmountFormatter.formatAmount(amtDeposit)};
        // Arrays.copyOf passes a copy of the one-element array as the varargs to String.format, so
        // %s takes the formatted deposit amount.
        String amountText = String.format("NT$%s", Arrays.copyOf(formatArgs, formatArgs.length));
        amountView.setText(amountText);
        amountView = (TextView)this.findCachedView(R.id.tv_receive_amt);
        formatArgs = new Object[]{AmountFormatter.formatAmount(amtReceive)};
        amountText = String.format("NT$%s", Arrays.copyOf(formatArgs, formatArgs.length));
        amountView.setText(amountText);
    }

    @Override
    public void onAttach(Context context)
    {
        // Injection runs before super.onAttach, as dagger-android requires, so presenter and
        // childFragmentInjector are set before any later lifecycle callback reads them.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void clearViewCache()
    {
        HashMap cache = this.viewCache33;
        if(cache != null)
        {
            cache.clear();
        }

    }

    @Override
    public void showToast(String title)
    {
    }

    /**
     * Looks up a view by id under getView and remembers the result in viewCache33. It returns null
     * without caching when the fragment has no view yet. A null from findViewById is stored but
     * reads back as a miss, so that id is searched again on the next call.
     */
    @Override
    public View findCachedView(int id)
    {
        // The map is created on first lookup; clearViewCache only empties it.
        if(this.viewCache33 == null)
        {
            this.viewCache33 = new HashMap();
        }

        View cachedView = (View)this.viewCache33.get(id);
        if(cachedView == null)
        {
            View rootView = getView();
            if(rootView == null)
            {
                return null;
            }

            cachedView = rootView.findViewById(id);
            this.viewCache33.put(id, cachedView);
        }

        return cachedView;
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        // Hiding or showing a fragment through a transaction does not trigger onPause or onResume,
        // so the presenter is detached on hide and reattached on show, which refreshes the
        // amounts.
        super.onHiddenChanged(hidden);
        if(hidden)
        {
            NewAccountContract.Presenter currentPresenter = this.presenter;
            if(currentPresenter != null)
            {
                currentPresenter.detachView();
            }
        }
        else
        {
            NewAccountContract.Presenter currentPresenter = this.presenter;
            if(currentPresenter != null)
            {
                currentPresenter.attachView(this);
            }
        }

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Emptying the cache after the view is destroyed stops findCachedView from returning views
        // of the old hierarchy once onCreateView inflates a new one.
        this.clearViewCache();
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector()
    {
        return this.childFragmentInjector;
    }


    /**
     * Maps resource ids (boxed Integer) to found Views; it is a raw HashMap, so lookups cast the
     * value back to View.
     */
    private HashMap viewCache33;

}
