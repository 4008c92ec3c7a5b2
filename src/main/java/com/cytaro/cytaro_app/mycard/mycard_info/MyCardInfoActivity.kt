/*
 * Shows one stored invoice with the buyer's personal fields partly masked, and lets the user
 * switch it to a paper invoice by entering a mailing address. The presenter drives the screen by
 * calling the show methods, and the click handler and dialog selections pass user actions back to
 * it. The presenter is attached and the click listeners are set in onResume, and onPause removes
 * them again, so the presenter reaches the view only while the screen is in the foreground. City
 * and town pickers are dialogs built from lists the presenter supplies.
 */
package com.cytaro.cytaro_app.mycard.mycard_info

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cytaro.module.data.Invoice
import com.cytaro.cytaro_app.BaseActivity3
import com.cytaro.cytaro_app.R
import com.cytaro.cytaro_app.StatefulCallbacks
import com.cytaro.cytaro_app.dialog.MessageDialog
import com.cytaro.cytaro_app.library.AmountFormatter
import com.cytaro.cytaro_app.library.EditTextCustom

class MyCardInfoActivity:BaseActivity3(), MyCardInfoContract.MyCardInfoView{
    /**
     * Must be assigned before onResume runs, because attachView and getBasePresenter read it and a
     * lateinit property throws if it is unset.
     */
    lateinit var mPresenter: MyCardInfoContract.MyCardInfoPresenter

    /**
     * Stays null until showCities runs, so tapping tv_city does nothing before then; townDialog
     * likewise waits for showTowns.
     */
    private var cityDialog: AlertDialog? = null
    private var townDialog: AlertDialog? = null

    override fun showNoInvoice() {
        this.finish()
    }

