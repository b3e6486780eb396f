package com.zomato.ui.lib.organisms.snippets.tips.type3

import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.customViews.VideoTextSnippetView
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType12

/**
 * Click listener shared by several snippet views; [clickType] selects which view [target] is and
 * which of its parts was tapped.
 */
class TipsClickDispatcher(val target: Any?, val clickType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickType) {
            2 -> {
                // video text snippet share button
                with(target as VideoTextSnippetView) {
                    listener?.onShareClicked()
                }
            }
            5 -> {
                // selective controls play button
                with(target as ZVideoSelectiveControlsType12) {
                    viewModel?.play()
                }
            }
        }
    }
}
