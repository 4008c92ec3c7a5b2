/*
 * Puts a full-screen GestureSheetView over an activity's content, and later hides or resets it;
 * each operation has an activity version and a fragment version. showSheet builds the sheet and
 * hands gesture events to the host when the host implements GestureLockListener. It also wraps the
 * leave and pay listeners so that a click first hides the sheet, adds the sheet through
 * addContentView, and registers a one-shot layout listener. hideSheet and clearGesture find sheets
 * again by scanning the direct children of android.R.id.content, so the view tree is the only
 * state shared between calls.
 */
package com.cytaro.cytaro_app.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.widget.LinearLayout.LayoutParams;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.cytaro.cytaro_app.gestureView.GestureLockViewGroup;

public final class BiometricHelpers {
   /**
    * The single shared instance is created in the static block. The class holds no other state, so
    * each call acts only on the views it is given.
    */
   public static final BiometricHelpers INSTANCE;

   /**
    * Hides every gesture sheet in the activity. Sheets stay attached and only become GONE, so a
    * later clearGesture still finds them.
    */
   public final void hideSheet(Activity any) {
      Intrinsics.checkParameterIsNotNull((Object)any, "activity");
      Window window = any.getWindow();
      Intrinsics.checkExpressionValueIsNotNull((Object)window, "activity.window");
      // android.R.id.content
      final View contentView = window.getDecorView().findViewById(16908290);
      int index = 0;
      Intrinsics.checkExpressionValueIsNotNull((Object)contentView, "view");
      // Only direct children of the content frame are scanned, which is where addContentView puts
      // sheets; a sheet nested deeper would not be found.
      final int childCount = ((ViewGroup)contentView).getChildCount();

      while(true) {
         while(index < childCount) {
            final View child = ((ViewGroup)contentView).getChildAt(index);
            ++index;
            if (child instanceof GestureSheetView) {
               ((GestureSheetView)child).setVisibility(8);
            }
         }

         return;
      }
   }

   // Fills in null listeners for the arguments flagged as omitted in the mask.
   public static void showSheet(BiometricHelpers helper, Activity activity, OnClickListener leaveListener, OnClickListener payListener, int mask, Object marker) {
      // Bit 2 stands for the leave listener and bit 4 for the pay listener; for example, mask 6
      // drops both. The marker argument is never read.
      if ((mask & 2) != 0) {
         leaveListener = (OnClickListener)null;
      }

      if ((mask & 4) != 0) {
         payListener = (OnClickListener)null;
      }

      helper.showSheet(activity, leaveListener, payListener);
   }

   /**
    * Each call builds and adds a new sheet, so two calls leave two sheets stacked over the
    * content.
    */
   public final void showSheet(Activity any, OnClickListener leaveListener, OnClickListener payListener) {
      Intrinsics.checkParameterIsNotNull((Object)any, "activity");
      GestureSheetView sheetView = new GestureSheetView((Context)any);
      // The host receives gesture events only if it implements GestureLockListener; otherwise no
      // gesture listener is set here.
      if (any instanceof GestureLockViewGroup.GestureLockListener) {
         sheetView.setGestureCallback((GestureLockViewGroup.GestureLockListener)any);
      }

      // Wrapping the listeners makes either button hide the sheet before the caller's listener
      // runs; with a null caller listener the click only hides the sheet.
      sheetView.setLeaveOnclickListener((OnClickListener)(new BiometricHelper(sheetView, leaveListener)));
      sheetView.setPayPwdOnclickListener((OnClickListener)(new PayPwdClickListener(sheetView, payListener)));
      // MATCH_PARENT in both directions, so the sheet covers the whole content area.
      LayoutParams layoutParams = new LayoutParams(-1, -1);
      any.addContentView((View)sheetView, (ViewGroup.LayoutParams)layoutParams);
      // The one-shot layout listener asks the gesture view for another layout pass after the
      // sheet's first layout.
      sheetView.getViewTreeObserver().addOnGlobalLayoutListener((OnGlobalLayoutListener)(new LayoutListener(sheetView)));
   }

   /**
    * Unlike the fragment version of showSheet, this throws a NullPointerException when the
    * fragment is not attached to an activity.
    */
   public final void hideSheet(Fragment fragment) {
      Intrinsics.checkParameterIsNotNull((Object)fragment, "fragment");
      FragmentActivity activity = fragment.getActivity();
      if (activity == null) {
         Intrinsics.throwNpe();
      }

      Intrinsics.checkExpressionValueIsNotNull((Object)activity, "fragment.activity!!");
      Window window = activity.getWindow();
      Intrinsics.checkExpressionValueIsNotNull((Object)window, "fragment.activity!!.window");
      // android.R.id.content
      final View contentView = window.getDecorView().findViewById(16908290);
      int index = 0;
      Intrinsics.checkExpressionValueIsNotNull((Object)contentView, "view");
      final int childCount = ((ViewGroup)contentView).getChildCount();

      while(true) {
         while(index < childCount) {
            final View child = ((ViewGroup)contentView).getChildAt(index);
            ++index;
            if (child instanceof GestureSheetView) {
               ((GestureSheetView)child).setVisibility(8);
            }
         }

         return;
      }
   }

