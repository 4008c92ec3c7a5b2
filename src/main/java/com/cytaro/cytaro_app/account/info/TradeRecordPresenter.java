/*
 * Loads a user's trade list from PaymentApi ten items at a time and turns it into one flat list of
 * rows for the view: month headers (DATE), trades (INFO) and a single trailing LOADING or FOOT
 * row. attachView must run first, because it stores the view and, through release, sets the query
 * type and status that every list request parses. loadTrades clears the paging state and requests
 * items 1 to 10, while unbindView appends the following ten to the same records list and reports
 * the changed range to the view. openRecord filters rows by payment type in the unpaid modes, and
 * loadDetail fetches one trade, copies the response into a TradeDetail and passes it to the view
 * with the resolved mode.
 */
package com.cytaro.cytaro_app.account.info;

import android.text.TextUtils;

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
import com.cytaro.cytaro_app.model.ApiResponseHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The mode, filter code, date range and keyword are final and fixed at construction, so one
 * instance always runs one query; only the paging state and the attached view change after that.
 */
public class TradeRecordPresenter extends BasePresenter implements TradeInfoContract.Presenter {
    private final UserData account;
    private final PaymentApi service;
    private final TradeFrom transactionMode;
    private final String filterCode;
    private final String dateFrom;
    private final String dateTo;
    private final String keyword;
    /**
     * Parses each transaction's modify datetime. A string that does not match this pattern falls
     * back to the current time in the callbacks below.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);
    /**
     * Formats the month header label. Consecutive trades with the same formatted label share one
     * header row.
     */
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年 MM月", Locale.TAIWAN);
    /**
     * Both paging callbacks add rows to this one list, and the view receives the same list, so its
     * order is exactly the display order.
     */
    private List<TradeRecord> records;
    /**
     * Set by release from the transaction mode. Each request turns queryType into an int with
     * Integer.parseInt, so it must be set before any request.
     */
    private String queryType;
    private String queryStatus;
    /**
     * Counts trades only, never header or footer rows. unbindView starts its next range at
     * loadedCount + 1.
     */
    private int loadedCount;
    /**
     * Holds the label of the last header added. loadTrades clears it so a fresh list always starts
     * with a header, and unbindView keeps it so a page that continues the same month adds no
     * header.
     */
    private String lastMonthLabel = "";

    /**
     * Set by attachView and cleared by detachView. Every request and callback in this class calls
     * into it.
     */
    private TradeInfoContract.View2 presenterView;

    /**
     * Null dateFrom, dateTo and keyword become empty strings, so requests always send a string for
     * them. filterCode is kept as given, and a null one is sent as -1 at each request.
     */
    public TradeRecordPresenter(PaymentApi service, UserData account, TradeFrom transactionMode, String filterCode, String dateFrom,
                                String dateTo, String keyword) {
        super(account);
        this.account = account;
        this.service = service;
        this.transactionMode = transactionMode;
        this.filterCode = filterCode;
        if (dateFrom != null) {
            this.dateFrom = dateFrom;
        } else {
            this.dateFrom = "";
        }

        if (dateTo != null) {
            this.dateTo = dateTo;
        } else {
            this.dateTo = "";
        }

        if (keyword != null) {
            this.keyword = keyword;
        } else {
            this.keyword = "";
        }
    }

