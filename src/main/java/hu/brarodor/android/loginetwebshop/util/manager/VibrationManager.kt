/*
 * Plays one short haptic cue. init must run with a Context before vibrateShort, or the lateinit
 * vibrator throws.
 */
package hu.brarodor.android.loginetwebshop.util.manager

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

object VibrationManager {

    private lateinit var vibrator: Vibrator

    fun init(context: Context) {
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    fun vibrateShort() {
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
            vibrator.vibrate(VibrationEffect.createWaveform(TWO_SHORT_VIBRATION_PATTERN,-1))
        }else{
            vibrator.vibrate(SHORT_DURATION)
        }
    }

    /**
     * Millisecond timings alternate off and on: no delay, 40 on, 80 off, 40 on. Passing -1 above
     * plays it once.
     */
    private val TWO_SHORT_VIBRATION_PATTERN = longArrayOf(0, 40, 80, 40)
    private val SHORT_DURATION = 70L

}
