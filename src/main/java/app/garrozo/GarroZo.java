/*
 * Hosts three reels inflated from a layout, sizes each reel's items to a 50 dp square and redraws
 * all of them together. Reels report their stops back through ReelBase.settle, which writes into
 * stopPositions and stoppedCount; after the third stop while spinning is true, settle resets the
 * count and the flag and notifies machineListener.
 */
package app.garrozo;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.healthandfitness.android.luckysteps.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Three-reel machine. It registers itself as each reel's SelectListener, and ReelBase.settle casts
 * that listener back to GarroZo to record where each reel stopped.
 */
public class GarroZo extends FrameLayout implements ReelBase.SelectListener{

    public static final ArrayList<Integer> levels=new ArrayList<Integer>(Arrays.asList(0,250,500));
    public boolean locked = false;

    /**
     * Must be true for ReelBase.settle to count a stop; settle sets it back to false after the
     * third one.
     */
    public boolean spinning;


    public interface MachineListener{
    }
    public MachineListener machineListener;

    public final Context context;
    public ReelView scroll1;
    public ReelView scroll2;
    public ReelView scroll3;
    public CopyOnWriteArrayList<Bitmap> images;
    /**
     * One slot per reel, in scroll1, scroll2, scroll3 order, each holding the item index where
     * that reel last stopped during a spin.
     */
    public int[] stopPositions;
    /**
     * Counts settle calls during the current spin rather than distinct reels, and is reset to zero
     * when it reaches three.
     */
    public int stoppedCount = 0;

    public int spinDuration = 2500;

    /**
     * Rounds 50 dp to the nearest pixel by adding 0.5 before truncating, e.g. density 2.75 gives
     * 137.5 + 0.5 = 138.
     */
    public final int dp50ToPx() {
        float density = getContext().getResources().getDisplayMetrics().density;
        return Integer.valueOf((int) (density * 50 + 0.5f));
    }

    public GarroZo(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        View view = View.inflate(context, R.layout.tiger_machine, this);
        scroll1 = (ReelView) view.findViewById(R.id.iv_scroll1);
        scroll2 = (ReelView) view.findViewById(R.id.iv_scroll2);
        scroll3 = (ReelView) view.findViewById(R.id.iv_scroll3);

        scroll1.setOnSelectedListener(this);
        scroll2.setOnSelectedListener(this);
        scroll3.setOnSelectedListener(this);

        stopPositions = new int[3];

        // Once set here, itemWidth is no longer -1, so ReelView.onSizeChanged keeps this 50 dp
        // square instead of filling the view and only re-centres it horizontally once its width is
        // known.
        int iw = dp50ToPx(), ih = dp50ToPx();

        scroll1.setItemSize(iw, ih);
        scroll2.setItemSize(iw, ih);
        scroll3.setItemSize(iw, ih);

    }


    public MachineListener getMachineListener() {
        return machineListener;
    }

    public void setMachineListener(MachineListener machineListener) {
        this.machineListener = machineListener;
    }

    @Override
    public final void invalidate() {
        super.invalidate();
        scroll1.invalidate();
        scroll2.invalidate();
        scroll3.invalidate();
    }

    public CopyOnWriteArrayList<Bitmap> getData() {
        return images;
    }
}
