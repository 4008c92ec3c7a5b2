/*
 * A company login screen. When AppPrefs holds an admin account, initViews fills the UBN and
 * account inputs from the saved values, hides them, and shows the values as labels instead. The
 * login, other-login and forgot-password listeners are separate classes that are given this
 * activity. login encrypts a URL-encoded query of the credentials with the key and IV from
 * GetACCESSKey and posts it to the member_login path under the base URL. It decrypts the JSON
 * reply and, on SUCCESS, keeps the returned Token in the token field. Each outcome is sent to
 * LoginHandler as a what=1 message carrying a status string. The back key returns to LoginActivity
 * only while no login token is saved.
 */
package com.cytaro.cytaro_app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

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

public class CompanyLoginActivity extends Activity {

	private TextView ubnLabel;
	private TextView accountLabel;

	private TableRow ubnRow;
	private TableRow accountRow;

	/**
	 * Package-private so that login and validateInput can read them; they are filled from
	 * preferences when an admin account is saved.
	 */
	EditText ubnInput;
	EditText accountInput;
	private EditText passwordInput;

	private TextView otherLoginText;
	private TextView forgotPwdText;

	private Button loginButton;

	ProgressDialog progressDialog;

	/**
	 * Set from result.Token only on a SUCCESS reply, before the SUCCESS message is sent.
	 */
	String token;
	/**
	 * Holds the server's message text for a reply whose status is not SUCCESS.
	 */
	String message;

	/**
	 * A copy of the saved name, taken from AppPrefs in onCreate.
	 */
	String savedName;

	/**
	 * Created during field initialisation with a reference to this activity; they are attached to
	 * the views only later, in initViews.
	 */
	private View.OnClickListener loginClickListener = new LoginClickListener2(this);

	private View.OnClickListener otherLoginClickListener = new OtherLoginClickListener3(this); 

	private View.OnClickListener forgotPwdClickListener = new ForgotPwdClickListener2(this); 

	private Handler handler = new LoginHandler(this);

	private void initViews() {
		ubnRow = (TableRow) findViewById(R.id.trUbn);
		accountRow = (TableRow) findViewById(R.id.trAccount);
		ubnLabel = (TextView) findViewById(R.id.tvUbn);
		accountLabel = (TextView) findViewById(R.id.tvAccount);
		otherLoginText = (TextView) findViewById(R.id.tvOtherLogin);
		forgotPwdText = (TextView) findViewById(R.id.tvForgotPwd);
		ubnInput = (EditText) findViewById(R.id.etUbn);
		accountInput = (EditText) findViewById(R.id.etAccount);
		passwordInput = (EditText) findViewById(R.id.etPassword);
		loginButton = (Button) findViewById(R.id.btnLogin);
		// An empty admin account string means none is saved, and the inputs stay visible for
		// typing.
		if (!AppPrefs.getInstance(this).getAdminAccount().equals("")) {
			ubnRow.setVisibility(View.VISIBLE);
			accountRow.setVisibility(View.VISIBLE);
			ubnLabel.setText("會員帳號：" + AppPrefs.getInstance(this).getMemberAccount());
			accountLabel.setText("管理者帳號：" + AppPrefs.getInstance(this).getAdminAccount());
			// The hidden inputs still receive the saved values, so validateInput and login read
			// them exactly as if they had been typed.
			ubnInput.setText(AppPrefs.getInstance(this).getMemberAccount());
			accountInput.setText(AppPrefs.getInstance(this).getAdminAccount());
			ubnInput.setVisibility(View.GONE);
			accountInput.setVisibility(View.GONE);
		}

		loginButton.setOnClickListener(loginClickListener);
		otherLoginText.setOnClickListener(otherLoginClickListener);
		forgotPwdText.setOnClickListener(forgotPwdClickListener);
	}

