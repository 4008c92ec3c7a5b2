package com.cytaro.cytaro_app.register.registered_result;

/** TEMPORARY: stands for src/main/java/.../register/registered_result/RegisterFinishedActivity.java (RegisterMemberActivity routes to it) until that file builds (it waits for login/credit_card and its presenter's model names); delete it then. */
public class RegisterFinishedActivity extends androidx.appcompat.app.AppCompatActivity {
}
