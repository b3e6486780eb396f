package com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.glyphwarmer

import android.graphics.Picture
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.text.Layout
import com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.GlyphWarmer

/**
 * Draws each new layout once, off the main thread, into a picture that is thrown away, so the
 * glyphs are cached before the layout is drawn on screen.
 */
class GlyphWarmerImpl : GlyphWarmer {

    private val handler: Handler by lazy {
        val thread = HandlerThread("GlyphWarmer", Process.THREAD_PRIORITY_LOWEST)
        thread.start()
        Handler(thread.looper)
    }

    override fun warmLayout(layout: Layout) {
        handler.post {
            try {
                val picture = Picture()
                val canvas = picture.beginRecording(layout.width, layout.height)
                layout.draw(canvas)
                picture.endRecording()
            } catch (e: RuntimeException) {
                // Warming is only an optimisation; a layout that cannot be drawn here is drawn on
                // screen as usual.
            }
        }
    }
}
