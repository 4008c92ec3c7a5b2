/*
 * Turns bitmaps into JPEG files in the app's cache directory on a background AsyncTask, one result
 * per input. compress starts a CompressTask: onPreExecute calls onStart, doInBackground runs
 * compressBitmap on each bitmap in turn, and onPostExecute passes the list to onComplete on the
 * main thread. A bitmap that cannot be brought under the size limit, or whose file cannot be
 * written, leaves null in its slot, so positions still match the inputs.
 */
package com.cytaro.cytaro_app.photo;

import android.content.Context;
import android.graphics.Bitmap;

import com.cytaro.cytaro_app.library.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoCompressorImpl implements PhotoCompressor {

    private final Context context;

    private CompressCallback callback;

    public PhotoCompressorImpl(Context context) {
        this.context = context;
    }

    @Override
    public void compress(CompressCallback callback, Bitmap... bitmaps) {
        this.callback = callback;
        // Returns at once; results arrive later through the callback.
        new CompressTask(callback).execute(bitmaps);
    }

    /**
     * Compresses in the background; the onPreExecute and onPostExecute hooks notify the callback before and after the work.
     */
    private class CompressTask extends android.os.AsyncTask<Bitmap, Void, List<File>> {

        /**
         * Each task keeps the callback from its own compress call, so two overlapping calls report
         * to their own callbacks.
         */
        private final CompressCallback callback;

        CompressTask(CompressCallback callback) {
            this.callback = callback;
        }

        // Lowers JPEG quality in steps of 10 until the data fits in 1 MB, then writes it to the cache dir
        private File compressBitmap(Bitmap bitmap) {
            try {

                // getByteCount is the uncompressed pixel size, not the JPEG size logged inside the
                // loop.
                Logger.log("PhotoSize", "" + bitmap.getByteCount());

                int startQuality = 100;

                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, startQuality, bos);

                byte[] data = bos.toByteArray();

                // 1048576 bytes is 1024 × 1024. Quality goes 100, 90, ..., 0, so at most eleven
                // encodings are tried before the check below gives up.
                while (data.length > 1048576) {
                    startQuality -= 10;

                    // Reached only when quality 0 still exceeds the limit; the null then takes
                    // this bitmap's slot in the result list.
                    if (startQuality < 0) {
                        return null;
                    }

                    bos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, startQuality, bos);

                    data = bos.toByteArray();
                    Logger.log("PhotoSize", "" + data.length);

                }

                // The name starts with the current millisecond and gets a unique suffix, so
                // files written in the same millisecond do not share a name.
                String filename = "_" + System.currentTimeMillis() + "_";
                File destination = File.createTempFile(filename, ".jpg", context.getCacheDir());
                destination.createNewFile();

                FileOutputStream fo = new FileOutputStream(destination);
                fo.write(data);
                fo.flush();
                fo.close();
                Logger.log("UpdateFile", "Size:" + destination.length());

                return destination;


            } catch (IOException e) {
                // An I/O failure while creating or writing the file also yields null for this
                // bitmap.
                e.printStackTrace();
            }

            return null;

        }

        @Override
        protected List<File> doInBackground(Bitmap... params) {
            List<File> files = new ArrayList<>();

            // Entries are appended in the order the bitmaps were passed, one per bitmap, null
            // entries included.
            for (Bitmap bitmap : params) {
                files.add(compressBitmap(bitmap));
            }

            return files;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground starts.
            callback.onStart();
        }

        @Override
        protected void onPostExecute(List<File> files) {
            super.onPostExecute(files);
            // Called only after every bitmap has been processed; entries in the list may be null.
            callback.onComplete(files);
        }

    }

}
