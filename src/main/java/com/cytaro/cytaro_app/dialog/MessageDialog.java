/*
 * Builds an alert dialog from a mutable Params object: Builder fills a fresh Params, build hands
 * it to the MessageDialog constructor, and the constructor inflates the message layout and fills
 * or hides the title, list, message, custom view and the two buttons to match. The click and
 * auto-dismiss callbacks read Params again through getParams when they fire, so later changes to
 * that same object reach them. The dismiss listener and the cancelable flag are read once, during
 * construction. Each list or button click calls CytaroApplication.Companion.resetIdleSeconds
 * before any caller listener runs, and show does nothing while the owning activity is finishing.
 */
package com.cytaro.cytaro_app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Spanned;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cytaro.cytaro_app.CytaroApplication;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.library.ScreenMetrics;

import java.util.Arrays;
import java.util.Objects;

public final class MessageDialog extends AlertDialog {
    /**
     * Inflates the layout and supplies the context for the list and for ScreenMetrics; show also
     * checks it for finishing.
     */
    private final Activity activity;
    /**
     * Params is read during construction and again inside each click and show callback.
     */
    private final MessageDialog.Params params;
    /**
     * Root of the inflated dialog_message layout; all child lookups, including setConfirmText, go
     * through it.
     */
    private final View view;

    /**
     * The inner listeners use this to read the current settings when they fire.
     */
    public final MessageDialog.Params getParams() {
        return this.params;
    }

    /**
     * Changes only the label. If no positive text was set, the confirm view stays hidden, because
     * the constructor set it GONE and this does not change visibility.
     */
    public final void setConfirmText(String confirmText) {
        TextView textView = (TextView) this.view.findViewById(R.id.tv_confirm);
        textView.setText(confirmText);
    }

