package sound

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import com.healthandfitness.android.luckysteps.R

/**
 * The reward dialog's coin sound, loaded once into a SoundPool; the dialog keeps one shared
 * instance and stops the sound before playing it again.
 */
class SoundPlayer(context: Context) {
    val soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(1)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()

    val soundId: Int = soundPool.load(context.applicationContext, R.raw.reward_coins, 1)

    companion object {
        @JvmStatic
        var instance: SoundPlayer? = null
    }
}
