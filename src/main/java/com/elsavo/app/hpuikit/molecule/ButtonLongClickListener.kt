package com.elsavo.app.hpuikit.molecule

import android.view.View
import com.zomato.android.zcommons.zStories.ZStoryFragmentType5

/**
 * Long-press listener of the story views; [kind] tells what [target] is. Kind 3: a
 * [ZStoryFragmentType5] story is held: the parent is told the story paused, its animations pause
 * and it is marked paused until the finger lifts (its touch listener resumes it on ACTION_UP).
 */
class ButtonLongClickListener(private val target: Any, private val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        when (kind) {
            3 -> {
                val story = target as ZStoryFragmentType5
                story.listener?.onStoryPaused()
                story.pauseAnimations()
                story.isPaused = true
            }
            else -> Unit
        }
        return true
    }
}
