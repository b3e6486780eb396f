package com.facebook.internal

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetViewType15

/**
 * The app's posted actions; [kind] selects what [target]
 * is and what runs.
 */
class ImageAnimationRepeater(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // The left image's scale animation plays again (up to its repeat count).
            29 -> (target as V2ImageTextSnippetViewType15).startImageAnimation()
        }
    }
}
