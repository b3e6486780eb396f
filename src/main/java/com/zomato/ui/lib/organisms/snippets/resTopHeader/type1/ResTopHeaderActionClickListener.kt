/*
 * One click listener class serves two roles, chosen by which. With 0 it reports a subtitle click
 * and pauses video if a subtitle exists. With any other value it toggles sound.
 */
package com.zomato.ui.lib.organisms.snippets.resTopHeader.type1

import android.view.View

class ResTopHeaderActionClickListener(
        val header: ResTopHeaderView,
        val which: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (which) {
            0 -> {
                header.interaction?.onResTopHeaderSubtitleClicked(header.data)
                if (header.data?.bottomContainerData?.subtitle != null) {
                    header.pauseVideo()
                }
            }
            else -> {
                ResTopHeaderView.toggleSound(header)
            }
        }
    }
}