    override fun showInvoice(data: Invoice) {

        // Every optional section is hidden first so that a repeated call never leaves sections
        // from an earlier invoice visible; the two when blocks then reveal only the ones that
        // apply.
        findViewById<ConstraintLayout>(R.id.layout_no_carrier).visibility = View.GONE
        findViewById<Button>(R.id.btn_paperinvoice).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layout_invoice_donte).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layout_invoice_carrier_phone).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layout_invoice_carrier_natural).visibility = View.GONE

        // Type 0 is an electronic invoice, 1 is paper and shows the no-carrier layout, 2 is a
        // donation and shows the donation layout; any other value shows dashes.
        when (data.type){
            0 -> {
                findViewById<TextView>(R.id.tv_mycard_invoicetype).text = "電子發票"
            }
            1 -> {
                findViewById<TextView>(R.id.tv_mycard_invoicetype).text = "紙本發票"
                findViewById<ConstraintLayout>(R.id.layout_no_carrier).visibility = View.VISIBLE
            }
            2 -> {
                findViewById<TextView>(R.id.tv_mycard_invoicetype).text = "捐贈"
                findViewById<LinearLayout>(R.id.layout_invoice_donte).visibility = View.VISIBLE
            }
            else ->
                findViewById<TextView>(R.id.tv_mycard_invoicetype).text = "--------------"
        }

        // The paper-invoice button needs carrier 0 and type 0 together: type 0 with carrier 0
        // shows it, while type 1 with carrier 0 leaves it hidden.
        when(data.carrier) {
            0 -> {
                findViewById<TextView>(R.id.tv_mycard_invoicecarrier).text = "沒有共通性載具"
                if (data.type == 0)
                    findViewById<Button>(R.id.btn_paperinvoice).visibility = View.VISIBLE
            }
            1 -> {
                findViewById<TextView>(R.id.tv_mycard_invoicecarrier).text = "手機條碼"
                findViewById<LinearLayout>(R.id.layout_invoice_carrier_phone).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_invoice_carrier_phone).text = data.value
            }
            2 -> {
                findViewById<TextView>(R.id.tv_mycard_invoicecarrier).text = "自然人憑證"
                findViewById<LinearLayout>(R.id.layout_invoice_carrier_natural).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_invoice_nature).text = data.value
            }
            else ->
                findViewById<TextView>(R.id.tv_mycard_invoicecarrier).text = "無"
        }

        findViewById<TextView>(R.id.tv_mycard_name).text = data.itemName
        findViewById<TextView>(R.id.tv_mycard_buytime).text = data.createDatetime
        findViewById<TextView>(R.id.tv_mycard_storename).text = data.storeName
        findViewById<TextView>(R.id.tv_mycard_storedtime).text = data.storeDatetime
        findViewById<TextView>(R.id.tv_mycard_buyername).text = AmountFormatter.maskMiddle(1, 1, data.userName, "○")
        findViewById<TextView>(R.id.tv_mycard_buyerphone).text = AmountFormatter.maskMiddle(3, 3, data.userPhone, "*")
        findViewById<TextView>(R.id.tv_mycard_buyeridentity).text = AmountFormatter.maskMiddle(6, 0, data.userId, "*")
        val index = data.userEmail.indexOf("@")
        if (index != -1) {
            // Mask only the part before "@", keep the domain readable
            findViewById<TextView>(R.id.tv_mycard_buyermail).text = "${AmountFormatter.maskMiddle(2, 2
                    , data.userEmail.substring(0, index), "*")}${data.userEmail.substring(index)}"
        } else {
            // When there is no "@", the whole string is masked as if it were the local part.
            findViewById<TextView>(R.id.tv_mycard_buyermail).text = AmountFormatter.maskMiddle(2, 2, data.userEmail, "*")
        }

        findViewById<TextView>(R.id.tv_invoice_lovecode).text = data.loveCode
    }

    /**
     * The address appears twice: masked in the summary line below the city and town, and in full
     * in the edit field so the user can change it.
     */
    override fun showZipAddress(zip: MyCardInfoContract.ZipAddress, addr: String) {
        findViewById<TextView>(R.id.tv_mycard_buyeraddress).text = "${zip.city}${zip.town}\n${AmountFormatter.maskMiddleSimple(2,2
                , addr, "*")}"


        findViewById<TextView>(R.id.tv_city).text = zip.city
        // The zip code is shown in parentheses after the town name.
        findViewById<TextView>(R.id.tv_town).text = "${zip.town}(${zip.zip})"


        findViewById<EditTextCustom>(R.id.edit_address).setText(addr)
    }

    override fun showCities(cities: Array<String>) {
        cityDialog = AlertDialog.Builder(this)
                .setTitle("縣市")
                .setItems(cities) { _, which ->
                    mPresenter.onCitySelected(which)
                }
                .create()
        // Loading a new city list drops the old town dialog, so towns from the previous city
        // cannot be picked; tv_town does nothing until showTowns builds a new one.
        townDialog = null
    }

    override fun showTowns(towns: Array<String>) {
        townDialog = AlertDialog.Builder(this)
                .setTitle("鄉鎮")
                .setItems(towns) { _, which ->
                    mPresenter.onTownSelected(which)
                }
                .create()
    }

    override fun showTown(town: String) {
        findViewById<TextView>(R.id.tv_town).text = "${town}"
    }

    override fun showCity(city: String) {
        findViewById<TextView>(R.id.tv_city).text = "${city}"
    }

    override fun showSaveSuccess() {
        val message = "發票修改成功"
        // The dialog closes itself, and its dismiss listener then reports RESULT_OK and closes the
        // screen, so the caller learns of the change only after the message has been shown.
        val dialog = MessageDialog.Builder(this).setMessage(message)
                .setAutoDismiss(true, 1000)
                .setDismissListener(DialogInterface.OnDismissListener {
                    setResult(Activity.RESULT_OK)
                    finish()
                })
                .build()
        dialog.show()
    }

    override fun getBasePresenter(): StatefulCallbacks? {
        return mPresenter
    }

    /**
     * Writes to the same field as loveCode in showInvoice, replacing that value.
     */
    override fun showStore(text: String) {
        findViewById<TextView>(R.id.tv_invoice_lovecode).text = text
    }

    /**
     * Back first closes an open change-invoice panel; only a press with the panel closed leaves
     * the screen.
     */
    override fun onBackPressed() {
        if (findViewById<LinearLayout>(R.id.layout_change_invoice).visibility == View.VISIBLE) {
            findViewById<LinearLayout>(R.id.layout_change_invoice).visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mycard_info)

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)

        // Lets touches inside rootView hide the soft keyboard.
        setupHideKeyboard(findViewById<FrameLayout>(R.id.rootView), this)
    }

    override fun onResume() {
        super.onResume()
        mPresenter.attachView(this)
        findViewById<Button>(R.id.btn_paperinvoice).setOnClickListener(onClick)
        findViewById<ImageView>(R.id.btn_back).setOnClickListener(onClick)
        findViewById<ImageView>(R.id.btn_cancel).setOnClickListener(onClick)
        findViewById<TextView>(R.id.tv_city).setOnClickListener(onClick)
        findViewById<TextView>(R.id.tv_town).setOnClickListener(onClick)
        findViewById<Button>(R.id.btn_changepaperinvoice).setOnClickListener(onClick)
    }

    override fun onPause() {
        // Open dialogs are dismissed so they do not remain over a paused screen.
        cityDialog?.dismiss()
        townDialog?.dismiss()
        findViewById<Button>(R.id.btn_changepaperinvoice).setOnClickListener(null)
        findViewById<TextView>(R.id.tv_city).setOnClickListener(null)
        findViewById<TextView>(R.id.tv_town).setOnClickListener(null)
        findViewById<ImageView>(R.id.btn_cancel).setOnClickListener(null)
        findViewById<ImageView>(R.id.btn_back).setOnClickListener(null)
        mPresenter.detachView()
        super.onPause()
    }

    private val onClick = object : View.OnClickListener{
        override fun onClick(v: View?) {
            // The listener is only set on views in onResume, so v is never null when a click
            // arrives here.
            when (v!!.id) {
                R.id.btn_back -> {
                    finish()
                }
                R.id.btn_paperinvoice -> {
                    // Opening the panel gives the user the address fields used by
                    // btn_changepaperinvoice.
                    findViewById<LinearLayout>(R.id.layout_change_invoice).visibility = View.VISIBLE
                }
                R.id.btn_cancel -> {
                    findViewById<LinearLayout>(R.id.layout_change_invoice).visibility = View.GONE
                }
                R.id.tv_city -> {
                    cityDialog?.show()
                }
                R.id.tv_town -> {
                    townDialog?.show()
                }
                R.id.btn_changepaperinvoice ->{
                    // The raw text of the address field goes to the presenter, and the chosen city
                    // and town stay on the presenter's side; on success it calls showSaveSuccess.
                    mPresenter.onAddressSubmit(findViewById<EditTextCustom>(R.id.edit_address).text.toString())
                }
            }

        }

    }
}
