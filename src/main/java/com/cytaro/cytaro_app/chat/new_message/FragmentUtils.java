/*
 * Static helpers that pop, show and remove fragments through a FragmentManager. showFragment hides
 * every fragment the manager holds, then shows or adds the requested one in the same transaction,
 * so only the target stays visible. Tagged adds also go on the back stack under that tag.
 */
package com.cytaro.cytaro_app.chat.new_message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtils {

    public static void clearBackStack(FragmentManager fragmentManager) {
        if(fragmentManager.getBackStackEntryCount() > 0) {
            // Pops only the topmost entry. executePendingTransactions makes the pop take effect
            // before the method returns.
            fragmentManager.popBackStack();
            fragmentManager.executePendingTransactions();
        }
    }

    public static void showFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag) {

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (fragmentManager.getFragments().size() > 0)
            for (Fragment f : fragmentManager.getFragments())
                fragmentTransaction.hide(f);

        // Operations run in order, so this show undoes the hide applied to the same fragment
        // above.
        if (fragmentManager.findFragmentById(fragment.getId()) != null) fragmentTransaction.show(fragment);
        else if (tag != null && !fragment.isAdded())
            fragmentTransaction.add(containerId, fragment, tag).addToBackStack(tag);
        else if (!fragment.isAdded()) fragmentTransaction.add(containerId, fragment);

        fragmentTransaction.commit();
    }

    public static void removeFragmentByTag(FragmentManager fragmentManager, String tag) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // When no fragment has the tag, the transaction already begun is dropped without a commit.
        if (fragment == null) return;
        fragmentTransaction.remove(fragment).commit();
    }
}
