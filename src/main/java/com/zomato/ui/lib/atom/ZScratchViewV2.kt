/*
 * Implements a scratch card view: a solid color layer with an overlay bitmap drawn on top fills an
 * offscreen mask, and finger strokes clear pixels out of that mask with a CLEAR transfer mode.
 * Touch events build a smoothed path that commitStroke burns into the mask, then
 * updateRevealProgress measures on a worker thread how much of the mask is transparent and reports
 * it to the RevealListener on the main looper. Once progress reaches 0.9 the mask and erase paint
 * are dropped, onScratchReady fires, and nothing further is drawn or scratched. The overlay can
 * come from a styled drawable, a Bitmap or an image URL loaded on a background thread.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.lib.IndicatorStyleable
import com.zomato.zimageloader.ZImageLoader
import java.nio.ByteBuffer
import kotlin.concurrent.thread

class ZScratchViewV2 @JvmOverloads constructor(
    private val hostContext: Context,
    private var attributes: AttributeSet? = null,
    private var defStyleAttr: Int = 0
) : View(hostContext, attributes, defStyleAttr) {

    /**
     * Offscreen layer shown by onDraw and erased by strokes; rebuilt on every valid size change,
     * so scratched state does not survive a resize.
     */
    private var maskBitmap: Bitmap? = null
    /**
     * Canvas over maskBitmap, used to make erasing permanent.
     */
    private var canvas: Canvas? = null
    /**
     * Stroke being built from touch points; moved to the last point after each commit so the next
     * segment continues from there.
     */
    private var scratchPath: Path? = null
    private var touchPath: Path? = null
    private var bitmapPaint: Paint? = null
    private var gradientPaint: Paint? = null
    private var erasePaint: Paint? = null
    /**
     * Cleared on the first touch event of any action, which also fires onScratchStarted exactly
     * once.
     */
    private var firstTouch = true

    /** True until the first touch reaches this view, so a forwarded stroke starts as a fresh ACTION_DOWN. */
    val shouldResetTouch: Boolean
        get() = firstTouch
    private var lastX = 0f
    private var lastY = 0f
    /**
     * When false, touches are still consumed but ignore the scratch logic.
     */
    private var scratchAllowed = true

    /**
     * Overlay bitmap after scaling to overlayWidth by overlayHeight.
     */
    private var scratchBitmap: Bitmap? = null

    /**
     * Wraps scratchBitmap; it is drawn into the mask only in onSizeChanged, so an overlay set
     * later appears at the next size change.
     */
    private var overlayDrawable: BitmapDrawable? = null

    /**
     * Overlay size in pixels from styled attributes (default 1000); also the preferred measured
     * size.
     */
    var overlayWidth = 0f
    var overlayHeight = 0f
    /**
     * Count of background jobs in flight, shared by image loads and progress checks; a new
     * progress check is skipped when more than one is pending.
     */
    private var pendingTasks: Int = 0

    var revealProgress: Float = 0f
    /**
     * Gives the property setter a different JVM name so it does not clash with the explicit
     * setRevealListener method.
     */
    @set:JvmName("assignRevealListener")
    var revealListener: RevealListener? = null

    interface RevealListener {
        fun onProgressChanged(progress: Float)
        fun onScratchStarted()
        fun onScratchReady(v: ZScratchViewV2)
    }

    private fun getViewBounds(): IntArray {
            return intArrayOf(0, 0, width, height)

    }

    /**
     * Skips work once progress reaches 0.9 or when nobody listens. The worker copies the mask's
     * raw ARGB_8888 bytes and divides the number of zero bytes by the total; a fully cleared pixel
     * contributes four zeros, so an untouched opaque mask gives roughly 0 and a fully erased one
     * gives 1. For example 900,000 zero bytes out of 1,000,000 yields 0.9, which triggers
     * onScratchReady.
     */
    fun updateRevealProgress() {

        if (revealProgress >= 0.9 || revealListener == null) {
            return
        }
        val (left, top, right, bottom) = getViewBounds()
        val viewWidth = right - left
        val viewHeight = bottom - top
        if(pendingTasks > 1) {
            Log.d("Captcha", "Count greater than 1")
            return
        }
        pendingTasks++
        thread {
            // Null once the card is revealed, giving a ratio of 0.
            val cropped = maskBitmap?.let {
                Bitmap.createBitmap(it, left, top, viewWidth, viewHeight)
            }

            fun Bitmap.toAlphaMap(): ByteArray {
                val buffer = ByteBuffer.allocate(rowBytes * height)
                copyPixelsToBuffer(buffer)
                return buffer.array()
            }

            val ratio = if (cropped != null) {
                val bytes = cropped.toAlphaMap()
                var transparent = 0
                for (i in bytes) {
                    if (i.toInt() == 0) {
                        transparent++
                    }
                }
                transparent.toFloat() / bytes.size
            } else {
                0f
            }
            pendingTasks--
            Handler(hostContext.mainLooper).post {
                // Change progress on UI thread
                revealProgress = ratio
                revealListener?.onProgressChanged(revealProgress)
                if (revealProgress >= 0.9) {
                    // Dropping these stops onDraw and commitStroke from drawing anything
                    // afterwards.
                    erasePaint = null
                    maskBitmap = null
                    revealListener?.onScratchReady(this)

                }
            }
        }
    }

    /**
     * Erases the whole view area
     */
    fun eraseCenter() {
        val (left, top, right, bottom) = getViewBounds()
        val viewW = right - left
        val viewH = bottom - top
        val cropW = viewW
        val cropH = viewH
        // Because the crop equals the full view, x and y resolve to 0 and the whole mask is
        // cleared.
        val x = (left + viewW / 2) - cropW / 2
        val y = (top + viewH / 2) - cropH / 2
        val erasePaint = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        canvas?.drawRect(x.toFloat(), y.toFloat(), (x + cropW).toFloat(), (y + cropH).toFloat(), erasePaint)
        updateRevealProgress()
        invalidate()
    }

    /**
     * Closes the current segment at the last point, clears it out of the mask permanently, then
     * restarts the path at that point and rechecks progress; does nothing visible once erasePaint
     * is null.
     */
    fun commitStroke() {
        scratchPath?.lineTo(lastX, lastY)
        scratchPath?.let {
            erasePaint?.let { paint ->
                canvas?.drawPath(it, paint)
            }
        }
        touchPath?.reset()
        scratchPath?.reset()
        scratchPath?.moveTo(lastX, lastY)
        updateRevealProgress()
    }

    fun setRevealListener(listener: RevealListener?) {
        revealListener = listener
    }

    /**
     * Runs from init, so paints, paths and the overlay exist before any measure or touch.
     */
    fun initialize() {
        touchPath = Path()
        erasePaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            // The color has no visible effect because CLEAR mode ignores source color.
            color = 0xFFFF0000.toInt()
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.BEVEL
            strokeCap = Paint.Cap.ROUND
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        // 6 times 24 gives a 144 pixel wide stroke.
        setStrokeWidth(6)
        gradientPaint = Paint()
        scratchPath = Path()
        bitmapPaint = Paint(Paint.DITHER_FLAG)
        val typedArray: TypedArray =
            hostContext.obtainStyledAttributes(attributes, IndicatorStyleable.ZScratchView, defStyleAttr, 0)

        // Styled attributes are read by index: 1 overlay drawable, 3 width, 0 height, 4 tile mode.
        val sb = typedArray.getResourceId(1, R.drawable.disabled_star)
        overlayWidth = typedArray.getDimension(3, 1000f)
        overlayHeight =
            typedArray.getDimension(0, 1000f)

        val bitmap = BitmapFactory.decodeResource(resources, sb)
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, overlayWidth.toInt(), overlayHeight.toInt(), false)
        setScratchBitmap(scaledBitmap)
    }

    fun getColor(): Int? {
        return erasePaint?.color
    }

    fun getErasePaint(): Paint? {
        return erasePaint
    }

    fun getScratchBitmap(): Bitmap? {
        return scratchBitmap
    }

    fun setScratchAllowed(allowed: Boolean) {
        scratchAllowed = allowed
    }

    fun getView(): View? {
        return null
    }

    /**
     * Draws the mask and then the in-progress stroke with the CLEAR paint, so the finger path
     * looks erased before it is committed.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        maskBitmap?.let {
            canvas.drawBitmap(it, 0f, 0f, bitmapPaint)
        }
        scratchPath?.let {
            erasePaint?.let { p ->
                canvas.drawPath(it, p)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        val finalWidth = when (widthMode) {
            MeasureSpec.EXACTLY -> {
                parentWidth
            }
            // Uses the overlay size if it fits, else the parent limit; e.g. overlayWidth 1000 with
            // an AT_MOST limit of 720 measures 720.
            MeasureSpec.AT_MOST -> {
                (overlayWidth.toInt().takeIf { it <= parentWidth }) ?: parentWidth
            }
            else -> {
                overlayWidth.toInt()
            }
        }

        val finalHeight = when (heightMode) {
            MeasureSpec.EXACTLY -> {
                parentHeight
            }
            MeasureSpec.AT_MOST -> {
                (overlayHeight.toInt().takeIf { it <= parentHeight }) ?: parentHeight
            }
            else -> {
                overlayHeight.toInt()
            }
        }

        setMeasuredDimension(finalWidth, finalHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Skipping zero sizes avoids creating an empty bitmap, which Bitmap.createBitmap rejects.
        if (height <= 0 || width <= 0) {
            return
        }
        maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        maskBitmap?.let {
            canvas = Canvas(it)
            val rect = Rect(0, 0, width, height)
            overlayDrawable?.bounds = rect
            // Start and end colors are the same, so the gradient fills the mask with one solid
            // color before the overlay is drawn over it.
            val startColor = ContextCompat.getColor(context, R.color.sushi_blue_600)
            val endColor = ContextCompat.getColor(context, R.color.sushi_blue_600)
            gradientPaint?.apply {
                shader = LinearGradient(0f, 0f, 0f, height.toFloat(), startColor, endColor, Shader.TileMode.MIRROR)
            }
            canvas?.let { c ->
                gradientPaint?.let { paint -> c.drawRect(rect, paint) }
                overlayDrawable?.draw(c)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!scratchAllowed) {
            return true
        }
        val tX = event.x
        val tY = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                scratchPath?.reset()
                scratchPath?.moveTo(tX, tY)
                lastX = tX
                lastY = tY
                invalidate()

                // keep parent views from intercepting the scratch gesture
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = Math.abs(tX - lastX)
                val dy = Math.abs(tY - lastY)
                // Moves under 4 pixels on both axes are ignored to limit commits and progress
                // checks.
                if (dx >= 4f || dy >= 4f) {
                    // Curving to the midpoint of the previous and current points smooths the
                    // stroke.
                    scratchPath?.quadTo(lastX, lastY, (tX + lastX) / 2, (tY + lastY) / 2)
                    lastX = tX
                    lastY = tY
                    commitStroke()
                }
                touchPath?.reset()
                touchPath?.addCircle(lastX, lastY, 30f, Path.Direction.CW)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                commitStroke()
                invalidate()
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        if (firstTouch) {
            firstTouch = false
            revealListener?.onScratchStarted()
        }
        return true
    }

    fun setStrokeWidth(width: Int) {
        erasePaint?.strokeWidth = width * 24.0f
    }

    fun setScratchBitmap(bitmap: Bitmap?) {

        val typedArray: TypedArray =
            hostContext.obtainStyledAttributes(attributes, IndicatorStyleable.ZScratchView, defStyleAttr, 0)
        // Unknown or missing values fall back to CLAMP.
        val tileMode = typedArray.getString(4) ?: "CLAMP"

        // A null bitmap leaves scratchBitmap null and the drawable empty.
        scratchBitmap = bitmap?.let { Bitmap.createScaledBitmap(it, overlayWidth.toInt(), overlayHeight.toInt(), false) }
        overlayDrawable = BitmapDrawable(resources, scratchBitmap)

        val mode = when (tileMode) {
            "MIRROR" -> Shader.TileMode.MIRROR
            "REPEAT" -> Shader.TileMode.REPEAT
            else -> Shader.TileMode.CLAMP
        }
        overlayDrawable?.setTileModeXY(mode, mode)
    }

    fun setScratchBitmap(data: ImageData2?) {
        data?.let { setScratchBitmap(it.url) }
    }

    /**
     * Loads on a background thread; if loading throws, the counter is still decremented but no
     * bitmap is posted.
     */
    private fun setScratchBitmap(url: String) {
        pendingTasks++
        thread {
            var bitmap: Bitmap? = null
            try {
                bitmap = ZImageLoader.loadBitmap(url)
            } finally {
                pendingTasks--
            }

            Handler(hostContext.mainLooper).post {
                setScratchBitmap(bitmap)
            }
        }
    }

    companion object {}

    init {
        initialize()
    }
}
