/*
 * Abstract ImageView that draws its drawable into an offscreen layer, then draws a mask bitmap
 * from the subclass over it with DST_IN. Drawable pixels are kept only where the mask is opaque.
 * The mask comes from createMask on the first draw, and again whenever the cached bitmap has been
 * recycled. Any exception during drawing is caught, and only a message is printed.
 */
package com.brivivan.android.pc.ui.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 一个可以在内部执行绘制遮罩的 imageview
 * 必须添加PorterDuff.Mode.DST_IN
 *
 * @see PorterDuffXfermode
 */
public abstract class MaskedImage extends ImageView {
    private Paint paint;
    // 遮罩贴图
    private Bitmap maskBitmap;
    // Android的Xfermode，用于设置遮罩效果，具体行为请查看他的源码
    private static final Xfermode xfermode = new PorterDuffXfermode(
            PorterDuff.Mode.DST_IN);

    private MaskedImage(Context context) {
        super(context);
    }

    public MaskedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (null != drawable) {
            try {
                if (null == paint) {

                    // The paint is created once and reused. Filtering is off, and DST_IN makes the
                    // mask's alpha scale the pixels already in the layer.
                    paint = new Paint();
                    paint.setFilterBitmap(false);
                    paint.setXfermode(xfermode);
                }

                // The view-sized offscreen layer keeps DST_IN from touching what lies behind the
                // view. restoreToCount then composites the masked result back.
                int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null,
                        Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
                                | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                                | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                                | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

                drawable.setBounds(0, 0, getWidth(), getHeight());
                drawable.draw(canvas);
                if (null == maskBitmap || maskBitmap.isRecycled()) {

                    maskBitmap = createMask();
                }

                canvas.drawBitmap(maskBitmap, 0, 0, paint);
                canvas.restoreToCount(sc);
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder();
                sb.append("Attempting to draw with recycled bitmap. View ID = ");
                System.out.println("localStringBuilder==" + sb);
            }
        }
    }

    /**
     * 重写此方法可以自定义遮罩图，遮罩图的大小宽高需要事先知道，而且要和这个组件一致。
     *
     * @return 新的遮罩图
     */
    public abstract Bitmap createMask();

}
