/*
 * Player-state callback for the carousel: when playback ends and shouldAutoScroll is true, it asks
 * the view to postBindingUpdate and ignores every other state.
 */
package com.elsavo.app.v2.widgets.hpcarousel

import com.elsavo.app.v2.utilities.AppModeFlags

internal class VideoStateListener(val view: HPCarouselWidgetView): (AppModeFlags.PlayerState) -> Unit {
    override fun invoke(videoState: AppModeFlags.PlayerState) {
        when (videoState) {
            AppModeFlags.PlayerState.STATE_ENDED -> {
                view.config?.rvData?.scrollConfig?.shouldAutoScroll?.let {
                    if (it) view.postBindingUpdate()
                }
            }
            else -> return
        }
    }
}
