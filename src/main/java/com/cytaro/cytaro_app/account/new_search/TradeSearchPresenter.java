/*
 * Presenter for the trade search screen that keeps the filter state (trade type and status codes,
 * date range, trade number, search type) and loads transaction pages through PaymentApi. Each page
 * becomes INFO rows in one shared records list, which always ends with a footer row after a
 * successful load, and that list is pushed to the attached view. A tapped record leads to a detail
 * request whose result is mapped into a TradeDetail. setTradeType must run before any load, and a
 * view must be attached before loads or item clicks because those paths call the view without a
 * null check. Callbacks skip the view when it has detached meanwhile.
 */
package com.cytaro.cytaro_app.account.new_search;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.CreditInfo;
import com.cytaro.module.data.PaymentResult2;
import com.cytaro.module.data.PaymentTransaction;
import com.cytaro.module.data.RefundRecord;
import com.cytaro.module.data.TradeHistory;
import com.cytaro.module.objects.ListItemType;
import com.cytaro.module.objects.TradeDetail;
import com.cytaro.module.objects.TradeRecord;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.account.info.TradeFrom;
import com.cytaro.cytaro_app.model.ApiResponseHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TradeSearchPresenter extends BasePresenter implements TradeSearchContract.Presenter {

    /**
     * The member's token from memberInfo is sent with every request this presenter makes.
     */
    private final PaymentApi api;
    private final UserData memberInfo;
    /**
     * Null before attachView and after detachView; async callbacks check it before use.
     */
    private TradeSearchContract.View2 view = null;

    /**
     * Both are filled in by setTradeType, and tradeTypeCode is sent through Integer.parseInt, so
     * loading before a handled trade type is set throws NumberFormatException on null.
     */
    private String tradeTypeCode;
    private String statusCode;
    /**
     * Null means no search filter and is sent as -1; searchByTradeNo sets it, and clearSearch
     * resets it.
     */
    private String searchType = null;
    private String startDate = "";
    private String endDate = "";
    private String keyword = "";
    private TradeFrom tradeType;
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年 MM月", Locale.TAIWAN);
    /**
     * The same list object is passed to showRecords on every load and on attach, and later loads
     * change it in place before notifying the view.
     */
    private List<TradeRecord> records = new ArrayList<>();
    private String tradeNumber;
    /**
     * Guards loadFirstPage only: it is set before the request and reset in both callbacks.
     */
    private boolean isLoading = false;
    /**
     * Counts the transaction rows loaded so far, not the footer, and sets the window for the next
     * page.
     */
    private int loadedCount;

    public TradeSearchPresenter(PaymentApi api, UserData memberInfo) {
        super(memberInfo);
        this.api = api;
        this.memberInfo = memberInfo;
    }

    /**
     * Forwards the given key, which onItemClick passes as the record's number, to the detail
     * request, and shows progress at once; this method hides progress only on the success path.
     */
    private void requestTradeDetail(final String type, final TradeRecord data) {
        view.showProgress();
        api.getTradeDetail(memberInfo.getToken(), type, new ApiResponseHandler(view, 0, "") {
            @Override
            public void onSuccess(PaymentResult2 result) throws Throwable {
                super.onSuccess(result);

                // 未付款的ATM或超商交易依付款方式決定實際類型
                TradeFrom realTradeType = tradeType;
                if (tradeType == TradeFrom.NOT_PAY_ATM || tradeType == TradeFrom.NOT_PAY_STORE) {
                    // Example: in the NOT_PAY_ATM list, a record described as CVS is shown as
                    // NOT_PAY_STORE, while any other description keeps tradeType; a null
                    // description would make this String switch throw NullPointerException.
                    switch (data.getDescription()) {
                        case "CVS":
                            realTradeType = TradeFrom.NOT_PAY_STORE; break;
                        case "VACC":
                        case "WEBATM":
                            realTradeType = TradeFrom.NOT_PAY_ATM; break;
                    }
                }

                // Copies the result into a TradeDetail; numeric fields that are negative become
                // empty strings, so a bill amount of 150 gives "150" and -1 gives "".
                TradeDetail td = new TradeDetail();
                td.setMerchantOrderNo(result.getPaymentStatus());
                td.setCardNo(result.getAmountStatus());
                td.setTradeNo(result.getProductDescription());
                td.setAuthCode(result.getBillAmount() >= 0 ? String.valueOf(result.getBillAmount()) : "");
                td.setResultMessage(result.getPaymentType());
                td.setReturnUrl(result.getRealAmount() >= 0 ? String.valueOf(result.getRealAmount()) : "");
                td.setNotifyUrl(result.getSubPaymentType());
                td.setClientBackUrl(result.getSubAmount() >= 0 ? String.valueOf(result.getSubAmount()) : "");
                td.setIpAddress(result.getMerchantName());
                td.setTransactionTime(result.getMerchantTradeNo());
                td.setPayerEmail(result.getCustodyDatetime());
                td.setRefundStatus(result.getTradeNo());
                td.setInvoiceNo(result.getOrderCreateDatetime());
                td.setInvoiceTime(result.getPayNo());
                td.setCarrierNo(result.getPayExpireDatetime());
                td.setCarrierType(result.getPayerName());
                td.setDonateCode(result.getCurrency());
                td.setPayerName(result.getRespondDatetime());
                td.setReceiverAddress(result.getRealFundDatetime());
                td.setLotteryNo(result.getPredictFundDatetime());
                td.setPrintFlag(result.getFee() >= 0 ? String.valueOf(result.getFee()) : "");
                // Unlike the other numbers, installmentIn has no negative check, so -1 would show
                // as "-1".
                td.setPayerPhone(String.valueOf(result.getInstallmentIn()));
                td.setTradeStatus(result.getCurrencyName());
                td.setPayTime(result.getCurrencyCode());
                td.setItemDesc(result.getCurrencyCode());
                td.setRemark(result.getBuyerFee() >= 0 ? String.valueOf(result.getBuyerFee()) : "");
                td.setAmount(result.getBuyerAmount() >= 0 ? String.valueOf(result.getBuyerAmount()) : "");

                // History and refund entries are copied one for one in the order the server sends
                // them; both lists must be non-null for the for-each loops.
                ArrayList<TradeDetail.History> historyList = new ArrayList<>();
                for (TradeHistory history : result.getHistory()) {
                    TradeDetail.History h = new TradeDetail.History();
                    h.setHistoryTime(history.getItem());
                    h.setHistoryStatus(history.getDatetime());
                    h.setHistoryDesc(history.getMessage());
                    historyList.add(h);
                }
                td.setHistories(historyList);

                ArrayList<TradeDetail.CustodyRecord> custodyList = new ArrayList<>();
                for (RefundRecord custody : result.getRefundHistory()) {
                    TradeDetail.CustodyRecord c = new TradeDetail.CustodyRecord();
                    c.setRecordId(custody.getCreateDatetime());
                    c.setRecordTime(custody.getAmount() >= 0 ? String.valueOf(custody.getAmount()) : "");
                    c.setRecordType(custody.getFee() >= 0 ? String.valueOf(custody.getFee()) : "");
                    c.setRecordStatus(custody.getStatus());
                    c.setAmount(custody.getRefundType());
                    c.setNote(custody.getRealAmount() >= 0 ? String.valueOf(custody.getRealAmount()) : "");
                    custodyList.add(c);
                }
                td.setCustodyRecords(custodyList);

                // An order amount of -1 means no O2O data, so the detail gets no OOInfo;
                // getO2oInfo itself must not be null.
                if (result.getO2oInfo().getOrderAmt() != -1) {
                    TradeDetail.OOInfo o = new TradeDetail.OOInfo();
                    o.setOfflineOrderNo(result.getO2oInfo().getOrderAmt() >= 0 ? String.valueOf(result.getO2oInfo().getOrderAmt()) : "");
                    o.setOfflineStore(result.getO2oInfo().getStoreNo());
                    o.setOfflineAmount(result.getO2oInfo().getPosNo());
                    o.setOfflineStatus(result.getO2oInfo().getSeqNo());
                    td.setOoInfo(o);
                }

                TradeDetail.CreditInfo c = new TradeDetail.CreditInfo();
                final CreditInfo creditInfo = result.getCreditInfo();
                // With no credit info in the result, the detail keeps no CreditInfo even though
                // one was created above.
                if (creditInfo != null) {
                    c.setCardHolder(creditInfo.getBillAmount() >= 0 ? String.valueOf(creditInfo.getBillAmount()) : "");
                    c.setCardType(creditInfo.getCardNo());
                    c.setIssuingBank(creditInfo.getPayBankName());
                    c.setMaskedCardNo(creditInfo.getAcquirerBankName());
                    c.setExpiryMonth(creditInfo.getRespondMessage());
                    c.setExpiryYear(creditInfo.getCloseDays());
                    c.setAuthType(creditInfo.getPay3D());
                    c.setAuthResult(creditInfo.getInstallmentIn());
                    c.setInstallments(creditInfo.getInstallmentFirst());
                    c.setCardFirst6(creditInfo.getInstallment());
                    c.setCardLast4(creditInfo.getRespondDatetime());
                    td.setCreditInfo(c);
                }

                // The view may have detached while the request was running; the detail is then
                // dropped.
                if (view != null) {
                    view.showTradeDetail(td, data, realTradeType);
                    view.hideProgress();
                }
            }
        });
    }

    /**
     * Starts a fresh list and requests rows 1 to 10 with the current trade type, status, search
     * type, dates and trade number.
     */
    @Override
    public void loadFirstPage() {
        view.showRefreshing();
        records.clear();
        keyword = "";

        // Stops a second first-page request while one is still pending.
        if (isLoading) return;
        isLoading = true;

        api.getTradeList(memberInfo.getToken(), Integer.parseInt(tradeTypeCode), statusCode, 1, 10, Integer.parseInt(searchType == null ? "-1" : searchType), startDate, endDate, tradeNumber, "", new ApiResponseHandler(view, 0, "") {
            @Override
            public void onSuccess(PaymentTransaction[] transactions) throws Throwable {
                super.onSuccess(transactions);
                // Each transaction becomes one INFO row, and putActionExtras runs only after all
                // of that row's fields are set.
                for (int i = 0; i < transactions.length; i++) {
                    TradeRecord r = new TradeRecord();
                    r.setListType(ListItemType.INFO);
                    r.setMerchantId(transactions[i].getProductDescription());
                    r.setTradeNo(transactions[i].getModifyDatetime());
                    r.setPayerName(String.valueOf(transactions[i].getBillAmount()));
                    r.setAmount(transactions[i].getPaymentStatus());
                    r.setCurrency(String.valueOf(transactions[i].getRealAmount()));
                    r.setDescription(transactions[i].getPaymentType());
                    r.setBankCode(transactions[i].getPayExpireDatetime());
                    r.setAccountNo(transactions[i].getP2gTradeNo());
                    r.setOrderStatus(transactions[i].getAppealValue());
                    r.setCreateTime(transactions[i].getRefundValue());
                    r.setPayTime(transactions[i].getCancelNormalValue());
                    r.setRefundAmount(transactions[i].getCloseValue());
                    r.setRefundTime(transactions[i].getCancelAuthValue());
                    r.setCouponCode(transactions[i].getRefundFlagValue());
                    r.setFee(transactions[i].getValue());
                    r.setMemo(transactions[i].getAdvanceValue());
                    r.setReceipt(transactions[i].getDelayValue());
                    r.setOrderNo(transactions[i].getCurrencyCode());
                    r.setRemark(transactions[i].getAmountStatus());
                    r.setChannel(transactions[i].getStopValue());
                    r.setRoom(transactions[i].getCancelAdvanceValue());
                    r.setNote(transactions[i].getMerchantTradeNo());
                    r.putActionExtras();
                    records.add(r);
                }

                TradeRecord footer = new TradeRecord();
                // A full page of 10 may be followed by more, so it ends in a LOADING footer; fewer
                // rows end the list with FOOT, so 7 rows give FOOT and loadedCount 7.
                footer.setListType(transactions.length == 10 ? ListItemType.LOADING : ListItemType.FOOT);
                records.add(footer);

                if (view != null) {
                    view.hideFooter();
                    view.showRecords(records);
                }
                // This is assigned rather than added because a first page restarts the count, so
                // the next page begins at loadedCount + 1.
                loadedCount = transactions.length;
                isLoading = false;
            }

            @Override
            public void onFailure(ApiResponse response) {
                if (view != null) {
                    // For this status the list just ends with a footer and no message appears:
                    // SEARCHFOOT during a trade-number search and FOOT otherwise. Any other
                    // failure shows the server message and leaves the list as it was.
                    if (response.getStatus().equals("MOD10002")) {
                        TradeRecord footer = new TradeRecord();
                        footer.setListType(searchType != null ? ListItemType.SEARCHFOOT : ListItemType.FOOT);
                        records.add(footer);
                        view.hideFooter();
                        view.showRecords(records);
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }

                isLoading = false;
            }
        });
    }

    @Override
    public void attachView(TradeSearchContract.View2 view) {
        // Pushes the kept records at once, so a view that attaches again shows the list without a
        // new request; the argument must not be null.
        this.view = view;
        this.view.showRecords(records);
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void release() {

    }

    /**
     * Requests the next window from loadedCount + 1 to loadedCount + 10 with the same filters, so
     * after 10 rows it asks for 11 to 20.
     */
    @Override
    public void loadNextPage() {
        api.getTradeList(memberInfo.getToken(), Integer.parseInt(tradeTypeCode), statusCode, loadedCount + 1, loadedCount + 10, Integer.parseInt(searchType == null ? "-1" : searchType), startDate, endDate, tradeNumber, "", new ApiResponseHandler(view, 0, "") {
            @Override
            public void onSuccess(PaymentTransaction[] transactions) throws Throwable {
                super.onSuccess(transactions);

                // An empty list means the results have nowhere to go, so they are dropped and
                // loadedCount stays unchanged.
                if (records.isEmpty()) return;
                TradeRecord data = records.get(records.size() - 1);
                // Only a LOADING footer is taken off before the new rows are appended behind the
                // existing ones.
                if (data.getListType() == ListItemType.LOADING) {
                    records.remove(data);
                }

                for (int i = 0; i < transactions.length; i++) {
                    TradeRecord r = new TradeRecord();
                    r.setListType(ListItemType.INFO);
                    r.setMerchantId(transactions[i].getProductDescription());
                    r.setTradeNo(transactions[i].getModifyDatetime());
                    r.setPayerName(String.valueOf(transactions[i].getBillAmount()));
                    r.setAmount(transactions[i].getPaymentStatus());
                    r.setCurrency(String.valueOf(transactions[i].getRealAmount()));
                    r.setDescription(transactions[i].getPaymentType());
                    r.setBankCode(transactions[i].getPayExpireDatetime());
                    r.setAccountNo(transactions[i].getP2gTradeNo());
                    r.setOrderStatus(transactions[i].getAppealValue());
                    r.setCreateTime(transactions[i].getRefundValue());
                    r.setPayTime(transactions[i].getCancelNormalValue());
                    r.setRefundAmount(transactions[i].getCloseValue());
                    r.setRefundTime(transactions[i].getCancelAuthValue());
                    r.setCouponCode(transactions[i].getRefundFlagValue());
                    r.setFee(transactions[i].getValue());
                    r.setMemo(transactions[i].getAdvanceValue());
                    r.setReceipt(transactions[i].getDelayValue());
                    r.setOrderNo(transactions[i].getCurrencyCode());
                    r.setRemark(transactions[i].getAmountStatus());
                    r.setChannel(transactions[i].getStopValue());
                    r.setRoom(transactions[i].getCancelAdvanceValue());
                    r.setNote(transactions[i].getMerchantTradeNo());
                    r.putActionExtras();
                    records.add(r);
                }

                TradeRecord footer = new TradeRecord();
                // The same rule as the first page applies: exactly 10 rows leave a LOADING footer,
                // and fewer end the list with FOOT.
                footer.setListType(transactions.length == 10 ? ListItemType.LOADING : ListItemType.FOOT);
                records.add(footer);

                if (view != null) {
                    // Range starts at the old footer's slot, which now holds the first new row;
                    // for example 20 rows plus a footer with 10 new gives start 20. The new footer
                    // itself is not in the range.
                    view.notifyItemRangeInserted(records.size() - 1 - transactions.length, transactions.length);
                }
                // Adding here moves the window, so after 10 and then 4 rows the count is 14 and
                // the list ends with FOOT.
                loadedCount += transactions.length;
            }

            @Override
            public void onFailure(ApiResponse response) {
                if (view != null) {
                    // For this status the pending LOADING footer becomes a FOOT. The zero-count
                    // insert notifies nothing, so the showRecords call below is what refreshes the
                    // list. Any other failure shows the message, and showRecords runs in both
                    // cases.
                    if (response.getStatus().equals("MOD10002")) {
                        if (records.size() > 0) {
                            TradeRecord data = records.get(records.size() - 1);
                            if (ListItemType.LOADING == data.getListType()) {
                                records.remove(data);
                            }
                        }

                        TradeRecord footer = new TradeRecord();
                        footer.setListType(ListItemType.FOOT);
                        records.add(footer);
                        view.notifyItemRangeInserted(records.size() - 1, 0);
                    } else {
                        view.showMessage(response.getMessage());
                    }

                    view.showRecords(records);
                }
            }
        });
    }

    /**
     * CONSUME and SALE set their codes with status 1, and the unpaid ATM and store types ask for
     * payments (type 1) still to be paid (status 2); any other type returns early and leaves
     * tradeTypeCode and statusCode as they were.
     */
    @Override
    public void setTradeType(TradeFrom type) {
        tradeType = type;
        switch (tradeType) {
            case CONSUME:
                tradeTypeCode = "1";
                break;
            case SALE:
                tradeTypeCode = "2";
                break;
            case NOT_PAY_ATM:
            case NOT_PAY_STORE:
                tradeTypeCode = "1";
                statusCode = "2";
                return;
            default:
                return;
        }
        statusCode = "1";
    }

    @Override
    public void setStartDate(String date) {
        // Unlike setEndDate, this leaves tradeNumber unchanged, so an earlier trade-number filter
        // is still sent on the reload.
        startDate = date;

        // 如果结束日期不为空，则重新查询交易记录
        if (!endDate.equals("")) {
            loadFirstPage();
        }
    }

    @Override
    public void setEndDate(String date) {
        endDate = date;

        // 如果开始日期不为空，则重新查询交易记录
        if (!startDate.equals("")) {
            // The trade-number filter is dropped before the date-range reload.
            tradeNumber = "";
            loadFirstPage();
        }
    }

    @Override
    public void clearSearch() {
        // Resets the search type and both dates but keeps tradeNumber and the presenter's records
        // list; only the view is told to clear.
        searchType = null;
        startDate = "";
        endDate = "";
        if (view != null) {
            view.clearRecords();
        }
    }

    @Override
    public void searchByTradeNo(String tradeNo) {
        // Clearing first drops any date range, so a trade-number search never combines with dates.
        clearSearch();
        searchType = "3";
        tradeNumber = tradeNo;
        // An empty number shows a prompt and loads nothing; a null number is not equal to "" and
        // goes on to load.
        if (!"".equals(tradeNumber)) {
            loadFirstPage();
        } else {
            if (view != null) {
                view.showMessage("請輸入交易序號");
            }
        }
    }

    @Override
    public void onItemClick(String no, TradeRecord data) {
        // For the unpaid types, only VACC, WEBATM and CVS records open a detail and other taps are
        // ignored; for every other type, any record opens one.
        if (tradeType == TradeFrom.NOT_PAY_ATM || tradeType == TradeFrom.NOT_PAY_STORE) {
            switch (data.getDescription()) {
                case "VACC":
                case "WEBATM":
                case "CVS":
                    break;
                default:
                    return;
            }
        }
        requestTradeDetail(no, data);
    }
}
