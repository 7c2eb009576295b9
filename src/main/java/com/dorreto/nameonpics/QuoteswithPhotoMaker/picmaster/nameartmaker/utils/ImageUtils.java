/*
 * Helps load a picked photo at a bounded size. One method picks an integer inSampleSize for a
 * coarse first decode, another works out the exact target size with the aspect kept, and a third
 * turns a gallery Uri into a file path by asking the content resolver.
 */
package com.dorreto.nameonpics.QuoteswithPhotoMaker.picmaster.nameartmaker.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Sizing and path helpers for loading a picked photo.
 */
public class ImageUtils {

    /**
     * The inSampleSize for the first decode: the largest one that still leaves the longer side at
     * or above maxDim, so the later scale only shrinks. 1 when the image is small enough already.
     */
    public static int getClosestResampleSize(int cx, int cy, int maxDim) {
        int max = Math.max(cx, cy);
        // Integer division rounds down, so the sampled longer side stays at least maxDim. For
        // 4000x3000 and 1920, 4000/1920 = 2 gives 2000 pixels, while 3000x2000 gives 1.
        return Math.max(1, max / maxDim);
    }

    /**
     * Returns options whose outWidth and outHeight are the given size scaled so that its longer
     * side is maxDim, aspect kept.
     */
    public static BitmapFactory.Options getResampling(int cx, int cy, int maxDim) {
        // For 3000x2000 and 1920 the scale is 0.64, giving 1920x1280. A smaller image gets a scale
        // above 1 and is enlarged.
        float scale = (float) maxDim / Math.max(cx, cy);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = Math.round(cx * scale);
        options.outHeight = Math.round(cy * scale);
        return options;
    }

    /**
     * The file path behind a gallery Uri (MediaStore's DATA column), else the Uri's own path.
     */
    public static String getRealPathFromURI(Uri contentUri, Context context) {
        if (ContentResolver.SCHEME_CONTENT.equals(contentUri.getScheme())) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor != null) {
                try {
                    int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    // A missing column or an empty result leaves path null, so the method falls
                    // through to the Uri's own path after the cursor is closed.
                    String path = column >= 0 && cursor.moveToFirst() ? cursor.getString(column) : null;
                    if (path != null) {
                        return path;
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return contentUri.getPath();
    }
}
