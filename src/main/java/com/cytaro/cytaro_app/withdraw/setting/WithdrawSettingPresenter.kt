/*
 * Runs the withdrawal screen for one account kind, receive or deposit. attachView shows the
 * balance and fee and loads the stored bank accounts into a chooser. selectAccount records the
 * chosen account value, submitWithdraw checks the amount and asks for confirmation, and
 * confirmWithdraw sends the withdrawal. The three fields below carry state between these calls, so
 * they must run in the order attach, select, submit, then confirm. After a successful withdrawal,
 * cached balances and the free-withdrawal count are either reduced locally or, once the free count
 * reaches zero, replaced from a fresh server summary.
 */
package com.cytaro.cytaro_app.withdraw.setting

import android.os.Bundle
import com.cytaro.module.PaymentApi
import com.cytaro.module.data.ApiResponse
import com.cytaro.module.data.WithdrawSummary
import com.cytaro.module.objects.UserData
import com.cytaro.cytaro_app.AsyncView
import com.cytaro.cytaro_app.BasePresenter
import com.cytaro.cytaro_app.model.ApiResponseHandler
import com.cytaro.cytaro_app.db.DbCallback2
import com.cytaro.cytaro_app.db.SQLite
import com.cytaro.cytaro_app.db.WithdrawBank
import com.cytaro.cytaro_app.pref.PrefsStore
import com.cytaro.cytaro_app.withdraw.WithdrawContract.AccountKind
import com.cytaro.cytaro_app.withdraw.setting.WithdrawSetContract.WithdrawSetPresenter
import com.cytaro.cytaro_app.withdraw.setting.WithdrawSetContract.WithdrawSetView

/**
 * accountKind is a var because restoreState replaces it after recreation.
 */
class WithdrawSettingPresenter(val userData: UserData, val apiModule: PaymentApi, val prefModel: PrefsStore, val database: SQLite, var accountKind: AccountKind) : BasePresenter(userData), WithdrawSetPresenter {
    private var view: WithdrawSetView? = null
    // 提領帳戶列表
    private val accounts = ArrayList<WithdrawBank>()
    // 選中的帳戶
    private var selectedAccount = ""
    // 選中的金額 (預設-1: 尚未輸入金額, 其它數字: 已輸入金額)
    private var amount = -1
    /**
     * Only accountKind is saved; accounts, the selection and the amount are not, and attachView
     * rebuilds the account list.
     */
    override fun saveState(bundle: Bundle): Bundle {
        bundle.putString("WITHDRAW_ACCOUNT_KIND", accountKind.value)
        return super.saveState(bundle)
    }

    /**
     * Depends on submitWithdraw having stored a checked amount; until then amount is still -1 and
     * the user is prompted instead.
     */
    override fun confirmWithdraw() {
        if (amount == -1){ view?.showMessage("請輸入提領金額"); return}
        view?.hideProgress()
        apiModule.withdraw(userData.token, accountKind.value, amount, selectedAccount, object : ApiResponseHandler(view as AsyncView?){
                override fun onSuccess(response: ApiResponse) {
                    // Stored free-withdrawal count minus this withdrawal: a stored 1 gives 0 and
                    // takes the refresh branch, while a stored 3 gives 2, which is written back
                    // below.
                    val leftCount = prefModel.getFreeWithdrawLeftCount()-1


                    if (leftCount == 0){
                        // When free withdrawals run out, the count, fee, balances and bank list
                        // are all fetched again from the server instead of being computed locally.
                        apiModule.getWithdrawSummary(userData.token, object : ApiResponseHandler(view as AsyncView?){
                            override fun onSuccess(summary: WithdrawSummary) {
                                if (userData.memId.isEmpty()) return
                                // If either amount is -1, the cached balances are left unchanged
                                // for this summary.
                                if (summary.storeAmount!=-1 && summary.accountAmount!=-1) {
                                    userData.manager!!.setReceiveBalance(summary.accountAmount)
                                    userData.manager!!.setDepositBalance(summary.storeAmount)
                                }

                                val tempBanks = ArrayList<WithdrawBank>()
                                var bankArray = summary.bankAccount
                                for (bank in bankArray){
                                    tempBanks.add(WithdrawBank(bank.name, bank.value))
                                }
                                // 清除原有資料
                                database.recordText(userData.memId)
                                // Delete and insert are nested so that inserting starts only after
                                // the old rows are gone. Preferences and the view update only
                                // after both steps complete.
                                database.deleteWithdrawBankArray(object : DbCallback2(){
                                    override fun onComplete() {
                                        database.insertWithdrawBankArray(tempBanks.toTypedArray(), object :DbCallback2(){
                                            override fun onComplete() {
                                                prefModel.setFreeWithdrawLeftCount(summary.withdrawLeftCount)
                                                prefModel.setWithdrawFeeAmount(summary.withdrawFee)
                                                view?.showSuccessDialog()
                                                view?.refreshData()
                                            }
                                        })
                                    }
                                })
                            }
                        })
                    } else {
                        if (userData.manager!=null){
                            val fee = prefModel.getWithdrawFeeAmount()
                            when(accountKind){
                                // The balance is reduced by the amount plus the stored fee; a
                                // balance of 1000, an amount of 300 and a fee of 15 leave 685.
                                AccountKind.RECEIVE -> userData.manager!!.setReceiveBalance(userData.manager!!.getReceiveBalance() - amount - fee)
                                AccountKind.DEPOSIT -> userData.manager!!.setDepositBalance(userData.manager!!.getDepositBalance() - amount - fee)
                                else -> null
                            }
                        }
                        // A stored count of 0 gives -1 here, which is saved as 0 so the count
                        // never goes negative.
                        if (leftCount < 0) prefModel.setFreeWithdrawLeftCount(0)
                        else prefModel.setFreeWithdrawLeftCount(leftCount)
                        view?.showSuccessDialog()
                        view?.refreshData()
                    }

                }
            })

    }

