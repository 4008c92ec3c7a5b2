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

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Member login screen. It follows the forgot-password flow: an encrypted request on a worker
 * thread, with the result delivered through the handler. On success the server's Token is kept in
 * token.
 */
public class MemberLoginActivity extends Activity {

	private TableRow accountRow;
	private TextView accountLabel;
	private TextView otherLoginLabel;
	private TextView forgotPwdLabel;
	EditText accountInput;
	private EditText passwordInput;
	private Button loginButton;
	
	ProgressDialog progressDialog;
	/**
	 * token and errorMessage are written by the worker thread before the result message is sent.
	 * Read them only after the handler receives that message.
	 */
	String token;
	String errorMessage;
	String savedPreference;
	
	/* Define login button click event handler */
	private View.OnClickListener loginClickListener = new LoginClickListener(this);

	/* Define click event handler for logging in with another account */
	private View.OnClickListener otherLoginClickListener = new OtherLoginClickListener(this);
	
	/* Define click event handler for the forgot password link */
	private View.OnClickListener forgotPwdClickListener = new ForgotPwdClickListener(this);

	/** Handler object for processing message from asynchronous task **/
	private Handler handler = new LoginResultHandler(this);
	
	/* Bind view objects to corresponding model objects */
	private void bindViews() {
		
		this.accountRow = (TableRow) this.findViewById(R.id.trAccount);
		
		this.accountLabel = (TextView) this.findViewById(R.id.tvAccount);
		this.otherLoginLabel = (TextView) this.findViewById(R.id.tvOtherLogin);
		this.forgotPwdLabel = (TextView) this.findViewById(R.id.tvForgotPwd);
		
		this.accountInput = (EditText) this.findViewById(R.id.etAccount);
		this.passwordInput = (EditText) this.findViewById(R.id.etPassword);
		
		this.loginButton = (Button) this.findViewById(R.id.btnLogin);
		
		// If saved account is found, pre-fill account text field with saved account
		if(!AppPrefs.getInstance(this).getSavedAccount().equals("")) {
			
			this.accountRow.setVisibility(View.VISIBLE);
			// With a saved account, the account is shown as a label and the input is hidden.
			this.accountLabel.setText("：" + AppPrefs.getInstance(this).getSavedAccount());
			// Filled even though hidden, so validateInputs and requestLogin still read the saved
			// account.
			this.accountInput.setText(AppPrefs.getInstance(this).getSavedAccount());
			
			// Hide account edit text field
			this.accountInput.setVisibility(View.GONE);
		}
		
		// Bind login button click event handler
		this.loginButton.setOnClickListener(this.loginClickListener);
		
		// Bind login with other account click event handler
		this.otherLoginLabel.setOnClickListener(this.otherLoginClickListener);
		
		// Bind forgot password click event handler
		this.forgotPwdLabel.setOnClickListener(this.forgotPwdClickListener);
		
	}

