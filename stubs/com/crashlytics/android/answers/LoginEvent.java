// Stand-in for Fabric Answers' LoginEvent, which is not served: it holds nothing and reports nothing.
package com.crashlytics.android.answers;

public class LoginEvent {
    public LoginEvent putMethod(String method) {
        return this;
    }

    public LoginEvent putSuccess(boolean success) {
        return this;
    }
}
