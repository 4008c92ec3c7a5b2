/*
 * Collects a card number from four segmented fields, an expiry month and year from list pickers, a
 * check code and a clause checkbox, and passes them to the presenter's verify on confirm. The
 * presenter is attached in onResume and detached in onPause, and answers through the view methods,
 * each of which opens a dialog. Entry is chained: a filled segment opens the month picker if
 * empty, the month picker opens the year picker if empty, and the year picker moves focus to the
 * check code. On success the JSON is handed back to the caller as an activity result.
 */
package com.cytaro.cytaro_app.login.credit_card

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.cytaro.cytaro_app.BaseActivity3
import com.cytaro.cytaro_app.R
import com.cytaro.cytaro_app.StatefulCallbacks
import com.cytaro.cytaro_app.dialog.DatePickListenerAdapter
import com.cytaro.cytaro_app.dialog.MessageDialog
import com.cytaro.cytaro_app.dialog2.PayDialog
import com.cytaro.cytaro_app.library.AmountFormatter
import com.cytaro.cytaro_app.library.Navigator
import java.util.Calendar

class VerifyCreditCard2Activity : BaseActivity3(), AutoAdvanceTextWatcher.OnSegmentFilledListener, VerifyCreditCardContract.VerifyCreditCardView {

    /**
     * Created in onCreate; every later use goes through a safe call, so a null value yields an
     * empty card number and no focus change.
     */
    private var inputs : SegmentedCardInput? = null

    /**
     * Opens the month picker only when no month has been picked yet, so filling a segment again
     * later does not reopen it.
     */
    override fun onSegmentFilled() {
        AmountFormatter.hideKeyboard(this)

        val tv = findViewById<TextView>(R.id.tv_month)
        val text = tv.text
        if (text.isEmpty()) {
            findViewById<TextView>(R.id.tv_month).performClick()
        }
    }

    /**
     * The JSON result is returned only from the callback's onCancel: it is stored under
     * RESPONSE_TAG with RESULT_OK and the activity finishes.
     */
    override fun showCardWarning(json: String) {
        val dialog = PayDialog.PayDialogBuilder(this)
            .setType(97)
            .setMessage("綁定成功！")
            .setCancelable(false)
            .setDismissDelay(1000)
            .setCallback(object : DatePickListenerAdapter() {
                override fun onCancel() {
                    super.onCancel()
                    val resultIntent = Intent()
                    resultIntent.putExtra(RESPONSE_TAG, json)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }).build()
        dialog.dialog.show()
    }

    /**
     * The confirm button calls Navigator.ActivityLocker.lock with this activity.
     */
    override fun showCardRetryWarning(message: String) {
        val dialog = MessageDialog.Builder(this)
            .setTitle("警告")
            .setMessage("新增失敗，您的帳號尚未完成身分驗證，系統將引導您至身分證換補領頁面進行驗證。")
            .setPositiveButton("確定", { Navigator.ActivityLocker.lock(this) })
            .build()
        dialog.show()
    }

    /**
     * Same dialog text as showCardRetryWarning, but the confirm button calls ActivityLocker.unlock
     * instead of lock.
     */
    override fun showInvalidCard(message: String) {
        val dialog = MessageDialog.Builder(this)
            .setTitle("警告")
            .setMessage("新增失敗，您的帳號尚未完成身分驗證，系統將引導您至身分證換補領頁面進行驗證。")
            .setPositiveButton("確定", { Navigator.ActivityLocker.unlock(this) })
            .build()
        dialog.show()
    }

    /**
     * Shows the message it is given, and confirming closes this screen.
     */
    override fun showNetworkError(message: String) {
        val dialog = MessageDialog.Builder(this)
            .setTitle("警告")
            .setMessage(message)
            .setPositiveButton("確定", { finish() })
            .build()
        dialog.show()
    }

    /**
     * The cast throws if the presenter does not implement StatefulCallbacks, and reading
     * mPresenter throws if it was never assigned.
     */
    override fun getBasePresenter(): StatefulCallbacks {
        return this.mPresenter as StatefulCallbacks
    }

    /**
     * Not assigned anywhere in this class; being lateinit, it must be set before onResume,
     * getBasePresenter or the confirm click read it, or they throw.
     */
    lateinit var mPresenter: VerifyCreditCardContract.VerifyCreditCardPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_credit_card2)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The activity is passed as the segment-filled listener, which links the card fields to
        // onSegmentFilled.
        inputs = SegmentedCardInput(
            this,
            findViewById<EditText>(R.id.edit_card_num_1),
            findViewById<EditText>(R.id.edit_card_num_2),
            findViewById<EditText>(R.id.edit_card_num_3),
            findViewById<EditText>(R.id.edit_card_num_4))
        // The length of 4 matches the completeness check in onResume.
        inputs?.setSegmentLength(4)

