/*
 * Presents a member list split into four relationship tabs, backed by the local SQLite user table
 * and the remote PaymentApi. attachView loads each tab from SQLite into allUsers, filters it by
 * the current searchText into filteredUsers, and pushes the result to whichever MemberListView is
 * attached for that tab. Each action method follows one shape: call the API, refresh the view on
 * success, rewrite the relationship code on the user's stored row, then reload the tabs the user
 * leaves or joins and reapply the search. Tab views may attach before or after their data arrives,
 * because both paths end in updateTabTitle.
 */
package com.cytaro.cytaro_app.chat.manager

import com.cytaro.module.PaymentApi
import com.cytaro.module.data.ApiResponse
import com.cytaro.module.objects.UserData
import com.cytaro.cytaro_app.BasePresenter
import com.cytaro.cytaro_app.chat.manager.friend.MemberListView
import com.cytaro.cytaro_app.model.ApiResponseHandler
import com.cytaro.cytaro_app.db.DbCallback2
import com.cytaro.cytaro_app.db.SQLite
import com.cytaro.cytaro_app.db.User
import com.cytaro.cytaro_app.pref.PrefsStore
import java.util.Locale

class FriendManagerPresenter(
    private val prefModel: PrefsStore,
    val sqlite: SQLite,
    val apiModel: PaymentApi,
    val userData: UserData
) : BasePresenter(userData), MemberManagerContract.Presenter {

    /**
     * Indexed by tab 0 to 3. Holds the rows whose nickName contains the current search text, and
     * is what the tab views display.
     */
    private val filteredUsers = arrayOf(emptyArray<User>(), emptyArray(), emptyArray(), emptyArray())
    /**
     * Per-tab copies of every loaded row. setSearchQuery rebuilds filteredUsers from these each
     * time the search changes.
     */
    private val allUsers = arrayOf(emptyArray<User>(), emptyArray(), emptyArray(), emptyArray())
    /**
     * Attached tab views, by index. A null slot makes updateTabTitle skip that tab, so data can
     * load before its view exists.
     */
    private val fragments = arrayOfNulls<MemberListView>(4)
    private var view: MemberManagerContract.View2? = null
    /**
     * Set from the first info entry of the logged-in user in attachView, and sent as the owner in
     * every API call.
     */
    private var ownerId = ""
    private var searchText = ""

    /**
     * Pushes a tab's filtered rows to its view and shows a label of the tab's text plus the
     * filtered row count; for example, five matches on tab 0 give its text followed by " 5". The
     * else branch is reached only for an index outside 0 to 3.
     */
    private fun updateTabTitle(tab: Int) {
        val groupText = when (tab) {
            0 -> "好友"
            1 -> "被邀請"
            2 -> "邀請中"
            3 -> "已封鎖"
            else -> "總數"
        }
        fragments[tab]?.showMembers(filteredUsers[tab])
        fragments[tab]?.showEmptyState(String.format(Locale.TAIWAN, "%s %d", groupText, filteredUsers[tab].size))
    }

    /**
     * Reloads one tab from SQLite. When the rows arrive, it replaces both the filtered and the
     * unfiltered arrays and then updates the view.
     */
    private fun loadTab(tab: Int) {
        // Tab index to stored relationship code
        val relationship = when (tab) {
            0 -> 2
            1 -> 11
            2 -> 1
            3 -> -1
            else -> 0
        }
        // Only tab 0, whose code is 2, reads through getOfficialUsersByRelationship. Tabs 1 to 3
        // use getUserArrayByRelationship.
        if (relationship == 2) {
            sqlite.getOfficialUsersByRelationship(relationship, object : DbCallback2() {
                public override fun onUsers(users: Array<User>) {
                    filteredUsers[tab] = users.filter { it.nickName.contains(searchText) }.toTypedArray()
                    // The stored copies are made by User.copyWithDefaults with fixed arguments.
                    // Later searches filter these copies, not the rows passed in.
                    allUsers[tab] = Array(users.size) { User.copyWithDefaults(users[it], null, null, null, null, 0, null, null, 0, null, null, 0, false, 0L, 0x1FFF, null) }
                    updateTabTitle(tab)
                }
            })
        } else {
            sqlite.getUserArrayByRelationship(relationship, object : DbCallback2() {
                public override fun onUsers(users: Array<User>) {
                    filteredUsers[tab] = users.filter { it.nickName.contains(searchText) }.toTypedArray()
                    allUsers[tab] = Array(users.size) { User.copyWithDefaults(users[it], null, null, null, null, 0, null, null, 0, null, null, 0, false, 0L, 0x1FFF, null) }
                    updateTabTitle(tab)
                }
            })
        }
    }

    /**
     * Only clears the saved history search text; attachView loads the tab data.
     */
    override fun loadMembers() {
        prefModel.clearHistorySearchText()
    }

    /**
     * Empties the view slot, so updates for this tab are skipped until attachTab fills it again.
     */
    override fun selectTab(index: Int) {
        fragments[index] = null
    }

    /**
     * Shows whatever rows the tab already holds, so a view attached after its load finished is
     * filled at once.
     */
    override fun attachTab(index: Int, view: MemberListView) {
        fragments[index] = view
        updateTabTitle(index)
    }

    override fun attachView(view: MemberManagerContract.View2) {
        this.view = view
        if (isUserValid(userData)) {
            // The !! relies on isUserValid ensuring that talkData is present and that infoList has
            // at least one entry.
            ownerId = userData.talkData!!.infoList[0].regId
            loadTab(0)
            loadTab(1)
            loadTab(2)
            loadTab(3)
            // Applies the last search text to the freshly loaded tabs. The loads are asynchronous,
            // so each loadTab callback also applies the search text when its rows arrive.
            setSearchQuery(searchText)
        }
        // Runs even when the user is not valid, so the saved history text is shown whether or not
        // the tabs were loaded.
        this.view?.showWarningMessage(prefModel.historySearchText)
    }

    override fun onMemberClick(user: User) {
        view?.showSuccessMessage(searchText)
        view?.showTitle("解除封鎖中...")
        // Passes 2 to setFriendBlockade, where banFriend passes 1. On success the stored row drops
        // to code 0 and tab 3 (code -1) is reloaded, so the user leaves that tab.
        apiModel.setFriendBlockade(userData.token, 2, ownerId, user.regId, object : ApiResponseHandler(view) {
            public override fun onSuccess(response: ApiResponse) {
                super.onSuccess(response)
                view?.refreshData()
                // Reads the stored row again instead of editing the clicked User, so the update
                // writes the database's copy. The inner user parameter shadows the outer one.
                sqlite.getUserByRegId(user.regId, object : DbCallback2() {
                    public override fun onUser(user: User) {
                        user.relationship = 0
                        sqlite.updateUser(user, object : DbCallback2() {
                            public override fun onComplete() {
                                loadTab(3)
                                setSearchQuery(searchText)
                            }
                        })
                    }
                })
            }
        })
    }

    /**
     * Rebuilds every tab's filtered array from allUsers. A tab whose load has not finished stays
     * empty until its loadTab callback filters it.
     */
    override fun setSearchQuery(text: CharSequence) {
        val needsReload = booleanArrayOf(false, false, false, false)
        searchText = text.toString()
        for (tab in fragments.indices) {
            val matched = ArrayList<User>()
            for (user in allUsers[tab]) {
                // A case-sensitive substring test. An empty query matches every user, so clearing
                // the search shows all loaded rows.
                if (user.nickName.contains(text)) {
                    matched.add(user)
                }
            }
            filteredUsers[tab] = matched.toTypedArray()
            updateTabTitle(tab)
            needsReload[tab] = filteredUsers[tab].isNotEmpty()
            // Called inside the loop, so one search makes four calls. In the earlier calls the
            // flags of later tabs are still false; only the last call carries all four results.
            view?.setRefreshing(needsReload[0], needsReload[1], needsReload[2], needsReload[3])
        }
    }

    /**
     * Only saves the text as the history search text, which attachView later shows.
     */
    override fun addMember(text: String) {
        prefModel.historySearchText = text
    }

    /**
     * After confirmFriend succeeds, the row's code becomes 2. Tab 1 (code 11) and tab 0 (code 2)
     * are both reloaded, so the user moves from one tab to the other.
     */
    override fun openChat(user: User) {
        view?.showSuccessMessage(searchText)
        view?.showTitle("同意好友中...")
        apiModel.confirmFriend(userData.token, ownerId, user.regId, object : ApiResponseHandler(view) {
            public override fun onSuccess(response: ApiResponse) {
                super.onSuccess(response)
                view?.refreshData()
                view?.showSubtitle("已成為好友\n聊天交易功能已開啟!")
                sqlite.getUserByRegId(user.regId, object : DbCallback2() {
                    public override fun onUser(user: User) {
                        user.relationship = 2
                        sqlite.updateUser(user, object : DbCallback2() {
                            public override fun onComplete() {
                                loadTab(1)
                                setSearchQuery(searchText)
                                loadTab(0)
                                setSearchQuery(searchText)
                            }
                        })
                    }
                })
            }
        })
    }

    override fun detachView() {
        view = null
    }

    /**
     * Calls removeFriend and reloads only tab 1, so the row, now code 0, drops out of that tab.
     */
    override fun showMemberDetail(user: User) {
        view?.showSuccessMessage(searchText)
        view?.showTitle("拒絕中...")
        apiModel.removeFriend(userData.token, ownerId, user.regId, object : ApiResponseHandler(view) {
            public override fun onSuccess(response: ApiResponse) {
                super.onSuccess(response)
                view?.refreshData()
                sqlite.getUserByRegId(user.regId, object : DbCallback2() {
                    public override fun onUser(user: User) {
                        user.relationship = 0
                        sqlite.updateUser(user, object : DbCallback2() {
                            public override fun onComplete() {
                                loadTab(1)
                                setSearchQuery(searchText)
                            }
                        })
                    }
                })
            }
        })
    }

    /**
     * Calls unfriend, sets code 0 and reloads tab 0, which is the only tab that lists code 2 rows.
     */
    override fun deleteFriend(user: User) {
        view?.showSuccessMessage(searchText)
        view?.showTitle("刪除好友中...")
        apiModel.unfriend(userData.token, ownerId, user.regId, object : ApiResponseHandler(view) {
            public override fun onSuccess(response: ApiResponse) {
                super.onSuccess(response)
                view?.refreshData()
                sqlite.getUserByRegId(user.regId, object : DbCallback2() {
                    public override fun onUser(user: User) {
                        user.relationship = 0
                        sqlite.updateUser(user, object : DbCallback2() {
                            public override fun onComplete() {
                                loadTab(0)
                                setSearchQuery(searchText)
                            }
                        })
                    }
                })
            }
        })
    }

    /**
     * Sends two API calls in sequence. The blockade request is issued only from inside unfriend's
     * success path, after the row has been saved with code 0.
     */
    override fun banFriend(user: User) {
        view?.showSuccessMessage(searchText)
        view?.showTitle("封鎖中...")
        // Remove the friendship first, then block the user
        apiModel.unfriend(userData.token, ownerId, user.regId, object : ApiResponseHandler(view) {
            public override fun onSuccess(response: ApiResponse) {
                super.onSuccess(response)
                sqlite.getUserByRegId(user.regId, object : DbCallback2() {
                    public override fun onUser(user: User) {
                        user.relationship = 0
                        sqlite.updateUser(user, object : DbCallback2() {
                            public override fun onComplete() {
                                loadTab(0)
                                setSearchQuery(searchText)
                                // This handler gets null instead of the view. By this point tab 0
                                // has already been reloaded without the user.
                                apiModel.setFriendBlockade(userData.token, 1, ownerId, user.regId, object : ApiResponseHandler(null) {
                                    public override fun onSuccess(response: ApiResponse) {
                                        super.onSuccess(response)
                                        view?.refreshData()
                                        // Reuses the row fetched after unfriend, so the second
                                        // update writes code -1 over the code 0 saved just before.
                                        // Reloading tab 3 then lists the user there.
                                        user.relationship = -1
                                        sqlite.updateUser(user, object : DbCallback2() {
                                            public override fun onComplete() {
                                                loadTab(3)
                                                setSearchQuery(searchText)
                                            }
                                        })
                                    }
                                })
                            }
                        })
                    }
                })
            }
        })
    }

    /**
     * Calls cancelFriendRequest, sets code 0 and reloads tab 2 (code 1), so the user drops out of
     * that tab.
     */
    override fun unbanFriend(user: User) {
        view?.showSuccessMessage(searchText)
        view?.showTitle("取消邀請中...")
        apiModel.cancelFriendRequest(userData.token, ownerId, user.regId, object : ApiResponseHandler(view) {
            public override fun onSuccess(response: ApiResponse) {
                super.onSuccess(response)
                view?.refreshData()
                sqlite.getUserByRegId(user.regId, object : DbCallback2() {
                    public override fun onUser(user: User) {
                        user.relationship = 0
                        sqlite.updateUser(user, object : DbCallback2() {
                            public override fun onComplete() {
                                loadTab(2)
                                setSearchQuery(searchText)
                            }
                        })
                    }
                })
            }
        })
    }

    /**
     * Makes no API or database call. It only chooses which message shows the user's regId,
     * depending on whether user.type is 1.
     */
    override fun addFriend(user: User) {
        view?.showSuccessMessage(searchText)
        if (user.type == 1) {
            view?.showErrorMessage(user.regId)
        } else {
            view?.showInfoMessage(user.regId)
        }
    }
}
