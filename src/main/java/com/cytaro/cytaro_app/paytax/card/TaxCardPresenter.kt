/*
 * Presenter for choosing a bank before paying tax by credit card. On the first attach it requests
 * the bank list through TaxCardCallback. That callback keeps the raw JSON, saves it to a file on a
 * background thread, records the update time in the system config table, then parses the JSON
 * again to load paytaxModel and show the banks. Search text filters the shown list. search() takes
 * a three-digit bank code, stores the code and the matched name in taxValues, and opens card
 * input. taxValues is kept across state saves under "PAYTAX".
 */
package com.cytaro.cytaro_app.paytax.card

import android.os.Bundle
import com.google.gson.Gson
import com.cytaro.storage.FileModel
import com.cytaro.module.JsonParseUtil
import com.cytaro.module.PaymentApi
import com.cytaro.module.data.TaxBankInfo
import com.cytaro.module.objects.StringTriple
import com.cytaro.module.objects.UserData
import com.cytaro.cytaro_app.AsyncView
import com.cytaro.cytaro_app.BasePresenter
import com.cytaro.cytaro_app.db.DbCallback
import com.cytaro.cytaro_app.db.DbCallback2
import com.cytaro.cytaro_app.db.DbConfig
import com.cytaro.cytaro_app.db.SQLite
import com.cytaro.cytaro_app.model.ApiResponseHandler
import com.cytaro.cytaro_app.payment2.PaymentService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TaxCardPresenter(val fileModel: FileModel, private val userData: UserData,
                       val sqLite: SQLite,
                       private var taxValues: HashMap<String, String>,
                       val gson: Gson,
                       private val apiModule: PaymentApi,
                       val paytaxModel: PaymentService) : BasePresenter(userData), PaytaxCreditCardContract.Presenter {

    private var view: PaytaxCreditCardContract.View2? = null
    /**
     * Set only after a successful parse. Once it is true, later attachView calls skip the bank
     * request.
     */
    private var dataLoaded = false

    override fun saveState(bundle: Bundle): Bundle {

        bundle.putSerializable("PAYTAX", taxValues)
        return super.saveState(bundle)
    }

    override fun attachView(view: PaytaxCreditCardContract.View2) {

        this.view = view
        this.view?.hideProgress()

        if (!dataLoaded) {

            val json = ""

            if (json.isEmpty()) {

                apiModule.sendCredit("Credit", TaxCardCallback(view))
            }else{

                JsonParseUtil.parseJson(gson, PaymentApi.ResponseCode.TAX_02, json, object: ApiResponseHandler(view){

                    override fun onSuccess(array: Array<TaxBankInfo>) {

                        super.onSuccess(array)

                        dataLoaded = true
                        this@TaxCardPresenter.view?.refreshData()

                        paytaxModel.setItems(Array(array.size) {


                            val h = StringTriple()
                            h.setCode(array[it].bankNumber)
                            h.setLabel(array[it].bankName)
                            h.setName(array[it].bankCode)

                            h
                        }.toList(), Array(array.size, {
                            array[it].bankNumber + array[it].bankName
                        }).toList())


                        this@TaxCardPresenter.view?.showBanks(paytaxModel.filterNames(""))
                    }
                })
            }
        }
    }

    override fun onSearchTextChanged(bank: CharSequence) {

        val filteredList = paytaxModel.filterNames(bank)
        this@TaxCardPresenter.view?.showBanks(filteredList)
    }

    override fun search(bank: String) {
        // Only a leading three-digit code is used. For "004 Sample", the code "004" is filtered
        // and the first match is stored. For "12a" or "04", nothing happens and no message is
        // shown.
        if (bank.isNotEmpty() && bank.length >= 3) {

            val code = bank.substring(0, 3)

            if (code.matches("[0-9]{3}".toRegex())) {

                val filteredList = paytaxModel.filterNames(code)

                if (filteredList.size > 0) {

                    taxValues["BANK_CODE"] = code
                    // The full name is the first entry returned by filterNames. It is sent to the
                    // next screen together with the earlier tax values in one bundle.
                    taxValues["BANK_FULL_NAME"] = filteredList[0]

                    val bundle2 = Bundle()
                    bundle2.putSerializable("TaxSourceData", taxValues)

                    view?.openInputCard(bundle2)

                }else {

                    view?.showMessage("查無此銀行代號")
                }

            }

        }
    }

    override fun restoreState(bundle: Bundle) {

        super.restoreState(bundle)
        // Expects a bundle written by saveState, so the "PAYTAX" key must be present for the cast
        // to succeed.
        taxValues = bundle.getSerializable("PAYTAX") as HashMap<String, String>
    }

    override fun detachView() {
        view = null
    }

    internal inner class TaxCardCallback(view: AsyncView?) : ApiResponseHandler(view) {

        /**
         * Raw response body set by onJson. onSuccess saves and parses this field, so it holds data
         * only if onJson arrived earlier.
         */
        private var json = ""

        override fun onJson(json: String) {

            this.json = json
        }

        override fun onSuccess(array: Array<TaxBankInfo>) {

            Thread(Runnable {
                fileModel.saveCreditJson(json)
            }).start()

            // The two handlers cover both cases: onText inserts a new config row stamped with the
            // current time, and onSystemConfig updates the found row's time fields.
            sqLite.getSystemConfig(DbCallback.PrefKeyHolder.KEYS.taxCreditCardBanksKey, object: DbCallback2() {

                private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN)

                override fun onText(message: String) {

                    val w = DbConfig(DbCallback.PrefKeyHolder.KEYS.taxCreditCardBanksKey, "", "TAX2更新時間(Credit)", System.currentTimeMillis(),
                            dateFormat.format(Date(System.currentTimeMillis())))
                    sqLite.insertSystemConfig(w, null)
                }

                override fun onSystemConfig(config: DbConfig) {

                    config.value = ""
                    config.datetime = System.currentTimeMillis()
                    config.dateText = dateFormat.format(Date(System.currentTimeMillis()))

                    sqLite.updateSystemConfig(config, null)
                }
            })

            // The array passed to onSuccess is not used. Banks are loaded by parsing the stored
            // JSON again through this nested handler.
            JsonParseUtil.parseJson(gson, PaymentApi.ResponseCode.TAX_02, json, object: ApiResponseHandler(this@TaxCardPresenter.view) {

                override fun onSuccess(array: Array<TaxBankInfo>) {

                    super.onSuccess(array)

                    dataLoaded = true
                    this@TaxCardPresenter.view?.refreshData()

                    // setItems receives two parallel lists built from the same index. Each
                    // StringTriple takes its code from bankNumber, its label from bankName and its
                    // name from bankCode. Each display string joins bankNumber and bankName, so
                    // "004" and "Sample" give "004Sample".
                    paytaxModel.setItems(Array(array.size) {


                        val h = StringTriple()
                        h.setCode(array[it].bankNumber)
                        h.setLabel(array[it].bankName)
                        h.setName(array[it].bankCode)

                        h
                    }.toList(), Array(array.size, {
                        array[it].bankNumber + array[it].bankName
                    }).toList())


                    // An empty filter shows the initial list right after loading.
                    this@TaxCardPresenter.view?.showBanks(paytaxModel.filterNames(""))
                }
            })
        }
    }
}
