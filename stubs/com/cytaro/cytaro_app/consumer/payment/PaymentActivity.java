package com.cytaro.cytaro_app.consumer.payment;

/** TEMPORARY: stands for src/main/java/.../consumer/payment/PaymentActivity.java until that file builds; delete it then. */
public class PaymentActivity extends androidx.appcompat.app.AppCompatActivity {
}