    @Override
    public void loadTrades() {
        // The paging state is reset before the request, so a reload rebuilds the list from scratch
        // instead of adding to old rows.
        presenterView.showProgress();
        records = new ArrayList<>();
        loadedCount = 0;
        lastMonthLabel = "";
        // Requests items 1 to 10. queryType and a non-null filterCode go through Integer.parseInt,
        // so a missing or non-numeric value throws NumberFormatException before the request is
        // made.
        service.getTradeList(account.getToken(), Integer.parseInt(queryType), queryStatus, 1, 10,
                Integer.parseInt(filterCode == null ? "-1" : filterCode), dateFrom, dateTo, keyword, "", new ApiResponseHandler(presenterView, 0, "") {
                            @Override
                            public void onSuccess(PaymentTransaction[] paymentTransactions) throws Throwable {
                                super.onSuccess(paymentTransactions);
                                for (int i = 0; i < paymentTransactions.length; ++i) {

                                    TradeRecord tradeRecord = new TradeRecord();
                                    tradeRecord.setListType(ListItemType.INFO);
                                    // Each TradeRecord field takes the value of the getter on its
                                    // own line, whatever the names suggest. For example, the trade
                                    // number slot holds the modify datetime, and the date grouping
                                    // below reads that value back.
                                    tradeRecord.setMerchantId(paymentTransactions[i].getProductDescription());
                                    tradeRecord.setTradeNo(paymentTransactions[i].getModifyDatetime());
                                    tradeRecord.setPayerName(String.valueOf(paymentTransactions[i].getBillAmount()));
                                    tradeRecord.setAmount(paymentTransactions[i].getPaymentStatus());
                                    tradeRecord.setCurrency(String.valueOf(paymentTransactions[i].getRealAmount()));
                                    tradeRecord.setDescription(paymentTransactions[i].getPaymentType());
                                    tradeRecord.setBankCode(paymentTransactions[i].getPayExpireDatetime());
                                    tradeRecord.setAccountNo(paymentTransactions[i].getP2gTradeNo());
                                    tradeRecord.setOrderStatus(paymentTransactions[i].getAppealValue());
                                    tradeRecord.setCreateTime(paymentTransactions[i].getRefundValue());
                                    tradeRecord.setPayTime(paymentTransactions[i].getCancelNormalValue());
                                    tradeRecord.setRefundAmount(paymentTransactions[i].getCloseValue());
                                    tradeRecord.setRefundTime(paymentTransactions[i].getCancelAuthValue());
                                    tradeRecord.setCouponCode(paymentTransactions[i].getRefundFlagValue());
                                    tradeRecord.setFee(paymentTransactions[i].getValue());
                                    tradeRecord.setMemo(paymentTransactions[i].getAdvanceValue());
                                    tradeRecord.setReceipt(paymentTransactions[i].getDelayValue());
                                    tradeRecord.setOrderNo(paymentTransactions[i].getCurrencyCode());
                                    tradeRecord.setRemark(paymentTransactions[i].getAmountStatus());
                                    tradeRecord.setChannel(paymentTransactions[i].getStopValue());
                                    tradeRecord.setRoom(paymentTransactions[i].getCancelAdvanceValue());
                                    tradeRecord.setNote(paymentTransactions[i].getMerchantTradeNo());
                                    // Runs after every field is set, so it sees the complete
                                    // record.
                                    tradeRecord.putActionExtras();

                                    // Starts as the current time, so a datetime that fails to
                                    // parse files the trade under the current month instead of
                                    // dropping it.
                                    Date date = new Date();
                                    try {
                                        date = dateTimeFormat.parse(tradeRecord.getTradeNo());
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    // insert a month header whenever the month changes
                                    String month = monthFormat.format(date);
                                    // With three trades from one month followed by two from the
                                    // next, the rows become header, 3 trades, header, 2 trades.
                                    // TextUtils.equals compares contents, so a label equal to the
                                    // previous one adds nothing.
                                    if (!TextUtils.equals(lastMonthLabel, month)) {
                                        TradeRecord dateRecord = new TradeRecord();
                                        dateRecord.setListType(ListItemType.DATE);
                                        dateRecord.setTradeNo(month);
                                        records.add(dateRecord);
                                        lastMonthLabel = month;
                                    }
                                    records.add(tradeRecord);
                                }

                                TradeRecord loadMoreRecord;
                                // Exactly 10 results means more may exist, so a LOADING row asks
                                // for the next unbindView; fewer results end the list with FOOT. A
                                // total that is an exact multiple of 10 therefore needs one more
                                // request before FOOT appears.
                                if (paymentTransactions.length == 10) {
                                    loadMoreRecord = new TradeRecord();
                                    loadMoreRecord.setListType(ListItemType.LOADING);
                                } else {
                                    loadMoreRecord = new TradeRecord();
                                    loadMoreRecord.setListType(ListItemType.FOOT);
                                }

                                records.add(loadMoreRecord);
                                presenterView.hideProgress2();
                                presenterView.showRecords(records);
                                // loadedCount is set from the trade count alone, so the month
                                // headers added above never shift the start of the next page.
                                loadedCount = paymentTransactions.length;
                            }

                            @Override
                            public void onFailure(ApiResponse response) {
                                // MOD10002 ends the list instead of showing an error
                                if(response.getStatus().equals("MOD10002")) {
                                    // loadTrades replaced records before sending the request, so
                                    // on this path the view is shown a list holding only this FOOT
                                    // row.
                                    TradeRecord footRecord = new TradeRecord();
                                    footRecord.setListType(ListItemType.FOOT);
                                    records.add(footRecord);
                                    presenterView.hideProgress2();
                                    presenterView.showRecords(records);
                                } else {
                                    // Any other status shows the server message, and the list is
                                    // not shown.
                                    presenterView.showMessage(response.getMessage());
                                }
                            }

                        }
        );
    }

    @Override
    public void attachView(TradeInfoContract.View2 view) {
        // The view is stored before release because release calls into it. release also sets
        // queryType and queryStatus, so attachView must come before loadTrades and unbindView.
        presenterView = view;
        release();
    }

    @Override
    public void openRecord(String merchantId, TradeRecord record) {
        // For unpaid modes, only ATM (VACC), WEBATM and 超商代碼 (CVS) rows open a detail; the record
        // holds the payment type as the server sends it, the codes loadDetail reads. Any other
        // payment type is ignored. The missing break only falls into the empty default.
        if (transactionMode == TradeFrom.NOT_PAY_ATM || transactionMode == TradeFrom.NOT_PAY_STORE) {
            String description = record.getDescription();
            // A switch on a String throws NullPointerException when description is null, so rows
            // opened in the unpaid modes need a payment type.
            switch (description) {
                case "VACC":
                case "WEBATM":
                case "CVS":
                    loadDetail(merchantId, record);
                default:
                    break;
            }
        } else {
            // Every other mode opens a detail for any row, without checking its payment type.
            loadDetail(merchantId, record);
        }
    }

    /**
     * tradeNo is the merchantId passed to openRecord. The request uses the stored account token,
     * and on success it builds the TradeDetail that the view opens.
     */
    private void loadDetail(String tradeNo, TradeRecord tradeRecord) {
        presenterView.hideProgress();
        service.getTradeDetail(account.getToken(), tradeNo, new ApiResponseHandler(presenterView, 0, "") {
            @Override
            public void onSuccess(PaymentResult2 paymentResult2) throws Throwable {
                super.onSuccess(paymentResult2);

                // In the unpaid modes the mode passed to the view follows the row's payment type,
                // not the presenter's own mode. For example, a presenter in NOT_PAY_ATM that opens
                // a CVS row passes NOT_PAY_STORE. A payment type not listed here keeps
                // transactionMode.
                TradeFrom type = transactionMode;
                if (transactionMode == TradeFrom.NOT_PAY_ATM || transactionMode == TradeFrom.NOT_PAY_STORE) {
                    String description = tradeRecord.getDescription();
                    switch (description) {
                        case "CVS":
                            type = TradeFrom.NOT_PAY_STORE;
                            break;
                        case "WEBATM":
                        case "VACC":
                            type = TradeFrom.NOT_PAY_ATM;
                            break;
                    }
                }

                TradeDetail tradeDetail = new TradeDetail();
                // Fields are copied one per line, as in the list rows. Each numeric value below
                // zero becomes an empty string, so -1 shows blank while 0 shows as "0".
                tradeDetail.setMerchantOrderNo(paymentResult2.getPaymentStatus());
                tradeDetail.setCardNo(paymentResult2.getAmountStatus());
                tradeDetail.setTradeNo(paymentResult2.getProductDescription());
                tradeDetail.setAuthCode(paymentResult2.getBillAmount() >= 0 ? String.valueOf(paymentResult2.getBillAmount()) : "");
                tradeDetail.setResultMessage(paymentResult2.getPaymentType());
                tradeDetail.setReturnUrl(paymentResult2.getRealAmount() >= 0 ? String.valueOf(paymentResult2.getRealAmount()) : "");
                tradeDetail.setNotifyUrl(paymentResult2.getSubPaymentType());
                tradeDetail.setClientBackUrl(paymentResult2.getSubAmount() >= 0 ? String.valueOf(paymentResult2.getSubAmount()) : "");
                tradeDetail.setIpAddress(paymentResult2.getMerchantName());
                tradeDetail.setTransactionTime(paymentResult2.getMerchantTradeNo());
                tradeDetail.setPayerEmail(paymentResult2.getCustodyDatetime());
                tradeDetail.setRefundStatus(paymentResult2.getTradeNo());
                tradeDetail.setInvoiceNo(paymentResult2.getOrderCreateDatetime());
                tradeDetail.setInvoiceTime(paymentResult2.getPayNo());
                tradeDetail.setCarrierNo(paymentResult2.getPayExpireDatetime());
                tradeDetail.setCarrierType(paymentResult2.getPayerName());
                tradeDetail.setDonateCode(paymentResult2.getCurrency());
                tradeDetail.setPayerName(paymentResult2.getRespondDatetime());
                tradeDetail.setReceiverAddress(paymentResult2.getRealFundDatetime());
                tradeDetail.setLotteryNo(paymentResult2.getPredictFundDatetime());
                tradeDetail.setPrintFlag(paymentResult2.getFee() >= 0 ? String.valueOf(paymentResult2.getFee()) : "");
                // installmentIn is turned into text without the negative check, so it always shows
                // as a number.
                tradeDetail.setPayerPhone(String.valueOf(paymentResult2.getInstallmentIn()));
                tradeDetail.setTradeStatus(paymentResult2.getCurrencyName());
                tradeDetail.setPayTime(paymentResult2.getCurrencyCode());
                tradeDetail.setItemDesc(paymentResult2.getCurrencyCode());
                tradeDetail.setAmount(paymentResult2.getRefundFee() >= 0 ? String.valueOf(paymentResult2.getRefundFee()) : "");
                tradeDetail.setRemark(paymentResult2.getBuyerFee() >= 0 ? String.valueOf(paymentResult2.getBuyerFee()) : "");

                ArrayList<TradeDetail.History> histories = new ArrayList<>();
                // getHistory() and getRefundHistory() are iterated directly, so the response must
                // supply non-null lists. Empty lists give empty histories.
                for (TradeHistory item : paymentResult2.getHistory()) {
                    TradeDetail.History history = new TradeDetail.History();
                    history.setHistoryTime(item.getItem());
                    history.setHistoryStatus(item.getDatetime());
                    history.setHistoryDesc(item.getMessage());
                    histories.add(history);
                }
                tradeDetail.setHistories(histories);

                ArrayList<TradeDetail.CustodyRecord> custodyRecords = new ArrayList<>();
                // Each refund entry becomes one custody record. Its amount, fee and real amount
                // become text, and negative ones become empty strings.
                for (RefundRecord item : paymentResult2.getRefundHistory()) {
                    TradeDetail.CustodyRecord record = new TradeDetail.CustodyRecord();
                    record.setRecordId(item.getCreateDatetime());
                    record.setRecordTime(item.getAmount() >= 0 ? String.valueOf(item.getAmount()) : "");
                    record.setRecordType(item.getFee() >= 0 ? String.valueOf(item.getFee()) : "");
                    record.setRecordStatus(item.getStatus());
                    record.setAmount(item.getRefundType());
                    record.setNote(item.getRealAmount() >= 0 ? String.valueOf(item.getRealAmount()) : "");
                    custodyRecords.add(record);
                }
                tradeDetail.setCustodyRecords(custodyRecords);

                // Offline info is attached only when orderAmt is not -1, and getO2oInfo() must be
                // non-null for this check. Other negative values still build it: -2, for example,
                // gives an empty offlineOrderNo.
                if (paymentResult2.getO2oInfo().getOrderAmt() != -1) {
                    TradeDetail.OOInfo ooInfo = new TradeDetail.OOInfo();

                    ooInfo.setOfflineOrderNo(paymentResult2.getO2oInfo().getOrderAmt() >= 0 ? String.valueOf(paymentResult2.getO2oInfo().getOrderAmt()) : "");
                    ooInfo.setOfflineStore(paymentResult2.getO2oInfo().getStoreNo());
                    ooInfo.setOfflineAmount(paymentResult2.getO2oInfo().getPosNo());
                    ooInfo.setOfflineStatus(paymentResult2.getO2oInfo().getSeqNo());

                    tradeDetail.setOoInfo(ooInfo);
                }

                // When the response has no credit info, nothing is passed to setCreditInfo and the
                // object built here goes unused.
                TradeDetail.CreditInfo creditInfo = new TradeDetail.CreditInfo();
                CreditInfo info = paymentResult2.getCreditInfo();
                if (info != null) {
                    creditInfo.setCardHolder(info.getBillAmount() >= 0 ? String.valueOf(info.getBillAmount()) : "");
                    creditInfo.setCardType(info.getCardNo());
                    creditInfo.setIssuingBank(info.getPayBankName());
                    creditInfo.setMaskedCardNo(info.getAcquirerBankName());
                    creditInfo.setExpiryMonth(info.getRespondMessage());
                    creditInfo.setExpiryYear(info.getCloseDays());
                    creditInfo.setAuthType(info.getPay3D());
                    creditInfo.setAuthResult(info.getInstallmentIn());
                    creditInfo.setInstallments(info.getInstallmentFirst());
                    creditInfo.setCardFirst6(info.getInstallment());
                    creditInfo.setCardLast4(info.getRespondDatetime());

                    tradeDetail.setCreditInfo(creditInfo);
                }

                // openDetail receives the resolved type, which can differ from transactionMode for
                // unpaid rows. refreshData is called after the detail has been handed over.
                presenterView.openDetail(tradeDetail, tradeRecord, type);
                presenterView.refreshData();
            }
        });
    }

    @Override
    public void release() {
        // The load-more flag is cleared first, and only the unpaid modes turn it back on below.
        presenterView.setLoadingMore(false);

        // Maps the mode to the request codes: CONSUME and both unpaid modes use type 1, with
        // status 1 for CONSUME and 2 for the unpaid modes, and SALE uses type 2 with status 1.
        // Each case also shows a toast labelling the mode.
        switch (transactionMode) {
            case CONSUME:
                presenterView.showToast("消費記錄");
                queryType = "1";
                queryStatus = "1";
                break;
            case SALE:
                presenterView.showToast("銷售紀錄");
                queryType = "2";
                queryStatus = "1";
                break;
            case NOT_PAY_STORE:
            case NOT_PAY_ATM:
                presenterView.showToast("交易待付款項");
                queryType = "1";
                queryStatus = "2";
                presenterView.setLoadingMore(true);
                break;
        }
    }

    @Override
    public void detachView() {
        // After this, attachView must run again before any request, because every call and
        // callback here uses presenterView.
        presenterView = null;
    }

    @Override
    public void unbindView() {
        // Fetches the next page, from loadedCount+1 to loadedCount+10. For example, after 10 rows
        // it requests 11 to 20. The keyword is sent as in loadTrades. records must already hold the first
        // page, or records.get would fail on an empty or null list.
        service.getTradeList(account.getToken(), Integer.parseInt(queryType), queryStatus, loadedCount + 1, loadedCount + 10,
                Integer.parseInt(filterCode == null ? "-1" : filterCode), dateFrom, dateTo, keyword, "", new ApiResponseHandler(presenterView, 0, "") {
                            @Override
                            public void onSuccess(PaymentTransaction[] paymentTransactions) throws Throwable {
                                super.onSuccess(paymentTransactions);

                                // The LOADING placeholder is removed so the new page takes its
                                // place at the end of the list.
                                TradeRecord lastRecord = records.get(records.size() - 1);
                                if (lastRecord.getListType() == ListItemType.LOADING) {
                                    records.remove(lastRecord);
                                }
                                // Example: a first page of 10 trades in one month leaves 12 rows
                                // (header, 10 trades, LOADING). Removing LOADING makes start 11.
                                // Four more trades in the same month bring the list to 15, and
                                // FOOT makes it 16, so setPageInfo(11, 4) is called.
                                int start = records.size();

                                for (int i = 0; i < paymentTransactions.length; i++) {

                                    TradeRecord tradeRecord = new TradeRecord();
                                    tradeRecord.setListType(ListItemType.INFO);
                                    tradeRecord.setMerchantId(paymentTransactions[i].getProductDescription());
                                    tradeRecord.setTradeNo(paymentTransactions[i].getModifyDatetime());
                                    tradeRecord.setPayerName(String.valueOf(paymentTransactions[i].getBillAmount()));
                                    tradeRecord.setAmount(paymentTransactions[i].getPaymentStatus());
                                    tradeRecord.setCurrency(String.valueOf(paymentTransactions[i].getRealAmount()));
                                    tradeRecord.setDescription(paymentTransactions[i].getPaymentType());
                                    tradeRecord.setBankCode(paymentTransactions[i].getPayExpireDatetime());
                                    tradeRecord.setAccountNo(paymentTransactions[i].getP2gTradeNo());
                                    tradeRecord.setOrderStatus(paymentTransactions[i].getAppealValue());
                                    tradeRecord.setCreateTime(paymentTransactions[i].getRefundValue());
                                    tradeRecord.setPayTime(paymentTransactions[i].getCancelNormalValue());
                                    tradeRecord.setRefundAmount(paymentTransactions[i].getCloseValue());
                                    tradeRecord.setRefundTime(paymentTransactions[i].getCancelAuthValue());
                                    tradeRecord.setCouponCode(paymentTransactions[i].getRefundFlagValue());
                                    tradeRecord.setFee(paymentTransactions[i].getValue());
                                    tradeRecord.setMemo(paymentTransactions[i].getAdvanceValue());
                                    tradeRecord.setReceipt(paymentTransactions[i].getDelayValue());
                                    tradeRecord.setOrderNo(paymentTransactions[i].getCurrencyCode());
                                    tradeRecord.setRemark(paymentTransactions[i].getAmountStatus());
                                    tradeRecord.setChannel(paymentTransactions[i].getStopValue());
                                    tradeRecord.setRoom(paymentTransactions[i].getCancelAdvanceValue());
                                    tradeRecord.setNote(paymentTransactions[i].getMerchantTradeNo());
                                    tradeRecord.putActionExtras();

                                    Date date = new Date();
                                    try {
                                        date = dateTimeFormat.parse(tradeRecord.getTradeNo());
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    // insert a month header whenever the month changes
                                    String month = monthFormat.format(date);
                                    // lastMonthLabel carries over from the previous page, so a
                                    // page that continues the same month adds no header.
                                    if (!TextUtils.equals(lastMonthLabel, month)) {
                                        TradeRecord dateRecord = new TradeRecord();
                                        dateRecord.setListType(ListItemType.DATE);
                                        dateRecord.setTradeNo(month);
                                        records.add(dateRecord);
                                        lastMonthLabel = month;
                                    }
                                    records.add(tradeRecord);
                                }

                                TradeRecord loadMoreRecord;
                                // The same full-page rule as in loadTrades decides whether another
                                // page is offered.
                                if (paymentTransactions.length == 10) {
                                    loadMoreRecord = new TradeRecord();
                                    loadMoreRecord.setListType(ListItemType.LOADING);
                                } else {
                                    loadMoreRecord = new TradeRecord();
                                    loadMoreRecord.setListType(ListItemType.FOOT);
                                }

                                records.add(loadMoreRecord);
                                // The range starts at the removed LOADING row's slot and counts the
                                // added header and trade rows; the new footer is not counted. The
                                // view relies on this pair to refresh only the appended range.
                                presenterView.setPageInfo(start, records.size() - 1 - start);
                                // Only trades are added here. For example, 10 and then 4 give 14,
                                // so a further call would request items 15 to 24.
                                loadedCount += paymentTransactions.length;
                            }

                            @Override
                            public void onFailure(ApiResponse response) {
                                // MOD10002 ends the list instead of showing an error
                                if(response.getStatus().equals("MOD10002")) {
                                    // Unlike the success path, this branch checks the size first,
                                    // so it also works on an empty list.
                                    if(records.size()>0) {
                                        TradeRecord lastRecord = records.get(records.size() - 1);
                                        if (ListItemType.LOADING == lastRecord.getListType()) {
                                            records.remove(lastRecord);
                                        }
                                    }

                                    TradeRecord loadMoreRecord = new TradeRecord();
                                    loadMoreRecord.setListType(ListItemType.FOOT);
                                    records.add(loadMoreRecord);
                                    // Reports just the footer position with a count of 0. For
                                    // example, 12 rows become 11 once LOADING is removed, then 12
                                    // again with FOOT, so setPageInfo(11, 0) is called.
                                    presenterView.setPageInfo(records.size() - 1, 0);
                                } else {
                                    presenterView.showMessage(response.getMessage());
                                }
                            }

                        }
        );
    }
}
