/*
 * Background job that asks the payment API to revoke the current user's push token. Work is
 * enqueued through companion.enqueueWork with job id 1002, and the Intent's contents are never
 * read. onCreate runs injection, and onHandleWork uses the injected user data's token for the
 * revoke call.
 */
package com.cytaro.cytaro_app.gcm;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;

import dagger.android.AndroidInjection;

public final class RevocationFCMIntentService extends JobIntentService {
	
	public static final class RevocationServiceCompanion {
		
		private RevocationServiceCompanion() {}
		
		public final void enqueueWork(final Context context, Intent work) {
			JobIntentService.enqueueWork(context, RevocationFCMIntentService.class, 1002, work);
		}
		
	}
	
	public static final RevocationServiceCompanion companion = new RevocationServiceCompanion();
	
	/**
	 * Public so the setter class can assign it; onHandleWork calls revokeFcmToken on it.
	 */
	public PaymentApi mApiModule;
	
	/**
	 * Supplies the token that onHandleWork sends for revocation.
	 */
	public UserData mUserData;
	
	@Override
	protected void onHandleWork(Intent intent) {
		try {
			// Any failure, including null injected fields, is swallowed, so the job ends with no
			// retry and no report.
			mApiModule.revokeFcmToken(mUserData.getToken(), new RevocationFCMCallback(null));
		} catch (Exception ignored) {}
	}
	
	@Override
	public void onCreate() {
		// Injection runs before super.onCreate, so both fields are assigned before work is
		// handled.
		AndroidInjection.inject(this);
		super.onCreate();
	}
	
}
