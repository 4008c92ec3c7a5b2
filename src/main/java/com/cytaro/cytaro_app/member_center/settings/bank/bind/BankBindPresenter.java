/*
 * Lets the user pick, in three dependent steps, an institution type, then a bank, then a branch,
 * and then sends the request that binds a bank account. Each step's list comes from fetchBankCodes
 * with a level number (1, 2 or 3) and the post data of the entry picked one level up. The chosen
 * indices and post data go into the shared selection object, and the fetched arrays are kept so
 * later indices can be turned into labels and post data. attachView replays the stored selection
 * each time a view attaches, and it loads the type list while none is stored. bindAccount checks
 * that every level and both text fields are filled, sends the request with either the entered
 * password or a generated one-time password, and turns failure statuses into view actions.
 */
package com.cytaro.cytaro_app.member_center.settings.bank.bind;

import com.cytaro.module.ApiCallback;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.BankCodeInfo;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.otp.OtpCallbacks;
import com.cytaro.cytaro_app.otp.OtpGenerator;
import com.cytaro.cytaro_app.db.SQLite;


public final class BankBindPresenter
        extends BasePresenter
        implements BindBankAccContract.BindBankPresenter {
    /**
     * Used for all three list fetches and for the bind request.
     */
    private final PaymentApi apiModule;
    /**
     * Result of the level-2 fetch for the chosen type; selectBank indexes into it, and each new
     * type pick replaces it.
     */
    private BankCodeInfo[] banks;
    /**
     * Result of the level-3 fetch for the chosen bank; selectBranch indexes into it.
     */
    private BankCodeInfo[] branches;
    /**
     * Result of the level-1 fetch started by attachView. While it is null, selectType only clears
     * its label.
     */
    private BankCodeInfo[] institutions;
    /**
     * Set to true before each fetch or bind request and set back to false by the success handlers
     * and by the bind failure handler. attachView reads it to choose between hideProgress and
     * refreshData.
     */
    private boolean loading;
    private final OtpGenerator motpModel;
    /**
     * Counts MEM40019 resends for type 1 requests; bindAccount stops resending once it reaches 3.
     */
    private int retryCount;
    private final SQLite sqliteDatabase;
    /**
     * Holds the chosen index and post data for each level, with -1 read as "nothing chosen". It is
     * final and survives detach, so a new view can be restored from it.
     */
    private final BindBankAccContract.BindBankParams selection;
    /**
     * Null between detachView and attachView. Every use is null-checked, so responses that arrive
     * while no view is attached only update state.
     */
    private BindBankAccContract.BindBankView view;
    /**
     * Makes showAccountName run only on the first attach.
     */
    private boolean viewAttached;
    private final UserData userData;



    /**
     * userData goes to the base class and is also kept here for the token in the bind request and
     * the account name shown on attach.
     */
    public BankBindPresenter(UserData mUserData, PaymentApi mApiModule, OtpGenerator mMotpModel, SQLite mSQLit) {
        super(mUserData);
        this.userData = mUserData;
        this.apiModule = mApiModule;
        this.motpModel = mMotpModel;
        this.sqliteDatabase = mSQLit;
        this.selection = new BindBankAccContract.BindBankParams();


    }


    /**
     * i indexes institutions. When i is -1 or no list is loaded yet, the type label is cleared and
     * selection is left unchanged. Otherwise the index, its type text and its post data are
     * stored, and the bank list for that type is fetched.
     */
    @Override
    public void selectType(int i) {
        if (i == -1 || institutions == null) {
            BindBankAccContract.BindBankView mView = view;
            if (mView != null) {
                mView.showBankType("");
            }
            return;
        }

        selection.setType(i);

        BindBankAccContract.BindBankView mView = view;
        if (mView != null) {
            BankCodeInfo[] bankCodeInfoArr = this.institutions;
            mView.showBankType(bankCodeInfoArr[selection.getType()].getType());
        }

        selection.setTypeData(institutions[selection.getType()].getPostData());

        BindBankAccContract.BindBankView mView2 = view;
        if (mView2 != null) {
            mView2.hideProgress();
        }

        // Cleared again only in onSuccess below, so the flag stays set if this fetch never
        // reports bank codes.
        loading = true;

        // Level 2 returns the banks under the chosen type's post data; on success the result
        // replaces banks and fills the bank picker.
        apiModule.fetchBankCodes(2, selection.getTypeData(), new ApiResponseHandler((AsyncView) view, 0, null, 6, null) {


            @Override
            public void onSuccess(BankCodeInfo[] array) {
                setLoading(BankBindPresenter.this, false);
                BindBankAccContract.BindBankView mView = BankBindPresenter.getView(BankBindPresenter.this);
                if (mView != null) {
                    mView.refreshData();
                }

                setBanks(BankBindPresenter.this, array);

                BindBankAccContract.BindBankView mView2 = BankBindPresenter.getView(BankBindPresenter.this);
                if (mView2 != null) {
                    // Each label is the code in parentheses followed by the name: bank code 004
                    // and name "Bank A" give "(004)Bank A", the same text selectBank shows once
                    // that entry is picked.
                    String[] items = new String[array.length];
                    int len = items.length;
                    for (int i = 0; i < len; i++) {
                        items[i] = "(" + array[i].getBankCode() + ")" + array[i].getBankName();
                    }
                    mView2.showBankOptions(items);
                }
            }
        });
    }


    /**
     * Works like selectType one level lower. i indexes banks, the label is "(code)name", the post
     * data is stored, and the branch list is fetched with that post data.
     */
    @Override
    public void selectBank(int i) {
        if (i == -1 || banks == null) {
            BindBankAccContract.BindBankView mView = view;
            if (mView != null) {
                mView.showBank("");
            }
            return;
        }


        selection.setBank(i);

        BindBankAccContract.BindBankView mView = view;
        if (mView != null) {
            BankCodeInfo[] bankCodeInfoArr = this.banks;
            BankCodeInfo bankCodeInfo = bankCodeInfoArr[i];
            BankCodeInfo[] bankCodeInfoArr2 = this.banks;
            mView.showBank("(" + bankCodeInfo.getBankCode() + ')' + bankCodeInfoArr2[i].getBankName());
        }

        selection.setBankData(banks[selection.getBank()].getPostData());


        BindBankAccContract.BindBankView mView2 = view;
        if (mView2 != null) {
            mView2.hideProgress();
        }

        loading = true;

        // Level 3 returns the branches under the chosen bank; on success the result replaces
        // branches and fills the branch picker.
        apiModule.fetchBankCodes(3, selection.getBankData(), new ApiResponseHandler((AsyncView) view, 0, null, 6, null) {

            @Override
            public void onSuccess(BankCodeInfo[] array) {
                setLoading(BankBindPresenter.this, false);

                BindBankAccContract.BindBankView mView = BankBindPresenter.getView(BankBindPresenter.this);
                if (mView != null) {
                    mView.refreshData();
                }

                setBranches(BankBindPresenter.this, array);

                BindBankAccContract.BindBankView mView2 = BankBindPresenter.getView(BankBindPresenter.this);
                if (mView2 != null) {
                    String[] items = new String[array.length];
                    int len = items.length;
                    for (int i = 0; i < len; i++) {
                        // replace removes every occurrence of the bank name, not only a leading
                        // one: full name "Bank A Main Branch" with bank name "Bank A" leaves "
                        // Main Branch" after the code.
                        StringBuilder sb = new StringBuilder();
                        sb.append('(');
                        sb.append(array[i].getFullBankCode());
                        sb.append(')');


                        // The branch label drops the bank name from the full name
                        items[i] = sb.toString() + array[i].getFullBankName().replace(array[i].getBankName(), "");

                    }
                    mView2.showBranchOptions(items);
                }
            }


        });

    }


    /**
     * The last level, so no fetch follows. It stores the index, shows the same label format as the
     * branch list, and keeps the post data. When i is -1 or no branches are loaded, only the label
     * is cleared.
     */
    @Override
    public void selectBranch(int i) {
        if (i == -1 || branches == null) {

            BindBankAccContract.BindBankView mView = view;
            if (mView != null) {
                mView.showBranch("");
                return;
            }
            return;
        }

        selection.setBranch(i);

        BindBankAccContract.BindBankView mView = view;
        if (mView != null) {
            BankCodeInfo[] bankCodeInfoArr = this.branches;

            StringBuilder sb = new StringBuilder();
            sb.append('(');
            sb.append(bankCodeInfoArr[i].getFullBankCode());
            sb.append(')');

            mView.showBranch(sb.toString() + bankCodeInfoArr[i].getFullBankName().replace(bankCodeInfoArr[i].getBankName(), ""));
        }
        selection.setBranchData(branches[selection.getBranch()].getPostData());
    }


    /**
     * The checks run in this order: type, bank, branch, name, account. The first one that fails
     * shows its prompt and returns before loading is set or any request goes out. name and account
     * must not be null, since length() is called on them. The password or certificate number is
     * not checked here.
     */
    @Override
    public void bindAccount(int type, String name, String account, boolean setAsDefaultWithdrawBank, String password_or_certNumber) {
        if (selection.getType() == -1) {
            BindBankAccContract.BindBankView mView = view;
            if (mView != null) {
                mView.showMessage("請選擇金融機構");
            }
            return;
        }

        if (selection.getBank() == -1) {
            BindBankAccContract.BindBankView mView2 = view;
            if (mView2 != null) {
                mView2.showMessage("請選擇銀行或郵局");
            }
            return;
        }

        if (selection.getBranch() == -1) {
            BindBankAccContract.BindBankView mView3 = view;
            if (mView3 != null) {
                mView3.showMessage("請選擇分行或支局");
            }
            return;
        }


        if (name.length() == 0) {
            BindBankAccContract.BindBankView mView = view;
            if (mView != null) {
                mView.showMessage("請填寫戶名");
            }
            return;
        }

        if (account.length() == 0) {
            BindBankAccContract.BindBankView mView = view;
            if (mView != null) {
                mView.showMessage("請填寫銀行帳號");
            }
            return;
        }

        // The handler is built once, before the send, so the direct-password path and the
        // one-time-password path share the same success and failure handling.
        ApiResponseHandler apiResp = new ApiResponseHandler((AsyncView) view, 0, null, 6, null) {


            @Override
            public void onSuccess(ApiResponse apiResponse) {
                super.onSuccess(apiResponse);
                setLoading(BankBindPresenter.this, false);

                BindBankAccContract.BindBankView mView = BankBindPresenter.getView(BankBindPresenter.this);
                if (mView != null) {
                    mView.refreshData();
                }
                BindBankAccContract.BindBankView mView2 = BankBindPresenter.getView(BankBindPresenter.this);
                if (mView2 != null) {
                    mView2.showBindSuccess();
                }
            }

            @Override
            public void onFailure(ApiResponse apiResponse) {
                BindBankAccContract.BindBankView mView = BankBindPresenter.getView(BankBindPresenter.this);
                if (mView != null) {
                    mView.refreshData();
                }

                setLoading(BankBindPresenter.this, false);

                // Status codes pick the reaction: APP20034 and APP30004 ask to retry identity
                // verification, APP30005 requires it, APP20059 switches to password entry,
                // MEM40019 may resend, and any other status shows the server message.
                switch (apiResponse.getStatus()) {
                    case "APP20034":
                    case "APP30004": {
                        BindBankAccContract.BindBankView mView4 = BankBindPresenter.getView(BankBindPresenter.this);
                        if (mView4 != null) {
                            mView4.showIdentityVerificationRetry(apiResponse.getMessage());
                            return;
                        }
                        return;
                    }
                    case "APP30005":
                        BindBankAccContract.BindBankView mView5 = BankBindPresenter.getView(BankBindPresenter.this);
                        if (mView5 != null) {
                            mView5.showIdentityVerificationRequired(apiResponse.getMessage());
                            return;
                        }
                        return;
                    case "APP20059": {
                        BindBankAccContract.BindBankView mView6 = BankBindPresenter.getView(BankBindPresenter.this);
                        if (mView6 != null) {
                            // After this message the view asks for the payment password instead. The
                            // message says gesture attempts have hit the limit and asks for the
                            // payment password.
                            mView6.showMessage("手勢嘗試次數已達上限，\n請輸入支付密碼。");
                        }
                        BindBankAccContract.BindBankView progressView = BankBindPresenter.getView(BankBindPresenter.this);
                        if (progressView != null) {
                            progressView.showAuthentication();
                            return;
                        }
                        return;
                    }
                    case "MEM40019": {
                        // Type 1 requests are resent with a fresh one-time password, at most three times
                        if (getRetryCount(BankBindPresenter.this) < 3 && type == 1) {

                            // The resend runs bindAccount again with the same arguments, so the
                            // checks run again, a new handler is built, and for type 1 a new
                            // one-time password is generated. retryCount is shared by all calls,
                            // so after three resends any later MEM40019 for type 1 ends without a
                            // resend.
                            bindAccount(type, name, account, setAsDefaultWithdrawBank, password_or_certNumber);
                            setRetryCount(BankBindPresenter.this, getRetryCount(BankBindPresenter.this) + 1);
                            return;
                        }

                        // Type 2 gets its gesture cleared and the server message. Type 1 once its
                        // retries are used up, and type 0, end with no message.
                        if (type == 2) {
                            BindBankAccContract.BindBankView mView7 = BankBindPresenter.getView(BankBindPresenter.this);
                            if (mView7 != null) {
                                mView7.hideAuthentication();
                            }
                            BindBankAccContract.BindBankView mView8 = BankBindPresenter.getView(BankBindPresenter.this);
                            if (mView8 != null) {
                                mView8.showMessage(apiResponse.getMessage());
                            }
                        }
                        return;
                    }
                    default:
                        BindBankAccContract.BindBankView mView9 = BankBindPresenter.getView(BankBindPresenter.this);
                        if (mView9 != null) {
                            mView9.showMessage(apiResponse.getMessage());
                        }
                        return;
                }
            }
        };

        // Set after the checks pass, so a rejected input leaves the flag unchanged.
        loading = true;

        BindBankAccContract.BindBankView mView = view;
        if (mView != null) {
            mView.hideProgress();
        }

        // Types 0 and 2 send the entered password; any other type uses a generated one-time password
        if (type == 0) {
            apiModule.bindBankAccount(type, userData.getToken(), password_or_certNumber, selection.getTypeData(), selection.getBankData(), selection.getBranchData(), name, account, setAsDefaultWithdrawBank, (ApiCallback) apiResp);
        } else if (type == 2) {
            apiModule.bindBankAccount(type, userData.getToken(), password_or_certNumber, selection.getTypeData(), selection.getBankData(), selection.getBranchData(), name, account, setAsDefaultWithdrawBank, (ApiCallback) apiResp);
        } else {
            // The request goes out only inside onOtp, so nothing is sent until the generator calls
            // back. blockSeconds is not used.
            motpModel.generate(new OtpCallbacks.OtpCallback() {
                @Override
                public void onOtp(String otp, int blockSeconds) {
                    getApiModule().bindBankAccount(type, getUserData().getToken(), otp, selection.getTypeData(), selection.getBankData(), selection.getBranchData(), name, account, setAsDefaultWithdrawBank, (ApiCallback) apiResp);
                }


            });
        }
    }


    /**
     * Each attach replays the stored choices in the order branch, bank, type. A -1 index or a
     * missing list only clears that label; otherwise the label is shown again, and selectBank or
     * selectType starts its next-level fetch again, which sets loading.
     */
    @Override
    public void attachView(BindBankAccContract.BindBankView view) {
        this.view = view;

        if (!this.viewAttached) {
            BindBankAccContract.BindBankView mView = this.view;
            if (mView != null) {
                mView.showAccountName(this.userData.getName());
            }
            this.viewAttached = true;
        }

        selectBranch(this.selection.getBranch());
        selectBank(this.selection.getBank());
        selectType(this.selection.getType());

        if (this.institutions == null) {
            BindBankAccContract.BindBankView mView2 = this.view;
            if (mView2 != null) {
                mView2.hideProgress();
            }
            this.loading = true;

            // Level 1 is fetched with whatever type post data selection holds at this point.
            this.apiModule.fetchBankCodes(1, this.selection.getTypeData(), new ApiResponseHandler((AsyncView) this.view, 0, null, 6, null) {


                @Override
                public void onSuccess(BankCodeInfo[] array) {
                    setLoading(BankBindPresenter.this, false);
                    BindBankAccContract.BindBankView mView = BankBindPresenter.getView(BankBindPresenter.this);
                    if (mView != null) {
                        mView.refreshData();
                    }

                    setInstitutions(BankBindPresenter.this, array);
                    BindBankAccContract.BindBankView mView2 = BankBindPresenter.getView(BankBindPresenter.this);
                    if (mView2 != null) {
                        String[] items = new String[array.length];
                        int len = items.length;
                        for (int i = 0; i < len; i++) {
                            // Type options are the plain getType strings, the same text selectType
                            // later shows as the label.
                            items[i] = array[i].getType();
                        }
                        mView2.showTypeOptions(items);
                    }
                }
            });

        }

        // For example, a first attach with no institutions sets loading before this check, so the
        // view gets hideProgress; refreshData runs only when no fetch is pending and the last one
        // succeeded.
        if (this.loading) {
            BindBankAccContract.BindBankView mView3 = this.view;
            if (mView3 != null) {
                mView3.hideProgress();
            }
        } else {
            BindBankAccContract.BindBankView mView3 = this.view;
            if (mView3 != null) {
                mView3.refreshData();
            }
        }


    }

    @Override
    public void detachView() {
        // Only the view reference is dropped. selection, the fetched lists and retryCount stay, so
        // the next attachView can restore them, and late responses still store their data.
        this.view = (BindBankAccContract.BindBankView) null;
    }


    /**
     * Read by the one-time-password callback to get the token for the bind request.
     */
    public final UserData getUserData() {
        return userData;
    }

    public final PaymentApi getApiModule() {
        return apiModule;
    }

    /**
     * These static accessors take the presenter explicitly and let the anonymous handlers read and
     * write its private fields.
     */
    public static final BindBankAccContract.BindBankView getView(BankBindPresenter $this) {
        return $this.view;
    }

    public static final void setRetryCount(BankBindPresenter $this, int i) {
        $this.retryCount = i;
    }

    public static final void setLoading(BankBindPresenter $this, boolean z) {
        $this.loading = z;
    }

    public static final void setInstitutions(BankBindPresenter $this, BankCodeInfo[] bankCodeInfoArr) {
        $this.institutions = bankCodeInfoArr;
    }

    public static final int getRetryCount(BankBindPresenter $this) {
        return $this.retryCount;
    }

    public static final void setBanks(BankBindPresenter $this, BankCodeInfo[] bankCodeInfoArr) {
        $this.banks = bankCodeInfoArr;
    }

    public static final BindBankAccContract.BindBankParams getSelection(BankBindPresenter $this) {
        return $this.selection;
    }

    public static final void setBranches(BankBindPresenter $this, BankCodeInfo[] bankCodeInfoArr) {
        $this.branches = bankCodeInfoArr;
    }

}
