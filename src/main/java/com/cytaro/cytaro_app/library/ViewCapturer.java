/*
 * Saves a snapshot of a view as a JPEG in the public Pictures directory, asks the media scanner to
 * index it, and shows a toast with the outcome. getInstance hands out one shared instance, which
 * holds no other state.
 */
package com.cytaro.cytaro_app.library;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ViewCapturer {

    private static ViewCapturer instance;

    public static ViewCapturer getInstance() {
        if (instance == null) {
            instance = new ViewCapturer();
        }
        return instance;
    }

    private void scanFile(Context context, String filePath) {
        // The broadcast lets gallery apps list the new file without waiting for a full rescan.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(filePath)));
        context.sendBroadcast(scanIntent);
    }

    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        storageDir.mkdirs();
        // createTempFile puts a random number between the timestamp prefix and ".jpg", so two
        // saves in the same second get distinct names.
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        return imageFile;
    }

    public File saveViewAsImage(Context context, View view) {
        // The drawing cache supplies the view's current rendering as a Bitmap, which is compressed
        // at JPEG quality 70.
        view.setDrawingCacheEnabled(true);
        File result = null;
        try {
            Bitmap bitmap = view.getDrawingCache();
            result = createImageFile();
            String filePath = result.getAbsolutePath();

            FileOutputStream fileOutputStream = new FileOutputStream(result);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

            this.scanFile(context, filePath);
            AmountFormatter.showToast(context, "儲存成功");
        } catch (Exception ex) {
            ex.printStackTrace();
            AmountFormatter.showToast(context, "儲存失敗");
            result = null;
        }
        return result;
    }
}
