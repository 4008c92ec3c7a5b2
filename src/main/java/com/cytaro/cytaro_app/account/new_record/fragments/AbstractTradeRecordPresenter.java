/*
 * Loads a merchant's trade records page by page, and a single trade's detail, and hands them to
 * the attached view. setTradeType turns a TradeFrom into the numeric trade type and search key,
 * and setStoreId sets the store filter. attachView must run before loadFirstPage. loadFirstPage
 * resets the shared records list and loadedCount, and loadNextRecords appends to that same list,
 * using loadedCount as the offset. After each successful reply the list ends with one marker row:
 * LOADING when exactly 10 rows came back, FOOT otherwise. onTradeClick filters clicks on unpaid
 * lists, then fetches the trade detail and copies it into a TradeDetail that the view opens.
 */
package com.cytaro.cytaro_app.account.new_record.fragments;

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
import com.cytaro.module.util.Logger;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.account.info.TradeFrom;
import com.cytaro.cytaro_app.model.ApiResponseHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTradeRecordPresenter extends BasePresenter implements
        TradeRecordContract.TradeRecordPresenter {

    /**
     * Numeric string that both list requests parse with Integer.parseInt. setTradeType sets it to
     * "1" or "2".
     */
    private String tradeType;
    /**
     * Sent to the list API unchanged. It is "2" for the unpaid lists and cleared for CONSUME and
     * SALE.
     */
    private String searchKey;

    /**
     * Parsed as an int for each list request, and null is sent as -1. A non-numeric value makes
     * parseInt throw before any request is made.
     */
    private String storeId;
    /**
     * The last list type given to setTradeType. It decides how clicks are filtered and which
     * TradeFrom the detail screen receives.
     */
    private TradeFrom tradeFrom;

    /**
     * The two blank values are passed alternately into the four string arguments after the store
     * id in both list requests.
     */
    private final String blankParam1 = "";
    private final String blankParam2 = "";

    /**
     * Set by attachView and used by every API callback. Only loadFirstPage checks it for null, and
     * returns without a request in that case.
     */
    private TradeRecordContract.TradeRecordView view;

    /**
     * One list object shared across pages. It is created by loadFirstPage, so loadNextRecords
     * needs loadFirstPage to have run first. showRecords hands this same object to the adapter, so
     * later appends appear in the adapter.
     */
    private List<TradeRecord> records;
    /**
     * Count of data rows received so far, not counting the marker. The next page starts at
     * loadedCount + 1.
     */
    private int loadedCount;

    public AbstractTradeRecordPresenter(UserData userData) {
        super(userData);
    }

    /**
     * Requests one trade's detail by number with the merchant token, converts the reply into a
     * TradeDetail, passes it with the clicked record to showTradeDetail, and then asks the view to
     * refresh.
     */
    private void loadTradeDetail(String tradeNO, final TradeRecord record) {
        view.hideProgress();

        getApi().getTradeDetail(getMerchant().getToken(), tradeNO, new ApiResponseHandler(view, 0, "") {
            @Override
            public void onSuccess(PaymentResult2 tradeDetail) throws Throwable {
                super.onSuccess(tradeDetail);

                // On the unpaid lists, the record's description picks the TradeFrom handed on.
                // VACC and WEBATM give NOT_PAY_ATM and CVS gives NOT_PAY_STORE, so a VACC record
                // tapped on the NOT_PAY_STORE list opens as NOT_PAY_ATM. Any other list keeps its
                // own tradeFrom.
                TradeFrom paymentTradeFrom = tradeFrom;
                if (tradeFrom == TradeFrom.NOT_PAY_ATM || tradeFrom == TradeFrom.NOT_PAY_STORE) {
                    switch (record.getDescription()) {
                        case "VACC":
                        case "WEBATM":
                            paymentTradeFrom = TradeFrom.NOT_PAY_ATM;
                            break;
                        case "CVS":
                            paymentTradeFrom = TradeFrom.NOT_PAY_STORE;
                            break;
                    }
                }

                // Numeric amounts become strings only when they are zero or more, and a negative
                // amount becomes "". For example, a bill amount of 150 gives "150" and -1 gives
                // "". The installment value on the payer phone line is converted whatever its
                // sign.
                TradeDetail tradeData = new TradeDetail();
                tradeData.setMerchantOrderNo(tradeDetail.getPaymentStatus());
                tradeData.setCardNo(tradeDetail.getAmountStatus());
                tradeData.setTradeNo(tradeDetail.getProductDescription());
                tradeData.setAuthCode(tradeDetail.getBillAmount() >= 0 ? String.valueOf(tradeDetail.getBillAmount()) : "");
                tradeData.setResultMessage(tradeDetail.getPaymentType());
                tradeData.setReturnUrl(tradeDetail.getRealAmount() >= 0 ? String.valueOf(tradeDetail.getRealAmount()) : "");
                tradeData.setNotifyUrl(tradeDetail.getSubPaymentType());
                tradeData.setClientBackUrl(tradeDetail.getSubAmount() >= 0 ?  String.valueOf(tradeDetail.getSubAmount()) : "");
                tradeData.setIpAddress(tradeDetail.getMerchantName());
                tradeData.setTransactionTime(tradeDetail.getMerchantTradeNo());
                tradeData.setPayerEmail(tradeDetail.getCustodyDatetime());
                tradeData.setRefundStatus(tradeDetail.getTradeNo());
                tradeData.setInvoiceNo(tradeDetail.getOrderCreateDatetime());
                tradeData.setInvoiceTime(tradeDetail.getPayNo());
                tradeData.setCarrierNo(tradeDetail.getPayExpireDatetime());
                tradeData.setCarrierType(tradeDetail.getPayerName());
                tradeData.setDonateCode(tradeDetail.getCurrency());
                tradeData.setPayerName(tradeDetail.getRespondDatetime());
                tradeData.setReceiverAddress(tradeDetail.getRealFundDatetime());
                tradeData.setLotteryNo(tradeDetail.getPredictFundDatetime());
                tradeData.setPrintFlag(tradeDetail.getFee() >= 0 ? String.valueOf(tradeDetail.getFee()) : "");
                tradeData.setPayerPhone(String.valueOf(tradeDetail.getInstallmentIn()));
                tradeData.setTradeStatus(tradeDetail.getCurrencyName());
                tradeData.setPayTime(tradeDetail.getCurrencyCode());
                tradeData.setItemDesc(tradeDetail.getCurrencyCode());
                tradeData.setAmount(tradeDetail.getRefundFee() >= 0 ? String.valueOf(tradeDetail.getRefundFee()) : "");
                tradeData.setRemark(tradeDetail.getBuyerFee() >= 0 ? String.valueOf(tradeDetail.getBuyerFee()) : "");

                // One History entry per TradeHistory, in the order the reply lists them. An empty
                // history array gives an empty list.
                ArrayList<TradeDetail.History> arrayHistory = new ArrayList<>();
                for (TradeHistory hisArr : tradeDetail.getHistory()) {
                    TradeDetail.History tempHis = new TradeDetail.History();
                    tempHis.setHistoryTime(hisArr.getItem());
                    tempHis.setHistoryStatus(hisArr.getDatetime());
                    tempHis.setHistoryDesc(hisArr.getMessage());
                    arrayHistory.add(tempHis);
                }
                tradeData.setHistories(arrayHistory);

                // Each refund record becomes one CustodyRecord. Its amount, fee and real amount
                // follow the same rule: a negative value becomes "".
                ArrayList<TradeDetail.CustodyRecord> rfHistory = new ArrayList<>();
                RefundRecord[] rfArr = tradeDetail.getRefundHistory();

                for (RefundRecord aRfArr : rfArr) {
                    TradeDetail.CustodyRecord custodyRecord = new TradeDetail.CustodyRecord();
                    custodyRecord.setRecordId(aRfArr.getCreateDatetime());
                    custodyRecord.setRecordTime(aRfArr.getAmount() >= 0 ? String.valueOf(aRfArr.getAmount()) : "");
                    custodyRecord.setRecordType(aRfArr.getFee() >= 0 ?  String.valueOf(aRfArr.getFee()) : "");
                    custodyRecord.setRecordStatus(aRfArr.getStatus());
                    custodyRecord.setAmount(aRfArr.getRefundType());
                    custodyRecord.setNote(aRfArr.getRealAmount() >= 0 ?  String.valueOf(aRfArr.getRealAmount()) : "");
                    rfHistory.add(custodyRecord);
                }
                tradeData.setCustodyRecords(rfHistory);

                // getO2oInfo() is dereferenced with no null check, so the reply must carry it. An
                // order amount of exactly -1 leaves OOInfo unset. Any other value attaches it: 0
                // gives "0", and -5 still attaches OOInfo but with "".
                if (tradeDetail.getO2oInfo().getOrderAmt() != -1) {
                    TradeDetail.OOInfo ooInfo = new TradeDetail.OOInfo();
                    ooInfo.setOfflineOrderNo(tradeDetail.getO2oInfo().getOrderAmt() >= 0 ? String.valueOf(tradeDetail.getO2oInfo().getOrderAmt()) : "");
                    ooInfo.setOfflineStore(tradeDetail.getO2oInfo().getStoreNo());
                    ooInfo.setOfflineAmount(tradeDetail.getO2oInfo().getPosNo());
                    ooInfo.setOfflineStatus(tradeDetail.getO2oInfo().getSeqNo());
                    tradeData.setOoInfo(ooInfo);
                }

                /* Credit Info */
                TradeDetail.CreditInfo creditInfo = new TradeDetail.CreditInfo();
                CreditInfo creditDetail = tradeDetail.getCreditInfo();
                if (creditDetail != null) {
                    creditInfo.setCardHolder(creditDetail.getBillAmount() >= 0 ? String.valueOf(creditDetail.getBillAmount()) : "");
                    creditInfo.setCardType(creditDetail.getCardNo());
                    creditInfo.setIssuingBank(creditDetail.getPayBankName());
                    creditInfo.setMaskedCardNo(creditDetail.getAcquirerBankName());
                    creditInfo.setExpiryMonth(creditDetail.getRespondMessage());
                    creditInfo.setExpiryYear(creditDetail.getCloseDays());
                    creditInfo.setAuthType(creditDetail.getPay3D());
                    creditInfo.setAuthResult(creditDetail.getInstallmentIn());
                    creditInfo.setInstallments(creditDetail.getInstallmentFirst());
                    creditInfo.setCardFirst6(creditDetail.getInstallment());
                    creditInfo.setCardLast4(creditDetail.getRespondDatetime());
                    tradeData.setCreditInfo(creditInfo);
                }

                // The detail screen is opened first, and then the view is asked to refresh.
                view.showTradeDetail(tradeData, record, paymentTradeFrom);
                view.refreshData();
            }
        });
    }


    /**
     * Subclasses supply the API used for both the list and detail requests.
     */
    protected abstract PaymentApi getApi();

    /**
     * Supplies the merchant whose token is sent with every request.
     */
    protected abstract UserData getMerchant();

    @Override
    public void setTradeType(TradeFrom tradeFrom) {
        this.tradeFrom = tradeFrom;
        // Unpaid ATM and store lists ask for payments (type 1) still to be paid (status 2). Any
        // other trade type returns early and leaves tradeType and searchKey as they were. If
        // they were never set, parseInt in the list calls will throw.
        switch (tradeFrom) {
            case CONSUME:
                tradeType = "1";
                break;
            case SALE:
                tradeType = "2";
                break;
            case NOT_PAY_ATM:
            case NOT_PAY_STORE:
                tradeType = "1";
                searchKey = "2";
                return;
            default:
                return;
        }
        // Only CONSUME and SALE reach this line, so a search key of "2" left by an earlier unpaid
        // list is cleared here.
        searchKey = "";
    }

    @Override
    public void attachView(TradeRecordContract.TradeRecordView view) {
        this.view = view;
    }

    @Override
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @Override
    public void onTradeClick(String tradeNO, TradeRecord record) {
        if (tradeFrom == TradeFrom.NOT_PAY_ATM || tradeFrom == TradeFrom.NOT_PAY_STORE) {
            switch (record.getDescription()) {
                case "VACC":
                case "WEBATM":
                case "CVS":
                    break;
                default:
                    return;
            }
        }

        loadTradeDetail(tradeNO, record);
    }

    /**
     * Both release and detachView are empty, so view keeps its reference. The fragment's isAdded()
     * checks are what guard late replies.
     */
    @Override
    public void release() {}

    @Override
    public void detachView() {}

    @Override
    public void loadFirstPage() {
        if (view == null) return;
        view.showLoading();

        this.records = new ArrayList<>();
        loadedCount = 0;

        getApi().getTradeRecords(getMerchant().getToken(), Integer.parseInt(tradeType), searchKey, 1, 10,
                Integer.parseInt(storeId == null ? "-1" : storeId), blankParam1,
                blankParam2, blankParam1, blankParam2, new ApiResponseHandler(view, 0, "") {
                    @Override
                    public void onSuccess(PaymentTransaction[] result) throws Throwable {
                        super.onSuccess(result);

                        TradeRecord tradeRecord;
                        int i;
                        for (i = 0; i < result.length; i++) {
                            tradeRecord = new TradeRecord();
                            tradeRecord.setListType(ListItemType.INFO);
                            tradeRecord.setMerchantId(result[i].getProductDescription());
                            tradeRecord.setTradeNo(result[i].getModifyDatetime());
                            tradeRecord.setPayerName(String.valueOf(result[i].getBillAmount()));
                            tradeRecord.setAmount(result[i].getPaymentStatus());
                            tradeRecord.setCurrency(String.valueOf(result[i].getRealAmount()));
                            tradeRecord.setDescription(result[i].getPaymentType());
                            tradeRecord.setBankCode(result[i].getPayExpireDatetime());
                            tradeRecord.setAccountNo(result[i].getP2gTradeNo());
                            tradeRecord.setOrderStatus(result[i].getAppealValue());
                            tradeRecord.setCreateTime(result[i].getRefundValue());
                            tradeRecord.setPayTime(result[i].getCancelNormalValue());
                            tradeRecord.setRefundAmount(result[i].getCloseValue());
                            tradeRecord.setRefundTime(result[i].getCancelAuthValue());
                            tradeRecord.setCouponCode(result[i].getRefundFlagValue());
                            tradeRecord.setFee(result[i].getValue());
                            tradeRecord.setMemo(result[i].getAdvanceValue());
                            tradeRecord.setReceipt(result[i].getDelayValue());
                            tradeRecord.setOrderNo(result[i].getCurrencyCode());
                            tradeRecord.setRemark(result[i].getAmountStatus());
                            tradeRecord.setChannel(result[i].getStopValue());
                            tradeRecord.setRoom(result[i].getCancelAdvanceValue());
                            tradeRecord.setNote(result[i].getMerchantTradeNo());
                            // Runs after all setters, once the row's fields are filled.
                            tradeRecord.putActionExtras();
                            records.add(tradeRecord);
                        }

                        // A full page means more records may follow
                        TradeRecord marker;
                        // 10 rows gives a LOADING marker, and 7 or 0 rows gives FOOT.
                        if (result.length == 10) {
                            marker = new TradeRecord();
                            marker.setListType(ListItemType.LOADING);
                        }
                        else {
                            marker = new TradeRecord();
                            marker.setListType(ListItemType.FOOT);
                        }

                        records.add(marker);
                        view.hideLoading();
                        view.showRecords(records);

                        // Set only after the view has the list. It becomes the offset that the
                        // next page starts from.
                        loadedCount = result.length;
                    }

                    @Override
                    public void onFailure(ApiResponse apiResponse) {
                        // A MOD10002 status ends the list: only a FOOT marker is added, so an
                        // empty reply shows just the footer. Any other status only shows the
                        // server message.
                        if (apiResponse.getStatus().equals("MOD10002")) {
                            TradeRecord marker = new TradeRecord();
                            marker.setListType(ListItemType.FOOT);
                            records.add(marker);
                            view.hideLoading();
                            view.showRecords(records);
                        } else {
                            view.showMessage(apiResponse.getMessage());
                        }
                    }
                });
    }

    @Override
    public void loadNextRecords() {
        Logger.logDebug("Rowan##", "getNextRecord");
        getApi().getTradeRecords(getMerchant().getToken(), Integer.parseInt(tradeType), searchKey, loadedCount + 1, loadedCount + 10,
                Integer.parseInt(storeId == null ? "-1" : storeId), blankParam1,
                blankParam2, blankParam1, blankParam2, new ApiResponseHandler(view, 0, "") {
                    @Override
                    public void onSuccess(PaymentTransaction[] result) throws Throwable {
                        super.onSuccess(result);

                        // Only a trailing LOADING marker is removed before the new rows are
                        // appended. A FOOT marker stays where it is.
                        TradeRecord tempTradeRecord = records.get(records.size() - 1);
                        if (tempTradeRecord.getListType() == ListItemType.LOADING) {
                            records.remove(tempTradeRecord);
                        }

                        for (int i = 0; i < result.length; i++) {
                            TradeRecord tradeRecord = new TradeRecord();
                            tradeRecord.setListType(ListItemType.INFO);
                            tradeRecord.setMerchantId(result[i].getProductDescription());
                            tradeRecord.setTradeNo(result[i].getModifyDatetime());
                            tradeRecord.setPayerName(String.valueOf(result[i].getBillAmount()));
                            tradeRecord.setAmount(result[i].getPaymentStatus());
                            tradeRecord.setCurrency(String.valueOf(result[i].getRealAmount()));
                            tradeRecord.setDescription(result[i].getPaymentType());
                            tradeRecord.setBankCode(result[i].getPayExpireDatetime());
                            tradeRecord.setAccountNo(result[i].getP2gTradeNo());
                            tradeRecord.setOrderStatus(result[i].getAppealValue());
                            tradeRecord.setCreateTime(result[i].getRefundValue());
                            tradeRecord.setPayTime(result[i].getCancelNormalValue());
                            tradeRecord.setRefundAmount(result[i].getCloseValue());
                            tradeRecord.setRefundTime(result[i].getCancelAuthValue());
                            tradeRecord.setCouponCode(result[i].getRefundFlagValue());
                            tradeRecord.setFee(result[i].getValue());
                            tradeRecord.setMemo(result[i].getAdvanceValue());
                            tradeRecord.setReceipt(result[i].getDelayValue());
                            tradeRecord.setOrderNo(result[i].getCurrencyCode());
                            tradeRecord.setRemark(result[i].getAmountStatus());
                            tradeRecord.setChannel(result[i].getStopValue());
                            tradeRecord.setRoom(result[i].getCancelAdvanceValue());
                            tradeRecord.setNote(result[i].getMerchantTradeNo());
                            tradeRecord.putActionExtras();
                            records.add(tradeRecord);
                        }
                        TradeRecord marker;
                        if (result.length == 10) {
                            marker = new TradeRecord();
                            marker.setListType(ListItemType.LOADING);
                        }
                        else {
                            marker = new TradeRecord();
                            marker.setListType(ListItemType.FOOT);
                        }

                        records.add(marker);
                        // Reports from the first new row. For example, with 11 entries before (10
                        // rows plus the marker), 10 new rows give 21 entries and an insert at 10
                        // of size 10. The new marker is not counted in the size.
                        view.onRecordsInserted(records.size() - 1 - result.length, result.length);
                        // Advanced after the view is notified, so a reply of 10 rows moves the
                        // next request from 11–20 to 21–30.
                        loadedCount += result.length;
                    }

                    @Override
                    public void onFailure(ApiResponse apiResponse) {
                        // A MOD10002 status swaps a trailing LOADING marker for FOOT and reports
                        // an insert of size 0 at the new last position. For example, 21 entries
                        // ending in LOADING become 20, then 21 again with FOOT, reported as (20,
                        // 0). Any other status only shows the server message.
                        if (apiResponse.getStatus().equals("MOD10002")) {
                            if (records.size() > 0) {
                                TradeRecord temp = records.get(records.size() - 1);
                                if (ListItemType.LOADING == temp.getListType()) {
                                    records.remove(temp);
                                }
                            }

                            TradeRecord marker = new TradeRecord();
                            marker.setListType(ListItemType.FOOT);
                            records.add(marker);
                            view.onRecordsInserted(records.size() - 1, 0);
                        } else {
                            view.showMessage(apiResponse.getMessage());
                        }
                    }
                });
    }

}
