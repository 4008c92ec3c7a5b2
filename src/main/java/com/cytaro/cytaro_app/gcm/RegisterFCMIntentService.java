/*
 * Background job that registers a Firebase token and registration id with the server. Callers
 * enqueue an Intent holding REG_ID and TOKEN extras through companion.enqueueWork. onHandleWork
 * builds a new API client and sends the pair together with the device's unique id.
 */
package com.cytaro.cytaro_app.gcm;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.cytaro.module.CytaRoApiClient;
import com.cytaro.cytaro_app.library.Helper;

public final class RegisterFCMIntentService extends JobIntentService {
	
	public static final class RegisterServiceCompanion {
		
		private RegisterServiceCompanion() {}
		
		public final void enqueueWork(final Context context, Intent work) {
			// JobIntentService expects one fixed job id per service class; 1001 differs from the
			// 1002 used by the revocation job.
			JobIntentService.enqueueWork(context, RegisterFCMIntentService.class, 1001, work);
		}
		
	}
	
	public static final RegisterServiceCompanion companion = new RegisterServiceCompanion();
	
	@Override
	protected void onHandleWork(Intent intent) {
		String regId, token;
		try {
			regId = intent.getStringExtra("REG_ID");
			token = intent.getStringExtra("TOKEN");
			
			final CytaRoApiClient mApiModule = new CytaRoApiClient(this);
			// An empty REG_ID skips the call. A missing one makes getStringExtra return null,
			// which throws here and is swallowed by the catch-all along with any client failure.
			if (regId.length() > 0) {
				// The callback gets a null view, so no screen is attached to the response.
				mApiModule.registerFcmToken(token, regId, Helper.getDeviceUniqueId(this), new RegisterFCMCallback(null));
			}
			
		} catch (Exception ignored) {}
		
	}
	
}
