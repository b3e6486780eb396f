/*
 * Shared helpers: a horizontal LinearLayoutManager that shrinks items by their distance from the
 * centre of the list, and Glide-based bitmap loading. loadImage fetches one bitmap and hands it to
 * a callback. preloadImages walks a list of URLs through preloadImageAt one at a time, starting
 * each load only after the previous one succeeds or fails, and calls a completion callback at the
 * end. Exceptions raised while starting a load are caught rather than thrown.
 */
package com.elsavo.app.hpuikit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import kotlin.math.min

object HPUtils {


    /**
     * mShrinkDistance scales how far from the centre the shrinking keeps growing, and
     * mShrinkAmount is the largest fraction removed. scaleX and scaleY choose which axes are
     * scaled.
     */
    class CenterZoomLinearLayoutManager(
        context: Context,
        private val mShrinkDistance: Float = 1f,
        private val mShrinkAmount: Float = 0.12f,
        private val scaleX: Boolean = true,
        private val scaleY: Boolean = true
    ) : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {

        /**
         * Reapplies scaling after each layout pass, so items have their correct size before any
         * scroll happens.
         */
        override fun onLayoutCompleted(state: RecyclerView.State?) {
            super.onLayoutCompleted(state)
            applyScaleEffect()
        }


        override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
            // Returns 0 without scrolling when the orientation has been changed away from
            // horizontal.
            val scrolled = if (orientation == HORIZONTAL) {
                super.scrollHorizontallyBy(dx, recycler, state).also {
                    applyScaleEffect()
                }
            } else 0
            return scrolled
        }

        /**
         * The scale falls linearly from 1 at the centre to 1 − mShrinkAmount at maxDistance and
         * stays there beyond it. For example, with width 1000 and the defaults, maxDistance is
         * 500. A child centred at 250 is 250 away, so its scale is 1 − 0.12 × 0.5 = 0.94. A child
         * 700 px away is capped at 500, so its scale is 0.88.
         */
        private fun applyScaleEffect() {
            val center = (width / 2f)
            val maxDistance = center * mShrinkDistance

            for (i in 0 until childCount) {
                val child = getChildAt(i)!!
                val childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                val distance = min(maxDistance, Math.abs(center - childMid))
                val scale = 1f - (mShrinkAmount * distance / maxDistance)
                if (scaleX)
                    child.scaleX = scale
                if (scaleY)
                    child.scaleY = scale
            }
        }
    }

    /**
     * Loads url as a bitmap at width × height, original size by default, and passes it to onReady.
     * If starting the request throws, neither callback runs.
     */
    fun loadImage(
        context: Context,
        url: String,
        width: Int = Target.SIZE_ORIGINAL,
        height: Int = Target.SIZE_ORIGINAL,
        onReady: ((Bitmap) -> Unit)? = null,
        onFailed: ((Bitmap) -> Unit)? = null
    ) {
        try {
            with(Glide.with(context).asBitmap().load(url)) {
                this.into(object : CustomTarget<Bitmap>(width, height) {
                    override fun onLoadCleared(placeholder: Drawable?) {}
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        onReady?.invoke(resource)
                    }
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // Failure without an error drawable passes an empty bitmap of the
                        // requested size; SIZE_ORIGINAL (negative) is raised to 1 pixel.
                        onFailed?.invoke(errorDrawable?.toBitmap() ?: Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
                    }
                })
            }
        } catch (e: Exception) {

        }
    }

    fun preloadImageAt(width: Int = Target.SIZE_ORIGINAL, height: Int = Target.SIZE_ORIGINAL, index: Int, cxt: Context, imgUrls: List<String>, onLoadComplete: (() -> Unit)? = null) {
        // Reaching the list size calls onLoadComplete, so an empty list completes at once.
        if(index == imgUrls.size) {
            onLoadComplete?.invoke()
            return
        }
        val imgUrl = imgUrls[index]
        // Skips blank entries, entries not starting with "http", and entries not ending in .png,
        // .jpeg or .jpg; since && binds tighter than ||, a URL ending in .webp is skipped.
        if(imgUrl.isNullOrBlank() || !imgUrl.startsWith("http") || !imgUrl.endsWith(".png") && !imgUrl.endsWith(".jpeg") && !imgUrl.endsWith(".jpg")) {
            preloadImageAt(width, height, index + 1, cxt, imgUrls, onLoadComplete)
            return
        }

        try {
            with(Glide.with(cxt).asBitmap().load(imgUrl)) {
                this.into(object : CustomTarget<Bitmap>(width, height) {
                    override fun onLoadCleared(placeholder: Drawable?) {}
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Success and failure both move on to the next index, so one bad image
                        // never stops the chain.
                        preloadImageAt(width, height, index + 1, cxt, imgUrls, onLoadComplete)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        preloadImageAt(width, height, index + 1, cxt, imgUrls, onLoadComplete)
                    }
                })
            }
        } catch (e: Exception) {
            // If starting the request throws, the chain also moves on to the next index.
            preloadImageAt(width, height, index + 1, cxt, imgUrls, onLoadComplete)
        }
    }

    @JvmOverloads
    @JvmStatic
    fun preloadImages(context: Context, imgUrls: List<String>, onPreloadComplete: (() -> Unit)? = null) {
        preloadImageAt(imgUrls = imgUrls, index = 0, cxt = context, onLoadComplete = onPreloadComplete)
    }
}
