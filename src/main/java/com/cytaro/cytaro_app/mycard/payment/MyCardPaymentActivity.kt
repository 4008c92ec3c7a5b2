/*
 * Lets the user pick a payment method for an order and, on confirm, passes the choice on to the
 * invoice step. The presenter pushes each available method in through the show* callbacks, and
 * each callback builds a pager adapter for that method and wires the method's button. A button
 * click records the method on the presenter, swaps the shared ViewPager's adapter and highlights
 * the button. The confirm button copies the chosen method into the launching intent's extras,
 * opens the invoice screen for a result, and finishes with that result once it returns.
 */
package com.cytaro.cytaro_app.mycard.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.cytaro.module.data.MPG02Credit
import com.cytaro.cytaro_app.BaseActivity3
import com.cytaro.cytaro_app.R
import com.cytaro.cytaro_app.StatefulCallbacks
import com.cytaro.cytaro_app.library.DensityUtils
import com.cytaro.cytaro_app.mycard.invoice.InvoiceMainActivity
import com.cytaro.cytaro_app.mycard.payment.fragments.AddCreditCardFragment
import com.cytaro.cytaro_app.mycard.payment.fragments.AtmPaymentFragment
import com.cytaro.cytaro_app.mycard.payment.fragments.BankPaymentFragment
import com.cytaro.cytaro_app.mycard.payment.fragments.BasePaymentFragment
import com.cytaro.cytaro_app.mycard.payment.fragments.CreditCardPaymentFragment
import com.cytaro.cytaro_app.mycard.payment.fragments.CytaroPaymentFragmnet
import com.cytaro.cytaro_app.payment.fragments.CardInstFragmentDialog
import com.cytaro.cytaro_app.payment.fragments.ConStorePaymentFragment
import kotlinx.android.synthetic.main.activity_payment_main.*

class MyCardPaymentActivity : BaseActivity3(), PaymentContract.PaymentView {

    // Must be assigned before onResume, which first calls attachView; getBasePresenter also reads
    // it, and either access throws while it is unset.
    lateinit var mPresenter: PaymentContract.PaymentPresenter

    // True only while the credit-card adapter is showing; PageScaleTransformer and the page
    // listener read it to choose card-specific scaling.
    private var cardPageActive = false
    // Position of the last page reported by the page listener, used to tell a move from page 0 to
    // page 1 apart from other moves.
    private var currentPage = 0
    // The method layout currently highlighted, so the next selection can restore it to the grey,
    // unscaled look.
    private var selectedButton: View? = null

