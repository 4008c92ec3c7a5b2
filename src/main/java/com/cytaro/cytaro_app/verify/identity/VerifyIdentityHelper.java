/*
 * Reads data the verification screen needs from its activity: place names and place codes from two
 * string-array resources, wrapped in a RegisterData, and the "TOKEN" extra of the launching
 * intent. The static methods forward to one shared ActivityDataProvider instance.
 */
package com.cytaro.cytaro_app.verify.identity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.register.RegisterData;

public abstract class VerifyIdentityHelper {

    public static final RegisterData getRegisterData(VerifyIdentityActivity activity) {
        return helper.getRegisterData(activity);
    }

    public static final String getToken(VerifyIdentityActivity activity) {
        return helper.getToken(activity);
    }

    /**
     * Created through the marker constructor with null, which only delegates to the private
     * constructor.
     */
    public static final ActivityDataProvider helper = new ActivityDataProvider(null);

    public static final class ActivityDataProvider {
        public final RegisterData getRegisterData(VerifyIdentityActivity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            String[] placeName = activity.getResources().getStringArray(R.array.identity_place);
            String[] placeCode = activity.getResources().getStringArray(R.array.identity_place_code);
            return new RegisterData(placeName, placeCode);
        }

        public final String getToken(VerifyIdentityActivity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            String token = activity.getIntent().getStringExtra("TOKEN");
            // Throws when the intent has no TOKEN extra, so callers never receive null.
            Intrinsics.checkExpressionValueIsNotNull(token, "activity.intent.getStringExtra(\"TOKEN\")");
            return token;
        }

        private ActivityDataProvider() {
        }

        public ActivityDataProvider(DefaultConstructorMarker marker) {
            this();
        }
    }
}
