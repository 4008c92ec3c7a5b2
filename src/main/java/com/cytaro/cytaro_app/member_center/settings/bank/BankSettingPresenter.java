/*
 * Drives the bank-account settings screens. Accounts fetched from PaymentApi overwrite the local
 * SQLite table, then are read back into an ActionMenu, whose lists the views show and the action
 * methods index by position. Each user action picks an entry from those lists and goes through the
 * private submitAction, which sends a type code with a payment password (0, 2) or a generated OTP
 * (1); success calls loadAccounts again. attachMainView is the reload step and re-pushes data to
 * the other two views when they are attached. The three view fields are nullable and cleared by
 * detachView, onStart and onStop, so each view call is null-checked.
 */
package com.cytaro.cytaro_app.member_center.settings.bank;

import androidx.annotation.NonNull;
import com.cytaro.module.ApiCallback;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.BankAccountInfo;
import com.cytaro.module.objects.RecordOperation;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.db.BindBank;
import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.cytaro_app.member_center.settings.bank.BankSettingContract.AccountCallback;
import com.cytaro.cytaro_app.member_center.settings.bank.BankSettingContract.BankSetView;
import com.cytaro.cytaro_app.member_center.settings.bank.BankSettingContract.BankSettingView;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.d.menu.ActionMenu;
import com.cytaro.cytaro_app.otp.OtpCallbacks;
import com.cytaro.cytaro_app.otp.OtpGenerator;
import com.cytaro.cytaro_app.pref.PrefsStore;

import java.util.List;

public final class BankSettingPresenter extends BasePresenter implements BankSettingContract.Presenter {

    /**
     * Sends the bank-list fetch and every account action; responses come back through the
     * ApiCallback passed in.
     */
    private final PaymentApi apiModule;
    /**
     * Receives the selected account and the third list on each attachBindWithdrawView; onStop sets
     * it to null.
     */
    private AccountCallback bindWithdrawView;
    /**
     * Shows the account list and takes refresh or clear-input requests; onStart sets it to null.
     */
    private BankSetView bankView;
    /**
     * Generates the OTP for the type-1 actions; a result of "ERROR" is treated as failure.
     */
    private final OtpGenerator motpModel;
    private final PrefsStore prefModel;
    private final SQLite sqLite;
    /**
     * Primary view. Each ApiResponseHandler is built with it, and detachView clears it.
     */
    private BankSettingView mainView;
    /**
     * Built here rather than injected, so its loaded lists are this presenter's own state; every
     * position-based method reads them.
     */
    private final ActionMenu bankModel;
    private final UserData userData;

    public BankSettingPresenter(@NonNull PaymentApi mApiModule,
                                @NonNull OtpGenerator mMotpModel,
                                @NonNull PrefsStore mPrefModel,
                                @NonNull SQLite mSQLite,
                                @NonNull UserData mUserData
    ) {
        super(mUserData);
        apiModule = mApiModule;
        motpModel = mMotpModel;
        prefModel = mPrefModel;
        sqLite = mSQLite;
        userData = mUserData;
        bankModel = new ActionMenu();
    }

    // type：0、2 搭配密碼送出，1 搭配 OTP 送出
    private void submitAction(final int type, final String motp,
                              RecordOperation operation, final String postData) {
        // The handler is built with mainView cast to AsyncView, so mainView must already be
        // attached when this runs.
        ApiCallback apiCallback = new ApiResponseHandler((AsyncView) mainView) {

            @Override
            public void onSuccess(@NonNull ApiResponse response) {
                // Base handling runs first, then the screen is refreshed and the account list
                // fetched again, so it reflects the change.
                super.onSuccess(response);

                if (mainView != null) {
                    mainView.refreshData();
                    // Loading stays shown until the reload started by loadAccounts reaches
                    // attachMainView, whose read callback hides it.
                    mainView.showLoading();
                }

                loadAccounts();

                if (bankView != null) {
                    bankView.refresh();
                }
            }

            @Override
            public void onFailure(@NonNull ApiResponse response) {
                // Three status codes get screen-specific handling; any other status falls through
                // to the base handler's onFailure.
                switch (response.getStatus()) {
                    case "APP20059":
                        // 手勢嘗試次數已達上限，
                        // 改為重新輸入支付密碼
                        if (mainView != null) {
                            mainView.showMessage("手勢嘗試次數已達上限，\n請輸入支付密碼。");
                        }
                        if (bankView != null) {
                            bankView.refresh();
                        }
                        break;
                    // Unlike the first case, the list is not refreshed here; only the typed input
                    // is reset.
                    case "MEM40019":
                        // 進行清除輸入資訊並提示訊息
                        if (bankView != null) {
                            bankView.clearInput();
                        }
                        if (mainView != null) {
                            mainView.showMessage(response.getMessage());
                        }
                        break;
                    // Shown as an alert rather than a message; the views are left unchanged.
                    case "APP20034":
                        // 顯示錯誤訊息
                        if (mainView != null) {
                            mainView.showAlert(response.getMessage());
                        }
                        break;
                    default:
                        super.onFailure(response);
                }
            }
        };

        if (mainView != null) {
            // Runs before the request is sent, whatever its outcome.
            mainView.hideProgress();
        }
        // The same motp argument carries either the password or the OTP, depending on type; the
        // token comes from the injected UserData.
        apiModule.sendBankAction(type, userData.getToken(), operation, postData, motp, apiCallback);
        // Runs right after the request call and outside both callbacks, so the withdraw bank
        // records are deleted whether or not the action succeeds.
        sqLite.deleteWithdrawBankArray(new BankListCallback());
    }

