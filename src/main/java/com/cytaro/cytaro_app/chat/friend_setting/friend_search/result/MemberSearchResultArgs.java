/*
 * Reads the talk reg id passed to MemberSearchResultActivity in the extras of its launching
 * intent. One shared Reader does the work, and the static getTalkRegId forwards to it.
 */
package com.cytaro.cytaro_app.chat.friend_setting.friend_search.result;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public abstract class MemberSearchResultArgs {
    public static final Reader reader = new Reader();

    public static final String getTalkRegId(MemberSearchResultActivity activity) {
        return reader.read(activity);
    }

    public static final class Reader {
        private Reader() {
        }

        public final String read(MemberSearchResultActivity memberSearchResultActivity) {
            Intrinsics.checkParameterIsNotNull(memberSearchResultActivity, "activity");
            Intent intent = memberSearchResultActivity.getIntent();
            Intrinsics.checkExpressionValueIsNotNull(intent, "activity.intent");
            // A missing talkRegIdTag entry yields an empty string instead of null.
            String string = intent.getExtras().getString("talkRegIdTag", "");
            Intrinsics.checkExpressionValueIsNotNull(string, "activity.intent.extras.g…ring(TALK_REG_ID_TAG, \"\")");
            return string;
        }
    }
}
