/*
 * A screen for creating a gesture lock pattern on a 3x3 grid, driven by a UiStage value that
 * updateStage applies to the header text, the two footer buttons and the pattern view. Drawing
 * events go to PatternEventListener, and the footer buttons move the stage along. Continue goes
 * from FirstChoiceValid to NeedToConfirm, and Confirm in ChoiceConfirmed saves the pattern. The
 * left button either retries or cancels. The stage and the chosen pattern are saved in
 * onSaveInstanceState and restored in onCreate. saveAndFinish stores the pattern through
 * PatternManager, switches the gesture-lock preference on, and opens HomeActivity unless the
 * screen was started from settings.
 */
package com.cytaro.cytaro_app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.cytaro.cytaro_app.library.DisplayMode;
import com.cytaro.cytaro_app.library.LockPatternView;
import com.cytaro.cytaro_app.library.PatternCell;
import com.cytaro.cytaro_app.library.PatternListener;
import com.cytaro.cytaro_app.library.PatternManager;
import com.cytaro.cytaro_app.library.PatternSerializer;

import java.util.ArrayList;
import java.util.List;

public class CreateGesturePasswordActivity extends Activity implements
		View.OnClickListener {

	/**
	 * The pattern listener that responds according to a user choosing a new
	 * lock pattern.
	 */
	protected PatternListener patternListener = new PatternEventListener(this);

	/**
	 * Indexed [row][column] to match PatternCell.getRow and getColumn; the array is rebuilt by
	 * initPreviewViews.
	 */
	private View[][] previewViews = new View[3][3];

	LockPatternView lockPatternView;

	/**
	 * A raw List of PatternCell; it is null until a pattern is chosen and is set back to null on
	 * retry.
	 */
	protected List chosenPattern = null;

	/**
	 * Read from the IS_FROM_SETTING extra, defaulting to false; when true, finishing does not
	 * start HomeActivity or GuideGesturePasswordActivity.
	 */
	private boolean isFromSetting = false;

	/**
	 * The current stage; its ordinal is saved so the stage survives recreation.
	 */
	UiStage uiStage = UiStage.Introduction;

	protected TextView messageText;
	Button rightButton;
	Button resetButton;

	/**
	 * Pattern shown animated on the help screen.
	 */
	private final List animationPattern = new ArrayList();

	/**
	 * Updates the message text, the buttons and the pattern view for the given
	 * stage.
	 */
	void updateStage(UiStage stage) {
		// Stored first so that onClick, onKeyDown and onSaveInstanceState all see the new stage.
		uiStage = stage;

		// header
		if (stage == UiStage.ChoiceTooShort) {
			// The header for this stage is a format string, and it receives the number 4 as its
			// argument.
			messageText.setText(getResources().getString(stage.headerId,
					4));
		} else {
			messageText.setText(stage.headerId);
		}

		// footer left
		if (stage.leftMode == LeftButtonMode.Gone) {
			resetButton.setVisibility(View.GONE);
		} else {
			resetButton.setVisibility(View.VISIBLE);
			resetButton.setText(stage.leftMode.textId);
			resetButton.setEnabled(stage.leftMode.enabled);
		}

		// right button
		rightButton.setText(stage.rightMode.textId);
		rightButton.setEnabled(stage.rightMode.enabled);

		// lock view
		if (stage.inputEnabled) {
			lockPatternView.enableInput();
		} else {
			lockPatternView.disableInput();
		}
		// The display mode is reset to Correct on every call; the ChoiceTooShort and ConfirmWrong
		// cases then switch it to Wrong.
		lockPatternView.setDisplayMode(DisplayMode.Correct);
		switch (stage) {
			case Introduction:
				// 初始情况，或由帮助界面返回,清空
				lockPatternView.clearPattern();
				break;
			case HelpScreen:
				lockPatternView.setPattern(DisplayMode.Animate, animationPattern);
				break;
			case ChoiceTooShort:
				lockPatternView.setDisplayMode(DisplayMode.Wrong);
				resetPatternDelayed();
				break;
			case NeedToConfirm:
				lockPatternView.clearPattern();
				// The drawn lines are cleared, while the chosen cells stay marked in the small
				// preview grid.
				highlightChosenCells();
				break;
			case ConfirmWrong:
				lockPatternView.setDisplayMode(DisplayMode.Wrong);
				resetPatternDelayed();
				break;
			case FirstChoiceValid:
				break;
			case ChoiceConfirmed:
				break;
		}
	}

	/**
	 * A single Toast is reused, so rapid calls replace its text instead of queueing separate
	 * toasts.
	 */
	private Toast toast;

	private Bundle extras;

	/**
	 * Shows a short toast, reusing the existing one.
	 */
	private void showToast(CharSequence message) {

		if (toast == null) {
			toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
		} else {
			toast.setText(message);
		}

		toast.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gesturepassword_create);

		// With no extras on the intent, isFromSetting stays false.
		extras = getIntent().getExtras();
		if (extras != null) {
			isFromSetting = extras.getBoolean("IS_FROM_SETTING",
					false);
		}

		lockPatternView = (LockPatternView) findViewById(R.id.gesturepwd_create_lockview);
		messageText = (TextView) findViewById(R.id.gesturepwd_create_text);

		lockPatternView.setOnPatternListener(patternListener);
		lockPatternView.setTactileFeedbackEnabled(true);

		rightButton = (Button) findViewById(R.id.right_btn);
		resetButton = (Button) findViewById(R.id.reset_btn);

		rightButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);

		// This must run before updateStage, because restoring into NeedToConfirm highlights the
		// preview cells; for the same reason chosenPattern is restored first.
		initPreviewViews();

		if (savedInstanceState == null) {
			updateStage(UiStage.Introduction);
		} else {
			// restore from previous state
			final String patternString = savedInstanceState
					.getString("chosenPattern");
			if (patternString != null) {
				chosenPattern = PatternSerializer.stringToPattern(patternString);
			}
			// The stage is restored by ordinal, which relies on the UiStage order matching the one
			// used when it was saved.
			updateStage(UiStage.values()[savedInstanceState.getInt("uiStage")]);
		}
	}

	/**
	 * 初始化预览控件
	 */
	private void initPreviewViews() {
		previewViews = new View[3][3];
		// The preview ids run row by row, so id n lands at [n / 3][n % 3]; for example, preview_5
		// goes to [1][2].
		previewViews[0][0] = findViewById(R.id.gesturepwd_setting_preview_0);
		previewViews[0][1] = findViewById(R.id.gesturepwd_setting_preview_1);
		previewViews[0][2] = findViewById(R.id.gesturepwd_setting_preview_2);
		previewViews[1][0] = findViewById(R.id.gesturepwd_setting_preview_3);
		previewViews[1][1] = findViewById(R.id.gesturepwd_setting_preview_4);
		previewViews[1][2] = findViewById(R.id.gesturepwd_setting_preview_5);
		previewViews[2][0] = findViewById(R.id.gesturepwd_setting_preview_6);
		previewViews[2][1] = findViewById(R.id.gesturepwd_setting_preview_7);
		previewViews[2][2] = findViewById(R.id.gesturepwd_setting_preview_8);
	}

	/**
	 * Highlight the cells for the pattern we're asking the user to confirm.
	 */
	private void highlightChosenCells() {
		if (chosenPattern != null) {
			for (Object aChosenPattern : chosenPattern) {
				PatternCell cell = (PatternCell)aChosenPattern;
				// Each cell's row and column must be between 0 and 2, or the array index fails.
				previewViews[cell.getRow()][cell.getColumn()]
						.setBackgroundResource(R.drawable.gesture_create_grid_selected);
			}
		}
	}

	Runnable clearPatternRunnable = new ClearPatternRunnable(this);

	private void resetPatternDelayed() {
		// Removing the callback before posting keeps a single pending clear, and each wrong
		// attempt restarts the 2000 ms wait.
		lockPatternView.removeCallbacks(clearPatternRunnable);
		lockPatternView.postDelayed(clearPatternRunnable, 2000L);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("uiStage", uiStage.ordinal());
		if (chosenPattern != null) {
			// When no pattern is chosen the key is absent, so on restore getString returns null
			// and chosenPattern stays null.
			outState.putString("chosenPattern", PatternSerializer.patternToString(chosenPattern));
		}
	}

	private void saveAndFinish() {
		PatternManager mPatternManager = PatternManager
				.getInstance(CreateGesturePasswordActivity.this);
		// Reached only from the Confirm button in the ChoiceConfirmed stage, so chosenPattern
		// holds the confirmed pattern here.
		mPatternManager.getPatternStore().savePattern(chosenPattern);

		AppPrefs.getInstance(this).setGestureLock("on");

		showToast("手勢密碼設定成功");

		// When opened from settings the screen simply closes; otherwise it continues to
		// HomeActivity.
		if (!isFromSetting) {
			startActivity(new Intent(this, HomeActivity.class));
		}

		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.reset_btn:
				// Retry discards the pattern and starts again from Introduction, and Cancel leaves
				// the screen. Any other left mode, such as Gone where the button is hidden,
				// throws.
				if (uiStage.leftMode == LeftButtonMode.Retry) {
					chosenPattern = null;
					lockPatternView.clearPattern();
					updateStage(UiStage.Introduction);
				} else if (uiStage.leftMode == LeftButtonMode.Cancel) {
					if (!isFromSetting) {
						startActivity(new Intent(this,
								GuideGesturePasswordActivity.class));
					}
					finish();
				} else {
					throw new IllegalStateException("left footer button "
							+ "pressed, but stage of " + uiStage
							+ " doesn't make sense");
				}
				break;

			case R.id.right_btn:

				// Each right-button mode is valid only in one stage, and a mismatch throws
				// IllegalStateException.
				if (uiStage.rightMode == RightButtonMode.Continue) {
					if (uiStage != UiStage.FirstChoiceValid) {
						throw new IllegalStateException("expected ui stage "
								+ UiStage.FirstChoiceValid
								+ " when button is "
								+ RightButtonMode.Continue);
					}
					updateStage(UiStage.NeedToConfirm);
				} else if (uiStage.rightMode == RightButtonMode.Confirm) {
					if (uiStage != UiStage.ChoiceConfirmed) {
						throw new IllegalStateException("expected ui stage "
								+ UiStage.ChoiceConfirmed + " when button is "
								+ RightButtonMode.Confirm);
					}
					saveAndFinish();
				} else if (uiStage.rightMode == RightButtonMode.Ok) {
					if (uiStage != UiStage.HelpScreen) {
						throw new IllegalStateException(
								"Help screen is only mode with ok button, but "
										+ "stage is " + uiStage);
					}
					lockPatternView.clearPattern();
					lockPatternView.setDisplayMode(DisplayMode.Correct);
					updateStage(UiStage.Introduction);
				}
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first back press on the help screen returns to Introduction and consumes the key. The
		// menu key in Introduction opens help, and every other key gets the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)
				&& (uiStage == UiStage.HelpScreen)) {
			updateStage(UiStage.Introduction);
			return true;
		} else if ((keyCode == KeyEvent.KEYCODE_MENU)
				&& (uiStage == UiStage.Introduction)) {
			updateStage(UiStage.HelpScreen);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
