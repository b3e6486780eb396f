package com.application.services.uikit.video.toro

/** The playback-info key policy of a video list ([com.zomato.ui.atomiclib.utils.video.toro.CacheManager]) under the kit's package. */
typealias CacheManager = com.zomato.ui.atomiclib.utils.video.toro.CacheManager
