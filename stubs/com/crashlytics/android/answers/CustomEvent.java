// Stand-in for Fabric Answers' CustomEvent, which is not served: it holds nothing and reports nothing.
package com.crashlytics.android.answers;

public class CustomEvent {
    public CustomEvent(String name) {
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        return this;
    }
}
