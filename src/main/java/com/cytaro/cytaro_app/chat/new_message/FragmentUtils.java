package com.cytaro.cytaro_app.chat.new_message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtils {

    /**
     * Only acts when the back stack has entries; an empty stack is left untouched.
     */
    public static void clearBackStack(FragmentManager fragmentManager) {
        if(fragmentManager.e() > 0) {
            fragmentManager.c();
            fragmentManager.b();
        }
    }

    public static void showFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag) {

        // All fragments currently in the manager are hidden in the same transaction, so only the
        // requested one stays visible.
        FragmentTransaction fragmentTransaction = fragmentManager.a();

        if (fragmentManager.f().size() > 0)
            for (Fragment f : fragmentManager.f())
                fragmentTransaction.b(f);

        // A fragment already found by its id is only shown again, not re-added; a tagged fragment
        // is also put on the back stack under that tag.
        if (fragmentManager.a(fragment.l()) != null) fragmentTransaction.c(fragment);
        else if (tag != null && !fragment.x())
            fragmentTransaction.a(containerId, fragment, tag).a(tag);
        else if (!fragment.x()) fragmentTransaction.a(containerId, fragment);

        fragmentTransaction.d();
    }

    /**
     * Unknown tag is a no-op; no transaction is committed.
     */
    public static void removeFragmentByTag(FragmentManager fragmentManager, String tag) {
        FragmentTransaction fragmentTransaction = fragmentManager.a();
        Fragment fragment = fragmentManager.a(tag);
        if (fragment == null) return;
        fragmentTransaction.a(fragment).d();
    }
}
