/*
 * Sends a push registration ID to the backend and stores it locally only after the server confirms
 * it. The request fields are URL-encoded, AES-encrypted with a key and IV from GetACCESSKey,
 * Base64-encoded, and posted as a form together with an index key. The reply is decoded, decrypted
 * with the same cipher and read as JSON. Any failure is only logged, which leaves the saved
 * registration ID unchanged.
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

public class GcmRegisterIntentService extends IntentService {

	public GcmRegisterIntentService() {
		super("GcmRegisterIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle bundle = intent.getExtras();
		// An intent without REG_ID does nothing at all.
		if (bundle.getString("REG_ID") != null) {
			GetACCESSKey getAccessKeyInf = new GetACCESSKey();
			// Element 0 is sent unencrypted as the index, while elements 1 and 2 key the cipher,
			// so the array must hold at least three entries.
			String KeysArray[] = getAccessKeyInf.getACCESSKey();

			String IndexKey = KeysArray[0];
			String AES_KEY = KeysArray[1];
			String AES_IV = KeysArray[2];

			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("MemComType", AppPrefs.getInstance(this).getMemComType());
			params.put("Token", AppPrefs.getInstance(this).getToken());
			params.put("RegID", bundle.getString("REG_ID"));
			// Seconds since the epoch, by integer division: 12,345 ms becomes 12. Together with
			// the 5-character Rand value, this makes each request body differ.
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
				String url = App.getInstance().getApiBaseUrl() + "API/APP_API/APP_recive_sent_to_db/app_registration";
				String body = HttpRequest.post(url).contentType("text/plain").form(reqBody).body();
				// The response must be Base64 of data encrypted under the same key and IV as the
				// request.
				byte[] dec = cipher.decrypt(Base64Util.decode(body));
				String jsonStr = new String(dec, "UTF-8");
				JSONObject jobj = new JSONObject(jsonStr);
				if (jobj.getString("status").equals("SUCCESS")) {
					// Only a SUCCESS status saves the ID. Any other status is logged and the
					// stored ID stays as it was.
					AppPrefs.getInstance(this).setRegId(bundle.getString("REG_ID"));
				} else {
					Log.e("Orin", "GCM Register FAIL");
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

}
