/*
 * Supplies two dependencies for the card-info screen. The first is a FileModel built as an
 * ApiClientImpl over the activity's Context. The second is the Invoice passed to the activity in
 * its intent extras under the key MYCARD_INFO. The static methods only forward to the single
 * companion instance.
 */
package com.cytaro.cytaro_app.mycard.mycard_info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cytaro.module.data.Invoice;
import com.cytaro.api.ApiClientImpl;
import com.cytaro.storage.FileModel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MyCardInfoModule {

	public static final MyCardInfoModule.MyCardInfoModuleCompanion companion = new MyCardInfoModule.MyCardInfoModuleCompanion(
		null);

	public static final FileModel provideFileModel(MyCardInfoActivity activity) {
		return companion.provideFileModel(activity);
	}

	public static final Invoice provideInvoice(MyCardInfoActivity activity) {
		return companion.provideInvoice(activity);
	}

	public static final class MyCardInfoModuleCompanion {
		public final FileModel provideFileModel(MyCardInfoActivity activity) {
			Intrinsics.checkParameterIsNotNull(activity, "activity");
			// The activity itself serves as the Context for the new client, and the client is
			// returned as a FileModel.
			return (FileModel)(new ApiClientImpl((Context)activity));
		}

		public final Invoice provideInvoice(MyCardInfoActivity activity) {
			Intrinsics.checkParameterIsNotNull(activity, "activity");
			Intent intent = activity.getIntent();
			Intrinsics.checkExpressionValueIsNotNull(intent, "activity.intent");
			Bundle extras = intent.getExtras();
			// Returns null when the intent has no extras or no parcelable under this key; given a
			// null invoice, the presenter's attachView shows the no-invoice state.
			return extras != null ? (Invoice)extras.getParcelable("MYCARD_INFO") : null;
		}

		private MyCardInfoModuleCompanion() {
		}

		public MyCardInfoModuleCompanion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
