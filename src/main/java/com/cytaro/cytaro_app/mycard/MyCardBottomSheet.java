/*
 * Bottom sheet that shows one store item with a consent checkbox. Confirming with the box checked
 * passes the item to the store presenter's purchaseItem and closes the sheet. Confirming without
 * it shows a toast. A second link opens a fixed web page in the browser. The activity, presenter
 * and item come only through the three-argument constructor. When the system recreates the
 * fragment through the empty one they are null, and setupDialog then sets no content.
 */
package com.cytaro.cytaro_app.mycard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.db.MyCardItem2;
import com.cytaro.cytaro_app.mycard.stored.MyCardStoreContract;

public class MyCardBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    private Activity activity;
    private TextView contentView, nameView, amountView;
    private CheckBox agreeCheckBox;

    private MyCardItem2 myCardItem;

    private MyCardStoreContract.Presenter storedPresenter;

    // Empty constructor so the system can recreate the fragment
    public MyCardBottomSheet() {

    }

    /**
     * These references are not saved in fragment arguments, so they last only as long as this
     * instance.
     */
    public MyCardBottomSheet(Activity activity, MyCardStoreContract.Presenter storedPresenter, MyCardItem2 myCardItem) {
        this.activity = activity;
        this.storedPresenter = storedPresenter;
        this.myCardItem = myCardItem;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Skipped when the sheet is recreated without an activity. The dialog then has no buttons,
        // so onClick cannot be reached from them.
        if (activity != null) {
            // Set Custom View
            View contentView = activity.getLayoutInflater().inflate(R.layout.dialog_mycard_bottom_sheet, null);
            // The local variable contentView hides the TextView field of the same name, hence the
            // this. prefix here.
            this.contentView = (TextView) contentView.findViewById(R.id.tv_content);
            nameView = (TextView) contentView.findViewById(R.id.tv_name);
            amountView = (TextView) contentView.findViewById(R.id.tv_amount);
            agreeCheckBox = (CheckBox) contentView.findViewById(R.id.chk_agree);

            // Setup Content
            this.contentView.setText(myCardItem.getFax());
            nameView.setText(myCardItem.getName());
            // An item with amount 150 shows as "NT$ 150".
            amountView.setText("NT$ " + myCardItem.getAmount());

            // Set Listener
            contentView.findViewById(R.id.btn_confirm).setOnClickListener(this);
            contentView.findViewById(R.id.tv_go_mycard).setOnClickListener(this);

            // Set it to dialog
            dialog.setContentView(contentView);

            // Transparent background behind the sheet
            ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The checkbox state is read at click time, so checking it after a refused tap
                // lets the next tap purchase.
                if (agreeCheckBox.isChecked()) {
                    // Purchase Item
                    storedPresenter.purchaseItem(myCardItem);
                    // Close the sheet
                    dismiss();
                } else {
                    Toast.makeText(activity, "\u8acb\u540c\u610f\u4ee5\u4e0a\u8072\u660e\u3002", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_go_mycard:
                // show browser
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.mycard520.com.tw/ns_active/web/MyCard_Billing/MyCard_Billing_rule.html"));
                // startActivity throws ActivityNotFoundException if no installed app handles the
                // view intent.
                startActivity(intent);
                break;
        }
    }
}
