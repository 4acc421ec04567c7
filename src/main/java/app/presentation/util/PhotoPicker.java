/*
 * Starts the camera or the gallery with startActivityForResult, then decodes whichever result
 * comes back into a shrunk JPEG. openCamera must run before a CAMERA result is handled, because it
 * stores the output Uri in the static cameraOutput that handleResult reads. A gallery result
 * carries its Uri in the returned Intent instead. handleResult reads the image through the content
 * resolver, can crop it to a centred square, shrinks it to fit the bounds and compresses it.
 */
package app.presentation.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import app.ui.flow.PickedImage;

/**
 * Opens the camera or the gallery for a result, and turns the result into a picked photo.
 */
public final class PhotoPicker {
    /**
     * Request codes passed to startActivityForResult; handleResult uses them to tell which picker
     * answered and where to find its Uri.
     */
    public static final int CAMERA = 501;
    public static final int GALLERY = 502;

    /**
     * Where the camera writes the photo that it takes.
     */
    public static Uri cameraOutput;

    public static void openCamera(Activity activity) {
        // Every camera shot goes to the same cache file, so a new shot overwrites the one before.
        File file = new File(activity.getCacheDir(), "photo.jpg");
        // The authority must match a FileProvider that the app declares, or getUriForFile throws
        // IllegalArgumentException.
        cameraOutput = FileProvider.getUriForFile(activity, activity.getPackageName() + ".photos", file);
        // The write grant lets the camera app save into this content Uri.
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, cameraOutput)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), CAMERA);
    }

    public static void openGallery(Activity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), GALLERY);
    }

    /**
     * The picked photo as a JPEG that fits maxWidth × maxHeight, cut to its middle square when
     * square is set; null for a result that brings no photo.
     */
    public static PickedImage handleResult(int requestCode, int resultCode, Intent data, Activity activity,
                                           boolean square, int maxWidth, int maxHeight) {
        // Any other request code, or a gallery result without data, leaves uri null, so the method
        // returns null.
        Uri uri = requestCode == CAMERA ? cameraOutput
                : requestCode == GALLERY && data != null ? data.getData() : null;
        // A cancelled picker gives RESULT_CANCELED and lands here as null.
        if (resultCode != Activity.RESULT_OK || uri == null) {
            return null;
        }
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // decodeStream returns null when the bytes are not an image it can decode.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            if (square) {
                int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                // Crops the centred square: for 4000×3000 the side is 3000 and the crop starts at
                // x 500, y 0.
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
            }
            // Capped at 1 so images only shrink and never grow; for 4000×3000 within 1024×1024 the
            // scale is min(0.256, 0.341) = 0.256, which gives 1024×768.
            float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
            // Math.max keeps each side at least one pixel for very thin images, and filtering
            // smooths the downscale.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Always JPEG at quality 85, whatever the source format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            return new PickedImage(uri, out.toByteArray());
        } catch (IOException e) {
            // A missing or unreadable Uri (FileNotFoundException is an IOException) gives null,
            // just like a cancelled pick.
            return null;
        }
    }
}
