/*
 * Draws one rating star as a custom view: onLayout sizes off-screen buffers to the view, and
 * onDraw paints a defaultColor background, a left-aligned filledColor fill sized by ratio, and a
 * tinted three-quarter-size star, then copies that buffer to the screen. The decoded star image is
 * shared through AtomicLibUtils.bitmap, keyed by dimensionScale. Layout must run before drawing,
 * since only onLayout creates the bitmaps that onDraw dereferences.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.AtomicStyleable
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import kotlin.math.floor

class RatingItemV2 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(ctx, attrs, defStyleAttr, defStyleRes) {

    private var bounds: RectF? = null
    /**
     * Draws into starBitmap; onDraw composes the whole star here before the result is copied to
     * the view canvas.
     */
    private var bitmapCanvas: Canvas? = null
    private var overlayCanvas: Canvas? = null
    private var overlayBitmap: Bitmap? = null
    private var starBitmap: Bitmap? = null
    private var scaledStarBitmap: Bitmap? = null
    internal var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var filledColor: Int = 0
    var defaultColor: Int = 0
    /**
     * Filled share of the width, read as floor(width * ratio); 0.0 also selects starUnfilledColor
     * for the star tint.
     */
    private var ratio = 0.0
    /**
     * -1 means draw the star in its own colors, because tintBitmap returns the input untouched for
     * that value.
     */
    var starColor: Int = -1
    var starUnfilledColor: Int = -1
    private var defaultStarBitmap: Bitmap? = null

    init {
        val context = context
        fillPaint.style = Paint.Style.FILL_AND_STROKE
        fillPaint?.isAntiAlias = true
        fillPaint?.run { pathEffect = CornerPathEffect(1f) }
        val path = Path()
        val resources = resources
        // load bitmap from resources as necessary
        var scale = 0.0f
        // With scale fixed at 0 the density test is false, so here the star is decoded only when
        // no view has cached it yet.
        if (AtomicLibUtils.bitmap == null || (scale != 0f && AtomicLibUtils.dimensionScale != scale)) {
            AtomicLibUtils.bitmap = null
            AtomicLibUtils.bitmap = BitmapFactory.decodeResource(resources, R.drawable.starr)
            AtomicLibUtils.dimensionScale = scale
        }
        defaultStarBitmap = AtomicLibUtils.bitmap
        if (attrs != null) {
            // Index 1 gives the fill color, falling back to the theme brandColor, and index 0
            // gives the background, falling back to sushi_grey_300.
            context.obtainStyledAttributes(attrs, AtomicStyleable.ratingAttrs, 0, 0).apply {
                try {
                    filledColor = getColor(1, ThemeUtils.getThemeColor(R.attr.brandColor, context))
                    defaultColor =
                        getColor(0, ContextCompat.getColor(context, R.color.sushi_grey_300))
                } finally {
                    recycle()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            fillPaint?.color = defaultColor
            bounds?.run {
                overlayCanvas?.drawRect(this, fillPaint)
            }
            fillPaint?.color = filledColor
            starBitmap!!.run {
                // For a 40 px wide buffer and ratio 0.55, floor(22.0) gives a fill 22 px wide
                // starting at the left edge.
                val filledRect = Rect(0, 0, floor(width * ratio).toInt(), height)
                val fullRect = Rect(0, 0, width, height)
                fillPaint?.color = defaultColor
                // The full background is repainted first so a wider fill from an earlier ratio
                // does not remain in the reused buffer.
                bitmapCanvas?.drawRect(fullRect, fillPaint)
                fillPaint?.color = filledColor
                bitmapCanvas?.drawRect(filledRect, fillPaint)
                fillPaint?.color = filledColor
                val tintedStar =
                    tintBitmap(scaledStarBitmap!!, if (ratio == 0.0) starUnfilledColor else starColor)
                // The star is offset by one ninth of the view size: a 36 px view gets a 27 px star
                // placed 4 px in.
                bitmapCanvas?.drawBitmap(
                    tintedStar,
                    this@RatingItemV2.width / 9f,
                    this@RatingItemV2.height / 9f,
                    fillPaint
                )
            }
        } catch (e: Exception) {
            // Drawing failures go to the shared logging provider, if one is set, instead of ending
            // the draw pass.
            AtomicLibUtils.providers?.logThrowable(e)
        }
        setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        canvas.drawBitmap(starBitmap!!, 0f, 0f, paint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Buffers are checked only when the layout bounds changed, and each one below is rebuilt
        // only if its size differs from the view.
        if (changed) {
            if (bounds == null
                || !(right - left == bounds?.width()?.toInt() && bottom - top == bounds?.height()?.toInt())
            ) {
                bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
                val resources = resources
                // load bitmap from resources as necessary
                val scale = resources.displayMetrics.density
                // Here the real screen density is used, so a density unlike the cached one forces
                // a fresh shared decode.
                if (AtomicLibUtils.bitmap == null || (scale != 0f && AtomicLibUtils.dimensionScale != scale)) {
                    AtomicLibUtils.bitmap = null
                    AtomicLibUtils.bitmap =
                        BitmapFactory.decodeResource(resources, R.drawable.starr)
                    AtomicLibUtils.dimensionScale = scale
                }
                defaultStarBitmap = AtomicLibUtils.bitmap
            }
            if (overlayBitmap == null || !(overlayBitmap?.width == width && overlayBitmap?.height == height)) {
                overlayBitmap = null
                overlayBitmap = Bitmap.createBitmap(
                    bounds?.width()?.toInt() ?: 0, bounds?.height()?.toInt() ?: 0,
                    Bitmap.Config.ARGB_8888
                )
            }
            if (overlayCanvas == null || !(overlayCanvas?.width == width && overlayCanvas?.height == height)) {
                overlayCanvas = null
                overlayCanvas = Canvas(overlayBitmap!!)
            }

            if (scaledStarBitmap == null || !(scaledStarBitmap?.width == width && scaledStarBitmap?.height == height)) {
                scaledStarBitmap = null
                // Integer division keeps the star at three quarters: a 36 px side gives 36 - 9 =
                // 27 px, and a side under 4 px is not reduced.
                scaledStarBitmap = Bitmap.createScaledBitmap(
                    defaultStarBitmap!!,
                    width - width / 4,
                    height - height / 4,
                    false
                )
            }
            if (starBitmap == null || !(starBitmap?.width == width && starBitmap?.height == height)) {
                starBitmap = null
                starBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            }
            if (bitmapCanvas == null || !(bitmapCanvas?.width == width && bitmapCanvas?.height == height)) {
                bitmapCanvas = null
                bitmapCanvas = Canvas(starBitmap!!)
            }
        }
    }

    companion object {

        /**
         * Returns a new ARGB_8888 bitmap on each call except for -1; since -1 is opaque white as
         * an ARGB int, white cannot be requested.
         */
        private fun tintBitmap(
            bitmap: Bitmap,
            color: Int
        ): Bitmap {
            // -1 leaves the bitmap untinted
            if (color == -1) {
                return bitmap
            }
            val paint = Paint()
            // SRC_IN keeps the source alpha and replaces its color, turning the star shape into a
            // solid silhouette of the given color.
            paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            val bitmapResult =
                Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvasResult = Canvas(bitmapResult)
            canvasResult.drawBitmap(bitmap, 0f, 0f, paint)
            return bitmapResult
        }
    }
}
