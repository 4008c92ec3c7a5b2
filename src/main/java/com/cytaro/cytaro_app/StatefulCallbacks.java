/*
 * Hooks for saving, restoring and releasing an object's state through Bundle.
 */
package com.cytaro.cytaro_app;

import android.os.Bundle;

public interface StatefulCallbacks {
    Bundle saveState(Bundle outState);

    void restoreState(Bundle savedInstanceState);

    void release();
}
