package com.wellaza.newcrm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片: the image is drawn as usual (scale type, placeholders and cross-fades included) and
 * then everything outside the largest circle centred in the content area is cut away.
 */
public class CircleImageView extends ImageView {

    /**
     * Covers everything outside the circle; drawn with DST_OUT it erases that part of the layer.
     */
    private final Path mOutside = new Path();
    private final Paint mErasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // DST_OUT keeps the layer only where the paint draws nothing, so drawing the path removes
        // what lies under it.
        mErasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // The inverse fill covers everything outside the circle, so one drawPath erases all four
        // corners.
        mOutside.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Padding is excluded and the diameter is the shorter side. Content of 200×120 gives a
        // radius of 60, centred in the content area.
        int width = w - getPaddingLeft() - getPaddingRight();
        int height = h - getPaddingTop() - getPaddingBottom();
        mOutside.reset();
        mOutside.addCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f,
                Math.min(width, height) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image goes into its own layer so erasing the corners leaves what is behind the view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        canvas.drawPath(mOutside, mErasePaint);
        canvas.restoreToCount(layer);
    }
}
