/*
 * Drives the transfer payment screen. On attach it fills fixed and user-derived fields of the
 * TransferInfo and loads the fee setting once, caching it for later attaches. The user picks a
 * TransferType through setType, and submitTransfer checks the raw form input in a fixed order
 * before writing it into the TransferInfo and sending the transfer request. Every view call
 * re-reads the view field and is skipped when it is null, so work finishing after detachView
 * changes nothing on screen. submitTransfer sends the pay type and pay day that attachView sets.
 */
package com.cytaro.cytaro_app.transfer.payment;

import com.cytaro.module.ApiCallback;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.MemberBalance;
import com.cytaro.module.data.Set01Data;
import com.cytaro.module.data.TransferFee;
import com.cytaro.module.objects.TalkData;
import com.cytaro.module.objects.UserProfile;
import com.cytaro.module.objects.TransferInfo;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;

import java.util.ArrayList;

public final class TransferPaymentPresenter extends BasePresenter implements PaymentContract.Presenter {
    private final UserData userData;
    private final PaymentApi apiModule;
    private final TransferInfo transferInfo;
    private PaymentContract.View view;
    /**
     * Null until setType is called; submitTransfer stops while it is null, and the fee callback
     * prompts for it.
     */
    private TransferType type;
    /**
     * Fee setting from the first successful query, kept across detach and re-attach so later
     * attaches redisplay it without a new request.
     */
    private Set01Data feeData;

    public TransferPaymentPresenter(UserData mUserData, PaymentApi mApiModule, TransferInfo mTransferInfo) {
        super(mUserData);
        userData = mUserData;
        apiModule = mApiModule;
        transferInfo = mTransferInfo;
    }

    public final TransferInfo getTransferInfo() {
        return transferInfo;
    }

    @Override
    public void attachView(PaymentContract.View view) {
        this.view = view;
        // These fields are rewritten on every attach, and submitTransfer sends the pay type and
        // pay day set here.
        transferInfo.setPayType("1");
        transferInfo.setPayDay(formatNow("yyyy-MM-dd"));
        transferInfo.setPayerName(userData.getName());
        transferInfo.setServiceCode("168");
        TransferInfo info = transferInfo;
        TalkData talkData = userData.getTalkData();
        ArrayList<UserProfile> infoList = talkData.getInfoList();
        // Takes the registration id of the first profile in the talk data list; the list must hold
        // at least one entry or get(0) throws.
        info.setRegId(infoList.get(0).getRegId());
        transferInfo.setAccCode(userData.getAccCode());
        PaymentContract.View currentView = this.view;
        if (currentView != null) {
            // Loading is shown on both branches and hidden either right away on the cached branch
            // or in the success callback.
            currentView.showLoading();
        }

        if (feeData == null) {
            apiModule.querySetting("TransferFee", userData.getMemId(), (ApiCallback) (new ApiResponseHandler((AsyncView) this.view) {
                @Override
                public void onSuccess(Set01Data data) {
                    feeData = data;
                    // The setting fee goes through formatAmount here, while a successful transfer
                    // later stores the raw fee string.
                    getTransferInfo().setFee(TransferPaymentPresenter.this.formatAmount(String.valueOf(data.getFee())));
                    TransferInfo target = getTransferInfo();
                    String payAmt = getTransferInfo().getPayAmt();
                    // A missing pay amount becomes "0", so isAmountAllowed then compares against
                    // zero instead of allowing everything: 300 passes, -5 fails.
                    target.setPayAmt(payAmt != null ? payAmt : "0");
                    PaymentContract.View feeView = TransferPaymentPresenter.this.view;
                    if (feeView != null) {
                        feeView.showFee(getTransferInfo(), data.getInfo().getRecBalance(), data.getInfo().getDpsBalance());
                    }

                    PaymentContract.View loadingView = TransferPaymentPresenter.this.view;
                    if (loadingView != null) {
                        loadingView.hideLoading();
                    }

                    // Prompts for a type once the fee is shown if the user has not picked one yet.
                    if (TransferPaymentPresenter.this.type == null) {
                        PaymentContract.View typeView = TransferPaymentPresenter.this.view;
                        if (typeView != null) {
                            typeView.showTypeRequired();
                        }
                    }
                }
            }));
        } else {
            // Fee data was already loaded, show it again without a request
            PaymentContract.View feeView = this.view;
            if (feeView != null) {
                int recBalance;
                MemberBalance recInfo;
                // Cached balances fall back to 0 when the setting carries no balance info.
                if (feeData != null && (recInfo = feeData.getInfo()) != null) {
                    recBalance = recInfo.getRecBalance();
                } else {
                    recBalance = 0;
                }
                int dpsBalance = 0;
                if (feeData != null) {
                    MemberBalance dpsInfo = feeData.getInfo();
                    if (dpsInfo != null) {
                        dpsBalance = dpsInfo.getDpsBalance();
                    }
                }
                feeView.showFee(transferInfo, recBalance, dpsBalance);
            }

            PaymentContract.View loadingView = this.view;
            if (loadingView != null) {
                loadingView.hideLoading();
            }
        }
    }

