/*
 * Renders a list of TalkMessage rows and picks a row layout for each message from its type.
 * getItemViewType returns the message's type number, createMessageHolder turns that number into a
 * MessageType and builds the matching holder, and onBindViewHolder hands the message at that
 * position to the holder's bind. Every holder extends RecordViewHolder, so binding goes through
 * one bind(TalkMessage) call whatever the row shows. The MessageCallback given to the constructor
 * is shared by official rows and by the delete button of text rows whose send type is -1; variant
 * only chooses between two official layouts.
 */
package com.cytaro.cytaro_app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.adapter2.BaseListAdapter;
import com.cytaro.cytaro_app.chat.new_message.MessageCallback;
import com.cytaro.cytaro_app.cache.MessageType;
import com.cytaro.cytaro_app.db.TalkMessage;
import com.cytaro.cytaro_app.dialog.DatePickListenerAdapter;
import com.cytaro.cytaro_app.dialog2.PayDialog;
import com.cytaro.cytaro_app.library.AmountFormatter;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Date;
import java.util.Locale;

public class MessageListAdapter extends BaseListAdapter<List<TalkMessage>, RecyclerView.ViewHolder> {
    private final int variant;
    private MessageCallback listener;

    public MessageListAdapter(MessageCallback listener, int variant) {
        this.listener = listener;
        this.variant = variant;
    }

    @Override
    public int getItemViewType(int position) {
        // The type number doubles as the view type, so RecyclerView reuses a holder only for
        // messages with the same number; a number that MessageType.fromInt does not map gets an
        // empty row.
        return getItems().get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMessageHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder built by createMessageHolder is a RecordViewHolder, so this cast holds for
        // all view types.
        bindMessageHolder((RecordViewHolder) holder, position);
    }

    public void bindMessageHolder(RecordViewHolder holder, int position) {
        TalkMessage message = getItems().get(position);

        // Only a message with send type -1 gets a click handler. bind runs first because
        // TextMessageViewHolder attaches the handler to the delete button that bind looks up.
        // Example: a text row with send type -1 shows the delete button, and a tap calls
        // listener.onMessage with that message.
        if (-1 == message.getSendType()) {
            holder.bind(message);
            holder.setListener(view -> listener.onMessage(message));
        } else {
            holder.bind(message);
        }
    }

