/*
 * Turns a loaded overlay image into the scratchable cover of the V2 scratch card. After the
 * overlay container is laid out, it draws the container into a bitmap, passes it through JPEG
 * bytes and a sampled decode, and installs the result on the scratch view together with a reveal
 * handler. If no bitmap results, the scratch view is hidden instead.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.View
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.zimageloader.ZImageLoader
import java.io.ByteArrayOutputStream

class ScratchOverlayImageListener(
    private val activity: DetailedScratchCardActivityV2,
    private val actionItem: ActionItemData?
) : ZImageLoader.ImageLoadingListener {
    override fun onLoadingComplete(view: View?, bitmap: Bitmap?) {
        val binding = activity.binding
        // Waiting for layout gives the container its real width and height, and drawing needs a
        // nonzero size.
        ViewUtils2.runAfterLayout(binding.overlayContainer) {
            activity.hideLoader()
            val overlayContainer = activity.binding.overlayContainer
            var binArray: ByteArray? = null
            var scratchBitmap: Bitmap? = null
            // If the container has zero width or height, no snapshot is taken, and binArray stays
            // null when it is passed to decodeSampledBitmap.
            if (overlayContainer.getWidth() > 0 && overlayContainer.getHeight() > 0) {
                val snapshot = Bitmap.createBitmap(
                    overlayContainer.getWidth(),
                    overlayContainer.getHeight(),
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(snapshot)
                overlayContainer.draw(canvas)

                val byteArrayOutputStream = ByteArrayOutputStream()
                // JPEG stores no alpha channel, so any transparent parts of the container lose
                // their transparency in the scratch bitmap.
                snapshot.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                binArray = byteArrayOutputStream.toByteArray()
            }
            scratchBitmap = ViewUtils.decodeSampledBitmap(
                activity.binding.overlayContainer.getWidth(),
                activity.binding.overlayContainer.getHeight(),
                binArray
            )
            val overlayWidth = activity.binding.overlayContainer.getWidth().toFloat()
            val overlayHeight = activity.binding.overlayContainer.getHeight().toFloat()

            val scratchView = scratchBitmap?.let {
                val sv = activity.binding.scratchView
                sv.overlayHeight = overlayHeight
                sv.overlayWidth = overlayWidth
                sv.setScratchBitmap(it)

                activity.setViewsVisible(true, false, activity.binding.scratchView)
                activity.onScratchViewReady()
                sv.setRevealListener(ScratchRevealHandlerV2(activity, actionItem))
                // Scratching is turned on only when an action item was supplied. Without one, the
                // cover is shown but cannot be scratched.
                sv.setScratchAllowed(actionItem != null)
                sv
            }
            if (scratchView == null) {
                activity.setViewsVisible(false, true, activity.binding.scratchView)
            }
            activity.binding.nitroOverlay.overlayType = 0
            // The overlay runnable with mode 0 runs 500 ms later, whether or not the scratch view
            // was set up.
            Handler(Looper.getMainLooper()).postDelayed(
                ScratchOverlayRunnable(activity, 0),
                500L
            )
        }
    }

    override fun onLoadingFailed(view: View?, e: Exception?, list: List<Throwable>?) {
        // On failure the loader is hidden, but the scratch view is neither configured nor hidden.
        activity.hideLoader()
    }

    override fun onLoadingStarted(view: View?) {
        // This mode-1 runnable is queued on the overlay image one second after loading begins,
        // whatever the result turns out to be.
        activity.binding.overlayImage.postDelayed(ScratchOverlayRunnable(activity, 1), 1000L)
    }
}
