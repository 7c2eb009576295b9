/*
 * Supplies drawable resource ids for frame and sticker pickers and handles image file work:
 * loading a picked image from a content Uri at a size bounded by the window and turned upright by
 * its EXIF rotation, saving bitmaps to external storage, and reading them back. The two list
 * getters rebuild shared static lists on every call, so any holder of a returned list sees it
 * refilled by the next call. saveToInternalStorage writes one fixed file that each call replaces
 * and records that file's path in the static tempImagePath, which can later be passed to
 * loadImageFromStorage. saveToInternalStorageFinal instead creates a file named by the current
 * second on each call. dpToPx converts dp to pixels with the system display density.
 */
package com.dorreto.nameonpics.QuoteswithPhotoMaker.picmaster.nameartmaker.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.dorreto.nameonpics.QuoteswithPhotoMaker.picmaster.nameartmaker.R;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Static helpers sit beside instance methods: the save and load methods are not static, so callers
 * need an instance even though the class keeps no per-instance state.
 */
public class Constant {

    public static boolean stop = true;
    public static boolean viewstop = true;
    // FRAMES
    public static ArrayList<Integer> gardanFrameList = new ArrayList<>();

    /**
     * Clears the static list and adds 101 frame ids in a fixed order, then returns that same list
     * object rather than a copy. A position in the list is not the number in the resource name,
     * because some numbers are skipped and some repeat, so selection should go by index into this
     * list.
     */
    public static ArrayList<Integer> getGardanFrameList() {
        gardanFrameList.clear();
        gardanFrameList.add(R.drawable.frame_1);
        gardanFrameList.add(R.drawable.frame_2);
        gardanFrameList.add(R.drawable.frame_3);
        gardanFrameList.add(R.drawable.frame_4);
        gardanFrameList.add(R.drawable.frame_5);
        gardanFrameList.add(R.drawable.frame_6);
        gardanFrameList.add(R.drawable.frame_7);
        gardanFrameList.add(R.drawable.frame_8);
        gardanFrameList.add(R.drawable.frame_9);
        gardanFrameList.add(R.drawable.frame_10);
        gardanFrameList.add(R.drawable.frame_11);
        gardanFrameList.add(R.drawable.frame_12);
        gardanFrameList.add(R.drawable.frame_11);
        gardanFrameList.add(R.drawable.frame_12);
        gardanFrameList.add(R.drawable.frame_13);
        gardanFrameList.add(R.drawable.frame_14);
        gardanFrameList.add(R.drawable.frame_15);
        gardanFrameList.add(R.drawable.frame_16);
        gardanFrameList.add(R.drawable.frame_17);
        gardanFrameList.add(R.drawable.frame_18);
        gardanFrameList.add(R.drawable.frame_19);
        gardanFrameList.add(R.drawable.frame_20);
        gardanFrameList.add(R.drawable.frame_21);
        gardanFrameList.add(R.drawable.frame_22);
        gardanFrameList.add(R.drawable.frame_23);
        gardanFrameList.add(R.drawable.frame_24);
        gardanFrameList.add(R.drawable.frame_25);
        gardanFrameList.add(R.drawable.frame_26);
        gardanFrameList.add(R.drawable.frame_27);
        gardanFrameList.add(R.drawable.frame_28);
        gardanFrameList.add(R.drawable.frame_29);
        gardanFrameList.add(R.drawable.frame_30);
        gardanFrameList.add(R.drawable.frame_31);
        gardanFrameList.add(R.drawable.frame_32);
        gardanFrameList.add(R.drawable.frame_33);
        gardanFrameList.add(R.drawable.frame_34);
        gardanFrameList.add(R.drawable.frame_35);
        gardanFrameList.add(R.drawable.frame_36);
        gardanFrameList.add(R.drawable.frame_37);
        gardanFrameList.add(R.drawable.frame_38);
        gardanFrameList.add(R.drawable.frame_40);
        gardanFrameList.add(R.drawable.frame_41);
        gardanFrameList.add(R.drawable.frame_42);
        gardanFrameList.add(R.drawable.frame_43);
        gardanFrameList.add(R.drawable.frame_44);
        gardanFrameList.add(R.drawable.frame_45);
        gardanFrameList.add(R.drawable.frame_46);
        gardanFrameList.add(R.drawable.frame_47);
        gardanFrameList.add(R.drawable.frame_48);
        gardanFrameList.add(R.drawable.frame_49);
        gardanFrameList.add(R.drawable.frame_50);
        gardanFrameList.add(R.drawable.frame_51);
        gardanFrameList.add(R.drawable.frame_52);
        gardanFrameList.add(R.drawable.frame_53);
        gardanFrameList.add(R.drawable.frame_54);
        gardanFrameList.add(R.drawable.frame_55);
        gardanFrameList.add(R.drawable.frame_56);
        gardanFrameList.add(R.drawable.frame_57);
        gardanFrameList.add(R.drawable.frame_58);
        gardanFrameList.add(R.drawable.frame_59);
        gardanFrameList.add(R.drawable.frame_60);
        gardanFrameList.add(R.drawable.frame_61);
        gardanFrameList.add(R.drawable.frame_62);
        gardanFrameList.add(R.drawable.frame_63);
        gardanFrameList.add(R.drawable.frame_64);
        gardanFrameList.add(R.drawable.frame_65);
        gardanFrameList.add(R.drawable.frame_66);
        gardanFrameList.add(R.drawable.frame_67);
        gardanFrameList.add(R.drawable.frame_68);
        gardanFrameList.add(R.drawable.frame_69);
        gardanFrameList.add(R.drawable.frame_70);
        gardanFrameList.add(R.drawable.frame_71);
        gardanFrameList.add(R.drawable.frame_72);
        gardanFrameList.add(R.drawable.frame_73);
        gardanFrameList.add(R.drawable.frame_74);
        gardanFrameList.add(R.drawable.frame_75);
        gardanFrameList.add(R.drawable.frame_76);
        gardanFrameList.add(R.drawable.frame_77);
        gardanFrameList.add(R.drawable.frame_78);
        gardanFrameList.add(R.drawable.frame_79);
        gardanFrameList.add(R.drawable.frame_80);
        gardanFrameList.add(R.drawable.frame_81);
        gardanFrameList.add(R.drawable.frame_82);
        gardanFrameList.add(R.drawable.frame_83);
        gardanFrameList.add(R.drawable.frame_84);
        gardanFrameList.add(R.drawable.frame_85);
        gardanFrameList.add(R.drawable.frame_86);
        gardanFrameList.add(R.drawable.frame_87);
        gardanFrameList.add(R.drawable.frame_88);
        gardanFrameList.add(R.drawable.frame_89);
        gardanFrameList.add(R.drawable.frame_90);
        gardanFrameList.add(R.drawable.frame_91);
        gardanFrameList.add(R.drawable.frame_92);
        gardanFrameList.add(R.drawable.frame_93);
        gardanFrameList.add(R.drawable.frame_94);
        gardanFrameList.add(R.drawable.frame_95);
        gardanFrameList.add(R.drawable.frame_96);
        gardanFrameList.add(R.drawable.frame_97);
        gardanFrameList.add(R.drawable.frame_99);
        gardanFrameList.add(R.drawable.frame_100);
        gardanFrameList.add(R.drawable.frame_101);
        return gardanFrameList;
    }

