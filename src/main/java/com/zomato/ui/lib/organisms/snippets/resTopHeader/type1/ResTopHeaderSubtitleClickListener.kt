/*
 * Click listener whose action depends on which. With 0 it toggles expansion of the header title.
 * With any other value it reports a subtitle click, then pauses video only when the bottom
 * container has a subtitle.
 */
package com.zomato.ui.lib.organisms.snippets.resTopHeader.type1

import android.view.View

class ResTopHeaderSubtitleClickListener(
        val header: ResTopHeaderView,
        val which: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (which) {
            0 -> {
                ResTopHeaderView.toggleTitleExpansion(header)
            }
            else -> {
                header.interaction?.onResTopHeaderSubtitleClicked(header.data)
                if (header.data?.bottomContainerData?.subtitle != null) {
                    header.pauseVideo()
                }
            }
        }
    }
}
