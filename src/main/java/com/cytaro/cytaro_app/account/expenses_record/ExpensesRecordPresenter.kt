/*
 * Pages a user's payment transactions from PaymentApi, ten at a time, into an in-memory list and
 * pushes changes to the attached view. attachView either starts a refresh or replays the cached
 * list. refresh replaces the list with the first page, and loadMore appends the page after the
 * current end. The endReached and loading flags gate further paging. A click collects a record's
 * non-empty action values into paired arrays for the detail screen.
 */
package com.cytaro.cytaro_app.account.expenses_record

import android.util.ArrayMap
import com.cytaro.module.PaymentApi
import com.cytaro.module.data.ApiResponse
import com.cytaro.module.data.PaymentTransaction
import com.cytaro.module.objects.UserData
import com.cytaro.cytaro_app.AsyncView
import com.cytaro.cytaro_app.BasePresenter
import com.cytaro.cytaro_app.model.ApiResponseHandler

/**
 * Expenses Records
 */
class ExpensesRecordPresenter(mUserData: UserData, mApiModule: PaymentApi) : BasePresenter(mUserData), ExpensesRecordContract.Presenter {

    private var view: ExpensesRecordContract.View2? = null
    /**
     * Set when a page returns fewer than ten rows or a fetch fails; it blocks loadMore and makes
     * attachView reuse the cached list.
     */
    private var endReached: Boolean = false
    /**
     * Set by loadMore before fetching and cleared only in onJson, so it blocks overlapping page
     * requests.
     */
    private var loading: Boolean = false
    private val userData: UserData = mUserData
    private val apiModule: PaymentApi = mApiModule
    private val items: ArrayList<PaymentTransaction> = ArrayList()

    override fun attachView(view: ExpensesRecordContract.View2) {
        this.view = view
        // Fetches only while nothing is cached. After a failed refresh endReached is true, so an
        // empty list is shown instead of fetching again.
        if (!endReached && items.isEmpty()) {
            refresh()
        } else {
            this.view?.showRecords(items)
        }
    }

    override fun detachView() {
        this.view?.refreshData()
        this.view = null
    }

    override fun canLoadMore(): Boolean {
        return endReached
    }

    override fun loadMore() {
        if (!endReached && !loading) {
            loading = true
            // Requests the 1-based inclusive range after the current items: with 10 items held, it
            // asks for 11 to 20.
            apiModule.fetchTransactions(userData.token, 1,
                "", items.size + 1, items.size + 10,
                3,
                "",
                "", "", "", object : ApiResponseHandler(view as AsyncView?) {
                    override fun onSuccess(array: Array<PaymentTransaction>) {
                        // The size taken before appending is the start index of the inserted range
                        // passed to the view.
                        val size = items.size
                        array.mapTo(items) { it }
                        // A short page ends paging: if 4 rows are returned, later loadMore calls
                        // do nothing.
                        endReached = array.size < 10
                        view?.onRecordRemoved(size)
                        view?.updateItemRange(size, array.size)
                    }

                    override fun onFailure(response: ApiResponse) {
                        // Any failure stops paging, and the view is given a range of zero new
                        // items.
                        endReached = true
                        val size = items.size
                        view?.onRecordRemoved(size)
                        view?.updateItemRange(size, 0)
                        if (response.status != "MOD10002") {
                            view?.showMessage(response.message)
                        }
                    }

                    // Only this callback resets loading, so further loadMore calls depend on it
                    // running.
                    override fun onJson(json: String) {
                        loading = false
                    }
                })
        }
    }

    override fun onRecordClicked(item: PaymentTransaction) {
        val keys: MutableList<String> = java.util.ArrayList()
        val values: MutableList<String> = java.util.ArrayList()
        val valueMap: ArrayMap<String, String> = ArrayMap()
        if (item.appealValue.isNotEmpty()) {
            valueMap["APPEAL"] = item.appealValue
        }
        if (item.refundValue.isNotEmpty()) {
            valueMap["REFUND"] = item.refundValue
        }
        if (item.refundFlagValue.isNotEmpty()) {
            valueMap["REFUND_FLAG"] = item.refundFlagValue
        }
        if (item.closeValue.isNotEmpty()) {
            valueMap["CLOSE"] = item.closeValue
        }
        if (item.cancelAuthValue.isNotEmpty()) {
            valueMap["CANCEL_AUTH"] = item.cancelAuthValue
        }

        if (item.advanceValue.isNotEmpty()) {
            valueMap["ADVANCE"] = item.advanceValue
        }
        if (item.delayValue.isNotEmpty()) {
            valueMap["DELAY"] = item.delayValue
        }
        if (item.stopValue.isNotEmpty()) {
            valueMap["STOP"] = item.stopValue
        }
        if (item.cancelAdvanceValue.isNotEmpty()) {
            valueMap["CANCEL_ADVANCE"] = item.cancelAdvanceValue
        }
        if (item.cancelNormalValue.isNotEmpty()) {
            valueMap["CANCEL_NORMAL"] = item.cancelNormalValue
        }
        // ArrayMap iterates in its own hash-sorted order, not insertion order. The arrays follow
        // that order, but keys and values stay paired by index.
        for (key in valueMap.keys) {
            val value = valueMap[key] ?: ""
            if (value.isNotEmpty()) {
                keys.add(key)
                values.add(value)
            }
        }
        view?.openDetail(item.value, item.isSellerRefund, keys.toTypedArray(), values.toTypedArray())
    }

    override fun refresh() {
        view?.hideProgress()
        apiModule.fetchTransactions(userData.token, 1,
            "", 1, 10,
            3,
            "",
            "", "", "",
            object : ApiResponseHandler(view as AsyncView?) {
                override fun onSuccess(array: Array<PaymentTransaction>) {
                    items.clear()
                    endReached = false
                    array.mapTo(items) { it }
                    // With 7 rows returned, endReached becomes true. This path leaves loading
                    // untouched.
                    endReached = array.size < 10
                    view?.refreshData()
                    view?.showRecords(items)
                }

                override fun onFailure(response: ApiResponse) {
                    // A failure empties the list and stops paging until a later refresh succeeds.
                    endReached = true
                    items.clear()
                    view?.refreshData()
                    view?.showRecords(items)
                    if (response.status != "MOD10002") {
                        view?.showMessage(response.message)
                    }
                }
            })
    }

    companion object {
    }
}
