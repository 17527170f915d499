/*
 * A lock-screen activity that shows over the keyguard and wakes the screen, stamps the current
 * time and date, wires the game shortcuts and swipe-to-close, and inflates one of two stub layouts
 * by show type. Its card or button forwards the push's extras to SplashActivity. Each exit fades
 * the root out before finishing.
 */
package app.push

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.goldcoin.GoldCoinCenter
import app.notification.PushCenter
import app.reward.activity.SplashActivity
import app.util.NumberUtils
import app.widget2.RewardAdView
import app.guide.SwipeBackLayout
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.ActivityPushLockBinding
import stepservice.StepService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The push screen shown over the lock screen. Show type 1 (extra "extra_key_show_type") shows
 * today's steps and the push card, type 2 the coins waiting to be withdrawn. The game icons open
 * their game; a swipe closes the screen.
 */
class PushLockActivity : Activity() {

    lateinit var binding: ActivityPushLockBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setShowWhenLocked and setTurnScreenOn exist from API 27; older releases get the same
        // effect through the window flags below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        binding = ActivityPushLockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set after setContentView and cleared in onDestroy, so it stays true for this screen's
        // whole lifetime.
        PushCenter.isForeground = true

        val now = Date()
        // Both labels use one Date, so time and date match. They are set once and do not tick
        // while the screen stays open.
        binding.time.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(now)
        binding.date.text = SimpleDateFormat("EEEE, MMMM d", Locale.getDefault()).format(now)

        binding.luckyIcon.setOnClickListener { LuckyCoinsPushAction(this).invoke() }
        binding.match.setOnClickListener { ScratchPushAction(this).invoke() }
        binding.wheel.setOnClickListener { WheelPushAction(this).invoke() }
        binding.swipeView.setSwipeBackListener(object : SwipeBackLayout.SwipeBackListener {
            override fun onFinish() {
                finishWithAnimation()
            }

            override fun onSwipeProgress(percent: Float) {
            }

            override fun onTap() {
            }
        })

        val content = intent.getStringExtra("key_push_content")
        val btnText = intent.getStringExtra("key_push_btn_text") ?: getString(R.string.Push_Confirm)
        // A missing extra defaults to 1, so any value other than 2 shows the normal layout; only
        // one of the two stubs is ever inflated.
        if (intent.getIntExtra("extra_key_show_type", 1) == 2) {
            val silent = binding.silentViewStub.inflate()
            // With no stored coins the count formats as 0.
            silent.findViewById<TextView>(R.id.tv_silent_gold_coin)?.text =
                NumberUtils.formatCoin(GoldCoinCenter.loadUserCoins()?.coin ?: 0)
            silent.findViewById<TextView>(R.id.tv_silent_tip)?.text = content
            val check = silent.findViewById<RewardAdView>(R.id.btn_silent_check)
            check?.setContent(btnText)
            check?.setOnClickListener { openApp() }
        } else {
            val normal = binding.norViewStub.inflate()
            normal.findViewById<TextView>(R.id.tv_step)?.text = StepService.notifiedStep.toString()
            // The coin card is a ViewStub nested inside the normal layout, so it is inflated
            // separately.
            val card = (normal.findViewById<View>(R.id.view_coins) as android.view.ViewStub).inflate()
            card.findViewById<TextView>(R.id.tv_content)?.text = content
            card.findViewById<TextView>(R.id.tv_ok)?.text = btnText
            card.setOnClickListener { openApp() }
        }
    }

    /** Opens the app on the pushed page, with the push's extras. */
    private fun openApp() {
        val intent = Intent(this, SplashActivity::class.java)
        // Copying every extra of the launching intent passes the push type and content on, so the
        // splash can route to the pushed page.
        intent.putExtras(this.intent)
        intent.putExtra("key_push_from", "LockScreen")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finishWithAnimation()
    }

    fun finishWithAnimation() {
        // Fades the root to transparent over 330 ms and only then finishes, so the swipe and
        // openApp share one closing animation.
        binding.root.animate().alpha(0f).setDuration(330).withEndAction { finish() }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        PushCenter.isForeground = false
    }
}