	/* Perform login request using a Thread object */
	final void requestLogin() {
	
		// Same device index, key and IV triple as the other encrypted requests, in the same order.
		String[] keys = new GetACCESSKey().getACCESSKey();
		
		String deviceIndex = keys[0], key = keys[1], iv = keys[2];
		
		HashMap<String, Object> postData = new HashMap<String, Object>();
		
		// Assign user type, 1 for member
		postData.put("MemComType", "1");
		
		// User account
		postData.put("Account", this.accountInput.getText().toString());
		
		// Encoded password
		postData.put("Password", Base64Util.encodePassword(this.passwordInput.getText().toString()));
		
		// Password type
		postData.put("PWType", "1");
		
		// Build request data's timestamp
		postData.put("TimeStamp", System.currentTimeMillis()/1000);
		
		// Generate a 5-character random string
		postData.put("Rand", RandomStringUtil.generate(5));
		
		String connectionString = QueryEncoder.encode(postData, "UTF-8");
		
		// Message sent to the handler once the request is done
		Message message = null;
		
		try {
			
			AesCipher cipher = new AesCipher(key, iv);
			
			// Encode encrypted data as Base64 format
			connectionString = Base64Util.encode(cipher.encrypt(connectionString.getBytes(Charset.forName("UTF-8")))).trim();
			
			HashMap<String, Object> rawPostData = new HashMap<String, Object>();
			
			rawPostData.put("PostData_", connectionString);
			rawPostData.put("Index_", deviceIndex);
			
			// The API URL must end with a slash. String.valueOf turns a null URL into "null",
			// producing an unusable address rather than an exception.
			HttpRequest httpRequestBuilder =  HttpRequest.post((CharSequence) new StringBuilder(String.valueOf(App.getInstance().getApiUrl()))
					.append("API/APP_API/APP_recive_sent_to_db/member_login").toString());
			
			// Execute web API request
			String payload = httpRequestBuilder.contentType("text/plain").form(rawPostData).body();
			
			byte[] responseBytes = cipher.decrypt(Base64Util.decode(payload));
			String responseContent = new String(responseBytes, "UTF-8");
			
			JSONObject result = new JSONObject(responseContent);
			
			if(result.getString("status").equals("SUCCESS")) {
				
				// A SUCCESS reply without result or Token throws JSONException, so token keeps its
				// old value and JSON_ERROR is sent.
				this.token = result.getJSONObject("result").getString("Token");
				
				message = this.handler
					.obtainMessage(0x01, "SUCCESS");
			
			}else {
				
				// Keep the server's error message for the handler
				String errorMessage = result.getString("message");
				this.errorMessage = errorMessage;
				
				message = this.handler
						.obtainMessage(0x01, "FAIL");
				
			}
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			message = this.handler
					.obtainMessage(0x01, "DECRYPT_ERROR");
		} catch (InvalidKeyException e) {
			e.printStackTrace();
			message = this.handler
					.obtainMessage(0x01, "DECRYPT_ERROR");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			message = this.handler
					.obtainMessage(0x01, "DECRYPT_ERROR");
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
			message = this.handler
					.obtainMessage(0x01, "DECRYPT_ERROR");
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
			message = this.handler
					.obtainMessage(0x01, "DECRYPT_ERROR");
		} catch (BadPaddingException e) {
			e.printStackTrace();
			message = this.handler
					.obtainMessage(0x01, "DECRYPT_ERROR");
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
			message = this.handler
					.obtainMessage(0x01, "DECRYPT_ERROR");
		} catch (HttpRequestException e) {
			e.printStackTrace();
			e.getCause();
			message = this.handler
					.obtainMessage(0x01, "HTTP_ERROR");
		} catch (JSONException e) {
			e.printStackTrace();
			message = this.handler
					.obtainMessage(0x01, "JSON_ERROR");
		} catch (RuntimeException e) {
			e.printStackTrace();
			message = this.handler
					.obtainMessage(0x01, "HTTP_ERROR");
		} finally {
			// Always sent from finally, so the handler sees every caught outcome.
			this.handler.sendMessage(message);
		}
		
	}
	
	/**
	 * Rejects only empty fields. Whitespace-only input passes.
	 */
	final boolean validateInputs() {
		
		// Validate missing account or password
		if(this.accountInput.getText().toString().equals("")
				|| this.passwordInput.getText().toString().equals("")) {
			
			Base64Util.showToast(getApplicationContext(),
					 "所有欄位都必需填寫");
			
			return false;
		
		}
		
		return true;
		
	}
	
	@Override
	public void onBackPressed() {
		
		// Without a gesture password, navigate back to login page
		if(AppPrefs.getInstance(this).getGesturePassword().equals("")){
			
			// Navigate to login activity
			Intent loginIntent = new Intent();
			loginIntent.setClass(MemberLoginActivity.this, LoginActivity.class);
			startActivity(loginIntent);
			
		}
		
		// Terminate current activity
		this.finish();
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Display login layout
		this.setContentView(R.layout.activity_member_login);
		
		// Bind views
		this.bindViews();
		
		// Keep the stored gesture state
		this.savedPreference = AppPrefs.getInstance(this).getGestureState();
		
	}
	
}
