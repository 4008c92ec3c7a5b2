package com.cytaro.cytaro_app.login;

/** TEMPORARY: stands for src/main/java/.../login/NLoginActivity.java (the launcher routes to it) until that file builds; delete it then. */
public class NLoginActivity extends androidx.appcompat.app.AppCompatActivity {
}
