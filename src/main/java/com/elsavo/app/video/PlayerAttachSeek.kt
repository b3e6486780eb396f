package com.elsavo.app.video

import com.elsavo.app.databinding.VideoPlayerBinding2

class PlayerAttachSeek(
    private val activity: HPFullScreenVideoActivity,
    private val binding: VideoPlayerBinding2,
    private val seekPosition: Long
) {
    /**
     * Attaches the player to the root view and seeks to [seekPosition].
     */
    fun attach() {
        // Attach first, then seek. The seek goes through nullable references, so it is silently
        // skipped if the player view or its player is not set.
        activity.playerHelper?.attachPlayer(binding.root)
        binding.player.playerView?.player?.seekTo(seekPosition)
    }
}
