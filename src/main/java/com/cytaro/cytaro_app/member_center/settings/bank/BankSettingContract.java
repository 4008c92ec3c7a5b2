package com.cytaro.cytaro_app.member_center.settings.bank;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.db.BindBank;

import java.util.List;

/** The bank-account settings screen (BankSettingActivity), its two pages and their one presenter. */
public interface BankSettingContract {

    /** BankSettingActivity. */
    interface BankSettingView extends AsyncView {
        /**
         * Both pages share one progress bar on the activity.
         */
        void showLoading();

        void hideLoading();

        void setWarningVisible(boolean visible);

        void showToast2(String message);

        void showAlert(String message);
    }

    /** AccountListFragment: every bound account; a tap offers that account's actions. */
    interface BankSetView {
        void showAccounts(List<BindBank> accounts);

        void showBankNames(CharSequence[] actions);

        void refresh();

        void clearInput();
    }

    /** BankAccountSettingFragment: the refund account and the withdraw accounts. */
    interface AccountCallback {
        /**
         * The refund account and the withdraw accounts arrive together in one call.
         */
        void onAccountSelected(BindBank refundAccount, List<BindBank> withdrawAccounts);
    }

    /**
     * One presenter serves the activity and both pages. Each attach method sets the view for its
     * own part, and one detachView covers them.
     */
    interface Presenter {
        void loadAccounts();

        void attachMainView(BankSettingView view);

        void attachBankView(BankSetView view);

        void attachBindWithdrawView(AccountCallback view);

        void detachView();

        void onStart();

        void onStop();

        void onBankItemClick(int position);

        void submitAction(String pwd, int position);

        void submitWithdrawAction(String pwd, int position);

        void onMotp(int position);

        void refundBank(int position, String pwd);

        void refundBindBank(int position, String pwd);

        void removeAccount(int position);

        void withdrawBank(int position, String pwd);

        void withdrawBindBank(int position, String pwd);

        void onMotpForWithdrawAction(int position);

        List<BindBank> getAccounts();

        List<BindBank> getDefaultAccounts();
    }
}
