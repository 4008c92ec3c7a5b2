/*
 * Lets a member ask for a password reset: submit checks that both the account and e-mail fields
 * are filled, shows a progress dialog and starts a thread running a PasswordResetTask.
 * requestPasswordReset builds a form from the account, the mail, the URL type, the portal path, a
 * timestamp and a random string. It encrypts the form with AES using the key and IV from
 * GetACCESSKey, posts it to the gateway URL, and decrypts the reply with the same cipher. Its
 * outcome goes to a PasswordResetHandler as one message with what 0x01; on a FAIL reply, the
 * server's text is stored in errorMessage first.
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

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberForgotPwdActivity extends Activity {

	EditText accountInput;		// 會員帳號輸入欄位
	EditText emailInput;		// 會員 E-mail 輸入欄位
	
	/**
	 * Created in submit just before the background thread starts; it stays null until the first
	 * valid submit.
	 */
	ProgressDialog progressDialog;
	/**
	 * Written by the request thread only for a FAIL reply, before that message is sent; otherwise
	 * it keeps the last failure text.
	 */
	String errorMessage;

	/** Handler object for processing message from asynchronous task **/
	private Handler handler = new PasswordResetHandler(this);
	
	/**
	 * Must run after setContentView in onCreate, or findViewById finds nothing and both input
	 * fields stay null.
	 */
	private void bindViews() {

		// Bind account input
		this.accountInput = (EditText) this.findViewById(R.id.etAccount);
		
		// Bind email input
		this.emailInput = (EditText) this.findViewById(R.id.etEmail);
		
	}
	
	/* Password reset task executed by background thread using Thread object */
	final void requestPasswordReset() {
		
		// Indexes 0 to 2 are read below, so the array needs at least three entries; index 0 is
		// sent as the device index, and 1 and 2 become the AES key and IV.
		String[] keys = new GetACCESSKey().getACCESSKey();
		
		String deviceIndex = keys[0], key = keys[1], iv = keys[2];
		
		// Gather all request data
		HashMap<String,Object> postData = new HashMap<String,Object>();
		
		// Set URLType to 1 for member
		String URLType = "1";
		
		// Assign user account
		postData.put("Account", this.accountInput.getText().toString());
		
		// Assign user email
		postData.put("Mail", this.emailInput.getText().toString());
		
		// Assign URLType
		postData.put("URLType", URLType);
		
		// Assign API portal (Resource URL)
		postData.put("APIPortal", "main/forget_password/get_user_password");
		
		// Assign transaction timestamp
		postData.put("TimeStamp", System.currentTimeMillis() / 1000);
		
		// Generate a 5-character random string
		postData.put("Rand", RandomStringUtil.generate(5));
		
		// Encode UTF-8 query string for http request
		String connectionString = QueryEncoder.encode(postData,"UTF-8");
		
		// Message sent to the handler once the request is done
		Message message = null;
		
		// Every branch below, success or failure, only sets message; the single send happens in
		// finally.
		try {
			
			// The same cipher encrypts the request and later decrypts the reply, so the server
			// must answer with this key and IV.
			AesCipher cipher = new AesCipher(key, iv);
			
			// Encode encrypted data as Base64 format
			connectionString = Base64Util.encode(cipher.encrypt(connectionString.getBytes(Charset.forName("UTF-8")))).trim();
			
			// The outer form carries the Base64 ciphertext under PostData_ and the device index in
			// plain text under Index_.
			HashMap<String, Object> rawPostData = new HashMap<String, Object>();
			
			rawPostData.put("PostData_", connectionString);
			rawPostData.put("Index_", deviceIndex);
			
			// The cast selects the CharSequence overload of HttpRequest.post for the gateway URL.
			HttpRequest httpRequestBuilder = HttpRequest.post((CharSequence) App.getInstance().getGatewayUrl());
			
			// Execute web API request
			String payload = httpRequestBuilder.contentType("text/plain").form(rawPostData).body();
			
			// The reply body is read as Base64 text, decoded to bytes and decrypted; a bad block
			// length or bad padding ends in a DECRYPT_ERROR message.
			byte[] responseBytes = cipher.decrypt(Base64Util.decode(payload));
			String responseContent = new String(responseBytes, "UTF-8");
			
			JSONObject result = new JSONObject(responseContent);
			
			// A missing status key throws JSONException and yields JSON_ERROR; any status other
			// than the exact string SUCCESS counts as a failure.
			if(result.getString("status").equals("SUCCESS")) {
				
				message = this.handler
					.obtainMessage(0x01, "SUCCESS");
				
			}else {
				
				// Failure response, transmit error message
				String errorMessage = result.getString("message");
				this.errorMessage = errorMessage;
				
				message = this.handler
						.obtainMessage(0x01, "FAIL");
				
			}
			
		} catch (UnsupportedEncodingException e) {
			// Each checked encoding or cipher exception maps to the same DECRYPT_ERROR tag,
			// including ones raised while encrypting the request.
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
			// HttpRequestException is unchecked and extends RuntimeException, so Java requires
			// this clause to come before the RuntimeException one.
			e.printStackTrace();
			e.getCause();
			message = this.handler
					.obtainMessage(0x01, "HTTP_ERROR");
		} catch (JSONException e) {
			e.printStackTrace();
			message = this.handler
					.obtainMessage(0x01, "JSON_ERROR");
		} catch (RuntimeException e) {
			// Any other unchecked exception thrown inside the try is also reported as HTTP_ERROR.
			e.printStackTrace();
			message = this.handler
					.obtainMessage(0x01, "HTTP_ERROR");
		} finally {
			// Exactly one message with what 0x01 reaches the handler per call, whichever branch
			// ran.
			this.handler.sendMessage(message);
		}
		
	}
	
	/**
	 * Only empty strings are rejected; text made only of spaces passes and is sent as it is.
	 */
	private boolean validateInputs() {
		
		// Validate missing account or email
		if(this.accountInput.getText().toString().equals("")
				|| this.emailInput.getText().toString().equals("")) {
			
			Base64Util.showToast(getApplicationContext(), "所有欄位都必需填寫");
			
			return false;
		
		}
		
		return true;
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Enable the action bar's left navigation
		this.getActionBar().setDisplayHomeAsUpEnabled(true);

		// Display member's forgot password layout
		this.setContentView(R.layout.activity_member_forgot_pwd);

		// Bind views
		this.bindViews();
		
	}

	/**
	 * The home item, enabled in onCreate, closes this screen and consumes the event; other items
	 * fall through to the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		boolean eventHandler;
		switch(item.getItemId()) {
		case android.R.id.home:
			
			this.finish();
			
			eventHandler = true;
			break;
		default:
			eventHandler = super.onOptionsItemSelected(item);
		}
		
		return eventHandler;
	
	}
	
	/* Request password reset when clicking the submit button */
	public void submit(View view) {
		
		if(this.validateInputs()) {
		
			// The arguments give no title, an indeterminate spinner and cancelable false, so the
			// back key can't dismiss the dialog while the request runs.
			this.progressDialog = ProgressDialog.show(MemberForgotPwdActivity.this, null, "請稍候...", true, false);

	        // The network call runs off the main thread, since Android rejects network I/O on the
	        // UI thread.
	        new Thread(new PasswordResetTask(this)).start();
			
		}
		
	}

}
