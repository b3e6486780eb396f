package com.application.services.partner.utils.machinelearning

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.SystemClock
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import java.nio.MappedByteBuffer
import java.util.HashMap
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.support.common.TensorProcessor
import org.tensorflow.lite.support.image.ImageProcessor.Builder
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.image.ops.ResizeOp

class ImageClassifier(

    private val context: Context,
    tfLiteModel: MappedByteBuffer,
    private val labels: List<String>,
    private val listener: (HashMap<String, Float>, Long, Bitmap?, Boolean) -> Unit,
    private val failureListener: FailureListener
) : ImageAnalysis.Analyzer {
    companion object{
    }

    private lateinit var bitmapBuffer: Bitmap
    private lateinit var rotationMatrix: Matrix
    private lateinit var tensorImage: TensorImage
    private val converter by lazy {
        YuvToRgbConverter(
            context
        )
    }

    /*
    * The Interpreter runs inference on the model; it is created once and reused.
    * */
    private val interpreter = Interpreter(tfLiteModel, InterpreterOptionsFactory.create())

    /*
    * Shape of the model's output tensor.
    * */
    private val inputShape by lazy {
        interpreter.getOutputTensor(0).shape()
    }
    private val outputShape by lazy {
        interpreter.getOutputTensor(0).dataType()
    }

    private val outputBuffer by lazy {
        org.tensorflow.lite.support.tensorbuffer.TensorBuffer.createFixedSize(
            inputShape,
            outputShape
        )
    }

    /*
   * postProcessor is applied to the model output before the labels are read.
   * */
    private val postProcessor by lazy {
        TensorProcessorFactory.create()
    }

    /*
    *Analyzes an image to produce a result.
    * */


    override fun analyze(image: ImageProxy) {
        // Copy out RGB bits to the shared bitmap buffer

        val img = image.image
        // Rotation and buffer size come from the first frame only; later frames of a different
        // size or rotation reuse these, so the analyzer assumes a fixed camera configuration.
        if (!::bitmapBuffer.isInitialized) {
            // The image rotation and RGB image buffer are initialized only once
            rotationMatrix = Matrix().apply { postRotate(image.imageInfo.rotationDegrees.toFloat()) }
            bitmapBuffer = Bitmap.createBitmap(
                image.width, image.height, Bitmap.Config.ARGB_8888

            )
        }
        // When the ImageProxy has no underlying image, nothing is converted and croppedBitmap
        // stays null, so runInference does nothing but the frame is still closed below.
        img?.let {

            converter.yuvToRgb(it, bitmapBuffer)}
        val croppedBitmap = img?.let {

            // Applies the stored rotation while copying, so the model sees the frame upright; the
            // result is a new bitmap each frame while bitmapBuffer is reused.
            Bitmap.createBitmap(
                bitmapBuffer, 0, 0, image.width, image.height,
               rotationMatrix, false
            )
        }

        // Scale down to fit the model input
        val resizedBitmap = croppedBitmap?.let {
            // 224 matches the ResizeOp in loadImage, so that resize is effectively a no-op for
            // frames coming from analyze.
            Bitmap.createScaledBitmap(
                it, 224, 224, false
            )
        }
        // Runs synchronously on the analyzer thread; image.close() must come after it, since the
        // next frame is only delivered once this one is closed.
        runInference(resizedBitmap, false)

        // Close this to allow the next image
        image.close()
    }

    fun runInference(bitmap: Bitmap?, imagePredicted: Boolean) {
        if (bitmap != null) {
            // Any exception during loading, inference or label mapping is routed to
            // failureListener instead of the listener, and the frame is still closed by analyze.
            try{
                tensorImage = loadImage(bitmap)
                // Timing covers only the interpreter call, not image loading or label
                // post-processing.
                val startTime = SystemClock.uptimeMillis()

                    val buffer = if (::tensorImage.isInitialized) tensorImage.buffer else null
                    interpreter.run(buffer, outputBuffer.buffer.rewind())

                val elapsedTimeForCreatingRequests = SystemClock.uptimeMillis() - startTime
                val resultOfPredictedLabels = org.tensorflow.lite.support.label.TensorLabel(labels, postProcessor.process(outputBuffer))

                val predictedLabels = resultOfPredictedLabels.mapWithFloatValue.toMap()
                // Copies the label map into a HashMap because the listener's signature requires
                // that type; null scores are skipped.
                val finalResult: HashMap<String, Float> = hashMapOf()
                for (key in predictedLabels.keys) {
                    predictedLabels[key]?.let { finalResult.put(key, it) }
                }

                listener(finalResult, elapsedTimeForCreatingRequests, bitmap, imagePredicted)
            }catch (e:Exception){
                failureListener.onFailure(e)
            }
        }

    }

    fun loadImage(bitmap: Bitmap): TensorImage {

        // Reassigns the shared tensorImage field as well as returning the processed image, so
        // calls from different threads would overwrite each other.
        tensorImage = TensorImage(org.tensorflow.lite.DataType.FLOAT32).apply {
            load(bitmap)
        }
        val processor = Builder()
            .add(ResizeOp(224, 224, ResizeOp.ResizeMethod.NEAREST_NEIGHBOR))
            .build()
        return processor.process(tensorImage)
    }

    /*
    * Releases the Interpreter's native resources; call when the classifier is no longer used.
    * */
    fun close() {
        interpreter.close()
    }

    object InterpreterOptionsFactory {
        /**
         * Default options for the Interpreter.
         */

        fun create() = Interpreter.Options()
    }

    object TensorProcessorFactory{
        /**
         * Builds the processor applied to the model output.
         */
        fun create():TensorProcessor{

            var processor =   TensorProcessor.Builder()
                .add(org.tensorflow.lite.support.common.ops.NormalizeOp(0.0f, 1.0f))
                .build()
            return processor
        }
    }

    interface FailureListener {
        fun onFailure(exception: Exception)
    }
}
