/*
 * Draws a round gauge: a thin background arc, a thicker progress arc shaded by a sweep gradient,
 * an optional tick dial with three scale labels, and optional centered value, unit and title text.
 * The constructor reads styled attributes, sizes the arc square from three fifths of the screen
 * width and builds every paint, and onMeasure reports that same square. Values become angles
 * through degreesPerUnit (sweepAngle / maxValue), so setMaxValues must run before a value setter.
 * setCurrentValues animates progressAngle with a ValueAnimator whose updates go to
 * ArcValueUpdateListener, setCurrentValuesNoAnim assigns it at once, and onDraw reads it on each
 * draw.
 */
package app.guide;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.healthandfitness.android.luckysteps.R;

import app.belretro.ArcValueUpdateListener;

public class ArcGaugeView extends View {
    /**
     * Inset in pixels (8dp) kept around the ticks and stroke on every side; final, so it is fixed
     * once in the constructor.
     */
    public final int padding;
    /**
     * 圆弧直径
     */
    public int diameter = 500;
    /**
     * 开始角度
     */
    public float startAngle = 135;
    /**
     * 扫过角度
     */
    public float sweepAngle = 270;
    /**
     * view的中心宽度与高度
     */
    public float centerX;
    /**
     * Always equal to centerX: half the measured side, which is also the middle of arcBounds.
     */
    public float centerY;
    /**
     * 底部圆弧 paint
     */
    public Paint bgArcPaint;
    /**
     * 底部圆弧宽度
     */
    public float bgArcWidth;
    /**
     * 底部圆弧颜色
     */
    public int bgArcColor;
    /**
     * 进度圆弧 paint
     */
    public Paint progressPaint;
    /**
     * 圆弧宽度
     */
    public float progressWidth;
    /**
     * 扫过的角度
     */
    public float progressAngle;
    /**
     * 渐变颜色
     */
    public int[] gradientColors;
    /**
     * 最大值
     */
    public float maxValue;
    /**
     * 当前值
     */
    public float currentValue;
    public float valueTextSize;
    public float hintTextSize;
    public float titleTextSize;
    public Paint valuePaint;
    public Paint unitPaint;
    public Paint titlePaint;
    public RectF arcBounds;
    public ValueAnimator valueAnimator;
    /**
     * 动画的执行时间
     */
    public int animDuration;
    public PaintFlagsDrawFilter drawFilter;
    public SweepGradient sweepGradient;
    public Matrix rotateMatrix;
    /**
     * Degrees of arc per value unit, sweepAngle / maxValue; with the defaults 270 / 60 gives 4.5.
     */
    public float degreesPerUnit;
    public Paint tickPaint;
    public Paint scalePaint;
    /**
     * 画刻度线，长刻度线高度
     */
    public float longTickLength;
    /**
     * 画刻度线，短刻度线高度
     */
    public float shortTickLength;
    public boolean showUnit;
    public boolean showTitle;
    public boolean showCenterValue;
    public boolean showDial;
    public int accentColor;
    public int tickColor;
    public String title;
    public String unit;

