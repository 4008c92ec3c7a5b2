package com.cytaro.cytaro_app.motp;

/** TEMPORARY: stands for src/main/java/.../motp/MotpActivity.java (the launcher routes to it) until that file builds; delete it then. */
public class MotpActivity extends androidx.appcompat.app.AppCompatActivity {
}
