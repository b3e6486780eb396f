package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

/** Runs the snippet's tick callback and reschedules itself on the snippet's handler. */
internal class ProgressTickRunnable(val snippet: CrystalVideoSnippetType1View) : Runnable {
    override fun run() {
        snippet.lifecycleCallback?.run()
        snippet.autoPlayHandler.postDelayed(this, snippet.autoPlayDelayMs)
    }
}
