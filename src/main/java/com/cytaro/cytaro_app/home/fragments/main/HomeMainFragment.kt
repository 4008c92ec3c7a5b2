/*
 * Builds the home screen: a three-column grid of shortcut icons plus transfer, pay and deposit
 * buttons, each of which opens an activity or shows a toast or dialog. Before launching most
 * features, the click handlers read the account status from AuthorityStore. The injected presenter
 * is attached when the fragment starts or becomes visible to the user, and asked to refresh the
 * balance when it stops or is hidden. The presenter then calls back into showBalance to fill the
 * balance text. Dagger injects the presenter and the child-fragment injector in onAttach, so both
 * are set before any of these callbacks run.
 */
package com.cytaro.cytaro_app.home.fragments.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.cytaro.module.objects.AuthorityStore
import com.cytaro.module.objects.AuthorityStore.AccountState
import com.cytaro.cytaro_app.BaseFragment
import com.cytaro.cytaro_app.R
import com.cytaro.cytaro_app.cash.CashMainActivity
import com.cytaro.cytaro_app.consumer.ConsumerMainActivity
import com.cytaro.cytaro_app.cooperative_stores.CooperativeStoresMainActivity
import com.cytaro.cytaro_app.deposit.NewDepositMainActivity
import com.cytaro.cytaro_app.dialog.MessageDialog
import com.cytaro.cytaro_app.library.AmountFormatter
import com.cytaro.cytaro_app.library.DensityUtils
import com.cytaro.cytaro_app.member_center.settings.SettingMainActivity
import com.cytaro.cytaro_app.mycard.MyCardMainActivity
import com.cytaro.cytaro_app.payment_go.PaymentGoWebViewActivity
import com.cytaro.cytaro_app.paytax.PaytaxMainActivity
import com.cytaro.cytaro_app.scan.ScannerActivity
import com.cytaro.cytaro_app.transfer.TransferMainActivity
import com.cytaro.cytaro_app.withdraw.WithdrawMainActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import kotlinx.android.synthetic.main.fragment_new_main_page.*
import javax.inject.Inject

/**
 * Serves as the presenter's MainView and as the Dagger injector host for its own child fragments.
 */
class HomeMainFragment : BaseFragment(), HasSupportFragmentInjector, MainContract.MainView {

    @Inject
    lateinit var mPresenter: MainContract.MainPresenter

    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>

    private lateinit var shortcutAdapter: ShortcutAdapter

