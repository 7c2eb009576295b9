/*
 * Maps a photo's EXIF orientation tag to the clockwise degrees a caller must turn the decoded
 * pixels so the photo stands upright. It keeps no state and has one static entry point.
 */
package com.dorreto.nameonpics.QuoteswithPhotoMaker.picmaster.nameartmaker.utils;

import android.media.ExifInterface;

import java.io.IOException;

/**
 * Reads how a photo must be turned to stand upright.
 */
public class ExifUtils {

    /**
     * Degrees to turn by the EXIF orientation: 90, 180 or 270; 0 for none, a null path or a file
     * that cannot be read.
     */
    public static int getExifRotation(String imgPath) {
        if (imgPath == null) {
            return 0;
        }
        try {
            ExifInterface exif = new ExifInterface(imgPath);
            // A missing tag reads as ORIENTATION_NORMAL. Flipped or transposed values also fall to
            // the default, so only the three pure turns give a nonzero result.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
