/*
 * Holds the tax data map for the current payment and fills it from scanned QR codes before passing
 * it to the next screen. A decoded text is parsed by the payment service and checked against the
 * map's TAX_TYPE, and the matching fields are copied in; COMPLEX goes to openComplex, every other
 * type to openInputTax, each with the map under TaxSourceData. Confirm instead removes the scanned
 * fields and goes on without a code. saveState and restoreState keep the map across recreation.
 */
package com.cytaro.cytaro_app.paytax.scan;

import android.os.Bundle;

import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.payment2.PaymentService;

import java.util.HashMap;

public class PaytaxScanPresenter extends BasePresenter implements PaytaxScanContract.Presenter {

    private final PaymentService qrParser;
    private final PaytaxScanContract.View2 view;
    /**
     * Changed in place by confirm and onQrScanned, put into each outgoing bundle, and replaced by
     * restoreState.
     */
    private HashMap<String, String> taxData;

    PaytaxScanPresenter(UserData userData, HashMap<String, String> taxData, PaymentService qrParser,
                        PaytaxScanContract.View2 view) {
        super(userData);
        this.taxData = taxData;
        this.qrParser = qrParser;
        this.view = view;
    }

    @Override
    public Bundle saveState(Bundle bundle) {

        bundle.putSerializable("PAYTAX", taxData);
        return super.saveState(bundle);
    }

    @Override
    public void release() {

    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        taxData = (HashMap) bundle.getSerializable("PAYTAX");
    }

    @Override
    public void confirm() {

        // A null map does nothing. The removed keys are the ones a scan fills, so old scan values
        // are not carried into the manual path; COMPLEX keeps PAYMENT_TYPE while other types drop
        // it as well.
        if(taxData != null) {
               taxData.remove("TAX_NOTICE_NUMBER");
               taxData.remove("TAX_AMOUNT");
               taxData.remove("PAYMENT_DEADLINE");
               taxData.remove("TAX_MONTH");
               taxData.remove("CHECK_ID");

               if (taxData.get("TAX_TYPE").equals("COMPLEX")) {

                   Bundle bundle = new Bundle();
                   bundle.putSerializable("TaxSourceData", taxData);
                   view.openComplex(bundle);
                 }else {

                   taxData.remove("PAYMENT_TYPE");
                   Bundle bundle = new Bundle();
                   bundle.putSerializable("TaxSourceData", taxData);
                   view.openInputTax(bundle);
               }

        }

    }

    @Override
    public void onQrScanned(String taxQrString) {

        // Without a parser or a TAX_TYPE, the scan is ignored.
        if(qrParser!=null && taxData.get("TAX_TYPE")!=null) {
            HashMap<String, String> qrMap = qrParser.parseQrCode(taxQrString);
            if(qrMap==null) {
                view.showMessage("這不是繳稅GO的QRCODE。");
                return;
            }

            String checkType = qrMap.get("PAYMENT_TYPE");
            String taxType = taxData.get("TAX_TYPE");

            // checkCategory decides whether the QR's PAYMENT_TYPE suits the chosen TAX_TYPE; a
            // mismatch shows which tax the code should have been for.
            boolean categoryGood = qrParser.checkCategory(taxType,checkType);

            if(categoryGood) {
                // COMPLEX takes only PAYMENT_TYPE and TAX_AMOUNT from the QR; other types also
                // take notice number, deadline, month and check id.
                if (taxType.equals("COMPLEX")) {

                    taxData.put("PAYMENT_TYPE", qrMap.get("PAYMENT_TYPE"));
                    taxData.put("TAX_AMOUNT", qrMap.get("TAX_AMOUNT"));
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("TaxSourceData", taxData);
                    view.openComplex(bundle);

                } else {

                    taxData.put("PAYMENT_TYPE", qrMap.get("PAYMENT_TYPE"));
                    taxData.put("TAX_NOTICE_NUMBER", qrMap.get("TAX_NOTICE_NUMBER"));
                    taxData.put("TAX_AMOUNT", qrMap.get("TAX_AMOUNT"));
                    taxData.put("PAYMENT_DEADLINE", qrMap.get("PAYMENT_DEADLINE"));
                    taxData.put("TAX_MONTH", qrMap.get("TAX_MONTH"));
                    taxData.put("CHECK_ID", qrMap.get("CHECK_ID"));

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("TaxSourceData", taxData);
                    view.openInputTax(bundle);
                }
            }else {

                String taxName = "";
                // Picks the display name for the selected type; for any type not listed it stays
                // empty.
                switch (taxType) {
                    case "HOUSE":
                        taxName = "房屋稅";
                        break;
                    case "LAND":
                        taxName = "地價稅";
                        break;
                    case "LICENSE":
                        taxName = "使用牌照稅";
                        break;
                    case "COMPLEX":
                        taxName = "綜合所得稅結算申報自繳稅款";
                        break;
                    case "BACK_COMPLEX":
                        taxName = "綜合所得稅核定開徵稅款";
                        break;
                }
                view.showMessage("這不是" + taxName + "的QRCODE。");

            }
        }

    }

}
