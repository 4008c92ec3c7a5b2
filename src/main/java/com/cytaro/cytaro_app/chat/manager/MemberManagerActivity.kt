/*
 * Hosts a four-page member manager: a ViewPager of injected list fragments, a tab strip kept in
 * step with it, and a separately positioned indicator view, plus a search mode that shows chips
 * for past queries. Each edit of the search field is sent to the presenter through setSearchQuery.
 * The View2 callbacks below replace or prepend the history, open message screens, or, in search
 * mode, pick which pages stay before the tabs are rebuilt. The fragments list feeds the adapter,
 * the tab builder and onPageScrolled, so it must be filled before setupTabs runs. The presenter is
 * attached in onResume and on each bus event, detached in onPause, and handed the joined history
 * in onStop.
 */
package com.cytaro.cytaro_app.chat.manager

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.tabs.TabLayout
import com.cytaro.cytaro_app.BaseToolbarActivity
import com.cytaro.cytaro_app.R
import com.cytaro.cytaro_app.StatefulCallbacks
import com.cytaro.cytaro_app.chat.manager.friend.BannedListFragment
import com.cytaro.cytaro_app.chat.manager.friend.BaseFriendListFragment
import com.cytaro.cytaro_app.chat.manager.friend.FriendListFragment
import com.cytaro.cytaro_app.chat.manager.friend.InvitedFragment
import com.cytaro.cytaro_app.chat.manager.friend.InvitingFragment
import com.cytaro.cytaro_app.chat.new_message.NMemberMessageActivity
import com.cytaro.cytaro_app.chat.official_message.OfficialMessageActivity
import com.cytaro.cytaro_app.event.CountedText
import com.cytaro.cytaro_app.event.DataUpdateEvent
import com.cytaro.cytaro_app.library.CustomTabLayout
import com.cytaro.cytaro_app.library.DensityUtils
import com.cytaro.cytaro_app.library.ScreenMetrics

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_friend_manager.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is its own text watcher, page listener and tab listener, so typing, swiping and tab
 * taps all land in the methods below.
 */
