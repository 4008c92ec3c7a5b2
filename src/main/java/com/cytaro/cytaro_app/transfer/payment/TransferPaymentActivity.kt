/*
 * Runs the payment-instruction screen of a transfer. The presenter (PaymentContract) drives it
 * through the View callbacks. showFee fills and locks fields from a TransferInfo, checks the two
 * balances, and builds an account-choice dialog without showing it. That dialog is shown later
 * through showTypeRequired, and a pick is sent back to the presenter with setType. Submitting goes
 * to the presenter; showTransferInfo then opens TransferCheckActivity, and its result closes this
 * screen.
 */
package com.cytaro.cytaro_app.transfer.payment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.cytaro.module.objects.TransferInfo
import com.cytaro.cytaro_app.BaseToolbarActivity
import com.cytaro.cytaro_app.R
import com.cytaro.cytaro_app.StatefulCallbacks
import com.cytaro.cytaro_app.dialog.DatePickListenerAdapter
import com.cytaro.cytaro_app.dialog.MessageDialog
import com.cytaro.cytaro_app.dialog2.PayDialog
import com.cytaro.cytaro_app.library.AmountFormatter
import com.cytaro.cytaro_app.transfer.check.TransferCheckActivity
import kotlinx.android.synthetic.main.activity_transfer_member.*

class TransferPaymentActivity : BaseToolbarActivity(), PaymentContract.View {
    // mPresenter must be assigned before this runs, or the lateinit access throws; the cast also
    // throws if the presenter does not implement StatefulCallbacks.
    override fun getBasePresenter(): StatefulCallbacks = mPresenter as StatefulCallbacks
    // Holds the account-choice dialog built at the end of showFee; it stays null if showFee
    // returns early or never runs, and then showTypeRequired does nothing.
    private var dialog: Dialog? = null
    // Used in onResume, by the buttons and by the dialog callback, so it must be set before the
    // activity resumes.
    lateinit var mPresenter: PaymentContract.Presenter

    // The layout id is supplied through this function.
    override fun getLayoutId(): Int = R.layout.activity_transfer_member

