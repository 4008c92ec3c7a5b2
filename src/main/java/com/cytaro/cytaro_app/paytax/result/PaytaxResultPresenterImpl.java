/*
 * Decides which result panel the activity shows from a string map of payment fields, and keeps
 * that map across recreation under the key PAYTAX_RESULT. release() first toasts the tax type,
 * then branches on RCODE. 4001 picks a success panel by TAX_TYPE or FISC_COMMAND, 2999 draws the
 * duplicate-payment panel, and any other code draws the failure panel.
 */
package com.cytaro.cytaro_app.paytax.result;

import android.os.Bundle;

import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;

import java.util.HashMap;

public class PaytaxResultPresenterImpl extends BasePresenter implements PaytaxResultContract.PaytaxResultPresenter {
    private final PaytaxResultContract.PaytaxResultView view;
    private HashMap<String, String> paytaxResult;

    public PaytaxResultPresenterImpl(UserData user, HashMap<String, String> paytaxResult, PaytaxResultContract.PaytaxResultView view){
        super(user);
        this.paytaxResult = paytaxResult;
        this.view = view;
    }

    @Override
    public Bundle saveState(Bundle outState) {
        outState.putSerializable("PAYTAX_RESULT", paytaxResult);
        return super.saveState(outState);
    }

    @Override
    public void release() {
        // A null map, such as after restoring a bundle without the key, skips everything. TAX_TYPE
        // and RCODE must be present or equals throws; FISC_COMMAND is read only when TAX_TYPE is
        // not COMPLEX.
        if(paytaxResult != null) {
            if(paytaxResult.get("TAX_TYPE").equals("COMPLEX")){
                view.showToast("綜所稅申報自繳");
            }else if(paytaxResult.get("FISC_COMMAND").equals("7140")){
                view.showToast("信用卡繳稅");
            }else if(paytaxResult.get("FISC_COMMAND").equals("7160")){
                view.showToast("活期性帳戶繳稅");
            }
            if (paytaxResult.get("RCODE").equals("4001") ) {
                // 付款成功
               if(paytaxResult.get("TAX_TYPE").equals("COMPLEX"))
               {
                   if( paytaxResult.get("TAX_STAN").equals("0000000000"))
                   {
                       // A COMPLEX success with an all-zero TAX_STAN is rewritten in the map to
                       // 2999 and release runs again, so the type toast repeats and the
                       // duplicate-payment panel is drawn. A later saveState then stores 2999 too.
                       paytaxResult.put("RCODE","2999");
                       release();
                   }else {
                       view.showComplexResult(paytaxResult);
                   }
               }else if(paytaxResult.get("FISC_COMMAND").equals("7140")) {
                   view.showCreditCardResult(paytaxResult);
               }else if(paytaxResult.get("FISC_COMMAND").equals("7160")){
                   // When FISC_COMMAND matches neither 7140 nor 7160, a 4001 result draws no
                   // panel.
                   view.showBankAccountResult(paytaxResult);
               }
            } else if (paytaxResult.get("RCODE").equals("2999")){
                // 重複繳款
                view.showProgress();
            } else {
                // 其它失敗
                view.showFailResult(paytaxResult);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // The unchecked cast relies on saveState having stored a HashMap<String, String>; a bundle
        // without the key yields null, which release treats as nothing to show.
        paytaxResult = (HashMap<String, String>) savedInstanceState.getSerializable("PAYTAX_RESULT");
    }
}
