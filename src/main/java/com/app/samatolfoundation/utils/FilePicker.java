/*
 * Starts a camera capture or a gallery pick from either an Activity or a Fragment, can send the
 * result through a square crop, and passes the final file path to a listener. The host must
 * forward its onActivityResult calls here, because the request code decides which step just
 * finished. Camera and crop both write into pickedImage, a fresh timestamped file under the app
 * folder. doCrop carries the crop choice across the round trip, and saveInstanceState and
 * restoreInstanceState keep both values when the host is recreated.
 */
package com.app.samatolfoundation.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.soundcloud.android.crop.Crop;

import java.io.File;

public class FilePicker {

    /**
     * These request codes tell the three external activities apart when their results come back to
     * onActivityResult.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 5555;
    private static final int REQUEST_PICK_IMAGE = 4444;
    private static final int REQUEST_CROP_IMAGE = 2222;

    /**
     * Set from whichever host is given. It is used for FileProvider URIs and for building the crop
     * intent.
     */
    private Context context;
    private Fragment fragment;
    private boolean doCrop;
    private Activity activity;
    private File pickedImage;

    /**
     * Must be set before any result arrives, because onActivityResult calls it without a null
     * check.
     */
    FilePickerListener listener;
    public FilePicker(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }

    public FilePicker(Fragment fragment) {
        this.fragment = fragment;
        this.context = fragment.getActivity();

    }
    public void setListener(FilePickerListener listener) {
        this.listener = listener;
    }

    public void captureImage() {
        captureImage(false);
    }

    public void captureImage(boolean doCrop) {
        this.doCrop = doCrop;
        createEmptyPickImage();
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority is the package name plus ".provider" and must match a FileProvider the app
        // declares. The camera writes the photo into pickedImage through this URI.
        Uri photoURI = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", pickedImage);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,photoURI);
        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
    }

    public void pickImage() {
        pickImage(false);
    }


    public void pickImage(boolean doCrop) {
        this.doCrop = doCrop;
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickPhoto, REQUEST_PICK_IMAGE);
    }

    /**
     * Uses the Activity when one was given and otherwise the Fragment, so the result returns to
     * the host that started the request.
     */
    private void startActivityForResult(Intent intent, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }

    }

    private void createEmptyPickImage() {
        File mediaStorageDir = new File(StringUtils.APP_DIR_PATH);
        if (!mediaStorageDir.exists()){
            mediaStorageDir.mkdirs();
        }
        // The name is IMG_ plus the current time in milliseconds, with .jpg appended.
        String timeStamp = "IMG_" + System.currentTimeMillis();
        pickedImage = new File(mediaStorageDir, timeStamp + ".jpg");
    }

    public void onActivityResult(int requestCode,int resultCode, Intent data)
    {
        // For a camera result the photo is already in pickedImage, so it is either cropped through
        // its provider URI or reported directly.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_IMAGE_CAPTURE) {
            if (pickedImage != null) {
                if(doCrop){
                    Uri photoURI = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", pickedImage);
                    cropImage(photoURI);
                } else {
                    listener.onFilePicked(pickedImage.getAbsolutePath());
                }
            }
        }
        // For a gallery result the content URI is either cropped as it is or resolved to a file
        // path before it is reported.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PICK_IMAGE) {
            if (doCrop) {
                Uri imageUri = data.getData();
                cropImage(imageUri);
            } else {
                String selectedImagePath = FileUtils.getImagePathFromContentUri(context, data.getData());
                listener.onFilePicked(selectedImagePath);
            }

        }

        // The crop writes into the pickedImage file created by cropImage, so that path is
        // reported. A cancelled crop reports nothing.
        if (requestCode == REQUEST_CROP_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                listener.onFilePicked(pickedImage.getPath());
            }
        }
    }

    private void cropImage(Uri imageURI) {
        // Replaces pickedImage with a new empty file for the crop output. A camera photo's
        // original file stays on disk.
        createEmptyPickImage();
        Intent croppedIntent = Crop.of(imageURI,Uri.fromFile(pickedImage)).asSquare().getIntent(context);
        startActivityForResult(croppedIntent, REQUEST_CROP_IMAGE);
    }

    ///   save state of image picker

    public void saveInstanceState(Bundle bundle){
        bundle.putBoolean("state_crop", doCrop);
        // File is Serializable, so the target path survives recreation while the camera or crop
        // activity is open.
        bundle.putSerializable("state_pickedImage", pickedImage);
    }
    public void restoreInstanceState(Bundle bundle) {
        // A null bundle, as on first creation, leaves the current state unchanged.
        if (bundle != null) {
            doCrop = bundle.getBoolean("state_crop");
            pickedImage = (File) bundle.getSerializable("state_pickedImage");
        }
    }

    public interface FilePickerListener{
        void onFilePicked(String imagePath);
    }
}