    public RecordViewHolder createMessageHolder(ViewGroup parent, int viewType) {
        MessageType type = MessageType.fromInt(viewType);

        // An unknown type number gets a bare View with no content, whose bind does nothing.
        if (type == null) {
            return new EmptyViewHolder(new View(parent.getContext()));
        }

        switch (type) {
            case MESSAGE: {
                return new TextMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false));
            }
            case OFFICIAL_MESSAGE:
            case RELOAD_MEMBER: {
                // variant 97 uses the newer official message layout
                if (variant == 97) {
                    return new OfficialViewHolder(listener, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_official_new, parent, false));
                } else {
                    return new OfficialViewHolder(listener, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_official, parent, false));
                }
            }
            case TRANSFER_IN:
            case TRANSFER_OUT: {
                return new TransferViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_transfer, parent, false));
            }
            case DATE: {
                return new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_date, parent, false));
            }
            case BE_INVITED_FRIEND:
            case AGREE_INVITE_FRIEND:
            case ADD_FRIEND:
            case BE_INVITED_FRIEND_OLD:
            case AGREE_INVITE_FRIEND_OLD:
            case EMPTY: {
                return new StatusViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_status, parent, false));
            }
        }
        // Enum values not listed above reach this line and also get an empty row.
        return new EmptyViewHolder(new View(parent.getContext()));
    }

    static class TransferViewHolder extends RecordViewHolder {
        @BindView(R.id.ll_item_message_transfer_you)
        LinearLayout layoutYou;
        @BindView(R.id.ll_item_message_transfer_me)
        LinearLayout layoutMe;
        /**
         * Formats 24-hour hours and minutes in the device's default time zone, for example 09:30;
         * each holder keeps its own instance.
         */
        private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.TAIWAN);

        TransferViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        void bind(TalkMessage message) {
            // Both sides are hidden first because a reused holder may still show the side from its
            // earlier message; only the owner's side or the other side is then shown.
            layoutMe.setVisibility(View.GONE);
            layoutYou.setVisibility(View.GONE);
            (message.isOwner() ? layoutMe : layoutYou).setVisibility(View.VISIBLE);
            View currentView;

            // Each side layout carries its own tv_money and tv_time, so the lookups below go
            // through the visible side. Example: an owned message fills layoutMe with "NT$ "
            // followed by AmountFormatter's text, and a time such as 14:05.
            if (message.isOwner())
                currentView = layoutMe;
            else
                currentView = layoutYou;

            ((TextView) currentView.findViewById(R.id.tv_money)).setText(String.format("NT$ %s", AmountFormatter.format(message.getText())));
            ((TextView) currentView.findViewById(R.id.tv_time)).setText(timeFormat.format(new Date(message.getCreateDatetime())));
        }
    }

    private static class StatusViewHolder extends RecordViewHolder {
        StatusViewHolder(View view) {
            super(view);
        }

        /**
         * Shared by every status-style type; the row shows only the message text.
         */
        @Override
        void bind(TalkMessage message) {
            ((TextView) itemView.findViewById(R.id.tv_status)).setText(message.getText());
        }
    }

    private static class DateViewHolder extends RecordViewHolder {
        TalkMessage message;

        DateViewHolder(View view) {
            super(view);
        }

        /**
         * The date row shows the message's own text rather than a formatted timestamp.
         */
        @Override
        void bind(TalkMessage message) {
            this.message = message;
            ((TextView) itemView.findViewById(R.id.tv_date)).setText(message.getText());
        }
    }

    private static class OfficialViewHolder extends RecordViewHolder {
        private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.TAIWAN);
        private final MessageCallback listener;

        OfficialViewHolder(MessageCallback listener, View view) {
            super(view);
            this.listener = listener;
        }

        @Override
        void bind(TalkMessage message) {
            // The click handler is replaced on every bind, so a reused row reports its current
            // message to the adapter's callback.
            itemView.setOnClickListener(view -> listener.onMessage(message));
            ((TextView) itemView.findViewById(R.id.tv_title)).setText(message.getTitle());
            ((TextView) itemView.findViewById(R.id.tv_content)).setText(message.getText());
            ((TextView) itemView.findViewById(R.id.tv_date)).setText(timeFormat.format(new Date(message.getCreateDatetime())));

            ImageView imgPhoto = (ImageView) itemView.findViewById(R.id.img_photo);

            // The transformed picture is what the disk cache keeps.
            Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(message.getPicture())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imgPhoto);
        }
    }

    private static class TextMessageViewHolder extends RecordViewHolder {
        private TalkMessage message;
        private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.TAIWAN);
        /**
         * Looked up again in each bind from whichever side is visible, so setListener works only
         * after bind.
         */
        private ImageButton deleteButton;

        TextMessageViewHolder(View view) {
            super(view);
        }

        @Override
        void setListener(View.OnClickListener listener) {
            deleteButton.setOnClickListener(listener);
        }

        @Override
        void bind(TalkMessage message) {
            this.message = message;
            // Both sides are hidden first because a reused holder may still show the other side;
            // the owner flag then picks ll_item_message_me or ll_item_message_you.
            itemView.findViewById(R.id.ll_item_message_me).setVisibility(View.GONE);
            itemView.findViewById(R.id.ll_item_message_you).setVisibility(View.GONE);

            int ownerControl;
            if (message.isOwner())
                ownerControl = R.id.ll_item_message_me;
            else
                ownerControl = R.id.ll_item_message_you;

            View control = itemView.findViewById(ownerControl);
            control.setVisibility(View.VISIBLE);

            TextView currentTextView = control.findViewById(R.id.tv_text);
            currentTextView.setText(message.getText());

            TextView time = control.findViewById(R.id.tv_time);

            // Kept for setListener, which bindMessageHolder calls after bind. It may be null if
            // the visible side has no btn_delete, which the checks below allow for.
            deleteButton = (ImageButton) control.findViewById(R.id.btn_delete);

            // long press offers copying the message text
            ((FrameLayout) control.findViewById(R.id.fl_item_friend_msg)).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The dialog lists a single item, so index 0 is the only choice that acts; the
                    // text copied is that of the message bound when this listener was set.
                    new PayDialog.PayDialogBuilder(itemView.getContext())
                            .setType(256)
                            .setItems(new String[]{"複製內文"})
                            .setCallback(new DatePickListenerAdapter() {
                                @Override
                                public void onIndexSelected(int index) {
                                    super.onIndexSelected(index);

                                    if (index == 0) {
                                        AmountFormatter.copyToClipboard(view.getContext(), message.getText());
                                    }
                                }
                            })

                            .build()
                            .getDialog()
                            .show();

                    // Returning false leaves the long press unconsumed, as the Android listener
                    // contract defines.
                    return false;
                }
            });

            // The send type sets the footer: 1 shows the formatted time and hides delete, 0 shows
            // a fixed label in the time view and hides delete, -1 hides the time and shows delete,
            // and any other value hides the time.
            switch (message.getSendType()) {
                case 1:
                    if (time != null) {
                        time.setVisibility(View.VISIBLE);
                        time.setText(timeFormat.format(new Date(message.getCreateDatetime())));
                    }

                    if (deleteButton != null)
                        deleteButton.setVisibility(View.GONE);

                    break;

                case 0:
                    if (time != null)
                        time.setVisibility(View.VISIBLE);
                    if (deleteButton != null)
                        deleteButton.setVisibility(View.GONE);

                    time.setText("傳送中");

                    break;

                case -1:
                    if (time != null)
                        time.setVisibility(View.GONE);

                    if (deleteButton != null)
                        deleteButton.setVisibility(View.VISIBLE);

                    break;
                default:
                    time.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private static class EmptyViewHolder extends RecordViewHolder {
        EmptyViewHolder(View view) {
            super(view);
        }

        /**
         * There is nothing to show for unknown types, so binding does nothing.
         */
        @Override
        void bind(TalkMessage message) {
        }
    }
}
