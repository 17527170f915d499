package com.google.gson.internal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/**
 * 广告关闭回调的基类，另附 dp 换算与页面跳转工具
 */
abstract class g_2 {

    abstract fun a()

    abstract fun onClose()

    companion object {

        /** dp to px with the system display density. */
        @JvmStatic
        fun h(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

        /** Opens [activity]; outside an activity the intent gets a new task. */
        @JvmStatic
        fun o(context: Context, activity: KClass<out Activity>) {
            val intent = Intent(context, activity.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Opens [activity] from [fragment]. */
        @JvmStatic
        fun n(fragment: Fragment, activity: KClass<out Activity>) {
            fragment.startActivity(Intent(fragment.requireContext(), activity.java))
        }
    }
}
