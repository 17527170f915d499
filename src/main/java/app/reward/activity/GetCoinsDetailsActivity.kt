/*
 * Shows paged coin-earning records in a RecyclerView with pull-to-refresh. initView attaches the
 * adapter and sets the view model's paging state before its first loadMore. It then requests
 * further pages while the list scrolls. createObserver sends record updates to SwitchObserver2.
 * mViewModel must be ready before initView runs, because the first page is requested there.
 */
package app.reward.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.invite2.MultiCallback
import app.observer.SwitchObserver2
import app.widget3.setStatusBarColor
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.ActivityGetCoinsDetailsBinding
import com.velteZa.lucky.ui.adapter.GetCoinsRecordAdapter
import com.velteZa.lucky.ui.base.ToolbarActivity
import com.velteZa.lucky.ui.viewmodel.GetCoinsDetailsModel
import android.view.View

class GetCoinsDetailsActivity : ToolbarActivity<GetCoinsDetailsModel, ActivityGetCoinsDetailsBinding>() {
    /**
     * Set to true when a scroll-triggered load starts; while it is true, later attach events do
     * not request another page.
     */
    var isLoadingMore = false

    val adapter: GetCoinsRecordAdapter by lazy { GetCoinsRecordAdapter() }
    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(this, ContextCompat.getColor(this, R.color.c1_1_end))
        setToolbarBackground(ContextCompat.getDrawable(this, R.drawable.color_c1_1))
        setToolbarTitle(getString(R.string.Coins_Get_Detailed))
        with(mViewBind) {
            rvList.adapter = adapter
            refreshLayout.setColorSchemeColors(ContextCompat.getColor(this@GetCoinsDetailsActivity, R.color.c5))
            refreshLayout.setOnRefreshListener (MultiCallback(this@GetCoinsDetailsActivity, 5));
            // The spinner is shown at once because the first page is loaded just below, without
            // the user pulling.
            refreshLayout.isRefreshing = true
            with(mViewModel) {
                hasMore = true
                // With FIRST_PAGE = 0, the first request uses pageNo 1.
                pageNo = FIRST_PAGE + 1
                loadMore()
            }
            rvList.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener{
                override fun onChildViewAttachedToWindow(view: View) {
                    val position = rvList.getChildAdapterPosition(view)
                    // Prefetch threshold: with 20 items, attaching the child at adapter position
                    // 14 starts the next load. Because the test is equality, only that exact row
                    // triggers it.
                    if (position == adapter.itemCount - 6 && !isLoadingMore) {
                        isLoadingMore = true
                        mViewModel.loadMore()
                    }
                }

                override fun onChildViewDetachedFromWindow(view: View) {
                }

            })
        }
    }

    override fun createObserver() {
        // Passing this as the lifecycle owner ties record updates to the activity's lifecycle.
        mViewModel.records.observe(this, SwitchObserver2(this, 7))
    }

    companion object {
        const val FIRST_PAGE = 0
    }
}
