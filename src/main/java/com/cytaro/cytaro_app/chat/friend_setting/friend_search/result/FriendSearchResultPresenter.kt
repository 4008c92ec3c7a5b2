/*
 * Presents one searched user, keyed by mRegId, and lets the caller invite, accept or unblock that
 * user. attachView reads the local User row first. On the onText branch it instead fetches member
 * info from the API, derives e-account fields, fills the view, inserts the row and then calls
 * attachView again to reload from storage. The friend actions call the API and, on success, push
 * the new relationship code (1 invite, 2 accept, 0 unblock) to the view, the cached user and the
 * database. All results go through the nullable view field, so calls made after detachView do
 * nothing.
 */
package com.cytaro.cytaro_app.chat.friend_setting.friend_search.result

import com.cytaro.module.PaymentApi
import com.cytaro.module.data.ApiResponse
import com.cytaro.module.data.FriendResult
import com.cytaro.module.objects.UserData
import com.cytaro.cytaro_app.BasePresenter
import com.cytaro.cytaro_app.model.ApiResponseHandler
import com.cytaro.cytaro_app.db.DbCallback2
import com.cytaro.cytaro_app.db.EdocResu
import com.cytaro.cytaro_app.db.SQLite
import com.cytaro.cytaro_app.db.User
import com.cytaro.cytaro_app.home.MessageFactory

/**
 * mRegId keys the local User and EdocResu rows as well as every API call in this presenter.
 */