        findViewById<TextView>(R.id.tv_year).setOnClickListener {
            val today = Calendar.getInstance()
            val year = today.get(Calendar.YEAR)
            // Sixteen choices starting at the current year: if it is Y, the list runs Y through
            // Y+15.
            val years = arrayOfNulls<CharSequence>(16)
            for (i in years.indices) {
                years[i] = (year + i).toString()
            }
            val builder = AlertDialog.Builder(this)
            builder.setTitle("有效年")
            builder.setItems(years, { dialog, which ->
                val tv = findViewById<TextView>(R.id.tv_year)
                tv.text = years[which]
                // Moves on to the check code and asks for the soft keyboard there.
                findViewById<EditText>(R.id.edit_check).requestFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(findViewById<EditText>(R.id.edit_check), InputMethodManager.SHOW_IMPLICIT)
            })
            builder.create().show()
        }

        findViewById<TextView>(R.id.tv_month).setOnClickListener {
            val months = arrayOfNulls<CharSequence>(12)
            for (i in months.indices) {
                val m = i + 1
                // Zero-pads single digits so every month has two characters: 3 becomes "03", 11
                // stays "11".
                months[i] = if (m < 10) "0$m" else m.toString()
            }
            val builder = AlertDialog.Builder(this)
            builder.setTitle("有效月")
            builder.setItems(months, { dialog, which ->
                val tv = findViewById<TextView>(R.id.tv_month)
                tv.text = months[which]
                val tv2 = findViewById<TextView>(R.id.tv_year)
                val text = tv2.text
                // Continues the chain to the year picker only while no year is shown.
                if (text.isEmpty()) {
                    findViewById<TextView>(R.id.tv_year).performClick()
                }
            })
            builder.create().show()
        }

        findViewById<EditText>(R.id.edit_check).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Runs on each change, so every edit that leaves 3 or more characters hides the
            // keyboard again and scrolls the form to its bottom.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val len = s?.length?:0
                if (len >= 3) {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.edit_check).windowToken, 0)
                    findViewById<ScrollView>(R.id.scroll_view).fullScroll(View.FOCUS_DOWN)
                }
            }
        })

        // Also covers focus that the year picker moves here, where the keyboard may not yet be
        // open.
        findViewById<EditText>(R.id.edit_check).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // Passes the card number from getCardNumber(), or an empty string when inputs is
            // null; month and year go as the picker text, empty if never chosen.
            mPresenter.verify(
                inputs?.getCardNumber() ?: "",
                findViewById<EditText>(R.id.edit_check).text.toString(),
                findViewById<TextView>(R.id.tv_month).text.toString(),
                findViewById<TextView>(R.id.tv_year).text.toString(),
                findViewById<CheckBox>(R.id.chk_clause).isChecked)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's home button closes the screen.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        // Detaching before super.onPause keeps presenter callbacks away from a paused screen; the
        // reverse slide animation is then set for leaving.
        mPresenter.detachView()
        super.onPause()

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    override fun onResume() {
        super.onResume()
        // Attached after super.onResume, so view callbacks begin only once the screen is resumed.
        mPresenter.attachView(this)

        // Focus the first card number segment that is not yet complete
        val fields = inputs?.getFields()
        if (fields != null) {
            for (field in fields) {
                // A field counts as complete at 4 characters; with segments "1234", "12", "" and
                // "", focus goes to the second.
                if (field.text.toString().length < 4) {
                    field.requestFocus()
                    break
                }
            }
        }
    }

    companion object {
        val REQUEST_CODE = 5158
        val PAYMENT_TYPE_KEY = "EXC12_PAYMENTTYPE"
        /**
         * Extra key under which showCardWarning returns the JSON in the result intent.
         */
        val RESPONSE_TAG = "PRESPONSE_TAG"
    }
}
