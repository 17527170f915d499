/*
 * Runnable that calls notifyItemChanged on the given HealthyWaterAdapter for the position captured
 * at construction, so that position must still be valid when run executes.
 */
package ui;

import com.velteZa.lucky.ui.adapter.HealthyWaterAdapter;

public final class HealthyWaterRefreshTask implements Runnable
{
    public final HealthyWaterAdapter adapter;
    public final int position;
    
    @Override
    public final void run() {
        final HealthyWaterAdapter adapter = this.adapter;
        final int position = this.position;
        adapter.notifyItemChanged(position);
    }
    
    public HealthyWaterRefreshTask(final HealthyWaterAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
