package com.elsavo.app.v2.viewholders

import com.application.services.partner.atomic.TapTrackingEvent
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.VideoShowcaseViewRenderer

/*
 * The names DispatchingTouchListener's branches call on other kits, each the member that does it.
 */

/** Sends the tap event from the caller's coroutine. */
suspend fun TapTrackingEvent.fireTrackingEvent() = send()

/** A tap (a touch released within 200 ms) on the showcase. */
fun VideoShowcaseViewRenderer.handleTap() = onShowcaseClicked()