    @Override
    public void loadAccounts() {
        // This handler needs mainView attached too; the mapped accounts pass through SQLite before
        // any view sees them.
        ApiCallback apiCallback = new ApiResponseHandler((AsyncView) mainView) {
            @Override
            public void onSuccess(@NonNull BankAccountInfo[] data) {
                // Copies each server record into a BindBank field by field, keeping the same
                // order; an empty response yields an empty array, which then leaves the table
                // empty.
                final BindBank[] bindBanks = new BindBank[data.length];
                for (int i = 0, mItemsCount = bindBanks.length; i < mItemsCount; i++) {
                    bindBanks[i] = new BindBank(
                            data[i].getAccount(),
                            data[i].getUseType(),
                            data[i].getBankName(),
                            data[i].getSubBankName(),
                            data[i].getAccountName(),
                            data[i].getStatus(),
                            data[i].getAuthStatus(),
                            data[i].getValue(),
                            data[i].getPausePostData(),
                            data[i].getDeletePostData(),
                            data[i].getRefundPostData(),
                            data[i].getChangePostData(),
                            data[i].getEnablePostData(),
                            data[i].getFundPostData(),
                            data[i].getRefFundPostData(),
                            data[i].getCancelPostData()
                    );
                }

                // The insert is nested in the delete's completion, so it starts only after the old
                // rows are gone. For example, 3 accounts fetched means the table is cleared, 3
                // rows are inserted, and attachMainView then reloads those 3.
                sqLite.deleteBindBankArray(new DbCallback2() {
                    @Override
                    public void onComplete() {
                        sqLite.insertBindBankArray(bindBanks, new DbCallback2() {
                            @Override
                            public void onComplete() {
                                if (mainView != null) {
                                    attachMainView(mainView);
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailure(@NonNull ApiResponse response) {
                // On this status the local table is emptied and the screen is reloaded from it, so
                // stale accounts stop being shown.
                if ("CDB00006".equals(response.getStatus())) {
                    // 清除本地資料庫內的金融卡資訊
                    sqLite.deleteBindBankArray(new DbCallback2() {
                        @Override
                        public void onComplete() {
                            if (mainView != null) {
                                attachMainView(mainView);
                            }
                        }
                    });
                } else {
                    // Other failures keep the existing local rows and only show the server's
                    // message.
                    if (mainView != null) {
                        mainView.showMessage(response.getMessage());
                    }
                }
            }
        };

        // The fetch is keyed by the user's token; results come back through the callback above.
        apiModule.getBindBanks(userData.getToken(), apiCallback);
    }

    // 綁定資料改變後通知 view 進行更新
    @Override
    public void attachBindWithdrawView(@NonNull AccountCallback view) {
        // Stores the view for later re-pushes from attachMainView, then sends it the current
        // selection and third list at once.
        bindWithdrawView = view;

        if (bindWithdrawView != null) {
            BindBank selected = bankModel.getSelected();
            bindWithdrawView.onAccountSelected(
                    selected, bankModel.getThirdItems());
        }
    }

    // 綁定資料改變後通知 view 進行更新
    @Override
    public void attachBankView(@NonNull BankSetView view) {
        // Stored so that attachMainView can push each new list to it after a reload.
        bankView = view;

        if (bankView != null) {
            bankView.showAccounts(bankModel.getItems());
        }
    }

    @Override
    public void attachMainView(@NonNull BankSettingView view) {
        // Doubles as the reload step: loadAccounts calls it after writing the table, so each call
        // reads SQLite again.
        this.mainView = view;

        if (mainView != null) {
            // Loading stays visible until the read returns either rows or a message.
            mainView.showLoading();
        }

        // Results arrive through one of the two callbacks below: rows or a text message.
        sqLite.getBindBankArray(new DbCallback2() {
            @Override
            public void onItemsWrappers(@NonNull BindBank[] array) {
                // 有資料的時候，再隱藏
                if (mainView != null) {
                    mainView.hideLoading();
                }

                // Replaces the menu's lists; positions passed to the action methods refer to these
                // lists until the next load.
                bankModel.load(array);

                // The child views are re-attached with an empty list too, so a removed last
                // account leaves them.
                if (bankModel.getItems().isEmpty()) {
                    // 沒有存在的金融卡
                    if (mainView != null) {
                        mainView.setWarningVisible(true);
                    }
                } else {
                    // 具有需要顯示的金融卡
                    if (mainView != null) {
                        mainView.setWarningVisible(false);
                    }
                }
                // Re-attaching the stored views pushes the new lists to them without the views
                // having to ask again.
                if (bindWithdrawView != null) {
                    attachBindWithdrawView(bindWithdrawView);
                }
                if (bankView != null) {
                    attachBankView(bankView);
                }
            }

            @Override
            public void onText(@NonNull String message) {
                if (mainView != null) {
                    mainView.setWarningVisible(true);
                }
                if (mainView != null) {
                    mainView.hideLoading();
                }
            }
        });
    }

    @Override
    public void detachView() {
        // Only the main view is dropped; bankView and bindWithdrawView are cleared by onStart and
        // onStop instead.
        mainView = null;
    }

    // 選擇金融卡之作用提示
    @Override
    public void onBankItemClick(int adapterPosition) {
        // adapterPosition indexes getItems(), so the adapter must show that same list in the
        // same order.
        BindBank selectedItem = bankModel.getItems().get(adapterPosition);
        // The chosen confirm later reads bankModel.getOptions() by position, so its action and
        // value lists must line up with the entries shown here.
        CharSequence[] actions = bankModel.buildOptions(selectedItem);
        // 允許進行動作，動作>=1
        if (actions.length != 0) {
            if (bankView != null) {
                bankView.showBankNames(actions);
            }
            // 當無任何動作發生時，作簡單說明
        } else {
            // With no actions, an account with auth status 2 gets its own message; any other
            // account gets the general one.
            if (selectedItem.getAuthStatus() == 2) {
                if (mainView != null) {
                    mainView.showToast2("驗證中帳戶無法刪除、修改。");
                }
            } else if (actions.length == 0) {
                if (mainView != null) {
                    mainView.showToast2("該帳戶未設定退款、提領功能，無法刪除和停用。");
                }
            }
        }
    }

    // 退款前進行動作進行確認
    @Override
    public void refundBank(int position, @NonNull String pwd) {
        // A position no longer in the second list, for example after a reload shrank it, is only
        // logged; the user gets no message.
        try {
            final BindBank secondItem = bankModel.getSecondItems().get(position);
            // Type 0 sends the password together with the account's refund value.
            submitAction(0, pwd, RecordOperation.REFUND, secondItem.getRefundValue());
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    // 對應到綁定帳戶點選動作後之確認動作
    @Override
    public void submitAction(@NonNull String pwd, int position) {
        // Actions and values are parallel lists: position 1 sends getActions().get(1) with
        // getValues().get(1). Nothing is caught here, so a bad position throws.
        ActionMenu.Options action = bankModel.getOptions();
        submitAction(0, pwd,
                action.getActions().get(position), action.getValues().get(position));
    }

    @Override
    public void refundBindBank(int position, @NonNull String pwd) {
        // Like refundBank but with type 2 and no catch, so an out-of-range position throws to the
        // caller.
        BindBank bindBank = bankModel.getSecondItems().get(position);
        submitAction(2, pwd,
                RecordOperation.REFUND, bindBank.getRefundValue());
    }

    @Override
    public void withdrawBank(int position, @NonNull String pwd) {

        try {
            final BindBank firstItem = bankModel.getFirstItems().get(position);
            RecordOperation operation;
            String value;
            // 提領資料為空時，改以退款提領進行
            if (firstItem.getFundValue().isEmpty()) {
                operation = RecordOperation.REFUND_WITHDRAW;
                value = firstItem.getWithdrawReFundValue();
            } else {
                operation = RecordOperation.WITHDRAW;
                value = firstItem.getFundValue();
            }
            submitAction(0, pwd, operation, value);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

    }

    // 對應到提領帳戶點選動作後之確認動作
    @Override
    public void withdrawBindBank(int position, @NonNull String pwd) {

        try {
            final BindBank firstItem = bankModel.getFirstItems().get(position);
            RecordOperation operation;
            String value;
            // 提領資料為空時，改以退款提領進行
            if (firstItem.getFundValue().isEmpty()) {
                operation = RecordOperation.REFUND_WITHDRAW;
                value = firstItem.getWithdrawReFundValue();
            } else {
                operation = RecordOperation.WITHDRAW;
                value = firstItem.getFundValue();
            }
            // Same choice as withdrawBank; only the type differs, 2 instead of 0.
            submitAction(2, pwd, operation, value);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public List<BindBank> getAccounts() {
        // The second list, which the refund and removal positions index.
        return bankModel.getSecondItems();
    }

    @NonNull
    @Override
    public List<BindBank> getDefaultAccounts() {
        // The first list, which the withdraw methods index.
        return bankModel.getFirstItems();
    }

    @Override
    public void onStart() {
        // Drops the bank list view, so pushes stop until attachBankView sets it again.
        bankView = null;
    }

    // OTP轉換成功之回傳設定
    @Override
    public void onMotpForWithdrawAction(final int position) {
        // The account is looked up only when the OTP arrives, so a reload in between can shift
        // which account the position names.
        motpModel.generate(new OtpCallbacks.OtpCallback() {
            @Override
            public void onOtp(String motp, int length) {
                // "ERROR" marks a failed generation; any other value is sent as the OTP with type
                // 1.
                if (!motp.equals("ERROR")) {
                    try {
                        final BindBank firstItem = bankModel.getFirstItems().get(position);
                        RecordOperation operation;
                        String value;
                        // 提領資料為空時，改以退款提領進行
                        if (firstItem.getFundValue().isEmpty()) {
                            operation = RecordOperation.REFUND_WITHDRAW;
                            value = firstItem.getWithdrawReFundValue();
                        } else {
                            operation = RecordOperation.WITHDRAW;
                            value = firstItem.getFundValue();

                        }
                        submitAction(1, motp, operation, value);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (mainView != null) {
                        mainView.showMessage("設定失敗，請稍候再試。");
                    }
                }
            }
        });
    }

    @Override
    public void onMotp(final int position) {
        motpModel.generate(new OtpCallbacks.OtpCallback(){


            @Override
            public void onOtp(@NonNull String motp, int length) {
                if (!motp.equals("ERROR")) {
                    // Reads the options when the OTP arrives; a position outside the lists throws,
                    // since nothing is caught here.
                    ActionMenu.Options action = bankModel.getOptions();
                    submitAction(1, motp, action.getActions().get(position),
                            action.getValues().get(position));
                } else {
                    if (mainView != null) {
                        mainView.showMessage("設定失敗，請稍候再試。");
                    }
                }
            }

        });
    }

    @Override
    public void removeAccount(final int position) {
        motpModel.generate(new OtpCallbacks.OtpCallback(){


            @Override
            public void onOtp(String motp, int length) {
                if (!motp.equals("ERROR")) {
                    try {
                        final BindBank secondItem = bankModel.getSecondItems().get(position);
                        // Removal sends the account's refund value as a REFUND operation, the same
                        // request refundBank makes but with an OTP.
                        submitAction(1, motp, RecordOperation.REFUND, secondItem.getRefundValue());
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (mainView != null) {
                        mainView.showMessage("設定失敗，請稍候再試。");
                    }
                }
            }
        });
    }

    @Override
    public void onStop() {
        // Drops the withdraw view; attachMainView skips it until attachBindWithdrawView runs
        // again.
        bindWithdrawView = null;
    }

    @Override
    public void submitWithdrawAction(@NonNull String pwd, int position) {
        // Same as submitAction(String, int) but sent with type 2.
        ActionMenu.Options action = bankModel.getOptions();
        submitAction(2, pwd, action.getActions().get(position),
                action.getValues().get(position));
    }

    /**
     * Exposes the same SQLite instance the presenter writes bank rows to.
     */
    public final SQLite getSqLite() {
        return sqLite;
    }
}
