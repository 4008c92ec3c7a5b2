/*
 * Shows a three-column grid of partner stores, each an icon with a caption, and a tap hands a
 * fixed package-name string to AmountFormatter.c. onCreate inflates the layout, binds views
 * through ButterKnife, sets up the toolbar with its built-in title hidden, and writes the screen
 * title through showToast. The adapter keeps icons and captions as parallel arrays, and its click
 * handler switches on the icon resource to pick the string, so all three must list the stores in
 * the same order. The activity has no presenter.
 */
package com.cytaro.cytaro_app.home.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaro.cytaro_app.BaseActivity;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.library.AmountFormatter;

public class MainPartnerActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_partner)
    RecyclerView rvPartner;

    private PartnerAdapter createAdapter(){
        return new PartnerAdapter(new int[]{R.drawable.ic_partner_3c_shop,R.drawable.ic_partner_life_shop,R.drawable.ic_partner_eat_shop});
    }

    /**
     * Writes the message into the toolbar title view instead of showing a popup; the null check
     * covers calls made before ButterKnife.bind has run.
     */
    @Override
    public void showToast(String msg) {
        if (tvTitle != null) {
            tvTitle.setText(msg);
        }
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        // Always null, because getPresenter never returns anything else.
        return this.getPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main_partner);
        // Must follow setContentView, because binding looks the annotated views up in the inflated
        // layout, and toolbar and rvPartner are used right after.
        ButterKnife.bind(this);
        this.setTransparentStatusBar(true);
        this.setSupportActionBar(this.toolbar);
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        // The built-in title is hidden above, so this text view is the only place the screen title
        // appears.
        showToast("合作商店");
        this.setupHideKeyboard(this.findViewById(R.id.rootView), this);
        PartnerAdapter adapter = createAdapter();
        // Three columns let the three partners fill exactly one row.
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        rvPartner.setLayoutManager(layoutManager);
        rvPartner.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home/up button closes the screen; any other item falls through to the base
        // handling.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Adapter over a fixed icon array; the item count comes from the icons alone, so the titles
     * array in bindItem needs at least as many entries.
     */
    private class PartnerAdapter extends RecyclerView.Adapter<PartnerAdapter.PartnerViewHolder> {
        private int[] icons;

        public PartnerAdapter(int[] icons){
            this.icons = icons;
        }

        @Override
        public int getItemCount() {
            return icons.length;
        }

        @Override
        public int getItemViewType(int position) {
            // Every cell uses the same layout, so one view type is enough.
            return 0;
        }

        @Override
        public PartnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return newViewHolder(parent,viewType);
        }

        @Override
        public void onBindViewHolder(PartnerViewHolder holder, int position) {
            bindItem(holder,position);
        }

        public PartnerViewHolder newViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_partner, parent, false);
            return new PartnerViewHolder(v);
        }

        /**
         * Caption and click action both come from position. For example, position 1 gives
         * ic_partner_life_shop and the caption titles[1], and a tap on it lands in the
         * ic_partner_life_shop case. Reordering createAdapter's array without reordering titles
         * would pair icons with the wrong captions, though each click would still follow its icon.
         */
        public void bindItem(PartnerViewHolder holder, final int position) {
            final String[] titles = new String[]{"3C市集", "生活市集", "好吃市集"};
            holder.iconView.setImageResource(icons[position]);
            holder.titleView.setText(titles[position]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switching on the icon resource rather than the position ties each action to
                    // its icon; an icon with no matching case does nothing.
                    switch(icons[position]) {
                        case R.drawable.ic_partner_3c_shop:
                            AmountFormatter.c(MainPartnerActivity.this, "com.kuo.fun123v2");
                            break;
                        case R.drawable.ic_partner_eat_shop:
                            AmountFormatter.c(MainPartnerActivity.this, "com.kuo.food123");
                            break;
                        case R.drawable.ic_partner_life_shop:
                            AmountFormatter.c(MainPartnerActivity.this, "com.kuo.buy123");
                    }

                }
            });
        }

        /**
         * Finds the title and icon views once at creation, so binding does not repeat the lookups.
         */
        public class PartnerViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public ImageView iconView;

            public PartnerViewHolder(View view) {
                super(view);
                this.titleView = (TextView)view.findViewById(R.id.tv_title);
                this.iconView = (ImageView)view.findViewById(R.id.img_icon);
            }
        }
    }
}
