/*
 * Exercises Constant the way a screen uses it, under Robolectric with the app's resources. It
 * covers the frame and sticker catalogues, decoding a photo file into a bounded, upright bitmap,
 * writing and reading the working image, saving a finished picture, and converting dp to pixels.
 * Each test writes its own inputs to the app cache or the emulated external storage.
 */
package com.dorreto.nameonpics.QuoteswithPhotoMaker.picmaster.nameartmaker.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;

import com.dorreto.nameonpics.QuoteswithPhotoMaker.picmaster.nameartmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The catalogues, photo loading, saving and dp conversion, as a screen calls them. */
@RunWith(RobolectricTestRunner.class)
public class ConstantTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Checks the count and that every id resolves to a drawable, so a renamed or removed resource
     * fails here.
     */
    private void assertCatalogue(ArrayList<Integer> list, int size) {
        assertEquals(size, list.size());
        for (int id : list) {
            assertNotNull(context.getDrawable(id));
        }
    }

    @Test
    public void frameCatalogueListsEveryFrameOnceEachCall() {
        ArrayList<Integer> frames = Constant.getGardanFrameList();
        assertCatalogue(frames, 101);
        // Position 12 holds frame_11, while positions 40 and 100 hold frame_40 and frame_101. The
        // order is pinned by these indexes, not by the numbers in the names.
        assertEquals(R.drawable.frame_11, (int) frames.get(12));
        assertEquals(R.drawable.frame_40, (int) frames.get(40));
        assertEquals(R.drawable.frame_101, (int) frames.get(100));
        // A second call must return the same list with its size unchanged, so repeated calls do
        // not append the entries again.
        assertSame(frames, Constant.getGardanFrameList());
        assertEquals(101, frames.size());
    }

    @Test
    public void stickerCatalogueListsEveryStickerOnceEachCall() {
        ArrayList<Integer> stickers = Constant.getStickersList();
        assertCatalogue(stickers, 98);
        assertEquals(R.drawable.text_00098, (int) stickers.get(97));
        assertSame(stickers, Constant.getStickersList());
        assertEquals(98, stickers.size());
    }

    private File write(Bitmap bitmap, Bitmap.CompressFormat format, String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 matters only for JPEG; PNG ignores it.
            bitmap.compress(format, 90, out);
        }
        return file;
    }

    @Test
    public void largePhotoIsScaledToTheLargerWindowSide() throws Exception {
        File png = write(Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888),
                Bitmap.CompressFormat.PNG, "large.png");
        // A 3000x2000 photo in a 1080x1920 window is scaled so its longer side meets the larger
        // window side: 1920/3000 = 0.64, giving 1920x1280.
        Bitmap loaded = Constant.getBitmapFromUri(context, Uri.fromFile(png), 1080, 1920);
        assertEquals(1920, loaded.getWidth());
        assertEquals(1280, loaded.getHeight());
    }

    @Test
    public void sidewaysPhotoIsTurnedByItsExifOrientation() throws Exception {
        File jpg = write(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888),
                Bitmap.CompressFormat.JPEG, "sideways.jpg");
        ExifInterface exif = new ExifInterface(jpg.getPath());
        // Tagging the file as turned 90 degrees makes the loader rotate it, so the 300x200 pixels
        // come back as 200x300.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        Bitmap loaded = Constant.getBitmapFromUri(context, Uri.fromFile(jpg), 1080, 1920);
        assertEquals(200, loaded.getWidth());
        assertEquals(300, loaded.getHeight());
    }

    @Test
    public void fileThatIsNotAnImageLoadsAsNull() throws Exception {
        File text = new File(context.getCacheDir(), "notes.jpg");
        try (FileOutputStream out = new FileOutputStream(text)) {
            // The .jpg name does not help: content that does not decode gives null rather than an
            // exception.
            out.write("not an image".getBytes());
        }
        assertNull(Constant.getBitmapFromUri(context, Uri.fromFile(text), 1080, 1920));
    }

    @Test(expected = FileNotFoundException.class)
    public void missingPhotoThrowsToTheCaller() throws Exception {
        // Unlike unreadable content, a missing file is not swallowed, and the
        // FileNotFoundException reaches the caller.
        Constant.getBitmapFromUri(context, Uri.fromFile(new File(context.getCacheDir(), "none.jpg")), 1080, 1920);
    }

    @Test
    public void workingImageIsKeptAndLoadedBack() {
        Constant constant = new Constant();
        String folder = constant.saveToInternalStorage(context, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        File dir = new File(Environment.getExternalStorageDirectory(), ".PoliceManPhotoSuit");
        assertEquals(dir.getAbsolutePath(), folder);
        assertEquals(new File(dir, "profile.jpg").getAbsolutePath(), Constant.tempImagePath);
        Bitmap loaded = constant.loadImageFromStorage(Constant.tempImagePath);
        assertEquals(40, loaded.getWidth());
        assertEquals(30, loaded.getHeight());
        // A file that is not there loads as null instead of throwing.
        assertNull(constant.loadImageFromStorage(new File(dir, "missing.jpg").getPath()));
    }

    @Test
    public void finishedPictureIsSavedUnderTheAppNameWithTheTimeInSeconds() {
        long before = System.currentTimeMillis() / 1000;
        Constant constant = new Constant();
        File saved = new File(constant.saveToInternalStorageFinal(context, Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888)));
        long after = System.currentTimeMillis() / 1000;
        assertEquals(new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name)),
                saved.getParentFile());
        String name = saved.getName();
        assertTrue(name, name.matches("Police_\\d+\\.jpg"));
        // The prefix is seven characters and the suffix four, so the substring is the number of
        // seconds. It must fall between the clock readings taken before and after saving.
        long seconds = Long.parseLong(name.substring(7, name.length() - 4));
        assertTrue(name, seconds >= before && seconds <= after);
        assertEquals(20, constant.loadImageFromStorage(saved.getPath()).getWidth());
    }

    @Test
    public void finishedPictureThatCannotBeWrittenGivesNoPath() throws Exception {
        File appFolder = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name));
        // A plain file where the app folder belongs keeps the folder from being made, and the save
        // is expected to report this as a null path.
        assertTrue(appFolder.createNewFile());
        assertNull(new Constant().saveToInternalStorageFinal(context, Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888)));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void dpToPxUsesTheSystemDensity() {
        // xxhdpi has density 3, so 10 dp is 30 px.
        assertEquals(30, Constant.dpToPx(context, 10));
    }
}
