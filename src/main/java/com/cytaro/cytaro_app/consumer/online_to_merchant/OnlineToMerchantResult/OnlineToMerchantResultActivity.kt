/*
 * Shows the result of an online-to-merchant payment and then hands that result back to the app
 * that started it. It reads the status, return target and payment data from the "bundle" extra.
 * With no form URL, it fills the success or failure stub straight from that data. Otherwise it
 * POSTs the form to a WebView and waits for a page whose URL carries Status=SUCCESS or
 * Status=FAIL, then pulls that page's HTML through ResultBridge to fill the same stubs. The bridge
 * writes status, tax, tradeInfo and tradeSha, and returnToStoreApp reads them when onStop fires.
 */
package com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantResult

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewStub
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.cytaro.module.objects.BOQResult
import com.cytaro.module.util.Logger
import com.cytaro.cytaro_app.BaseToolbarActivity
import com.cytaro.cytaro_app.R
import com.cytaro.cytaro_app.StatefulCallbacks

import com.cytaro.cytaro_app.library.AmountFormatter
import com.cytaro.cytaro_app.library.PaymentCodeMapper
import org.json.JSONObject
import org.json.JSONTokener
import org.jsoup.Jsoup
import java.net.URLEncoder

/**
 * Result screen for both the local flow (bundle data only) and the web flow (scraped page); both
 * write into the same shared fields.
 */
class OnlineToMerchantResultActivity : BaseToolbarActivity(),OnlineToMerchantResultContract.View2 {
    /**
     * Must be assigned before onResume and getBasePresenter run, since both read it and a lateinit
     * read before assignment throws.
     */
    lateinit var mPresenter: OnlineToMerchantResultContract.Presenter
    /**
     * Inflated stub roots are cached because a ViewStub can inflate only once; each later fill
     * reuses the cached root.
     */
    private var successView:View? = null
    private var failView:View? = null
    private var boqResult:BOQResult? = null
    /**
     * Filled only from the result page's meta tags in the web flow and otherwise sent back empty.
     */
    private var tradeInfo:String =""
    private var tradeSha:String =""
    /**
     * Set to "Success" from the bundle or to "Success"/"Fail" by the bridge; it picks the view and
     * is returned as Status.
     */
    var status:String =""
    private var failReason:String =""
    /**
     * When empty, onStop skips returning to the caller and only finishes.
     */
    private var packageName:String =""
    /**
     * Amount text; "" or "0" hides the tax and order-amount rows. The web flow may overwrite it
     * with scraped text.
     */
    var tax:String = ""
    private var returnActivity:String =""