    /**
     * Shows the given drawable ids as tappable icons. Each icon's drawable id also decides which
     * screen a tap opens.
     */
    inner class ShortcutAdapter(private val iconList: IntArray) : RecyclerView.Adapter<ViewHolder>() {
        private val TYPE_PADDING = 9
        private val TYPE_NORMAL = 8
        /**
         * Three blank cells fill the first row of the three-column grid, so the real icons start
         * on the second row.
         */
        private val PADDING_ITEM_COUNT = 3

        /**
         * With the eight icons passed in onCreateView, this returns 8 + 3 = 11 cells.
         */
        override fun getItemCount(): Int {
            // Add for 3 padding items
            return iconList.size + PADDING_ITEM_COUNT
        }

        /**
         * Positions 0 to 2 are padding cells and every later position is an icon cell.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position < PADDING_ITEM_COUNT) TYPE_PADDING else TYPE_NORMAL
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

            val viewHolder: ViewHolder
            if (viewType == TYPE_PADDING) {
                // A padding cell is a plain View that fills the cell width and is 24dp tall,
                // converted to pixels for the device.
                val view = View(parent.context)
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(parent.context,24f))
                // padding view
                viewHolder = object : ViewHolder(view) {}
            } else {
                // Passing false keeps the inflated item detached, since the RecyclerView attaches
                // it itself.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_main_page, parent, false)
                viewHolder = object : ViewHolder(view) {}
            }

            return viewHolder
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Padding cells have no image and no click handler, so binding stops here.
            if (holder.itemViewType == TYPE_PADDING) {
                return
            }

            // An icon is bound only when the root of the inflated item_main_page layout is an
            // ImageView.
            if (holder.itemView is ImageView) {
                val imageView = holder.itemView as ImageView
                // Converts the adapter position to an index in iconList. For example, position 3
                // maps to index 0, which is ic_main_scan.
                val realPosition = position - PADDING_ITEM_COUNT
                if (realPosition < 0) {
                    return
                }
                imageView.setImageResource(iconList[realPosition])

                // A new listener is set on each bind, so a recycled view always acts on the icon
                // it currently shows.
                holder.itemView.setOnClickListener {
                    val intent: Intent
                    // Branches that only show a toast or match no icon leave the listener early,
                    // so no Intent is built for them.
                    val intentClazz = when (iconList[realPosition]) {
                        R.drawable.ic_main_scan -> ScannerActivity::class.java
                        R.drawable.ic_main_paytax -> PaytaxMainActivity::class.java
                        R.drawable.ic_main_paymoney -> PaymentGoWebViewActivity::class.java
                        // Never opens a screen. A SUSPENDED_8 account, or a SUSPENDED_S account
                        // with withdraw off, gets the suspension toast, and every other account
                        // gets the second toast.
                        R.drawable.ic_main_rec -> {
                            if (AuthorityStore.INSTANCE.status == AccountState.SUSPENDED_8) {
                                // The toast needs a Context. If the fragment has none, the elvis
                                // operator returns without showing anything.
                                context?.let {
                                    it.showCenteredToast(
                                        "此功能已被停權"
                                    )
                                } ?: return@setOnClickListener

                                return@setOnClickListener
                            }

                            if (AuthorityStore.INSTANCE.status == AccountState.SUSPENDED_S && !AuthorityStore.INSTANCE.withdraw) {
                                context?.let {
                                    it.showCenteredToast(
                                        "此功能已被停權"
                                    )
                                } ?: return@setOnClickListener

                                return@setOnClickListener
                            }

                            context?.let {
                                it.showCenteredToast(
                                    "敬請期待"
                                )
                            } ?: return@setOnClickListener

                            return@setOnClickListener
                        }
                        // A SUSPENDED_8 account is always blocked. A SUSPENDED_S account is
                        // blocked only when its login flag is false, and otherwise falls through
                        // to the withdraw screen.
                        R.drawable.ic_main_withdraw -> {
                            if (AuthorityStore.INSTANCE.status == AccountState.SUSPENDED_8) {
                                context?.let {
                                    it.showCenteredToast(
                                        "此功能已被停權"
                                    )
                                } ?: return@setOnClickListener

                                return@setOnClickListener
                            }

                            if (AuthorityStore.INSTANCE.status == AccountState.SUSPENDED_S) {
                                if (!AuthorityStore.INSTANCE.login) {
                                    context?.let {
                                        it.showCenteredToast(
                                            "此功能已被停權"
                                        )
                                    } ?: return@setOnClickListener

                                    return@setOnClickListener
                                }
                            }

                            WithdrawMainActivity::class.java

                        }
                        // Blocked only for SUSPENDED_8. All other statuses open the cash screen.
                        R.drawable.ic_cash_balance -> {
                            if (AuthorityStore.INSTANCE.status == AccountState.SUSPENDED_8) {
                                context?.let {
                                    it.showCenteredToast(
                                        "此功能已被停權"
                                    )
                                } ?: return@setOnClickListener

                                return@setOnClickListener
                            }

                            CashMainActivity::class.java
                        }
                        // These icon targets open with no status check.
                        R.drawable.ic_main_mycard -> MyCardMainActivity::class.java
                        R.drawable.ic_partner -> CooperativeStoresMainActivity::class.java
                        else -> return@setOnClickListener
                    }
                    // Uses the host activity as the Intent's context. The target class is whatever
                    // the when expression above produced.
                    intent = Intent(activity, intentClazz)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Attaches this view to the presenter each time the fragment starts.
     */
    override fun onStart() {
        super.onStart()
        mPresenter.attachView(this)
    }

    /**
     * Asks the presenter for a balance refresh before the superclass stop handling runs.
     */
    override fun onStop() {
        mPresenter.refreshBalance()
        super.onStop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_new_main_page, container, false)

        val rvMainPage = view.findViewById<RecyclerView>(R.id.rv_fragment_main_page)
        // Three columns, which matches the three padding cells in ShortcutAdapter.
        rvMainPage.layoutManager = GridLayoutManager(activity, 3)
        // The order of this array sets the order of the icons in the grid. Each id must match a
        // branch in the click handler, or tapping that icon does nothing.
        shortcutAdapter = ShortcutAdapter(
            intArrayOf(
                R.drawable.ic_main_scan,
                R.drawable.ic_main_rec,
                R.drawable.ic_main_withdraw,
                R.drawable.ic_cash_balance,
                R.drawable.ic_main_mycard,
                R.drawable.ic_main_paytax,
                R.drawable.ic_main_paymoney,
                R.drawable.ic_partner
            )
        )
        rvMainPage.adapter = shortcutAdapter

        // Transfer is blocked for SUSPENDED_8 accounts. Otherwise the presenter decides whether
        // the account may transfer.
        view.findViewById<LinearLayout>(R.id.layout_transfer).setOnClickListener {

            if (AuthorityStore.INSTANCE.status == AccountState.SUSPENDED_8) {
                context?.let {
                    it.showCenteredToast(
                        "此功能已被停權"
                    )
                }

                return@setOnClickListener
            }

            // If the presenter returns false, a dialog is shown instead. Its positive button opens
            // the settings screen, and its negative button has a null listener.
            mPresenter.isSpecialAccount().let {
                if (it) {
                    val intent = Intent(activity, TransferMainActivity::class.java)
                    startActivity(intent)
                } else {
                    // The dialog is built only while the fragment has a host activity.
                    activity?.let {
                        MessageDialog.Builder(it)
                            .setMessage("需先驗證成為二類成員\n(驗證項目二擇一)\n金融機構帳戶或信用卡")
                            .setPositiveButton("前往") {
                                val intent2 = Intent(activity, SettingMainActivity::class.java)
                                startActivity(intent2)
                            }
                            .setNegativeButton(
                                "離開",
                                null
                            )
                            .build()
                            .show()
                    }

                }
            }
        }

        // Opens the consumer screen unless the account is SUSPENDED_8.
        view.findViewById<LinearLayout>(R.id.layout_pay).setOnClickListener {
            if (AuthorityStore.INSTANCE.status == AccountState.SUSPENDED_8) {
                context?.let {
                    it.showCenteredToast(
                        "此功能已被停權"
                    )
                }
            } else {
                val intent = Intent(activity, ConsumerMainActivity::class.java)
                startActivity(intent)
            }
        }

        // Opens the deposit screen unless the account is SUSPENDED_8.
        view.findViewById<LinearLayout>(R.id.layout_deposit).setOnClickListener {
            if (AuthorityStore.INSTANCE.status == AccountState.SUSPENDED_8) {
                context?.let {
                    it.showCenteredToast(
                        "此功能已被停權"
                    )
                }

            } else {
                val intent = Intent(activity, NewDepositMainActivity::class.java)
                startActivity(intent)
            }
        }


        return view
    }

    /**
     * Writes the balance, formatted by AmountFormatter, after an "NT$ " prefix. It reads
     * tv_balance through the synthetic view binding, so it relies on the fragment's view existing
     * when the presenter calls it.
     */
    override fun showBalance(balance: Int) {
        tv_balance.text =
            String.format("NT$ %s", AmountFormatter.formatWithCommas(balance))
    }


    /**
     * Injection runs before super.onAttach so that the injected fields are set before the base
     * class and any restored child fragments use them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Lets child fragments get their dependencies from the injector that was injected into this
     * fragment.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return childFragmentInjector
    }

    override fun showToast(title: String) {}


    /**
     * Used when a pager changes which page the user sees. Hiding the page requests a balance
     * refresh, and showing it attaches the view again, matching the onStop and onStart pair.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            mPresenter.refreshBalance()
        } else {
            mPresenter.attachView(this)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
