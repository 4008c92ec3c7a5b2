/*
 * Row holder whose bank name and account TextViews are filled by ButterKnife from tv_bank_name and
 * tv_bank_acc when it is constructed; callers set the text themselves.
 */
package com.cytaro.cytaro_app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaro.cytaro_app.R;

class BankAccViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_acc)
    TextView tvBankAcc;

    BankAccViewHolder(View v){
        super(v);
        ButterKnife.bind(this, v);
    }
}
