package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.library.PatternCell;
import com.cytaro.cytaro_app.library.PatternListener;

import java.util.ArrayList;
import java.util.List;

/** Moves the creation screen through its stages as patterns are drawn (at least 4 dots). */
class PatternEventListener implements PatternListener {
    private final CreateGesturePasswordActivity activity;

    PatternEventListener(CreateGesturePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternStart() {
        // A new stroke cancels any posted clearPatternRunnable before it can run.
        activity.lockPatternView.removeCallbacks(activity.clearPatternRunnable);
    }

    @Override
    public void onPatternCleared() {
        activity.lockPatternView.removeCallbacks(activity.clearPatternRunnable);
    }

    @Override
    public void onPatternCellAdded(List<PatternCell> pattern) {
    }

    @Override
    public void onPatternDetected(List<PatternCell> pattern) {
        // Patterns drawn in HelpScreen, FirstChoiceValid or ChoiceConfirmed fall through both
        // branches and are ignored.
        if (activity.uiStage == UiStage.NeedToConfirm || activity.uiStage == UiStage.ConfirmWrong) {
            // List.equals is order-sensitive, so the same dots in another order give ConfirmWrong.
            activity.updateStage(activity.chosenPattern.equals(pattern) ? UiStage.ChoiceConfirmed : UiStage.ConfirmWrong);
        } else if (activity.uiStage == UiStage.Introduction || activity.uiStage == UiStage.ChoiceTooShort) {
            // For example, 3 cells give ChoiceTooShort, while 4 or more are kept.
            if (pattern.size() < 4) {
                activity.updateStage(UiStage.ChoiceTooShort);
            } else {
                // Copied so later changes to the passed list leave the chosen pattern unchanged.
                activity.chosenPattern = new ArrayList<>(pattern);
                activity.updateStage(UiStage.FirstChoiceValid);
            }
        }
    }
}
