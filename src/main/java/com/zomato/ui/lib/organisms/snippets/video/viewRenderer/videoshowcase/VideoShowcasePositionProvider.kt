package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

/**
 * The playback controller's position provider for a showcase holder: its adapter position, read
 * on each call.
 */
typealias VideoShowcasePositionProvider = AdapterPositionSupplier
