package com.application.services.partner.utils.machinelearning

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicYuvToRGB
import android.renderscript.Type
import java.nio.ByteBuffer

// Prepares YUV_420_888 images for RenderScript's YUV-to-RGB intrinsic.
class YuvToRgbConverter(context: Context) {

    /**
     * Every allocation and the intrinsic below are tied to this one RenderScript context.
     */
    private val renderScript = RenderScript.create(context)

    private var allocation: Allocation? = null

    private val yuvToRgbIntrinsic =
        ScriptIntrinsicYuvToRGB.create(renderScript, Element.U8_4(renderScript))

    /**
     * Must be assigned before allocationLazy is first read, or it throws.
     */
    private lateinit var yuvBuffer: ByteBuffer

    private var outputOffset: Int = -1

    // Input allocation sized to the YUV buffer, created on first use.
    private val allocationLazy by lazy {
        // YUV element type in NV21 format.
        val element = Type.Builder(renderScript, Element.YUV(renderScript))
            .setYuvFormat(ImageFormat.NV21)
            .create()
            .element

        // Initialize an Allocation with the same size as the Byte Array.
        Allocation.createSized(renderScript, element, yuvBuffer.array().size)
    }

    /**
     * Converts a YUV_420_888 camera frame into output (ARGB_8888, the frame's size): the planes are
     * copied into one NV21 buffer, which the intrinsic turns into RGB. The buffers are sized by the
     * first frame, so every frame must have that size.
     */
    @Synchronized
    fun yuvToRgb(image: Image, output: Bitmap) {
        val pixelCount = image.cropRect.width() * image.cropRect.height()
        if (!::yuvBuffer.isInitialized) {
            // 12 bits a pixel for YUV_420_888: the Y plane, then a quarter-size V and U each.
            val pixelSizeBits = ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888)
            yuvBuffer = ByteBuffer.allocate(pixelCount * pixelSizeBits / 8)
        }
        yuvBuffer.rewind()
        // The chroma bytes start right after the Y plane.
        outputOffset = pixelCount
        copyPlanes(image, yuvBuffer.array())

        val input = allocationLazy
        input.copyFrom(yuvBuffer.array())
        val out = allocation ?: Allocation.createFromBitmap(renderScript, output).also { allocation = it }
        yuvToRgbIntrinsic.setInput(input)
        yuvToRgbIntrinsic.forEach(out)
        out.copyTo(output)
    }

    /**
     * Writes the cropped Y rows first, then interleaves V and U chroma bytes after them, as in the
     * NV21 layout. The output array must be large enough for all of them.
     */
    fun copyPlanes(image: Image, output: ByteArray) {

        val crop = image.cropRect
        val planes = image.planes

        for ((planeIndex, plane) in planes.withIndex()) {
            // Only the Y, U and V planes are copied
            if (planeIndex > 2) {
                continue
            }
            var outputStride = 1
            var outputOffset = 0

            when (planeIndex) {
                0 -> {
                    outputStride = 1
                    outputOffset = 0
                }
                1 -> {
                    outputStride = 2
                    // U bytes go one past each V byte, so chroma pairs come out as V then U. This
                    // matches NV21 order.
                    outputOffset = this.outputOffset + 1
                }
                2 -> {
                    outputStride = 2
                    // V bytes start at the chroma base offset and step by two, leaving room for U
                    // between them.
                    outputOffset = this.outputOffset
                }
            }
            val buffer = plane.buffer
            val rowStride = plane.rowStride
            val pixelStride = plane.pixelStride
            // We have to divide the width and height by two if it is not the Y plane
            val planeCrop = when (planeIndex) {
                0 -> {
                    crop
                }
                else -> {
                    // In 4:2:0 the chroma planes have half the width and height, so the crop is
                    // halved. For example, a crop of (10, 20, 650, 500) becomes (5, 10, 325, 250).
                    Rect(
                        crop.left / 2,
                        crop.top / 2,
                        crop.right / 2,
                        crop.bottom / 2,
                    )
                }
            }
            val planeWidth = planeCrop.width()
            val planeHeight = planeCrop.height()
            // Sized to a full row stride, so one strided row read always fits.
            val rowBuffer = ByteArray(plane.rowStride)
            // Size of each row in bytes
            var rowLength: Int = if (pixelStride == 1 && outputStride == 1) {
                // When there is a single stride value for pixel and output
                // we can just copy the entire row in a single step
                planeWidth
            } else {
                // When either pixel or output have a stride > 1 we must copy pixel by pixel
                ((planeWidth - 1) * pixelStride) + 1
            }

            // Rows are addressed absolutely, so any padding at the end of a row is skipped.
            for (row in 0 until planeHeight) {
                // Move buffer position to the beginning of this row.
                buffer.position(
                    (planeCrop.top + row) * rowStride
                            + planeCrop.left * pixelStride
                )
                // With a width of 320 and a pixel stride of 2, rowLength is 639: the last pixel
                // needs one byte, not a full stride.
                if (pixelStride == 1 && outputStride == 1) {
                    buffer.get(output, outputOffset, rowLength)
                    outputOffset += rowLength
                } else {
                    // Take into account that the stride may include data from pixels other than this
                    // particular plane and row, and that could be between pixels and not after every
                    // pixel:
                    //
                    //  |---- Pixel stride ----|                    Row ends here --> |
                    // | Pixel 1 | Other Data | Pixel 2 | Other Data | ... | Pixel N |
                    //
                    // We need to get (N-1) * (pixel stride bytes) per row + 1 byte for the last pixel.
                    buffer.get(rowBuffer, 0, rowLength)
                    for (col in 0 until planeWidth) {
                        // Only every pixelStride-th byte belongs to this plane. The bytes between
                        // are skipped.
                        output[outputOffset] = rowBuffer[col * pixelStride]
                        outputOffset += outputStride
                    }

                }
            }
        }
    }
}
