/*
 * Builds camera-capture intents that write their photo to one file in the external cache, launches
 * a chooser over them from an activity or fragment, and forwards a picked image's URI to
 * CropMainActivity. Chooser results arrive under request code 200. handlePickResult turns such a
 * result into a crop request, or into a storage-permission request under code 201.
 */
package com.cytaro.cytaro_app.library;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.cytaro.cytaro_app.crop.CropMainActivity;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     *  取得相機拍照輸出的uri
     */
    public static Uri getCaptureImageUri(Context context) {
        // Stays null when there is no external cache directory, such as when storage is unmounted.
        // Camera intents are then built without EXTRA_OUTPUT.
        Uri outputFileUri = null;
        File fileDir = context.getExternalCacheDir();
        if (fileDir != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                outputFileUri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".fileprovider",
                    new File(fileDir.getPath(), "pickImageResult.jpeg"));
            } else {
                outputFileUri = Uri.fromFile(new File(fileDir.getPath(), "pickImageResult.jpeg"));
            }
        }
        return outputFileUri;
    }

    /**
     * 取得相機的intent
     */
    public static List<Intent> getCameraIntents(Context context, PackageManager packageManager) {
        List<Intent> allIntents = new ArrayList();

        Uri outputFileUri = getCaptureImageUri(context);
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // One explicit intent is built for each activity that answers ACTION_IMAGE_CAPTURE. The
        // list is empty when no camera app exists.
        List listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (Object aListCam : listCam) {
            ResolveInfo res = (ResolveInfo) aListCam;
            Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(res.activityInfo.packageName);
            if (outputFileUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            }
            allIntents.add(intent);
        }

        return allIntents;
    }

    /**
     * Start chooser to take a picture. Used for activity actions.
     */
    public static void startChooser(Activity activity) {
        List<Intent> allIntents = new ArrayList<>();
        PackageManager packageManager = activity.getPackageManager();

        // collect all camera intents if Camera permission is available
        if (!CropImage.isExplicitCameraPermissionRequired(activity)) {
            allIntents.addAll(getCameraIntents(activity, packageManager));
        }

        Intent target;
        // The last intent becomes the chooser's target and the rest go into EXTRA_INITIAL_INTENTS,
        // so each camera app appears exactly once. With no intents, an empty Intent is the target.
        if (allIntents.isEmpty()) {
            target = new Intent();
        } else {
            target = allIntents.get(allIntents.size() - 1);
            allIntents.remove(allIntents.size() - 1);
        }

        // Create a chooser from the main  intent
        Intent chooserIntent = Intent.createChooser(target, "Take a picture.");

        // Add all other intents
        chooserIntent
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Parcelable[allIntents.size()]));

        activity.startActivityForResult(chooserIntent, 200);
    }

    /**
     * 讓用戶從chooser選擇相機拍照
     */
    public static void startFragmentChooser(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            List<Intent> allIntents = new ArrayList<>();
            PackageManager packageManager = activity.getPackageManager();

            // Unlike startChooser, this adds camera intents without the CropImage permission
            // check.
            allIntents.addAll(getCameraIntents(activity, packageManager));

            Intent target;
            if (allIntents.isEmpty()) {
                target = new Intent();
            } else {
                target = allIntents.get(allIntents.size() - 1);
                allIntents.remove(allIntents.size() - 1);
            }

            // Create a chooser from the main  intent
            Intent chooserIntent = Intent.createChooser(target, "camera");

            // Add all other intents
            chooserIntent
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Parcelable[allIntents.size()]));

            // Starting from the fragment routes the result to the fragment's onActivityResult.
            fragment.startActivityForResult(chooserIntent, 200);
        }
    }

    /**
     * 從不同的途徑選到圖片後,將該圖片進行裁劑
     *
     * @param data The result data of pick image intent
     */
    public static void handlePickResult(Fragment fragment, Intent data) {
        Activity activity = fragment.getActivity();
        if (activity != null) {

            // For API >= 23 we need to check specifically that we have permissions to read external storage.
            Uri imageUri = CropImage.getPickImageResultUri(activity, data);
            boolean requirePermissions = false;
            // When read access is needed, the permission is requested with code 201 and no crop
            // screen starts; nothing here resumes the crop after the grant.
            if (CropImage.isReadExternalStoragePermissionsRequired(activity, imageUri)) {
                requirePermissions = true;
                // request permissions
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
                }
            }

            if (!requirePermissions) {
                Intent i = new Intent(activity, CropMainActivity.class);

                // send URI on intent to start screen
                i.putExtra("URI", imageUri.toString());

                fragment.startActivityForResult(i, CropMainActivity.Companion.getEventCode());
            }
        }
    }
}
