/*
 * Text view that draws an outline by painting a second, bold StrokeTextView behind its own text.
 * The stroke view exists only when the stroke width is non-zero, and it is kept in step with this
 * view. onMeasure copies text, typeface, size and padding into it whenever its text differs, and
 * the overridden setters forward their values. The measured size grows by the stroke width, and
 * onDraw paints the stroke view first, then this view's text shifted by half the stroke width so
 * it sits centred over the outline.
 */
package app.guide;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.healthandfitness.android.luckysteps.R;

public class OutlinedTextView extends AppCompatTextView {

	public int strokeColor = Color.BLACK;
	public int disabledStrokeColor = Color.BLACK;
	public float strokeWidth = 2;
	public StrokeTextView strokeView;

	public OutlinedTextView(@NonNull final Context context,
			@Nullable final AttributeSet attrs) {
		super(context, attrs);
		// Without attributes the field defaults apply: black for both stroke colors and a width of
		// 2.
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.threeAttrIds);
			strokeColor = a.getColor(0, Color.BLACK);
			// The default width is getDefaultStrokeWidth, which is 3 dp truncated to whole pixels.
			strokeWidth = a.getDimension(2, getDefaultStrokeWidth());
			disabledStrokeColor = a.getColor(1, Color.BLACK);
			a.recycle();
		}
		// A zero width means no stroke view at all, and each method below then falls back to plain
		// text view behaviour.
		if (strokeWidth != 0) {
			strokeView = new StrokeTextView(context);
			strokeView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			strokeView.setTextColor(strokeColor);
			strokeView.setGravity(getGravity());
			strokeView.setStrokeWidth(strokeWidth);
		}
	}

	@Override
	public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		AppCompatTextView textView = strokeView; 
		if(textView != null){
			CharSequence text = textView.getText();
			// Syncing only on a text mismatch keeps repeated measure passes cheap; a change of
			// typeface alone is not copied until the text also differs.
			if ((text == null || !text.equals(getText()))) {
					strokeView.setTypeface(getTypeface());
					strokeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
					strokeView.setText(getText());
					strokeView.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
					postInvalidate();
				} 
		}
		
		// This view is measured first, then the stroke view with the same specs, and the result
		// grows by the stroke width: 100 by 40 with a stroke of 8 becomes 108 by 48.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		 
		textView = strokeView;
		if(textView != null){
			textView.measure(widthMeasureSpec, heightMeasureSpec);
			setMeasuredDimension(getMeasuredWidth() + (int) strokeView.getStrokeWidth(),
				getMeasuredHeight()
					+ (int) strokeView.getStrokeWidth());
		}
	}

	@Override
	public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		View view = strokeView;
		if (view != null) {
			// The stroke view gets the same bounds as this view so its size matches when onDraw
			// paints it.
			view.layout(left, top, right, bottom);
		}
	}

	@Override
	public final void onDraw(Canvas canvas) {
		TextView textView = strokeView;
		if (textView != null) {
			// The color is chosen on each draw from the enabled state, so enabling or disabling
			// the view switches the outline color without calling a setter.
			strokeView.setTextColor(isEnabled() ? strokeColor : disabledStrokeColor);
			
			strokeView.draw(canvas);
			// With a stroke of 8 the text shifts 4 px right and down, which centres it in the 8 px
			// of extra size; save and restore keep the shift out of later drawing.
			float offset = strokeView.getStrokeWidth() / 2;
			canvas.save();
			canvas.translate(offset, offset);
			super.onDraw(canvas);
			canvas.restore();
		} else {
			super.onDraw(canvas);
		}
	}

	@Override
	public final void setTextSize(final int unit, final float size) {
		super.setTextSize(unit, size);
		
		// Each forwarding setter checks for null because strokeView is null when the stroke width
		// is zero and also before the constructor assigns it.
		AppCompatTextView textView = strokeView; 
		if(textView != null){
			textView.setTextSize(unit, size);
		}
	}

	/**
	 * Setter to keep stroked text view consistent
	 */
	@Override
	public final void setLineSpacing(float add, float multi) {
		super.setLineSpacing(add, multi);
		
		TextView textView = strokeView; 
		if(textView != null){
			strokeView.setLineSpacing(add, multi);
		} 
	}

	/**
	 * Setter to keep stroked text view consistent
	 */
	@Override
	public void setMaxWidth(final int maxpixels) {
		super.setMaxWidth(maxpixels);
		TextView textView = strokeView; 
		if(textView != null){
			textView.setMaxWidth(maxpixels);
		} 
	}

	/**
	 * Setter to keep stroked text view consistent
	 */
	@Override
	public void setGravity(final int gravity) {
		super.setGravity(gravity);
		TextView textView = strokeView; 
		if(textView != null){
			textView.setGravity(gravity);
		} 
	}

	/**
	 * Setter to keep stroked text view consistent
	 */
	@Override
	public final void setPadding(final int left, final int top, final int right, final int bottom) {
		super.setPadding(left, top, right, bottom);
		
		View view = strokeView; 
		if(view != null){
			strokeView.setPadding(left, top, right, bottom);
		} 
	}

	/**
	 * Setter to keep stroked text view consistent
	 */
	@Override
	public void setLayoutParams(final ViewGroup.LayoutParams params) {
		super.setLayoutParams(params);
		if (strokeView != null) {
			strokeView.setLayoutParams(params);
		}
	}

	/**
	 * Setter to keep stroked text view consistent
	 */
	public void setText2(final String text) {
		setText(text);
		if (strokeView != null) {
			// requestLayout makes onMeasure run again, and there the differing text is copied into
			// the stroke view.
			requestLayout();
		}
	}

	/**
	 * Sets the stroke color
	 */
	public void setStrokeColor(final int color) {
		strokeColor = color;
		TextView textView = strokeView; 
		if(textView != null){
			// This color lasts only until the next onDraw, which applies strokeColor or
			// disabledStrokeColor according to the enabled state.
			strokeView.setTextColor(color);
		} 
	}

	public float getDefaultStrokeWidth() {
		// 3 dp converted to pixels and truncated, for example 8 at density 2.75, then returned as
		// a float.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, Resources.getSystem().getDisplayMetrics());
	}
}
