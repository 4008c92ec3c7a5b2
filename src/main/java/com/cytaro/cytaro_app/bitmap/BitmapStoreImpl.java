/*
 * Keeps bitmaps in an ArrayList in insertion order; getBitmaps returns that live list, not a copy.
 */
package com.cytaro.cytaro_app.bitmap;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class BitmapStoreImpl implements BitmapStore {

    private List<Bitmap> bitmaps = new ArrayList<>();

    @Override
    public List<Bitmap> getBitmaps() {
        return this.bitmaps;
    }

    @Override
    public void addBitmap(Bitmap bitmap) {
        this.bitmaps.add(bitmap);
    }

    @Override
    public int removeBitmap(Bitmap bitmap) {
        // Returns the index held before removal, or -1 when absent; with duplicates only the first
        // equal element is removed.
        int index = this.bitmaps.indexOf(bitmap);

        if (index != -1) {
            this.bitmaps.remove(bitmap);
        }

        return index;
    }

    @Override
    public void clear() {
        this.bitmaps.clear();
    }

}
