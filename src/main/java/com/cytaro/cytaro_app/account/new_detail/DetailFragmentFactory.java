/*
 * Returns the detail fragment for a trade screen. Whatever fragment already sits in the given
 * container is reused; otherwise a new one is created to match the TradeFrom type. A newly created
 * fragment gets its TradeDetail before a fresh transaction adds it to the container. With a null
 * manager nothing is looked up or created, and null is returned.
 */
package com.cytaro.cytaro_app.account.new_detail;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cytaro.module.objects.TradeDetail;
import com.cytaro.cytaro_app.account.info.TradeFrom;
import com.cytaro.cytaro_app.account.new_detail.fragments.BaseDetailFragment;
import com.cytaro.cytaro_app.account.new_detail.fragments.DetailConsumerFragment;
import com.cytaro.cytaro_app.account.new_detail.fragments.DetailDepositNotPaymentFragment;
import com.cytaro.cytaro_app.account.new_detail.fragments.DetailNotPaymentATMFragment;
import com.cytaro.cytaro_app.account.new_detail.fragments.DetailNotPaymentStoreFragment;
import com.cytaro.cytaro_app.account.new_detail.fragments.DetailSaleFragment;

public class DetailFragmentFactory {

    public static BaseDetailFragment obtainFragment(
            TradeFrom type,
            FragmentManager manager,
            int container,
            TradeDetail detail) {
        BaseDetailFragment fragment = null;

        if (manager != null) {
            // The cast assumes that any fragment already in the container is a BaseDetailFragment.
            // A fragment of another class there raises ClassCastException.
            fragment = (BaseDetailFragment) manager.findFragmentById(container);

            if (fragment == null) {
                // A TradeFrom with no case here leaves fragment null, so nothing is committed and
                // null is returned. A null type makes the switch itself throw
                // NullPointerException.
                switch (type) {
                    case CONSUME:
                        fragment = DetailConsumerFragment.newInstance();
                        break;
                    case SALE:
                        fragment = DetailSaleFragment.newInstance();
                        break;
                    case NOT_PAY_ATM:
                        fragment = DetailNotPaymentATMFragment.newInstance();
                        break;
                    case NOT_PAY_STORE:
                        fragment = DetailNotPaymentStoreFragment.newInstance();
                        break;
                    case DEPOSIT_NOT_PAY:
                        fragment = DetailDepositNotPaymentFragment.newInstance();
                        break;
                }
            }

            // A fragment reused or created here gets the detail and is committed only while isAdded() is
            // false. Otherwise it is returned unchanged.
            if (fragment != null && !fragment.isAdded()) {
                fragment.setTradeDetail(detail);

                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(container, fragment);
                transaction.commit();
            }
        }

        return fragment;
    }
}
