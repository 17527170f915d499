/*
 * Draws a circular or arc progress indicator as a square view. Colors, stroke width, angles, the
 * animation flag and the duration come from styled attributes with defaults, and setters can
 * change them. animateProgress sets the progress either at once or through a linear ValueAnimator
 * that notifies the listener and redraws on every frame. onMeasure stores the square side in size,
 * and onDraw uses it to place the background circle or arc and the progress arc, whose sweep is
 * the progress percent of 360 degrees.
 */
package app.guide;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.healthandfitness.android.luckysteps.R;

public class CircleProgressView extends View {
	public Paint progressPaint;
	public Paint backgroundPaint;
	/**
	 * 10 dp in pixels, rounded to the nearest pixel; at density 3 it is 30 px. It is the default
	 * stroke width and half the side used when measuring under AT_MOST.
	 */
	public int defaultSize = (int) (Resources.getSystem().getDisplayMetrics().density * 10 + 0.5f);
	public int strokeWidth;
	public int progressColor;
	public int startAngle;
	public int endAngle;
	public int backgroundCircleColor;
	/**
	 * Percent of a full turn: 50 draws a 180 degree arc; written by animateProgress or by its
	 * animator.
	 */
	public float progress;
	/**
	 * 0 draws a full background circle and 1 draws a background arc between startAngle and
	 * endAngle; any other value draws nothing.
	 */
	public int progressType;
	public float targetProgress;
	public RectF arcBounds;
	/**
	 * Side of the square, set in onMeasure and read in onDraw, so a draw before the first measure
	 * uses 0.
	 */
	public int size;
	public boolean animated;
	public int duration;
	public OnProgressChangedListener listener;
	public ValueAnimator animator;

	public interface OnProgressChangedListener {
		void onProgressChanged();
	}

	public CircleProgressView(final Context context, final AttributeSet attrs) {
		super(context, attrs, 0);
		progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		progressPaint.setStyle(Paint.Style.STROKE);

		backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		backgroundPaint.setStyle(Paint.Style.STROKE);

		final TypedArray a = getContext().obtainStyledAttributes(attrs,
				R.styleable.sevenAttrIds, 0, 0);

		// Attributes are read by index into the styleable array, and each falls back to the
		// default shown when it is unset.
		strokeWidth = (int) a.getDimension(5, defaultSize);
		progressColor = a.getColor(4,
				ContextCompat.getColor(getContext(), R.color.c5));

		startAngle = a.getInt(6, 90);
		endAngle = a.getInt(3, 360);

		backgroundCircleColor = a.getColor(1, ContextCompat.getColor(
						getContext(), R.color.white5));

		animated = a.getBoolean(0, false);
		duration = a.getInt(2, 1000);
		a.recycle();

		progressPaint.setStrokeWidth(strokeWidth);
		progressPaint.setColor(progressColor);

		backgroundPaint.setStrokeWidth(strokeWidth);
		backgroundPaint.setColor(backgroundCircleColor);
	}

	public void setEndAngle(int endAngle) {
		this.endAngle = endAngle;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setBackgroundCircleColor(int backgroundCircleColor) {
		this.backgroundCircleColor = backgroundCircleColor;
		backgroundPaint.setColor(backgroundCircleColor);
		invalidate();
	}

	public void setCap(Paint.Cap cap) {
		progressPaint.setStrokeCap(cap);
		backgroundPaint.setStrokeCap(cap);
	}

	public void setProgressColor(int progressColor) {
		this.progressColor = progressColor;
		progressPaint.setColor(progressColor);
	}

	public void setProgressWidth(int width) {
		this.strokeWidth = width;
		backgroundPaint.setStrokeWidth(width);
		progressPaint.setStrokeWidth(width);
	}

	public void setProgressType(int progressType) {
		this.progressType = progressType;
	}

	public void setStartAngle(int startAngle) {
		this.startAngle = startAngle;
	}

	public void setOnProgressChangedListener(
			OnProgressChangedListener listener) {
		this.listener = listener;
	}

	public void animateProgress(float progress, boolean animate) {
		this.animated = animate;
		// For type 1 the given progress is replaced: startAngle 90 and endAngle 360 give (270 *
		// 100) / 360 = 75, which onDraw turns back into a 270 degree sweep over the background
		// arc.
		if (progressType == 1) {
			// the arc type always runs to the full span between the angles
			progress = (int) (((endAngle - startAngle) * 100) / 360.0f);
			this.targetProgress = progress;
		} else {
			this.targetProgress = 100;
		}
		// A running animation is cancelled first so an older animator does not keep overwriting
		// progress.
		if (animator != null && animator.isRunning())
			animator.cancel();
		float currentProgress = this.progress;
		if (animated) {
			// Animates from the value currently drawn, so a call made mid-animation continues from
			// where the arc is instead of jumping.
			animator = ValueAnimator.ofFloat(currentProgress, progress);
			animator.setDuration(duration);
			animator.setInterpolator(new LinearInterpolator());
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(final ValueAnimator animation) {
					CircleProgressView.this.progress = (float) animation
							.getAnimatedValue();
					if (listener != null) {
						listener.onProgressChanged();
					}
					invalidate();
				}
			});
			animator.start();
		} else {
			// Without animation the value is set directly and the listener is not called.
			this.progress = progress;
			invalidate();
		}

	}

	@Override
	public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = 0;
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);

		// AT_MOST takes twice defaultSize, EXACTLY takes the given size but at least strokeWidth,
		// and UNSPECIFIED takes the full screen width; height follows the same rule below.
		switch (widthMode) {
			case MeasureSpec.AT_MOST:
				width = defaultSize * 2;
				break;
			case MeasureSpec.EXACTLY:
				width = (widthSize < strokeWidth) ? strokeWidth : widthSize;
				break;
			default:
				width = getResources().getDisplayMetrics().widthPixels;
		}

		int height = 0;
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		switch (heightMode) {
			case MeasureSpec.AT_MOST:
				height = defaultSize * 2;
				break;
			case MeasureSpec.EXACTLY:
				height = (heightSize < strokeWidth) ? strokeWidth : heightSize;
				break;
			default:
				height = getResources().getDisplayMetrics().heightPixels;
		}
		// The smaller side wins so the view is square; for example EXACTLY 300 wide and AT_MOST
		// high with defaultSize 30 gives 60 by 60.
		int min = Math.min(width, height);
		size = min;
		setMeasuredDimension(min, min);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Bounds are inset by half the stroke so a stroke centred on the path stays inside the
		// view; strokeWidth / 2 is integer division, so an odd width of 9 insets by 4.
		arcBounds = new RectF(strokeWidth / 2, strokeWidth / 2,
				size - strokeWidth / 2, size - strokeWidth / 2);

		// The sweep is progress * 360 / 100 degrees, drawn clockwise from startAngle: 25 gives 90
		// degrees.
		if (progressType == 0) {
			//绘制背景
			canvas.drawCircle(size / 2, size / 2, size / 2 - (strokeWidth / 2), backgroundPaint);
			//绘制progress圆
			canvas.drawArc(arcBounds, startAngle, progress * 360 / 100, false, progressPaint);
		} else if (progressType == 1) {
			//画背景和进度
			canvas.drawArc(arcBounds, startAngle, endAngle - startAngle, false, backgroundPaint);
			canvas.drawArc(arcBounds, startAngle, progress * 360 / 100, false, progressPaint);
		}

	}
}
