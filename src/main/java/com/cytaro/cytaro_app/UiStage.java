package com.cytaro.cytaro_app;

/** The stages of creating a gesture password: draw it, then draw it again to confirm. */
enum UiStage {
    /**
     * inputEnabled is true in exactly the four stages PatternEventListener acts on. HelpScreen and
     * the stages holding a result take no input.
     */
    Introduction(R.string.gesture_intro, LeftButtonMode.Cancel, RightButtonMode.ContinueDisabled, true),
    HelpScreen(R.string.gesture_help, LeftButtonMode.Gone, RightButtonMode.Ok, false),
    ChoiceTooShort(R.string.gesture_too_short, LeftButtonMode.Retry, RightButtonMode.ContinueDisabled, true),
    FirstChoiceValid(R.string.gesture_first_valid, LeftButtonMode.Retry, RightButtonMode.Continue, false),
    NeedToConfirm(R.string.gesture_confirm_draw, LeftButtonMode.Cancel, RightButtonMode.ConfirmDisabled, true),
    ConfirmWrong(R.string.gesture_confirm_wrong, LeftButtonMode.Cancel, RightButtonMode.ConfirmDisabled, true),
    /**
     * ChoiceConfirmed is the end stage. PatternEventListener ignores patterns drawn here.
     */
    ChoiceConfirmed(R.string.gesture_confirmed, LeftButtonMode.Cancel, RightButtonMode.Confirm, false);

    final int headerId;
    final LeftButtonMode leftMode;
    final RightButtonMode rightMode;
    final boolean inputEnabled;

    UiStage(int headerId, LeftButtonMode leftMode, RightButtonMode rightMode, boolean inputEnabled) {
        this.headerId = headerId;
        this.leftMode = leftMode;
        this.rightMode = rightMode;
        this.inputEnabled = inputEnabled;
    }
}
