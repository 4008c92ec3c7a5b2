/*
 * Main screen built around a navigation drawer. onCreate starts LoadDataTask and sets up
 * NavigationDrawerFragment, which reports selections through onNavigationDrawerItemSelected.
 * Position 0 swaps HomeFragment into the container, while positions 1 to 4 open other activities.
 * Whether the drawer is open decides which action bar menu appears and what the back key does.
 */
package com.cytaro.cytaro_app;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

public class HomeActivity extends androidx.fragment.app.FragmentActivity implements NavigationCallbacks {
	private NavigationDrawerFragment drawerFragment;
	/**
	 * Time of the last back press in milliseconds. Starting at 0 makes the first press always show
	 * the toast.
	 */
	private long lastBackPress = 0;
    String extraText;	
	com.google.android.gms.gcm.GoogleCloudMessaging gmsClient;
	
	private void startLoadTask() {
		new LoadDataTask(this).execute((Void) null, (Void) null, (Void) null);
	}

	@Override
	public void onNavigationDrawerItemSelected(int position) {
		Intent intent = new Intent();
		// Positions outside 0 to 4 fall through and do nothing.
		switch (position) {
		case 0:
			getSupportFragmentManager().beginTransaction().replace(R.id.container, new HomeFragment()).commit();
			break;
		case 1:
			intent.setClass(this, SettingActivity.class);
			startActivity(intent);
			break;
		case 2:
			intent.setClass(this, GuideActivity.class);
			Bundle bundle = new Bundle();
			// Marks the launch as coming from the drawer, so GuideActivity always shows its pages
			// and does not open login.
			bundle.putBoolean("IS_DRAWER", true);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case 3:
			intent.setClass(this, QaWebviewActivity.class);
			startActivity(intent);
			break;
		case 4:
			intent.setClass(this, OpinionActivity.class);
			startActivity(intent);
			break;
		}
	}

	public void setStandardNavigation() {
		getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		startLoadTask();

		drawerFragment = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.navigation_drawer);
		drawerFragment.setUp(R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean isRefresh = false;
		// The main menu is inflated only while the drawer is closed; while it is open, the
		// superclass decides.
		if (!drawerFragment.isDrawerOpen()) {
			getMenuInflater().inflate(R.menu.main, menu);
			setStandardNavigation();
			isRefresh = true;
		} else {
			isRefresh = super.onCreateOptionsMenu(menu);
		}
		return isRefresh;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isFinish = true;
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			if (!drawerFragment.isDrawerOpen()) {
				// Two back presses within 3000 ms exit. If the first comes at 10,000 ms, a second
				// at 12,500 (a gap of 2,500) finishes and ends the process. A second at 14,000 (a
				// gap of 4,000) shows the toast again and starts a new window.
				if ((System.currentTimeMillis() - lastBackPress) > 3000) {
					Toast.makeText(getApplicationContext(), "再按一次返回鍵退出範例錢包APP", Toast.LENGTH_SHORT).show();
					lastBackPress = System.currentTimeMillis();
				} else {
					finish();
					System.exit(0);
				}
			} else {
				// While the drawer is open, back only closes it, and the event is still reported
				// as handled.
				drawerFragment.close();
			}
		} else {
			isFinish = super.onKeyDown(keyCode, event);
		}
		return isFinish;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isOverwrite;
		int id = item.getItemId();
		// The settings item is reported as handled here with no further action; every other item
		// goes to the superclass.
		if (id == R.id.action_settings) {
			isOverwrite = true;
		}else{
			isOverwrite = super.onOptionsItemSelected(item);
		}

		return isOverwrite;
	}
	
	
}
