package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView

/**
 * Builds the crystal video snippet's playback helper: the video model (CrystalVideoPlayerListener)
 * that plays [item] in [binding] and keeps the snippet's progress bar, buffering icon, thumbnail
 * and controls in step with the player, reporting events to [observerInterface].
 */
@Suppress("FunctionName")
internal fun CrystalVideoPlaybackHelper(
    binding: MediaSnippetType1VideoView,
    item: MediaSnippetType1VideoData,
    callback: CrystalVideoSnippetType1View,
    observerInterface: CrystalVideoPlaybackObserver,
): CrystalVideoPlayerListener = CrystalVideoPlayerListener(binding, item, callback, observerInterface)
