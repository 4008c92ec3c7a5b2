/*
 * Screen where the user draws a gesture pattern twice to set it. The first completed drawing moves
 * step to 1 and shows a back button. The second drawing either restarts the flow or, when the lock
 * view reports it as right, is handed to the presenter to save. The presenter is injected into the
 * public field, attached in onResume and detached in onPause, so replies to the save request reach
 * this screen only while it is resumed. resetGesture returns everything to step 0, and the
 * presenter calls it when saving fails; showSetupSuccess closes the screen once the user confirms
 * a dialog.
 */
package com.cytaro.cytaro_app.member_center.security.gesturePwd;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.gestureView.GestureLockViewGroup;

import java.util.HashMap;

public final class GesturePwdActivity extends BaseToolbarActivity implements GesturePwdContract.View2 {

	/**
	 * Filled by GesturePwdPresenterInjector; each accessor below throws the uninitialized-property
	 * exception while it is still null.
	 */
	public GesturePwdContract.Presenter presenter;

	// 0 while the first pattern is drawn, 1 while it is confirmed
	private int step;
	/**
	 * Lazily created map from view id to the view found for it, filled only by findCachedView.
	 */
	private HashMap viewCache;

	
	/**
	 * Static accessors let the anonymous listeners created in onResume read and advance step.
	 */
	public static final int getStep(GesturePwdActivity activity) {
		return activity.step;
	}

	
	public static final void setStep(GesturePwdActivity activity, int step) {
		activity.step = step;
	}
	

	/**
	 * Looks the id up in the cache first and falls back to findViewById, storing the result so
	 * later calls for the same id skip the lookup; a stored null reads as a miss, so such an id is
	 * looked up again each time.
	 */
	@Override
	public View findCachedView(int i) {
      if(this.viewCache==null){
         this.viewCache=new HashMap();
      }
      View view=(View)this.viewCache.get(Integer.valueOf(i));
      if(view ==null){
         view=findViewById(i);
         this.viewCache.put(Integer.valueOf(i),view);
      }

      return view;
    }

	/**
	 * Gives the base class the injected presenter as its StatefulCallbacks, throwing rather than
	 * returning null if injection has not happened.
	 */
	@Override
    public StatefulCallbacks getBasePresenter() {
        GesturePwdContract.Presenter presenter = this.presenter;
        if(presenter==null){
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        return (StatefulCallbacks) presenter;
    }
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Passes the root view, cast to LinearLayout (the cast fails for any other layout type),
		// to the base class keyboard-hiding setup.
		setupHideKeyboard((LinearLayout) this.findCachedView(R.id.rootView), this);
		this.setToolbarTitle("設定圖形鎖");
	}

	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
      Intrinsics.checkParameterIsNotNull(item, "item");
      // The toolbar home button closes this screen; other items go to the default handling.
      if(item.getItemId()==android.R.id.home){
         this.finish();
         return true;
      }

