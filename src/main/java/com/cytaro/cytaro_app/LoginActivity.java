package com.cytaro.cytaro_app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.cytaro.cytaro_app.library.KeyExchangeSession;
import com.cytaro.cytaro_app.library.RandomStringUtil;

/**
 * Entry screen. A stored gesture password sends the user straight to the unlock screen. Otherwise
 * it shows the login choices with a rotating ad banner. It also supplies the ad views through
 * makeView.
 */
public class LoginActivity extends Activity implements ViewSwitcher.ViewFactory {

	/**
	 * Ad drawables in rotation order. adIndex indexes this array, so it must stay within 0 to
	 * length - 1.
	 */
	final int[] adImages = {
		R.drawable.ad_p1,
		R.drawable.ad_p2
	};
	
	int adIndex = 0;
	/**
	 * Set to false by finish() before the activity closes.
	 */
	boolean adRunning = true;
	
	private void startAdRotation() {
		
		// Set custom fade in animation to ad images
		Animation fadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
		// The fade lasts 1500 ms each way. During a switch the in and out animations run at the
		// same time.
		fadeIn.setDuration(1500);
		
		// Set custom fade out animation to ad images
		Animation fadeOut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
		fadeOut.setDuration(1500);
        
        ImageSwitcher imageSwitcher = (ImageSwitcher) findViewById(R.id.isAd);
        imageSwitcher.setInAnimation(fadeIn);
        imageSwitcher.setOutAnimation(fadeOut);
        // The factory must be set before setImageResource. setFactory creates the switcher's two
        // child views through makeView, and setting an image needs them.
        imageSwitcher.setFactory(this);
        imageSwitcher.setImageResource(adImages[adIndex]);

        // Created on the UI thread in onCreate, so tasks posted here run on that thread and may
        // touch the switcher.
        Handler adRotationHandler = new Handler();

        // Start rotating the ad images after five seconds
        adRotationHandler.postDelayed(new AdRotationTask(this, imageSwitcher, adRotationHandler), 5000);
        
	}

	/**
	 * Generates a random 32-character key and 16-character IV and persists their bytes through
	 * KeyExchangeSession.
	 */
	private void initSecureSession() {
		
		// Store for the generated key material
		KeyExchangeSession keyExchangeSession = new KeyExchangeSession(this);
		
		// Generate key and IV bytes
		String key = RandomStringUtil.generate(32);
		String iv = RandomStringUtil.generate(16);
		
		// Persist session key bytes
		keyExchangeSession.saveIv(iv.getBytes());
		keyExchangeSession.saveKey(key.getBytes());
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Check whether key and IV bytes still have to be generated
		if(AppPrefs.getInstance(this).isKeyInitRequired()) {
			
			// Initialize both key and IV bytes
			this.initSecureSession();
			
			// Mark key and IV bytes as initialized
			AppPrefs.getInstance(this).setKeyInitRequired(false);
			
		}
		
		// A stored gesture password leads to the unlock screen
		if(!AppPrefs.getInstance(this).getGesturePassword().equals("")) {
			
			// No gesture state stored yet
			if(AppPrefs.getInstance(this).getGestureState().equals("")) {
				
				// Default the gesture state to off
				AppPrefs.getInstance(this).setGestureState("off");
				
			}
			
			// Navigate to unlock gesture password activity
			Intent unlockGesturePasswordIntent = new Intent();
			unlockGesturePasswordIntent.setClass(LoginActivity.this, UnlockGesturePasswordActivity.class);
			startActivity(unlockGesturePasswordIntent);
			// This path never calls setContentView, so the ad rotation is never started.
			finish();
			
		}else {
			
			// Show login layout
			setContentView(R.layout.activity_login_legacy);
			
			// Start ad rotation
			this.startAdRotation();
			
		}
		
	}
	
	@Override
	public void finish() {
	    
	    // Stop the ad rotation first
	    this.adRunning = false;
	    
	    // Call Activity finish
	    super.finish();
	    
	}
	
	/* Enter company login page */
	public void goToCompanyLogin(View view) {
		
		// Navigate to company login activity
		Intent companyLoginIntent = new Intent();
		companyLoginIntent.setClass(LoginActivity.this, CompanyLoginActivity.class);
		startActivity(companyLoginIntent);
		finish();
		
	}
	
	/* Enter member login page */
	public void goToMemberLogin(View view) {
		
		// Navigate to member login activity
		Intent memberLoginIntent = new Intent();
		memberLoginIntent.setClass(LoginActivity.this, MemberLoginActivity.class);
		startActivity(memberLoginIntent);
		finish();
		
	}

	/* Open the sign up page in the browser */
	public void goToSignup(View view) {
		
		// The web URL must end with a slash, because the path is appended directly.
		Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(App.getInstance().getWebUrl() + "main/main/registration_way"));
		startActivity(browse);
		
	}
	
	/* Create ad images for the ImageSwitcher */
	@Override
	public View makeView() {
		
		// FILL_PARENT with CENTER_CROP makes each ad cover the whole switcher, cropping it instead
		// of letterboxing.
		ImageView iv = new ImageView(this);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setLayoutParams(new ImageSwitcher.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
        return iv;
        
	}
	
}
