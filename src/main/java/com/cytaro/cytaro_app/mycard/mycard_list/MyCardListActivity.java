/*
 * Shows card invoice rows in a RecyclerView and hands user actions to an injected presenter. A
 * segmented radio group switches between a not-stored type and a stored type. The presenter drives
 * the screen through the View methods: showProgress and hideProgress toggle the progress layout
 * and the swipe spinner, showItems swaps in a new adapter, selectStoredType checks a radio button,
 * and openWebPage launches a web activity. Row taps come back through MyCardItemListener and open
 * either a detail screen or an options dialog. The presenter is attached in onResume and detached
 * in onPause, and the refresh and segment listeners are registered for that same span.
 */
package com.cytaro.cytaro_app.mycard.mycard_list;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cytaro.module.data.CardInvoiceInfo;
import com.cytaro.module.data.Invoice;
import com.cytaro.cytaro_app.BaseActivity3;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.library.WrapContentLinearLayoutManager;
import com.cytaro.cytaro_app.mycard.mycard_info.MyCardInfoActivity;
import com.cytaro.cytaro_app.mycard.web.MyCardWebViewActivity;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.HashMap;

public final class MyCardListActivity
extends BaseActivity3
implements SwipeRefreshLayout.OnRefreshListener, MyCardListContract.View, MyCardItemListener {
    /**
     * Set from outside by MyCardListInjector and never assigned in this class. onResume
     * dereferences it, so it must be injected before the activity first resumes.
     */
    public MyCardListContract.Presenter presenter;
    /**
     * Raw map from view id to the view found for it, created lazily by findCachedViewById. It is
     * never cleared, so entries stay as long as the activity does.
     */
    private HashMap viewCache;

    /**
     * Opens the detail screen for a row. The name is looked up by item code in the presenter's map
     * and written onto the invoice object returned by getInvoice. It falls back to an empty string
     * when the map is not loaded yet or has no entry, so the detail screen never receives a null
     * name. The invoice goes out as a parcelable under MYCARD_INFO with request code 5154.
     */
    @Override
    public void onItemInfo(CardInvoiceInfo item) {
        Intent intent = new Intent((Context) this, MyCardInfoActivity.class);
        Bundle bundle = new Bundle();
        Invoice invoice = item.getInvoice();
        HashMap<String, String> itemNames = presenter.getItemNames();
        String itemName;
        if (itemNames == null || (itemName = itemNames.get(item.getItemCode())) == null) {
            itemName = "";
        }
        invoice.setItemName(itemName);
        bundle.putParcelable("MYCARD_INFO", (Parcelable) invoice);
        intent.putExtras(bundle);
        startActivityForResult(intent, 5154);
    }

    /**
     * Each call builds a fresh ItemAdapter instead of updating the existing one, so the list and
     * name map given here fully replace what was shown. The activity itself is the row listener.
     */
    @Override
    public void showItems(ArrayList<CardInvoiceInfo> list) {
        // The list is only shown once the item names are available
        if (presenter.getItemNames() != null) {
            RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.rv_mycard_point);
            HashMap<String, String> itemNames = presenter.getItemNames();
            recyclerView.setAdapter(new ItemAdapter(list, itemNames, this));
        }
    }

    /**
     * Offers two actions in a dialog. The first entry asks the presenter to top up this item, and
     * the second opens the same detail screen as onItemInfo. Any other index does nothing.
     */
    @Override
    public void onItemOptions(CardInvoiceInfo item) {
        new AlertDialog.Builder((Context) this).setTitle((CharSequence) "\u8acb\u9078\u64c7")
                .setItems((CharSequence[]) new String[]{"\u5132\u503c\u904a\u6232", "\u8a73\u7d30\u8cc7\u8a0a"},
                new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        MyCardListActivity.this.getPresenter().topUp(item);
                        break;
                    case 1:
                        MyCardListActivity.this.onItemInfo(item);
                        break;
                    default:
                        break;
                }
            }
        }).create().show();
    }

    /**
     * Looks a view up once and keeps it in viewCache, keyed by the boxed id. A null result is
     * stored too, but because get then returns null, the lookup is simply retried on the next
     * call. Lookups go through the activity's content, so this only finds views after
     * setContentView in onCreate.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Maps type 0 to the not-stored button and type 1 to the stored button; other values leave the
     * selection unchanged. The buttons belong to the segmented RadioGroup, so checking one while
     * the onResume listener is attached also reports the change back through
     * presenter.setStoredType.
     */
    @Override
    public void selectStoredType(int type) {
        RadioButton button;
        switch (type) {
            case 0:
                button = (RadioButton) findCachedViewById(R.id.rb_notstored);
                break;
            case 1:
                button = (RadioButton) findCachedViewById(R.id.rb_stored);
                break;
            default:
                return;
        }
        button.setChecked(true);
    }

    /**
     * Launches the web view activity with the URL under MYCARD_URL and request code 4676, which
     * onActivityResult checks for.
     */
    @Override
    public void openWebPage(String url) {
        Intent intent = new Intent((Context) this, MyCardWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("MYCARD_URL", url);
        intent.putExtras(bundle);
        startActivityForResult(intent, 4676);
    }

    /**
     * Triggered by the swipe gesture. The spinner is turned on explicitly and stays on until the
     * presenter calls hideProgress.
     */
    @Override
    public void onRefresh() {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) findCachedViewById(R.id.srl_mycard_info);
        layout.setRefreshing(true);
        presenter.update();
    }

    /**
     * The cast assumes the injected presenter also implements StatefulCallbacks; a presenter that
     * does not makes this throw ClassCastException.
     */
    @Override
    public StatefulCallbacks getBasePresenter() {
        return (StatefulCallbacks) presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // OK from the web page closes this list; OK from the info page reloads it
        if (requestCode == 4676) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        } else if (requestCode == 5154 && resultCode == RESULT_OK) {
            presenter.update();
        }
    }

    /**
     * Sets up the layout, toolbar and list only; the presenter is not touched here and is attached
     * later in onResume. setHasFixedSize tells the RecyclerView that adapter content changes do
     * not alter its own size.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mycard_list);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        setupHideKeyboard((LinearLayout) findCachedViewById(R.id.rootView), this);
        setSupportActionBar((Toolbar) findCachedViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.rv_mycard_point);
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) new WrapContentLinearLayoutManager((Context) this, 1, false));
        ((RecyclerView) findCachedViewById(R.id.rv_mycard_point)).setHasFixedSize(true);
    }

    /**
     * The toolbar's home button closes the screen, and any other item goes to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    /**
     * Detaches the presenter and drops both listeners before super.onPause, so no refresh or
     * segment change reaches a detached presenter. The slide-right transition is applied as the
     * screen is left.
     */
    @Override
    protected void onPause() {
        presenter.detachView();
        ((SwipeRefreshLayout) findCachedViewById(R.id.srl_mycard_info)).setOnRefreshListener(null);
        ((SegmentedGroup) findCachedViewById(R.id.seg_group)).setOnCheckedChangeListener(null);
        super.onPause();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * Re-registers the refresh and segment listeners and only then attaches the presenter, so both
     * listeners are live by the time the presenter starts driving the view. Each resume creates a
     * new segment listener object.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((SwipeRefreshLayout) findCachedViewById(R.id.srl_mycard_info)).setOnRefreshListener(this);
        ((SegmentedGroup) findCachedViewById(R.id.seg_group))
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                MyCardListContract.Presenter listPresenter;
                int type;
                // Ids other than the two radio buttons are ignored. rb_notstored maps to type 0
                // and rb_stored to type 1, the same numbering selectStoredType uses.
                if (checkedId != R.id.rb_notstored) {
                    if (checkedId != R.id.rb_stored) {
                        return;
                    }
                    listPresenter = MyCardListActivity.this.getPresenter();
                    type = 1;
                } else {
                    listPresenter = MyCardListActivity.this.getPresenter();
                    type = 0;
                }
                listPresenter.setStoredType(type);
            }
        });
        presenter.attachView(this);
    }

    public final MyCardListContract.Presenter getPresenter() {
        return presenter;
    }

    /**
     * Only shows the progress layout; the swipe spinner is left as it is.
     */
    @Override
    public void showProgress() {
        FrameLayout layout = (FrameLayout) findCachedViewById(R.id.layout_progress);
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * Clears both indicators, whichever one started the load: the swipe spinner from onRefresh and
     * the progress layout from showProgress.
     */
    @Override
    public void hideProgress() {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) findCachedViewById(R.id.srl_mycard_info);
        layout.setRefreshing(false);
        FrameLayout progressLayout = (FrameLayout) findCachedViewById(R.id.layout_progress);
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * Adapter whose view type comes straight from each item's getType: 0 is a not-stored row, 1 a
     * stored row, and any other value a footer. Names are resolved by item code in the given map.
     * That map must not be null, because bindItem reads it for every row, footers included.
     */
    public static final class ItemAdapter
    extends RecyclerView.Adapter {
        private final ArrayList<CardInvoiceInfo> items;
        private final HashMap<String, String> itemNames;
        private final MyCardItemListener listener;

        public ItemAdapter(ArrayList<CardInvoiceInfo> mArray, HashMap<String, String> mMapItemNames, MyCardItemListener mListener) {
            this.items = mArray;
            this.itemNames = mMapItemNames;
            this.listener = mListener;
        }

        public final ArrayList<CardInvoiceInfo> getItems() {
            return this.items;
        }

        public final MyCardItemListener getListener() {
            return this.listener;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public int getItemViewType(int n) {
            return this.items.get(n).getType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return this.createItemViewHolder(viewGroup, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            this.bindItem((ItemViewHolder)holder, position);
        }

        /**
         * Picks the timestamp and tap action by view type. Stored rows show getStoreDatetime and
         * open details. Not-stored rows show getCreateDatetime and open the options dialog.
         * Footers get an empty timestamp and no click listener.
         */
        public void bindItem(ItemViewHolder holder, int position) {
            String datetime = "";
            switch (holder.getItemViewType()) {
                default: {
                    break;
                }
                case 1: {
                    datetime = this.items.get((int)position).getStoreDatetime();
                    holder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public final void onClick(View view) {
                            ItemAdapter.this.getListener().onItemInfo(ItemAdapter.this.getItems().get((int)position));
                        }
                    });
                    break;
                }
                case 0: {
                    datetime = this.items.get((int)position).getCreateDatetime();
                    holder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public final void onClick(View view) {
                            ItemAdapter.this.getListener().onItemOptions(ItemAdapter.this.getItems().get((int)position));
                        }
                    });
                }
            }
            int n = holder.getItemViewType();
            // A missing name becomes an empty string, so bind never sets null text.
            String str = this.itemNames.get(this.items.get((int)position).getItemCode());
            if (str == null) {
                str = "";
            }
            holder.bind(n, str, this.items.get((int)position).getStoreName(), datetime);
        }

        /**
         * Chooses a layout per view type. Type 1 inflates the stored row, type 0 falls out of the
         * switch to the not-stored row below it, and any other type inflates the footer. All three
         * share the same holder class.
         */
        public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                default: {
                    View view = LayoutInflater.from((Context)parent.getContext()).inflate(R.layout.item_footer, parent, false);
                    return new ItemViewHolder(view);
                }
                case 1: {
                    View storedView = LayoutInflater.from((Context)parent.getContext()).inflate(R.layout.item_mycard_stored, parent, false);
                    return new ItemViewHolder(storedView);
                }
                case 0: 
            }
            View notStoredView = LayoutInflater.from((Context)parent.getContext()).inflate(R.layout.item_mycard_notstored, parent, false);
            return new ItemViewHolder(notStoredView);
        }

        public static final class ItemViewHolder
        extends RecyclerView.ViewHolder {
            /**
             * Fills only the text views that exist in each row layout. Type 0 gets a fixed label
             * plus the timestamp in tv_buy_time, along with the name. Type 1 gets its own label
             * plus the timestamp in tv_store_time, along with the name and store name. Any other
             * type, such as the footer, is left untouched.
             */
            public final void bind(int viewType, String itemName, String storeName, String datetime) {
                if (viewType == 0) {
                    TextView textView = (TextView)this.itemView.findViewById(R.id.tv_buy_time);
                    textView.setText((CharSequence)("\u8cfc\u8cb7\u6642\u9593 " + datetime));
                    TextView textView2 = (TextView)this.itemView.findViewById(R.id.tv_item_name);
                    textView2.setText((CharSequence)itemName);
                } else if (viewType == 1) {
                    TextView textView = (TextView)this.itemView.findViewById(R.id.tv_store_time);
                    textView.setText((CharSequence)("\u5132\u503c\u6642\u9593 " + datetime));
                    TextView textView3 = (TextView)this.itemView.findViewById(R.id.tv_item_name);
                    textView3.setText((CharSequence)itemName);
                    TextView textView4 = (TextView)this.itemView.findViewById(R.id.tv_store_name);
                    textView4.setText((CharSequence)storeName);
                    this.itemView.findViewById(R.id.view_line).setLayerType(1, null);
                }
            }

            public ItemViewHolder(View view) {
                super(view);
            }
        }

    }

}
