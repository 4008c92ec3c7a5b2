/*
 * Runs the screen for entering bank details for a current-account tax payment. It loads the list
 * of tax banks, gives filtered bank names to the view, checks the entered code, account and check
 * ID, and forwards them to the check page. Bank data comes from a cached JSON string in
 * preferences. When that cache is empty, it comes from a PaymentApi query whose raw body is cached
 * and parsed again. The view must be attached before loadSourceData or onBankCodeChanged, which
 * use it without a null check, while submit does nothing when no view is attached.
 */
package com.cytaro.cytaro_app.paytax.input_bank;

import android.os.Bundle;

import com.google.gson.Gson;
import com.cytaro.module.JsonParseUtil;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.TaxBankInfo;
import com.cytaro.module.objects.StringTriple;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.payment2.PaymentService;
import com.cytaro.storage.FileModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 活期性帳戶繳稅_輸入帳戶資訊
 */
public class BankPresenterImpl extends BasePresenter implements InputBankContract.BankPresenter
{
    private final UserData userInfo;
    private final FileModel preferences;
    private final PaymentService bankRepository;
    private final PaymentApi apiService;
    private Gson gson;

    /**
     * Null until attachView and again after detachView. The nested handlers read this field when
     * they run, not when they were created.
     */
    private InputBankContract.BankView view = null;
    /**
     * May be null, because its provider has no null check and restoreState can load null. In that
     * case submit skips both writing and navigation.
     */
    private HashMap<String, String> taxParams;

    public BankPresenterImpl(final HashMap<String, String> taxParams, final UserData userInfo,
                             final FileModel preferences, final PaymentApi apiService,
                             final Gson gson, final PaymentService bankRepository)
    {
        super(userInfo);
        this.taxParams = taxParams;
        this.gson = gson;
        this.preferences = preferences;
        this.bankRepository = bankRepository;
        this.userInfo = userInfo;
        this.apiService = apiService;
    }

    @Override public Bundle saveState(final Bundle state)
    {
        // Saves the map together with any values submit has written, so restoreState can bring
        // them back under the same key.
        state.putSerializable("PAYTAX", taxParams);
        return super.saveState(state);
    }

