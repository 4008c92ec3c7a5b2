/*
 * Hosts the chat-record screen: a pull-to-refresh list of users, a horizontal pager of official
 * accounts that cross-fades with a compact official-account bar as the app bar collapses, and a
 * search panel inflated on demand. An injected presenter drives it. attachView is called on start,
 * when the fragment is shown again, on pull-to-refresh and on every TalkMessageEvent. The ChatView
 * callbacks implemented here, such as showUsers and showCount, update the views. Taps on list
 * rows, bar entries and search results hand the chosen User back to presenter.removeUser or
 * presenter.selectUser, and instance state passes through the presenter's saveState and
 * restoreState.
 */
package com.cytaro.cytaro_app.home.fragments.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.cytaro.cytaro_app.BaseFragment
import com.cytaro.cytaro_app.R
import com.cytaro.cytaro_app.adapter.ChatRecordAdapter
import com.cytaro.cytaro_app.chat.friend_setting.FriendSettingActivity
import com.cytaro.cytaro_app.chat.manager.MemberManagerActivity
import com.cytaro.cytaro_app.chat.new_message.NMemberMessageActivity
import com.cytaro.cytaro_app.chat.official_message.OfficialMessageActivity
import com.cytaro.cytaro_app.db.User
import com.cytaro.cytaro_app.dialog.DatePickListenerAdapter
import com.cytaro.cytaro_app.dialog.MessageDialog
import com.cytaro.cytaro_app.dialog2.PayDialog
import com.cytaro.cytaro_app.event.TalkMessageEvent
import com.cytaro.cytaro_app.home.HomeActivity
import com.cytaro.cytaro_app.home.HomeContract
import com.cytaro.cytaro_app.library.KeyboardUtils
import com.cytaro.cytaro_app.library.Logger
import com.cytaro.cytaro_app.library.WrapContentLinearLayoutManager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 聊天記錄
class ChatListFragment : BaseFragment(), HasSupportFragmentInjector, ChatContract.ChatView,
    SwipeRefreshLayout.OnRefreshListener, ChatRecordAdapter.ItemClickListener,
    ChatRecordAdapter.ItemLongClickListener {

    /**
     * Created on the first showUsers call and null before it, so an earlier showCount leaves the
     * main list untouched.
     */
    private var chatRecordAdapter: ChatRecordAdapter? = null
    /**
     * Built only once showUsers receives three or more official users; later calls feed it
     * presenter.users through setUsers.
     */
    private var pagerAdapter: ChatPagerAdapter? = null
    /**
     * Created in onCreateView and rebound with presenter.users on every showUsers call.
     */
    private var officialBarHolder: OfficialBarHolder? = null
    /**
     * Null until the search menu item is first chosen; a ViewStub inflates only once, so this
     * holder is reused afterwards.
     */
    private var searchHolder: SearchHolder? = null
    /**
     * App bar scroll range used as the divisor of the fade ratio; if it reads 0 in
     * onActivityCreated, the offset listener refills it the first time it fires.
     */
    private var totalScrollRange = 0

    /**
     * Set by AndroidSupportInjection in onAttach, which runs before onCreate may call
     * presenter.restoreState.
     */
    @Inject
    lateinit var presenter: ChatContract.ChatPresenter

    /**
     * Returned from supportFragmentInjector so child fragments, such as the pager pages built on
     * childFragmentManager, can be injected.
     */
    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Attaching in onStart pairs with detaching in onStop, so the presenter only holds this view
     * while it is started.
     */
    override fun onStart() {
        super.onStart()
        presenter.attachView(this)

        // The guard skips a second registration, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    /**
     * Detach and unregister happen before super.onStop, mirroring the order used in onStart.
     */
    override fun onStop() {
        presenter.detachView()

        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_talk_main, container, false)
        view.findViewById<ViewPager>(R.id.view_pager).apply {
            visibility = View.VISIBLE
        }

        // The 60-pixel side padding with clipToPadding off lets neighbouring pages show at the
        // edges, with a 20-pixel gap between pages.
        view.findViewById<ViewPager>(R.id.view_pager).apply {
            clipToPadding = false
            setPadding(60, 0, 60, 0)
            this.pageMargin = 20
        }

        // 官方賬號列表
        view.findViewById<LinearLayout>(R.id.layout_official_bar).apply {

            // The holder gets the fragment only as a weak ChatView reference; its click handlers
            // call the presenter directly.
            officialBarHolder =
                OfficialBarHolder(this, WeakReference<ChatContract.ChatView>(this@ChatListFragment))
        }

        return view
    }

    override fun showAlert() {
        TODO("not implemented")
    }

    /**
     * Injection must come before super.onAttach so the injected fields are set before any later
     * lifecycle step reads them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * These items only appear because onCreate calls setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater!!.inflate(R.menu.menu_friend, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    private var shouldReload: Boolean = true

    /**
     * Add opens FriendSettingActivity, search reveals the search panel, and the toolbar home
     * button opens MemberManagerActivity; both activities are started for a result with their own
     * request codes.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add -> {
                startActivityForResult(
                    Intent(activity, FriendSettingActivity::class.java),
                    324
                )
                return true
            }
            R.id.menu_search -> {
                if (searchHolder == null) {
                    // Both listeners are this fragment, so search rows react to taps and long
                    // presses exactly like rows of the main list.
                    requireView().findViewById<ViewStub>(R.id.view_stub_search).let {
                        searchHolder = SearchHolder(it.inflate(), this, this)

                    }
                }

                // Later selections only make visible again the panel that the cancel button hid.
                searchHolder!!.view.visibility = View.VISIBLE
                return true
            }
            android.R.id.home -> {
                startActivityForResult(Intent(activity, MemberManagerActivity::class.java), 341)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Refreshes the main list and, once the search panel exists, its results as well; the count
     * argument is not read.
     */
    override fun showCount(count: Int) {
        chatRecordAdapter?.notifyDataSetChanged()
        searchHolder?.searchAdapter?.notifyDataSetChanged()
    }

    /**
     * Stops the refresh spinner started by onRefresh. The first call creates the adapter with this
     * list; later calls do not call setItems and only notify the existing adapter.
     */
    override fun showUsers(officialUsers: Array<User>?, users: ArrayList<User>) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_chatting_list).isRefreshing = false
        if (chatRecordAdapter == null) {
            chatRecordAdapter = ChatRecordAdapter(this, this)
            chatRecordAdapter!!.setItems(users)
            requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter =
                chatRecordAdapter
        } else {
            chatRecordAdapter?.notifyDataSetChanged()
        }

        // With fewer than three official users the pager is left unchanged.
        if (officialUsers != null && officialUsers.size >= 3) {

            // On first setup the pager keeps one page on each side of the current one and scrolls
            // smoothly to index 249.
            if (pagerAdapter == null) {
                pagerAdapter = ChatPagerAdapter(
                    childFragmentManager,
                    officialUsers
                )
                requireView().findViewById<ViewPager>(R.id.view_pager).apply {
                    offscreenPageLimit = 1
                }
                requireView().findViewById<ViewPager>(R.id.view_pager).apply {
                    adapter = pagerAdapter
                }
                requireView().findViewById<ViewPager>(R.id.view_pager).apply {
                    setCurrentItem(249, true)
                }
            } else {
                pagerAdapter?.setUsers(presenter.users)
            }

        }

        // Runs on every call; bindUsers itself ignores arrays shorter than three.
        officialBarHolder?.bindUsers(presenter.users)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = childFragmentInjector

    /**
     * Throws ClassCastException if the host activity does not implement
     * HomeContract.HomeContractView.
     */
    override fun setSelectedPosition(position: Int) {
        (activity as HomeContract.HomeContractView).setSelectedTab(position)
    }

    /**
     * restoreState runs only when the fragment is recreated with saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        if (savedInstanceState != null) {
            presenter.restoreState(savedInstanceState)
        }
    }

    /**
     * Wiring that needs the inflated view: refresh listener, list layout and animation, and the
     * toolbar installed as the action bar with no title.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_chatting_list).setOnRefreshListener(
            this
        )
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            WrapContentLinearLayoutManager(
                context,
                LinearLayout.VERTICAL,
                false
            )
        requireView().findViewById<RecyclerView>(R.id.recycler_view).itemAnimator =
            DefaultItemAnimator()

        (activity as HomeActivity).setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        (activity as HomeActivity).supportActionBar!!.setDisplayShowTitleEnabled(false)

        // Example: with a range of 300 and offset -150, percentage is 0.5, so pager and bar are
        // both half transparent; at offset -20, percentage is about 0.067, so the pager is nearly
        // opaque and the bar is GONE.
        totalScrollRange = requireView().findViewById<AppBarLayout>(R.id.appbar_layout).totalScrollRange
        requireView().findViewById<AppBarLayout>(R.id.appbar_layout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            if (appBarLayout != null) {
                // Lazily refilled because the range read in onActivityCreated can be 0.
                if(totalScrollRange==0) totalScrollRange = appBarLayout.totalScrollRange
                val percentage = abs(i).toFloat() / totalScrollRange

                Logger.log("###ocean###", "AppBarLayout Total:${totalScrollRange} Offset:$i percent:$percentage")
                requireView().findViewById<ViewPager>(R.id.view_pager).apply {
                    this.alpha = 1.0f - percentage
                }
                requireView().findViewById<LinearLayout>(R.id.layout_official_bar).apply {
                    this.alpha = percentage
                }

                // Below 0.1 alpha the bar is GONE, so it takes no space or taps while nearly
                // transparent.
                requireView().findViewById<LinearLayout>(R.id.layout_official_bar).apply {
                    visibility =
                        if (this.alpha >= 0.1f) View.VISIBLE else View.GONE
                }

            }
        })

    }

    /**
     * Hide and show transactions do not run onStart or onStop, so the presenter is detached and
     * attached here as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) presenter.detachView() else presenter.attachView(this)
    }

    /**
     * Presenter state goes into the same bundle that onCreate later passes to restoreState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        presenter.saveState(outState)
    }

    /**
     * The id goes under the "talkRegIdTag" key, and the activity is started for a result.
     */
    override fun showMemberMessage(id: String) {
        val intent = Intent(activity, NMemberMessageActivity::class.java)
        val bundle = Bundle()
        bundle.putString("talkRegIdTag", id)
        intent.putExtras(bundle)
        startActivityForResult(intent, 307)
    }

    /**
     * Uses the same "talkRegIdTag" key as showMemberMessage but opens OfficialMessageActivity with
     * a different request code.
     */
    override fun showTitle(id: String) {
        val intent = Intent(activity, OfficialMessageActivity::class.java)
        val bundle = Bundle()
        bundle.putString("talkRegIdTag", id)
        intent.putExtras(bundle)
        startActivityForResult(intent, 290)
    }

    /**
     * Re-attaching the presenter is what triggers the reload; showUsers clears the spinner turned
     * on here.
     */
    override fun onRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_chatting_list).setRefreshing(true)
        presenter.attachView(this)
    }

    /**
     * Delivered on the main thread, so the presenter can be re-attached and the views touched
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTalkMessageEvent(talkMessageEvent: TalkMessageEvent) {
        presenter.attachView(this)
    }

    /**
     * Despite its name, the parameter is the tapped User; a null user is ignored.
     */
    override fun onItemClick(position: User?) {
        position?.apply {
            presenter.removeUser(this)
        }
    }

    /**
     * Shows a two-item dialog titled with the user's nickname. Item 0 passes the user to
     * removeUser; item 1 opens a confirmation dialog whose positive button passes the user to
     * selectUser.
     */
    override fun onItemLongClick(position: User?) {
        // 選擇是不是 刪除
        position?.apply {
            PayDialog.PayDialogBuilder(context)
                .setType(256)
                .setTitle(this.nickName)
                .setItems(arrayOf("聊天", "移除對話"))
                .setCallback(object : DatePickListenerAdapter() {
                    override fun onIndexSelected(i: Int) {
                        when (i) {
                            0 -> {
                                presenter.removeUser(this@apply)
                            }
                            1 ->
                                activity?.run {

                                    MessageDialog.Builder(this)
                                        .setTitle("刪除對話")
                                        .setMessage("確定是否刪除「${this@apply.nickName}」的對話記錄?")
                                        .setNegativeButton(
                                            "取消",
                                            null
                                        )
                                        .setPositiveButton(
                                            "確定",
                                            {
                                                presenter.selectUser(this@apply)
                                            }).build().show()
                                }
                        }

                    }

                })
                .build().dialog.show()
        }

    }

    /**
     * Forwards the user to presenter.removeUser, the same call that a row tap makes.
     */
    override fun showUser(user: User) {
        presenter.removeUser(user)
    }

    /**
     * 最上面官方賬號 View
     */
    inner class OfficialBarHolder(private val view: View, private val parentRef: WeakReference<ChatContract.ChatView>) {

        /**
         * Stays null until bindUsers receives a non-null array.
         */
        private var users: Array<User>? = null

        /**
         * The three entries map to array indices 0, 2 and 1 in that order; taps do nothing until
         * the stored array has at least three users.
         */
        init {
            view.findViewById<TextView>(R.id.tv_new_message_official).setOnClickListener {
                this.users?.let {
                    if (it.size >= 3) {
                        presenter.removeUser(it[0])
                    }
                }

            }
            view.findViewById<TextView>(R.id.tv_message_official).setOnClickListener {
                this.users?.let {
                    if (it.size >= 3) {
                        presenter.removeUser(it[2])
                    }
                }
            }
            view.findViewById<TextView>(R.id.tv_system_message_official).setOnClickListener {
                this.users?.let {
                    if (it.size >= 3) {
                        presenter.removeUser(it[1])
                    }
                }
            }
        }

        /**
         * A null argument keeps the previous array; a shorter non-null array is stored but changes
         * no badge. Each dot uses the same index as its click handler and shows only when that
         * user's badge is above 0.
         */
        fun bindUsers(officialUsers: Array<User>?) {
            officialUsers?.let {
                this.users = officialUsers
                if (officialUsers.size >= 3) {
                    if (officialUsers[0].badge > 0) view.findViewById<View>(R.id.view_new_message_official).visibility =
                        View.VISIBLE else view.findViewById<View>(R.id.view_new_message_official).visibility = View.GONE
                    if (officialUsers[2].badge > 0) view.findViewById<View>(R.id.view_message_official).visibility =
                        View.VISIBLE else view.findViewById<View>(R.id.view_message_official).visibility = View.GONE
                    if (officialUsers[1].badge > 0) view.findViewById<View>(R.id.view_system_message_official).visibility =
                        View.VISIBLE else view.findViewById<View>(R.id.view_system_message_official).visibility = View.GONE
                }
            }

        }
    }

    /**
     * 顯示搜尋的 View
     */
    inner class SearchHolder(
        val view: View,
        private val onItemClick: ChatRecordAdapter.ItemClickListener,
        private val onLongItemClick: ChatRecordAdapter.ItemLongClickListener
    ) :
        TextWatcher {

        /**
         * Created on the first text change and null until then; showCount refreshes it when
         * present.
         */
        var searchAdapter: ChatRecordAdapter? = null

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        /**
         * Filters through the presenter on every change; the button shows the clear icon while
         * there is text and the search icon when it is empty.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val searchUsers = presenter.filterUsers(s!!)
            showSearchResults(searchUsers)
            view.findViewById<ImageButton>(R.id.btn_search).setImageResource(if (s.length > 0) R.drawable.ic_error else R.drawable.ic_search)

        }

        override fun afterTextChanged(s: Editable?) {

        }

        /**
         * Like showUsers, the first call sets the items and later calls only notify the adapter.
         */
        private fun showSearchResults(users: List<User>) {
            if (searchAdapter == null) {
                searchAdapter = ChatRecordAdapter(onItemClick, onLongItemClick)
                searchAdapter!!.setItems(users)
                view.findViewById<RecyclerView>(R.id.rv_chatting_list).adapter =
                    searchAdapter
            } else {
                searchAdapter!!.notifyDataSetChanged()
            }
        }


        /**
         * The text listener is added before setText, so copying in the text of the fragment's
         * edit_search fires onTextChanged and fills the results when the panel opens.
         */
        init {
            view.findViewById<RecyclerView>(R.id.rv_chatting_list).layoutManager =
                WrapContentLinearLayoutManager(context, LinearLayout.VERTICAL, false)
            view.findViewById<RecyclerView>(R.id.rv_chatting_list).itemAnimator =
                DefaultItemAnimator()
            view.findViewById<EditText>(R.id.edit_search).addTextChangedListener(this)
            view.findViewById<EditText>(R.id.edit_search)
                .setText(requireView().findViewById<EditText>(R.id.edit_search).text)
            // Clearing the text fires onTextChanged with an empty string before the panel is
            // hidden; the holder itself is kept for the next search.
            view.findViewById<Button>(R.id.btn_cancel_search).setOnClickListener {
                KeyboardUtils.hideKeyboard(activity)
                view.findViewById<EditText>(R.id.edit_search).text = Editable.Factory.getInstance().newEditable("")
                view.visibility = View.GONE

            }
            // Empties the edit_search field found in the fragment's view, which resets the button
            // icon through onTextChanged.
            view.findViewById<ImageButton>(R.id.btn_search).setOnClickListener {
                requireView().findViewById<EditText>(R.id.edit_search).text = Editable.Factory.getInstance().newEditable("")
            }

        }
    }

}
