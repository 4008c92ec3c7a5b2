/*
 * Loads the withdrawal summary for the withdraw screen and decides whether the user may start a
 * withdrawal. attachView first reads the cached bank list from SQLite and the saved
 * free-withdrawal count, then calls loadSummary if either is missing. loadSummary fetches from the
 * API, updates the manager balances, replaces the local bank table (delete, then insert) and then
 * stores the count and fee and refreshes the view. hasLoaded and hasItems, set by both paths, gate
 * onKindSelected. The view is nullable and cleared in detachView, so callbacks that finish later
 * do nothing to the UI.
 */
package com.cytaro.cytaro_app.withdraw

import com.cytaro.module.PaymentApi
import com.cytaro.module.data.ApiResponse
import com.cytaro.module.data.WithdrawSummary
import com.cytaro.module.objects.UserData
import com.cytaro.cytaro_app.BasePresenter
import com.cytaro.cytaro_app.model.ApiResponseHandler
import com.cytaro.cytaro_app.db.DbCallback2
import com.cytaro.cytaro_app.db.SQLite
import com.cytaro.cytaro_app.db.WithdrawBank
import com.cytaro.cytaro_app.event.DataUpdateEvent
import com.cytaro.cytaro_app.pref.PrefsStore
import org.greenrobot.eventbus.EventBus

class WithdrawPresenter(mUserData: UserData, mPrefModel: PrefsStore, mSQLite: SQLite, mApiModule: PaymentApi) : BasePresenter(mUserData), WithdrawContract.WithdrawPresenter {
    val userData: UserData = mUserData
    val prefModel: PrefsStore = mPrefModel
    val sqlite: SQLite = mSQLite
    private val apiModule = mApiModule

    private var view: WithdrawContract.WithdrawView? = null
    /**
     * True once bank data is available, either from the cache or from a successful fetch; while
     * false, onKindSelected does nothing.
     */
    private var hasLoaded = false
    private var hasItems = false


    override fun loadSummary(){
        // Cleared at the start so account selection is blocked until this request finishes.
        hasLoaded = false

        apiModule.fetchWithdrawSummary(userData.token, object : ApiResponseHandler(view) {
            override fun onSuccess(data: WithdrawSummary) {
                hasLoaded = true
                // Minus one marks an unknown amount, so the balances change only when both amounts
                // are known.
                if (data.storeAmount != -1 && data.accountAmount != -1) {
                    userData.manager!!.receiveBalance = data.accountAmount //收款實際餘額
                    userData.manager!!.depositBalance = data.storeAmount //儲值實際餘額
                }

                val banks = ArrayList<WithdrawBank>()

                hasItems = false
                data.bankAccount.forEach {
                    // hasItems is reset above, so an empty bank list leaves it false.
                    hasItems = true
                    // A zero id is passed for every row; the bank name and value come from the
                    // API.
                    banks.add(WithdrawBank(0, it.name, it.value))
                }

                sqlite.recordText(userData.memId)
                // The old rows are deleted before the new ones are inserted, so the table holds
                // only the latest fetched list.
                sqlite.deleteWithdrawBankArray(object: DbCallback2() {
                    override fun onComplete() {
                        // With no banks, only the dialog is shown: the count, the fee and the
                        // summary are not updated, and refreshData is not called.
                        if (banks.isEmpty()) {
                            view?.showNoAccountDialog()
                        }else {
                            // 回調完成，把抓下來的銀行資料儲存到本地
                            sqlite.insertWithdrawBankArray(banks.toTypedArray(), object: DbCallback2() {
                                override fun onComplete() {

                                    prefModel.setFreeWithdrawLeftCount(data.withdrawLeftCount)
                                    prefModel.setWithdrawFeeAmount(data.withdrawFee)
                                    view?.showSummary(data.withdrawLeftCount, userData.manager!!.receiveBalance, userData.manager!!.depositBalance)

                                    view?.refreshData()
                                    // Posted only after the new banks are stored, so listeners
                                    // read the updated table.
                                    EventBus.getDefault().post(DataUpdateEvent())
                                }
                            })
                        }
                    }
                })

            }

            override fun onFailure(response: ApiResponse) {
                // After a failed request, account selection stays enabled only if cached banks
                // were already known; with none cached it stays disabled.
                hasLoaded = hasItems
                view?.refreshData()
                // Only this one status code shows the error message; other failures just refresh
                // the view.
                if (response.status == "STP00001")
                    view?.showError(response.message)
            }

        })

    }


    override fun attachView(view: WithdrawContract.WithdrawView) {
        this.view = view
        sqlite.recordText(userData.memId)
        sqlite.getWithdrawBankArray(object :DbCallback2(){
            override fun onReceiptItems(array: Array<WithdrawBank>) {
                // Minus one here means no count has been saved yet, which also triggers a reload
                // below.
                val o1 = prefModel.getFreeWithdrawLeftCount()
                if(userData.manager != null)
                    this@WithdrawPresenter.view?.showSummary(o1,userData.manager!!.receiveBalance,userData.manager!!.depositBalance)

                hasLoaded = array.isNotEmpty()
                hasItems = array.isNotEmpty()
                if (!hasLoaded || o1 == -1)
                    // Example: three cached banks and a saved count of two skip the network; an
                    // empty cache or a count of minus one fetches again.
                    loadSummary()
            }
        })


    }

    override fun detachView() {
        this.view = null
    }

    override fun onKindSelected(account: WithdrawContract.AccountKind) {
        if (!hasLoaded)
            return
        if (!hasItems) {
            view?.showNoAccountDialog()
            return
        }
        when (account) {
            WithdrawContract.AccountKind.RECEIVE -> {
                // A zero or negative balance blocks the chosen account with a message before any
                // settings screen opens.
                if (userData.manager!!.receiveBalance <= 0) {
                    view?.showMessage("收款款項餘額為0")
                    return
                }
            }
            WithdrawContract.AccountKind.DEPOSIT -> {
                if (userData.manager!!.depositBalance <= 0) {
                    view?.showMessage("儲值款項餘額為0")
                    return
                }
            }
        }

        view?.openSettings(account.value)
    }

}