    @Override
    public void detachView() {
        // Only the view reference is dropped; transferInfo, type and feeData survive for the next
        // attach.
        this.view = (PaymentContract.View) null;
    }

    @Override
    public void setType(TransferType type) {
        this.type = type;
        PaymentContract.View currentView = view;
        if (currentView != null) {
            currentView.showType(type);
        }

    }

    @Override
    public boolean isAmountAllowed(int amount) {
        // With payAmt "500", amount 300 returns false and 500 returns true; a null payAmt allows
        // any amount, and a non-numeric payAmt makes parseInt throw.
        return transferInfo.getPayAmt() == null || amount >= Integer.parseInt(transferInfo.getPayAmt());
    }

    @Override
    public void submitTransfer(String amount, String memberName, String eaccountType, String eaccount) {
        // Checks run in this order, and each failure shows one message and returns: type, member
        // name, both account fields, zero amount, empty amount, the 49,999 limit, then
        // completeness.
        if (type == null) {
            PaymentContract.View currentView = view;
            if (currentView != null) {
                currentView.showTypeRequired();
            }
            return;
        }

        // length() is called directly on the inputs, so they must be non-null.
        if (memberName.length() == 0) {
            PaymentContract.View currentView = view;
            if (currentView != null) {
                currentView.showMessage("請輸入會員名稱");
            }
            return;
        }

        if (eaccountType.length() != 0 && eaccount.length() != 0) {
            // Only the exact string "0" is caught here; the empty check comes next, and both run
            // before any parsing.
            if (amount.equals("0")) {
                PaymentContract.View currentView = view;
                if (currentView != null) {
                    currentView.showMessage("轉帳金額不得為0元");
                }
                return;
            }

            if (amount.length() == 0) {
                PaymentContract.View currentView = view;
                if (currentView != null) {
                    currentView.showMessage("請輸入轉帳金額");
                }
                return;
            }

            // Commas are removed before parsing, so input like "1,000" is accepted.
            // Non-numeric input and values beyond int range also throw.
            if (Integer.parseInt(amount.replace(",", "")) > 49999) {
                // For example "50,000" parses to 50000 and stops here, while "49,999" parses to
                // 49999 and goes on.
                PaymentContract.View currentView = view;
                if (currentView != null) {
                    currentView.showMessage("行動裝置轉帳單筆最高49,999元");
                }
                return;
            }

            // The amount is stored without commas so the parse before the request succeeds on it.
            transferInfo.setPayAmt(amount.replace(",", ""));
            transferInfo.setRecMemName(memberName);
            transferInfo.setRecMemAcc3No(eaccountType);
            transferInfo.setRecMemAccNo(eaccount);
            TransferInfo info = transferInfo;
            TransferType currentType = type;
            String typeValue;
            // type is non-null past the first check, so "" is used only if its value is null.
            if (currentType == null || (typeValue = currentType.getValue()) == null) {
                typeValue = "";
            }
            info.setTransferType(typeValue);

            // isComplete is judged after all form fields are written, so on failure the new values
            // stay in transferInfo.
            if (!transferInfo.isComplete()) {
                PaymentContract.View currentView = view;
                if (currentView != null) {
                    currentView.showMessage("資料不齊全");
                }
                return;
            }

            PaymentContract.View currentView = view;
            if (currentView != null) {
                currentView.hideProgress();
            }

            PaymentApi api = apiModule;
            String token = userData.getToken();
            TransferType requestType = type;
            String requestTypeValue;
            if (requestType == null || (requestTypeValue = requestType.getValue()) == null) {
                requestTypeValue = "";
            }

            String recMemName = transferInfo.getRecMemName();
            String recMemAcc3No = transferInfo.getRecMemAcc3No();
            String recMemAccNo = transferInfo.getRecMemAccNo();
            String payAmt = transferInfo.getPayAmt();
            // payAmt holds the comma-free amount written above, so this parse matches the earlier
            // limit check.
            int payAmount = Integer.parseInt(payAmt);
            String payType = transferInfo.getPayType();
            String payDay = transferInfo.getPayDay();
            api.transfer(token, requestTypeValue, recMemName, recMemAcc3No, recMemAccNo, payAmount, payType, payDay, (ApiCallback) (new ApiResponseHandler((AsyncView) view) {
                @Override
                public void onSuccess(TransferFee data) {
                    // The returned fee is stored unformatted and replaces the formatted setting
                    // fee from attachView.
                    getTransferInfo().setFee(String.valueOf(data.getFee()));
                    getTransferInfo().setTransferData(data.getTransferData());
                    PaymentContract.View resultView = TransferPaymentPresenter.this.view;
                    if (resultView != null) {
                        // refreshData runs before showTransferInfo, with the view re-read and
                        // null-checked for each call.
                        resultView.refreshData();
                    }

                    resultView = TransferPaymentPresenter.this.view;
                    if (resultView != null) {
                        resultView.showTransferInfo(getTransferInfo());
                    }

                }
            }));
            return;
        }

        // Reached when either electronic account field is empty.
        PaymentContract.View currentView = view;
        if (currentView != null) {
            currentView.showMessage("請輸入電子支付帳戶");
        }
    }
}