    override fun showLoading() {
        with<FrameLayout, Unit>(layout_progressbar) {
            visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        with<FrameLayout, Unit>(layout_progressbar) {
            visibility = View.GONE
        }
    }

    // The when must list every TransferType, so adding a constant to the enum requires a label
    // here.
    override fun showType(type: TransferType) {
        with<Button, Unit>(btn_payment_tool) {
            text = when (type) {
                TransferType.RECEIVE -> "收款帳戶"
                TransferType.STORAGE -> "儲值帳戶"
            }
        }
    }

    override fun showFee(data: TransferInfo, balance1: Int, balance2: Int) {
        with<TextView, Unit>(tv_name_of_payer) {
            this.text = data.payerName
        }

        with<TextView, Unit>(tv_acc_of_payer) {
            this.text = data.accCode
        }

        with<TextView, Unit>(tv_time_of_transfer) {
            this.text = data.payDay
        }

        // Each prefilled value from the presenter disables its field, so the user can only type
        // what the TransferInfo left empty.
        if (data.recMemName != null) {
            with<EditText, Unit>(edit_name_of_receiver) {
                this.setText(data.recMemName ?: "")
                this.isEnabled = false
            }
        }

        if (data.recMemAcc3No != null && data.recMemAccNo != null) {
            with<EditText, Unit>(edit_acc3_of_receiver) {
                this.setText(data.recMemAcc3No ?: "")
                this.isEnabled = false
            }

            with<EditText, Unit>(edit_acc_of_receiver) {
                this.setText(data.recMemAccNo)
                this.isEnabled = false
            }
        }

        // An amount of "0" counts as not set, so the field stays editable.
        if (data.payAmt != null && data.payAmt != "0") {
            with<EditText, Unit>(edit_amount) {
                this.setText(data.payAmt ?: "")
                this.isEnabled = false
            }
        }

        // Zero or negative in both balances shows a blocking message and returns before the
        // account dialog is built. For example, balances 0 and -1 leave dialog null, and the OK
        // button closes the screen.
        if (balance1 <= 0 && balance2 <= 0) {
            MessageDialog.Builder(this).setMessage("您的電子帳戶餘額為0元。").setCancelable(false).setPositiveButton("確定", object :
                    View.OnClickListener {
                override fun onClick(v: View) {
                    finish()
                }
            }).build().show()
            return
        }

        // Commas are removed before parsing. For example, payAmt "1,200" becomes 1200, and
        // balances 500 + 600 = 1100 fall short, so the screen closes after the message. A
        // non-numeric amount makes parseInt throw here.
        if (data.payAmt.length > 0 && balance1 + balance2 < Integer.parseInt(data.payAmt.replace(",", ""))) {
            MessageDialog.Builder(this).setMessage("您的電子帳戶餘額不足。").setCancelable(false).setPositiveButton("確定", object :
                    View.OnClickListener {
                override fun onClick(v: View) {
                    finish()
                }
            }).build().show()
            return
        }

        // Dialog for choosing the paying account; accounts that cannot cover the payment are greyed out
        val dialogUtils: PayDialog = PayDialog.PayDialogBuilder(this).setType(336).setCallback(object : DatePickListenerAdapter() {
            private var layout1: LinearLayout? = null
            private var layout2: LinearLayout? = null
            private var amountView1: TextView? = null
            private var amountView2: TextView? = null

            // The views arrive in a fixed order: the two account rows first, then their two amount
            // labels. The casts depend on that order.
            override fun onViewsBound(vararg views: View?) {

                layout1 = views[0] as LinearLayout
                layout2 = views[1] as LinearLayout

                var labelAmount1 = ""
                var labelAmount2 = ""

                // Clearing the click listener makes a greyed row unselectable, so onIndexSelected
                // can only report an account that has a positive balance and passes
                // isAmountAllowed.
                if (balance1 <= 0 || !mPresenter.isAmountAllowed(balance1)) {
                    layout1?.setBackgroundColor(Color.LTGRAY)
                    layout1?.setOnClickListener(null)
                }

                if (balance2 <= 0 || !mPresenter.isAmountAllowed(balance2)) {
                    layout2?.setBackgroundColor(Color.LTGRAY)
                    layout2?.setOnClickListener(null)
                }

                // Only negative balances leave the label blank. For example, balance1 = 0 still
                // shows "NT$ " with the formatted 0, while -1 shows nothing.
                if(balance1 > -1) {
                    labelAmount1 = String.format("NT$ %s", AmountFormatter.formatAmount(balance1))
                }
                if(balance2 > -1) {
                    labelAmount2 = String.format("NT$ %s", AmountFormatter.formatAmount(balance2))
                }

                amountView1 = views[2] as TextView
                amountView2 = views[3] as TextView

                amountView1?.text = labelAmount1
                amountView2?.text = labelAmount2
            }

            // The dialog is dismissed first; an index other than 0 or 1 leaves the presenter's
            // type unchanged.
            override fun onIndexSelected(index: Int) {
                dialog?.dismiss()

                when(index) {
                    0 -> mPresenter.setType(TransferType.RECEIVE)
                    1 -> mPresenter.setType(TransferType.STORAGE)
                }
            }
        }).build()
        dialog = dialogUtils.dialog
    }

    override fun showTransferInfo(data: TransferInfo) {
        val intent = Intent(this, TransferCheckActivity::class.java)
        intent.putExtra("INTENT_TRANSFER_INFO", data)
        // The request code 5186 must match the check in onActivityResult.
        startActivityForResult(intent, 5186)
    }

    override fun showTypeRequired() {
        dialog?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK is passed back to this activity's caller, but any result from the check
        // screen closes this screen as well.
        if (requestCode == 5186) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
            }
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle("支付指示頁")
        setupHideKeyboard(rootView, this);
        // Plays the slide-in animation on entry; onPause plays the matching slide-out.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    // Listeners are removed while paused, so no click reaches the presenter then; onResume adds
    // them back.
    override fun onPause() {
        with<Button, Unit>(btn_payment_tool) {
            setOnClickListener(null)
        }
        with<Button, Unit>(btn_confirm) {
            setOnClickListener(null)
        }

        super.onPause()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    override fun onResume() {
        super.onResume()
        // The view is attached again on every resume, before the listeners can trigger presenter
        // calls.
        mPresenter.attachView(this)
        with<Button, Unit>(btn_confirm) {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // submitTransfer receives the raw field text. A NumberFormatException from it
                    // becomes an input-error message instead of a crash.
                    try {
                        mPresenter.submitTransfer(
                                edit_amount.text.toString(),
                                edit_name_of_receiver.text.toString(),
                                edit_acc3_of_receiver.text.toString(),
                                edit_acc_of_receiver.text.toString()
                        )
                    }
                    catch (e: NumberFormatException) {
                        showMessage("輸入的資料有誤")
                    }
                }

            })
        }

        with<Button, Unit>(btn_payment_tool) {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    showTypeRequired()
                }
            })
        }

        with<EditText, Unit>(edit_acc3_of_receiver) {
            addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable) { }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

                // The length is read after each edit, so focus jumps only when the field holds
                // exactly three characters.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Move on to the account field once the 3-digit code is complete
                    if(s.length == 3) {
                        with<EditText, Unit>(edit_acc_of_receiver) {
                            this.requestFocus()
                        }
                    }
                }

            })
        }
    }
}
