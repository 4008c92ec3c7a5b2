/*
 * A company forgot-password screen. It takes a UBN and an account, checks that neither is empty,
 * and on submit shows a progress dialog that cannot be cancelled while a background thread runs
 * ForgotPwdRequestTask. requestPassword URL-encodes the request fields, AES-encrypts them with the
 * key and IV from GetACCESSKey, Base64-encodes the result and posts it as a form to the portal
 * URL. It then Base64-decodes, decrypts and parses the JSON reply. Every outcome the try block
 * reaches is sent to the handler as a what=1 message whose obj is a status string; the server's
 * text on a failed reply is kept in the message field.
 */
package com.cytaro.cytaro_app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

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
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyForgotPwdActivity extends Activity {

	/**
	 * Package-private fields, read on the worker thread by requestPassword as well as by
	 * validateInput.
	 */
	EditText accountField;
	EditText ubnField;
	ProgressDialog progressDialog;

	/**
	 * Receives what=1 messages whose obj is one of SUCCESS, FAIL, DECRYPT_ERROR, HTTP_ERROR or
	 * JSON_ERROR.
	 */
	private Handler handler = new ForgotPwdHandler(this);

	/**
	 * Set only when the server answers with a status other than SUCCESS.
	 */
	String message;

	private void initViews() {
		accountField = (EditText) findViewById(R.id.etAccount);
		ubnField = (EditText) findViewById(R.id.etUbn);
		
	}

	/**
	 * Performs a blocking HTTP post and the decryption in line, so it belongs off the UI thread.
	 */
	final void requestPassword() {

		GetACCESSKey AquireACCESSKEY = new GetACCESSKey();
		String[] strings = AquireACCESSKEY.getACCESSKey();

		/**
		 * strings[0]= Index // 以 Index_ 送出
		 * strings[1]=key // 加解密密鑰 strings[2]=iv // 加解密向量
		 */
		Map<String, Object> tsData = new HashMap<String, Object>();
		tsData.put("UBN", ubnField.getText().toString());
		tsData.put("PowerID", accountField.getText().toString());
		tsData.put("URLType", "1");
		// The endpoint path travels inside the encrypted payload, because the post itself always
		// goes to the single portal URL.
		tsData.put("APIPortal", "main/forget_password/get_company_password");
		// Whole seconds: 1700000000123 ms / 1000 gives 1700000000, since integer division drops
		// the milliseconds.
		tsData.put("TimeStamp", System.currentTimeMillis() / 1000);
		tsData.put("Rand", RandomStringUtil.randomString(5));
		String ts = QueryEncoder.encode(tsData, "UTF-8");

		String postData, plainText;
		byte[] encryptedData, decryptData;
		Map<String, String> postParams;
		AesCipher cipher;
		// 發生未處理的例外時 msg 仍為 null
		Message msg = null;

		try {
			// Failures to build the cipher, encrypt or decrypt surface as the checked crypto
			// exceptions below, and each one is reported as DECRYPT_ERROR.
			cipher = new AesCipher(strings[1], strings[2]);
			// 把原始payload加密並base64編碼作成PostData_
			postData = Base64Util.encode(cipher.encrypt(ts.getBytes(Charset.forName("UTF-8"))))
					.trim();
			postParams = new HashMap<String, String>();
			postParams.put("PostData_", postData);
			postParams.put("Index_", strings[0]);
			// 送出，並且把收到的response base64字串解碼後解密
			encryptedData = Base64Util.decode(HttpRequest.post(
					App.getInstance().getPortalUrl())
					.accept("text/plain").form(postParams).body());
			// The same cipher instance decrypts the reply, so the server must answer with the same
			// key and IV pair that encrypted the request.
			decryptData = cipher.decrypt(encryptedData);
			plainText = new String(decryptData, "UTF-8");
			JSONObject tsJson = new JSONObject(plainText);
			// A missing status field throws JSONException and gives JSON_ERROR; any value other
			// than exactly SUCCESS is treated as FAIL.
			if (tsJson.getString("status").equals("SUCCESS")) {
				msg = handler.obtainMessage(1, "SUCCESS");
			} else {
				message = tsJson.getString("message");
				msg = handler.obtainMessage(1, "FAIL");
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			msg = handler
					.obtainMessage(1, "DECRYPT_ERROR");
		} catch (InvalidKeyException e) {
			e.printStackTrace();
			msg = handler
					.obtainMessage(1, "DECRYPT_ERROR");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			msg = handler
					.obtainMessage(1, "DECRYPT_ERROR");
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
			msg = handler
					.obtainMessage(1, "DECRYPT_ERROR");
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
			msg = handler
					.obtainMessage(1, "DECRYPT_ERROR");
		} catch (BadPaddingException e) {
			e.printStackTrace();
			msg = handler
					.obtainMessage(1, "DECRYPT_ERROR");
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
			msg = handler
					.obtainMessage(1, "DECRYPT_ERROR");
		} catch (HttpRequestException e) {
			e.printStackTrace();
			e.getCause();
			msg = handler.obtainMessage(1, "HTTP_ERROR");
		} catch (JSONException e) {
			e.printStackTrace();
			msg = handler.obtainMessage(1, "JSON_ERROR");
		} catch (RuntimeException e) {
			e.printStackTrace();
			msg = handler.obtainMessage(1, "HTTP_ERROR");
		} finally {
			// Sending from finally ensures that each caught outcome reaches the handler exactly
			// once.
			handler.sendMessage(msg);
		}
	}

	/**
	 * Only the empty string fails the check, so a field holding just a space counts as filled.
	 */
	private boolean validateInput() {
		if (accountField.getText().toString().equals(""))
			return false;
		else if (ubnField.getText().toString().equals(""))
			return false;
		else
			return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shows the up arrow; pressing it is handled in onOptionsItemSelected, which finishes the
		// activity.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.activity_company_forgot_pwd);
		initViews();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean status = true;
		// Handle item selection
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			status = super.onOptionsItemSelected(item);
			break;
		}
		return status;
	}

	/**
	 * The public signature taking a View suits an android:onClick attribute.
	 */
	public void submit(View view) {
		if (validateInput()) {
			// The last two arguments make the dialog indeterminate and not cancelable, so only
			// code that dismisses progressDialog can close it.
			progressDialog = ProgressDialog.show(CompanyForgotPwdActivity.this, null, "請稍候...", true, false);
			new Thread(new ForgotPwdRequestTask(this)).start();
		} else {
			Base64Util.showToast(getApplicationContext(), "所有欄位都必需填寫");
		}
	}
}