    public ArcGaugeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        diameter = 500;
        startAngle = 135.0F;
        sweepAngle = 270.0F;
        progressAngle = 0.0F;
        gradientColors = (new int[]{
            0xff00ff00, 0xffffff00, 0xffff0000, 0xffff0000
        });
        maxValue = 60F;
        currentValue = 0.0F;
        bgArcWidth = dpToPx(2.0F);
        progressWidth = dpToPx(10F);
        valueTextSize = dpToPx(48F);
        hintTextSize = dpToPx(15F);
        titleTextSize = dpToPx(14F);
        animDuration = 1600;
        longTickLength = dpToPx(9F);
        shortTickLength = dpToPx(5F);
        padding = dpToPx(8F);
        accentColor = getContext().getResources().getColor(R.color.c5_2);
        tickColor = getContext().getResources().getColor(R.color.c5_4);
        title = "";
        unit = "";
        // Attributes are read by their position in the ArcGaugeView styleable, and each fallback
        // repeats the default assigned just above.
        TypedArray typedarray = context.obtainStyledAttributes(attributeSet, R.styleable.ArcGaugeView);
        int i = typedarray.getColor(3, 0xff00ff00);
        int j = typedarray.getColor(4, i);
        int k = typedarray.getColor(5, i);
        // The second and third colors fall back to the first, and the last color is listed twice,
        // so the gradient holds on that color until it wraps.
        gradientColors = (new int[] {
            i, j, k, k
        });
        sweepAngle = typedarray.getInteger(15, 270);
        startAngle = typedarray.getInteger(12, 135);
        bgArcWidth = typedarray.getDimension(1, dpToPx(2.0F));
        bgArcColor = typedarray.getColor(0, ContextCompat.getColor(context, R.color.white20));
        progressWidth = typedarray.getDimension(6, dpToPx(10F));
        showTitle = typedarray.getBoolean(9, false);
        showCenterValue = typedarray.getBoolean(7, false);
        showUnit = typedarray.getBoolean(10, false);
        showDial = typedarray.getBoolean(8, false);
        unit = typedarray.hasValue(14) ? typedarray.getString(14) : unit;
        title = typedarray.hasValue(13) ? typedarray.getString(13) : title;
        currentValue = typedarray.getFloat(2, 0.0F);
        maxValue = typedarray.getFloat(11, 60F);
        // setMaxValues must come first so degreesPerUnit is set when setCurrentValues computes its
        // target angle; otherwise the target would be 0 degrees.
        setMaxValues(maxValue);
        setCurrentValues(currentValue);
        typedarray.recycle();
        // The attribute-free default of 500 is replaced here; a 1080 px wide screen gives a
        // diameter of 648.
        diameter = getScreenWidth() * 3 / 5;
        arcBounds = new RectF();
        // The arc is inset by a long tick, half the stroke and the padding, so the thick stroke
        // and the ticks stay inside the view; at density 3 that is 27 + 15 + 24 = 66, so the
        // bounds run from 66 to 714.
        float f = longTickLength + progressWidth / 2.0F + (float)padding;
        arcBounds.top = f;
        arcBounds.left = f;
        arcBounds.right = f + (float)diameter;
        arcBounds.bottom = f + (float)diameter;
        // Half of the side that onMeasure reports; with the numbers above (648 + 54 + 30 + 48) / 2
        // = 390, which matches the middle of arcBounds, 66 + 324.
        float f1 = ((float)diameter + longTickLength * 2.0F + progressWidth + (float)(padding * 2)) / 2.0F;
        centerY = f1;
        centerX = f1;
        tickPaint = new Paint();
        tickPaint.setColor(accentColor);
        scalePaint = new Paint();
        scalePaint.setTextSize(dpToPx(11F));
        scalePaint.setColor(getContext().getResources().getColor(R.color.t1));
        scalePaint.setTextAlign(android.graphics.Paint.Align.CENTER);
        // One asset typeface is shared by the scale labels and the center value.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "barlowcondensed_semibold.ttf");
        scalePaint.setTypeface(typeface);
        // The accent color replaces the t1 color set a few lines above, so the scale labels use
        // accentColor.
        scalePaint.setColor(accentColor);
        bgArcPaint = new Paint();
        bgArcPaint.setAntiAlias(true);
        bgArcPaint.setStyle(android.graphics.Paint.Style.STROKE);
        bgArcPaint.setStrokeWidth(bgArcWidth);
        bgArcPaint.setColor(bgArcColor);
        bgArcPaint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(android.graphics.Paint.Style.STROKE);
        progressPaint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(progressWidth);
        progressPaint.setColor(0xff00ff00);
        valuePaint = new Paint();
        valuePaint.setTextSize(valueTextSize);
        valuePaint.setColor(getContext().getResources().getColor(R.color.t1));
        valuePaint.setTextAlign(android.graphics.Paint.Align.CENTER);
        valuePaint.setTypeface(typeface);
        unitPaint = new Paint();
        unitPaint.setTextSize(hintTextSize);
        unitPaint.setColor(ContextCompat.getColor(getContext(), R.color.white70));
        unitPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
        titlePaint = new Paint();
        titlePaint.setTextSize(titleTextSize);
        titlePaint.setColor(ContextCompat.getColor(getContext(), R.color.t3));
        titlePaint.setTextAlign(android.graphics.Paint.Align.CENTER);
        drawFilter = new PaintFlagsDrawFilter(0, 3);
        // The gradient is built once from the colors and center as they stand now; later changes
        // to gradientColors or the center do not reach it.
        sweepGradient = new SweepGradient(centerX, centerY, gradientColors, null);
        rotateMatrix = new Matrix();
    }

    private int getScreenWidth()
    {
        // "window" is the Context.WINDOW_SERVICE name, and the full display width in pixels is
        // returned.
        WindowManager windowmanager = (WindowManager)getContext().getSystemService("window");
        DisplayMetrics displaymetrics = new DisplayMetrics();
        windowmanager.getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        canvas.setDrawFilter(drawFilter);
        if (showDial)
        {
            // Distance from the center to the inner end of the ticks and to the scale labels: half
            // the diameter less the stroke, the padding and 16dp.
            int i = (int)((float)(diameter / 2) - progressWidth - (float)padding - dpToPx(16F));
            // 80 steps of 4.5 degrees make a full 360, so the canvas ends at the rotation it
            // started with; only steps 0..20 and 60..79 draw, covering 90 degrees each side of the
            // top, for 41 ticks.
            for (int j = 0; j < 80;)
            {
                if (j <= 20 || j >= 60)
                {
                    float f;
                    float f1;
                    // Every tenth step (0, 10, 20, 60, 70) gets a long accent-colored tick; the
                    // rest are short and use tickColor.
                    if (j % 10 == 0)
                    {
                        tickPaint.setStrokeWidth(dpToPx(1.0F));
                        tickPaint.setColor(accentColor);
                        f1 = centerX;
                        // Each tick is drawn straight up from the center, and the rotation after
                        // it moves the next tick into place.
                        f = centerY - (float)i - progressWidth / 2.0F - (float)padding;
                        canvas.drawLine(f1, f, centerX, f - longTickLength, tickPaint);
                    } else
                    {
                        tickPaint.setStrokeWidth(dpToPx(0.8F));
                        tickPaint.setColor(tickColor);
                        f1 = centerX;
                        f = centerY - (float)i - progressWidth / 2.0F - (float)padding;
                        // The short tick starts (longTickLength - shortTickLength) further out and
                        // runs shortTickLength, so its outer end lines up with the long tick's end
                        // at f - longTickLength.
                        canvas.drawLine(f1, f - (longTickLength - shortTickLength), centerX, ((f - (longTickLength - shortTickLength)) - shortTickLength) + 0.0F, tickPaint);
                    }
                    // The rotation happens in both branches so skipped steps still advance the
                    // angle.
                    canvas.rotate(4.5F, centerX, centerY);
                } else
                {
                    canvas.rotate(4.5F, centerX, centerY);
                }
                j++;
            }

            // Labels sit at the left end (0), the top (half of maxValue) and the right end
            // (maxValue); adding a third of the text size to y roughly centers them vertically,
            // and with maxValue 60 they read 0, 30 and 60.
            canvas.drawText("0", (centerX - (float)i) - dpToPx(4F) + 0.0F, centerY + scalePaint.getTextSize() / 3F, scalePaint);
            canvas.drawText(String.format("%.0f", new Object[] {
                Float.valueOf(maxValue / 2.0F)
            }), centerX + 0.0F, centerY - (float)i, scalePaint);
            canvas.drawText(String.format("%.0f", new Object[] {
                Float.valueOf(maxValue)
            }), centerX + (float)i + 0.0F, centerY + scalePaint.getTextSize() / 3F, scalePaint);
        }
        // The background arc always spans the full sweepAngle, and the progress arc shares its
        // start but spans only progressAngle.
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, bgArcPaint);
        // SweepGradient begins at 0 degrees (3 o'clock), so rotating it by 130 puts its first
        // color at 130 degrees, 5 degrees before the default start angle of 135.
        rotateMatrix.setRotate(130F, centerX, centerY);
        sweepGradient.setLocalMatrix(rotateMatrix);
        progressPaint.setShader(sweepGradient);
        canvas.drawArc(arcBounds, startAngle, progressAngle, false, progressPaint);
        if (showCenterValue)
        {
            // "%.0f" rounds the value to a whole number, so 12.6 shows as 13.
            canvas.drawText(String.format("%.0f", new Object[] {
                Float.valueOf(currentValue)
            }), centerX, centerY + dpToPx(3F), valuePaint);
        }
        if (showUnit)
        {
            // The unit sits below the center and the title 28dp above it, both placed from
            // valueTextSize.
            canvas.drawText(unit, centerX, (centerY + (valueTextSize * 2.0F) / 3F) - 0.0F + dpToPx(10F), unitPaint);
        }
        if (showTitle)
        {
            canvas.drawText(title, centerX, (centerY + (valueTextSize * 2.0F) / 3F) - dpToPx(18F), titlePaint);
        }
        invalidate();
    }

    @Override
    public final void onMeasure(int i, int j)
    {
        // The side is the diameter plus two long ticks, the stroke width and padding on both
        // sides; the measure specs passed in are not consulted.
        int k = (int)(((float)diameter + 2.0F * longTickLength + progressWidth + (float)(2 * padding)) - 0.0F);
        int l = (int)(((float)diameter + 2.0F * longTickLength + progressWidth + (float)(2 * padding)) - 0.0F);
        setMeasuredDimension(k, l);
    }

    public void setCurrentValues(float f)
    {
        // Negative values clamp to 0 before the target angle is computed.
        if (f < 0.0F)
        {
            f = 0.0F;
        }
        currentValue = f;
        // The animation starts from the current angle, so a new value continues from wherever the
        // last animation stopped; with 4.5 degrees per unit, a value of 20 animates toward 90
        // degrees.
        float f1 = progressAngle;
        float f2 = degreesPerUnit;
        int i = animDuration;
        if (valueAnimator != null)
        {
            // The running animator is cancelled so two animators never write progressAngle at
            // once.
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofFloat(new float[] {
            f1, f2 * currentValue
        });
        valueAnimator.setDuration(i);
        valueAnimator.setTarget(Float.valueOf(progressAngle));
        valueAnimator.addUpdateListener(new ArcValueUpdateListener(this));
        valueAnimator.start();
    }

    public void setCurrentValuesNoAnim(float f)
    {
        if (f < 0.0F)
        {
            f = 0.0F;
        }
        currentValue = f;
        // The angle jumps straight to its target; postInvalidate can be called off the UI thread.
        progressAngle = degreesPerUnit * currentValue;
        postInvalidate();
    }

    public void setMaxValues(float f)
    {
        maxValue = f;
        // Uses the sweepAngle set at call time; a later setSweepAngle leaves degreesPerUnit
        // unchanged until this is called again, and a maxValue of 0 gives an infinite ratio.
        degreesPerUnit = sweepAngle / maxValue;
    }

    public void setNeedShowCenter(boolean flag)
    {
        // One flag switches the unit, title and center value together.
        showUnit = flag;
        showTitle = flag;
        showCenterValue = flag;
        invalidate();
    }

    public void setUnit(String s)
    {
        unit = s;
        invalidate();
    }

    private void setIsNeedDial(boolean flag)
    {
        showDial = flag;
    }

    public final int dpToPx(float f)
    {
        // Rounds half away from zero: 10dp at density 2.75 is 27.5, and adding 0.5 gives 28.
        return (int)((f >= 0.0F ? 1 : -1) * 0.5F + getContext().getResources().getDisplayMetrics().density * f);
    }

    public void setBgArcWidth(int i)
    {
        bgArcWidth = i;
    }

    public void setDiameter(int i)
    {
        // The argument is taken in dp, unlike the width setters, which take pixels; arcBounds, the
        // center and the paints were sized in the constructor and are not recomputed here.
        diameter = dpToPx(i);
    }

    public void setHintSize(int i)
    {
        // Taken in pixels and applied to unitPaint at once, so the next draw uses it.
        hintTextSize = i;
        unitPaint.setTextSize(hintTextSize);
    }

    public void setIsNeedTitle(boolean flag)
    {
        showTitle = flag;
    }

    public void setIsNeedUnit(boolean flag)
    {
        showUnit = flag;
    }

    public void setProgressWidth(int i)
    {
        progressWidth = i;
    }

    public void setStartAngle(float f)
    {
        startAngle = f;
    }

    public void setSweepAngle(float f)
    {
        sweepAngle = f;
    }

    public void setTextSize(int i)
    {
        valueTextSize = i;
        valuePaint.setTextSize(valueTextSize);
    }

    public void setTitle(String s)
    {
        title = s;
    }
}
