/*
 * Abstract view that draws dashed lines with a stroke paint, setting its color and dash effect
 * just before each draw and leaving the shapes to subclasses. The constructor reads color, stroke
 * width, gap and dash length from styled attributes, lets the subclass read its own values from
 * the same array, then recycles the array.
 */
package ui.dash;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.healthandfitness.android.luckysteps.R;

public abstract class DashedLineView extends View {

    public Paint paint;

    public int dashColor;

    public float strokeWidth;

    public DashPattern dashPattern;

    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.fiveAttrIds);
        // Attributes are read by index into the styleable array; the defaults are color 0, width
        // 0, gap 0 and dash length 1.
        dashColor = a.getColor(0, 0);
        strokeWidth = a.getDimensionPixelSize(4, 0);
        int dashGap = a.getDimensionPixelSize(1, 0);
        int dashLength = a.getDimensionPixelSize(3, 1);
        dashPattern = new DashPattern(dashLength, dashGap);
        // Subclasses must read their values here, before recycle, because the array must not be
        // used after it is recycled.
        readAttributes(a);
        a.recycle();

        // Create paint
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    public abstract void readAttributes(TypedArray a);

    public abstract void drawDashes(Canvas canvas, Paint paint);

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(dashColor);

        paint.setPathEffect(dashPattern.effect);

        drawDashes(canvas, paint);
    }

    /**
     * The setters only store the value and don't invalidate the view, so a change shows up only at
     * the next draw.
     */
    public void setDashColor(int color) {
        this.dashColor = color;
    }

    public void setStrokeWidth(int width) {
        this.strokeWidth = width;
    }

    public final class DashPattern {

        public DashPathEffect effect;

        public DashPattern(int dashLength, int dashGap) {
            // The intervals alternate drawn length and gap, starting at phase 0; with a length of
            // 10 and a gap of 5 px, 10 px are drawn and then 5 px are skipped, over and over.
            effect = new DashPathEffect(new float[]{dashLength, dashGap}, 0);
        }

    }

}
