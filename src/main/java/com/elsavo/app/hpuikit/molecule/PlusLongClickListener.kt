package com.elsavo.app.hpuikit.molecule

import android.view.View
import com.zomato.android.zcommons.zStories.ZStoryFragmentType6

/**
 * Long-press listener shared by the story and instruction views; [kind] tells what [target] is.
 * Kind 1: a [ZStoryFragmentType6] story is held, so it is muted and marked paused until the
 * finger lifts (its touch listener undoes both on ACTION_UP). Any other kind (3, the audio
 * instruction pill) only consumes the long press, so no click fires after it; the pill's own
 * touch listener handles the gesture.
 */
class PlusLongClickListener(private val target: Any, private val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        when (kind) {
            1 -> {
                val story = target as ZStoryFragmentType6
                story.callback?.setMuted(true)
                story.isPaused = true
            }
            else -> Unit
        }
        return true
    }
}
