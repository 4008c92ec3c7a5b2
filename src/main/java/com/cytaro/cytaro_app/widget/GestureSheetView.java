/*
 * Full-screen overlay that inflates the gesture bottom-sheet layout and starts its slide-in
 * animation at construction. It exposes the gesture lock view and the two button click hooks to
 * BiometricHelpers. All child lookups go through findCachedView, so each child that is found is
 * searched for only once.
 */
package com.cytaro.cytaro_app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.gestureView.GestureLockViewGroup;

import java.util.HashMap;

public final class GestureSheetView extends FrameLayout {
   /**
    * Created lazily on the first lookup; the keys are boxed view ids.
    */
   private HashMap viewCache;

   // Looks up a child view by id, remembering the result for later calls.
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(id);
      View view = cached;
      // A missing view is stored as null, and get returns null again, so an id that is not found
      // is searched for anew on every call.
      if (cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * Runs from the constructor, so the gesture lock gets setMethod(1) and the animation starts on
    * ll_gesture_view before the sheet is attached.
    */
   public final void startEntryAnimation(Context context) {
      Intrinsics.checkParameterIsNotNull((Object)context, "context");
      ((GestureLockViewGroup)this.findCachedView(R.id.gestureLock)).setMethod(1);
      Animation gestureAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_gesture);
      ((LinearLayout)this.findCachedView(R.id.ll_gesture_view)).startAnimation(gestureAnimation);
   }

   public final GestureLockViewGroup getGestureView() {
      GestureLockViewGroup group = (GestureLockViewGroup)this.findCachedView(R.id.gestureLock);
      // Throws if the layout has no gestureLock view.
      Intrinsics.checkExpressionValueIsNotNull((Object)group, "gestureLock");
      return group;
   }

   public final void setGestureCallback(GestureLockViewGroup.GestureLockListener listener) {
      Intrinsics.checkParameterIsNotNull((Object)listener, "listener");
      ((GestureLockViewGroup)this.findCachedView(R.id.gestureLock)).setOnGestureLockViewListener(listener);
   }

   /**
    * These setters reject null, which is why BiometricHelpers passes its wrapper objects rather
    * than the caller's possibly null listener.
    */
   public final void setLeaveOnclickListener(OnClickListener listener) {
      Intrinsics.checkParameterIsNotNull((Object)listener, "listener");
      ((TextView)this.findCachedView(R.id.tv_leave)).setOnClickListener(listener);
   }

   public final void setPayPwdOnclickListener(OnClickListener listener) {
      Intrinsics.checkParameterIsNotNull((Object)listener, "listener");
      ((TextView)this.findCachedView(R.id.tv_input_pay_pwd)).setOnClickListener(listener);
   }

   public GestureSheetView(Context context) {
      this(context, (AttributeSet)null);
   }

   public GestureSheetView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public GestureSheetView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Passing this as the parent lets the layout root's params be read for a FrameLayout; with
      // attachToRoot false, the root is added separately by addView.
      View content = LayoutInflater.from(context).inflate(R.layout.view_gesture_buttomsheet, (ViewGroup)this, false);
      this.addView(content);
      this.startEntryAnimation(context);
   }
}
