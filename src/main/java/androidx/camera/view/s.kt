/*
 * Runs one of several deferred UI or camera updates chosen by a, with b as the one integer
 * argument and c as the object it acts on. Each constructor only stores these three values, so the
 * branch is fixed when the task is built and the work happens whenever run is called. Branches 0
 * to 7 each cast c to a fixed type, and any other value of a falls to the last branch. So a must
 * match the type passed as c, or the cast throws.
 */
package androidx.camera.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.internal.utils.ImageUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.elsavo.app.v2.listing.HPListingFragment
import com.zomato.ui.atomiclib.atom.ZProgressLoader
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.BaseDeferredInflateView
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetView
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.ResCardCarouselView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.ResCardType14CarouselView
import com.zomato.zimageloader.ZImageLoader

class s : Runnable {
    /**
     * The value each branch applies, such as an adapter position, a pixel size, a column count or
     * a bottom padding, depending on a.
     */
    @JvmField val b: Int
    @JvmField val c: Any?
    @JvmField val a: Int

    constructor(argument: Int, type: Int, target: Any?) : super() {
        b = argument
        a = type
        this.c = target
    }

    /**
     * Sets the same fields as the other constructor; only the parameter order and the declared
     * type of the target differ, so a is still the selector.
     */
    constructor(argument: Int, target: BaseDeferredInflateView?, type: Int) : super() {
        b = argument
        a = type
        this.c = target
    }

