/*
 * Switches a video snippet between its still image and its playing video as the player reports
 * state changes, after the base view model has handled the same callback. The snippet comes
 * through a shared reference that the renderer fills only after it builds this object, so the
 * reference is read on each callback and every access to the snippet tolerates null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

import android.view.View
import androidx.media3.common.Player
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.jvm.internal.Ref

class PlayerStateListenerVM(val rendererRef: Ref.ObjectRef<V3ImageTextVideoSnippet>) :
    ZV3ImageTextSnippetType50VM() {

    override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
        super.onPlayerStateChanged(playWhenReady, state)
        val v3Snippet = rendererRef.element
        // Other states, such as buffering or idle, leave the views as they are.
        when (state) {
            Player.STATE_READY -> {
                v3Snippet?.apply {
                    imageView?.visibility = View.GONE
                    controlsView?.visibility = View.VISIBLE
                    overlayView?.visibility = View.VISIBLE
                    progressView?.visibility = View.VISIBLE
                }
            }

            Player.STATE_ENDED -> {
                playerHelper?.resetPlaybackInfo()
                v3Snippet?.apply {
                    ViewUtils2.loadImage(imageView, snippetData?.imageData, null)
                    imageView?.visibility = View.VISIBLE
                    viewModel?.release()
                    controlsView?.visibility = View.GONE
                    overlayView?.visibility = View.GONE
                    progressView?.visibility = View.GONE
                }
            }
        }
    }
}
