/*
 * Drives the screen where a payer confirms a payment to a merchant online. It shows the order
 * details, a slide-in list of payment tools, a new-card form, an installment picker and a final
 * confirmation dialog, and hands decisions to mPresenter through the
 * OnlineToMerchantContract.View2 callbacks. Data comes from the presenter into the show* methods,
 * which fill views or open dialogs. Clicks go back as presenter calls such as loadDetail, refresh
 * and submitPayment. The adapters' holders share the activity fields checkedImage,
 * previousCheckedImage and the expanded credit row, so only one check mark and one action panel
 * are visible at a time. onCreate calls the presenter before attachView, most button listeners are
 * set in onResume, and the result paths start another activity with a nested "bundle" extra and
 * then finish this one.
 */
package com.cytaro.cytaro_app.consumer.online_to_merchant

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytaro.module.data.O2O01Detail
import com.cytaro.module.objects.BOQResult
import com.cytaro.cytaro_app.BaseToolbarActivity
import com.cytaro.cytaro_app.CytaroApplication
import com.cytaro.cytaro_app.R
import com.cytaro.cytaro_app.StatefulCallbacks
import com.cytaro.cytaro_app.consumer.CvsResultActivity
import com.cytaro.cytaro_app.consumer.mpg_webview.MpgPaymentType
import com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantResult.OnlineToMerchantResultActivity
import com.cytaro.cytaro_app.dialog.MessageDialog
import com.cytaro.cytaro_app.library.AmountFormatter
import com.cytaro.cytaro_app.library.DensityUtils
import com.cytaro.cytaro_app.library.PaymentCodeMapper
import kotlinx.android.synthetic.main.activity_online_to_merchant.*
import java.util.Calendar

class OnlineToMerchantActivity : BaseToolbarActivity(), OnlineToMerchantContract.View2 {

    /**
     * Must be set before onCreate runs its body, because onCreate calls it right away; reading a
     * lateinit property before assignment throws.
     */
    lateinit var mPresenter: OnlineToMerchantContract.Presenter
    /**
     * Gets a new instance each time a list is shown, because one LayoutManager can be attached to
     * only one RecyclerView; it holds whichever was created last.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Built anew on each showTransactionInfo call; its own buttons dismiss it through this field.
     */
    var checkDialog: MessageDialog? = null
    /**
     * Dialog from dismissLoading that asks for three digits; it is rebuilt on each call.
     */
    var installDialog: MessageDialog? = null
    /**
     * The one check mark currently visible in the payment tool list; each holder hides the view
     * stored here before making its own mark visible and storing it.
     */
    var checkedImage: ImageView? = null
    /**
     * Built on the first click that hits the wallet balance check and reused afterwards, because
     * of the ?: in btnCheck's listener.
     */
    var walletDialog: MessageDialog? = null
    /**
     * Tool image of the credit row whose installment button was pressed; it is hidden when another
     * row is picked and shown again once an installment count is chosen.
     */
    var previousCheckedImage: ImageView? = null

    /**
     * Last tool name and content passed to showPaymentTool; the name appears again in the
     * confirmation dialog.
     */
    private var selectedPaymentTool = ""
    private var paymentContent = ""
    /**
     * Detail last reported through showDetail; the cancel and close actions pass it back to
     * loadDetail to restore that selection.
     */
    private var selectedDetail: O2O01Detail? = null

    /**
     * One watcher shared by the four card-number fields. On any change it checks all four fields
     * in order and moves focus past each field that holds four characters, so the last full field
     * in the chain decides where focus ends up. A full fourth field sends focus to the back-number
     * field and hides the keyboard.
     */
    private val cardNumberWatcher = object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            if (editCreditCard1.text.length == 4) {
                editCreditCard1.clearFocus()
                editCreditCard2.requestFocus()
            }

            if (editCreditCard2.text.length == 4) {
                editCreditCard2.clearFocus()
                editCreditCard3.requestFocus()
            }

            if (editCreditCard3.text.length == 4) {
                editCreditCard3.clearFocus()
                editCreditCard4.requestFocus()
            }

