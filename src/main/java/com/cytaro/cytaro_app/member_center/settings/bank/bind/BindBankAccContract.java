/*
 * MVP contract for the bind-bank-account screen. BindBankView is what the presenter calls to fill
 * fields, offer option lists, raise or clear authentication and report the outcome.
 * BindBankPresenter receives the index of each picker choice and the final bind request.
 * BindBankParams holds the chosen type, bank and branch indices with their labels, and compares by
 * value.
 */
package com.cytaro.cytaro_app.member_center.settings.bank.bind;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface BindBankAccContract {

    /**
     * The activity implements each method by writing to its views or by building a dialog.
     */
    public interface BindBankView extends AsyncView {
        void hideAuthentication();

        void showAccountName(String name);

        void showBank(String bank);

        /**
         * The array order matters: the position the user taps comes back through selectBank.
         */
        void showBankOptions(String[] banks);

        void showBankType(String bankType);

        void showBindSuccess();

        void showBranch(String branch);

        void showBranchOptions(String[] branches);

        /**
         * Both identity methods show a confirm dialog that leads to an identity screen; they
         * differ only in which screen.
         */
        void showIdentityVerificationRequired(String message);

        void showIdentityVerificationRetry(String message);

        /**
         * On the activity this hides the gesture sheet and shows the auth dialog if one was built.
         */
        void showAuthentication();

        void showTypeOptions(String[] bankTypes);
    }

    /**
     * Value object for the three selections. The no-arg constructor gives -1 for each index and
     * empty strings for each label.
     */
    public static final class BindBankParams {

        public BindBankParams() {
            this(-1, -1, -1, "", "", "");
        }

        public BindBankParams(int type, int bank, int branch, String typeData, String bankData, String branchData) {
            this.type = type;
            this.bank = bank;
            this.branch = branch;
            this.typeData = typeData;
            this.bankData = bankData;
            this.branchData = branchData;
        }

        private int type;

        private int bank;

        private int branch;

        private String typeData;

        private String bankData;

        private String branchData;

        public final int getType() {
            return this.type;
        }

        public final void setType(int type) {
            this.type = type;
        }

        public final int getBank() {
            return this.bank;
        }

        public final void setBank(int bank) {
            this.bank = bank;
        }

        public final int getBranch() {
            return this.branch;
        }

        public final void setBranch(int branch) {
            this.branch = branch;
        }

        public final String getTypeData() {
            return this.typeData;
        }

        public final void setTypeData(String bankType) {
            this.typeData = bankType;
        }

        public final String getBankData() {
            return this.bankData;
        }

        public final void setBankData(String bankData) {
            this.bankData = bankData;
        }

        public final String getBranchData() {
            return this.branchData;
        }

        public final void setBranchData(String branchData) {
            this.branchData = branchData;
        }

        /**
         * Checks identity first, then compares all six fields; the labels are compared
         * null-safely, so two null labels count as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof BindBankParams) {
                    BindBankParams other = (BindBankParams) o;
                    if (type == other.type && bank == other.bank && branch == other.branch
                            && (typeData == null ? other.typeData == null : typeData.equals(other.typeData))
                            && (bankData == null ? other.bankData == null : bankData.equals(other.bankData))
                            && (branchData == null ? other.branchData == null : branchData.equals(other.branchData))) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the fields in with multiplier 31, wrapping on int overflow. Example: type 1,
            // bank 2, branch 3 and all labels null gives ((1*31+2)*31+3)*31 = 31806, then 985986,
            // then 30565566.
            int result = ((type * 31 + bank) * 31 + branch) * 31;
            result = (result + (typeData != null ? typeData.hashCode() : 0)) * 31;
            result = (result + (bankData != null ? bankData.hashCode() : 0)) * 31;
            return result + (branchData != null ? branchData.hashCode() : 0);
        }

        @Override
        public String toString() {
            // The text starts with "Params(" and not the class name.
            return "Params(type=" + type + ", bank=" + bank + ", branch=" + branch + ", typeData=" + typeData
                    + ", bankData=" + bankData + ", branchData=" + branchData + ")";
        }
    }

    /**
     * Each select method takes a position in the array last passed to the matching show*Options
     * call on the view.
     */
    public interface BindBankPresenter extends MvpPresenter<BindBankView> {
        /**
         * Arguments in order: auth kind (0 payment password, 1 fingerprint, 2 gesture), account
         * name, account number, the "set as withdrawal account" checkbox state, and the auth
         * answer.
         */
        void bindAccount(int type, String name, String account, boolean setAsDefaultWithdrawBank, String password_or_certNumber);

        void selectBank(int index);

        void selectBranch(int index);

        void selectType(int index);
    }
}
