/*
 * Shows a bottom sheet that lists integer options and reports the one the user taps. Callers fill
 * a Params through Builder, and build() passes it to Companion, which stores it in the fragment
 * arguments under "PARAMS". onCreate reads it back, and onCreateView hands its items and listener
 * to BonusAdapter. Each row's text comes from formatBonusLabel, and a tap calls the listener with
 * the number and that label, then dismisses the sheet. If Params is not in the arguments when the
 * fragment is created, the list is empty.
 */
package com.cytaro.cytaro_app.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytaro.cytaro_app.R;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreditCardInstBonusSelector extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    /**
     * Shared instance passed to Companion.create by Builder.build, since create takes the
     * companion as its first argument.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Only ever cleared, through clearViewCache from onDestroyView; it may be null, and
     * clearViewCache checks for that.
     */
    private HashMap viewCache;
    /**
     * Set in onCreate, either from the arguments or to an empty default, then read by onCreateView
     * to fill the list.
     */
    private Params params;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view itself;
        // viewGroup only supplies layout params.
        View root = layoutInflater.inflate(R.layout.bottom_sheet_credit_card_inst_bonus, viewGroup, false);

        ((ImageView) root.findViewById(R.id.img_back)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // The back button closes the sheet without calling the listener.
                dismiss();
            }
        });

        // Params is always set in onCreate() before the view is created, so the list is filled whenever
        // the fragment went through onCreate().
        if(this.params != null) {
            RecyclerView recyclerView = (RecyclerView)root.findViewById(R.id.recycler_view);
            Context context = getContext();
            // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed, so options appear top
            // to bottom in array order.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));

            int[] arrays = this.params.getItems();

            OnBonusSelectedListener listener = this.params.getListener();
            // The adapter keeps the array and listener references it is given, so replacing
            // params.items later is not seen; with a null listener a tap only dismisses the sheet.
            recyclerView.setAdapter(new CreditCardInstBonusSelector.BonusAdapter(arrays, listener));
        }

        return root;
    }

    public void clearViewCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.getArguments();
        if(arguments != null) {
            // The key must match the one Companion.createSelector writes.
            Params stored = (Params)arguments.getParcelable("PARAMS");
            if(stored != null) {
                this.params = stored;
                return;
            }
        }

        // Defaults value 3 sets both bits, giving an empty array and a null listener, so
        // onCreateView shows no rows.
        this.params = new Params((int[])null, (OnBonusSelectedListener)null, 3, (DefaultConstructorMarker)null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Fragments need a public no-argument constructor so the platform can recreate them; Params
     * comes from the arguments instead.
     */
    public CreditCardInstBonusSelector() {
    }

    public static final class Builder {
        private final Params params;

        @NotNull
        public final Builder setListener(@Nullable OnBonusSelectedListener listener) {
            this.params.setListener(listener);
            return this;
        }

        @NotNull
        public final Builder setItems(@NotNull int[] items) {
            this.params.setItems(items);
            return this;
        }

        @NotNull
        public final CreditCardInstBonusSelector build() {
            // Each call makes a new fragment whose arguments hold this builder's Params instance.
            return CreditCardInstBonusSelector.Companion.create(CreditCardInstBonusSelector.companion, this.params);
        }

        public Builder() {
            // Starts with an empty item array and no listener, so build() works even if neither
            // setter was called.
            this.params = new Params(null, null, 3, null);
        }
    }

    public interface OnBonusSelectedListener {
        /**
         * bonus is the raw array value; label is the text formatBonusLabel produced for it.
         */
        void onBonusSelected(int bonus, @NotNull String label);
    }

    /**
     * Not static, so a row click can reach CreditCardInstBonusSelector.this and dismiss the sheet.
     */
    public final class BonusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final OnBonusSelectedListener listener;
        private final int[] items;

        @Override
        public int getItemCount() {
            return this.items.length;
        }

        @NotNull
        @Override
        public BonusAdapter.BonusViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_credit_card_inst_bonus, parent, false);
            return new CreditCardInstBonusSelector.BonusAdapter.BonusViewHolder(itemView);
        }

        public void bindBonusItem(@NotNull BonusViewHolder holder, int position) {
            if(position < this.items.length) {
                // Captured by the click listener below, so each row reports its own value, not the
                // current position.
                final int bonus = this.items[position];
                holder.bindTitle(bonus);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        OnBonusSelectedListener callback = BonusAdapter.this.getListener();
                        if(callback != null) {
                            // The listener runs before dismiss, while the fragment is still
                            // attached.
                            callback.onBonusSelected(bonus, BonusAdapter.this.formatBonusLabel(bonus));
                        }

                        CreditCardInstBonusSelector.this.dismiss();
                    }
                });
            }
        }

        /**
         * 0 and 99 get fixed labels, and every other value, including negatives, is inserted into
         * a pattern; for example 6 gives "分6期".
         */
        public final String formatBonusLabel(int bonus) {
            String retVal = "";
            switch(bonus) {
                case 0:
                    retVal = "不分期/一次付清";
                    break;
                case 99:
                    retVal = "紅利折抵";
                    break;
                default:
                    retVal = "分" + bonus + "期";
            }

            return retVal;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only creates BonusViewHolder.
            bindBonusItem((BonusViewHolder) holder, position);
        }

        public final OnBonusSelectedListener getListener() {
            return this.listener;
        }

        public BonusAdapter(@NotNull int[] items, OnBonusSelectedListener listener) {
            super();
            this.items = items;
            this.listener = listener;
        }

        public final class BonusViewHolder extends RecyclerView.ViewHolder {

            public final void bindTitle(int bonus) {
                // The title view is looked up on every bind, not cached in the holder.
                TextView textView = (TextView)this.itemView.findViewById(R.id.tv_title);
                textView.setText(CreditCardInstBonusSelector.BonusAdapter.this.formatBonusLabel(bonus));
            }

            public BonusViewHolder(@NotNull View view) {
                super(view);
            }
        }
    }

    public static final class Params implements Parcelable {
        @NotNull
        private int[] items;

        @Nullable
        private OnBonusSelectedListener listener;
        public static final ParamsCompanion ParamsCompanion = new ParamsCompanion((DefaultConstructorMarker)null);
        /**
         * Rebuilds a Params from a parcel through the Parcel constructor, which restores only the
         * items.
         */
        public static final Creator<Params> CREATOR = new Creator<Params>() {
            @NotNull
            @Override
            public CreditCardInstBonusSelector.Params createFromParcel(@NotNull Parcel source) {
                return new CreditCardInstBonusSelector.Params(source);
            }

            @NotNull
            @Override
            public CreditCardInstBonusSelector.Params[] newArray(int size) {
                return new CreditCardInstBonusSelector.Params[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        // Only the items are parceled; the listener is not kept.
        public void writeToParcel(@NotNull Parcel dest, int flags) {
            // If the arguments are restored from a parcel, the listener comes back null, so taps
            // then only dismiss.
            dest.writeIntArray(this.items);
        }

        public String toString() {
            return "Params(items=" + Arrays.toString(this.items) + ", listener=" + this.listener + ")";
        }

        public int hashCode() {
            int[] currentItems = this.items;
            // Example: items {3, 6} hash to 31*(31*1+3)+6 = 1060, times 31 is 32860, plus the
            // listener's hash or 0.
            int result = (currentItems != null ? Arrays.hashCode(currentItems) : 0) * 31;
            OnBonusSelectedListener currentListener = this.listener;
            return result + (currentListener != null ? currentListener.hashCode() : 0);
        }

        public boolean equals(@Nullable Object other) {
            if(this != other) {
                if(other instanceof Params) {
                    Params otherParams = (Params)other;
                    // Intrinsics.areEqual falls back to Object.equals, which compares arrays by
                    // reference, so two Params with equal contents in different arrays are not
                    // equal.
                    if(Intrinsics.areEqual(this.items, otherParams.items) && Intrinsics.areEqual(this.listener, otherParams.listener)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @NotNull
        public final int[] getItems() {
            return this.items;
        }

        public final void setItems(@NotNull int[] items) {
            this.items = items;
        }

        @Nullable
        public final OnBonusSelectedListener getListener() {
            return this.listener;
        }

        public final void setListener(@Nullable OnBonusSelectedListener onBonusSelectedListener) {
            this.listener = onBonusSelectedListener;
        }

        public static final class ParamsCompanion {
            private ParamsCompanion() {
            }

            public ParamsCompanion(DefaultConstructorMarker marker) {
                this();
            }
        }

        public Params(@NotNull int[] items, @Nullable OnBonusSelectedListener listener) {
            super();
            this.items = items;
            this.listener = listener;
        }

        // Bit 1 of defaults substitutes empty items, bit 2 a null listener.
        public Params(int[] items, OnBonusSelectedListener listener, int defaults, DefaultConstructorMarker marker) {
            // Example: defaults 2 keeps the passed items and forces the listener to null; defaults
            // 3 also replaces items with an empty array.
            this((defaults & 1) != 0 ? new int[0] : items, (defaults & 2) != 0 ? null : listener);
        }

        public Params() {
            this(null, null, 3, null);
        }

        public Params(@NotNull Parcel source) {
            // Defaults 2 means the listener is always null here, matching writeToParcel, which
            // writes only the items.
            this(source.createIntArray(), (OnBonusSelectedListener)null, 2, (DefaultConstructorMarker)null);
        }
    }

    public static final class Companion {
        private final CreditCardInstBonusSelector createSelector(Params params) {
            CreditCardInstBonusSelector selector = new CreditCardInstBonusSelector();
            Bundle bundle = new Bundle();
            // createSelector stores this same Params object in the Bundle.
            bundle.putParcelable("PARAMS", params);
            // The fragment reads the arguments back in onCreate(), so they must be attached before the
            // fragment is shown.
            selector.setArguments(bundle);
            return selector;
        }

        /**
         * Static entry point used by Builder.build; it forwards to the private createSelector on
         * the given instance.
         */
        public static final CreditCardInstBonusSelector create(CreditCardInstBonusSelector.Companion companion, CreditCardInstBonusSelector.Params params) {
            return companion.createSelector(params);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