    // Stickers
    public static ArrayList<Integer> stickersList = new ArrayList<>();

    /**
     * Clears the static list and refills it with 98 sticker ids in name order, returning the
     * shared list itself; a caller that keeps the reference sees its contents replaced on the next
     * call.
     */
    public static ArrayList<Integer> getStickersList() {
        stickersList.clear();
        stickersList.add(R.drawable.text_00001);
        stickersList.add(R.drawable.text_00002);
        stickersList.add(R.drawable.text_00003);
        stickersList.add(R.drawable.text_00004);
        stickersList.add(R.drawable.text_00005);
        stickersList.add(R.drawable.text_00006);
        stickersList.add(R.drawable.text_00007);
        stickersList.add(R.drawable.text_00008);
        stickersList.add(R.drawable.text_00009);
        stickersList.add(R.drawable.text_00010);
        stickersList.add(R.drawable.text_00011);
        stickersList.add(R.drawable.text_00012);
        stickersList.add(R.drawable.text_00013);
        stickersList.add(R.drawable.text_00014);
        stickersList.add(R.drawable.text_00015);
        stickersList.add(R.drawable.text_00016);
        stickersList.add(R.drawable.text_00017);
        stickersList.add(R.drawable.text_00018);
        stickersList.add(R.drawable.text_00019);
        stickersList.add(R.drawable.text_00020);
        stickersList.add(R.drawable.text_00021);
        stickersList.add(R.drawable.text_00022);
        stickersList.add(R.drawable.text_00023);
        stickersList.add(R.drawable.text_00024);
        stickersList.add(R.drawable.text_00025);
        stickersList.add(R.drawable.text_00026);
        stickersList.add(R.drawable.text_00027);
        stickersList.add(R.drawable.text_00028);
        stickersList.add(R.drawable.text_00029);
        stickersList.add(R.drawable.text_00030);
        stickersList.add(R.drawable.text_00031);
        stickersList.add(R.drawable.text_00032);
        stickersList.add(R.drawable.text_00033);
        stickersList.add(R.drawable.text_00034);
        stickersList.add(R.drawable.text_00035);
        stickersList.add(R.drawable.text_00036);
        stickersList.add(R.drawable.text_00037);
        stickersList.add(R.drawable.text_00038);
        stickersList.add(R.drawable.text_00039);
        stickersList.add(R.drawable.text_00040);
        stickersList.add(R.drawable.text_00041);
        stickersList.add(R.drawable.text_00042);
        stickersList.add(R.drawable.text_00043);
        stickersList.add(R.drawable.text_00044);
        stickersList.add(R.drawable.text_00045);
        stickersList.add(R.drawable.text_00046);
        stickersList.add(R.drawable.text_00047);
        stickersList.add(R.drawable.text_00048);
        stickersList.add(R.drawable.text_00049);
        stickersList.add(R.drawable.text_00050);
        stickersList.add(R.drawable.text_00051);
        stickersList.add(R.drawable.text_00052);
        stickersList.add(R.drawable.text_00053);
        stickersList.add(R.drawable.text_00054);
        stickersList.add(R.drawable.text_00055);
        stickersList.add(R.drawable.text_00056);
        stickersList.add(R.drawable.text_00057);
        stickersList.add(R.drawable.text_00058);
        stickersList.add(R.drawable.text_00059);
        stickersList.add(R.drawable.text_00060);
        stickersList.add(R.drawable.text_00061);
        stickersList.add(R.drawable.text_00062);
        stickersList.add(R.drawable.text_00063);
        stickersList.add(R.drawable.text_00064);
        stickersList.add(R.drawable.text_00065);
        stickersList.add(R.drawable.text_00066);
        stickersList.add(R.drawable.text_00067);
        stickersList.add(R.drawable.text_00068);
        stickersList.add(R.drawable.text_00069);
        stickersList.add(R.drawable.text_00070);
        stickersList.add(R.drawable.text_00071);
        stickersList.add(R.drawable.text_00072);
        stickersList.add(R.drawable.text_00073);
        stickersList.add(R.drawable.text_00074);
        stickersList.add(R.drawable.text_00075);
        stickersList.add(R.drawable.text_00076);
        stickersList.add(R.drawable.text_00077);
        stickersList.add(R.drawable.text_00078);
        stickersList.add(R.drawable.text_00079);
        stickersList.add(R.drawable.text_00080);
        stickersList.add(R.drawable.text_00081);
        stickersList.add(R.drawable.text_00082);
        stickersList.add(R.drawable.text_00083);
        stickersList.add(R.drawable.text_00084);
        stickersList.add(R.drawable.text_00085);
        stickersList.add(R.drawable.text_00086);
        stickersList.add(R.drawable.text_00087);
        stickersList.add(R.drawable.text_00088);
        stickersList.add(R.drawable.text_00089);
        stickersList.add(R.drawable.text_00090);
        stickersList.add(R.drawable.text_00091);
        stickersList.add(R.drawable.text_00092);
        stickersList.add(R.drawable.text_00093);
        stickersList.add(R.drawable.text_00094);
        stickersList.add(R.drawable.text_00095);
        stickersList.add(R.drawable.text_00096);
        stickersList.add(R.drawable.text_00097);
        stickersList.add(R.drawable.text_00098);
        return stickersList;
    }

