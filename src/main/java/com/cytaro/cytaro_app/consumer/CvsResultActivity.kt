/*
 * Shows the result of a payment order and can hand a result back to another app. onCreate reads a
 * BOQResult and two strings from the "bundle" extra and fills the text views. It then reveals one
 * of two groups of views, chosen by the payment type. The snapshot button saves the root view as
 * an image, asking for storage permission first if needed; onRequestPermissionsResult finishes
 * that request. If a package name was passed in, onStop launches the named activity in that
 * package and sends it a JSON payload.
 */
package com.cytaro.cytaro_app.consumer

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import com.cytaro.module.objects.BOQResult
import com.cytaro.cytaro_app.BaseActivity
import com.cytaro.cytaro_app.R
import com.cytaro.cytaro_app.StatefulCallbacks

import com.cytaro.cytaro_app.library.NotificationHelper
import com.cytaro.cytaro_app.library.PaymentCodeMapper
import com.cytaro.cytaro_app.library.ViewCapturer
import org.json.JSONObject

class CvsResultActivity : BaseActivity() {

    /**
     * Filled only from the incoming bundle; every read below uses safe calls, so a missing result
     * or field never throws there.
     */
    private var result : BOQResult?=null
    /**
     * An empty value means no caller app is waiting; onStop checks this before calling
     * returnToStoreApp.
     */
    private var packageName = ""
    private var returnActivity = ""

    /**
     * The same value is passed to requestPermissions and checked in onRequestPermissionsResult, so
     * the two must stay equal.
     */
    private val requestCode = 18

    override fun getBasePresenter(): StatefulCallbacks? {
        return null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_online_to_merchant_con_result)

        setupHideKeyboard(findViewById<View>(R.id.rootView), this)
        setTransparentStatusBar(true)

        // The caller must put the BOQResult under "boqResult" and the return target under
        // "packageName" and "returnActivity" inside this nested bundle.
        val bundle:Bundle? = intent.getBundleExtra("bundle")
        if(bundle != null) {
            result = bundle.getParcelable("boqResult") as BOQResult
            packageName = bundle.getString("packageName")
            returnActivity = bundle.getString("returnActivity")

        }
        else{
            finish()
        }
        findViewById<ImageView>(R.id.btn_back).setOnClickListener {
            finish()
        }

        val tvPayment = findViewById<TextView>(R.id.tvPayment)
        // The raw payment type name goes through PaymentCodeMapper to get the text shown to the
        // user.
        tvPayment.text = PaymentCodeMapper.getPaymentTypeText(result?.tradePayRlt?.paymentTypeName)


        val tvMerchantName = findViewById<TextView>(R.id.tvMerchantName)
        tvMerchantName.text = result?.merchantInfo?.merName+"\t\t"+result?.merchantInfo?.memAccCode

        val tvItemName = findViewById<TextView>(R.id.tvItemName)
        tvItemName.text = result?.tradeInfo?.orderDesc

        val tvAmt = findViewById<TextView>(R.id.tvAmt)
        tvAmt.text = result?.tradeInfo?.orderAmt

