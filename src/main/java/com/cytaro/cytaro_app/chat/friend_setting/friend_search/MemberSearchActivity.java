/*
 * Member search screen: the user picks a search mode with radio buttons, types in a field and
 * sends the keyboard action to ask the presenter to search. The presenter returns results through
 * showMembers, which builds a MemberListAdapter; row buttons call back through ItemClickListener
 * to addFriend (after a confirmation dialog) or startChat. The presenter answers with
 * onInviteSent, refreshResults or openChat. onResume wires every listener and then attaches the
 * view; onPause detaches it and removes them, so that pairing follows the screen's visible
 * lifetime. Views are looked up through findCachedView.
 */
package com.cytaro.cytaro_app.chat.friend_setting.friend_search;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.chat.new_message.NMemberMessageActivity;
import com.cytaro.cytaro_app.db.User;
import com.cytaro.cytaro_app.library.AmountFormatter;

import java.util.ArrayList;
import java.util.HashMap;

public final class MemberSearchActivity extends BaseToolbarActivity
    implements MemberSearchContract.MemberSearchView, TextWatcher {

  /**
   * Null until the first showMembers call; onInviteSent and refreshResults check for null before
   * redrawing.
   */
  private MemberListAdapter adapter;
  /**
   * Public so MemberSearchActivityInjector can set it; it must be set before onResume, since
   * onResume and onPause dereference it without a null check.
   */
  public MemberSearchContract.MemberSearchPresenter presenter;
  /**
   * Maps view id to the view found for it; created lazily by findCachedView.
   */
  private HashMap viewCache14;

  @Override
  public void onInviteSent(User user) {
    // Marks the passed user with relationship 2; bind shows the add button only for relationship
    // 0, so after the redraw that row hides it, provided this object is the one held in the
    // adapter's list.
    user.setRelationship(2);
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void showMembers(ArrayList<User> list) {
    // Every showMembers call sets a new vertical layout manager, animator and adapter, so new
    // results replace the old ones rather than being appended.
    RecyclerView rv_search_list = (RecyclerView) findCachedView(R.id.rv_search_list);
    rv_search_list.setLayoutManager(new LinearLayoutManager(this, 1, false));
    rv_search_list = (RecyclerView) findCachedView(R.id.rv_search_list);
    rv_search_list.setItemAnimator(new DefaultItemAnimator());
    ((RecyclerView) findCachedView(R.id.rv_search_list)).setHasFixedSize(true);
    // The adapter keeps this list object itself, so later changes to it appear after
    // refreshResults.
    adapter = new MemberListAdapter(list, new MemberListAdapter.ItemClickListener() {
      @Override
      public void onAddFriendClick(User user) {
        // Cancelable is false, so the dialog closes only through its two buttons; the invite goes
        // out only on the positive one.
        AlertDialog dialog = new AlertDialog.Builder(MemberSearchActivity.this, R.style.AlertDialogTheme)
            .setTitle("送出好友邀請")
            .setMessage("成為好友後，將會揭露真實姓名與電子支付帳戶給對方，才能使用轉帳功能。")
            .setNegativeButton("取消", CancelClickListener.INSTANCE)
            .setPositiveButton("送出好友邀請", new DialogInterface.OnClickListener() {
              @Override
              public final void onClick(DialogInterface dialogInterface, int which) {
                // The presenter reports success back through onInviteSent.
                MemberSearchActivity.this.getPresenter().addFriend(user);
              }
            })
            .setCancelable(false).create();
        // Skips showing the dialog when the activity is already finishing.
        if (!MemberSearchActivity.this.isFinishing()) {
          dialog.show();
        }
      }

      @Override
      public void onChatClick(User user) {
        MemberSearchActivity.this.getPresenter().startChat(user);
      }
    });
    rv_search_list = (RecyclerView) findCachedView(R.id.rv_search_list);
    rv_search_list.setAdapter(adapter);
  }

  /**
   * Only onTextChanged reacts to edits; the other TextWatcher callbacks do nothing.
   */
  @Override
  public void afterTextChanged(Editable s) {}

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public View findCachedView(int id) {
    if (this.viewCache14 == null) {
      this.viewCache14 = new HashMap();
    }

    View view = (View) this.viewCache14.get(Integer.valueOf(id));
    // A miss stores null, so an id with no view is looked up again on the next call.
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache14.put(Integer.valueOf(id), view);
    }

    return view;
  }

  @Override
  public void openChat(String regId) {
    // The chat screen receives the member's regId in the extras under "talkRegIdTag".
    Intent intent = new Intent(this, NMemberMessageActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("talkRegIdTag", regId);
    intent.putExtras(bundle);
    this.startActivity(intent);
  }

  @Override
  public StatefulCallbacks getBasePresenter() {
    // The injected presenter must also implement StatefulCallbacks, or this cast throws.
    return (StatefulCallbacks) this.presenter;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setToolbarTitle("會員搜尋");
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    this.getMenuInflater().inflate(R.menu.menu_close, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Home closes without setting a result; any other item is passed to the superclass.
    int itemId = item.getItemId();
    boolean handled = true;
    switch (itemId) {
      case android.R.id.home:
        this.finish();
        break;
      case R.id.menu_close:
        // RESULT_OK tells the caller the search was closed on
        // purpose, unlike the home button.
        this.setResult(RESULT_OK);
        this.finish();
        break;
      default:
        handled = super.onOptionsItemSelected(item);
    }

    return handled;
  }

  @Override
  protected void onPause() {
    // Detaches first, so the presenter stops using this view before its listeners are removed.
    this.presenter.detachView();
    ((ImageButton) this.findCachedView(R.id.btn_search)).setOnClickListener(null);
    ((RadioButton) this.findCachedView(R.id.rb_account)).setOnClickListener(null);
    ((RadioButton) this.findCachedView(R.id.rb_nickname)).setOnClickListener(null);
    ((RadioButton) this.findCachedView(R.id.rb_reg_id)).setOnClickListener(null);
    ((EditText) this.findCachedView(R.id.edit_search)).setOnEditorActionListener(null);
    ((EditText) this.findCachedView(R.id.edit_search)).removeTextChangedListener(this);
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Restores the hint to match whichever mode is checked; the three checks are independent, and
    // if none is checked the hint is left as it was.
    RadioButton radioButton = (RadioButton) this.findCachedView(R.id.rb_account);
    if (radioButton.isChecked()) {
      EditText editSearch = (EditText) this.findCachedView(R.id.edit_search);
      editSearch.setHint("請輸入帳號");
    }

    radioButton = (RadioButton) this.findCachedView(R.id.rb_nickname);
    if (radioButton.isChecked()) {
      EditText editSearch = (EditText) this.findCachedView(R.id.edit_search);
      editSearch.setHint("請輸入暱稱");
    }

    radioButton = (RadioButton) this.findCachedView(R.id.rb_reg_id);
    if (radioButton.isChecked()) {
      EditText editSearch = (EditText) this.findCachedView(R.id.edit_search);
      editSearch.setHint("請輸入會員編號");
    }

    ((EditText) this.findCachedView(R.id.edit_search)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled;

        // Action id 4 is EditorInfo.IME_ACTION_SEND, the search field's keyboard action; others are left to the
        // default handling.
        if (actionId == 4) {
          // The mode is taken from the first checked button in the order account, nickname, member
          // number; the text is passed as typed, even if empty. If no button is checked, no search
          // runs but the action still counts as handled.
          RadioButton accountButton = (RadioButton) MemberSearchActivity.this.findCachedView(R.id.rb_account);
          if (accountButton.isChecked()) {
            MemberSearchActivity.this.getPresenter().search(MemberSearchContract.SearchType.ACCOUNT, v.getText().toString());
          } else {
            RadioButton nicknameButton = (RadioButton) MemberSearchActivity.this.findCachedView(R.id.rb_nickname);
            if (nicknameButton.isChecked()) {
              MemberSearchActivity.this.getPresenter().search(MemberSearchContract.SearchType.NICKNAME, v.getText().toString());
            } else {
              RadioButton regIdButton = (RadioButton) MemberSearchActivity.this.findCachedView(R.id.rb_reg_id);
              if (regIdButton.isChecked()) {
                MemberSearchActivity.this.getPresenter().search(MemberSearchContract.SearchType.MEMBER_ID, v.getText().toString());
              }
            }
          }

          handled = true;
          // Closes the soft keyboard after a send so the results are visible.
          AmountFormatter.hideKeyboard((Activity) MemberSearchActivity.this);
        } else {
          handled = false;
        }

        return handled;
      }
    });
    ((ImageButton) this.findCachedView(R.id.btn_search)).setOnClickListener(new View.OnClickListener() {
      // While there is text this button shows the clear icon and empties the field; clearing fires
      // onTextChanged, which switches it back to the search icon. On an empty field the click
      // changes nothing.
      @Override
      public final void onClick(View it) {
        ((EditText) MemberSearchActivity.this.findCachedView(R.id.edit_search)).setText("");
      }
    });
    ((EditText) this.findCachedView(R.id.edit_search)).addTextChangedListener(this);
    ((RadioButton) this.findCachedView(R.id.rb_account)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // Switching mode only updates the hint; it does not run a new search.
        EditText editSearch = (EditText) MemberSearchActivity.this.findCachedView(R.id.edit_search);
        editSearch.setHint("請輸入帳號");
      }
    });
    ((RadioButton) this.findCachedView(R.id.rb_nickname)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        EditText editSearch = (EditText) MemberSearchActivity.this.findCachedView(R.id.edit_search);
        editSearch.setHint("請輸入暱稱");
      }
    });
    ((RadioButton) this.findCachedView(R.id.rb_reg_id)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        EditText editSearch = (EditText) MemberSearchActivity.this.findCachedView(R.id.edit_search);
        editSearch.setHint("請輸入會員編號");
      }
    });
    // Attaches last, after every listener is in place.
    this.presenter.attachView(this);
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Example: typing "a" gives length 1, so the icon becomes ic_error; deleting back to "" gives
    // length 0 and restores ic_search.
    ImageButton searchButton;
    int imageRes;
    // The search button turns into a clear button while there is text
    if ((s == null ? "" : s).length() > 0) {
      searchButton = (ImageButton) this.findCachedView(R.id.btn_search);
      imageRes = R.drawable.ic_error;
    } else {
      searchButton = (ImageButton) this.findCachedView(R.id.btn_search);
      imageRes = R.drawable.ic_search;
    }
    searchButton.setImageResource(imageRes);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_friend_search;
  }

  /**
   * Used by the dialog and row listeners to reach the presenter at click time.
   */
  public final MemberSearchContract.MemberSearchPresenter getPresenter() {
    return this.presenter;
  }

  @Override
  public void refreshResults() {
    // Redraws the current list without replacing the adapter; does nothing before showMembers has
    // run.
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * Extends the raw RecyclerView.Adapter, so the overridden create and bind methods cast to
   * MemberViewHolder.
   */
  public static final class MemberListAdapter extends RecyclerView.Adapter {

    private final ItemClickListener listener;
    private final ArrayList<User> members;

    @Override
    public int getItemCount() {
      // Counts the shared list at call time; changes by its owner show only after a notify call.
      return this.members.size();
    }

    public MemberListAdapter.MemberViewHolder createMemberViewHolder(ViewGroup parent, int viewType) {
      // Inflates with attachToRoot false; the parent only supplies layout parameters, and
      // RecyclerView adds the view itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_member, parent, false);
      return new MemberListAdapter.MemberViewHolder(view, this.listener);
    }

    public void bindMemberViewHolder(MemberViewHolder holder, int position) {
      User user = (User) this.members.get(position);
      holder.bind(user);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.createMemberViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder only ever creates MemberViewHolder.
      this.bindMemberViewHolder((MemberListAdapter.MemberViewHolder) holder, position);
    }

    public MemberListAdapter(ArrayList<User> members, ItemClickListener listener) {
      super();
      this.members = members;
      this.listener = listener;
    }

    public interface ItemClickListener {
      void onAddFriendClick(User data);
      void onChatClick(User chatData);
    }

    public static final class MemberViewHolder extends RecyclerView.ViewHolder {

      private final ItemClickListener listener;

      /**
       * Sets every view on each call because holders are recycled between rows; a row left with an
       * old image or listener would show another member's data.
       */
      public final void bind(User user) {
        ImageView photoView = (ImageView) this.itemView.findViewById(R.id.img_user_photo);
        // getPicture must not be null; a non-empty value is loaded by Glide with the logo as
        // placeholder and the decoded image cached on disk, and an empty value shows the logo
        // directly.
        if (user.getPicture().length() > 0) {
          View itemView = this.itemView;
          Glide.with(itemView.getContext()).asBitmap().load(user.getPicture()).placeholder(R.drawable.ic_chat_logo).dontAnimate()
              .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(photoView);
        } else {
          photoView.setImageResource(R.drawable.ic_chat_logo);
        }

        View nameView = this.itemView.findViewById(R.id.tv_name);
        ((TextView) nameView).setText(user.getNickName());
        View.OnClickListener lis;
        Button addFriendButton = (Button) this.itemView.findViewById(R.id.btn_add_friend);
        // Relationship 0 shows the button (0 is VISIBLE) with a listener; any other value, such as
        // 2 after onInviteSent, hides it (8 is GONE) and clears any listener left by a previous
        // row.
        if (user.getRelationship() == 0) {
          addFriendButton.setVisibility(0);
          // Captures this holder and this row's user, so a click reports the user bound at that
          // moment.
          class AddFriendClickListener implements View.OnClickListener {

              private final MemberViewHolder holder;
              private final User user;

              AddFriendClickListener(MemberViewHolder mvh, User u) {
                  holder = mvh;
                  user = u;
              }

              @Override
              public void onClick(View v) {
                  holder.listener.onAddFriendClick(user);
              }
          }
          lis = new AddFriendClickListener(this, user);
        } else {
          addFriendButton.setVisibility(8);
          lis = null;
        }

        addFriendButton.setOnClickListener(lis);
        // The chat button keeps its visibility in every case; only its listener is replaced with
        // one for this row's user.
        Button chatButton = (Button) this.itemView.findViewById(R.id.btn_chat);
        class ChatClickListener implements View.OnClickListener {

            private final MemberViewHolder holder;
            private final User user;

            ChatClickListener(MemberViewHolder br, User us) {
                holder = br;
                user = us;
            }

            @Override
            public void onClick(View v) {
                 holder.listener.onChatClick(user);
            }
        }

        chatButton.setOnClickListener(new ChatClickListener(this, user));
      }

      public MemberViewHolder(View view, ItemClickListener listener) {
        super(view);
        this.listener = listener;
      }
    }
  }
}
