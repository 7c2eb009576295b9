/*
 * Checks two pieces of editor state under Robolectric. One is the static slot in Const that holds
 * one bitmap for the screens. The other is MyBean, which must keep its own copies of the path,
 * matrix and paint it is given.
 */
package com.dorreto.nameonpics.QuoteswithPhotoMaker.picmaster.nameartmaker.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.dorreto.nameonpics.QuoteswithPhotoMaker.picmaster.nameartmaker.utils.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The editor state shared by the screens, and the stroke snapshot. */
@RunWith(RobolectricTestRunner.class)
public class EditorStateTest {

    @Test
    public void sharedBitmapIsNullUntilStoredAndReplacedByTheNext() {
        assertNull(Const.getBitmap());
        Bitmap first = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        Bitmap second = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        Const.insertBitmap(first);
        assertSame(first, Const.getBitmap());
        // A second insert replaces the first rather than adding to it. The same instance comes
        // back, so the slot holds a reference, not a copy.
        Const.insertBitmap(second);
        assertSame(second, Const.getBitmap());
    }

    @Test
    public void beanKeepsCopiesOfTheStroke() {
        Path path = new Path();
        path.addRect(0, 0, 10, 10, Path.Direction.CW);
        Matrix matrix = new Matrix();
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        MyBean bean = new MyBean(path, matrix, paint);

        // Changing all three originals after construction must not reach the bean: its path bounds
        // stay 10x10, its matrix stays identity and its paint stays red.
        path.addRect(0, 0, 50, 50, Path.Direction.CW);
        matrix.setScale(2, 2);
        paint.setColor(Color.BLUE);

        RectF bounds = new RectF();
        bean.getPath().computeBounds(bounds, true);
        assertEquals(new RectF(0, 0, 10, 10), bounds);
        assertEquals(new Matrix(), bean.getMatrix());
        assertEquals(Color.RED, bean.getPaint().getColor());
    }
}
