package com.cytaro.cytaro_app.chat.friend_setting.friend_list;

import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.db.EdocResu;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.cytaro_app.db.User;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.EAccountInfo;
import com.cytaro.module.data.FriendResult;
import com.cytaro.module.objects.TransferInfo;
import com.cytaro.module.objects.UserData;

import java.util.function.Consumer;

/**
 * The signed-in member's friends for the friend list: the local chat rows of relationship 2.
 */
public final class FriendListPresenterImpl {
    private final UserData userData;
    private final SQLite database;
    private final PaymentApi apiModule;

    public FriendListPresenterImpl(UserData userData, SQLite database, PaymentApi apiModule) {
        this.userData = userData;
        this.database = database;
        this.apiModule = apiModule;
    }

    /** The friends reach the callback's onUsers. */
    public void loadFriends(DbCallback2 callback) {
        database.getUserArrayByRelationship(2, callback);
    }

    /**
     * The friend's transfer name and e-account as the chat with the friend builds them: the stored
     * halves joined with the EdocResu row (ChatFriendPresenter.loadUser), or, when none is stored,
     * the friend as the server has them (BFF_02).
     */
    public void loadTransferInfo(final User user, final Consumer<TransferInfo> callback) {
        // Both stored halves are needed to rebuild the name and the account. If either is empty,
        // the server's copy is used instead.
        if (user.getTransfN().isEmpty() || user.getTransfA().isEmpty()) {
            fetchFriend(user, callback);
            return;
        }
        database.getEdocResu(user.getRegId(), new DbCallback2() {
            @Override
            public void onEdocResult(EdocResu edocResu) {
                // The EdocResu transfer number is inserted after the stored name's first
                // character, and then every '#' is removed. For example, "A#B" with "12" becomes
                // "A12#B", then "A12B".
                String name = user.getTransfN().substring(0, 1) + edocResu.getTransferNo() + user.getTransfN().substring(1);
                // The account is the stored prefix followed by EdocResu's transfer amount. It must
                // come out as "type-code" for transferInfo to split it.
                callback.accept(transferInfo(name.replace("#", ""), user.getTransfA() + edocResu.getTransferAmount()));
            }

            @Override
            public void onText(String message) {
                // If the local row cannot be read, the server is asked instead.
                fetchFriend(user, callback);
            }
        });
    }

    private void fetchFriend(User user, final Consumer<TransferInfo> callback) {
        // The asking member is the first entry of the talk info list, so that list must not be
        // empty.
        apiModule.fetchFriend(userData.getToken(), userData.getTalkData().getInfoList().get(0).getRegId(), user.getRegId(), new ApiResponseHandler(null) {
            @Override
            public void onSuccess(FriendResult data) {
                EAccountInfo account = data.getEaccount();
                // When the server has no e-account, the callback never runs and the tap has no
                // visible effect.
                if (account != null) {
                    callback.accept(transferInfo(account.getRealName(), account.getAccountType() + '-' + account.getAccountCode()));
                }
            }
        });
    }

    /** The e-account is "type-code": the type is the form's 3-digit part, the code the number. */
    private static TransferInfo transferInfo(String name, String account) {
        // Only the first '-' splits, so a code that contains '-' stays whole. Without a '-', the
        // whole string becomes the type and the number is "". For example, "123-4567" gives "123"
        // and "4567".
        String[] parts = account.split("-", 2);
        TransferInfo info = new TransferInfo();
        info.setRecMemName(name);
        info.setRecMemAcc3No(parts[0]);
        info.setRecMemAccNo(parts.length > 1 ? parts[1] : "");
        return info;
    }
}
