/*
 * Presenter for a stored-card list that fetches invoices from the payment API, splits them into
 * two lists by card status, and shows one list by mode: 0 selects arrayS and any other value
 * selects arrayM. Attaching a view calls update() when both lists are empty. The first successful
 * fetch then resolves item names through loadItemNames. Names are read from SQLite first. If that
 * lookup returns nothing, the cached item table is replaced with names from the API and the lookup
 * runs again.
 */
package com.cytaro.cytaro_app.mycard.mycard_list

import com.cytaro.module.PaymentApi
import com.cytaro.module.data.ApiResponse
import com.cytaro.module.data.CardInvoiceInfo
import com.cytaro.module.data.PaymentItem
import com.cytaro.module.objects.UserData
import com.cytaro.cytaro_app.BasePresenter
import com.cytaro.cytaro_app.db.DbCallback2
import com.cytaro.cytaro_app.db.MyCardItem2
import com.cytaro.cytaro_app.db.SQLite
import com.cytaro.cytaro_app.model.ApiResponseHandler

class MyCardListPresenter(private val userData: UserData,
                          val sqLite: SQLite,
                          mode: Int,
                          val apiModule: PaymentApi) : BasePresenter(userData), MyCardListContract.Presenter {

    /**
     * Maps item code to name. It stays null until a non-empty SQLite lookup succeeds, and update()
     * uses that null to decide whether names still need loading.
     */
    private var itemNames: HashMap<String, String>? = null

    override fun getItemNames() = itemNames
    private val arrayM = ArrayList<CardInvoiceInfo>()
    private val arrayS = ArrayList<CardInvoiceInfo>()

    private var view: MyCardListContract.View? = null

    var mode = mode
        private set

    override fun setStoredType(mode: Int) {

        this.mode = mode

        val items = (if(this.mode == 0) arrayS else arrayM)
        view?.showItems(items)
    }

    override fun topUp(data: CardInvoiceInfo) {

        view?.hideProgress()

        apiModule.sendStoreDetail("Store", userData.memId, data.tradeNo, data.cardId, object: ApiResponseHandler(view) {

            override fun onUrl(url: String) {

                view?.refreshData()
                view?.openWebPage(url)
            }
        })

    }

    override fun attachView(view: MyCardListContract.View) {

        this.view = view
        // Syncs the view's selector with the current mode before any items are shown.
        this.view?.selectStoredType(mode)

        if (arrayM.isEmpty() && arrayS.isEmpty()) {

            update()
        }
    }

    override fun detachView() {
        view = null
    }

    override fun update() {

        view?.showProgress()

        apiModule.sendStoreList("Store", userData.memId, "", object: ApiResponseHandler(view) {

            private val placeHolder = CardInvoiceInfo(9)

            override fun onSuccess(data: Array<CardInvoiceInfo>) {

                arrayM.clear()
                arrayS.clear()

                data.forEach {

                    // Items with a status other than 0 or 1 go into neither list. Inserting at
                    // index 0 reverses the response order: status-0 items a, b, c become arrayS
                    // [c, b, a], and after the placeholder is appended the list is [c, b, a,
                    // placeholder].
                    when (it.cardStatus) {
                        0 -> {
                            it.type = 0
                            arrayS.add(0, it)
                        }
                        1 -> {
                            it.type = 1
                            arrayM.add(0, it)
                        }
                    }
                }

                // The same placeholder object ends both lists, even when the response has no items
                // of that status.
                arrayS.add(placeHolder)
                arrayM.add(placeHolder)

                if (itemNames == null) {

                    loadItemNames(data)
                }else{

                    view?.refreshData()
                }
            }


            override fun onFailure(response: ApiResponse) {

                // On failure the earlier contents are kept, and the placeholder is added only to
                // an empty list, so neither list is left with zero entries.
                if (arrayS.isEmpty()) arrayS.add(placeHolder)
                if (arrayM.isEmpty()) arrayM.add(placeHolder)

                // A response with this status skips the base handler's failure handling but still
                // refreshes and shows the current list.
                if (response.status != "MPG04003") {

                    super.onFailure(response)
                }

                view?.refreshData()
                view?.showItems(if(mode == 0)  arrayS else  arrayM)
            }
        })
    }

    private fun loadItemNames(items: Array<CardInvoiceInfo>) {

        val itemCodes = ArrayList<String>()
        items.forEach {

            // Removes duplicate codes and keeps first-seen order, so each code is queried once.
            if (!itemCodes.contains(it.itemCode)) itemCodes.add(it.itemCode)
        }

        sqLite.getMyCardItemNames(itemCodes.toTypedArray(), object: DbCallback2() {

            // Refill path, also entered directly when the lookup returns an empty map. It fetches
            // all names from the API, deletes the local table, inserts the new rows only after the
            // delete completes, and then reruns the lookup.
            override fun onText(message: String) {

                apiModule.sendStoreNames("Store", object: ApiResponseHandler(view) {

                    override fun onSuccess(data: Array<PaymentItem>) {

                        sqLite.deleteMyCardItemArray(object: DbCallback2() {

                            override fun onComplete() {

                                val qs = Array(data.size, {

                                    idx -> MyCardItem2(0, data[idx].itemName, data[idx].itemCode,
                                    data[idx].itemStatus, data[idx].itemAmount, data[idx].itemTel, data[idx].itemFax)
                                })

                                sqLite.insertMyCardItemArray(qs, object: DbCallback2() {

                                    override fun onComplete() {

                                        loadItemNames(items)
                                    }
                                })
                            }
                        })
                    }
                })
            }

            override fun onItemNames(mapItemNams: HashMap<String, String>) {

                if (!mapItemNams.isEmpty()) {
                    itemNames = mapItemNams
                    view?.refreshData()
                    view?.showItems(if(mode == 0)  arrayS else  arrayM)
                } else {

                    onText("is Empty.")
                }
            }
        })
    }
}