    @Override
    public void show() {
        // The dialog is shown only while the activity is not finishing. After showing, the window
        // background is replaced with a fully transparent color, so only the inflated layout's own
        // background is visible.
        if (!this.activity.isFinishing()) {
            super.show();
            this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    /**
     * Fills the layout in a fixed order: title, list, message, container, buttons, then the
     * listeners and the view. The list step must come before the container step because it stores
     * its ListView in Params, and the container step then adds whatever view Params holds.
     */
    public MessageDialog(Activity activity, MessageDialog.Params params) {
        super((Context) activity);
        this.activity = activity;
        this.params = params;
        this.view = this.activity.getLayoutInflater().inflate(R.layout.dialog_message, (ViewGroup) null);
        TextView textView;
        // A null title hides the title view instead of leaving an empty row.
        if (this.params.getTitle() != null) {
            textView = (TextView) this.view.findViewById(R.id.tv_titile);
            textView.setText(this.params.getTitle());
        } else {
            textView = (TextView) this.view.findViewById(R.id.tv_titile);
            textView.setVisibility(View.GONE);
        }

        // The list is built only when both the items and the item listener are present. It
        // replaces any custom view already stored in Params, so the container shows the list
        // rather than that view.
        if (this.params.getList() != null && this.params.getListListener() != null) {
            ListView listView = new ListView((Context) this.activity);
            // The list fills the width and takes only the height its rows need. It gets a
            // background of -1, which as an ARGB color is opaque white.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
            listView.setLayoutParams((ViewGroup.LayoutParams) layoutParams);
            listView.setBackgroundColor(-1);
            listView.setAdapter((ListAdapter) (new ArrayAdapter((Context) this.activity, 17367043, (Object[]) this.params.getList())));
            listView.setOnItemClickListener((AdapterView.OnItemClickListener) (new AdapterView.OnItemClickListener() {
                @Override
                public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // An item click always closes the dialog, whatever isClickedDismiss says. The
                    // listener gets a null DialogInterface and only the clicked position, so it
                    // must not use its first argument.
                    CytaroApplication.Companion.resetIdleSeconds();
                    DialogInterface.OnClickListener listener = MessageDialog.this.getParams().getListListener();
                    if (listener != null) {
                        listener.onClick((DialogInterface) null, position);
                    }

                    MessageDialog.this.dismiss();
                }
            }));
            this.params.setView((View) listView);
        }

        // A plain message wins over a spanned one; only one of the two is ever shown, and with
        // neither set the message view is hidden.
        if (this.params.getMessage() != null) {
            textView = (TextView) this.view.findViewById(R.id.tv_message);
            textView.setText(this.params.getMessage());
            textView = (TextView) this.view.findViewById(R.id.tv_message);
            textView.setMovementMethod((MovementMethod) (new ScrollingMovementMethod()));
            textView = (TextView) this.view.findViewById(R.id.tv_message);
            // The message is capped at 70% of the height ScreenMetrics reports, for example 2000
            // gives 1400, and the scrolling movement method lets longer text scroll inside that
            // cap.
            int maxHeight = (int) ((float) ScreenMetrics.from((Context) this.activity).height * 0.7F);
            textView.setMaxHeight(maxHeight);
            textView = (TextView) this.view.findViewById(R.id.tv_message);
            textView.setGravity(this.params.getGravity());
            // Color is applied only on the plain-message path; a spanned message keeps its default
            // text color, plus whatever its spans set.
            if (this.params.getColor() != null) {
                TextView messageView = (TextView) this.view.findViewById(R.id.tv_message);
                Integer color = this.params.getColor();
                messageView.setTextColor(color.intValue());
            }
        } else if (this.params.getSpanMessage() != null) {
            textView = (TextView) this.view.findViewById(R.id.tv_message);
            textView.setText(this.params.getSpanMessage());
            textView = (TextView) this.view.findViewById(R.id.tv_message);
            textView.setMovementMethod((MovementMethod) (new ScrollingMovementMethod()));
            textView = (TextView) this.view.findViewById(R.id.tv_message);
            // Same 70% height cap and scrolling as the plain-message path.
            int maxHeight = (int) ((float) ScreenMetrics.from((Context) this.activity).height * 0.7F);
            textView.setMaxHeight(maxHeight);
            textView = (TextView) this.view.findViewById(R.id.tv_message);
            textView.setGravity(this.params.getGravity());
        } else {
            textView = (TextView) this.view.findViewById(R.id.tv_message);
            textView.setVisibility(View.GONE);
        }

        FrameLayout container;
        // The container holds either the custom view or the list built above; when Params holds no
        // view, the container is hidden so it takes no space.
        if (this.params.getView() != null) {
            container = (FrameLayout) this.view.findViewById(R.id.layout_container);
            container.addView(this.params.getView());
        } else {
            container = (FrameLayout) this.view.findViewById(R.id.layout_container);
            container.setVisibility(View.GONE);
        }

        // With no button text at all, the whole button row and the line above it are hidden.
        if (this.params.getNegativeText() == null && this.params.getPositiveText() == null) {
            LinearLayout buttonLayout = (LinearLayout) this.view.findViewById(R.id.layout_button);
            buttonLayout.setVisibility(View.GONE);
            View bottomLine = this.view.findViewById(R.id.view_line_bottom);
            bottomLine.setVisibility(View.GONE);
        } else {
            // A null negative text hides the cancel button. The button still appears when its
            // listener is null and then only dismisses.
            if (this.params.getNegativeText() != null) {
                textView = (TextView) this.view.findViewById(R.id.tv_cancel);
                textView.setText(this.params.getNegativeText());
                ((TextView) this.view.findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        CytaroApplication.Companion.resetIdleSeconds();
                        // When isClickedDismiss is true, the dialog is dismissed first and the
                        // caller's listener runs afterwards. When it is false, the dialog stays
                        // open and closing it is left to the listener.
                        if (MessageDialog.this.getParams().isClickedDismiss()) {
                            MessageDialog.this.dismiss();
                        }

                        View.OnClickListener listener = MessageDialog.this.getParams().getNegativeClickListener();
                        if (listener != null) {
                            listener.onClick(v);
                        }
                    }
                });
            } else {
                // The divider between the buttons is hidden whenever either button is missing. It
                // stays visible only when both texts are set.
                View line = this.view.findViewById(R.id.view_line);
                line.setVisibility(View.GONE);
                TextView cancelView = (TextView) this.view.findViewById(R.id.tv_cancel);
                cancelView.setVisibility(View.GONE);
            }

            // Mirrors the negative button: a null text hides it, and a click resets, optionally
            // dismisses, then calls the listener.
            if (this.params.getPositiveText() != null) {
                textView = (TextView) this.view.findViewById(R.id.tv_confirm);
                textView.setText(this.params.getPositiveText());
                ((TextView) this.view.findViewById(R.id.tv_confirm)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        CytaroApplication.Companion.resetIdleSeconds();
                        if (MessageDialog.this.getParams().isClickedDismiss()) {
                            MessageDialog.this.dismiss();
                        }

                        View.OnClickListener listener = MessageDialog.this.getParams().getPositiveClickListener();
                        if (listener != null) {
                            listener.onClick(v);
                        }
                    }
                });
            } else {
                View line = this.view.findViewById(R.id.view_line);
                line.setVisibility(View.GONE);
                TextView confirmView = (TextView) this.view.findViewById(R.id.tv_confirm);
                confirmView.setVisibility(View.GONE);
            }
        }

        DialogInterface.OnShowListener showListener;
        // In auto-dismiss mode, the caller's show listener runs first. Then a dismiss is posted on
        // a Handler bound to the thread running onShow, so the timer starts at display time. With
        // the default 2000 ms duration, the dialog closes about two seconds after appearing.
        if (this.params.isAutoDismiss()) {
            showListener = (new DialogInterface.OnShowListener() {
                @Override
                public final void onShow(DialogInterface di) {
                    DialogInterface.OnShowListener listener = MessageDialog.this.getParams().getShowListener();
                    if (listener != null) {
                        listener.onShow(di);
                    }

                    // close the dialog by itself once the configured duration has passed
                    (new Handler()).postDelayed((Runnable) (new Runnable() {
                        @Override
                        public final void run() {
                            MessageDialog.this.dismiss();
                        }
                    }), MessageDialog.this.getParams().getDismissDuration());
                }
            });
        } else {
            // Without auto-dismiss, only the caller's show listener, if any, is forwarded.
            showListener = (new DialogInterface.OnShowListener() {
                @Override
                public final void onShow(DialogInterface di) {
                    DialogInterface.OnShowListener listener = MessageDialog.this.getParams().getShowListener();
                    if (listener != null) {
                        listener.onShow(di);
                    }
                }
            });
        }

        // The dismiss listener and the cancelable flag are copied here, so Params changes made
        // after construction do not affect them, unlike the click callbacks.
        this.setOnShowListener(showListener);
        this.setOnDismissListener(this.params.getDismissListener());
        this.setView(this.view);
        this.setCancelable(this.params.isCancelable());
    }

    /**
     * Each setter writes into the builder's own Params and returns the builder for chaining. Since
     * a View can have only one parent, call build once per builder when a custom view is set.
     */
    public static final class Builder {
        private final MessageDialog.Params params;
        private final Activity activity;

        public final MessageDialog.Builder setTitle(String title) {
            this.params.setTitle(title);
            return this;
        }

        /**
         * Sets the gravity of the message text; it stays centered unless changed here.
         */
        public final MessageDialog.Builder setGravity(int gravity) {
            this.params.setGravity(gravity);
            return this;
        }

        public final MessageDialog.Builder setView(View view) {
            this.params.setView(view);
            return this;
        }

        /**
         * If both setMessage and setSpanMessage are used, only this plain message is shown.
         */
        public final MessageDialog.Builder setMessage(String message) {
            this.params.setMessage(message);
            return this;
        }

        public final MessageDialog.Builder setSpanMessage(Spanned message) {
            this.params.setSpanMessage(message);
            return this;
        }

        /**
         * The color is boxed so that null can mean "not set". It affects only a plain message set
         * through setMessage.
         */
        public final MessageDialog.Builder setMessageColor(int color) {
            this.params.setColor(Integer.valueOf(color));
            return this;
        }

        /**
         * A null text hides the confirm button. A null listener leaves a button whose click only
         * resets and optionally dismisses.
         */
        public final MessageDialog.Builder setPositiveButton(String text, View.OnClickListener listener) {
            this.params.setPositiveText(text);
            this.params.setPositiveClickListener(listener);
            return this;
        }

        public final MessageDialog.Builder setNegativeButton(String text, View.OnClickListener listener) {
            this.params.setNegativeText(text);
            this.params.setNegativeClickListener(listener);
            return this;
        }

        public final MessageDialog.Builder setDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.params.setDismissListener(onDismissListener);
            return this;
        }

        /**
         * Read once by the dialog constructor and passed to Dialog.setCancelable.
         */
        public final MessageDialog.Builder setCancelable(boolean cancelable) {
            this.params.setCancelable(cancelable);
            return this;
        }

        /**
         * The duration is in milliseconds and is passed to Handler.postDelayed. It is used only
         * when autoDismiss is true, and the timer starts when the dialog is shown.
         */
        public final MessageDialog.Builder setAutoDismiss(boolean autoDismiss, long duration) {
            this.params.setAutoDismiss(autoDismiss);
            this.params.setDismissDuration(duration);
            return this;
        }

        /**
         * Passes the builder's Params object itself, so the dialog and the builder share it.
         */
        public final MessageDialog build() {
            return new MessageDialog(this.activity, this.params);
        }

        /**
         * The Params starts with the defaults of the no-argument constructor.
         */
        public Builder(Activity activity) {
            this.activity = activity;
            this.params = new MessageDialog.Params();
        }
    }

    /**
     * Mutable settings shared by Builder and MessageDialog. A null text, listener or view field
     * means the matching part of the dialog is hidden or skipped.
     */
    public static final class Params {
        private View view;
        private String title;
        private String message;
        private Spanned spanMessage;
        private String[] list;
        private DialogInterface.OnClickListener listListener;
        private String positiveText;
        private String negativeText;
        private View.OnClickListener positiveClickListener;
        private View.OnClickListener negativeClickListener;
        private DialogInterface.OnDismissListener dismissListener;
        private DialogInterface.OnShowListener showListener;
        /**
         * Backs isCancelable and setCancelable.
         */
        private boolean isCancel;
        private boolean isAutoDismiss;
        private boolean isClickedDismiss;
        /**
         * Delay in milliseconds before an auto-dismiss; ignored unless isAutoDismiss is true.
         */
        private long dismissDuration;
        private int gravity;
        /**
         * Null leaves the message view's own text color in place.
         */
        private Integer color;

        public final View getView() {
            return this.view;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getMessage() {
            return this.message;
        }

        public final Spanned getSpanMessage() {
            return this.spanMessage;
        }

        public final String[] getList() {
            return this.list;
        }

        public final DialogInterface.OnClickListener getListListener() {
            return this.listListener;
        }

        public final String getPositiveText() {
            return this.positiveText;
        }

        public final String getNegativeText() {
            return this.negativeText;
        }

        public final View.OnClickListener getPositiveClickListener() {
            return this.positiveClickListener;
        }

        public final View.OnClickListener getNegativeClickListener() {
            return this.negativeClickListener;
        }

        public final DialogInterface.OnDismissListener getDismissListener() {
            return this.dismissListener;
        }

        public final DialogInterface.OnShowListener getShowListener() {
            return this.showListener;
        }

        public final boolean isCancelable() {
            return this.isCancel;
        }

        public final boolean isAutoDismiss() {
            return this.isAutoDismiss;
        }

        public final boolean isClickedDismiss() {
            return this.isClickedDismiss;
        }

        public final long getDismissDuration() {
            return this.dismissDuration;
        }

        public final int getGravity() {
            return this.gravity;
        }

        public final Integer getColor() {
            return this.color;
        }

        public final void setView(View view) {
            this.view = view;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setMessage(String message) {
            this.message = message;
        }

        public final void setSpanMessage(Spanned spanMessage) {
            this.spanMessage = spanMessage;
        }

        public final void setPositiveText(String positiveText) {
            this.positiveText = positiveText;
        }

        public final void setNegativeText(String negativeText) {
            this.negativeText = negativeText;
        }

        public final void setPositiveClickListener(View.OnClickListener positiveClickListener) {
            this.positiveClickListener = positiveClickListener;
        }

        public final void setNegativeClickListener(View.OnClickListener negativeClickListener) {
            this.negativeClickListener = negativeClickListener;
        }

        public final void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
        }

        public final void setCancelable(boolean isCancel) {
            this.isCancel = isCancel;
        }

        public final void setAutoDismiss(boolean isAutoDismiss) {
            this.isAutoDismiss = isAutoDismiss;
        }

        public final void setDismissDuration(long dismissDuration) {
            this.dismissDuration = dismissDuration;
        }

        public final void setGravity(int gravity) {
            this.gravity = gravity;
        }

        public final void setColor(Integer color) {
            this.color = color;
        }

        /**
         * Stores every argument as given, with no checks or copies; the no-argument constructor
         * supplies the defaults.
         */
        public Params(View view, String title, String message, Spanned spanMessage, String[] list, DialogInterface.OnClickListener listListener, String positiveText, String negativeText, View.OnClickListener positiveClickListener, View.OnClickListener negativeClickListener, DialogInterface.OnDismissListener dismissListener, DialogInterface.OnShowListener showListener, boolean isCancel, boolean isAutoDismiss, boolean isClickedDismiss, long dismissDuration, int gravity, Integer color) {
            this.view = view;
            this.title = title;
            this.message = message;
            this.spanMessage = spanMessage;
            this.list = list;
            this.listListener = listListener;
            this.positiveText = positiveText;
            this.negativeText = negativeText;
            this.positiveClickListener = positiveClickListener;
            this.negativeClickListener = negativeClickListener;
            this.dismissListener = dismissListener;
            this.showListener = showListener;
            this.isCancel = isCancel;
            this.isAutoDismiss = isAutoDismiss;
            this.isClickedDismiss = isClickedDismiss;
            this.dismissDuration = dismissDuration;
            this.gravity = gravity;
            this.color = color;
        }

        @Override
        public String toString() {
            // The list is printed through Arrays.toString so its items appear, not the array
            // reference.
            return "Params(view=" + this.view + ", title=" + this.title + ", message=" + this.message + ", spanMessage=" + this.spanMessage + ", list=" + Arrays.toString(this.list) + ", listListener=" + this.listListener + ", positiveText=" + this.positiveText + ", negativeText=" + this.negativeText + ", positiveClickListener=" + this.positiveClickListener + ", negativeClickListener=" + this.negativeClickListener + ", dismissListener=" + this.dismissListener + ", showListener=" + this.showListener + ", isCancel=" + this.isCancel + ", isAutoDismiss=" + this.isAutoDismiss + ", isClickedDismiss=" + this.isClickedDismiss + ", dismissDuration=" + this.dismissDuration + ", gravity=" + this.gravity + ", color=" + this.color + ")";
        }

        @Override
        public int hashCode() {
            // Each field is folded in by multiplying by 31 and adding its hash; nulls count as 0
            // and booleans as 1 or 0. The list is hashed by content, and the long duration is
            // folded by XOR of its halves, so 2000 contributes 2000 because its upper half is
            // zero.
            int result = this.view != null ? this.view.hashCode() : 0;
            result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
            result = result * 31 + (this.message != null ? this.message.hashCode() : 0);
            result = result * 31 + (this.spanMessage != null ? this.spanMessage.hashCode() : 0);
            result = result * 31 + (this.list != null ? Arrays.hashCode(this.list) : 0);
            result = result * 31 + (this.listListener != null ? this.listListener.hashCode() : 0);
            result = result * 31 + (this.positiveText != null ? this.positiveText.hashCode() : 0);
            result = result * 31 + (this.negativeText != null ? this.negativeText.hashCode() : 0);
            result = result * 31 + (this.positiveClickListener != null ? this.positiveClickListener.hashCode() : 0);
            result = result * 31 + (this.negativeClickListener != null ? this.negativeClickListener.hashCode() : 0);
            result = result * 31 + (this.dismissListener != null ? this.dismissListener.hashCode() : 0);
            result = result * 31 + (this.showListener != null ? this.showListener.hashCode() : 0);
            result = result * 31 + (this.isCancel ? 1 : 0);
            result = result * 31 + (this.isAutoDismiss ? 1 : 0);
            result = result * 31 + (this.isClickedDismiss ? 1 : 0);
            result = result * 31 + (int) (this.dismissDuration ^ this.dismissDuration >>> 32);
            result = result * 31 + this.gravity;
            result = result * 31 + (this.color != null ? this.color.hashCode() : 0);
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Params)) {
                return false;
            } else {
                Params that = (Params) other;
                if (!Objects.equals(this.view, that.view)) {
                    return false;
                } else if (!Objects.equals(this.title, that.title)) {
                    return false;
                } else if (!Objects.equals(this.message, that.message)) {
                    return false;
                } else if (!Objects.equals(this.spanMessage, that.spanMessage)) {
                    return false;
                } else if (!Objects.equals(this.list, that.list)) {
                    return false;
                } else if (!Objects.equals(this.listListener, that.listListener)) {
                    return false;
                } else if (!Objects.equals(this.positiveText, that.positiveText)) {
                    return false;
                } else if (!Objects.equals(this.negativeText, that.negativeText)) {
                    return false;
                } else if (!Objects.equals(this.positiveClickListener, that.positiveClickListener)) {
                    return false;
                } else if (!Objects.equals(this.negativeClickListener, that.negativeClickListener)) {
                    return false;
                } else if (!Objects.equals(this.dismissListener, that.dismissListener)) {
                    return false;
                } else if (!Objects.equals(this.showListener, that.showListener)) {
                    return false;
                } else if (this.isCancel != that.isCancel) {
                    return false;
                } else if (this.isAutoDismiss != that.isAutoDismiss) {
                    return false;
                } else if (this.isClickedDismiss != that.isClickedDismiss) {
                    return false;
                } else if (this.dismissDuration != that.dismissDuration) {
                    return false;
                } else if (this.gravity != that.gravity) {
                    return false;
                } else {
                    return Objects.equals(this.color, that.color);
                }
            }
        }

        // defaults: cancelable, closed on button click, 2000 ms auto-dismiss delay, centered message
        public Params() {
            // All texts, views and listeners start null, so a bare Params yields a dialog with
            // title, message, container and button row all hidden.
            this((View) null, (String) null, (String) null, (Spanned) null, (String[]) null, (DialogInterface.OnClickListener) null, (String) null, (String) null, (View.OnClickListener) null, (View.OnClickListener) null, (DialogInterface.OnDismissListener) null, (DialogInterface.OnShowListener) null, true, false, true, 2000L, 17, (Integer) null);
        }
    }
}
