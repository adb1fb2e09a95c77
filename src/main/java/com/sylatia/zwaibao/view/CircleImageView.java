/*
 * Clips the view's drawing to a rounded rectangle, or to a circle when the circle flag is set. It
 * first paints a white rounded shape into an offscreen layer. It then draws the view's content
 * into a second layer whose paint uses SRC_IN, so only pixels that overlap the shape survive.
 * onLayout sizes the shared layer rectangle that draw relies on; before the first layout it is
 * empty.
 */
package com.sylatia.zwaibao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角imageview控件
 *
 */
public class CircleImageView extends ImageView {
    private final RectF layerRect = new RectF();
    private float radius = 5;
    private final Paint imagePaint = new Paint();
    private final Paint maskPaint = new Paint();
    private boolean isCircle;
    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        init();
    }

   public void setIsCircle(boolean isCircle){
       this.isCircle=isCircle;
    }
    private void init() {
        imagePaint.setAntiAlias(true);
        imagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(Color.WHITE);
        // The default radius of 5 is treated as density-independent and scaled to pixels, e.g.
        // density 2 gives 10 px.
        radius = getResources().getDisplayMetrics().density * radius;
    }

    /**
     * Takes pixels as given, with no density scaling, and redraws.
     */
    public void setRectAdius(float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        final int w = getWidth();
        final int h = getHeight();
        layerRect.set(0, 0, w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        if(isCircle){
            // Integer half-width, e.g. width 101 gives 50; this overwrites any radius set earlier.
            radius= (getWidth()/2);
        }
        canvas.saveLayer(layerRect, maskPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(layerRect, radius, radius, maskPaint);
        // The SRC_IN paint takes effect when this layer is composited onto the mask layer below
        // it.
        canvas.saveLayer(layerRect, imagePaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();
    }
}
