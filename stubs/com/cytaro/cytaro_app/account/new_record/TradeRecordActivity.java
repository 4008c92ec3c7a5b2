package com.cytaro.cytaro_app.account.new_record;

/** TEMPORARY: TradeRecordActivity is missing from the first commit; the account part writes it in src/main/java and deletes this. */
public class TradeRecordActivity extends androidx.appcompat.app.AppCompatActivity {
}