    // One adapter per payment method, each built by its show* callback; a null adapter makes
    // showPaymentAdapter display the not-supported panel.
    private var cardAdapter: FragmentStatePagerAdapter? = null
    private var cytaroAdapter: FragmentStatePagerAdapter? = null
    private var storeAdapter: FragmentStatePagerAdapter? = null
    private var bankAdapter: FragmentStatePagerAdapter? = null
    private var atmAdapter: FragmentStatePagerAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_main)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        setupHideKeyboard(rootView, this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // The page margin is 36dp minus twice 31.3dp, about -26.6dp before conversion, so
        // neighbouring pages overlap; with clipToPadding off, their edges stay visible beside the
        // current page.
        viewPager.clipToPadding = false
        viewPager.pageMargin = DensityUtils.dpToPx(this, 36F) + DensityUtils.dpToPx(this, 31.3F) * -2
        // Keeps two pages on each side alive, so the card pager's page 0 and page 1 fragments both
        // exist when animations reach them by position.
        viewPager.offscreenPageLimit = 2
        viewPager.setPageTransformer(false, PageScaleTransformer())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home->{
                finish()
                return true
            }
            else->return super.onOptionsItemSelected(item)
        }

    }

    override fun onPause() {
        mPresenter.detachView()
        tv_card_warinning.setOnEditorActionListener(null)
        btn_confirm.setOnClickListener(null)
        super.onPause()
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right)
    }

    override fun onResume() {
        super.onResume()
        mPresenter.attachView(this)
        // Listeners are set here and cleared in onPause, so they exist only while the presenter is
        // attached to this view.
        tv_card_warinning.setOnClickListener {card_inst->
            CardInstFragmentDialog().show(this.supportFragmentManager,"CardInst")
        }

        btn_confirm.setOnClickListener {confirmButton->
            val paymentTool = mPresenter.paymentToolValue
            // An empty value means no method has been chosen yet, so the tap is ignored.
            if (paymentTool.isEmpty()) return@setOnClickListener
            if (paymentTool == PaymentTool.NOT_SUPPORT.value) {
                (this@MyCardPaymentActivity as Context).showToast("該商店未開放此付款方式。")
                return@setOnClickListener
            }
            // Disabled before launching so repeated taps cannot start the invoice screen twice;
            // onActivityResult then finishes this screen.
            btn_confirm.isEnabled = false
            val bundle = intent.extras
            // Requires the launching intent to carry extras; the whole bundle, including the
            // payment tool tag, is forwarded to the invoice screen.
            bundle!!.putString("PAYMENT_TOOL_TAG", paymentTool)
            val toInvoiceActivity = Intent(this@MyCardPaymentActivity, InvoiceMainActivity::class.java)
            toInvoiceActivity.putExtras(bundle)
            startActivityForResult(toInvoiceActivity, 2)
        }
    }

    override fun getBasePresenter(): StatefulCallbacks = mPresenter as StatefulCallbacks

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2 matches the confirm launch. RESULT_OK and 99 are passed back to the
        // caller; any other code, such as cancel, sets no result, yet this screen still finishes.
        if (requestCode == 2) {
            when (resultCode) {
                Activity.RESULT_OK -> setResult(Activity.RESULT_OK)
                99 -> setResult(99)
            }
            finish()
        }
    }
    override fun showProductInfo(name: String, amount: String) {
        tv_product_name.text = name
        tv_price.text = amount
    }

    override fun showOrderPayment(autoSelect: Boolean, orderAmount: String, dpsBalance: Int, recBalance: Int) {
        // An empty amount leaves cytaroAdapter unset, and choosing the wallet then shows the
        // not-supported panel.
        if (orderAmount.isNotEmpty()) cytaroAdapter = CytaroPagerAdapter(supportFragmentManager, orderAmount, dpsBalance, recBalance)
        // The tag set here is what selectPaymentTool casts to PaymentTool to choose the icon, so a
        // method's show* call must run before its button can be selected.
        img_cytaro.setImageResource(R.drawable.ic_payment_wallet_disable)
        img_cytaro.tag = PaymentTool.CYTARO
        // Only the wallet auto-selects itself on arrival by simulating a click; the other methods
        // just get their listener.
        if (autoSelect) {
            layout_cytaro.setOnClickListener(cytaroListener)
            layout_cytaro.performClick()
        } else {
            layout_cytaro.setOnClickListener(notSupportListener)
        }
    }

    override fun showCreditCards(autoSelect: Boolean, array: Array<MPG02Credit>) {
        // Always built, even for an empty array, in which case the pager has only the add-card
        // page.
        cardAdapter = CardPagerAdapter(supportFragmentManager, nextPageListener, array)
        img_credit_card.setImageResource(R.drawable.ic_payment_card_disable)
        img_credit_card.tag = PaymentTool.CREDIT_CARD
        layout_credit_card.setOnClickListener(if (autoSelect) creditCardListener else notSupportListener)
    }

    override fun showStores(autoSelect: Boolean, stores: BooleanArray) {
        // An empty array keeps whatever storeAdapter held before. A non-empty array needs at least
        // four flags, because ConStorePagerAdapter reads indexes 0 to 3.
        if (stores.isNotEmpty()) storeAdapter = ConStorePagerAdapter(supportFragmentManager, stores)
        img_convenience_store.setImageResource(R.drawable.ic_payment_store_disable)
        img_convenience_store.tag = PaymentTool.CONVENIENCE_STORE
        layout_convenience_store.setOnClickListener(if (autoSelect) storeListener else notSupportListener)

    }

    override fun showAtm(autoSelect: Boolean) {
        atmAdapter = AtmPagerAdapter(supportFragmentManager)
        img_atm.setImageResource(R.drawable.ic_payment_atm_disable)
        img_atm.tag = PaymentTool.ATM
        layout_atm.setOnClickListener(if (autoSelect) atmListener else notSupportListener)
    }

    override fun showBank(autoSelect: Boolean) {
        bankAdapter = BankPagerAdapter(supportFragmentManager)
        img_bank.setImageResource(R.drawable.ic_payment_bank_disable)
        img_bank.tag = PaymentTool.BANK
        layout_bank.setOnClickListener(if (autoSelect) bankListener else notSupportListener)
    }

    // Given to the add-card fragment; it moves the card pager to page 1, the first saved card.
    private val nextPageListener = View.OnClickListener {
        viewPager.setCurrentItem(1, true)
    }

    private val creditCardListener = View.OnClickListener {
        mPresenter.setPaymentTool(PaymentTool.CREDIT_CARD)
        showPaymentAdapter(cardAdapter, it)
        // Set after showPaymentAdapter because that call resets the flag to false first.
        cardPageActive = true
    }

    private val cytaroListener = View.OnClickListener {
        mPresenter.setPaymentTool(PaymentTool.CYTARO)
        showPaymentAdapter(cytaroAdapter, it)
    }

    private val storeListener = View.OnClickListener {
        mPresenter.setPaymentTool(PaymentTool.CONVENIENCE_STORE)
        showPaymentAdapter(storeAdapter, it)
    }

    private val bankListener = View.OnClickListener {
        mPresenter.setPaymentTool(PaymentTool.BANK)
        showPaymentAdapter(bankAdapter, it)
    }

    private val atmListener = View.OnClickListener {
        mPresenter.setPaymentTool(PaymentTool.ATM)
        showPaymentAdapter(atmAdapter, it)
    }

    // Records NOT_SUPPORT so that confirm shows a toast instead of proceeding, and passes a null
    // adapter to show the not-supported panel.
    private val notSupportListener = View.OnClickListener {
        mPresenter.setPaymentTool(PaymentTool.NOT_SUPPORT)
        showPaymentAdapter(null, it)
    }

    private fun showPaymentAdapter(adapter: FragmentStatePagerAdapter?, focus: View) {

        cardPageActive = false
        // Removes page listeners left from an earlier adapter, so their callbacks cannot fire
        // against the new one.
        viewPager.clearOnPageChangeListeners()
        viewPager.adapter = adapter
        // A non-null adapter hides the not-supported panel; notifyDataSetChanged combined with
        // POSITION_NONE makes the pager rebuild every page from fresh fragments.
        layout_not_support.visibility = if (adapter != null) {
            adapter.notifyDataSetChanged()
            View.GONE
        } else View.VISIBLE
        selectPaymentTool(focus)
        tv_card_warinning?.let { it.visibility = View.INVISIBLE }

    }

    private fun selectPaymentTool(selectedButton: View) {
        // The old selection is greyed out, and its icon goes back to the disabled drawable picked
        // by the tag, before the new one is lit. Selecting the same button again resets it and
        // then highlights it again.
        this.selectedButton?.let { it ->
            if (it is ViewGroup) {
                val count = it.childCount
                for (i in 0 until count) {
                    val child = it.getChildAt(i)
                    if (child is TextView) {
                        child.setTextColor(ContextCompat.getColor(this@MyCardPaymentActivity, R.color.textLightGray))
                    }
                    if (child is ImageButton) {
                        child.setBackgroundResource(R.drawable.mycard_payment_disable_background)
                        when (child.tag as PaymentTool) {
                            PaymentTool.CREDIT_CARD -> child.setImageResource(R.drawable.ic_payment_card_disable)
                            PaymentTool.BANK -> child.setImageResource(R.drawable.ic_payment_bank_disable)
                            PaymentTool.ATM -> child.setImageResource(R.drawable.ic_payment_atm_disable)
                            PaymentTool.CYTARO -> child.setImageResource(R.drawable.ic_payment_wallet_disable)
                            PaymentTool.CONVENIENCE_STORE -> child.setImageResource(R.drawable.ic_payment_store_disable)
                            else -> {}
                        }
                    }
                }
            }
            // Shrinks the old selection back to normal size over 200ms; setListener(null) drops
            // any listener left on its animator.
            it.animate().scaleX(1F).scaleY(1F).setDuration(200).setListener(null).start()
        }

        if (selectedButton is ViewGroup) {
            val count = selectedButton.childCount
            for (i in 0 until count) {
                val child = selectedButton.getChildAt(i)
                if (child is TextView) {
                    child.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                }
                if (child is ImageButton) {
                    when (child.tag as PaymentTool) {
                        PaymentTool.CREDIT_CARD -> child.setImageResource(R.drawable.ic_payment_card_enable)
                        PaymentTool.BANK -> child.setImageResource(R.drawable.ic_payment_bank_enable)
                        PaymentTool.ATM -> child.setImageResource(R.drawable.ic_payment_atm_enable)
                        PaymentTool.CYTARO -> child.setImageResource(R.drawable.ic_payment_wallet_enable)
                        PaymentTool.CONVENIENCE_STORE -> child.setImageResource(R.drawable.ic_payment_store_enable)
                        else -> {}
                    }
                    child.setBackgroundResource(R.drawable.mycard_payment_enable_background)
                }
            }
        }
        // The new selection grows to 1.25 times with a bounce over 500ms and is remembered for the
        // next switch.
        selectedButton.animate().scaleX(1.25F).scaleY(1.25F).setInterpolator(BounceInterpolator()).setDuration(500).start()
        this.selectedButton = selectedButton
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}
        override fun onPageScrollStateChanged(p0: Int) {}
        // Page 0 enlarges the add-card page (scale 1.2, moved down 50px) and pushes the first card
        // page 100px right. Moving from 0 to 1 undoes this, with the add-card page ending at 0.9.
        // Both casts assume the card adapter is in the pager.
        override fun onPageSelected(position: Int) {
            val adapter = viewPager
            if (adapter.childCount > 0) {
                if (position == 0) {
                    cardPageActive = true
                    val item = cardAdapter?.instantiateItem(adapter, 1) as CreditCardPaymentFragment
                    item.view!!.animate().translationX(100F).setDuration(500).start()
                    val itemAdd = cardAdapter?.instantiateItem(adapter, 0) as AddCreditCardFragment
                    itemAdd.view!!.animate().scaleX(1.2F).setDuration(700).start()
                    itemAdd.view!!.animate().scaleY(1.2F).setDuration(700).start()
                    itemAdd.view!!.animate().translationY(50F).setDuration(700).start()
                }
                if (position == 1 && currentPage == 0) {
                    val item = cardAdapter?.instantiateItem(adapter, 1) as CreditCardPaymentFragment
                    item.view!!.animate().translationX(0F).setDuration(500).start()
                    val itemAdd = cardAdapter?.instantiateItem(adapter, 0) as AddCreditCardFragment
                    itemAdd.view!!.animate().scaleX(0.9F).setDuration(500).start()
                    itemAdd.view!!.animate().scaleY(0.9F).setDuration(500).start()
                    itemAdd.view!!.animate().translationY(0F).setDuration(500).start()
                }
            }
            currentPage = position
        }
    }

    private class BankPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getCount() = 3
        /**
         * POSITION_NONE on every adapter makes notifyDataSetChanged discard and recreate all pages
         * rather than reuse them.
         */
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE
        /**
         * All three pages are separate BankPaymentFragment instances built with empty arguments.
         */
        override fun getItem(position: Int): Fragment = BankPaymentFragment.newInstance("", "", "")
    }

    private class AtmPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getCount() = 1
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE
        override fun getItem(position: Int): Fragment = AtmPaymentFragment.newInstance()
    }

    private class ConStorePagerAdapter(fm: FragmentManager, private val storeFlags: BooleanArray) : FragmentStatePagerAdapter(fm) {
        override fun getCount() = 1
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE
        override fun getItem(position: Int): Fragment = ConStorePaymentFragment.newInstance(storeFlags[0], storeFlags[1], storeFlags[2], storeFlags[3])
    }

    private class CytaroPagerAdapter(fm: FragmentManager, private val amount: String, private val dpsBalance: Int, private val recBalance: Int) : FragmentStatePagerAdapter(fm) {
        override fun getCount() = 1
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE
        override fun getItem(position: Int): Fragment = CytaroPaymentFragmnet.newInstance(amount, dpsBalance, recBalance)
    }

    private class CardPagerAdapter(fm: FragmentManager, clickListener: View.OnClickListener, private val cards: Array<MPG02Credit>) : FragmentStatePagerAdapter(fm) {
        /**
         * One add-card instance is reused for page 0 on every rebuild, so its click listener and
         * enlarged state set in init carry over.
         */
        private val addCardFragment = AddCreditCardFragment.newInstance()
        private val fragments = SparseArray<BasePaymentFragment>()

        init {
            addCardFragment.setClickListener(clickListener)
            // With no saved cards the add-card page is the only page, so it starts enlarged.
            if (cards.isEmpty()) addCardFragment.setEnlarged(true)
        }

        override fun getItemPosition(`object`: Any): Int = POSITION_NONE
        /**
         * Page 0 is the add-card page and page n shows cards[n - 1]. For example, two cards give
         * three pages, and page 2 shows cards[1].
         */
        override fun getCount() = cards.size + 1
        override fun getItem(position: Int): Fragment {
            if (position == 0) {
                // Records each fragment handed out by position; a rebuild overwrites the entry.
                fragments.put(position, addCardFragment)
                return addCardFragment
            }
            val fragment = CreditCardPaymentFragment.newInstance(cards[position - 1],null)
            fragments.put(position, fragment)
            return fragment
        }
    }

    private inner class PageScaleTransformer : ViewPager.PageTransformer {
        private val scale = 0.85f

        override fun transformPage(page: View, position: Float) {
            // Runs for each page while the pager scrolls. Off the card pager, every page is held
            // at 0.85. On it, when page 0 is not current, every page except the add-card
            // fragment's view is held at 0.9; on page 0 this method leaves scales to the page
            // listener.
            if (cardPageActive) {
                if (currentPage != 0) {
                    val activeItem = cardAdapter?.getItem(0)?.view

                    if (page != activeItem) {
                        page.scaleX = 0.9f
                        page.scaleY = 0.9f
                    }
                }
            } else {
                page.scaleX = scale
                page.scaleY = scale
            }
        }
    }
}
