/*
 * Asks the backend to drop a push registration ID, using the same encrypted form protocol as
 * registration. The fields are URL-encoded, AES-encrypted with a key and IV from GetACCESSKey,
 * Base64-encoded and posted with the index key. The reply is decrypted with the same cipher. Only
 * the reply's status is checked: a status other than SUCCESS, or any exception, is just logged,
 * and no local preference changes.
 */
package com.cytaro.cytaro_app;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.getaccesskey.GetACCESSKey;
import com.cytaro.cytaro_app.library.AesCipher;
import com.cytaro.cytaro_app.library.Base64Util;
import com.github.kevinsawicki.http.HttpRequest.HttpRequestException;
import com.github.kevinsawicki.http.HttpRequest;
import com.cytaro.cytaro_app.library.QueryEncoder;
import com.cytaro.cytaro_app.library.RandomStringUtil;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class GcmUnregisterIntentService extends IntentService {

	public GcmUnregisterIntentService() {
		super("GcmUnregisterIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle bundle = intent.getExtras();

		GetACCESSKey getAccessKeyInf = new GetACCESSKey();
		String KeysArray[] = getAccessKeyInf.getACCESSKey();
		String IndexKey = KeysArray[0];
		String AES_KEY = KeysArray[1];
		String AES_IV = KeysArray[2];
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Unlike registration, there is no REG_ID check first; the value goes into the request as
		// read. Only the ID, a timestamp and a random value are sent, with no token or member
		// type.
		params.put("RegID", bundle.getString("REG_ID"));
		// Seconds, not milliseconds: 12,345 ms becomes 12 by integer division.
		params.put("TimeStamp", System.currentTimeMillis() / 1000);
		params.put("Rand", RandomStringUtil.generate(5));
		String PostData = QueryEncoder.encode(params, "UTF-8");
		try {
			AesCipher cipher = new AesCipher(AES_KEY, AES_IV);
			byte[] rsaResult = cipher.encrypt(PostData.getBytes(Charset.forName("UTF-8")));
			String Temp = Base64Util.encode(rsaResult).trim();
			HashMap<String, Object> reqBody = new HashMap<String, Object>();
			reqBody.put("PostData_", Temp);
			reqBody.put("Index_", IndexKey);
			// Blocks until the whole response body is read, which is acceptable because
			// onHandleIntent runs on IntentService's worker thread.
			String body = HttpRequest.post(App.getInstance().getApiBaseUrl() + "API/APP_API/APP_recive_sent_to_db/app_registration_cancel").contentType("text/plain").form(reqBody).body();
			byte[] dec = cipher.decrypt(Base64Util.decode(body));
			String jsonStr = new String(dec, "UTF-8");
			JSONObject jobj = new JSONObject(jsonStr);
			if (!jobj.getString("status").equals("SUCCESS")) {
				Log.e("Orin", "GCM Unregister FAIL");
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
		} catch (HttpRequestException e) {
			e.printStackTrace();
			e.getCause();
			Log.e("Orin", "HTTP ERROR");

		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("Orin", "JSON ERROR");
		}
	}

}