class FriendSearchResultPresenter(val mUserData: UserData,
                                  val mSQLite: SQLite,
                                  val mApiModule: PaymentApi,
                                  val mRegId: String) : BasePresenter(mUserData), MemberSearchResultContract.Presenter {
    override fun getTalkRegId(): String {
        return mRegId
    }

    /**
     * Set only in onUser; the friend actions write their new relationship back through it, and
     * skip the database while it is null.
     */
    private var user: User? = null
    /**
     * Null after detachView, so every view call made through ?. becomes a no-op once the screen is
     * detached.
     */
    private var view: MemberSearchResultContract.View2? = null

    override fun attachView(view: MemberSearchResultContract.View2) {
        this.view = view
        // The API is consulted only when the local lookup takes the onText branch instead of
        // returning a user.
        mSQLite.getUserByRegId(mRegId, object : DbCallback2() {
            override fun onUser(user: User) {
                this@FriendSearchResultPresenter.user = user
                this@FriendSearchResultPresenter.view?.updateButtons(user.relationship)
                this@FriendSearchResultPresenter.view?.loadPhoto(user.picture)
                this@FriendSearchResultPresenter.view?.setName(user.nickName)
            }

            override fun onText(message: String) {
                // The caller's own id is the regId of the first talkData info entry, or an empty
                // string when talkData or its list is null.
                mApiModule.getMemberInfo(mUserData.token, mUserData.talkData?.infoList?.get(0)?.regId ?: "",
                        mRegId, object : ApiResponseHandler(this@FriendSearchResultPresenter.view) {
                    override fun onSuccess(data: FriendResult) {
                        var eName = ""
                        var eTax = ""
                        var eRank = ""
                        // E-account data is used only for type 2 results; in every other case
                        // eName, eTax and eRank stay empty.
                        if (data.type == 2 && data.eaccount != null) {
                            var account = ""
                            var userName = ""
                            data.eaccount?.run {
                                eRank = grade
                                userName = realName
                                // When both parts are empty, account is "-", and the next check
                                // treats that as no account.
                                account = "$accountType-$accountCode"
                                if (userName != "" && account != "-") {
                                    // Padding keeps userName[1] valid below: "A" becomes "A#",
                                    // which gives middle name "#" and eName "A".
                                    if (userName.length == 1) {
                                        userName += "#"
                                    }

                                    // Stores the name's second character and the account tail,
                                    // updating the existing EdocResu row or, on the onText branch,
                                    // inserting a new one.
                                    mSQLite.getEdocResu(mRegId, object : DbCallback2() {
                                        override fun onEdocResult(edocResu: EdocResu) {
                                            val middleName = userName[1].toString()
                                            // Keeps at most the last five account characters;
                                            // shorter values are kept whole.
                                            val numBottom = account.takeLast(5)
                                            val edocResu2 = EdocResu(mRegId, middleName, numBottom)
                                            mSQLite.updateEdocResu(edocResu2, null)
                                        }

                                        override fun onText(message: String) {
                                            val middleName = userName[1].toString()
                                            val numBottom = account.takeLast(5)
                                            val edocResu2 = EdocResu(mRegId, middleName, numBottom)
                                            mSQLite.insertEdocResu(edocResu2, null)
                                        }
                                    })

                                    // eTax keeps everything before numBottom: "AB-123456" gives
                                    // eTax "AB-1" and numBottom "23456".
                                    eTax = account.dropLast(5)
                                    // eName drops the second character, which is stored
                                    // separately: "Wxyz" becomes "Wyz" with middle name "x".
                                    eName = userName[0].toString() + userName.substring(2)
                                }
                            }
                        }

                        // Missing profile fields fall back to mRegId, a default nickname, type 1
                        // and empty strings.
                        val user = User(
                                data.data?.regId ?: mRegId,
                                data.data?.nickname ?: "使用者",
                                eName,
                                eTax,
                                data.data?.type ?: 1,
                                data.data?.pictureUrl ?: "",
                                "",
                                data.type,
                                eRank,
                                data.data?.memberId ?: "",
                                0,
                                false,
                                System.currentTimeMillis())

                        // The view is filled from this fresh object before the insert completes.
                        this@FriendSearchResultPresenter.view?.updateButtons(user.relationship)
                        this@FriendSearchResultPresenter.view?.loadPhoto(user.picture)
                        this@FriendSearchResultPresenter.view?.setName(user.nickName)

                        // 寫入完成後重新載入
                        mSQLite.insertUser(user, object : DbCallback2() {
                            // Re-running attachView reloads the stored row through onUser and sets
                            // the cached user; if the view was detached meanwhile, nothing
                            // reloads.
                            override fun onComplete() {
                                super.onComplete()

                                this@FriendSearchResultPresenter.view?.run {
                                    this@FriendSearchResultPresenter.attachView(this)
                                }
                            }
                        })
                    }
                })
            }
        })
    }

    override fun detachView() {
        // Callbacks still in flight keep running, but their view updates are skipped.
        this.view = null
    }

    override fun addFriend() {
        view?.hideProgress()
        // On success the relationship becomes 1 in the view, the cached user and the database, and
        // a friend notice with code 1 is sent.
        mApiModule.inviteFriend(mUserData.token, mUserData.talkData?.infoList?.get(0)?.regId ?: "", mRegId, object : ApiResponseHandler(view) {
            override fun onSuccess(response: ApiResponse) {
                super.onSuccess(response)
                view?.refreshData()
                view?.updateButtons(1)
                view?.showMessage2("好友邀請已送出")

                user?.run {
                    relationship = 1
                    mSQLite.updateUser(this, null)
                }

                MessageFactory.sendFriendNotice(mSQLite, mRegId, 1)
            }
        })
    }

    override fun acceptFriend() {
        view?.hideProgress()
        // On success the relationship becomes 2 everywhere, and a notice with code 2 is sent.
        mApiModule.acceptFriend(mUserData.token, mUserData.talkData?.infoList?.get(0)?.regId ?: "", mRegId, object : ApiResponseHandler(view) {
            override fun onSuccess(response: ApiResponse) {
                super.onSuccess(response)
                view?.refreshData()
                view?.updateButtons(2)
                view?.showMessage2("已成為好友")

                user?.run {
                    relationship = 2
                    mSQLite.updateUser(this, null)
                }

                MessageFactory.sendFriendNotice(mSQLite, mRegId, 2)
            }
        })
    }

    override fun unblockUser() {
        view?.hideProgress()
        // On success the relationship resets to 0; unlike the other two actions, no friend notice
        // is sent.
        mApiModule.updateFriendStatus(mUserData.token, 2, mUserData.talkData?.infoList?.get(0)?.regId ?: "", mRegId, object : ApiResponseHandler(view) {
            override fun onSuccess(response: ApiResponse) {
                super.onSuccess(response)

                view?.updateButtons(0)
                view?.refreshData()
                user?.run {
                    relationship = 0
                    mSQLite.updateUser(this, null)
                }
            }
        })
    }
}
