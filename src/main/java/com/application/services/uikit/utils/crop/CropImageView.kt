package com.application.services.uikit.utils.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows an image with a crop window over it. The window keeps the aspect ratio of [highlightView]
 * when the ratio is fixed, starts as the largest such window centred on the image, and moves with
 * the finger; every move ends with [OnCropRequestListener.onCropRequest].
 * [getCroppedBitmap] cuts the window's part out of the loaded bitmap.
 */
class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** How the cropped bitmap is sized; NONE keeps the pixels of the source. */
    enum class SizeOption { NONE, RESIZE_FIT, RESIZE_EXACT }

    /** Told when the image of [setImageUri] has loaded, or failed to. */
    interface OnSetImageUriCompleteListener {
        fun onSetImageUriComplete(view: CropImageView, uri: Uri, error: Exception?)
    }

    /** Told when the user has moved the crop window. */
    interface OnCropRequestListener {
        fun onCropRequest()
    }

    /** The aspect ratio the crop window is dragged with. */
    class WindowHandler {
        var aspectRatioX: Int = 1
        var aspectRatioY: Int = 1
    }

    /** The crop window's aspect ratio and its drag handler. */
    class HighlightView {
        var aspectRatioX: Int = 1
            private set
        var aspectRatioY: Int = 1
            private set
        val windowHandler = WindowHandler()

        fun setAspectRatioX(x: Int) {
            aspectRatioX = x
        }

        fun setAspectRatioY(y: Int) {
            aspectRatioY = y
        }
    }

    var highlightView: HighlightView? = HighlightView()

    /** The loaded image, in its own pixels; null until an image is set. */
    var imageBitmap: Bitmap? = null
        private set

    /** The smallest and largest crop, in image pixels, from the highlight's ratio; null without an image. */
    val minCropWidth: Float? get() = highlightView?.aspectRatioX?.toFloat()?.takeIf { imageBitmap != null }
    val minCropHeight: Float? get() = highlightView?.aspectRatioY?.toFloat()?.takeIf { imageBitmap != null }
    val maxCropWidth: Float? get() = imageBitmap?.width?.toFloat()
    val maxCropHeight: Float? get() = imageBitmap?.height?.toFloat()

    private var fixedAspectRatio = false
    private var imageUriCompleteListener: OnSetImageUriCompleteListener? = null
    private var cropOverlayMovedListener: OnCropRequestListener? = null

    /** The crop window in image pixels. */
    private val cropRect = RectF()
    private var lastX = 0f
    private var lastY = 0f
    private val windowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 4f
    }

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    fun setFixedAspectRatio(fixed: Boolean) {
        fixedAspectRatio = fixed
        resetCropRect()
        invalidate()
    }

    fun setOnSetImageUriCompleteListener(listener: OnSetImageUriCompleteListener?) {
        imageUriCompleteListener = listener
    }

    fun setOnSetCropOverlayMovedListener(listener: OnCropRequestListener?) {
        cropOverlayMovedListener = listener
    }

    /** Decodes the image off the main thread, shows it and reports to the listener. */
    fun setImageUri(scope: CoroutineScope, uri: Uri) {
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
                        ?: throw IllegalArgumentException("Cannot decode $uri")
                }
            }
            imageBitmap = result.getOrNull()
            imageBitmap?.let { setImageBitmap(it) }
            resetCropRect()
            invalidate()
            imageUriCompleteListener?.onSetImageUriComplete(this@CropImageView, uri, result.exceptionOrNull() as? Exception)
        }
    }

    /** The part of the image under the crop window; null without an image. */
    fun getCroppedBitmap(sizeOption: SizeOption): Bitmap? {
        val bitmap = imageBitmap ?: return null
        val left = cropRect.left.toInt().coerceIn(0, bitmap.width - 1)
        val top = cropRect.top.toInt().coerceIn(0, bitmap.height - 1)
        val width = cropRect.width().toInt().coerceIn(1, bitmap.width - left)
        val height = cropRect.height().toInt().coerceIn(1, bitmap.height - top)
        return Bitmap.createBitmap(bitmap, left, top, width, height)
    }

    private fun resetCropRect() {
        val bitmap = imageBitmap ?: return
        val w = bitmap.width.toFloat()
        val h = bitmap.height.toFloat()
        val ratioX = (highlightView?.windowHandler?.aspectRatioX ?: highlightView?.aspectRatioX ?: 1).coerceAtLeast(1)
        val ratioY = (highlightView?.windowHandler?.aspectRatioY ?: highlightView?.aspectRatioY ?: 1).coerceAtLeast(1)
        if (fixedAspectRatio) {
            val ratio = ratioX.toFloat() / ratioY
            var cw = w
            var ch = cw / ratio
            if (ch > h) {
                ch = h
                cw = ch * ratio
            }
            cropRect.set((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2)
        } else {
            cropRect.set(0f, 0f, w, h)
        }
    }

    /** The scale from image pixels to view pixels and the image's offset in the view. */
    private fun imageToView(): FloatArray {
        val bitmap = imageBitmap ?: return floatArrayOf(1f, 0f, 0f)
        val scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        return floatArrayOf(scale, (width - bitmap.width * scale) / 2, (height - bitmap.height * scale) / 2)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (imageBitmap == null) return
        val (scale, dx, dy) = imageToView()
        canvas.drawRect(
            dx + cropRect.left * scale, dy + cropRect.top * scale,
            dx + cropRect.right * scale, dy + cropRect.bottom * scale, windowPaint,
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bitmap = imageBitmap ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val scale = imageToView()[0]
                val moveX = ((event.x - lastX) / scale)
                    .coerceIn(-cropRect.left, bitmap.width - cropRect.right)
                val moveY = ((event.y - lastY) / scale)
                    .coerceIn(-cropRect.top, bitmap.height - cropRect.bottom)
                cropRect.offset(moveX, moveY)
                lastX = event.x
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP -> cropOverlayMovedListener?.onCropRequest()
        }
        return true
    }
}
