/*
 * Hosts the home screen: a horizontal tab bar built from a RecyclerView over a fragment container,
 * driven by the injected home presenter through the HomeContract view methods. The presenter
 * supplies the tab list, the page to show, the badge count and the selected tab, and tab clicks
 * and drags flow back through mPresenter.setPage and a stored tab order. EventBus registration and
 * presenter attachment run in onResume and are undone in onPause, so subscribers only fire while
 * the activity is in the foreground. onCreate starts the idle timer, queues background work and
 * subscribes to messaging topics, while onStart opens any payment or web screen that stored state
 * says is pending.
 */
package com.cytaro.cytaro_app.home

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessaging
import com.cytaro.module.Environment
import com.cytaro.cytaro_app.BaseToolbarActivity
import com.cytaro.cytaro_app.CytaroApplication
import com.cytaro.cytaro_app.R
import com.cytaro.cytaro_app.StatefulCallbacks
import com.cytaro.cytaro_app.consumer.o2oWebView.O2OWebViewActivity
import com.cytaro.cytaro_app.consumer.online_payment.OnlinePaymentActivity
import com.cytaro.cytaro_app.consumer.payment.PaymentActivity
import com.cytaro.cytaro_app.event.MessageEvent
import com.cytaro.cytaro_app.event.TalkMessageEvent
import com.cytaro.cytaro_app.event.TradePushEvent
import com.cytaro.cytaro_app.event.Events
import com.cytaro.cytaro_app.event.PlaceholderEvent
import com.cytaro.cytaro_app.gcm.RegisterFCMIntentService
import com.cytaro.cytaro_app.home.fragments.account.NewAccountFragment
import com.cytaro.cytaro_app.home.fragments.chat.ChatListFragment
import com.cytaro.cytaro_app.home.fragments.main.MainContract
import com.cytaro.cytaro_app.home.fragments.main.HomeMainFragment
import com.cytaro.cytaro_app.home.fragments.membercenter.MemberCenterFragment
import com.cytaro.cytaro_app.home.swipe.LayoutType
import com.cytaro.cytaro_app.home.swipe.SwipeCallback
import com.cytaro.cytaro_app.home.swipe.SwipeListener
import com.cytaro.cytaro_app.intent_service.UpdateSQLiteIntentService
import com.cytaro.cytaro_app.library.Logger
import com.cytaro.cytaro_app.library.Navigator
import com.cytaro.cytaro_app.member_center.security.AccountSecurityActivity
import com.cytaro.cytaro_app.payment.PaymentMainActivity
import com.cytaro.cytaro_app.pref.PrefStore
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import java.util.Collections
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_home_new.*
import kotlinx.android.synthetic.main.item_home_tab.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeActivity : BaseToolbarActivity(), HomeContract.HomeContractView, HasSupportFragmentInjector {

    /**
     * Removes every fragment in the manager, each in its own commit, then shows the page: a
     * fragment still found under the section's tag is re-attached, otherwise the injected fragment
     * for that section is added under the tag pageEnum.value.toString().
     */
    override fun showPage(pageEnum: HomeSection) {
        try {
            Logger.log("##OCEAN##", pageEnum.toString())
            supportFragmentManager.fragments.forEach {
                supportFragmentManager.beginTransaction()
                        .remove(it)
                        .commit()
            }
            // Runs the removals synchronously, so the tag lookup and the isAdded checks below see
            // the cleared manager rather than commits still queued.
            supportFragmentManager.executePendingTransactions()

            val fragment = supportFragmentManager.findFragmentByTag(pageEnum.value.toString())
            val transaction = if (fragment != null) {
                supportFragmentManager.beginTransaction().attach(fragment)
            } else {
                when (pageEnum) {
                    HomeSection.MAIN -> {
                        // An already-added instance makes the method return without committing
                        // anything.
                        if (mainFragment.isAdded) {
                            return
                        }
                        supportFragmentManager.beginTransaction().add(R.id.container_home, mainFragment, pageEnum.value.toString())
                    }
                    HomeSection.TALK -> {
                        if (chatFragment.isAdded) {
                            return
                        }
                        supportFragmentManager.beginTransaction().add(R.id.container_home, chatFragment, pageEnum.value.toString())
                    }
                    HomeSection.ACCOUNT -> {
                        if (accountFragment.isAdded) {
                            return
                        }
                        supportFragmentManager.beginTransaction().add(R.id.container_home, accountFragment, pageEnum.value.toString())
                    }
                    HomeSection.MEMBER -> {
                        if (memberFragment.isAdded) {
                            return
                        }
                        supportFragmentManager.beginTransaction().add(R.id.container_home, memberFragment, pageEnum.value.toString())
                    }
                    else -> return
                }
            }
            // commit is asynchronous: the attach or add runs later on the main thread.
            transaction.commit()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Each call builds a new adapter and touch helper, replacing the previous adapter; the
     * SwipeCallback lets the user drag tabs, which reaches onMove.
     */
    override fun showPageTabs(list: ArrayList<HomeSection>) {
        recyclerview.layoutManager = LinearLayoutManager(this, LinearLayout.HORIZONTAL, false)
        recyclerview.itemAnimator = DefaultItemAnimator()
        recyclerview.setHasFixedSize(true)

        pageTabAdapter = PageTabAdapter(list)
        // pageTabAdapter was assigned on the line above, so the non-null assertion holds.
        val swipeCallback = SwipeCallback(pageTabAdapter!!, LayoutType.HORIZONTAL)
        val itemTouchHelper = ItemTouchHelper(swipeCallback)
        itemTouchHelper.attachToRecyclerView(recyclerview)
        recyclerview.adapter = pageTabAdapter
    }

    /**
     * Rebinds every tab because the badge belongs to the TALK tab, whose position can change after
     * drags; rebinding also reapplies the presenter's selected tab.
     */
    override fun showBadgeCount(count: Int) {
        pageTabAdapter?.badgeCount = count
        pageTabAdapter?.notifyDataSetChanged()
    }

    override fun setSelectedTab(position: Int) {
        pageTabAdapter?.notifyTabSelected(position)
    }


    /**
     * Null until showPageTabs runs, so badge and selection updates before then do nothing.
     */
    private var pageTabAdapter: PageTabAdapter? = null
    /**
     * Inner class so bindings and clicks can read and drive mPresenter; it owns pageArray and
     * reorders it in place on drags.
     */
    inner class PageTabAdapter(private val pageArray: ArrayList<HomeSection>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SwipeListener {

        /**
         * Starts at 0; binding the presenter's selected tab moves it there, and a click on the tab
         * at this position is ignored.
         */
        private var selectedPosition = 0
        /**
         * Icon view now showing a selected drawable, switched back to its normal icon when another
         * tab is selected.
         */
        private var selectedImageView: ImageView? = null
        // unread talk messages, shown on the TALK tab
        var badgeCount = 0

        fun notifyTabSelected(position: Int) {
        }

        override fun getItemCount(): Int {
            return pageArray.size
        }

        /**
         * With a bar 1080 px wide and 4 tabs, each tab is 270 px; integer division drops any
         * remainder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // each tab takes an equal share of the bar's width
            val width = parent.measuredWidth / itemCount
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_tab, parent, false)
            view.layoutParams.width = width
            // A bare holder is enough because every view is reached through itemView.
            return object : RecyclerView.ViewHolder(view) {}
        }

        /**
         * Sets the normal icon and badge, highlights the tab matching the presenter's selected
         * section, and wires a click that reads the position at click time, because drags move
         * items without rebinding them.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.image_view.setImageResource(getIcon(position))
            holder.itemView.text_badge.text = badgeCount.toString()
            // With badgeCount 3 the TALK tab shows "3"; with 0, or on any other tab, the badge is
            // hidden.
            holder.itemView.text_badge.visibility = if (pageArray[position] == HomeSection.TALK && badgeCount > 0) View.VISIBLE else View.GONE
            if (pageArray[position] == mPresenter.selectedItem) {
                selectTab(holder.itemView, position)
            }
            holder.itemView.setOnClickListener {
                val current = holder.adapterPosition
                // NO_POSITION means the holder is no longer in the adapter; clicking the tab that
                // is already selected changes nothing.
                if (current != RecyclerView.NO_POSITION && current != selectedPosition) {
                    selectTab(holder.itemView, current)
                    mPresenter.setPage(pageArray[current])
                }
            }
        }

        /**
         * Sections with values 1 and 2 give "1,2," with a trailing comma; a null or empty list
         * gives "".
         */
        private fun joinPageValues(list: List<HomeSection>?): String {
            val sb = StringBuilder()
            list?.forEach {
                sb.append(it.value.toString()).append(",")
            }
            return sb.toString()
        }

        /**
         * A when used as a value must cover every case, so a new section needs a branch here and
         * in getSelectedIcon.
         */
        private fun getIcon(position: Int): Int {
            return when (pageArray[position]) {
                HomeSection.TALK -> R.drawable.ic_home_2talk
                HomeSection.MAIN -> R.drawable.ic_home_main
                HomeSection.MEMBER -> R.drawable.ic_home_membercenter
                HomeSection.ACCOUNT -> R.drawable.ic_home_account
            }
        }

        private fun getSelectedIcon(position: Int): Int {
            return when (pageArray[position]) {
                HomeSection.TALK -> R.drawable.ic_home_2talk2
                HomeSection.MAIN -> R.drawable.ic_home_main2
                HomeSection.MEMBER -> R.drawable.ic_home_membercenter2
                HomeSection.ACCOUNT -> R.drawable.ic_home_account2
            }
        }

        /**
         * The new icon is set first, and the previous view is reset with the old selectedPosition
         * before it is overwritten; updating selectedPosition first would give the old view the
         * new tab's icon.
         */
        fun selectTab(view: View, position: Int) {
            val imageView = view.image_view
            imageView.setImageResource(getSelectedIcon(position))
            selectedImageView?.setImageResource(getIcon(selectedPosition))
            selectedPosition = position
            selectedImageView = imageView
        }

        /**
         * A swipe leaves pageArray untouched, so every tab stays in the bar.
         */
        override fun onSwiped(position: Int) {
            // empty implementation
        }

        /**
         * Accepts each move by returning true. If the selected tab is at 1, a move 1→2 makes it 2;
         * a move 2→1 with the selection at 1 makes it 2, since the tabs swapped.
         */
        override fun onMove(oldPosition: Int, newPosition: Int): Boolean {
            Collections.swap(pageArray, oldPosition, newPosition)
            notifyItemMoved(oldPosition, newPosition)
            // The highlighted tab keeps its highlight, so its remembered position moves with it.
            if (selectedPosition == oldPosition) selectedPosition = newPosition
            else if (selectedPosition == newPosition) selectedPosition = oldPosition
            // Stores the order after every single move as the comma-joined section values.
            PrefStore.INSTANCE.setHomeTabs(joinPageValues(pageArray))
            return true
        }
    }


    /**
     * The same injected instances are added again each time showPage picks their section.
     */
    @Inject lateinit var mainFragment: HomeMainFragment
    /**
     * Used only by onUpdateBalanceEvent, to attach the main page's presenter to mainFragment.
     */
    @Inject lateinit var mMainPresenter: MainContract.MainPresenter
    @Inject lateinit var chatFragment: ChatListFragment
    @Inject lateinit var accountFragment: NewAccountFragment
    @Inject lateinit var memberFragment: MemberCenterFragment

    /**
     * Returned to Dagger so fragments hosted here receive their injections.
     */
    @Inject lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>
    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return supportFragmentInjector
    }

    /**
     * 0 means no earlier press is waiting for a second one.
     */
    private var lastBackPressTime: Long = 0L

    @Inject lateinit var mPresenter: HomeContract.HomeContractPresenter

    override fun getLayoutId(): Int {
        return R.layout.activity_home_new
    }

    /**
     * The cast throws ClassCastException if the injected presenter does not implement
     * StatefulCallbacks.
     */
    override fun getBasePresenter(): StatefulCallbacks {
        return mPresenter as StatefulCallbacks
    }

    override fun showEmptyState() {
        mPresenter.logout()
        Navigator.ActivityLocker.lock(this)
    }

    /**
     * A second press within 2500 ms logs out and closes; for a press at t and another at t+3000,
     * the window restarts and the toast shows again.
     */
    override fun onBackPressed() {
        if (lastBackPressTime == 0L || System.currentTimeMillis() - lastBackPressTime >= 2500L) {
            lastBackPressTime = System.currentTimeMillis()
            // A toast (the Context extension); the activity's own showToast sets the toolbar title.
            applicationContext.showToast("再按一次關閉「電子錢包」")
        } else {
            mPresenter.logout()
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets up keyboard hiding on rootView for this activity.
        setupHideKeyboard(rootView, this)

        mPresenter.syncFriends()

        // Presenter state is restored only when the activity is recreated.
        if (savedInstanceState != null) {
            mPresenter.restoreState(savedInstanceState)
        }

        (application as CytaroApplication).startIdleTimer()

        // Reads the launch intent; the local intent declared below shadows it from then on.
        if (intent.getBooleanExtra("GUIDE_FINGERPRINT", false)) {
            startActivity(Intent(this, AccountSecurityActivity::class.java))
        }

        val intent = Intent()
        intent.putExtra("MEMBER_ID", mPresenter.getSubtitle())
        // Queues the SQLite update with the member id from mPresenter.getSubtitle().
        UpdateSQLiteIntentService.HELPER.enqueueWork(this, intent)

        // Topic names are built from the environment's topic prefix.
        FirebaseMessaging.getInstance().subscribeToTopic(Environment.topicPrefix() + "-news98")
        FirebaseMessaging.getInstance().subscribeToTopic(Environment.topicPrefix() + "-news99")

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Clears every notification this app has posted.
        notificationManager.cancelAll()
    }

    /**
     * detachView also runs in onPause, so it may run twice before the activity goes away.
     */
    override fun onDestroy() {
        (application as CytaroApplication).stopIdleTimer()
        mPresenter.detachView()
        super.onDestroy()
    }

    /**
     * Opens the payment screen with the pushed trade passed as an extra.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TradePushEvent) {
        val i = Intent(this, PaymentMainActivity::class.java)
        i.putExtra("INTENT_TRADE_PUSH", event.tradePush)
        startActivity(i)
    }

    /**
     * Switches to the TALK page only when the extras hold Request 273 and a non-empty
     * MessageRecord; missing keys fall back to -1 and "".
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        try {
            val bundle = intent?.extras
            if (bundle != null) {
                val request = bundle.getInt("Request", -1)
                val regId = bundle.getString("MessageRecord", "")
                if (request == 273) {
                    if (regId.isNotEmpty()) {
                        mPresenter.setPage(HomeSection.TALK)
                    }
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Unregistering here, with the register in onResume, means no subscriber below runs while the
     * activity is paused.
     */
    override fun onPause() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        mPresenter.detachView()
        super.onPause()
    }

    /**
     * The event's message is sent as the registration id, along with the presenter's title as the
     * token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegisterFCMEvent(event: MessageEvent) {
        val i = Intent()
        i.putExtra("REG_ID", event.message)
        i.putExtra("TOKEN", mPresenter.getTitle())
        RegisterFCMIntentService.companion.enqueueWork(this, i)
    }

    override fun onResume() {
        super.onResume()
        // The guard matters because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        mPresenter.attachView(this)
    }

    /**
     * Runs on every start, and each check is independent, so one pass can launch several screens,
     * and a launch repeats on later starts while its stored value stays non-empty.
     */
    override fun onStart() {
        super.onStart()

        if (PrefStore.INSTANCE.getNewTaipeiTradeInfo() != "") {
            startActivity(Intent(this, PaymentActivity::class.java))
        }
        if (O2OWebViewActivity.pendingUrl() != "") {
            startActivity(Intent(this, O2OWebViewActivity::class.java))
        }
        if (PrefStore.INSTANCE.getO2oMerchantId() != "") {
            startActivity(Intent(this, PaymentActivity::class.java))
        }
        if (CytaroApplication.getAppToApp() != null) {
            startActivity(Intent(this, OnlinePaymentActivity::class.java))
        }
        if (PrefStore.INSTANCE.getBoqQrcodeVal() != "") {
            startActivity(Intent(this, OnlinePaymentActivity::class.java))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTalkMessageEvent(event: TalkMessageEvent) {
        // Reloads the unread count after each talk message.
        mPresenter.loadBadgeCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateBalanceEvent(event: Events) {
        // Balance refresh goes to the main page presenter, not the home presenter. The presenter
        // posts this event after each fetch too, so it shows the fetched balances and fetches
        // again only when the last fetch is older than 2 s.
        mMainPresenter.attachView(mainFragment)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWebSocketLogoutEvent(event: PlaceholderEvent) {
        // Only resets the presenter's pref flag; no navigation happens here.
        mPresenter.resetPrefFlag()
    }

}
