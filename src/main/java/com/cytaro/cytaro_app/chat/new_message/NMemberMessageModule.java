/*
 * Static providers for the message screen: a fresh message list and two values read from the
 * launching intent's extras. All of them delegate to the single ActivityArgs instance held in
 * helper.
 */
package com.cytaro.cytaro_app.chat.new_message;

import android.content.Intent;

import com.cytaro.cytaro_app.cache.ChatMessageList;
import com.cytaro.cytaro_app.cache.ChatMessageListImpl;

/**
 * Supplies the message list and the intent extras of {@link NMemberMessageActivity}.
 */
public abstract class NMemberMessageModule {

    public static final ActivityArgs helper = new ActivityArgs();

    public static final ChatMessageList provideMessageService() {
        return helper.createService();
    }

    public static final String provideTalkRegId(NMemberMessageActivity activity) {
        return helper.getTalkRegId(activity);
    }

    public static final boolean provideFromTransfer(NMemberMessageActivity activity) {
        return helper.isFromTransfer(activity);
    }

    public static final class ActivityArgs {
        /**
         * The constructor is private, so only code inside NMemberMessageModule can create an
         * instance.
         */
        private ActivityArgs() {}

        public final ChatMessageList createService() {
            return (ChatMessageList) new ChatMessageListImpl();
        }

        public final String getTalkRegId(NMemberMessageActivity activity) {
            Intent intent = activity.getIntent();
            // getExtras() returns null when the intent carries no extras, so this call throws in
            // that case; a missing key yields the empty string.
            return intent.getExtras().getString("talkRegIdTag", "");
        }

        public final boolean isFromTransfer(NMemberMessageActivity activity) {
            Intent intent = activity.getIntent();
            // A missing key yields false.
            return intent.getExtras().getBoolean("FROM_TRANSFER", false);
        }
    }
}
