/*
 * Keeps the city and town a user picks for an address and sends the address update. When attached
 * with a non-empty token, loadCities reads the cached city JSON from the file model, or fetches it
 * from the API when the cache is empty. One handler serves both paths: it stores the parsed array,
 * shows the city names and reapplies any restored selection, and onJson passes raw JSON to
 * saveCityJson. selectedCity and selectedTown are indexes into cities and its townArray, with -1
 * meaning nothing is picked. A missing list or an index error goes to showLoadError, which reloads
 * the list.
 */
package com.cytaro.cytaro_app.verify.address

import android.os.Bundle
import com.google.gson.GsonBuilder
import com.cytaro.storage.FileModel
import com.cytaro.module.JsonParseUtil
import com.cytaro.module.PaymentApi
import com.cytaro.module.data.ApiResponse
import com.cytaro.module.data.CityTownList
import com.cytaro.cytaro_app.BasePresenter
import com.cytaro.cytaro_app.model.ApiResponseHandler

class AddressPresenter(val mFileModule: FileModel, private val mApiModule: PaymentApi, private val mToken: String) : BasePresenter(), VerifyAddressContract.VerifyAddressPresenter {
    private var view: VerifyAddressContract.VerifyAddressView? = null
    /**
     * Null until loadCities gets a list; selectedCity and selectedTown are only meaningful against
     * this array.
     */
    private var cities: Array<CityTownList>? = null
    /**
     * Index into cities, or -1 when none is picked; -1 is also the fallback when a restored bundle
     * lacks the key.
     */
    private var selectedCity = -1
    /**
     * Index into the selected city's townArray; selectCity resets it to -1, so a town is always
     * chosen after its city.
     */
    private var selectedTown = -1

    /**
     * The keys "CITY" and "TOWN" must match the ones read in restoreState.
     */
    override fun saveState(outState: Bundle): Bundle {
        outState.putInt("CITY", selectedCity)
        outState.putInt("TOWN", selectedTown)
        return super.saveState(outState)
    }

    /**
     * Only the indexes are restored here; the view is updated once loadCities delivers the list
     * and onSuccess reapplies them.
     */
    override fun restoreState(savedInstanceState: Bundle) {
        super.restoreState(savedInstanceState)
        selectedCity = savedInstanceState.getInt("CITY", -1)
        selectedTown = savedInstanceState.getInt("TOWN", -1)
    }

    // Tells the user the list could not be read and loads it again.
    private fun showLoadError() {
        view?.showMessage("無法獲取縣市鄉鎮，請再試一次。")
        loadCities()
    }

    fun loadCities() {
        view?.hideProgress()
        val json: String = mFileModule.readCityJson()
        val handler = object : ApiResponseHandler(this.view) {
            override fun onSuccess(cityArray: Array<CityTownList>) {
                view?.refreshData()
                cities = cityArray

                if (cityArray.isNotEmpty()) {
                    view?.showCityList(Array<CharSequence>(cityArray.size) { cityArray[it].cityName })

                    if (selectedCity != -1) {
                        // The town is copied first because selectCity resets selectedTown to -1.
                        // With a restored city 2 and town 5, town holds 5, selectCity(2) clears
                        // the field, and selectTown(5) sets it again.
                        val town = selectedTown
                        selectCity(selectedCity)

                        if (town != -1) {
                            selectTown(town)
                        }
                    }
                } else {
                    view?.showMessage("無法獲取縣市鄉鎮。")
                }
            }

            override fun onJson(json: String) {
                mFileModule.saveCityJson(json)
            }
        }

        // Without a cached list the cities are fetched from the server.
        if (json.isEmpty()) {
            mApiModule.getCityList(handler)
        } else {
            // Cached JSON is parsed with MEM_29 into the same handler the network request uses.
            val gson = GsonBuilder().create()
            JsonParseUtil.parseJson(gson, PaymentApi.ResponseCode.MEM_29, json, handler)
        }
    }

    override fun attachView(v: VerifyAddressContract.VerifyAddressView?) {
        view = v

        when {
            // With an empty token the relogin dialog is shown and no list is loaded.
            mToken.isEmpty() -> view?.showReloginDialog()
            else -> loadCities()
        }
    }

    override fun detachView() {
        view = null
    }

    override fun showAddress(addr: String) {
        if (selectedCity == -1) {
            view?.showToast3("請先選擇縣市")
        } else if (selectedTown == -1) {
            view?.showToast3("請先選擇鄉鎮市區")
        } else {
            // Every space is removed, so "A B 1" becomes "AB1", and an address made only of spaces
            // counts as empty.
            val address = addr.replace(" ", "")

            if (address.isNotEmpty()) {
                if (cities != null) {
                    try {
                        // An index that does not fit the current list throws here and is caught
                        // below, which triggers a reload.
                        val town = cities!![selectedCity].townArray[selectedTown]
                        val city = town.city
                        val townName = town.town
                        val zipCode = town.zipCode

                        view?.hideProgress()
                        // The request carries the city, town and zip code of the picked town
                        // together with the address without spaces.
                        mApiModule.updateAddress(mToken, city, townName, zipCode, address, object : ApiResponseHandler(view) {
                            override fun onSuccess(response: ApiResponse) {
                                view?.refreshData()
                                view?.showProgress()
                            }
                        })
                    } catch (e: IndexOutOfBoundsException) {
                        showLoadError()
                    }
                } else {
                    showLoadError()
                }
            } else {
                view?.showToast3("請填地址路段號")
            }
        }
    }

    /**
     * Returns null after starting a reload when the list is missing or index is out of range.
     */
    override fun getTownNames(index: Int): Array<CharSequence>? {
        var towns: Array<CharSequence>? = null

        try {
            if (cities != null) {
                // substring(0, 3) throws for a zip code shorter than three characters, and the
                // catch below handles that case too.
                towns = Array<CharSequence>(cities!![index].townArray.size) { i ->
                    val t = cities!![index].townArray
                    // Each label is the town followed by the first three characters of its
                    // zip code. For a zip code of "12345" the label ends in "(123)".
                    String.format("%s(%s)", t[i].town, t[i].zipCode.substring(0, 3))
                }
            } else {
                showLoadError()
            }
        } catch (e: IndexOutOfBoundsException) {
            showLoadError()
        }

        return towns
    }

    /**
     * The city text and index are set, then the town is cleared and its placeholder shown before
     * the view is asked to show this city's towns.
     */
    override fun selectCity(index: Int) {
        if (cities != null) {
            try {
                val cityName = cities!![index].cityName
                view?.setCityText(cityName)
                selectedCity = index
                selectedTown = -1
                view?.setTownText("鄉鎮市區")
                view?.showTownList(index)
            } catch (e: IndexOutOfBoundsException) {
                showLoadError()
            }
        } else {
            showLoadError()
        }
    }

    override fun selectTown(index: Int) {
        if (cities != null) {
            try {
                if (selectedCity != -1) {
                    selectedTown = index
                    val t = cities!![selectedCity].townArray
                    // Uses the same label format as getTownNames, so the chosen town reads the
                    // same as its list entry.
                    val townText = String.format("%s(%s)", t[index].town, t[index].zipCode.substring(0, 3))
                    view?.setTownText(townText)
                } else {
                    view?.showToast3("請先選擇縣市")
                }
            } catch (e: IndexOutOfBoundsException) {
                showLoadError()
            }
        } else {
            showLoadError()
        }
    }

    companion object
}
