package com.cytaro.cytaro_app.account.new_detail;

/** TEMPORARY: the trade-detail part brings the real TradeDetailActivity into src/main/java and deletes this. */
public class TradeDetailActivity extends androidx.appcompat.app.AppCompatActivity {
}
