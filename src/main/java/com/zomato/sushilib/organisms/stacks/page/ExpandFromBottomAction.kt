package com.zomato.sushilib.organisms.stacks.page

import android.graphics.Rect

class ExpandFromBottomAction(val owner: PullCollapseController) : () -> Unit {

    override fun invoke() {
        with(owner) {
            // A zero-height rect along the bottom of the decor view, as wide as the page, so
            // expansion rises from the bottom edge.
            val originRectTop = activity.window.decorView.height
            val originRect = Rect(
                0, originRectTop,
                activityPageLayout.width, activity.window.decorView.height
            )
            expandFrom(originRect)
        }
    }
}