        // Exact string match; this branch sets the bank fields and makes those labels and values
        // visible.
        if("VACC" == result?.tradePayRlt?.paymentType){
            val tvBankCode = findViewById<TextView>(R.id.tvBankCode)
            tvBankCode.text = result?.tradePayRlt?.vaccBankCodeName+"\t\t"+result?.tradePayRlt?.vaccBankNo

            val tvBankCodePay = findViewById<TextView>(R.id.tvBankCodePay)
            tvBankCodePay.text = result?.tradePayRlt?.vaccNo

            val txtBankCodePay = findViewById<TextView>(R.id.txtBankCodePay)
            txtBankCodePay.visibility = View.VISIBLE

            val tvBankCodePayS = findViewById<TextView>(R.id.tvBankCodePay)
            tvBankCodePayS.visibility = View.VISIBLE

            val txtBankCode = findViewById<TextView>(R.id.txtBankCode)
            txtBankCode.visibility = View.VISIBLE

            val tvBankCodeS = findViewById<TextView>(R.id.tvBankCode)
            tvBankCodeS.visibility = View.VISIBLE

            val tvPayDate = findViewById<TextView>(R.id.tvPayDate)
            // A fixed end-of-day time is appended, so the text is expireDate, a tab, then
            // 23:59:59.
            tvPayDate.text = result?.tradeInfo?.expireDate+"\t23:59:59"

        }
        // A separate check rather than an else, so a payment type matching neither string shows
        // neither group.
        if("CVS" == result?.tradePayRlt?.paymentType){
            val tvConStorePay = findViewById<TextView>(R.id.tvConStorePay)
            tvConStorePay.text = result?.tradePayRlt?.cvsNo


            val txtConStore = findViewById<TextView>(R.id.txtConStore)
            txtConStore.visibility = View.VISIBLE

            val tvConStoreS = findViewById<TextView>(R.id.tvConStore)
            tvConStoreS.visibility = View.VISIBLE

            val txtConStorePay = findViewById<TextView>(R.id.txtConStorePay)
            txtConStorePay.visibility = View.VISIBLE

            val tvConStorePayS = findViewById<TextView>(R.id.tvConStorePay)
            tvConStorePayS.visibility = View.VISIBLE


            val tvPayDate = findViewById<TextView>(R.id.tvPayDate)
            // Unlike the bank branch, the time here comes from the result's expireTime.
            tvPayDate.text = result?.tradeInfo?.expireDate + "\t"+result?.tradeInfo?.expireTime

        }

        findViewById<Button>(R.id.btnSnapshot).setOnClickListener {
            // Runtime permission checks apply only from API 23; on older versions the capture runs
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)
            } else {
                // 已有权限，直接保存图片
                val layout = findViewById<ConstraintLayout>(R.id.rootView)
                // layout.rootView is the topmost view of the window, so the capture covers more
                // than the ConstraintLayout itself.
                val bitmap = ViewCapturer.getInstance().saveViewAsImage(this, layout.rootView)

                NotificationHelper.showFileNotification(this, "儲存成功", "", bitmap)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The not-null assertion throws if the framework passes a null item.
        when (item!!.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only this screen's request code is handled; an empty grantResults array, as when the request
     * is cancelled, does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == this.requestCode) {
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 權限已授予，再次嘗試保存圖片
                    val layout = findViewById<ConstraintLayout>(R.id.rootView)
                    val bitmap = ViewCapturer.getInstance().saveViewAsImage(this, layout.rootView)
                    NotificationHelper.showFileNotification(this, "儲存成功", "", bitmap)
                } else {
                    // 權限被拒絕，處理相應的情況
                    showCenteredToast("需要授權才能拍照留存")
                }
            }
        }
    }

    /**
     * This runs every time the activity leaves the foreground, so the caller app is launched again
     * on each stop while packageName is set.
     */
    override fun onStop() {
        super.onStop()
        if (packageName.isNotEmpty()) {
            returnToStoreApp()
        }
    }


    /**
     * Builds {"ToStoreApp":{"Status","MerchantID","TradeInfo","TradeSha"}} from the result and
     * starts the caller's activity with it as a string.
     */
    fun returnToStoreApp() {
        val intent = Intent()
        val returnJSON = JSONObject()
        val toStoreApp = JSONObject()

        // With org.json, putting a null value removes the key, so missing result fields are left
        // out of the payload.
        toStoreApp.put("Status", result?.toStoreApp?.status)
        toStoreApp.put("MerchantID", result?.merchantInfo?.merId)
        toStoreApp.put("TradeInfo", result?.toStoreApp?.tradeInfo)
        toStoreApp.put("TradeSha", result?.toStoreApp?.tradeSha)
        returnJSON.put("ToStoreApp", toStoreApp)

        // An explicit component made from the two passed-in strings, so only that activity in that
        // package is targeted.
        intent.component = ComponentName(packageName, returnActivity)
        val bundle = Bundle()
        bundle.classLoader = classLoader
        bundle.putString("ToStoreApp", returnJSON.toString())
        intent.putExtra("bundle", bundle)
        // NEW_TASK starts the target in its own task rather than on top of this activity's stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

}
