package com.cytaro.cytaro_app.login.login2;

/** TEMPORARY: stands for src/main/java/.../login/login2/NLogin2Activity.java (the launcher routes to it) until that file builds; delete it then. */
public class NLogin2Activity extends androidx.appcompat.app.AppCompatActivity {
}
