/*
 * Drives the audio bottom sheet's seek bar from an observed value. With type 0 the value is
 * playback progress, and any other type treats it as the bar's maximum. A progress of exactly 0
 * sets the bar to 0 at once, and any other progress is animated linearly over 300 ms.
 */
package com.zomato.chatsdk.activities

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import com.zomato.lifecycle.ChangeObserver

class AudioProgressObserver(
    private val fragment: AudioInputBottomSheetChatSDKFragment,
    private val type: Int
) : ChangeObserver<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val progress = value as Int?
                if (progress != null && progress == 0) {
                    fragment.seekBar?.setProgress(0)
                } else {
                    fragment.seekBar?.let { seekBar ->
                        val animator = ObjectAnimator.ofInt(seekBar, "progress", progress!!).apply {
                            duration = 300L
                            interpolator = LinearInterpolator()
                            // When the animation ends, this listener sets the bar back to 0 if the
                            // playback position has returned to 0 by then.
                            addListener(ProgressAnimationEndListener(fragment, seekBar))
                        }
                        animator.start()
                        fragment.seekBar?.clearAnimation()
                        Unit
                    }
                }
            }
            else -> {
                val max = value as Int?
                fragment.seekBar?.setMax(max!!)
            }
        }
    }
}