	/**
	 * Mirrors the forgot-password request flow but posts to a fixed login path and also extracts a
	 * token; it blocks on the network, so it belongs off the UI thread.
	 */
	final void login() {

		GetACCESSKey AquireACCESSKEY = new GetACCESSKey();
		String[] strings = AquireACCESSKEY.getACCESSKey();

		/**
		 * strings[0]= Index // 以 Index_ 送出
		 * strings[1]=key // 加解密密鑰 strings[2]=iv // 加解密向量
		 */

		Map<String, Object> loginData = new HashMap<String, Object>();
		// MemComType and PWType are fixed values sent as given.
		loginData.put("MemComType", "2");
		loginData.put("UBN", ubnInput.getText().toString());
		loginData.put("Account", accountInput.getText().toString());
		// The password passes through Base64Util.encodePassword before it enters the query, and
		// the whole query is then encrypted.
		loginData.put("Password", Base64Util.encodePassword(passwordInput.getText().toString()));
		loginData.put("PWType", "1");
		loginData.put("TimeStamp", System.currentTimeMillis() / 1000);
		loginData.put("Rand", RandomStringUtil.randomString(5));
		String loginQuery = QueryEncoder.encode(loginData, "UTF-8");

		String postData, plainText;
		byte[] encryptedData, decryptData;
		Map<String, String> postParams;
		AesCipher cipher;
		// 發生未處理的例外時 msg 仍為 null
		Message msg = null;

		// The key and IV come from indexes 1 and 2; failures to build the cipher, encrypt or
		// decrypt all map to DECRYPT_ERROR.
		try {
			cipher = new AesCipher(strings[1], strings[2]);
			// 把原始payload加密並base64編碼作成PostData_
			postData = Base64Util.encode(cipher.encrypt(loginQuery.getBytes(Charset.forName("UTF-8"))))
					.trim();
			postParams = new HashMap<String, String>();
			postParams.put("PostData_", postData);
			postParams.put("Index_", strings[0]);
			// 送出，並且把收到的response base64字串解碼後解密
			encryptedData = Base64Util.decode(
					HttpRequest.post(App.getInstance()
							.getBaseUrl()
							+ "API/APP_API/APP_recive_sent_to_db/member_login").accept("text/plain").form(postParams).body());
			decryptData = cipher.decrypt(encryptedData);
			plainText = new String(decryptData, "UTF-8");
			JSONObject loginJson = new JSONObject(plainText);
			if (loginJson.getString("status").equals("SUCCESS")) {
				// A SUCCESS reply without a result object or Token throws JSONException, which
				// gives JSON_ERROR and leaves token unchanged.
				token = loginJson.getJSONObject("result").getString("Token");
				msg = handler.obtainMessage(1, "SUCCESS");
			} else {
				message = loginJson.getString("message");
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
			// Any other unchecked failure, such as a short strings array, is reported as
			// HTTP_ERROR.
			e.printStackTrace();
			msg = handler.obtainMessage(1, "HTTP_ERROR");
		} finally {
			// Sent from finally so that every caught outcome produces one message.
			handler.sendMessage(msg);
		}
		
	}

	/**
	 * Unlike a plain check, this method shows the toast itself and then returns false if any of
	 * the three fields is the empty string.
	 */
	final boolean validateInput() {
		if (accountInput.getText().toString().equals("")
				|| passwordInput.getText().toString().equals("")
				|| ubnInput.getText().toString().equals("")) {
			Base64Util.showToast(getApplicationContext(), "所有欄位都必需填寫");
			return false;
		} else
			return true;
	}

	@Override
	public void onBackPressed() {
		// An empty saved token means the user is not logged in, so LoginActivity is opened before
		// this screen finishes; otherwise the screen just finishes.
		if (AppPrefs.getInstance(this).getLoginToken().equals("")) {
			Intent intent = new Intent();
			intent.setClass(CompanyLoginActivity.this, LoginActivity.class);
			startActivity(intent);
		}
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_login);
		initViews();
		savedName = AppPrefs.getInstance(this).getSavedName();
	}
}
