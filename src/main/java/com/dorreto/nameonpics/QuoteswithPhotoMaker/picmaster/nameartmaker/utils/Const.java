/*
 * Keeps app-wide mutable state in static fields, such as text settings, bitmaps and flags, that
 * any class can read or replace without passing references. insertBitmap and setBitmap both store
 * into mBitmap, which getBitmap returns.
 */
package com.dorreto.nameonpics.QuoteswithPhotoMaker.picmaster.nameartmaker.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;

public class Const {

    public static int HEIGHT;
    /**
     * Text size starts at 24 and text colour at black until some caller reassigns them.
     */
    public  static float tsize= 24;
    public static int tcolor = Color.BLACK;
    public static Typeface tface;
    public static Bitmap cropimg;
    protected static Bitmap frame;
    public static int r;
    public static String ALLSUIT_FACE = "allsuit face";

    public static Bitmap erase_bmp_view;
    public static Bitmap mBitmap2;
    public static String mBmp2;
    public static Bitmap mBmperaseview;
    public static Bitmap mBitmap;
    public static Bitmap mbmp1;
    public static boolean mBmppress;
    public static boolean mBoolrise;
    public static boolean stop = true;
    public static boolean viewstop = true;

    public static void insertBitmap(Bitmap bitmap) {
        Const.setBitmap(bitmap);
    }

    /**
     * Returns null until insertBitmap or setBitmap has stored a bitmap; it hands back the shared
     * field itself, so every caller sees the same instance.
     */
    public static Bitmap getBitmap() {
        return mBitmap;
    }

    public static void setBitmap(Bitmap mBitmap) {
        Const.mBitmap = mBitmap;
    }

}
