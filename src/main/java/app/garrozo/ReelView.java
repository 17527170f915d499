/*
 * Draws reel items as bitmaps scaled into a slot of itemWidth by itemHeight, centred horizontally
 * in the view and vertically within the item height, then shifted down by the reel's offset.
 */
package app.garrozo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import java.util.List;

public class ReelView extends ReelBase<Bitmap> {

    /**
     * -1 means no size was set, in which case onSizeChanged makes the slot fill the view.
     */
    public int itemWidth = -1;
    public int itemHeight = -1;
    public int viewWidth;

    public final Rect bitmapRect = new Rect();
    public final Rect slotRect = new Rect();
    public final Rect drawRect = new Rect();


    public final void setItemSize(int width,int height){
        // Centres the slot horizontally: a 200 px wide view and a 138 px item give left 31 and
        // right 169. Before layout viewWidth is 0, so onSizeChanged calls this again.
        slotRect.left=(viewWidth-width)/2;
        slotRect.right=(viewWidth-width)/2+width;
        itemWidth=width;
        itemHeight=height;
        invalidate();
    }

    public ReelView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // super runs first, so itemSize already holds the new height when the slot is reapplied.
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();

        if (itemWidth == -1) {
            itemWidth = viewWidth;
            itemHeight = viewHeight;
        }

        setItemSize(itemWidth, itemHeight);

    }

    @Override
    public final void drawItem(Canvas canvas, List items, int idx, float offset) {
        int size=getItemSize();
        final Bitmap bitmap = (Bitmap) items.get(idx);
        if (bitmap == null||bitmap.isRecycled()) {
            return;
        }

        // bitmapRect keeps left and top at 0, so the whole bitmap is the source and drawBitmap
        // scales it into the slot.
        bitmapRect.right = bitmap.getWidth();
        bitmapRect.bottom = bitmap.getHeight();

        // Centres the slot vertically: an item height of 150 and a 138 px slot give a 6 px margin
        // before the offset is added.
        int y=(size-itemHeight)/2;
        slotRect.top=y+(int) offset;
        slotRect.bottom=slotRect.top+itemHeight;
        drawRect.set(slotRect);

        canvas.drawBitmap(bitmap, bitmapRect, drawRect, null);
    }
}