      return super.onOptionsItemSelected(item);
   }
	 
	 /**
	  * Undoes what onResume sets up: drops the back button listener, returns to step 0, clears the
	  * lock view, then detaches so a save reply arriving while paused finds no view.
	  */
	 @Override
	 protected void onPause() {
		 ((Button)this.findCachedView(R.id.btn_back)).setOnClickListener(null);
	      this.resetGesture();
	      ((GestureLockViewGroup)this.findCachedView(R.id.gestureLock)).reset();
	      GesturePwdContract.Presenter presenter = this.presenter;
	      if(presenter== null){
	         Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
	      }

	      presenter.detachView();
	      super.onPause();
	   }
	 
	 @Override
	 protected void onResume() {
	      super.onResume();
	      GesturePwdContract.Presenter presenter = this.presenter;
	      if(presenter== null){
	         Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
	      }

	      // Attaching first lets the presenter show the success dialog at once if a save succeeded
	      // while this screen was detached.
	      presenter.attachView((GesturePwdContract.View2)this);
	      ((GestureLockViewGroup)this.findCachedView(R.id.gestureLock)).setMethod(0);
	      ((Button)this.findCachedView(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
	         @Override
	         public final void onClick(View it) {
	            // The back button, shown only during step 1, drops the first drawing and starts
	            // over.
	            GesturePwdActivity.this.resetGesture();
	         }
	      });
	      ((GestureLockViewGroup)this.findCachedView(R.id.gestureLock)).setOnGestureLockViewListener(new GestureLockViewGroup.GestureLockListener() {
	         @Override
	         public void onComplete(String answer, boolean isRight) {
	            Intrinsics.checkParameterIsNotNull(answer, "answer");
	            // Step 0 accepts the first drawing as it is: the lock view is cleared for the
	            // confirmation attempt, the hint changes, and the back button becomes visible (0
	            // is View.VISIBLE) and clickable.
	            if(GesturePwdActivity.getStep(GesturePwdActivity.this)==0){
	               GesturePwdActivity gesturepwdactivity=GesturePwdActivity.this;
	               GesturePwdActivity.setStep(gesturepwdactivity, GesturePwdActivity.getStep(gesturepwdactivity)+1);
	               ((GestureLockViewGroup)GesturePwdActivity.this.findCachedView(R.id.gestureLock)).reset();
	               TextView textview = (TextView)GesturePwdActivity.this.findCachedView(R.id.gesture_hint);
	               Intrinsics.checkExpressionValueIsNotNull(textview, "gesture_hint");
	               textview.setText((CharSequence)"再輸入一次以確認圖形鎖");
	               Button button = (Button)GesturePwdActivity.this.findCachedView(R.id.btn_back);
	               Intrinsics.checkExpressionValueIsNotNull(button, "btn_back");
	               button.setVisibility(0);
	               Button button1 = (Button)GesturePwdActivity.this.findCachedView(R.id.btn_back);
	               Intrinsics.checkExpressionValueIsNotNull(button1, "btn_back");
	               button1.setClickable(true);
	            }else if (GesturePwdActivity.getStep(GesturePwdActivity.this) == 1) {
					// In step 1, a drawing the lock view reports as not right sends the user back
					// to step 0; a right one goes to the presenter, whose reply comes back through
					// showSetupSuccess or resetGesture.
					if (!isRight) {
						GesturePwdActivity.this.resetGesture();
					} else {
						GesturePwdActivity.this.requirePresenter().savePattern(answer);
						Log.i("WalletGestureLock", "打API設定手勢密碼");
					}
				}
	         }

			@Override
			public void onError(String message) {
				Intrinsics.checkParameterIsNotNull(message, "message");
				GesturePwdActivity.this.showMessage(message);
				GesturePwdActivity.this.resetGesture();
			}
	      });
	   }

	 @Override
	 public int getLayoutId(){
	      return R.layout.activity_gesture;
	   }

	/**
	 * Same null check as the other accessors; the gesture listener uses it to reach savePattern.
	 */
	public final GesturePwdContract.Presenter requirePresenter() {
		GesturePwdContract.Presenter presenter = this.presenter;
		if (presenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
		}

		return presenter;
	}

	/**
	 * Returns the screen to its starting state: lock view stage cleared, the initial hint, step 0,
	 * and the back button hidden (4 is View.INVISIBLE) and not clickable.
	 */
	@Override
	public void resetGesture() {
		((GestureLockViewGroup) this.findCachedView(R.id.gestureLock)).resetStage();
		TextView textOne = (TextView) this.findCachedView(R.id.gesture_hint);
		Intrinsics.checkExpressionValueIsNotNull(textOne, "gesture_hint");
		textOne.setText((CharSequence) "設定圖形鎖為快速登入/支付密碼");
		this.step = 0;
		Button button = (Button) this.findCachedView(R.id.btn_back);
		Intrinsics.checkExpressionValueIsNotNull(button, "btn_back");
		button.setVisibility(4);
		Button button1 = (Button) this.findCachedView(R.id.btn_back);
		Intrinsics.checkExpressionValueIsNotNull(button1, "btn_back");
		button1.setClickable(false);
	}

	/**
	 * The dialog cannot be cancelled, so its positive button, which finishes the activity, is the
	 * only way out.
	 */
	@Override
	public void showSetupSuccess() {
		(new MessageDialog.Builder(this)).setTitle("設定成功").setCancelable(false)
				.setMessage("已成功設定圖形鎖為快速登入選項，下次登入即可使用")
				.setPositiveButton("好", (android.view.View.OnClickListener) (new android.view.View.OnClickListener() {
					@Override
					public final void onClick(View it) {
						GesturePwdActivity.this.finish();
					}
				})).build().show();
	}

}
