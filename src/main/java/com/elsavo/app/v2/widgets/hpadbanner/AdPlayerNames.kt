package com.elsavo.app.v2.widgets.hpadbanner

import com.elsavo.app.video.MasterExoPlayer

/** Takes the player off the banner and shows its cover again. */
fun MasterExoPlayer.reset() = detachPlayerView()
