/*
 * Manages a navigation drawer whose list holds five menu titles and reports each selection to the
 * host activity through NavigationCallbacks. The lifecycle order matters. onAttach captures the
 * host, onCreate restores the selected position and reports it before any views exist, and
 * onCreateView builds the list and checks the item. The host must then call setUp to bind the
 * DrawerLayout and the action bar toggle. Until the drawer has been opened once, a flag in the
 * default SharedPreferences stays false and the drawer opens by itself on a fresh start. While
 * resumed, the fragment listens on the EventBus to raise its news badge.
 */
package com.cytaro.cytaro_app;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.legacy.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.readystatesoftware.viewbadger.BadgeView;
import com.squareup.otto.Subscribe;
import com.cytaro.cytaro_app.adapter.DrawerMenuAdapter;
import com.cytaro.cytaro_app.library.EventBus;
import com.cytaro.cytaro_app.library.NewsEvent;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends Fragment {

    /**
     * 收到新消息
     */
    private BadgeView newsBadge;

    /**
     * Remember the position of the selected item.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";

    /**
     * Per the design guidelines, you should show the drawer on launch until the user manually
     * expands it. This shared preference tracks this.
     */
    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";

    /**
     * A pointer to the current callbacks instance (the Activity).
     */
    private NavigationCallbacks callbacks;

    /**
     * Helper component that ties the action bar to the navigation drawer.
     */
    ActionBarDrawerToggle drawerToggle;

    /**
     * drawerLayout and fragmentView stay null until setUp runs, which is why the methods using
     * them check for null first.
     */
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private View fragmentView;

    /**
     * Index into the drawer list; it starts at 0 and is saved and restored under
     * STATE_SELECTED_POSITION.
     */
    private int currentPosition = 0;
    /**
     * True only when onCreate received saved state; this stops setUp from opening the drawer
     * automatically.
     */
    private boolean fromSavedState;
    /**
     * Copy of the stored PREF_USER_LEARNED_DRAWER flag, set to true the first time the drawer
     * opens.
     */
    boolean drawerLearned;

    public NavigationDrawerFragment() {
    }

    /**
     * 選擇Item
     *
     * @param currentPosition item位置
     */
    final void selectItem(int currentPosition) {
        // The position is stored first so it survives a call from onCreate, before the list or
        // drawer exist; in that case only the callback fires. Without a host callback, the
        // selection is only recorded.
        this.currentPosition = currentPosition;
        if (drawerList != null) {
            drawerList.setItemChecked(currentPosition, true);
        }
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(fragmentView);
        }
        if (callbacks != null) {
            callbacks.onNavigationDrawerItemSelected(currentPosition);
        }
    }

    private ActionBar getActionBar() {
        return getActivity().getActionBar();
    }

    /**
     * 設置消息角標
     */
    final void setupNewsBadge() {
        // The badge anchors to the host's action_news menu view and is created only when that view
        // exists. It shows the stored count and is made visible only when the count is above zero.
        if (getActivity().findViewById(R.id.action_news) != null) {
            newsBadge = new BadgeView(getActivity(), getActivity().findViewById(R.id.action_news));
            newsBadge.setBadgePosition(4);
            newsBadge.setText(String.valueOf(AppPrefs.getInstance(getActivity()).getNewsCount()));
            newsBadge.setTextSize(12f);
            if (AppPrefs.getInstance(getActivity()).getNewsCount() > 0) {
                newsBadge.show();
            }
        }
    }

    /**
     * Call after the host's layout is set, because fragmentId is looked up in the activity. Until
     * this runs, drawerToggle is null, so onConfigurationChanged and onOptionsItemSelected cannot
     * use it.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        fragmentView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;

        // set a custom shadow that overlays the main content when the drawer opens
        this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        // ActionBarDrawerToggle ties together the the proper interactions
        // between the navigation drawer and the action bar app icon.
        drawerToggle = new ActionBarDrawerToggle(
                getActivity(),                    /* host Activity */
                this.drawerLayout,                /* DrawerLayout object */
                R.drawable.ic_list,               /* nav drawer image to replace 'Up' caret */
                R.string.navigation_drawer_open,  /* "open drawer" description for accessibility */
                R.string.navigation_drawer_close  /* "close drawer" description for accessibility */
        ) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Drawer callbacks can arrive after the fragment is detached, when getActivity
                // returns null; returning early avoids touching the activity.
                if (!isAdded()) {
                    return;
                }

                getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (!isAdded()) {
                    return;
                }

                // The preference is written only once; later launches read true in onCreate and
                // start with the drawer closed.
                if (!drawerLearned) {
                    drawerLearned = true;
                    PreferenceManager.getDefaultSharedPreferences(getActivity())
                            .edit()
                            .putBoolean(PREF_USER_LEARNED_DRAWER, true)
                            .apply();
                }

                getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            }
        };

        // Posting defers the open until the DrawerLayout has been laid out. The listener set below
        // is installed before this task runs, so an automatic open also marks the drawer as
        // learned.
        this.drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                // If the user hasn't 'learned' about the drawer, open it to introduce them to the drawer.
                if (!drawerLearned && !fromSavedState) {
                    NavigationDrawerFragment.this.drawerLayout.openDrawer(fragmentView);
                }
            }
        });

        this.drawerLayout.setDrawerListener(drawerToggle);
    }

    public boolean isDrawerOpen() {
        // Returns false until setUp has supplied the layout.
        return drawerLayout != null && drawerLayout.isDrawerOpen(fragmentView);
    }

    public void close() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(fragmentView);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Indicate that this fragment would like to influence the set of actions in the action bar.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement NavigationCallbacks fails here at attach time, not
            // later on the first selection.
            callbacks = (NavigationCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forward the new configuration the drawer toggle component.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is read here so that setUp sees the stored value when it decides whether to
        // open the drawer.
        drawerLearned = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getBoolean(PREF_USER_LEARNED_DRAWER, false);

        // Saved state replaces the default position 0 and marks this instance as restored.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            fromSavedState = true;
        }

        // Select either the default item (0) or the last selected item.
        selectItem(currentPosition);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The inflated root is the ListView itself, which is returned below as the fragment's
        // view.
        drawerList = (ListView) inflater.inflate(
                R.layout.fragment_navigation_drawer, container, false);

        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
            }
        });

        // The order of these titles sets the positions passed to onNavigationDrawerItemSelected;
        // for example, position 1 is the title_setting entry.
        String[] values = new String[]{
                getString(R.string.title_main),
                getString(R.string.title_setting),
                getString(R.string.title_guide),
                getString(R.string.title_qa),
                getString(R.string.title_opinion),
        };
        DrawerMenuAdapter adapter = new DrawerMenuAdapter(getActivity(), values);
        drawerList.setAdapter(adapter);
        // Checks again the position chosen in onCreate, since selectItem ran before this list
        // existed.
        drawerList.setItemChecked(currentPosition, true);

        return drawerList;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that selections made after detaching reach no activity.
        callbacks = null;
    }

    @Subscribe
    public void onGcmNewsReceive(NewsEvent event) {
        if (newsBadge != null) {
            newsBadge.increment(1);
            newsBadge.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = true;

        // The toggle gets the item first, so the home icon opens or closes the drawer; only items
        // it does not claim fall through to action_news or the superclass.
        if (drawerToggle.onOptionsItemSelected(item)) {
            result = true;
        } else {
            switch (item.getItemId()) {
                case R.id.action_news:
                    result = true;
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), NewsActivity.class);
                    startActivity(intent);
                    break;
                default:
                    result = super.onOptionsItemSelected(item);
                    break;
            }
        }

        return result;
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so badge events arrive only while the fragment is
        // resumed.
        EventBus.getInstance().register(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate when the fragment is recreated.
        outState.putInt(STATE_SELECTED_POSITION, currentPosition);
    }

}
