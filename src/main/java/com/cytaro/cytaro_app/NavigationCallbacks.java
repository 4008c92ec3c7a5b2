package com.cytaro.cytaro_app;

/** The drawer's host: told which drawer item was picked. */
public interface NavigationCallbacks {
    /**
     * The host decides what each position opens.
     */
    void onNavigationDrawerItemSelected(int position);
}
