/*
 * Switch whose track is redrawn to span the view's width between its left and right padding.
 * Before each draw, the track drawable's horizontal bounds are reset to the padded width while its
 * top and bottom are kept.
 */
package app.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class PaddedSwitch extends SwitchCompat {

	public PaddedSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		// fix padding
		Drawable switchDrawable = getTrackDrawable();
		Rect bounds = switchDrawable.getBounds();
		switchDrawable.setBounds(getPaddingLeft(), bounds.top, getWidth()
				- getPaddingRight(), bounds.bottom);
		super.onDraw(canvas);
	}
}
