/*
 * Shows a searchable, pull-to-refresh list of love codes and returns the tapped one to the calling
 * activity. Each edit in the search box is forwarded to the presenter's filter. The presenter is
 * attached in onResume and detached in onPause, and it drives the screen back through
 * showLoveCodes and the progress methods. A row tap goes from the adapter's listener to the
 * activity, which fetches that position's code from the presenter, puts it in the result Intent
 * under LOVE_CODE_TAG with RESULT_OK, and finishes.
 */
package com.cytaro.cytaro_app.mycard.donate;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cytaro.module.objects.LoveCode;
import com.cytaro.cytaro_app.BaseActivity3;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.library.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

public final class LoveCodeActivity extends BaseActivity3 implements TextWatcher, LoveCodeContract.View2 {
    /**
     * Public so the members injector can assign it; it must be set before onResume, where
     * attachView is first called.
     */
    public LoveCodeContract.Presenter presenter;

    private LoveCodeAdapter adapter;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Null text is passed on as an empty string, so the filter always gets a non-null query.
        presenter.filterLoveCodes(charSequence == null ? "" : charSequence.toString());
    }

    public final LoveCodeContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void showLoveCodes(ArrayList<LoveCode> list) {
        // The adapter keeps the list reference from the first call, so later calls only redraw.
        // They show new data only if the presenter updates that same list in place.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new LoveCodeAdapter(list, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The index comes from the adapter row, so the presenter must index the same
                    // list the adapter displays.
                    LoveCode loveCode = getPresenter().getLoveCode(which);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("LOVE_CODE_TAG", loveCode);
                    Intent resultIntent = new Intent();
                    resultIntent.putExtras(bundle);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            });
            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerview);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void hideProgress() {
        SwipeRefreshLayout srlLoveCode = (SwipeRefreshLayout) findCachedView(R.id.srl_love_code);
        srlLoveCode.setRefreshing(true);
    }

    @Override
    public void refreshData() {
        final SwipeRefreshLayout srlLoveCode = (SwipeRefreshLayout) findCachedView(R.id.srl_love_code);
        srlLoveCode.setRefreshing(false);
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_code);
        CoordinatorLayout rootView = (CoordinatorLayout) findCachedView(R.id.rootView);
        setupHideKeyboard(rootView, this);

        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerview);
        // The layout manager is set once here; the adapter is attached later, on the first
        // showLoveCodes.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        final EditText editEditText = (EditText) findCachedView(R.id.edit_search);
        // The activity is its own TextWatcher; of its three callbacks, only onTextChanged does
        // anything.
        editEditText.addTextChangedListener(this);
    }

    @Override
    protected void onPause() {
        // Detaching and clearing the cancel and refresh listeners stops taps and refreshes from
        // reaching the presenter while paused; onResume reinstalls them.
        presenter.detachView();
        final TextView txtCancel = (TextView) findCachedView(R.id.txt_cancel);
        txtCancel.setOnClickListener(null);
        final SwipeRefreshLayout srlLoveCode = (SwipeRefreshLayout) findCachedView(R.id.srl_love_code);
        srlLoveCode.setOnRefreshListener(null);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaching before the listeners are wired means any refresh they trigger finds the view
        // attached.
        presenter.attachView(this);

        final TextView txtCancel = (TextView) findCachedView(R.id.txt_cancel);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final SwipeRefreshLayout srlLoveCode = (SwipeRefreshLayout) findCachedView(R.id.srl_love_code);
        srlLoveCode.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().loadLoveCodes();
            }
        });
    }

    /**
     * Holds the caller's list by reference, so its row count is whatever that list contains when a
     * redraw runs.
     */
    public static final class LoveCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final ArrayList<LoveCode> mArray;
        private final DialogInterface.OnClickListener mListener;

        public LoveCodeAdapter(ArrayList<LoveCode> loveCodes, DialogInterface.OnClickListener listener) {
            mArray = loveCodes;
            mListener = listener;
        }

        @Override
        public int getItemCount() {
            return mArray.size();
        }

        public final DialogInterface.OnClickListener getClickListener() {
            return mListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_love_code, parent, false);
            // An empty anonymous holder is enough because binding looks the text view up from
            // itemView every time.
            RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(view) {
            };
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            TextView txtItem = holder.itemView.findViewById(R.id.tv_item);
            // Row text is the code, a tab, then the name.
            txtItem.setText(mArray.get(position).getCode() + "\t" + mArray.get(position).getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes no dialog and the position captured at bind time, which stays valid
                    // only until the list changes and rows rebind.
                    getClickListener().onClick(null, position);
                }
            });
        }
    }

    /**
     * Raw map from view id to View, created lazily on the first lookup.
     */
    private HashMap viewCache;

    // Looks up views by id once and caches them
    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A null from findViewById is stored too, but since the check is for null, that id is
        // looked up again on the next call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