   // Fills in null listeners for the arguments flagged as omitted in the mask.
   public static void showSheet(BiometricHelpers helper, Fragment fragment, OnClickListener leaveListener, OnClickListener payListener, int mask, Object marker) {
      if ((mask & 2) != 0) {
         leaveListener = (OnClickListener)null;
      }

      if ((mask & 4) != 0) {
         payListener = (OnClickListener)null;
      }

      helper.showSheet(fragment, leaveListener, payListener);
   }

   public final void showSheet(Fragment fragment, OnClickListener leaveListener, OnClickListener payListener) {
      Intrinsics.checkParameterIsNotNull((Object)fragment, "fragment");
      // A detached fragment gets no sheet and no error; the call simply returns.
      if (fragment.getActivity() != null) {
         // The sheet is built from the fragment's context but attached to its activity's content
         // view.
         Context context = fragment.getContext();
         if (context == null) {
            Intrinsics.throwNpe();
         }

         Intrinsics.checkExpressionValueIsNotNull((Object)context, "fragment.context!!");
         GestureSheetView sheetView = new GestureSheetView((Context)context);
         if (fragment instanceof GestureLockViewGroup.GestureLockListener) {
            sheetView.setGestureCallback((GestureLockViewGroup.GestureLockListener)fragment);
         }

         sheetView.setLeaveOnclickListener((OnClickListener)(new FragmentLeaveClickListener(sheetView, leaveListener)));
         sheetView.setPayPwdOnclickListener((OnClickListener)(new FragmentPayPwdClickListener(sheetView, payListener)));
         LayoutParams layoutParams = new LayoutParams(-1, -1);
         FragmentActivity activity = fragment.getActivity();
         if (activity == null) {
            Intrinsics.throwNpe();
         }

         activity.addContentView((View)sheetView, (ViewGroup.LayoutParams)layoutParams);
         sheetView.getViewTreeObserver().addOnGlobalLayoutListener((OnGlobalLayoutListener)(new FragmentLayoutListener(sheetView)));
      }

   }

   /**
    * Calls showSuccess on the gesture view of every sheet among the content frame's direct
    * children, hidden sheets included.
    */
   public final void clearGesture(Activity any) {
      Intrinsics.checkParameterIsNotNull((Object)any, "activity");
      Window window = any.getWindow();
      Intrinsics.checkExpressionValueIsNotNull((Object)window, "activity.window");
      // android.R.id.content
      final View contentView = window.getDecorView().findViewById(16908290);
      int index = 0;
      Intrinsics.checkExpressionValueIsNotNull((Object)contentView, "view");
      final int childCount = ((ViewGroup)contentView).getChildCount();

      while(true) {
         while(index < childCount) {
            final View child = ((ViewGroup)contentView).getChildAt(index);
            ++index;
            if (child instanceof GestureSheetView) {
               ((GestureSheetView)child).getGestureView().showSuccess();
            }
         }

         return;
      }
   }

   /**
    * Same scan as the activity version, reached through the fragment's activity, which must be
    * non-null.
    */
   public final void clearGesture(Fragment fragment) {
      Intrinsics.checkParameterIsNotNull((Object)fragment, "fragment");
      FragmentActivity activity = fragment.getActivity();
      if (activity == null) {
         Intrinsics.throwNpe();
      }

      Intrinsics.checkExpressionValueIsNotNull((Object)activity, "fragment.activity!!");
      Window window = activity.getWindow();
      Intrinsics.checkExpressionValueIsNotNull((Object)window, "fragment.activity!!.window");
      // android.R.id.content
      final View contentView = window.getDecorView().findViewById(16908290);
      int index = 0;
      Intrinsics.checkExpressionValueIsNotNull((Object)contentView, "view");
      final int childCount = ((ViewGroup)contentView).getChildCount();

      while(true) {
         while(index < childCount) {
            final View child = ((ViewGroup)contentView).getChildAt(index);
            ++index;
            if (child instanceof GestureSheetView) {
               ((GestureSheetView)child).getGestureView().showSuccess();
            }
         }

         return;
      }
   }

   private BiometricHelpers() {
   }

   static {
      BiometricHelpers instance = new BiometricHelpers();
      INSTANCE = instance;
   }
}