    override fun run() {
        when (a) {
            0 -> {
                val callback = c as r.c_2
                // The work is skipped unless the flag in callback.c is set when the task runs.
                if (callback.c.get()) {
                    val controller = (callback.a as androidx.camera.camera2.internal.q).b as d_2
                    val imageAnalysis = controller.e
                    // l.b is refreshed only when t(b) returns true, and only if a camera is
                    // attached.
                    if (imageAnalysis.t(b)) {
                        val camera = imageAnalysis.a()
                        if (camera != null) {
                            imageAnalysis.l.b = camera.e().i(imageAnalysis.f())
                        }
                    }
                    val imageCapture = controller.d
                    // Read before t(b) is called below, so it holds the old value and the delta
                    // compares the old value against the new one.
                    val previousRotation = imageCapture.f()
                    if (imageCapture.t(b) && imageCapture.s != null) {
                        val previousDegrees = com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.I0(previousRotation)
                        // Example: if I0 gives 0 for the old value and 270 for b, delta is 270;
                        // the absolute value keeps delta non-negative whichever way the value
                        // changed.
                        val delta = Math.abs(com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.I0(b) - previousDegrees)
                        // s is rebuilt only when t(b) returned true and an s already exists.
                        imageCapture.s = ImageUtil.a(imageCapture.s, delta)
                    }
                    controller.f.t(b)
                }
                return
            }
            1 -> {
                val behavior = c as SideSheetBehavior<*>
                // W may hold no view; then nothing is moved and the task does nothing.
                val view: View? = behavior.W.get()
                if (view != null) {
                    behavior.L(view, b, false)
                }
                return
            }
            2 -> {
                val fragment = c as HPListingFragment
                fragment.binding.bannerAdapter.updatePosition(b)
                return
            }
            3 -> {
                val loader = c as ZProgressLoader
                val outerView = loader.outerLoaderView
                // Gravity 17 is Gravity.CENTER, so both views sit centred in the loader. Example:
                // b = 100 gives a 100 by 100 outer view with pivot 50.
                val outerParams = FrameLayout.LayoutParams(b, b)
                outerParams.gravity = 17
                outerView.layoutParams = outerParams
                // Integer division: b = 101 gives pivot 50.0 rather than 50.5. A centred pivot
                // makes scale or rotation turn about the middle of the view.
                val outerPivot = (b / 2).toFloat()
                outerView.pivotX = outerPivot
                outerView.pivotY = outerPivot
                // The inner view is three quarters of the outer size
                val innerView = loader.innerLoaderView
                val innerSize = b * 0.75
                val innerSizePx = innerSize.toInt()
                val innerParams = FrameLayout.LayoutParams(innerSizePx, innerSizePx)
                innerParams.gravity = 17
                innerView.layoutParams = innerParams
                // Uses the unrounded double: b = 101 gives innerSize 75.75, a 75 px view, but
                // pivot 37.875.
                val innerPivot = (innerSize / 2).toFloat()
                innerView.pivotX = innerPivot
                innerView.pivotY = innerPivot
                return
            }
            4 -> {
                val adapter = c as RecyclerView.Adapter<*>?
                if (adapter != null) {
                    // The payload lets the adapter rebind item b partially instead of fully; a
                    // null adapter is ignored.
                    adapter.notifyItemChanged(b, CompletelyVisiblePayload(false))
                }
                return
            }
            5 -> {
                val holder = c as HorizontalListViewHolder
                val layoutManager = holder.layoutManager
                // x1 is called only for staggered grids; other layout managers are left untouched,
                // but listData.columnCount is still set to b.
                val staggeredManager = if (layoutManager is StaggeredGridLayoutManager) layoutManager else null
                if (staggeredManager != null) {
                    staggeredManager.x1(b)
                }
                val listData = holder.listData
                if (listData != null) {
                    listData.columnCount = b
                }
                return
            }
            6 -> {
                val header = c as HeaderSnippetView
                val overlayView = header.overlayView
                val layoutParams = overlayView.layoutParams
                // Size and margins come from overlayRect only when the overlay sits in a
                // FrameLayout; the bottom padding and requestLayout below apply either way.
                val frameParams = if (layoutParams is FrameLayout.LayoutParams) layoutParams else null
                if (frameParams != null) {
                    val rect = header.overlayRect
                    val right = rect.right
                    val left = rect.left
                    // Float values are truncated: a rect from left 10.5 to right 110.9 gives width
                    // 100 and leftMargin 10.
                    frameParams.width = (right - left).toInt()
                    val bottom = rect.bottom
                    val top = rect.top
                    frameParams.height = (bottom - top).toInt()
                    frameParams.leftMargin = left.toInt()
                    frameParams.topMargin = top.toInt()
                }
                overlayView.setPadding(0, 0, 0, b)
                // Makes the changed params and padding take effect in the next layout pass.
                overlayView.requestLayout()
                return
            }
            7 -> {
                val carouselView = c as ResCardCarouselView
                // Preloads the images of the neighbouring carousel items
                for (index in listOf(b - 1, b + 1)) {
                    // carouselData is re-read on each pass, so when it is null only that neighbour
                    // is skipped.
                    val carouselData = carouselView.carouselData
                    if (carouselData != null) {
                        val mediaList = carouselData.mediaCarousel
                        if (mediaList != null) {
                            // The modulo wraps the right neighbour: with 5 items and b = 4, b + 1
                            // = 5 maps to 0. Kotlin's % keeps the sign of the dividend, so b = 0
                            // yields -1, which is passed to getOrNull as it is.
                            val mediaData = getOrNull(index % mediaList.size, mediaList) as MediaSnippetType1Data?
                            if (mediaData != null) {
                                val media = mediaData.mediaContent
                                val content = if (media != null) media.content else null
                                // Only image content is preloaded; other media types are skipped.
                                val imageData = if (content is ImageData2) content else null
                                if (imageData != null) {
                                    ZImageLoader.loadWithScaleType(imageData.url, 7, ImageView.ScaleType.FIT_CENTER, null)
                                }
                            }
                        }
                    }
                }
                return
            }
            else -> {
                // Any a other than 0 to 7 lands here, so c must then be a
                // ResCardType14CarouselView.
                val carouselView = c as ResCardType14CarouselView
                // Preloads the images of the neighbouring carousel items
                for (index in listOf(b - 1, b + 1)) {
                    val carouselData = carouselView.carouselData
                    if (carouselData != null) {
                        val mediaItems = carouselData.mediaItems
                        if (mediaItems != null) {
                            // Same wrap as in branch 7: the right neighbour of the last item is
                            // item 0.
                            val mediaData = getOrNull(index % mediaItems.size, mediaItems) as MediaSnippetType1Data?
                            if (mediaData != null) {
                                val media = mediaData.mediaContent
                                val content = if (media != null) media.content else null
                                val imageData = if (content is ImageData2) content else null
                                if (imageData != null) {
                                    ZImageLoader.loadWithScaleType(imageData.url, 7, ImageView.ScaleType.FIT_CENTER, null)
                                }
                            }
                        }
                    }
                }
                val carouselData = carouselView.carouselData
                if (carouselData != null) {
                    // Set after the preload loop, and only when carouselData exists.
                    carouselData.revealed = true
                }
                return
            }
        }
    }
}