    @Override public void loadSourceData()
    {
        view.hideProgress();
        // An empty string selects the network path. Any other content is parsed as the TAX_02
        // response.
        String content = preferences.readCache();

        if (content.isEmpty()) {
            // With no PaymentApi, nothing is requested and no suggestions appear.
            if (apiService != null) {
                apiService.queryTaxBanks("Current", new ApiResponseHandler(view, 0, "") {
                    // Holds the raw body from onJson so that onSuccess can cache it and parse it
                    // again. If onJson has not stored a non-empty body, onSuccess does nothing
                    // beyond the base handler.
                    private String code = "";

                    @Override public void onJson(final String rawJson)
                    {
                        super.onJson(rawJson);
                        code = rawJson;
                    }

                    @Override public void onSuccess(final TaxBankInfo[] bankInfos)
                    {
                        super.onSuccess(bankInfos);
                        if (!code.isEmpty()) {
                            // The cache is written on its own thread. Once readCache returns this
                            // body, later loads parse it and skip the request.
                            new Thread(new Runnable() {
                                @Override public void run()
                                {
                                    preferences.writeCache(code);
                                }
                            }).start();
                            try {
                                // The lists are built from this second parse of the raw body, not
                                // from the bankInfos passed to the enclosing onSuccess.
                                JsonParseUtil.INSTANCE.parseJson(gson, PaymentApi.ResponseCode.TAX_02, code, new ApiResponseHandler(BankPresenterImpl.this.view, 0, "") {
                                    @Override public void onSuccess(final TaxBankInfo[] bankInfos)
                                    {
                                        super.onSuccess(bankInfos);
                                        BankPresenterImpl.this.view.refreshData();
                                        final List<StringTriple> codes = new ArrayList<>();
                                        final List<String> names = new ArrayList<>();
                                        // Each bank becomes a triple (code = bank number, name =
                                        // bank code, label = bank name) plus a display string of
                                        // number then name. For example, "012" and "Bank A" give
                                        // "012Bank A". Both lists keep the same order.
                                        for (final TaxBankInfo item : bankInfos) {
                                            StringTriple stringTriple = new StringTriple();
                                            stringTriple.setCode(item.getBankNumber());
                                            stringTriple.setName(item.getBankCode());
                                            stringTriple.setLabel(item.getBankName());
                                            codes.add(stringTriple);
                                            names.add(item.getBankNumber() + item.getBankName());
                                        }
                                        // The repository keeps both lists for the filterNames
                                        // calls in onBankCodeChanged and submit.
                                        bankRepository.setItems(codes, names);
                                        BankPresenterImpl.this.view.showBankSuggestions(names);
                                    }
                                });
                            } catch (Exception e) {
                                // A parse failure is only printed. The view gets no suggestions
                                // and no message.
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        } else {
            try {
                // Same list building as the network path, applied to the cached body.
                JsonParseUtil.INSTANCE.parseJson(gson, PaymentApi.ResponseCode.TAX_02, content, new ApiResponseHandler(view, 0, "") {
                    @Override public void onSuccess(final TaxBankInfo[] bankInfos)
                    {
                        super.onSuccess(bankInfos);
                        BankPresenterImpl.this.view.refreshData();
                        final List<StringTriple> codes = new ArrayList<>();
                        final List<String> names = new ArrayList<>();
                        for (final TaxBankInfo item : bankInfos) {
                            StringTriple stringTriple = new StringTriple();
                            stringTriple.setCode(item.getBankNumber());
                            stringTriple.setName(item.getBankCode());
                            stringTriple.setLabel(item.getBankName());
                            codes.add(stringTriple);
                            names.add(item.getBankNumber() + item.getBankName());
                        }
                        bankRepository.setItems(codes, names);
                        BankPresenterImpl.this.view.showBankSuggestions(names);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override public void attachView(final InputBankContract.BankView view)
    {
        this.view = view;
        // release writes the user's identity and the stored CHECK_ID into the new view, so every
        // attach, including the one after a pause, refills these fields.
        release();
    }

    @Override public void onBankCodeChanged(final CharSequence s)
    {
        if (apiService != null) {
            // A null result means no match and shows a message. An empty list is still passed to
            // the view.
            final List<String> filtered = bankRepository.filterNames(s);
            if (null != filtered) {
                view.showBankSuggestions(filtered);
            } else {
                view.showMessage("查無此銀行代號");
            }
        }
    }

    /**
     * Checks run in order: attached view, non-empty checkId, three leading digits in bankCode,
     * then a repository match. A missing checkId or an unmatched code shows a message. A short or
     * non-numeric code returns silently.
     */
    @Override public void submit(final String bankCode, final String bankAccString, final String checkId)
    {
        if (view != null) {
            if (!checkId.isEmpty()) {
                if (!bankCode.isEmpty() && bankCode.length() >= 3) {
                    // Only the first three characters count, so a picked suggestion such as
                    // "012Bank A" yields "012".
                    final String bankCodeStarting = bankCode.substring(0, 3);
                    if (bankCodeStarting.matches("[0-9]{3}")) {

                        String bankAcc = bankAccString;
                        // Left-pads the account to 16 characters, so "12345" becomes eleven zeros
                        // followed by 12345. An account of 16 or more characters is kept
                        // unchanged.
                        while (bankAcc.length() < 16) {
                            bankAcc = "0" + bankAcc;
                        }

                        final List<String> filtered = bankRepository.filterNames(bankCodeStarting);

                        if (filtered != null && filtered.size() > 0) {

                            if (this.taxParams != null) {
                                this.taxParams.put("BANK_CODE", bankCodeStarting);
                                // The first name the repository returns for the prefix is stored
                                // as the full bank name.
                                this.taxParams.put("BANK_FULL_NAME", filtered.get(0));
                                // Appends four zeros to the code, so "012" becomes "0120000".
                                this.taxParams.put("TXN_BANK_ID", bankCodeStarting + "0000");
                                this.taxParams.put("TXN_BANK_ACC", bankAcc);
                                this.taxParams.put("CHECK_ID", checkId);

                                final Bundle bundle = new Bundle();
                                // The same map instance goes into the bundle, so later saveState
                                // calls carry these entered values as well.
                                bundle.putSerializable("TaxSourceData", this.taxParams);
                                view.openCheckPage(bundle);
                            }
                        } else {
                            view.showMessage("查無此銀行代號");
                        }
                    }
                }
            } else {
                this.view.showMessage("請輸入識別碼");
            }
        }
    }

    @Override public void release()
    {
        // Dereferences the view without a check, so a view must be attached. CHECK_ID comes from
        // taxParams, so a value written by submit reappears after reattaching.
        view.setIdentity(userInfo.getIdentity());
        if (taxParams != null) {
            view.setCheckId(taxParams.get("CHECK_ID"));
        }

    }

    @Override public void restoreState(final Bundle state)
    {
        super.restoreState(state);
        // Replaces the injected map. If the bundle has no "PAYTAX" entry, getSerializable returns
        // null and taxParams becomes null.
        this.taxParams = (HashMap<String, String>) state.getSerializable("PAYTAX");
    }

    @Override public void detachView()
    {
        this.view = null;
    }
}
