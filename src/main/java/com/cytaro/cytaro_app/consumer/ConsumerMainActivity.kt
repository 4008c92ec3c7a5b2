/*
 * Drives the consumer payment screen as the view side of ConsumerContract. The presenter pushes QR
 * code and barcode bitmaps, the chosen payment tool, and the list of available payment tools
 * through the show* methods. onResume sets the click handlers and attaches the presenter; onPause
 * clears both again, so the presenter only receives the view while the screen is in the
 * foreground. Tapping a code opens an enlarged overlay and sets the screen to full brightness.
 * Tapping the overlay hides it and puts back the brightness that was saved. Adding a card opens
 * VerifyCreditCard2Activity, and its result is passed back to the presenter to request a new
 * barcode.
 */
package com.cytaro.cytaro_app.consumer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytaro.module.data.O2O01Detail
import com.cytaro.cytaro_app.BaseActivity3
import com.cytaro.cytaro_app.R
import com.cytaro.cytaro_app.StatefulCallbacks
import com.cytaro.cytaro_app.event.Events
import com.cytaro.cytaro_app.library.ScreenMetrics
import com.cytaro.cytaro_app.login.credit_card.VerifyCreditCard2Activity
import com.cytaro.cytaro_app.widget.PaymentToolsSelector
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConsumerMainActivity : BaseActivity3(), ConsumerContract.View {
    private var paymentToolsSelector: PaymentToolsSelector? = null

    lateinit var mPresenter: ConsumerContract.Presenter

    /**
     * Maps each view id to its view so that repeated lookups in the show* methods and lifecycle
     * callbacks skip findViewById.
     */
    private val viewCache = HashMap<Int, View>()

    private var layoutManager: LinearLayoutManager? = null

    /**
     * Holds the brightness saved by brightenScreen. It stays 0.5f if restoreBrightness runs before
     * any brighten.
     */
    private var brightness: Float = 0.5f

    /**
     * The first lookup for an id searches the view tree and stores the result; later calls return
     * the stored view. A lookup that found nothing gives a null entry, so the next call searches
     * again.
     */
    override fun findCachedView(viewId: Int): View? {
        var view: View? = viewCache[viewId]
        if (view == null) {
            view = findViewById(viewId)
            viewCache[viewId] = view
        }
        return view
    }

    override fun showError(text: String) {
        val tvContent = findCachedView(R.id.tv_content) as TextView
        tvContent.text = text
        val tvContentBig = findCachedView(R.id.tv_content_big) as TextView
        tvContentBig.text = text
    }

    override fun getBasePresenter(): StatefulCallbacks = mPresenter

    override fun showQrCode(bitmap: Bitmap) {
        val imgQrcode = findCachedView(R.id.img_qrcode) as ImageView
        imgQrcode.setImageBitmap(bitmap)

        val imgQrcodeBig = findCachedView(R.id.img_qrcode_big) as ImageView
        imgQrcodeBig.setImageBitmap(bitmap)
    }

    /**
     * Keys "A" to "D" each pick a logo drawable. Any other key leaves the current logo as it is,
     * but the tool name and content text are still updated.
     */
    override fun showResult(key: String, paymentText: String, content: String) {
        val view = findViewById(R.id.img_logo) as ImageView?
        if (view != null) {
            when (key) {
                "A" -> view.setImageResource(R.drawable.ic_payment_eaccount)
                "B" -> view.setImageResource(R.drawable.ic_payment_credit_card)
                "C" -> view.setImageResource(R.drawable.ic_payment_credit_card_inst)
                "D" -> view.setImageResource(R.drawable.ic_payment_account_link)
            }
        }
        val tvPaymentTool = findCachedView(R.id.tv_payment_tool) as TextView
        tvPaymentTool.text = paymentText

        val tvPaymentContent = findCachedView(R.id.tv_payment_content) as TextView
        tvPaymentContent.text = content
    }

    /**
     * Items are listed in the order of the labels, so a click on "3期" sends position 0 to
     * loadDetailPage and a click on "30期" sends position 5.
     */
    override fun showDetail(payment: O2O01Detail) {
        val listView = ListView(this)
        listView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        listView.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                mPresenter.loadDetailPage(payment, position)
            }
        val arrayAdapter: ArrayAdapter<String> = ArrayAdapter(this,
            android.R.layout.simple_list_item_1, arrayOf("3期", "6期", "12期", "18期", "24期", "30期"))
        listView.adapter = arrayAdapter
    }

    /**
     * Sorts the payment tools by key: "B" goes to the credit list, "D" goes to the account-link
     * list, and "A" supplies the balance. The last "A" seen wins, and the balance stays -1 if
     * there is none. For example, keys [A(balance 300), B, B, D] give 2 credits, 1 account link
     * and a balance of 300.
     */
    override fun showDetails(payments: Array<O2O01Detail>, isReset: Boolean) {
        val credits: MutableList<O2O01Detail> = ArrayList()
        val eacccounts: MutableList<O2O01Detail> = ArrayList()
        var balance = -1

        payments.forEach {
            if(it.key == "B"){
                credits.add(it)
            }

            if(it.key == "D"){
                eacccounts.add(it)
            }

            if(it.key == "A"){
                balance = it.balance
            }
        }

        // Builds a new selector on every call and replaces the old one, so the next tap on the
        // payment tool button shows the latest list.
        paymentToolsSelector = PaymentToolsSelector.PaymentToolsSelectorBuilder()
            .withCreditArray(credits.toTypedArray())
            .withAddCardListener {
            // Payment type "O" is passed to the verification screen. Its result comes back in
            // onActivityResult under VerifyCreditCard2Activity.REQUEST_CODE.
            val intent = Intent(this, VerifyCreditCard2Activity::class.java)
            val bundle = Bundle()
            bundle.putString(VerifyCreditCard2Activity.PAYMENT_TYPE_KEY, "O")
            intent.putExtras(bundle)
            startActivityForResult(intent, VerifyCreditCard2Activity.REQUEST_CODE)
        }
            .withAccountLinkArray(eacccounts.toTypedArray())
            .withBalance(balance)
            .withDetailListener { it -> mPresenter.loadDetail(it) }
        .build()

        // Reopens the selector by simulating a tap. Between onPause and onResume the button has no
        // listener, so this click then does nothing.
        if (isReset) {
            val btnPaymentTool = findCachedView(R.id.btn_payment_tool) as LinearLayout
            btnPaymentTool.performClick()
        }
    }

    override fun showBarcode(bitmap: Bitmap) {
        val imgBarcode = findCachedView(R.id.img_barcode) as ImageView
        imgBarcode.setImageBitmap(bitmap)

        val imgBarcodeBig = findCachedView(R.id.img_barcode_big) as ImageView
        imgBarcodeBig.setImageBitmap(bitmap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_consumer_main_new)
        val toolbar = findCachedView(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // onActivityResult runs before onResume, while the presenter is still detached from
        // onPause. That is why the view is attached again before the barcode is requested with the
        // returned pay token.
        if (requestCode == VerifyCreditCard2Activity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                mPresenter.attachView(this)
                val payToken = data.getStringExtra(VerifyCreditCard2Activity.RESPONSE_TAG)
                mPresenter.loadBarcode(payToken)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Undoes what onResume set up. The click handlers are removed and the presenter is detached
     * before the activity pauses.
     */
    override fun onPause() {
        val imgBarcode = findCachedView(R.id.img_barcode) as ImageView
        imgBarcode.setOnClickListener(null)

        val imgQrcode = findCachedView(R.id.img_qrcode) as ImageView
        imgQrcode.setOnClickListener(null)

        val layoutQrcodeBig = findCachedView(R.id.layout_qrcode_big) as FrameLayout
        layoutQrcodeBig.setOnClickListener(null)

        val layoutBarcodeBig = findCachedView(R.id.layout_barcode_big) as FrameLayout
        layoutBarcodeBig.setOnClickListener(null)

        val btnPaymentTool = findCachedView(R.id.btn_payment_tool) as LinearLayout
        btnPaymentTool.setOnClickListener(null)

        mPresenter.detachView()
        super.onPause()
    }

    /**
     * Attaches the presenter again on the main thread whenever an Events object is delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshBalanceEvent(event: Events) {
        mPresenter.attachView(this)
    }

    /**
     * Sets all click handlers each time the activity resumes, then attaches the presenter last so
     * the view is fully wired when it receives the view.
     */
    override fun onResume() {
        super.onResume()

        val imgBarcode = findCachedView(R.id.img_barcode) as ImageView
        imgBarcode.setOnClickListener {
            brightenScreen()
            // Turns the enlarged barcode from -90 degrees to upright around its centre over 300
            // ms.
            val rotate = RotateAnimation(-90f, 0f, Animation.RELATIVE_TO_SELF,0.5f,
                Animation.RELATIVE_TO_SELF,0.5f)
            rotate.duration = 300
            val barcodeLayout = findCachedView(R.id.layout_barcode_big) as FrameLayout
            barcodeLayout.visibility = View.VISIBLE
            val barcodeContainer = findCachedView(R.id.layout_barcode_big_parent) as LinearLayout
            barcodeContainer.startAnimation(rotate)
        }

        val imgQrcode = findCachedView(R.id.img_qrcode) as ImageView
        imgQrcode.setOnClickListener {
            brightenScreen()
            // Grows the enlarged QR code from half size to full size around its centre. The set's
            // 300 ms duration applies to this scaling.
            val scale = ScaleAnimation(0.5f, 1.0f,0.5f, 1.0f, Animation.RELATIVE_TO_SELF,0.5f,
                Animation.RELATIVE_TO_SELF,0.5f)
            val translate = TranslateAnimation(
                (ScreenMetrics.getScreenSize(this).width / 4).toFloat(), 0f,
                -100f, 0f)
            val set = AnimationSet(false)
            set.addAnimation(scale)
            set.duration = 300
            val qrcodeLayout = findCachedView(R.id.layout_qrcode_big) as FrameLayout
            qrcodeLayout.visibility = View.VISIBLE
            val qrcodeImgView = findCachedView(R.id.img_qrcode_big) as ImageView
            qrcodeImgView.startAnimation(set)
        }

        val layoutQrcodeBig = findCachedView(R.id.layout_qrcode_big) as FrameLayout
        // A tap anywhere on the enlarged overlay hides it and puts back the brightness saved when
        // it was opened.
        layoutQrcodeBig.setOnClickListener {
            restoreBrightness()
            val qrcodeLayout = findCachedView(R.id.layout_qrcode_big) as FrameLayout
            qrcodeLayout.visibility = View.GONE
        }

        val layoutBarcodeBig = findCachedView(R.id.layout_barcode_big) as FrameLayout
        layoutBarcodeBig.setOnClickListener {
            restoreBrightness()
            val barcodeLayout = findCachedView(R.id.layout_barcode_big) as FrameLayout
            barcodeLayout.visibility = View.GONE
        }

        val btnPaymentTool = findCachedView(R.id.btn_payment_tool) as LinearLayout
        btnPaymentTool.setOnClickListener {
            layoutManager?.scrollToPosition(0)
            // Shows the selector only when no fragment with the tag "DIIAOGPP" exists, so repeated
            // taps do not stack dialogs. Nothing is shown before showDetails has built a selector.
            if (supportFragmentManager.findFragmentByTag("DIIAOGPP") == null) {
                paymentToolsSelector?.show(supportFragmentManager, "DIIAOGPP")
            }
        }
        mPresenter.attachView(this)
    }

    /**
     * Saves the current window brightness and then forces full brightness. The saved value is what
     * restoreBrightness puts back.
     */
    fun brightenScreen(){
        val window = window
        brightness = window.attributes.screenBrightness
        window.attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
        // The attributes object is changed in place, but the window only applies it when it is
        // assigned back.
        window.attributes = window.attributes
    }

    /**
     * Applies the brightness saved by the last brightenScreen call, using the same assign-back
     * step.
     */
    fun restoreBrightness(){
        val window = window
        window.attributes.screenBrightness = brightness
        window.attributes = window.attributes
    }
}
