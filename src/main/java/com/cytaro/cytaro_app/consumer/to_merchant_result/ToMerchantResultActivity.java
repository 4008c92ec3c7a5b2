/*
 * Result screen that shows a payment outcome using three lazily inflated ViewStubs: a success
 * panel, a fail panel, and a barcode panel that stays hidden until it is asked for. The presenter
 * is assigned from outside; onResume attaches it and onPause detaches it, and while attached it
 * drives the screen through the View2 calls. Either success call inflates the panels and fills in
 * the merchant name, pay time and amount, plus the payment type read from the intent in onCreate.
 * It then wires the refund area to reveal the barcode panel and the panel's close icon to hide it
 * again. showBarcode and showQrCode only fill the barcode panel, so they do nothing until a
 * success call has inflated it.
 */
package com.cytaro.cytaro_app.consumer.to_merchant_result;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytaro.module.objects.NewTaipeiO2O;
import com.cytaro.module.objects.O2OMerchant;
import com.cytaro.cytaro_app.BaseActivity3;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;

import java.util.Arrays;
import java.util.HashMap;

public final class ToMerchantResultActivity extends BaseActivity3
        implements ToMerchantResultContract.View2 {

    /**
     * Public so ActivityInjector can assign it; it must be set before onResume, because onResume,
     * onPause and getBasePresenter all use it without a null check.
     */
    public ToMerchantResultContract.Presenter presenter;
    /**
     * This field and the other panel fields stay null until their ViewStub is inflated; every use
     * checks for null, so a call that arrives before inflation does nothing.
     */
    private View failView;
    private View barcodeView;
    /**
     * Created on the first lookup; the keys are view ids boxed to Integer.
     */
    private HashMap cachedViews;
    private View successView;
    private String paymentType = "";

    // Looks up views by id once and keeps them for later calls.
    @Override
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        // A view that isn't found is stored as null, which reads back the same as a miss, so an
        // absent id is searched again on every call.
        View cached = (View) this.cachedViews.get(id);
        if (cached == null) {
            View found = this.findViewById(id);
            this.cachedViews.put(id, found);
            cached = found;
        }

        return cached;
    }

    @Override
    public void showQrCode(Bitmap bitmap) {
        // Does nothing until showO2OResult or showMerchantResult has inflated the barcode panel;
        // the image is set without changing the panel's visibility.
        View root = this.barcodeView;
        if (root != null) {
            ImageView qrImage = (ImageView) root.findViewById(R.id.img_qrcode);
            if (qrImage != null) {
                qrImage.setImageBitmap(bitmap);
            }
        }

    }

    @Override
    public void showO2OResult(NewTaipeiO2O data) {
        View root;
        // Inflating a ViewStub replaces it in the layout, so findViewById would not find it a
        // second time; this field check inflates each panel only once and lets repeated calls
        // reuse it.
        if (this.successView == null) {
            root = this.findViewById(R.id.vs_o2o_result_success);
            this.successView = ((ViewStub) root).inflate();
        }

        if (this.barcodeView == null) {
            root = this.findViewById(R.id.vs_barcode);
            this.barcodeView = ((ViewStub) root).inflate();
        }

        // The barcode panel starts hidden; only a tap on the refund area shows it, and its close
        // icon hides it again.
        root = this.barcodeView;
        if (root != null) {
            root.setVisibility(View.GONE);
        }

        root = this.barcodeView;
        if (root != null) {
            TextView title = (TextView) root.findViewById(R.id.tv_title);
            if (title != null) {
                // Fixed refund-code title for the barcode panel.
                title.setText((CharSequence) "退款碼");
            }
        }

        root = this.barcodeView;
        if (root != null) {
            ImageView closeImage = (ImageView) root.findViewById(R.id.img_close);
            if (closeImage != null) {
                // Closing only hides the panel; the screen stays open.
                closeImage.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        // The click parameter is reused to hold the panel, so the clicked view
                        // itself is never consulted.
                        it = ToMerchantResultActivity.this.barcodeView;
                        if (it != null) {
                            it.setVisibility(View.GONE);
                        }

                    }
                });
            }
        }

        root = this.successView;
        TextView label;
        String text;
        if (root != null) {
            label = (TextView) root.findViewById(R.id.tv_title_success);
            if (label != null) {
                text = "付款成功";
                label.setText((CharSequence) text);
            }
        }
        
        root = this.successView;
        if (root != null) {
            TextView merchantName = (TextView) root.findViewById(R.id.tv_merchant_name);
            if (merchantName != null) {
                // Assumes data, its merchant info and its trade info are non-null, since each is
                // dereferenced without a check; the module's getNewTaipeiO2O returns null when the
                // bundle or its "newTaipeiO2O" entry is missing.
                text = data.getMerchantInfo().getMerName();
                merchantName.setText((CharSequence) text);
            }
        }

        root = this.successView;
        if (root != null) {
            label = (TextView) root.findViewById(R.id.tv_pay_time);
            if (label != null) {
                text = data.getTradeInfo().getPaymentTime();
                label.setText((CharSequence) text);
            }
        }
        int visibility;
        Object[] formatArgs;
        root = this.successView;
        if (root != null) {
            label = (TextView) root.findViewById(R.id.tv_trade_amt);
            if (label != null) {
                formatArgs = new Object[]{data.getTradeInfo().getOrderAmt()};
                // The amount goes through %s, so it appears as its string form after a fixed
                // prefix: an order amount of 350 becomes "NT $350", with no rounding or digit
                // grouping added.
                String amount = String.format("NT $%s", Arrays.copyOf(formatArgs, formatArgs.length));
                label.setText((CharSequence) amount);
            }
        }

        root = this.successView;
        if (root != null) {
            label = (TextView) root.findViewById(R.id.tv_payment_type);
            if (label != null) {
                // The payment type comes from the intent read in onCreate, not from data.
                text = this.paymentType;
                label.setText((CharSequence) text);
            }
        }

        // This variant hides the order amount, tax and item rows, leaving merchant, pay time,
        // total and payment type.
        root = this.successView;
        if (root != null) {
            label = (TextView) root.findViewById(R.id.order_amt);
            if (label != null) {
                visibility = View.GONE;
                label.setVisibility(visibility);
            }
        }

        root = this.successView;
        if (root != null) {
            label = (TextView) root.findViewById(R.id.tv_order_amt);
            if (label != null) {
                visibility = View.GONE;
                label.setVisibility(visibility);
            }
        }

        root = this.successView;
        if (root != null) {
            label = (TextView) root.findViewById(R.id.order_tax);
            if (label != null) {
                visibility = View.GONE;
                label.setVisibility(visibility);
            }
        }

        root = this.successView;
        if (root != null) {
            label = (TextView) root.findViewById(R.id.tv_order_tax);
            if (label != null) {
                visibility = View.GONE;
                label.setVisibility(visibility);
            }
        }

        root = this.successView;
        if (root != null) {
            label = (TextView) root.findViewById(R.id.tv_item_name);
            if (label != null) {
                visibility = View.GONE;
                label.setVisibility(visibility);
            }
        }

        root = this.successView;
        if (root != null) {
            label = (TextView) root.findViewById(R.id.item_name);
            if (label != null) {
                visibility = View.GONE;
                label.setVisibility(visibility);
            }
        }

        // The payment type label is forced visible whatever the layout's default is.
        root = this.successView;
        if (root != null) {
            label = (TextView) root.findViewById(R.id.payment_type);
            if (label != null) {
                visibility = View.VISIBLE;
                label.setVisibility(visibility);
            }
        }

        // The refund area is shown here and, below, made to reveal the barcode panel, whose text
        // and images come from showBarcode and showQrCode.
        root = this.successView;
        if (root != null) {
            ConstraintLayout refundLayout = (ConstraintLayout) root.findViewById(R.id.cl_refund_qrcode);
            if (refundLayout != null) {
                refundLayout.setVisibility(View.VISIBLE);
            }
        }

        root = this.successView;
        if (root != null) {
            ConstraintLayout refundButton = (ConstraintLayout) root.findViewById(R.id.cl_refund_qrcode);
            if (refundButton != null) {
                refundButton.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        it = ToMerchantResultActivity.this.barcodeView;
                        if (it != null) {
                            it.setVisibility(View.VISIBLE);
                        }

                    }
                });
            }
        }

        root = this.successView;
        Button backButton;
        if (root != null) {
            backButton = (Button) root.findViewById(R.id.btn_back);
            if (backButton != null) {
                // Back ends the screen the same way close() does.
                backButton.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        ToMerchantResultActivity.this.finish();
                    }
                });
            }
        }

        // Only this variant hides the layout_refund row; showMerchantResult leaves it as laid out.
        root = this.successView;
        if (root != null) {
            RelativeLayout refundRow = (RelativeLayout) root.findViewById(R.id.layout_refund);
            if (refundRow != null) {
                visibility = View.GONE;
                refundRow.setVisibility(visibility);
            }
        }

    }

    /**
     * Fills the same success panel as showO2OResult, this time from an O2OMerchant, with a few
     * differences. The barcode panel is inflated first, tv_payment_type is forced visible, the
     * line1 divider is hidden, and the layout_refund row is left alone. As there, data and its
     * merchant and trade info must be non-null.
     */
    @Override
    public void showMerchantResult(O2OMerchant data) {
        View root;
        if (this.barcodeView == null) {
            root = this.findViewById(R.id.vs_barcode);
            this.barcodeView = ((ViewStub) root).inflate();
        }

        // Hidden until the refund area is tapped, as in showO2OResult.
        root = this.barcodeView;
        if (root != null) {
            root.setVisibility(View.GONE);
        }

        root = this.barcodeView;
        if (root != null) {
            TextView title = (TextView) root.findViewById(R.id.tv_title);
            if (title != null) {
                title.setText((CharSequence) "退款碼");
            }
        }

        root = this.barcodeView;
        if (root != null) {
            ImageView closeImage = (ImageView) root.findViewById(R.id.img_close);
            if (closeImage != null) {
                closeImage.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        it = ToMerchantResultActivity.this.barcodeView;
                        if (it != null) {
                            it.setVisibility(View.GONE);
                        }

                    }
                });
            }
        }

        // Same once-only inflation as for the barcode panel above.
        if (this.successView == null) {
            root = this.findViewById(R.id.vs_o2o_result_success);
            this.successView = ((ViewStub) root).inflate();
        }

        root = this.successView;
        TextView label;
        if (root != null) {
            label = (TextView) root.findViewById(R.id.tv_title_success);
            if (label != null) {
                label.setText((CharSequence) "付款成功");
            }
        }

        root = this.successView;
        if (root != null) {
            label = (TextView) root.findViewById(R.id.tv_merchant_name);
            if (label != null) {
                String merchantName = data.getMerchantInfo().getMerName();
                label.setText((CharSequence) merchantName);
            }
        }

        root = this.successView;
        if (root != null) {
            label = (TextView) root.findViewById(R.id.tv_pay_time);
            if (label != null) {
                String payTime = data.getTradeInfo().getPaymentTime();
                label.setText((CharSequence) payTime);
            }
        }
        int visibility;
        TextView field;
        Object[] formatArgs;
        root = this.successView;
        if (root != null) {
            field = (TextView) root.findViewById(R.id.tv_trade_amt);
            if (field != null) {
                // Formatted as in showO2OResult, so an amount of 80 becomes "NT $80".
                formatArgs = new Object[]{data.getTradeInfo().getOrderAmt()};
                String amount = String.format("NT $%s", Arrays.copyOf(formatArgs, formatArgs.length));
                field.setText((CharSequence) amount);
            }
        }

        root = this.successView;
        if (root != null) {
            field = (TextView) root.findViewById(R.id.tv_payment_type);
            if (field != null) {
                String type = this.paymentType;
                field.setText((CharSequence) type);
            }
        }

        // The item rows are hidden here; the order amount and tax rows are hidden further down.
        root = this.successView;
        if (root != null) {
            field = (TextView) root.findViewById(R.id.tv_item_name);
            if (field != null) {
                visibility = View.GONE;
                field.setVisibility(visibility);
            }
        }

        root = this.successView;
        if (root != null) {
            field = (TextView) root.findViewById(R.id.item_name);
            if (field != null) {
                visibility = View.GONE;
                field.setVisibility(visibility);
            }
        }

        root = this.successView;
        if (root != null) {
            label = (TextView) root.findViewById(R.id.payment_type);
            if (label != null) {
                visibility = View.VISIBLE;
                label.setVisibility(visibility);
            }
        }

        // Unlike showO2OResult, the payment type value itself is made visible here too.
        root = this.successView;
        if (root != null) {
            label = (TextView) root.findViewById(R.id.tv_payment_type);
            if (label != null) {
                visibility = View.VISIBLE;
                label.setVisibility(visibility);
            }
        }

        // The line1 divider is hidden only in this variant.
        root = this.successView;
        if (root != null) {
            View divider = root.findViewById(R.id.line1);
            if (divider != null) {
                visibility = View.GONE;
                divider.setVisibility(visibility);
            }
        }
        
        root = this.successView;
        if (root != null) {
            ConstraintLayout refundLayout = (ConstraintLayout) root.findViewById(R.id.cl_refund_qrcode);
            if (refundLayout != null) {
                refundLayout.setVisibility(View.VISIBLE);
            }
        }

        root = this.successView;
        if (root != null) {
            TextView orderAmtLabel = (TextView) root.findViewById(R.id.order_amt);
            if (orderAmtLabel != null) {
                visibility = View.GONE;
                orderAmtLabel.setVisibility(visibility);
            }
        }

        root = this.successView;
        if (root != null) {
            TextView orderAmt = (TextView) root.findViewById(R.id.tv_order_amt);
            if (orderAmt != null) {
                visibility = View.GONE;
                orderAmt.setVisibility(visibility);
            }
        }

        root = this.successView;
        if (root != null) {
            TextView orderTaxLabel = (TextView) root.findViewById(R.id.order_tax);
            if (orderTaxLabel != null) {
                visibility = View.GONE;
                orderTaxLabel.setVisibility(visibility);
            }
        }

        root = this.successView;
        if (root != null) {
            TextView orderTax = (TextView) root.findViewById(R.id.tv_order_tax);
            if (orderTax != null) {
                visibility = View.GONE;
                orderTax.setVisibility(visibility);
            }
        }

        root = this.successView;
        if (root != null) {
            // Back ends the screen the same way close() does.
            Button backButton = (Button) root.findViewById(R.id.btn_back);
            if (backButton != null) {
                backButton.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        ToMerchantResultActivity.this.finish();
                    }
                });
            }
        }

        root = this.successView;
        if (root != null) {
            ConstraintLayout refundLayoutAgain = (ConstraintLayout) root.findViewById(R.id.cl_refund_qrcode);
            if (refundLayoutAgain != null) {
                refundLayoutAgain.setVisibility(View.VISIBLE);
            }
        }

        // Tapping the refund area reveals the barcode panel; the close icon wired above hides it
        // again.
        root = this.successView;
        if (root != null) {
            ConstraintLayout refundButton = (ConstraintLayout) root.findViewById(R.id.cl_refund_qrcode);
            if (refundButton != null) {
                refundButton.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        it = ToMerchantResultActivity.this.barcodeView;
                        if (it != null) {
                            it.setVisibility(View.VISIBLE);
                        }

                    }
                });
            }
        }

    }

    /**
     * Needs the barcode panel already inflated by a success call, otherwise both steps are
     * skipped; it sets text and image but not visibility, so the panel stays hidden until the
     * refund area is tapped.
     */
    @Override
    public void showBarcode(String content, Bitmap bitmap) {
        View root = this.barcodeView;
        if (root != null) {
            TextView contentText = (TextView) root.findViewById(R.id.tv_content);
            if (contentText != null) {
                contentText.setText((CharSequence) content);
            }
        }

        root = this.barcodeView;
        if (root != null) {
            ImageView barcodeImage = (ImageView) root.findViewById(R.id.img_barcode);
            if (barcodeImage != null) {
                barcodeImage.setImageBitmap(bitmap);
            }
        }

    }

    /**
     * Shows the fail panel with the given reason and a fixed failure title; as with the other
     * panels, the stub is inflated on the first call only.
     */
    @Override
    public void showFailure(String message) {
        View root;
        if (this.failView == null) {
            root = this.findViewById(R.id.vs_o2o_result_fail);
            this.failView = ((ViewStub) root).inflate();
        }

        root = this.failView;
        if (root != null) {
            TextView reason = (TextView) root.findViewById(R.id.tv_error_reason);
            if (reason != null) {
                reason.setText((CharSequence) message);
            }
        }

        root = this.failView;
        if (root != null) {
            TextView title = (TextView) root.findViewById(R.id.tv_title_fail);
            if (title != null) {
                title.setText((CharSequence) "付款失敗");
            }
        }

        root = this.failView;
        if (root != null) {
            Button backButton = (Button) root.findViewById(R.id.btn_back);
            if (backButton != null) {
                backButton.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        ToMerchantResultActivity.this.finish();
                    }
                });
            }
        }

    }

    /**
     * Returns the presenter cast to StatefulCallbacks, so the injected presenter must also
     * implement that type or a ClassCastException is thrown; a null presenter comes back as null.
     */
    @Override
    public StatefulCallbacks getBasePresenter() {
        ToMerchantResultContract.Presenter current = this.presenter;
        return (StatefulCallbacks) current;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold the vs_o2o_result_success, vs_barcode and vs_o2o_result_fail stubs
        // that the show methods inflate.
        this.setContentView(R.layout.activity_o2oresult);
        this.setTransparentStatusBar(true);
        // Requires the intent to carry a "bundle" extra, the same one the module reads, or
        // getString throws a NullPointerException; a missing PAYMENT_TYPE entry gives "" instead.
        this.paymentType = this.getIntent().getBundleExtra("bundle").getString("PAYMENT_TYPE", "");
    }

    @Override
    protected void onPause() {
        // The presenter is detached before the base pause and attached after the base resume, so
        // it holds this view only while the screen is resumed.
        ToMerchantResultContract.Presenter current = this.presenter;
        current.detachView();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ToMerchantResultContract.Presenter current = this.presenter;
        current.attachView((ToMerchantResultContract.View2) this);
    }

    @Override
    public void close() {
        // Exposed through View2 so the presenter can end the screen.
        this.finish();
    }


}
