package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo.cropper), which no
 * registry serves: shows an image loaded from a Uri, rotates it, and crops it to the library's
 * initial crop window (the image less 10% on each side; this stand-in has no draggable window).
 * Loading and cropping report to the listeners from the main thread's queue, as the library's
 * async calls do. Only the members the app calls.
 */
public class CropImageView extends FrameLayout {
  public enum CropShape { RECTANGLE, OVAL }

  public interface OnSetImageUriCompleteListener {
    void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
  }

  public interface OnCropImageCompleteListener {
    void onCropImageComplete(CropImageView view, CropResult result);
  }

  /** The outcome of a crop: the cropped bitmap, or the error that stopped it. */
  public static class CropResult {
    private final Bitmap bitmap;
    private final Exception error;

    CropResult(Bitmap bitmap, Exception error) {
      this.bitmap = bitmap;
      this.error = error;
    }

    public Bitmap getBitmap() { return bitmap; }
    public Exception getError() { return error; }
  }

  private final ImageView imageView;
  private final Handler main = new Handler(Looper.getMainLooper());
  private Bitmap bitmap;
  private OnSetImageUriCompleteListener setImageListener;
  private OnCropImageCompleteListener cropListener;

  public CropImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    imageView = new ImageView(context);
    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public CropShape getCropShape() {
    // Always RECTANGLE, even where the layout sets an oval crop shape. The library returns the
    // configured shape.
    return CropShape.RECTANGLE;
  }

  public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
    setImageListener = listener;
  }

  public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
    cropListener = listener;
  }

  public void setImageUriAsync(final Uri uri) {
    // Decodes at full size on the main thread, whereas the library decodes on a background thread
    // and samples large images down.
    main.post(() -> {
      Exception error = null;
      try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
        Bitmap b = BitmapFactory.decodeStream(in);
        if (b == null) throw new IllegalArgumentException("Failed to decode image: " + uri);
        bitmap = b;
        imageView.setImageBitmap(b);
      } catch (Exception e) {
        error = e;
      }
      if (setImageListener != null) setImageListener.onSetImageUriComplete(this, uri, error);
    });
  }

  public void rotateImage(int degrees) {
    if (bitmap == null) return;
    Matrix m = new Matrix();
    m.postRotate(degrees);
    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    imageView.setImageBitmap(bitmap);
  }

  public void getCroppedImageAsync() {
    if (bitmap == null) return;
    main.post(() -> {
      CropResult result;
      try {
        int dx = bitmap.getWidth() / 10, dy = bitmap.getHeight() / 10;
        result = new CropResult(Bitmap.createBitmap(bitmap, dx, dy, bitmap.getWidth() - 2 * dx,
            bitmap.getHeight() - 2 * dy), null);
      } catch (RuntimeException e) {
        result = new CropResult(null, e);
      }
      if (cropListener != null) cropListener.onCropImageComplete(this, result);
    });
  }
}
