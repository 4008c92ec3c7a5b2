package com.cytaro.cytaro_app.cash.exclusive;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.cash.exchange.CashExchangeActivity;
import com.cytaro.cytaro_app.db.CashFeedback;
import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.db.SQLite;

import dagger.android.AndroidInjection;

/**
 * The member's own cash cards, as CashMainActivity stored them from CBS_02. A tap opens the exchange
 * screen with the card's serial number and password filled in (its NO and PWD extras).
 */
public final class CashExclusiveActivity extends AppCompatActivity {
    public SQLite sqlite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, as dagger.android expects, so sqlite is set
        // before anything uses it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_exclusive);
        ListView list = findViewById(R.id.lv_cash_exclusive);
        sqlite.getCashFeedbackArray(new DbCallback2() {
            @Override
            public void onItemGroups(CashFeedback[] cards) {
                // The list is built inside the callback, so the rows and the cards array read by
                // the click handler are one snapshot.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(CashExclusiveActivity.this, android.R.layout.simple_list_item_1);
                // Rows are added in array order, so a row's position indexes cards directly.
                for (CashFeedback card : cards) adapter.add(card.getSerialNumber() + "  NT$" + card.getSerialAmount());
                list.setAdapter(adapter);
                // The card's serial number and password go to the exchange screen as extras.
                list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(CashExclusiveActivity.this, CashExchangeActivity.class)
                        .putExtra("NO", cards[position].getSerialNumber()).putExtra("PWD", cards[position].getSerialPassword())));
            }
        });
    }
}
