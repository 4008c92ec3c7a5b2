package com.cytaro.cytaro_app.home;

/** TEMPORARY: stands for src/main/java/.../home/HomeActivity.kt until that file builds (it needs the bases); delete it then. */
public class HomeActivity extends androidx.appcompat.app.AppCompatActivity {
}
