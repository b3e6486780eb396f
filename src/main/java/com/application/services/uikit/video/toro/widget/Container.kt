package com.application.services.uikit.video.toro.widget

/** The video-aware list ([com.zomato.ui.atomiclib.utils.video.toro.widget.Container]) under the kit's package. */
typealias Container = com.zomato.ui.atomiclib.utils.video.toro.widget.Container