            if (editCreditCard4.text.length == 4) {
                editCreditCard4.clearFocus()
                editCreditCardBackNo.requestFocus()

                val view: View = this@OnlineToMerchantActivity.currentFocus
                val imm = this@OnlineToMerchantActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * The stub layout is the slide-in payment tool panel; these two helpers only switch its
     * visibility, and the ?. skips them when the view lookup gives null.
     */
    private fun showStubLayout() {
        stubConstrainLayout?.visibility = View.VISIBLE
    }

    private fun hideStubLayout() {
        stubConstrainLayout?.visibility = View.GONE
    }

    /**
     * Offers sixteen expiry years starting at the current year, so a current year Y gives Y
     * through Y+15. The chosen four-digit year goes into editCreditCardEndDate1, and
     * getSelectedIds later keeps only its last two digits.
     */
    private fun showYearPicker() {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val selected = Array<CharSequence>(16) { i -> "${i + currentYear}" }

        val builder = AlertDialog.Builder(this).apply {
            setTitle("有效年")
            setItems(selected, { dialog, which ->
                editCreditCardEndDate1.text = selected[which]
            })
        }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Offers the twelve months as two-digit strings, 01 through 12, so the month always fills the
     * first two characters of the expiry built in getSelectedIds.
     */
    private fun showMonthPicker() {
        val selected = Array<CharSequence>(12) { i ->
            val month = i + 1
            // Pads single digits: i = 6 gives month 7 and the label 07.
            if (month < 10) "0$month" else "$month"
        }

        val builder = AlertDialog.Builder(this).apply {
            setTitle("有效月")
            setItems(selected, { dialog, which ->
                editCreditCardEndDate2.text = selected[which]
            })
        }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Shared by the arrow, the label and the current tool text. A tap scrolls to the top and opens
     * the panel when it is closed, and closes it when it is open.
     */
    private val arrowClickListener = View.OnClickListener {
        if (!stubConstrainLayout.isShown) {
            scrollView.fullScroll(ScrollView.FOCUS_UP)
            showStubLayout()
        } else {
            hideStubLayout()
        }
    }

    /**
     * Returns two items, the expiry first and the back code second. The expiry is the month
     * followed by the year's last two digits, so month 07 and a year ending in 31 give 0731. When
     * no month is chosen, both items are empty strings.
     */
    override fun getSelectedIds(): ArrayList<String> {
        val list = ArrayList<String>()
        var myYear = ""
        var myCode = ""

        if (editCreditCardEndDate2.text.isNotEmpty()) {
            myYear = "${editCreditCardEndDate2.text}${editCreditCardEndDate1.text.subSequence(2, 4)}"
            myCode = editCreditCardBackNo.text.toString()
        } else {
            myYear = ""
            myCode = ""
        }

        list += myYear
        list += myCode

        return list
    }

    override fun getBasePresenter(): StatefulCallbacks {
        return mPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle("付款確認")

        val intent = intent
        val bundle = intent.extras

        if (bundle != null) {
            val tradeNo = bundle.getString("TRADE_NO")
            val fromType = bundle.getInt("FROM_TYPE")

            // FROM_TYPE 0 opens the web view with MpgPaymentType.CYTARO and 1 with SPGATEWAY, both
            // for TRADE_NO; any other value opens nothing. Bundle.getInt returns 0 for a missing
            // key, so a bundle without FROM_TYPE takes the CYTARO path.
            if (fromType == 0) {
                mPresenter.openWebView(MpgPaymentType.CYTARO, tradeNo)
            } else if (fromType == 1) {
                mPresenter.openWebView(MpgPaymentType.SPGATEWAY, tradeNo)
            }
        } else {
            // With no extras, the activity can continue only when CytaroApplication.appToApp is
            // set. Otherwise it shows an error toast and closes.
            if (CytaroApplication.getAppToApp() != null) {
                mPresenter.retry()
            } else {
                showToast("錯誤")
                finish()
            }
        }

        // The view is attached only after the start-up calls above, and this line is still reached
        // after finish() in the error case.
        mPresenter.attachView(this)
    } // end onCreate

    override fun getLayoutId(): Int {
        return R.layout.activity_online_to_merchant
    }


    /**
     * Home first closes the payment tool panel when it is open; only a press with the panel closed
     * finishes the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            if (stubConstrainLayout.isShown) {
                hideStubLayout()
            } else {
                finish()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        refreshData()
    }

    /**
     * The listeners and the card watcher are set here, so they are set again on each resume rather
     * than once in onCreate.
     */
    override fun onResume() {
        super.onResume()

        imgPayToolArrow.setOnClickListener(arrowClickListener)
        txtPaymentTool.setOnClickListener(arrowClickListener)
        paymentTool.setOnClickListener(arrowClickListener)

        // The checks run in order. Wallet key "A" with isValid() false shows the balance dialog
        // and stops. Otherwise, when the custody checkbox is visible it must be ticked. With that
        // rule met, keys E and F submit the payment at once and every other key calls refresh
        // instead.
        btnCheck.setOnClickListener {
            if (!mPresenter.isValid() && mPresenter.merchantName == "A") {
                walletDialog = walletDialog ?: MessageDialog.Builder(this@OnlineToMerchantActivity)
                        .setCancelable(false)
                        .setMessage("電子錢包餘額不足")
                        .setNegativeButton("確認", View.OnClickListener {
                            walletDialog?.dismiss()
                        })
                        .build()

                walletDialog?.show()
                return@setOnClickListener
            }

            if (cbMerCustody.isChecked && cbMerCustody.isShown
                    && (mPresenter.merchantName == "E" || mPresenter.merchantName == "F")) {
                mPresenter.submitPayment("", "")
            } else if (cbMerCustody.isChecked && cbMerCustody.isShown) {
                mPresenter.refresh()
            } else if (!cbMerCustody.isChecked && cbMerCustody.isShown) {
                showMessage("請先勾選條款")
            } else if (mPresenter.merchantName == "E" || mPresenter.merchantName == "F") {
                mPresenter.submitPayment("", "")
            } else {
                mPresenter.refresh()
            }
        }

        imgNewCardBack.setOnClickListener {
            if (clNewCard.isShown) {
                resetNewCardForm()
            }
        }

        btnNewCardCheck.setOnClickListener {
            submitNewCard()
        }

        // Cancel clears the form and reloads the detail chosen earlier, if there is one, so the
        // previous selection comes back.
        btnNewCardCancel.setOnClickListener {
            resetNewCardForm()
            selectedDetail?.let {
                mPresenter.loadDetail(it)
            }
        }

        editCreditCard1.addTextChangedListener(cardNumberWatcher)
        editCreditCard2.addTextChangedListener(cardNumberWatcher)
        editCreditCard3.addTextChangedListener(cardNumberWatcher)
        editCreditCard4.addTextChangedListener(cardNumberWatcher)

        // Leaving the new-card form resets it and reopens the payment tool panel.
        imgNewCardBack.setOnClickListener {
            resetNewCardForm()
            showStubLayout()
        }

        editCreditCardEndDate2.setOnClickListener {
            showMonthPicker()
        }

        editCreditCardEndDate1.setOnClickListener {
            showYearPicker()
        }

        // Paying once only hides the card form; no presenter call is made here.
        btnNewCardPayOnce.setOnClickListener {
            with(clNewCard) {
                visibility = View.GONE
            }
        }

        // Reads the first two presenter items as the card number and bank code for the installment
        // panel, so mPresenter.items needs at least two entries at this point.
        btnNewCardPayInstall.setOnClickListener {
            with(clNewCard) {
                visibility = View.GONE
            }
            val newCard = mPresenter.items
            showCreditInstallment(newCard[0], newCard[1])
        }
    }

    /**
     * Undoes showNewCardPayment: it re-enables and clears every card field and hides the payment
     * choice row, which leaves the form ready for another card.
     */
    fun resetNewCardForm() {
        clNewCard.visibility = View.GONE

        editCreditCard1.isEnabled = true
        editCreditCard1.setText("")
        editCreditCard2.isEnabled = true
        editCreditCard2.setText("")
        editCreditCard3.isEnabled = true
        editCreditCard3.setText("")
        editCreditCard4.isEnabled = true
        editCreditCard4.setText("")
        editCreditCardBackNo.isEnabled = true
        editCreditCardBackNo.setText("")
        editCreditCardEndDate1.isEnabled = true
        editCreditCardEndDate1.text = ""
        editCreditCardEndDate2.isEnabled = true
        editCreditCardEndDate2.text = ""

        tbNewCardPayment.visibility = View.GONE
        btnNewCardPayOnce.visibility = View.GONE
        btnNewCardPayInstall.visibility = View.GONE
    }

    /**
     * Validates in a fixed order: a back code of exactly three characters, then the year, then the
     * month, then the joined card number. Only the first failing message is shown. For example,
     * fields of 4, 4, 4 and 3 digits join to 15 characters and give the full-number prompt. On
     * success it calls loadMerchant and the when yields null, so no toast appears.
     */
    fun submitNewCard() {
        val billCode = editCreditCardBackNo.text.toString()

        val errorMessage = when {
            billCode.length != 3 -> "請輸入完整背面驗證碼"
            editCreditCardEndDate1.text.toString() == "" -> "請選擇信用卡到期日"
            editCreditCardEndDate2.text.toString() == "" -> "請選擇信用卡到期日"
            else -> {
                val cardNumber = editCreditCard1.text.toString() +
                        editCreditCard2.text.toString() +
                        editCreditCard3.text.toString() +
                        editCreditCard4.text.toString()

                if (cardNumber.length == 16) {
                    mPresenter.loadMerchant(cardNumber)
                    null
                } else {
                    "請輸入完整卡號"
                }
            }
        }

        if (errorMessage != null) {
            showToast(errorMessage)
        }
    }

    /**
     * Locks the card fields so the checked card cannot be edited, then shows the pay-once and
     * installment choices.
     */
    override fun showNewCardPayment() {
        editCreditCard1.isEnabled = false
        editCreditCard2.isEnabled = false
        editCreditCard3.isEnabled = false
        editCreditCard4.isEnabled = false
        editCreditCardBackNo.isEnabled = false
        editCreditCardEndDate1.isEnabled = false
        editCreditCardEndDate2.isEnabled = false

        tbNewCardPayment.visibility = View.VISIBLE
        btnNewCardPayOnce.visibility = View.VISIBLE
        btnNewCardPayInstall.visibility = View.VISIBLE

        // Hide the keyboard.
        val view: View = this@OnlineToMerchantActivity.currentFocus
        val imm = this@OnlineToMerchantActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

        // Each choice is highlighted only when its presenter flag is set; CreditCardViewHolder
        // uses the same flags for its buttons.
        if (mPresenter.isLoading) {
            btnNewCardPayOnce?.setBackgroundResource(R.drawable.btn_orange_background_5dp)
        }

        if (mPresenter.isEnabled) {
            btnNewCardPayInstall?.setBackgroundResource(R.drawable.btn_orange_background_5dp)
        }
    }

    /**
     * Shows a dialog asking for up to three digits in a numeric field. Confirming sends the
     * entered text as the second argument of submitPayment; cancelling only dismisses the dialog.
     */
    override fun dismissLoading() {
        val ctx = this

        val editLayout = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundColor(Color.WHITE)
        }

        val margin16 = DensityUtils.dpToPx(ctx, 16f)
        val padding8 = DensityUtils.dpToPx(ctx, 8f)

        val editText = EditText(ctx).apply {
            // The width is 400 raw pixels and is not converted through DensityUtils like the
            // margins and padding.
            layoutParams = LinearLayout.LayoutParams(400, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                setMargins(margin16, margin16, margin16, margin16)
            }
            inputType = InputType.TYPE_CLASS_NUMBER
            minHeight = DensityUtils.dpToPx(ctx, 48f)
            maxLines = 1
            textSize = 18f
            filters = arrayOf(InputFilter.LengthFilter(3))
            background = ContextCompat.getDrawable(ctx, R.drawable.border_background_8dp)
            setPadding(padding8, padding8, padding8, padding8)
        }

        editLayout.addView(editText)

        installDialog = MessageDialog.Builder(this).setTitle("信用卡後三碼")
                .setCancelable(false)
                .setView(editLayout)
                .setPositiveButton("確認", View.OnClickListener {
                    mPresenter.submitPayment("", editText.text.toString())
                    installDialog?.dismiss()
                })
                .setNegativeButton("取消", View.OnClickListener {
                    installDialog?.dismiss()
                })
                .build()

        installDialog?.show()
    }

    /**
     * Opens the new-card form and closes the payment tool panel.
     */
    fun showNewCard() {
        clNewCard.visibility = View.VISIBLE
        hideStubLayout()
    }

    /**
     * Only records the detail; the cancel and close actions replay it through loadDetail.
     */
    override fun showDetail(paymentWay: O2O01Detail) {
        selectedDetail = paymentWay
    }

    /**
     * Keys E and F end on CvsResultActivity and all other keys on OnlineToMerchantResultActivity.
     * Both receive a nested Bundle under the extra "bundle", and this activity finishes, so Back
     * does not return to it.
     */
    override fun showResult(boqResult: BOQResult?, key: String, packageName: String?, returnActivity: String?) {
        val intent = Intent()
        val bundle = Bundle()

        bundle.putParcelable("boqResult", boqResult)
        bundle.putString("packageName", packageName)
        bundle.putString("returnActivity", returnActivity)
        bundle.putString("Status", "Success")
        // This payment adds no fee for the payer; the result screen adds the fee to the order amount.
        bundle.putString("tax", "0")
        intent.putExtra("bundle", bundle)

        if (key == "E" || key == "F") {
            intent.setClass(this, CvsResultActivity::class.java)
        } else {
            intent.setClass(this, OnlineToMerchantResultActivity::class.java)
        }

        startActivity(intent)
        finish()
    }

    /**
     * Closes the panel if it is open, writes the choice to both copies of the name and content
     * views, and caches them for the confirmation dialog.
     */
    override fun showPaymentTool(content: String, payment: String) {
        if (stubConstrainLayout.isShown) {
            hideStubLayout()
        }

        paymentTool.text = payment
        paymentTool2.text = payment
        paymentToolContent.text = content
        paymentToolContent2.text = content

        selectedPaymentTool = payment
        paymentContent = content
    }

    /**
     * Sends the status and message to OnlineToMerchantResultActivity in the same nested "bundle"
     * extra that showResult uses, then finishes.
     */
    override fun showPaymentResult(status: String?, message: String?, packageName: String?, returnActivity: String?) {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putString("Status", status)
        bundle.putString("Message", message)
        bundle.putString("packageName", packageName)
        bundle.putString("returnActivity", returnActivity)
        intent.putExtra("bundle", bundle)
        intent.setClass(this, OnlineToMerchantResultActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Builds the final confirmation dialog from the passed values, the cached tool name and the
     * installment label; only its confirm button submits the payment.
     */
    override fun showTransactionInfo(
            name: String,
            account: String,
            shopName: String,
            receiver: String,
            receiverAccount: String,
            time: String,
            payAmt: String) {
        val checkView = LayoutInflater.from(this).inflate(R.layout.dialog_to_merchant_check, null)
        checkView.findViewById<TextView>(R.id.buyer).text = name
        checkView.findViewById<TextView>(R.id.paymentTool).text = selectedPaymentTool
        checkView.findViewById<TextView>(R.id.bankAccount).text = account

        // The "一次付清" label adds nothing to the amount line; any other installment text is appended
        // on a second line.
        val amountInstallText1 = if (amountInstall.text == "一次付清") {
            ""
        } else {
            amountInstall.text.toString()
        }

        checkView.findViewById<TextView>(R.id.amt).text = "$payAmt \n$amountInstallText1"
        checkView.findViewById<TextView>(R.id.shop).text = shopName
        checkView.findViewById<TextView>(R.id.receiver).text = receiver
        checkView.findViewById<TextView>(R.id.account).text = receiverAccount
        checkView.findViewById<TextView>(R.id.transferTime).text = "$time 天後"

        checkDialog = MessageDialog.Builder(this).setView(checkView)
                .setTitle("再確認")
                .setCancelable(false)
                .setPositiveButton("確認", View.OnClickListener {
                    mPresenter.submitPayment("", "")
                    checkDialog?.dismiss()
                })
                .setNegativeButton("取消", View.OnClickListener {
                    checkDialog?.dismiss()
                })
                .build()

        checkDialog?.show()
    }

    override fun showTransactionDetail(
            shopName: String?,
            deadline: String?,
            itemName: String?,
            amount: String?,
            receiverName: String?,
            receiverAccount: String?,
            buyerName: String?,
            buyerAccount: String?) {
        merchantName.text = shopName
        transferTime.text = "${deadline}天後"
        item.text = itemName
        this.amount.text = amount
        receiver.text = "$receiverName\t\t\t帳戶$receiverAccount"
        buyer.text = "$buyerName\t\t\t帳戶$buyerAccount"
    }


    /**
     * Sets a new adapter on each call, so every row is rebuilt from mList.
     */
    override fun showDetailList(mList: ArrayList<O2O01Detail>) {
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        rvPaymentTool?.apply {
            layoutManager = this@OnlineToMerchantActivity.layoutManager
        }

        rvPaymentTool?.apply {
            adapter = PaymentToolAdapter(mList)
        }
    }

    /**
     * The back button builds an explicit intent for the given packageName and className, starts it
     * in a new task with toStoreApp under ToStoreApp, and then closes this screen. The dialog
     * itself is not kept in a field.
     */
    override fun showError(packageName: String?, className: String?, toStoreApp: String?, message: String) {
        MessageDialog.Builder(this).setCancelable(false)
                .setMessage(message)
                .setNegativeButton("返回", View.OnClickListener {
                    val intent = Intent()
                    intent.component = ComponentName(packageName, className)
                    val bundle = Bundle()
                    bundle.classLoader = classLoader
                    bundle.putString("ToStoreApp", toStoreApp)
                    intent.putExtra("bundle", bundle)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                    startActivity(intent)
                    finish()
                })
                .build()
                .show()
    }

    /**
     * The installment label set here is read back by showTransactionInfo.
     */
    override fun showAmount(install: String) {
        amountInstall.text = install
    }

    /**
     * Making the custody checkbox visible turns on the ticked-checkbox rule in btnCheck's
     * listener.
     */
    override fun showStatus(txt: String) {
        cbMerCustody.text = txt
        cbMerCustody.visibility = View.VISIBLE
    }

    /**
     * Shows the message and closes the screen straight away.
     */
    override fun showMerchantName(message: String) {
        showMessage(message)
        finish()
    }

    /**
     * Opens the installment panel for one card, and its listeners are set again on each call.
     * Close hides the panel, restores the saved detail, hides the new-card form and reopens the
     * tool panel. The count list comes from mPresenter.getMerchantItems for the given card number.
     */
    private fun showCreditInstallment(creditNumber: String, bankCode: String) {
        clCreditInstallment.visibility = View.VISIBLE
        tvToolbarTitle.text = "選擇分期"

        tvNextToCreditInstallment.setOnClickListener {
            openCreditInfo()
        }

        btnCloseCreditInstall.setOnClickListener {
            if (clCreditInstallment.isShown) {
                clCreditInstallment.visibility = View.GONE

                selectedDetail?.let {
                    mPresenter.loadDetail(it)
                }
            }

            if (clNewCard.isShown) {
                clNewCard.visibility = View.GONE
            }

            showStubLayout()
        }

        // Shows the first value, then tabs, then the second value after three asterisks.
        tvCreditInstallmentName.text = "${creditNumber}\t\t\t ***${bankCode}"

        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        rvCreditInstallment?.apply {
            layoutManager = this@OnlineToMerchantActivity.layoutManager
        }

        rvCreditInstallment?.apply {
            val merchantItems = mPresenter.getMerchantItems(creditNumber)
            adapter = InstallmentAdapter(merchantItems)
        }
    }


    /**
     * Starts the credit info screen with the presenter's merchant but does not finish, so Back
     * returns here.
     */
    fun openCreditInfo() {
        val intent = Intent()
        val bundle = Bundle()

        bundle.putParcelable("boqMerchant", mPresenter.getMerchant())
        intent.putExtra("bundle", bundle)
        intent.setClass(this, OnlineToMerchantCreditInfoActivity::class.java)
        startActivity(intent)
    }

    /**
     * Maps each O2O01Detail key to a row type. It keeps the one expanded credit row in
     * detailLayout and detailContainer, so choosing or expanding another row collapses that one
     * first.
     */
    inner class PaymentToolAdapter(private val items: ArrayList<O2O01Detail>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var detailLayout: LinearLayout? = null
        var detailContainer: ConstraintLayout? = null

        /**
         * NEWCARD gives 5, A gives 3, B, C and G give 2, LINE gives 4 and any other key gives 1;
         * onCreateViewHolder must switch on the same numbers.
         */
        override fun getItemViewType(position: Int): Int {
            val item = items[position]

            return when (item.key) {
                "NEWCARD" -> 5
                "A" -> 3
                "B", "C", "G" -> 2
                "LINE" -> 4
                else -> 1
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Type 1 reuses the wallet layout but binds through PaymentViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            val view: View
            when (viewType) {
                2 -> {
                    view = LayoutInflater.from(parent.context).inflate(R.layout.item_online_to_merchant_credit, parent, false)
                    return CreditCardViewHolder(view)
                }

                3 -> {
                    view = LayoutInflater.from(parent.context).inflate(R.layout.view_stub_payment_type_wallet, parent, false)
                    return WalletViewHolder(view)
                }

                4 -> {
                    view = LayoutInflater.from(parent.context).inflate(R.layout.view_separate_line, parent, false)
                    return SeparatorViewHolder(view)
                }

                5 -> {
                    view = LayoutInflater.from(parent.context).inflate(R.layout.item_add_new_card, parent, false)
                    return NewCardViewHolder(view)
                }

                else -> {
                    view = LayoutInflater.from(parent.context).inflate(R.layout.view_stub_payment_type_wallet, parent, false)
                    return PaymentViewHolder(view)
                }
            }
        }

        /**
         * The cast holds because every holder made in onCreateViewHolder extends
         * BasePaymentViewHolder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]

            (holder as BasePaymentViewHolder).bind(item)
        }

        inner class PaymentViewHolder(itemView: View) : BasePaymentViewHolder(itemView) {

            // payment item view
            private val typeView: TextView = itemView.findViewById(R.id.paymentType)
            private val amountView: TextView = itemView.findViewById(R.id.amt)
            private val checkImage: ImageView = itemView.findViewById(R.id.imgCheck)

            override fun bind(paymentWay: O2O01Detail) {
                // When the mapper returns an empty name, the row falls back to
                // paymentWay.paymentWay.
                val paymentToolName: String = PaymentCodeMapper.getPaymentName(paymentWay.key)
                if (paymentToolName == "") typeView.text = paymentWay.paymentWay else typeView.text = paymentToolName

                when (paymentWay.key) {
                    "A" -> {
                        val balance = paymentWay.balance
                        amountView.text = String.format("餘額：NT$%s", AmountFormatter.formatAmount(balance))
                    }

                    "B", "C" -> amountView.text = paymentWay.name + "\t   **** " + paymentWay.value

                    "D" -> amountView.text = paymentWay.name + "\t*****" + paymentWay.value

                    "E" -> amountView.text = paymentWay.name

                    "F" -> amountView.text = ""
                }

                // A click hides the installment mark, collapses an expanded credit row and moves
                // the single check mark to this row. It then reports the row's shown text through
                // showPaymentTool before calling loadDetail.
                itemView.setOnClickListener {
                    previousCheckedImage?.visibility = View.INVISIBLE

                    if (detailLayout != null && detailLayout!!.isShown) {
                        detailLayout?.visibility = View.GONE
                        detailContainer?.setBackgroundColor(resources.getColor(R.color.md_white_1000))
                    }

                    if (checkedImage == null) {
                        checkImage.visibility = View.VISIBLE
                        checkedImage = checkImage
                    } else {
                        checkedImage!!.visibility = View.INVISIBLE
                        checkedImage = checkImage
                        checkImage.visibility = View.VISIBLE
                    }

                    showPaymentTool(amountView.text.toString(), typeView.text.toString())
                    mPresenter.loadDetail(paymentWay)
                }
            }
        }

        inner class WalletViewHolder(itemView: View) : BasePaymentViewHolder(itemView) {

            private val amountView: TextView? = itemView.findViewById(R.id.amt)
            private val checkImage: ImageView? = itemView.findViewById(R.id.imgCheck)
            private val typeView: TextView? = itemView.findViewById(R.id.paymentType)

            fun getCheckImageView(): ImageView? {
                return checkImage
            }

            /**
             * Binding marks the wallet row as checked and stores its image in checkedImage; the
             * balance text comes from mPresenter.getTitle rather than from the detail.
             */
            override fun bind(paymentway: O2O01Detail) {
                amountView?.text = String.format("餘額：NT$%s", AmountFormatter.formatAmountText(mPresenter.getTitle()))
                checkedImage = checkImage
                checkImage?.visibility = View.VISIBLE

                // Follows the same single-mark steps as PaymentViewHolder, but loadDetail runs
                // before the marks move and showPaymentTool is not called.
                itemView.setOnClickListener {
                    if (detailLayout != null && detailLayout!!.isShown) {
                        detailLayout?.visibility = View.GONE
                        detailContainer?.setBackgroundColor(resources.getColor(R.color.md_white_1000))
                    }

                    mPresenter.loadDetail(paymentway)

                    previousCheckedImage?.visibility = View.INVISIBLE

                    if (checkedImage == null) {
                        getCheckImageView()?.visibility = View.VISIBLE
                        checkedImage = getCheckImageView()
                    } else {
                        checkedImage!!.visibility = View.INVISIBLE
                        checkedImage = getCheckImageView()
                        getCheckImageView()?.visibility = View.VISIBLE
                    }
                }
            }
        }

        /**
         * A credit card row with a hidden action panel of pay-once, installment and bonus buttons.
         * Each button is orange and clickable only when its presenter flag is set; otherwise it
         * keeps its layout look and gets no listener here.
         */
        inner class CreditCardViewHolder(itemView: View) : BasePaymentViewHolder(itemView) {

            private val paymentToolView: TextView? = itemView.findViewById(R.id.tv_payment_tool)
            private val contentView: TextView? = itemView.findViewById(R.id.tv_content)
            private val toolImage: ImageView? = itemView.findViewById(R.id.img_payment_tool)

            private var creditLayout: ConstraintLayout? = itemView.findViewById(R.id.clCredit)
            private var actionLayout: LinearLayout? = itemView.findViewById(R.id.llCreditAction)
            private var payOnceButton: TextView? = itemView.findViewById(R.id.btnPayOnce)
            private var payInstallButton: TextView? = itemView.findViewById(R.id.btnPayInstallment)
            private var payBonusButton: TextView? = itemView.findViewById(R.id.btnPayBonus)

            fun getToolImage(): ImageView? {
                return toolImage
            }

            /**
             * Keeps one visible mark: hides the mark stored in checkedImage, if any, then shows
             * this row's image and stores it.
             */
            fun updateImageSelection() {
                if (checkedImage == null) {
                    toolImage?.visibility = View.VISIBLE
                    checkedImage = toolImage
                } else {
                    checkedImage!!.visibility = View.INVISIBLE
                    checkedImage = toolImage
                    toolImage?.visibility = View.VISIBLE
                }
            }

            override fun bind(paymentWay: O2O01Detail) {
                paymentToolView?.text = "信用卡"
                contentView?.text = paymentWay.enName + "\t   *** " + paymentWay.value

                //payOnce
                if (mPresenter.isLoading) {
                    payOnceButton?.setBackgroundResource(R.drawable.btn_orange_background_5dp)
                    payOnceButton?.setOnClickListener {
                        mPresenter.loadDetail(paymentWay)
                        updateImageSelection()
                    }
                }

                //installment
                if (mPresenter.isEnabled) {
                    payInstallButton?.setBackgroundResource(R.drawable.btn_orange_background_5dp)
                    // The installment button opens the panel for this card and saves the detail
                    // rather than loading it. It also keeps this row's image in
                    // previousCheckedImage so InstallmentViewHolder can show it after a count is
                    // picked.
                    payInstallButton?.setOnClickListener {
                        hideStubLayout()

                        showCreditInstallment(paymentWay.enName, paymentWay.value)
                        mPresenter.saveDetail(paymentWay)
                        previousCheckedImage = getToolImage()
                    }
                }

                //pay bonus
                if (mPresenter.isRefreshing) {
                    payBonusButton?.setBackgroundResource(R.drawable.btn_orange_background_5dp)
                    payBonusButton?.setOnClickListener {
                        mPresenter.loadDetail(paymentWay)
                        updateImageSelection()
                    }
                }

                // Tapping the row collapses the row recorded as expanded and records this one
                // instead. It then switches this row's action panel, grey when open and white when
                // closed.
                itemView.setOnClickListener {
                    previousCheckedImage?.visibility = View.INVISIBLE

                    if (detailLayout != null) {
                        if (detailLayout?.isShown!!) {
                            detailLayout?.visibility = View.GONE
                        }
                        detailContainer?.setBackgroundColor(resources.getColor(R.color.md_white_1000))
                    }

                    detailLayout = actionLayout
                    detailContainer = creditLayout

                    if (actionLayout?.isShown!!) {
                        actionLayout?.visibility = View.GONE
                        creditLayout?.setBackgroundColor(resources.getColor(R.color.md_white_1000))
                    } else {
                        actionLayout?.visibility = View.VISIBLE
                        creditLayout?.setBackgroundColor(resources.getColor(R.color.md_grey_400))
                    }
                }
            }
        }


        /**
         * Separator rows have nothing to bind.
         */
        inner class SeparatorViewHolder(itemView: View) : BasePaymentViewHolder(itemView) {
            override fun bind(paymentway: O2O01Detail) {

            }
        }

        /**
         * Opens the new-card form after clearing the installment mark and collapsing any expanded
         * credit row; no presenter call is made.
         */
        inner class NewCardViewHolder(itemView: View) : BasePaymentViewHolder(itemView) {
            override fun bind(paymentway: O2O01Detail) {
                itemView.setOnClickListener {
                    previousCheckedImage?.visibility = View.INVISIBLE

                    if (detailLayout != null && detailLayout!!.isShown) {
                        detailLayout?.visibility = View.GONE
                        detailContainer?.setBackgroundColor(resources.getColor(R.color.md_white_1000))
                    }

                    showNewCard()
                }
            }
        }

        abstract inner class BasePaymentViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
            abstract fun bind(paymentWay: O2O01Detail)
        }
    }


    /**
     * Lists the installment counts, as strings, for the card chosen in showCreditInstallment.
     */
    inner class InstallmentAdapter(private val installments: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return installments.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return InstallmentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_installment_amt, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = installments[position]
            (holder as InstallmentViewHolder).bind(item)
        }

        inner class InstallmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private val installmentView: TextView = itemView.findViewById(R.id.tvInstallment)
            private val amountView: TextView = itemView.findViewById(R.id.tvInstallmentAmt)

            fun bind(installment: String) {
                installmentView.text = "${installment}期"

                // Only the counts 3, 6, 12, 18, 24 and 30 get a per-period amount from
                // mPresenter.resolveText; other counts leave the amount view as it is.
                when (installment) {
                    "3", "6", "12", "18", "24", "30" -> amountView.text = "1期/$" + mPresenter.resolveText(installment)
                }

                // Choosing a count passes it to setMerchantId and closes the panel. It then shows
                // the mark saved in previousCheckedImage and hides the one in checkedImage, so the
                // card row that opened the panel appears selected.
                itemView.setOnClickListener {
                    mPresenter.setMerchantId(installment)
                    clCreditInstallment.visibility = View.GONE
                    if (previousCheckedImage != null) {
                        previousCheckedImage?.visibility = View.VISIBLE
                    }
                    if (checkedImage != null) {
                        checkedImage?.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }
}
