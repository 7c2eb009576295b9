/*
 * Holds a snapshot of one drawing stroke: a path with its transform matrix and paint, copied when
 * built and then read back through getters.
 */
package com.dorreto.nameonpics.QuoteswithPhotoMaker.picmaster.nameartmaker.model;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

public class MyBean {

    Path path;
    Matrix matrix;
    Paint paint;

    /**
     * The copy constructors detach these objects from the caller's, so the caller can go on
     * changing or resetting its own path, matrix and paint.
     */
    public MyBean(Path path, Matrix matrix, Paint paint) {
        this.path = new Path(path);
        this.matrix = new Matrix(matrix);
        this.paint = new Paint(paint);
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public Paint getPaint() {
        return paint;
    }

    public Path getPath() {
        return path;
    }
}
