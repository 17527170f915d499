/*
 * Shows a row of water-glass cells that share the screen width, drawing each one from its
 * WaterBean flags in onBindViewHolder, since convert only casts. selectItem stores a tapped
 * position only for an item that is rehydratable or waiting. A later bind that finds that position
 * already drunk clears the stored value and plays the Lottie streamer once. When the animation
 * ends, WaterAnimationEndListener posts a refresh task for that position onto the item view.
 */
package com.velteZa.lucky.ui.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import app.window.getScreenWidth
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.internal.i_2
import com.healthandfitness.android.luckysteps.R
import ui.HealthyWaterRefreshTask
import ui.HealthyWaterRefreshTaskAlt
import ui.WaterBean

class HealthyWaterAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_water) {

    /**
     * -1 means no selection is pending; selectItem sets it and the bind that starts the animation
     * clears it.
     */
    var selectedPosition = -1

    init {
        addChildClickViewIds(R.id.cl_item)
    }

    override fun convert(helper: BaseViewHolder, item: Any) {

        item as WaterBean

    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        positions: Int,
    ) {
        // The base class binds through convert, which only casts, so all drawing happens below
        // this call.
        super.onBindViewHolder(holder, positions)

        val view = holder.getView<View>(R.id.iv_bg)
        val layoutParams = view.layoutParams
        // If the two i_2.dpToPx calls return 36 and 18 on a 1080-pixel screen with 8 items, the
        // width is (1080 - 72) / 8 - 18 = 108 pixels.
        layoutParams.width =
            (context.getScreenWidth() -
                    i_2.dpToPx(context, 12) * 2) / itemCount - i_2.dpToPx(context, 6)
        view.layoutParams = layoutParams

        val item = data[positions] as WaterBean

        val animationView: LottieAnimationView = holder.getView(R.id.iv_streamer)
        // Every bind starts with the streamer hidden; only the selected, already-drunk branch
        // shows it again.
        animationView.setVisibility(View.GONE)

        if (item.isAlreadyDrunk){
            if(selectedPosition == positions){
                selectedPosition = -1
                holder.setVisible(R.id.iv_water, false)
                holder.setVisible(R.id.iv_streamer, true)
                // Old listeners are cleared first so that a rebind does not stack end callbacks on
                // the same view.
                animationView.removeAllAnimatorListeners()
                animationView.addAnimatorListener(WaterAnimationEndListener(holder, this, positions))
                animationView.playAnimation()

            }else{

                holder.getView<ShapeableImageView>(R.id.iv_bg)
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.c2))
                holder.setVisible(R.id.iv_streamer, false)
                holder.setVisible(R.id.iv_water, true)
                holder.setImageResource(R.id.iv_water, R.drawable.svg_water_glass3)
            }
        }else if(item.isCanRehydration || item.isWaitDrunk){
            holder.setVisible(R.id.iv_water, true)

            holder.getView<ShapeableImageView>(R.id.iv_bg)
                .setBackgroundColor(Color.parseColor("#3333AAED"))

            holder.setImageResource(R.id.iv_water, R.drawable.svg_water_glass2)
        }else{
            holder.getView<ShapeableImageView>(R.id.iv_bg)
                .setBackgroundColor(ContextCompat.getColor(context, R.color.c2))
            holder.setVisible(R.id.iv_water, true)
            holder.setImageResource(R.id.iv_water, R.drawable.svg_water_glass2_add)
        }

        // This runs after the branches above, so an undrunk last cell gets the gift box image and
        // background in place of what they set.
        if(positions == itemCount-1 && !item.isAlreadyDrunk){
            holder.getView<ShapeableImageView>(R.id.iv_bg)
                .setBackgroundColor(ContextCompat.getColor(context, R.color.c2))
            holder.setVisible(R.id.iv_water, true)
            holder.setImageResource(R.id.iv_water, R.drawable.svg_gift_box2)
        }
    }

    class WaterAnimationEndListener(
        private val  holder: BaseViewHolder,
        private val adapter: HealthyWaterAdapter,
        private val position: Int,
    ) : AnimatorListenerAdapter() {


        /**
         * This override does not call super, so it never reaches the one-argument overload and
         * posts only HealthyWaterRefreshTask.
         */
        override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
            // The default two-argument callback would also forward to the one-argument one.

            holder.itemView.post(HealthyWaterRefreshTask(adapter, position))
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)

            holder.itemView.post(HealthyWaterRefreshTaskAlt(adapter, position))

        }
    }

    /**
     * Returns whether the position was stored; any item that is neither rehydratable nor waiting
     * leaves selectedPosition unchanged.
     */
    fun selectItem(position: Int): Boolean{
        val item = getItem(position) as WaterBean

        return if(item.isCanRehydration || item.isWaitDrunk){
            selectedPosition = position
            true
        }else{
            false
        }
    }

}
