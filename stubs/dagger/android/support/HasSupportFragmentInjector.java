// Stand-in for dagger-android-support's interface: the served artifact is built against the old
// support library, so this one names AndroidX's Fragment.
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

public interface HasSupportFragmentInjector {
    AndroidInjector<Fragment> supportFragmentInjector();
}
