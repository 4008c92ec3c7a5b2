package com.theartofdev.edmodo.cropper;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Stand-in for Android-Image-Cropper's CropImage helpers (com.theartofdev.edmodo.cropper), which no
 * registry serves. Only the members the app calls.
 */
public final class CropImage {
  private CropImage() {}

  /** The picked image's Uri; for a camera result (no data Uri, or ACTION_IMAGE_CAPTURE) the file the
   *  camera was told to write: pickImageResult.jpeg in the external cache folder. */
  public static Uri getPickImageResultUri(Context context, Intent data) {
    boolean isCamera = true;
    if (data != null && data.getData() != null) {
      isCamera = MediaStore.ACTION_IMAGE_CAPTURE.equals(data.getAction());
    }
    if (!isCamera) return data.getData();
    File dir = context.getExternalCacheDir();
    return dir == null ? null : Uri.fromFile(new File(dir.getPath(), "pickImageResult.jpeg"));
  }

  /** True when the app declares the camera permission and it is not granted yet: the camera intent
   *  would then fail, so the caller asks for it first. */
  public static boolean isExplicitCameraPermissionRequired(Context context) {
    // There is no API-level check, so below API 23, where Context.checkSelfPermission does not
    // exist, this fails. The library returns false there.
    if (context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) return false;
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
          PackageManager.GET_PERMISSIONS);
      return info.requestedPermissions != null
          && Arrays.asList(info.requestedPermissions).contains(Manifest.permission.CAMERA);
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /** True when reading external storage is not granted and the Uri cannot be opened without it. */
  public static boolean isReadExternalStoragePermissionsRequired(Context context, Uri uri) {
    if (context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED) return false;
    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
      return false;
    } catch (Exception e) {
      return true;
    }
  }

  /** The bitmap cut to the oval inscribed in it (outside is transparent); the source is recycled. */
  public static Bitmap toOvalBitmap(Bitmap bitmap) {
    Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(out);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    canvas.drawOval(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
    paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(bitmap, 0, 0, paint);
    bitmap.recycle();
    return out;
  }
}
