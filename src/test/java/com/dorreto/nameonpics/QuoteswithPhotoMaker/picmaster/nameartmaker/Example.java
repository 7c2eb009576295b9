/*
 * Runs the photo pipeline on a real file under Robolectric and prints each result instead of
 * asserting. The photo is decoded to fit 1080x1920 and stored as the shared bitmap. It is then
 * written and read back as the working image and saved as a finished picture, and finally the
 * catalogue sizes and a dp conversion are reported.
 */
package com.dorreto.nameonpics.QuoteswithPhotoMaker.picmaster.nameartmaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.dorreto.nameonpics.QuoteswithPhotoMaker.picmaster.nameartmaker.utils.Const;
import com.dorreto.nameonpics.QuoteswithPhotoMaker.picmaster.nameartmaker.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Does with a photo of your own what a screen of the app does:
 * mvn -B test -Dtest=Example -Dphoto=/path/to/photo.jpg
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        try {
            // Without -Dphoto the property is null, and new File(null) throws
            // NullPointerException, which the catch below reports as a stop.
            String photo = System.getProperty("photo");
            Bitmap bitmap = Constant.getBitmapFromUri(context, Uri.fromFile(new File(photo)), 1080, 1920);
            if (bitmap == null) {
                System.out.println("stopped: not an image");
                return;
            }
            System.out.println("loaded: " + bitmap.getWidth() + "x" + bitmap.getHeight());

            Const.insertBitmap(bitmap);
            Constant constant = new Constant();
            // The working image is written from the shared bitmap, so insertBitmap must come
            // first. Its path is then read from the static tempImagePath.
            constant.saveToInternalStorage(context, Const.getBitmap());
            System.out.println("working image: " + Constant.tempImagePath);
            Bitmap kept = constant.loadImageFromStorage(Constant.tempImagePath);
            System.out.println("reloaded: " + kept.getWidth() + "x" + kept.getHeight());

            System.out.println("saved: " + constant.saveToInternalStorageFinal(context, Const.getBitmap()));
            System.out.println("frames: " + Constant.getGardanFrameList().size()
                    + ", stickers: " + Constant.getStickersList().size()
                    + ", 16 dp: " + Constant.dpToPx(context, 16) + " px");
        } catch (Exception e) {
            System.out.println("stopped: " + e);
        }
    }
}