class MemberManagerActivity : BaseToolbarActivity(), HasSupportFragmentInjector,
    TextWatcher, ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener, MemberManagerContract.View2 {

    /**
     * Replaced by a new adapter on every setupTabs call and null until the first one.
     */
    private var pagerAdapter: MemberPagerAdapter? = null

    @Inject
    lateinit var friendListFragment: FriendListFragment

    @Inject
    lateinit var bannedListFragment: BannedListFragment

    @Inject
    lateinit var invitedListFragment: InvitedFragment

    @Inject
    lateinit var invitingListFragment: InvitingFragment

    @Inject
    lateinit var mPresenter: MemberManagerContract.Presenter

    /**
     * True from the menu_search item until the search is cancelled. Only while it is set does
     * setRefreshing drop pages, and back press uses it to leave search.
     */
    private var searchMode = false
    /**
     * Upper bound on the pixel offset used in onPageScrolled. It starts as the screen width minus
     * 16dp on each side and is recomputed by setupTabs.
     */
    private var maxIndicatorWidth = 0
    /**
     * Newest query first, because showSuccessMessage inserts at index 0. refreshHistory draws at
     * most 30 entries.
     */
    private val mHistoryTextList = ArrayList<String>()
    /**
     * Left x position of the indicator for each of four tabs, indexed by page position.
     */
    private var indicatorOffsets = intArrayOf(0, 0, 0, 0)
    /**
     * Slot order is fixed: friend, invited, inviting, banned. setRefreshing can set slots to null
     * to hide pages.
     */
    private val fragments = ArrayList<BaseFriendListFragment?>()

    @Inject
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var frameworkFragmentInjector: DispatchingAndroidInjector<android.app.Fragment>

    /**
     * Dagger Android
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return supportFragmentInjector
    }

    /**
     * View Pager Data Source
     */
    class MemberPagerAdapter(
        fragments: List<Fragment?>,
        fm: FragmentManager
    ) :
        FragmentPagerAdapter(fm) {

        /**
         * Keeps the null slots so that getItemId can report each page's original slot.
         */
        private val pageFragments: List<Fragment?> = fragments
        private val list = ArrayList<Fragment>()

        /**
         * Compacts the non-null fragments into pages. For example, [A, null, C, D] becomes three
         * pages: A, C, D.
         */
        init {
            for (fragment in pageFragments) {
                if (fragment != null) {
                    list.add(fragment)
                }
            }
        }

        override fun getItem(position: Int): Fragment {
            return list[position]
        }

        override fun getItemId(position: Int): Long {
            // Returns the original slot rather than the page position, so in the example above C
            // has id 2. FragmentPagerAdapter builds fragment tags from this id, so a fragment
            // keeps the same tag whichever slots are hidden.
            return pageFragments.indexOf(list[position]).toLong()
        }

        override fun getCount(): Int {
            return list.size
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle("\u597d\u53cb\u7ba1\u7406")

        maxIndicatorWidth = ScreenMetrics.of(this).width - DensityUtils.dpToPx(this, 16f) * 2

        // This order fixes the slot indices that setRefreshing and getItemId rely on.
        fragments.add(friendListFragment)
        fragments.add(invitedListFragment)
        fragments.add(invitingListFragment)
        fragments.add(bannedListFragment)

        btn_cancel_search.setOnClickListener(cancelSearchListener)
        edit_search.addTextChangedListener(this as TextWatcher)
        layout_tabs.addOnTabSelectedListener(this as TabLayout.OnTabSelectedListener)
        // The built-in indicator is made transparent because view_indicator is drawn and moved by
        // hand instead.
        layout_tabs.setSelectedTabIndicatorColor(Color.TRANSPARENT)
        layout_container.addOnPageChangeListener(this as ViewPager.OnPageChangeListener)

        // Clears only the in-memory list and its chips, after asking the presenter to load
        // members.
        btn_clear_history.setOnClickListener {
            mPresenter.loadMembers()
            mHistoryTextList.clear()
            refreshHistory()
        }

        setupTabs(true)
        refreshHistory()
    }

    /**
     * Leaves search mode and refills all four slots, because setRefreshing may have nulled some of
     * them.
     */
    private val cancelSearchListener = View.OnClickListener {
        searchMode = false
        // Clearing the text fires onTextChanged, which shows the history container. The lines
        // after this override that so the manager pages show again.
        edit_search.setText("")
        toolbar.visibility = View.VISIBLE
        layout_manager.visibility = View.VISIBLE
        layout_search_container.visibility = View.GONE
        layout_search_bar.visibility = View.GONE

        fragments.clear()
        fragments.add(friendListFragment)
        fragments.add(invitedListFragment)
        fragments.add(invitingListFragment)
        fragments.add(bannedListFragment)
        setupTabs(true)
    }

    /**
     * switchTabMode true gives fixed tabs that share the screen width evenly. False gives
     * scrollable tabs 80dp wide, which is what search results use.
     */
    private fun setupTabs(switchTabMode: Boolean) {
        try {
            val viewPager: ViewPager? = layout_container
            if (viewPager != null) {
                pagerAdapter = MemberPagerAdapter(
                    fragments,
                    supportFragmentManager
                )
                viewPager.adapter = pagerAdapter
                // Uses the slot count, including null slots, so every page stays alive.
                viewPager.offscreenPageLimit = fragments.size
            }

            if (layout_tabs != null) {
                (layout_tabs as CustomTabLayout).removeAllTabs()

                if (switchTabMode) {
                    layout_tabs.setTabMode(TabLayout.MODE_FIXED)
                } else {
                    layout_tabs.setTabMode(TabLayout.MODE_SCROLLABLE)
                    layout_tabs.isHorizontalScrollBarEnabled = false
                }

                // Null slots are skipped, so the tab count matches the adapter's page count.
                if (fragments.size > 0) {
                    for (fragment in fragments) {
                        if (fragment != null) {
                            layout_tabs.addTab(
                                layout_tabs.newTab().setText(
                                    fragment.getTitle()
                                )
                            )
                        }
                    }
                    layout_tabs.setScrollPosition(
                        0,
                        0.0f,
                        true
                    )
                }
            }

            if (pagerAdapter != null) {
                if (pagerAdapter!!.count > 0) {
                    val indicatorWidth = DensityUtils.dpToPx(
                        this,
                        80f
                    )
                    val margin = DensityUtils.dpToPx(
                        this,
                        16f
                    )
                    // Worked example at 1080px width and density 2: margin 32, indicator 160,
                    // blockWidth 1016, four pages give 254 each, so indicatorSpace is (254 − 160)
                    // / 2 = 47 and totalSpace is 254. The offsets are 79, 333, 587 and 841.
                    // Integer division truncates.
                    if (switchTabMode) {
                        maxIndicatorWidth =
                            ScreenMetrics.of(
                                this
                            ).width -
                                    DensityUtils.dpToPx(
                                        this,
                                        16f
                                    ) * 2
                        val blockWidth = ScreenMetrics.of(this).width - margin - margin
                        val indicatorSpace =
                            ((blockWidth / pagerAdapter!!.count) - indicatorWidth) / 2
                        val totalSpace = (indicatorSpace * 2) + indicatorWidth
                        indicatorOffsets =
                            intArrayOf(
                                margin + indicatorSpace,
                                margin + indicatorSpace + totalSpace,
                                margin + indicatorSpace + (totalSpace * 2),
                                margin + indicatorSpace + (totalSpace * 3)
                            )
                    } else {
                        // Each scrollable tab is treated as exactly 80dp wide. At density 2 the
                        // offsets are 32, 192, 352 and 512.
                        maxIndicatorWidth = indicatorWidth * 4
                        indicatorOffsets =
                            intArrayOf(
                                margin,
                                margin + indicatorWidth,
                                margin + (indicatorWidth * 2),
                                margin + (indicatorWidth * 3)
                            )
                    }

                    // Starts the indicator under the first tab, matching the scroll reset above.
                    view_indicator.translationX = indicatorOffsets[0].toFloat()
                    view_indicator.visibility = View.VISIBLE
                    return
                }
            }

            // Reached only when the adapter has no pages, so the indicator is hidden.
            view_indicator.visibility = View.GONE

        } catch (npe: NullPointerException) {
            npe.printStackTrace()
        }
    }

    /**
     * Rebuilds every chip from mHistoryTextList each time it is called.
     */
    private fun refreshHistory() {
        flexbox_layout.removeAllViews()
        val context = this
        val margin = DensityUtils.dpToPx(
            context,
            8f
        )
        for ((index, text1) in mHistoryTextList.withIndex()) {
            // Stops after indices 0 to 29, so at most 30 chips are shown.
            if (index == 30) break
            val text = text1
            val textView = TextView(context)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textView.setTextAppearance(R.style.FlexboxText)
            } else {
                textView.setTextAppearance(context, R.style.FlexboxText)
            }
            textView.text = text
            textView.setBackgroundResource(R.drawable.border_background_40dp_2)
            textView.setOnClickListener {
                // Putting the text in the field fires onTextChanged, which runs the search again
                // for that query.
                edit_search.setText(text)
            }
            flexbox_layout.addView(textView)
            val layoutParams = textView.layoutParams
            // Margins are set after addView because FlexboxLayout supplies its own LayoutParams
            // when the child is added.
            if (layoutParams is FlexboxLayout.LayoutParams) {
                layoutParams.setMargins(margin, margin, margin, margin)
                textView.layoutParams = layoutParams
            }
        }
    }

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
        //Do Nothing.
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Every change is forwarded, including the empty string after a clear.
        mPresenter.setSearchQuery(s)
        // A non-empty query shows the pages and turns the search icon into a clear button. An
        // empty query shows the history container and removes the click handler.
        if (s.isNotEmpty()) {
            if (layout_search_bar != null && layout_manager != null && layout_search_container != null) {
                layout_manager.visibility = View.VISIBLE
                layout_search_container.visibility = View.GONE
            }
            (btn_search as ImageButton).setImageResource(
                R.drawable.ic_error
            )
            btn_search.setOnClickListener {
                edit_search.setText("")
            }
        } else {
            if (toolbar != null && layout_search_bar != null && layout_manager != null && layout_search_container != null) {
                layout_manager.visibility = View.GONE
                layout_search_container.visibility = View.VISIBLE
            }
            (btn_search as ImageButton).setImageResource(
                R.drawable.ic_search
            )
            btn_search.setOnClickListener(null)
        }
    }

    override fun afterTextChanged(s: Editable) {
        //Do Nothing.
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.menu_search -> {
                toolbar.visibility = View.GONE
                layout_manager.visibility = View.GONE
                layout_search_container.visibility = View.VISIBLE
                layout_search_bar.visibility = View.VISIBLE
                searchMode = true
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Moves the indicator by the capped swipe offset divided by the slot count, minus the tab
        // strip's scroll. Example in fixed mode on a 1080px pager: at half a swipe from page 0 the
        // offset is 540, and 79 + 540 / 4 = 214.
        val maxPosition = Math.min(maxIndicatorWidth, positionOffsetPixels)
        view_indicator.translationX = (
                indicatorOffsets[position] + maxPosition / fragments.size
                        - layout_tabs.scrollX
                ).toFloat()
    }

    override fun onPageSelected(position: Int) {
        // select() fires onTabSelected, whose currentItem check keeps this from looping back into
        // the pager.
        layout_tabs.setScrollPosition(position, 0f, true)
        val currentTabView = (layout_tabs)
            .getTabAt(position)
        currentTabView!!.select()
    }

    override fun onPageScrollStateChanged(state: Int) {
        //DO NOTHING
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DataUpdateEvent) {
        // Each bus event calls attachView again while the activity is registered.
        mPresenter.attachView(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CountedText) {
        mPresenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        mPresenter.attachView(this)
    }

    override fun onPause() {
        // Detaches before super.onPause so no callbacks reach the view after it pauses.
        mPresenter.detachView()
        super.onPause()
    }

    override fun onStop() {
        // Joins the history with commas. The break is checked after appending, so up to 32 entries
        // (indices 0 to 31) are written.
        var searchHistoryString = ""
        for ((index, textHistory1) in mHistoryTextList.withIndex()) {
            searchHistoryString += textHistory1 + ","
            if (index > 30) break
        }
        // Drops the trailing comma, so ["a", "b"] becomes "a,b". An empty history skips the
        // addMember call entirely.
        if (searchHistoryString.isNotEmpty()) {
            searchHistoryString = searchHistoryString.substring(
                0,
                searchHistoryString.length - 1
            )
            mPresenter.addMember(
                searchHistoryString
            )
        }
        super.onStop()
    }

    override fun onBackPressed() {
        // Back press first clears a non-empty query, then leaves search mode, and only after that
        // closes the activity.
        if (edit_search != null) {
            if (
                edit_search.text.toString().isNotEmpty()
            ) {
                edit_search.setText("")
                return
            } else if (searchMode) {
                cancelSearchListener.onClick(null)
                return
            }
        }
        super.onBackPressed()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        //DO NOTHING
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        layout_container?.let {
            // Skips setting the page when the tab change came from a swipe that already moved the
            // pager.
            if (it.currentItem != tab.position) {
                it.currentItem = tab.position
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        //DO NOTHING
    }

    /*
     * Search History.
     */
    override fun showWarningMessage(text: String) {
        // Replaces the history with the comma-split text. dropLastWhile removes trailing empty
        // pieces, so "a,b," gives ["a", "b"]. Empty text leaves the list unchanged.
        if (text.isNotEmpty()) {
            mHistoryTextList.clear()
            val historyStringList = text.split(",").dropLastWhile {
                it.isEmpty()
            }
            mHistoryTextList.addAll(
                historyStringList
            )
            refreshHistory()
        }
    }

    override fun showSuccessMessage(text: String) {
        if (text.isNotEmpty()) {
            // Only a repeat of the current first entry is ignored. Older duplicates further down
            // stay in the list.
            if (mHistoryTextList.size > 0 && mHistoryTextList[0] == text) {
                return
            }
            mHistoryTextList.add(
                0,
                text
            )
            refreshHistory()
        }
    }

    override fun showErrorMessage(talkRegId: String) {
        // Passes the id under "talkRegIdTag" and waits for a result with request code 307.
        val intent = Intent(this, NMemberMessageActivity::class.java)
        val bundle = Bundle()
        bundle.putString("talkRegIdTag", talkRegId)
        intent.putExtras(bundle)
        startActivityForResult(intent, 307)
    }

    override fun showInfoMessage(talkRegId: String) {
        // Same extras as showErrorMessage, but opens OfficialMessageActivity with request code
        // 290.
        val intent = Intent(this, OfficialMessageActivity::class.java)
        val bundle = Bundle()
        bundle.putString("talkRegIdTag", talkRegId)
        intent.putExtras(bundle)
        startActivityForResult(intent, 290)
    }

    /*
     * Overrides for View
     */
    override fun getBasePresenter(): StatefulCallbacks {
        return mPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_friend_manager
    }

    override fun showTitle(text: String) {
        // Sets the progress text, then hides the progress display.
        setProgressMessage(text)
        super.hideProgress()
    }

    override fun showSubtitle(text: String) {
        Toast.makeText(
            this, text, Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Needs at least four flags, one per slot in order. Fewer flags throw an index error. Example:
     * [true, false, true, false] keeps friend and inviting, giving two scrollable pages with item
     * ids 0 and 2.
     */
    override fun setRefreshing(vararg isAdd: Boolean) {
        if (searchMode) {
            fragments[0] = if (isAdd[0]) friendListFragment else null
            fragments[1] = if (isAdd[1]) invitedListFragment else null
            fragments[2] = if (isAdd[2]) invitingListFragment else null
            fragments[3] = if (isAdd[3]) bannedListFragment else null
            setupTabs(false)
        }
    }
}
