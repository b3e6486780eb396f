package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

/**
 * The showcase holder's playback callback (VideoShowcaseVR builds it from the controls' views and
 * hands it to the playback controller and the holder): the showcase's video view model.
 */
typealias ActionCallback = VideoShowcaseVM
