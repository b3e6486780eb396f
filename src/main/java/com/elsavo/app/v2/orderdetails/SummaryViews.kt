package com.elsavo.app.v2.orderdetails

import androidx.media3.ui.PlayerView
import com.application.services.partner.R
import com.elsavo.app.databinding.ProductDetailsContentBinding
import com.facebook.shimmer.ShimmerFrameLayout

/*
 * The order summary's names: its carousel's video (HPCarouselWidgetView.playerView), paused while
 * a sheet covers the screen, and its loading placeholder.
 */

/** Plays the player again when [pause] is false, pauses it while [pause] holds. */
fun PlayerView.togglePlayPause(pause: Boolean) {
    player?.playWhenReady = !pause
}

/** The summary's loading placeholder (shimmer_sfl), shown until the first summary arrives. */
val ProductDetailsContentBinding.shimmerLayout: ShimmerFrameLayout
    get() = root.findViewById(R.id.shimmer_sfl)
