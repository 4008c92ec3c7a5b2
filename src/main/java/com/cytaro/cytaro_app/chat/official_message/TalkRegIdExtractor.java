package com.cytaro.cytaro_app.chat.official_message;

import android.content.Intent;

/**
 * Reads the talk registration id from the activity's launch intent under the "talkRegIdTag" extra.
 * The work goes through one static companion instance that its private constructor keeps unique.
 */
public abstract class TalkRegIdExtractor {
    public static final TalkRegIdExtractorCompanion companion = new TalkRegIdExtractorCompanion();

    public static final String extractTalkRegId(OfficialMessageActivity officialMessageActivity) {
        return companion.getTalkRegId(officialMessageActivity);
    }

    public static final class TalkRegIdExtractorCompanion {
        private TalkRegIdExtractorCompanion() {
        }

        // Reads the talk registration id passed to the activity in its intent extras
        public final String getTalkRegId(OfficialMessageActivity officialMessageActivity) {
            Intent intent = officialMessageActivity.getIntent();
            // The intent must carry extras, since getExtras returns null otherwise; a missing key
            // returns null.
            String string = intent.getExtras().getString("talkRegIdTag");
            return string;
        }
    }
}
