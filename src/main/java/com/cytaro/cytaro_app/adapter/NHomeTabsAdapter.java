/*
 * Shows the home screen's sections as equal-width tabs that the user can reorder by dragging. Each
 * HomeSection picks a label and icon, and the TALK tab also gets a badge text. A tap hands the
 * section's value to the base adapter's extra click listener. When a drag moves a tab, onMove
 * swaps it in the list and saves the new order to PrefStore as a comma-joined string, so the saved
 * order follows each step of the drag.
 */
package com.cytaro.cytaro_app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.adapter2.BaseListAdapter;
import com.cytaro.cytaro_app.pref.PrefStore;
import com.cytaro.cytaro_app.home.HomeSection;
import com.cytaro.cytaro_app.home.swipe.ItemStateListener;
import com.cytaro.cytaro_app.home.swipe.SwipeListener;
import com.cytaro.cytaro_app.library.ScreenMetrics;

import java.util.Collections;
import java.util.List;

public class NHomeTabsAdapter extends BaseListAdapter<List<HomeSection>, RecyclerView.ViewHolder> implements SwipeListener {
    /**
     * Drawable ids for the four tab icons, picked by section in bindTab.
     */
    private int mainIcon = R.drawable.ic_home_main, talkIcon = R.drawable.ic_home_2talk,
            accountIcon = R.drawable.ic_home_account, memberIcon = R.drawable.ic_home_membercenter;
    /**
     * Badge text for the TALK tab; a null or empty value hides the badge.
     */
    private String talkLabel;
    private ScreenMetrics.ScreenSize screenSize;

    /**
     * Appends each section's value followed by a comma, so values 1, 3 and 2 give "1,3,2," with a
     * trailing comma. A null list gives an empty string.
     */
    private String joinTabValues(List<HomeSection> data) {
        StringBuilder values = new StringBuilder();
        if (data != null) {
            for (HomeSection tab : data) {
                values.append(String.valueOf(tab.getValue()));
                values.append(",");
            }
        }
        return values.toString();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = createTabViewHolder(parent, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTab((TabViewHolder) holder, position);
    }

    /**
     * Fills the tab at this position from getItems() and sizes it. On a 1080-pixel-wide screen
     * with four tabs, each tab is 270 pixels wide.
     */
    public void bindTab(TabViewHolder holder, int position) {
        final HomeSection se=getItems().get(position);
        // In each case bindLogo must run before setTitle, because bindLogo creates the badge that
        // setTitle shows or hides.
        switch (se){
            case MAIN:
                holder.bindLogo("主頁",mainIcon);
                holder.setTitle("");
                break;
            case TALK:
                holder.bindLogo("2Talk",talkIcon);
                holder.setTitle(talkLabel);
                break;
            case ACCOUNT:
                holder.bindLogo("帳戶總覽",accountIcon);
                holder.setTitle("");
                break;
            case MEMBER:
                holder.bindLogo("會員中心",memberIcon);
                holder.setTitle("");
                break;
            default:
                break;
        }
        // each tab gets an equal share of the screen width
        holder.linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                holder.itemView.getResources().getDisplayMetrics().widthPixels/getItemCount(),
                LinearLayout.LayoutParams.WRAP_CONTENT));

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the section's value rather than the position, so the receiver still gets
                // the right section after the tabs have been reordered.
                getClickListenerExtra().onItemClick(v, se.getValue());
            }
        });
    }

    public TabViewHolder createTabViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hoem_tab,
                parent, false);
        TabViewHolder holder = new TabViewHolder(viewItem);
        return holder;
    }

    @Override
    public boolean onMove(int fromPosition, int toPosition) {
        // Swaps the two entries in the adapter's own list, tells the view about the move, then
        // writes the whole new order to PrefStore, all on every call.
        Collections.swap(getItems(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        PrefStore.INSTANCE.setHomeTabs(joinTabValues(getItems()));
        return true;
    }

    @Override
    public void onSwiped(int position) {

    }

    static class TabViewHolder extends RecyclerView.ViewHolder implements ItemStateListener {
        @BindView(R.id.img_logo)
        ImageView imgLogo;
        @BindView(R.id.tv_logo)
        TextView tvLogo;
        @BindView(R.id.button)
        LinearLayout linearLayout;
        com.readystatesoftware.viewbadger.BadgeView badge;

        TabViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onDragStarted() {
            // A grey background marks the tab being dragged; onDragEnded sets it back to fully
            // transparent.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onDragEnded() {
            itemView.setBackgroundColor(0x00000000);
        }

        // shows the badge with the given text, hides it when the text is empty
        public void setTitle(String title){
            if (title==null || title.equals("")){
                badge.hide();
            }else{
                badge.setText(title);
                badge.show();
            }
        }
        /**
         * Sets the label and icon. The badge, anchored to the logo image, is created only on this
         * holder's first bind, so a recycled holder reuses it.
         */
        public void bindLogo(String label, int res) {
            tvLogo.setText(label);
            imgLogo.setImageResource(res);
            if (badge == null) {
                badge = new com.readystatesoftware.viewbadger.BadgeView(itemView.getContext(), imgLogo);
            }
        }
    }
}