    override fun getBasePresenter(): StatefulCallbacks? {
        return mPresenter as StatefulCallbacks
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //set status bar transparent
        setTransparentStatusBar(true)
        val bundle = intent.getBundleExtra("bundle")
        if(bundle != null){
            // The bundle carries different keys per outcome: the success case has tax and
            // boqResult, the failure case has Message instead.
            status = bundle.getString("Status")
            if(status == "Success"){
                packageName = bundle.getString("packageName")
                returnActivity = bundle.getString("returnActivity")
                tax = bundle.getString("tax")
                boqResult = bundle.getParcelable<Parcelable>("boqResult") as BOQResult
            }else{
                failReason = bundle.getString("Message")
                packageName = bundle.getString("packageName")
                returnActivity = bundle.getString("returnActivity")
            }
        }
        else{
            // finish() only schedules closing, so the code below still runs with boqResult null
            // and status "", which leads to the fail view.
            finish()
        }

        val formUrl = boqResult?.formUrl

        // Branches: no form URL with "Success" shows bundle data, no form URL otherwise shows
        // Message, and a form URL starts the web flow.
        if(formUrl.isNullOrEmpty() && status == "Success"){
            showSuccessView()
        }else if (formUrl.isNullOrEmpty() && status != "Success"){
            showFailView()
        }else{
            var mmerchantId = boqResult?.formMerchantId
            var postData = boqResult?.postData
            var pos = boqResult?.pos
            // Each value is URL-encoded as UTF-8, and null becomes empty, so pos "A&B" is sent as
            // Pos_=A%26B and cannot split the body.
            val params = "MerchantID_=${URLEncoder.encode(mmerchantId?.toString() ?: "", "UTF-8")}&PostData_=${URLEncoder.encode(postData?.toString() ?: "", "UTF-8")}&Pos_=${URLEncoder.encode(pos?.toString() ?: "", "UTF-8")}"

            val wv =  findViewById<View>(R.id.resultWebView) as WebView
            // JavaScript must be on for the evaluateJavascript calls that read the final page.
            wv.settings.javaScriptEnabled = true
            findViewById<WebView>(R.id.resultWebView).postUrl(boqResult?.formUrl, params.toByteArray())

            // Called directly from the evaluateJavascript callbacks below rather than from page
            // script.
            val resultBridge = ResultBridge(this)

            // onPageFinished runs for every page in the redirect chain; only one whose current URL
            // matches a status marker is read.
            findViewById<WebView>(R.id.resultWebView).setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    var currentUrl = findViewById<WebView>(R.id.resultWebView).url
                    // The marker test is a plain substring check, and SUCCESS is tested before
                    // FAIL.
                    if (currentUrl.contains("Status=SUCCESS")) {
                        findViewById<WebView>(R.id.resultWebView).visibility = View.GONE
                        // The script returns the whole document as one string; the WebView hands
                        // it back JSON-encoded, hence decodeScriptResult.
                        findViewById<WebView>(R.id.resultWebView).evaluateJavascript(
                                "'<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'") { value ->
                            resultBridge.showHTML(decodeScriptResult(value))
                        }
                    }else if (currentUrl.contains("Status=FAIL")) {
                        findViewById<WebView>(R.id.resultWebView).visibility = View.GONE
                        findViewById<WebView>(R.id.resultWebView).evaluateJavascript(
                                "'<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'") { value ->
                            resultBridge.showFailHTML(decodeScriptResult(value))
                        }
                    }

                }
            })
        }

    }

    /**
     * Unwraps the JSON literal from evaluateJavascript: "\"<b>\"" yields <b>, while null or any
     * non-string value yields "".
     */
    private fun decodeScriptResult(value: String?): String {
        val result = JSONTokener(value ?: "null").nextValue()
        return result as? String ?: ""
    }

    override fun onResume() {
        super.onResume()
        // Re-attaches the view on each resume so the presenter always holds the visible instance.
        mPresenter.attachView(this)
    }

    /**
     * Any time the screen leaves the foreground, the result is sent back (if a caller package is
     * known) and the activity is closed.
     */
    override fun onStop() {
        super.onStop()
        if(packageName != ""){
            returnToStoreApp()
        }
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_o2oresult
    }
    /**
     * Shows Message from the bundle; in the web flow the bridge fills the same stub with scraped
     * text instead.
     */
    fun showFailView(){
        if(failView == null){
            failView = findViewById<ViewStub>(R.id.vs_o2o_result_fail).inflate()
        }
        var errorReason= failView?.findViewById<TextView>(R.id.tv_error_reason)
        var backBtn = failView?.findViewById<Button>(R.id.btn_back)
        backBtn?.setOnClickListener {
            finish()
        }

        errorReason?.text = failReason
    }

    /**
     * Fills the success stub from boqResult alone; it is reached only in the local flow with
     * status "Success".
     */
    fun showSuccessView(){

        if(successView == null){
            successView = findViewById<ViewStub>(R.id.vs_o2o_result_success).inflate()
        }

        var merchantName = successView?.findViewById<TextView>(R.id.tv_merchant_name)
        var paymentType = successView?.findViewById<TextView>(R.id.tv_payment_type)
        var payTime = successView?.findViewById<TextView>(R.id.tv_pay_time)
        var transactionAmount = successView?.findViewById<TextView>(R.id.tv_trade_amt)
        var orderDesc = successView?.findViewById<TextView>(R.id.tv_item_name)
        val order_amt_text = successView?.findViewById<TextView>(R.id.order_amt)
        val order_amt = successView?.findViewById<TextView>(R.id.tv_order_amt)
        val order_tax_text = successView?.findViewById<TextView>(R.id.order_tax)
        val order_tax = successView?.findViewById<TextView>(R.id.tv_order_tax)

        //tax
        if(tax =="0" || tax ==""){
            order_tax_text?.visibility = View.GONE
            order_tax?.visibility = View.GONE
        }else{
            order_tax?.text = "NT$" + AmountFormatter.formatAmountText(tax)
        }

        if(tax =="0" || tax ==""){
            order_amt_text?.visibility = View.GONE
            order_amt?.visibility = View.GONE
        }else{
            order_amt?.text = "NT$" + AmountFormatter.formatAmountText(boqResult?.tradeInfo?.orderAmt)
        }
        orderDesc?.text = boqResult?.tradeInfo?.orderDesc
        merchantName?.text = boqResult?.merchantInfo?.merName

        payTime?.text = boqResult?.tradePayRlt?.paymentTime
        // Total = order amount + tax as integers, e.g. "100" + "15" shows 115, and "" tax counts
        // as 0. A null orderAmt or non-numeric text throws.
        var ta = Integer.parseInt(boqResult?.tradeInfo?.orderAmt!!) + Integer.parseInt(if (tax == "") "0" else tax)
        transactionAmount?.text = "NT$" + AmountFormatter.formatAmount(ta)
        paymentType?.text = PaymentCodeMapper.toPaymentTypeText(boqResult?.tradePayRlt?.paymentTypeName)
        val backBtn = successView?.findViewById<Button>(R.id.btn_back)
        backBtn?.setOnClickListener {
            finish()
        }
    }

    /**
     * Inner class so it can write the activity's shared fields and views; each method parses one
     * final result page.
     */
    inner class ResultBridge(private val context: Context) {
        @JavascriptInterface
        fun showHTML(html: String) {
            Logger.logDebug("html", html)

            val doc = Jsoup.parse(html)
            // Expects rows of label cell followed by value cell; every td under tbody is scanned
            // in document order.
            val tdTag = doc.body().select("tbody td")

            var mercharntName = ""
            var orderDesc = ""
            var payTime = ""
            var transactionAmount = ""
            var orderAmount = ""
            // Meta content is read by name; a missing tag gives "" and that empty value is
            // returned to the caller.
            tradeInfo = doc.head().select("[name = TradeInfo]").attr("content")
            tradeSha = doc.head().select("[name = TradeSha]").attr("content")
            status ="Success"

            // View work is wrapped in runOnUiThread; if already on the main thread it runs at
            // once.
            runOnUiThread {
                for(i in 0 until tdTag.size){

                    // A cell matching a known label takes the next cell's text; a label in the
                    // last cell makes i+1 out of range and throws.
                    when(tdTag.get(i).text()){
                        "商店名稱" -> mercharntName = tdTag.get(i+1).text()
                        "商品名稱" -> orderDesc = tdTag.get(i+1).text()
                        "實際付款金額" -> transactionAmount = tdTag.get(i+1).text()
                        "交易時間" -> payTime = tdTag.get(i+1).text()
                        "訂單金額" -> orderAmount = tdTag.get(i+1).text()
                        "付款方負擔手續費" -> tax = tdTag.get(i+1).text()
                    }
                }
                // With no cells, the success stub still appears but keeps its layout defaults,
                // leaving only the back button wired.
                if(tdTag.isNotEmpty()){
                    successView = successView ?: findViewById<ViewStub>(R.id.vs_o2o_result_success).inflate()
                    // Made visible explicitly so a previously inflated, hidden root is shown too.
                    successView!!.visibility = View.VISIBLE

                    val merchantName = successView?.findViewById<TextView>(R.id.tv_merchant_name)
                    val paymentType = successView?.findViewById<TextView>(R.id.tv_payment_type)
                    val payTimeText = successView?.findViewById<TextView>(R.id.tv_pay_time)
                    val transactionAmountText = successView?.findViewById<TextView>(R.id.tv_trade_amt)
                    val orderDescText = successView?.findViewById<TextView>(R.id.tv_item_name)
                    val backBtn = successView?.findViewById<Button>(R.id.btn_back)
                    val order_amt_text = successView?.findViewById<TextView>(R.id.order_amt)
                    val order_amt = successView?.findViewById<TextView>(R.id.tv_order_amt)
                    val order_tax_text = successView?.findViewById<TextView>(R.id.order_tax)
                    val order_tax = successView?.findViewById<TextView>(R.id.tv_order_tax)

                    //tax
                    if(tax =="0" || tax ==""){
                        order_tax_text?.visibility = View.GONE
                        order_tax?.visibility = View.GONE
                    }else{
                        // Scraped text is shown as-is, without the NT$ formatting used by
                        // showSuccessView.
                        order_tax?.text = tax
                    }

                    if(orderAmount =="0" || orderAmount ==""){
                        order_amt_text?.visibility = View.GONE
                        order_amt?.visibility = View.GONE
                    }else{
                        order_amt?.text = orderAmount
                    }

                    orderDescText?.text = orderDesc

                    // Drops everything from the first "(", so "Shop (Branch)" becomes "Shop ".
                    val lastIndex = mercharntName.indexOf("(") //左括號第一次出現的位置
                    if (lastIndex >= 0) mercharntName =  mercharntName.substring(0, lastIndex)
                    merchantName?.text =mercharntName


                    payTimeText?.text =payTime
                    transactionAmountText?.text =transactionAmount
                    // Fixed payment-type label; the web flow is not mapped through
                    // PaymentCodeMapper.
                    paymentType?.text = "信用卡交易"

                    backBtn?.setOnClickListener {
                        finish()
                    }


                }else{

                    successView = successView ?: findViewById<ViewStub>(R.id.vs_o2o_result_success).inflate()
                    val backBtn = successView?.findViewById<Button>(R.id.btn_back)
                    backBtn?.setOnClickListener {
                        finish()
                    }
                }

            }

        }

        @JavascriptInterface
        fun showFailHTML(html: String) {
            Logger.logDebug("html", html)

            val doc = Jsoup.parse(html)
            val tdTag = doc.body().select("tbody td")  //解析交易結果訊息
            val tradeinfoTag = doc.head().select("[name = TradeInfo]").attr("content")
            val tradShaTag = doc.head().select("[name=TradeSha]").attr("content")
            val verTag = doc.head().select("[name=Version]").attr("content")
            tradeInfo = tradeinfoTag.toString()
            tradeSha = tradShaTag.toString()
            status = verTag.toString()
            // status leaves this method as "Fail", which is the value returnToStoreApp sends back.
            status ="Fail"

            var failResult = ""
            if(tdTag.isNotEmpty()){
                runOnUiThread {
                    // Only the result-message label is matched; if it repeats, the last match
                    // wins.
                    for(i in 0 until tdTag.size){
                        var Str = tdTag.get(i).text()  //Get Compare String
                        when(Str){
                            "交易結果訊息" -> failResult = tdTag.get(i+1).text()  //Fail Result
                        }
                    }

                    failView = failView ?: findViewById<ViewStub>(R.id.vs_o2o_result_fail).inflate()
                    var errorReason = failView?.findViewById<TextView>(R.id.tv_error_reason)
                    var backBtn = failView?.findViewById<Button>(R.id.btn_back)
                    errorReason?.text = failResult
                    backBtn?.setOnClickListener {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Sends {"ToStoreApp":{"Status","MerchantID","TradeInfo","TradeSha"}} as a string under
     * "ToStoreApp" inside a "bundle" extra.
     */
    fun returnToStoreApp(){
        val intent = Intent()
        val resultObject = JSONObject()
        val toStoreApp = JSONObject()
        toStoreApp.put("Status",status)
        // org.json drops a key whose value is null, so MerchantID is missing when boqResult or its
        // merchant info is null.
        toStoreApp.put("MerchantID",boqResult?.merchantInfo?.merId)
        toStoreApp.put("TradeInfo",tradeInfo)
        toStoreApp.put("TradeSha",tradeSha)
        resultObject.put("ToStoreApp",toStoreApp)

        // Explicit target built from the caller's package and activity class name taken from the
        // incoming bundle.
        intent.component = ComponentName(packageName, returnActivity)

        //包裝bundle
        val bundle = Bundle()
        bundle.classLoader = this.classLoader
        bundle.putString("ToStoreApp", resultObject.toString())

        intent.putExtra("bundle", bundle)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
}
