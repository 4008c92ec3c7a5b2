/*
 * Shows a list of photos from the base adapter's Bitmap list, each with a cancel icon. A tap on
 * either the photo or its cancel icon goes to the base adapter's extra click listener with the
 * tapped view and the row's current position. The receiver tells the two targets apart by the
 * view.
 */
package com.cytaro.cytaro_app.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.adapter2.BaseListAdapter;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class QuestionPhotoAdapter extends BaseListAdapter<List<Bitmap>, RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = createPhotoViewHolder(parent, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindPhoto((PhotoViewHolder) holder, position);
    }

    public void bindPhoto(final PhotoViewHolder holder, int position) {
        holder.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so the index still matches the list
                // after earlier rows are removed. It is RecyclerView.NO_POSITION (-1) while the
                // row has no place in the adapter.
                getClickListenerExtra().onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getClickListenerExtra().onItemClick(v, holder.getAdapterPosition());
            }

        });
        holder.setPhoto(getItems().get(position));
    }

    /** The list is the presenter's own, which has already dropped the photo: only the row goes. */
    public void removeItem(int position) {
        // Later rows shift up one place without a rebind. That is why the tap handlers read the
        // position when tapped instead of capturing it at bind time.
        notifyItemRemoved(position);
    }

    /** Shows the list again after the presenter's list changed. */
    public void clear() {
        notifyDataSetChanged();
    }

    public PhotoViewHolder createPhotoViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_photo, parent, false);
        PhotoViewHolder holder = new PhotoViewHolder(viewItem);
        return holder;
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_cancel)
        ImageView imgCancel;
        @BindView(R.id.img_photo)
        ImageView imgPhoto;

        PhotoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setPhoto(Bitmap bitmap) {
            // the compressed bytes are not used; the original bitmap is shown
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG,10, stream);
            imgPhoto.setImageBitmap(bitmap);
        }
    }
}
