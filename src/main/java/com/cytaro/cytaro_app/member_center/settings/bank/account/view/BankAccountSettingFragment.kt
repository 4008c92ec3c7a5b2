/*
 * Shows the user's refund account and a list of withdrawal accounts, and lets either be changed
 * through a bottom sheet followed by an authentication step. The presenter is attached in onStart
 * and stopped in onStop, and it sends data back through onAccountSelected, which fills the card
 * and the list. Choosing a bank in the sheet builds a PaymentAuthDialog. The stored login method
 * then decides whether the biometric sheet or the password dialog opens. The result is routed to a
 * presenter call chosen by the sheet type and the tapped index. The type and position fields carry
 * that choice to onComplete.
 */
package com.cytaro.cytaro_app.member_center.settings.bank.account.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cytaro.cytaro_app.BaseFragment
import com.cytaro.cytaro_app.R
import com.cytaro.cytaro_app.adapter.BankAccAdapter
import com.cytaro.cytaro_app.adapter.WithdrawBanksAdapter
import com.cytaro.cytaro_app.adapter2.OnItemClickListener
import com.cytaro.cytaro_app.db.BindBank
import com.cytaro.cytaro_app.gestureView.GestureLockViewGroup
import com.cytaro.cytaro_app.library.WrapContentLinearLayoutManager
import com.cytaro.cytaro_app.member_center.settings.bank.BankSettingContract
import com.cytaro.cytaro_app.pref.PrefStore
import com.cytaro.cytaro_app.widget.BiometricHelpers
import com.cytaro.cytaro_app.widget.PaymentAuthDialog
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class BankAccountSettingFragment : BaseFragment(), HasSupportFragmentInjector, OnItemClickListener,
        GestureLockViewGroup.GestureLockListener, BankSettingContract.AccountCallback {

    @Inject lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject lateinit var mPresenter : BankSettingContract.Presenter

    // Payment Fields
    private var type : Int = 0
    /**
     * Together with type, this holds the sheet choice made just before the biometric sheet opens,
     * so onComplete can route the answer; both are set only on the biometric path.
     */
    private var position : Int = 0

    // Password Dialog
    private var passwordDialog: PaymentAuthDialog? = null

    /**
     * Kept so the auth callbacks and the biometric path can dismiss the sheet; each showBankSheet
     * call replaces it.
     */
    private var bottomSheet : BottomSheetDialog? = null

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = this.childFragmentInjector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so mPresenter and childFragmentInjector are set
        // before any later lifecycle call uses them.
        AndroidSupportInjection.inject(this@BankAccountSettingFragment)
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        // Attaching in onStart pairs with onStop below, so the presenter reports to this fragment
        // only while it is started.
        mPresenter.attachBindWithdrawView(this)
    }

    override fun onStop() {
        mPresenter.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bank_acc_setting, container, false)
    }

    override fun onItemClick(view: View?, position: Int) {
        // The tapped row's position is ignored; any click on the withdrawal list opens the same
        // sheet, unless getDefaultAccounts is empty.
        if(mPresenter.getDefaultAccounts().isEmpty()){
            context?.showToast("無可新增提領的金融帳戶")
            return
        }
        showBankSheet(277)
    }


    override fun onAccountSelected(account: BindBank?, withdrawBankList: MutableList<BindBank>) {
        if(account != null){
            // requireView throws if this callback arrives while the fragment has no view.
            this@BankAccountSettingFragment.requireView().findViewById<TextView>(R.id.tv_bank_name).text = account.bankName
            this@BankAccountSettingFragment.requireView().findViewById<TextView>(R.id.tv_bank_acc).text = account.account

        } else {
            this@BankAccountSettingFragment.requireView().findViewById<TextView>(R.id.tv_bank_name).text = ""
            this@BankAccountSettingFragment.requireView().findViewById<TextView>(R.id.tv_bank_acc).text = "點選設定退款帳戶"
        }

        // A list with fewer than five entries gets one placeholder BindBank appended, so the
        // adapter receives one extra item; at five or more nothing is added. The list passed in is
        // changed in place.
        if(withdrawBankList.size < 5) {
            withdrawBankList.add(BindBank("", 87, "", "", "", "", -1, "", "", "", "", "", "", "","",""))
        }

        // The card's listener is set here on every callback; it opens the refund sheet only if
        // getAccounts has entries.
        this@BankAccountSettingFragment.requireView().findViewById<CardView>(R.id.card_view).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if(mPresenter.getAccounts().isEmpty()){
                    context?.showToast("無可新增退款的金融帳戶")
                    return
                }
                showBankSheet(341)

            }
        })
        val rvWithdraws = this@BankAccountSettingFragment.requireView().findViewById<RecyclerView>(R.id.rv_withdraws)
        // rvWithdraws is typed as non-null, so the assertion never fires.
        rvWithdraws!!.layoutManager = WrapContentLinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvWithdraws.itemAnimator = DefaultItemAnimator()
        rvWithdraws.setHasFixedSize(true)
        val adapter = WithdrawBanksAdapter()
        adapter.items = withdrawBankList
        adapter.setClickListenerExtra(this)
        rvWithdraws.adapter = adapter

    }

    override fun onComplete(answer: String, isBioAuth: Boolean) {

        // Any value other than the two codes does nothing; type starts at 0, so a call before a
        // biometric selection has no effect.
        when(type){
            277->{
                mPresenter.withdrawBindBank(position, answer)
            }
            341->{
                mPresenter.refundBindBank(position, answer)
            }
        }
    }

    // type 277: withdraw account, 341: refund account
    private fun showBankSheet(type: Int){
        // Nothing is shown while the fragment has no context.
        if(context != null){
            val bankListAdapter = BankAccAdapter()
            // An unknown type leaves the adapter without items.
            when(type){
                277->{
                    bankListAdapter.items = mPresenter.getDefaultAccounts()
                }
                341->{
                    bankListAdapter.items = mPresenter.getAccounts()
                }
            }
            bankListAdapter.setOnItemClickListener(object : OnItemClickListener{
                override fun onItemClick(view: View?, position: Int) {
                    if(activity == null) return

                    // A new dialog is built on each tap and stored in passwordDialog, so the
                    // button listeners and callbacks act on the latest dialog.
                    passwordDialog =
                            PaymentAuthDialog.Builder(context!!, childFragmentManager)
                                    .setTitle("驗證")
                                    .setPositiveButton("取消", object : View.OnClickListener {
                                        // The button set as positive only dismisses; the one set
                                        // as negative opens password entry.
                                        override fun onClick(view : View) {
                                            passwordDialog?.dismiss()
                                        }
                                    })
                                    .setNegativeButton("輸入支付密碼", object : View.OnClickListener {
                                        override fun onClick(view : View) {
                                            passwordDialog?.showPasswordDialog()
                                        }
                                    })
                                    .setCallback(object : PaymentAuthDialog.AuthCallback {
                                        override fun onResult(authenticationType: PaymentAuthDialog.AuthType, text: String) {
                                            // The sheet and the dialog are both closed before the
                                            // presenter call, whatever the result.
                                            bottomSheet?.dismiss()
                                            passwordDialog?.dismiss()

                                            // For Fingerprint, text is not passed on and the
                                            // request goes to onMotpForWithdrawAction or
                                            // removeAccount; for PayPassword, text is sent with
                                            // the index tapped in the sheet.
                                            when (authenticationType) {
                                                PaymentAuthDialog.AuthType.Fingerprint -> {
                                                    when (type) {
                                                        277 -> {
                                                            mPresenter.onMotpForWithdrawAction(position)
                                                        }
                                                        341 -> {
                                                            mPresenter.removeAccount(position)
                                                        }
                                                    }
                                                }

                                                PaymentAuthDialog.AuthType.PayPassword -> {
                                                    when (type) {
                                                        277 -> {
                                                            mPresenter.withdrawBank(position, text)
                                                        }
                                                        341 -> {
                                                            mPresenter.refundBank(position, text)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    })
                                    .build()
                    // Biometric prompt when enabled, otherwise the password dialog
                    if(PrefStore.INSTANCE.loginMethod == 1){
                        // When loginMethod is 1, the biometric sheet opens with a click listener
                        // that shows passwordDialog. The bank sheet is dismissed at once, and the
                        // choice is saved in the fields for onComplete.
                        BiometricHelpers.INSTANCE.showSheet(
                                this@BankAccountSettingFragment,
                                null,
                                View.OnClickListener {
                                    passwordDialog?.show()
                                }
                        )
                        this@BankAccountSettingFragment.type = type
                        this@BankAccountSettingFragment.position = position
                        bottomSheet?.dismiss()
                    } else {
                        // On this path the bank sheet stays open behind the dialog until onResult
                        // dismisses it.
                        passwordDialog?.show()
                    }

                }
            })

            val inflater =  context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated without a parent; the dialog's container supplies the real parent in
            // setContentView.
            val bottomSheetView = inflater.inflate(R.layout.bottom_sheet_bank_setting, null)
            val rvBanks = bottomSheetView.findViewById<RecyclerView>(R.id.rv_banks)
            rvBanks!!.layoutManager = WrapContentLinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
            rvBanks.itemAnimator = DefaultItemAnimator()
            rvBanks.setHasFixedSize(true)
            rvBanks.adapter = bankListAdapter
            val tvTitle = bottomSheetView.findViewById<TextView>(R.id.tv_title)

            when(type){
                277-> tvTitle.text = "設定提領帳戶"
                341-> tvTitle.text = "設定退款帳戶"
                else-> tvTitle.text= "設定帳戶"
            }

            bottomSheet = BottomSheetDialog(context!!)
            bottomSheet!!.setContentView(bottomSheetView)
            // The parent exists only after setContentView has placed the view in the dialog's
            // container, which carries the BottomSheetBehavior.
            val parent = bottomSheetView.parent as View
            val bottomSheetBehavior = BottomSheetBehavior.from(parent)
            // measure(0, 0) passes UNSPECIFIED for both sides, so measuredHeight is the full
            // content height. The peek height then shows the whole sheet when it opens.
            bottomSheetView.measure(0, 0)

            bottomSheetBehavior.peekHeight = bottomSheetView.measuredHeight
            val layoutParams : CoordinatorLayout.LayoutParams = parent.layoutParams as CoordinatorLayout.LayoutParams
            // The sheet is anchored to the top and centred horizontally inside its
            // CoordinatorLayout.
            layoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            parent.layoutParams = layoutParams

            bottomSheet!!.show()
        }
    }

    /**
     * Errors from the presenter are ignored; nothing is shown or reset.
     */
    override fun onError(event: String?) {
    }
}
