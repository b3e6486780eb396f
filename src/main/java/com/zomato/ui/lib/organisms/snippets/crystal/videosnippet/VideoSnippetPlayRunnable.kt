/*
 * Invokes the snippet's lifecycle callback and then reposts itself on autoPlayHandler, so it
 * repeats every autoPlayDelayMs while posted.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

class VideoSnippetPlayRunnable(val snippet: CrystalVideoSnippetType1View) : Runnable {

    override fun run() {
        snippet.apply {
            lifecycleCallback?.run()
            autoPlayHandler.postDelayed(this@VideoSnippetPlayRunnable, autoPlayDelayMs)
        }
    }
}
