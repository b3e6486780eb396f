/*
 * A frame layout that keeps a media3 PlayerView and a cover ImageView in step. Callers assign both
 * views from outside. The cover fades out once video shows and snaps back whenever the player view
 * is removed. mute is passed on to the VideoPlayerController kept in the player view's tag, and
 * duration reads through the attached player.
 */
package com.elsavo.app.video

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.media3.ui.PlayerView

class MasterExoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned from outside; removeView and detachPlayerView set it back to null.
     */
    var playerView: PlayerView? = null

    var imageView: ImageView? = null

    // Applies the mute state to the attached player's volume
    var mute: Boolean = true
        set(value) {
            field = value

            // The controller is found through the view's tag; with no player view, or a tag of
            // another type, only the field changes.
            playerView?.also {
                (it.tag as? VideoPlayerController)?.also { controller->
                    controller.mute = value
                    if (value) {
                        // Volume 0 silences the player and 1 is full volume.
                        controller.playerWrapper.player.setVolume(0.0f)
                    } else {
                        controller.playerWrapper.player.setVolume(1.0f)
                    }
                }
            }
        }

    /** The mute state, as the click handlers read it. */
    val muted: Boolean get() = mute

    var url: String = ""

    var listener: PlayerEvents.PlayerListener? = null

    /**
     * Fades alpha to 0 over 500 ms and sets GONE only when the animation ends, so the cover stays
     * in the layout during the fade.
     */
    fun fadeOutImage() {
        imageView?.also { img ->
            img.animate()?.setDuration(500)?.alpha(0.0f)?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    imageView?.visibility = View.GONE
                }
            })
        }
    }

    fun detachPlayerView() {
        playerView?.also { exoView->
            removeView(exoView)
            playerView = null

            imageView?.visibility = View.VISIBLE
            // Clearing the listener stops a pending fade-out end from hiding the cover again, and
            // duration 0 makes the alpha return to 1 at once.
            imageView?.animate()?.setListener(null)?.setDuration(0)?.alpha(1.0f)
            // The removeView override has already reset the cover; telling the listener about the
            // stop is the extra step only this path takes.
            listener?.onStop()
        }
    }

    /**
     * Null when the view holds no player; media3 gives C.TIME_UNSET while the duration is unknown.
     */
    val duration: Long?
        get() = if (playerView != null) playerView?.player?.duration else 0L

    override fun removeView(view: View?) {
        super.removeView(view)
        // Only PlayerView removals reset state; other children are just removed.
        if (view is PlayerView) {
            playerView = null

            imageView?.visibility = View.VISIBLE
            imageView?.animate()?.setListener(null)?.setDuration(0)?.alpha(1.0f)
        }
    }
}
