package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import androidx.media3.exoplayer.DefaultRenderersFactory

/**
 * Which decoders a player config asks for: the device's hardware decoders only, or the bundled
 * software (extension) decoders as well, tried first or as a fallback.
 */
enum class DecoderMode(val extensionRendererMode: Int) {
    HARDWARE(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF),
    SOFTWARE_FALLBACK(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON),
    SOFTWARE_PREFERRED(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER),
}