    /**
     * which indexes the chooser built from accounts in the same order; an index out of range is
     * ignored and the previous selection stays.
     */
    override fun selectAccount(which: Int){
        if (which < accounts.size){
            selectedAccount = accounts[which].value
            view?.showBankAccount(accounts[which].name)
        }
    }

    override fun attachView(view: WithdrawSetView) {
        this.view = view
        val fee = prefModel.getWithdrawFeeAmount()
        when(accountKind){
            // The header shows the balance of the kind being withdrawn from, with the fee taken
            // from preferences.
            AccountKind.RECEIVE -> view.showAccountInfo(userData.name, "收款款項", userData.accCode, userData.manager!!.getReceiveBalance(), fee)
            AccountKind.DEPOSIT -> view.showAccountInfo(userData.name, "儲值款項", userData.accCode, userData.manager!!.getDepositBalance(), fee)
            else -> null
        }
        // accounts is replaced only when rows come back; an empty result keeps the old list and
        // shows the no-account dialog.
        database.getWithdrawBankArray(object : DbCallback2(){
            override fun onReceiptItems(array: Array<WithdrawBank>) {
                if (array.isNotEmpty()) {
                    accounts.clear()
                    for (item in array) accounts.add(item)
                    this@WithdrawSettingPresenter.view?.showAccountChooser(Array<CharSequence>(accounts.size){i->accounts[i].name})
                } else
                    this@WithdrawSettingPresenter.view?.showNoAccountDialog()
            }
        })
    }


    /**
     * Amounts of zero or less are ignored without a message. The checks run in order: account
     * chosen first, then balance. An amount equal to the balance passes, since the fee is not part
     * of this check.
     */
    override fun submitWithdraw(amount: Int) {
        if (amount > 0){
            if (selectedAccount.isEmpty()) { view?.showMessage("請選擇提領帳戶"); return }
            when(accountKind){
                AccountKind.RECEIVE -> if (amount > userData.manager?.getReceiveBalance()!!){ view?.showMessage("收款款項餘額不足"); return }
                AccountKind.DEPOSIT -> if (amount > userData.manager?.getDepositBalance()!!){ view?.showMessage("儲值款項餘額不足"); return }
                else -> null
            }
            // Stored only after every check passes, so confirmWithdraw sends exactly the amount
            // that was confirmed.
            this.amount = amount
            view?.showConfirmDialog(amount, prefModel.getWithdrawFeeAmount())
        }
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        val kind = bundle.getString("WITHDRAW_ACCOUNT_KIND")
        // Reads back the kind written by saveState.
        accountKind = AccountKind.Companion.fromValue(kind)
    }

    override fun detachView(){
        // After this, callbacks that reach the view through view?. do nothing.
        this.view = null
    }
}