    /**
     * Decodes the image at the Uri, sampled and scaled so neither side exceeds the larger window
     * dimension, then rotated by its EXIF orientation. Returns null if the data is not an image or
     * decoding runs out of memory. I/O failures from opening the Uri are thrown to the caller.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri selectedImage, float windowWidth, float windowHeight) throws IOException {
        // Any IOException from opening the Uri is thrown before the try block, so the finally
        // close below never runs on a null descriptor from this path.
        ParcelFileDescriptor parcelFileDescriptor =
                context.getContentResolver().openFileDescriptor(selectedImage, "r");
        try {
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

            // First decode with inJustDecodeBounds=true to check dimensions
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels, giving
            // the source size cheaply before the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);

            BitmapFactory.Options options2 = new BitmapFactory.Options();

            // Get the dimensions of the window for Re-sampling
            int windowMax = (int) (windowWidth > windowHeight ? windowWidth : windowHeight);

            // The sample size from the source size and windowMax makes the decoder subsample while
            // reading. For a 1080 by 1920 window, windowMax is 1920, and that is the bound for
            // both sides.
            options2.inSampleSize = ImageUtils.getClosestResampleSize(options.outWidth,
                    options.outHeight, windowMax);
            Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options2);
            // The second decode gives null when the data cannot be decoded as an image, and the
            // method returns null without building a matrix.
            if (image == null) {
                return null;
            }
            Matrix matrix = new Matrix(); // resize the bit map

            // Subsampling is coarse and can leave a side above windowMax, so an exact scale is
            // added to the matrix. The x and y factors come separately from the target size that
            // getResampling reports in outWidth and outHeight. When both sides already fit, no
            // scale is added.
            if (image.getWidth() > windowMax || image.getHeight() > windowMax) {
                BitmapFactory.Options newOpts = ImageUtils.getResampling(image.getWidth(),
                        image.getHeight(), windowMax);
                matrix.postScale((float) newOpts.outWidth / image.getWidth(),
                        (float) newOpts.outHeight / image.getHeight());
            }

            // Rotate the map according to the EXIF orientation (Mostly image captured from camera)
            String imagePath = ImageUtils.getRealPathFromURI(selectedImage, context);
            // EXIF rotation is only read when the platform API level is above 4 (Donut).
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.DONUT) {
                // The rotation in degrees is appended after the scale, so the pixels are scaled
                // first and then rotated; zero leaves the matrix as it was.
                int rotate = ExifUtils.getExifRotation(imagePath);
                if (rotate != 0) {
                    matrix.postRotate(rotate);
                }
            }
            // Applies the combined scale and rotation in one pass with filtering on. With no scale
            // and no rotation the matrix stays identity and the result keeps the decoded size.
            image = Bitmap.createBitmap(image, 0, 0, image.getWidth(),
                    image.getHeight(), matrix, true);

            return image;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit, including the early null return and the normal return. An
            // IOException from close propagates to the caller even if a bitmap was built.
            parcelFileDescriptor.close();
        }
        return null;
    }

    /**
     * Writes the bitmap to a fixed file name in a hidden folder, so each call overwrites the
     * previous image. It stores the full file path in tempImagePath but returns the folder path,
     * not the file path, or null when the image could not be written.
     */
    public String saveToInternalStorage(Context c, Bitmap bitmapImage) {
        // hidden folder on external storage
        File directory = new File(Environment.getExternalStorageDirectory().getPath() + "/.PoliceManPhotoSuit/");
        //Create Folder
        // Parent folders are created if absent. The result of mkdirs is not checked.
        directory.mkdirs();

        // Create image file
        File mypath = new File(directory, "profile.jpg");

        // Stays null if opening the file throws, which is why the finally block checks it before
        // closing.
        FileOutputStream fos = null;
        // True only when compress reports success; any exception leaves it false.
        boolean saved = false;
        try {

            // Write errors are printed, and the method then returns null and leaves tempImagePath
            // as it was.
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            saved = bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
                // A failed close counts as a failed save, since buffered data may not have reached
                // the file.
                saved = false;
            }
        }
        // The path is logged whether or not the write succeeded.
        Log.e("TAG", "saveToInternalStorage: " + mypath.getAbsolutePath());
        if (!saved) {
            return null;
        }
        // The static path changes only after a successful write, so a failed call leaves the
        // previous value for other readers.
        tempImagePath = mypath.getAbsolutePath();
        // Callers get the folder, and must use tempImagePath or add the file name themselves to
        // reach the image.
        return directory.getAbsolutePath();
    }


    /**
     * Returns null when the file is missing or unreadable, since FileNotFoundException is an
     * IOException caught here, and also when the bytes do not decode as an image. A null path
     * throws NullPointerException from the File constructor instead. The stream is closed by the
     * try-with-resources on every path.
     */
    public Bitmap loadImageFromStorage(String path) {

        Bitmap b = null;
        File f = new File(path);
        try (FileInputStream in = new FileInputStream(f)) {
            b = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Saves the bitmap under a folder named after the app's app_name string, with a file name
     * built from the current time in seconds. Returns the full file path, or null when the image
     * could not be written.
     */
    public String saveToInternalStorageFinal(Context c, Bitmap bitmapImage) {
        // app-named folder on external storage
        File directory = new File(Environment.getExternalStorageDirectory().getPath() + "/" + c.getResources().getString(R.string.app_name) + "/");
        //Create Folder
        directory.mkdirs();

        // Milliseconds divided by 1000 truncate to whole seconds: 5999 gives "5". Two saves within
        // the same second therefore get the same name, and the later write replaces the earlier
        // file.
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);


        // Create image file
        File mypath = new File(directory, "Police_" + timeStamp + ".jpg");

        // Stays null if the file cannot be opened, so the close in finally is skipped.
        FileOutputStream fos = null;
        // Becomes true only when compress returns true; a close failure below resets it to false.
        boolean saved = false;
        try {

            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            saved = bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
                saved = false;
            }
        }
        // Logged even when the save failed, so a path in the log does not prove the file exists.
        Log.e("TAG", "saveToInternalStorage: " + mypath.getAbsolutePath());
        // Null when writing failed.
        return saved ? mypath.getAbsolutePath() : null;
    }

    /**
     * The result uses the system display metrics, not the given context's resources, and truncates
     * toward zero: density 2.0 with 16 dp gives 32, and density 1.5 with 3 dp gives 4.5, cast to
     * 4. The context must not be null because getResources is called on it.
     */
    public static int dpToPx(Context context, int dp) {
        context.getResources();
        return (int) (Resources.getSystem().getDisplayMetrics().density * dp);
    }

    /**
     * Written only by a successful saveToInternalStorage call and shared by all instances; until
     * then it keeps its initial value.
     */
    public static String tempImagePath = "";
}
