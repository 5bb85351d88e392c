/*
 * Draws a circular magnifier over its children from pixels read out of the current OpenGL
 * framebuffer. Each touch down or move reads a 300 by 300 block at the touch point into snapshot
 * and wraps it in shader. onDraw then paints a white disc, then the sample scaled by scaleX and
 * scaleY inside the same circle, then the magnifierdest frame stretched over it, all in the
 * top-left square of side diameter. onTouchEvent writes snapshot and shader and onDraw only reads
 * them, so nothing is drawn before the first touch.
 */
package com.selvitro.data.business.simulation.view.simulation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.opengl.GLES20;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvitro.data.business.simulation.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class CustomFrameLayout extends FrameLayout {



    public CustomFrameLayout( @NonNull Context context ) {
        super(context);
        // ViewGroups skip onDraw by default; without this call the magnifier would never be
        // painted.
        setWillNotDraw(false);
    }

    public CustomFrameLayout( @NonNull Context context, @Nullable AttributeSet attrs ) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    private int alpha;

    /**
     * With 2, the 300 pixel sample becomes 600 pixels, and the translation of -150 maps canvas
     * 0..300 onto sample 75..225, so the central 150 by 150 is shown twice as large.
     */
    private float scaleX = 2; // 表示缩放比例
    private float scaleY = 2; // 表示缩放比例


    private float diameter = 300; // 直径


    private Bitmap snapshot; // 用于显示的bitmap

    private int startX;
    private int startY;
    private int offsetX;
    private int offsetY;
    private BitmapShader shader;
    private String label;

    /**
     * Reads from whatever GL context is current on the calling thread and returns an upright
     * bitmap of width by height.
     */
    private Bitmap captureRegion(int x, int y, int width, int height) {

        // Four bytes per RGBA pixel; a 300 by 300 block needs 360000 bytes.
        ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // 1.从当前的 render 中提取像素（width*height*4 个数据）到 buffer 中
        GLES20.glReadPixels(x, y, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        // copyPixelsFromBuffer reads from the buffer's current position, so it must be back at 0.
        buffer.rewind();

        // buffer转成bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);

        Matrix matrix = new Matrix();
        // 上下翻转
        matrix.setScale(1, -1);
        // GL returns the bottom row first; scaling y by -1 turns the image upright.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        return bitmap;
    }


    @Override public void onDraw( Canvas canvas ) {
        super.onDraw(canvas);

        if (snapshot == null) {
            return;
        }

        // 绘制白色底圆
        Paint outLayerPaint = new Paint();
        outLayerPaint.setAntiAlias(true);
        outLayerPaint.setColor(Color.parseColor("#ffffff"));
        // Both circles are centred at diameter/2, so they fill the top-left square of side
        // diameter.
        canvas.drawCircle(diameter / 2, diameter / 2, diameter / 2, outLayerPaint);

        Paint resampPaint = new Paint();
        resampPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        resampPaint.setAntiAlias(true);
        resampPaint.setShader(shader);

        // 缩放并平移采样图
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        matrix.postTranslate( - diameter / 2, - diameter / 2);

        shader.setLocalMatrix(matrix);

        canvas.drawCircle(diameter / 2, diameter / 2, diameter / 2, resampPaint);

        // 绘制放大镜外框图
        Bitmap mask = BitmapFactory.decodeResource(getResources(), R.drawable.magnifierdest);
        int width = mask.getWidth();
        int height = mask.getHeight();
        int newSize = (int)diameter;
        float scaleWidth = (float)newSize / (float)width;
        float scaleHeight = (float)newSize / (float)height;
        Matrix matrixMask = new Matrix();
        matrixMask.postScale(scaleWidth, scaleHeight);
        Bitmap newMaskbmp = Bitmap.createBitmap(mask, 0, 0, width, height, matrixMask, true);


        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAlpha(alpha);
        paint.reset();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        canvas.drawBitmap(newMaskbmp, 0, 0, paint);
    }

    @Override public boolean onTouchEvent( MotionEvent event ) {

        final float x = event.getX();
        final float y = event.getY();

        switch (event.getAction()) {

            // Example: with a view 1000 high and a framebuffer of the same size, a touch at (100,
            // 800) reads GL rows 200 to 499, which are screen rows 500 to 799 and columns 100 to
            // 399, so the sample lies above and right of the finger.
            case MotionEvent.ACTION_DOWN:
                // glReadPixels counts rows from the bottom-left corner, so the touch y is flipped.
                snapshot = captureRegion((int)x, getHeight() - (int)y, 300, 300);
                shader = new BitmapShader(snapshot, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                break;

            case MotionEvent.ACTION_MOVE:
                snapshot = captureRegion((int)x, getHeight() - (int)y, 300, 300);
                shader = new BitmapShader(snapshot, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                // ACTION_DOWN does not invalidate, so the magnifier first appears on the first
                // move or on any other redraw.
                invalidate();
                break;

        }
        // Claiming every event keeps MOVE events coming; UP leaves snapshot set, so the last
        // magnifier stays drawn.
        return true;

    }
}
