/*
 * Drives a CameraX camera for a capture screen. It binds a lifecycle-aware controller to the given
 * owner and preview, takes photos and records videos into files the caller supplies, and reports
 * each outcome through a LiveData as a (code, uri) pair. Capture callbacks run on one
 * single-thread executor, which the focus listeners in this package also reuse for focus results.
 * The optional overlay and focus indicator views are driven from the main thread through handlers.
 * On release the executor is shut down at once, or, if a video is still recording, only when that
 * recording's Finalize event arrives.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.OutputResults
import androidx.camera.video.Recording
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.video.AudioConfig
import androidx.core.util.Consumer
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.R
import com.google.android.play.core.splitinstall.l0
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * focusIndicator and captureOverlay may be null, and each use of them is null-safe, so the
 * controller works without either view.
 */
class CameraXController @JvmOverloads constructor(
    private val context: Context,
    lifecycleOwner: LifecycleOwner,
    val previewView: PreviewView?,
    val focusIndicator: ImageView? = null,
    private val captureOverlay: ImageView? = null
) {
    /**
     * Set by the owner to receive focus results. FocusResultRunnable skips its update while this
     * is null, and release clears it.
     */
    @JvmField
    var overlayUpdater: FocusOverlayUpdater? = null

    /**
     * One thread runs photo callbacks, video record events and focus-result listeners in the order
     * they are submitted. It must outlive an active recording so that the Finalize event can still
     * be delivered.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Nulled by release. Each call site uses ?., so calls made after release do nothing.
     * VideoCaptureCallback reads null here as the signal to shut the executor down.
     */
    var cameraController: LifecycleCameraController? = null

    /**
     * The video being recorded, from recordVideo until its recording finalizes; stop() ends it.
     */
    var recording: Recording? = null
    /**
     * Created only when a capture overlay exists, since its only job is to schedule the overlay's
     * hide step.
     */
    private var handler: Handler? = null

    init {
        cameraController = LifecycleCameraController(context).apply {
            bindToLifecycle(lifecycleOwner)
        }
        previewView?.controller = cameraController
        // Use cases are enabled on the main thread only once the process camera provider is ready.
        // By then the controller is already bound and attached to the preview.
        ProcessCameraProvider.getInstance(context).addListener(
            {
                cameraController?.setEnabledUseCases(CameraController.IMAGE_CAPTURE or CameraController.VIDEO_CAPTURE)
            },
            ContextCompat.getMainExecutor(context)
        )
        if (captureOverlay != null) {
            handler = Handler(Looper.getMainLooper())
        }
    }

    fun takePhoto(file: File, data: MutableLiveData<Pair<Int, Uri?>>) {
        val metadata = ImageCapture.Metadata().apply {
            isReversedHorizontal = false
        }
        val outputFileOptions = ImageCapture.OutputFileOptions
            .Builder(file)
            .setMetadata(metadata)
            .build()
        // Shows the overlay in place of the preview for 100 ms as a visual shutter cue. The hide
        // step runs on the main looper, while the capture result arrives on the executor.
        captureOverlay?.apply {
            visibility = View.VISIBLE
            previewView?.visibility = View.INVISIBLE
            handler?.postDelayed({
                visibility = View.GONE
                previewView?.visibility = View.VISIBLE
            }, 100L)
        }
        // With no controller (after release) nothing is captured and no value is posted to data.
        cameraController?.takePicture(
            outputFileOptions,
            executor,
            PhotoCaptureCallback(file, this,data)
        )
    }

    fun recordVideo(file: File, data: MutableLiveData<Pair<Int, Uri?>>) {
        // Only a recording started through this same controller counts. A second call while
        // recording throws instead of replacing the handle in recording.
        if (cameraController?.isRecording == true) {
            throw Exception("Already Recording!")
        }
        val options = FileOutputOptions.Builder(file).build()
        // Audio is requested, so the app needs the record-audio permission. The handle is null
        // when the controller has been released.
        recording = cameraController?.startRecording(
            options,
            AudioConfig.create(true),
            executor,
            VideoCaptureCallback(file, this, data)
        )
    }

    fun release() {
        // References are dropped before the recording is stopped, so that the Finalize callback
        // sees cameraController as null and shuts the executor down itself.
        overlayUpdater = null
        handler?.removeCallbacksAndMessages(null)
        handler = null
        cameraController = null
        val active = recording
        // Shutting down now would stop the executor from accepting the Finalize event, so while
        // recording, shutdown is deferred to VideoCaptureCallback.
        if (active != null) {
            active.stop()
        } else {
            executor.shutdown()
        }
    }

    /** Stops the camera (as [release]), e.g. before another screen takes it over. */
    fun stop() = release()

    fun setFlashMode(flashMode: Int) {
        // Applies only to still captures and takes one of ImageCapture's flash-mode constants. It
        // is ignored after release.
        cameraController?.imageCaptureFlashMode = flashMode
    }

    /**
     * Run after each focus attempt. It shows the green overlay when focus succeeded and the red
     * one otherwise, then hides the indicator 500 ms later.
     */
    inner class FocusOverlayUpdater : Runnable {

        var focused: Boolean = false
        /**
         * This is its own main-looper handler, separate from the controller's, so hiding works
         * even when there is no capture overlay.
         */
        private val handler = Handler(Looper.getMainLooper())

        private val hideTask = Runnable {
            focusIndicator?.visibility = View.GONE
        }

        override fun run() {
            if (focused) {
                val drawable = AtomicLibUtils.getDrawable(R.drawable.camera_overlay_green)
                focusIndicator?.setImageDrawable(drawable)
            } else {
                val drawable = AtomicLibUtils.getDrawable(R.drawable.camera_overlay_red)
                focusIndicator?.setImageDrawable(drawable)
            }

            handler.postDelayed(hideTask, 500)
        }
    }

    // Results are posted as (0, uri) on success and (1, null) on failure.
    private class PhotoCaptureCallback(
        private val file: File,
        private val controller: CameraXController,
        private val data: MutableLiveData<Pair<Int, Uri?>>
    ) : ImageCapture.OnImageSavedCallback {
        override fun onImageSaved(output: ImageCapture.OutputFileResults) {
            (output.savedUri ?: file.toUri())?.let {
                AtomicLibUtils.logWithTag("CameraXPreview", "Photo capture succeeded: $it")
                MediaScannerConnection.scanFile(
                    controller.context,
                    arrayOf(it.toFile().absolutePath),
                    arrayOf(
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.toFile().extension)
                    ),
                    { _, _ -> }
                )
                // postValue is used because this runs on the executor thread, not the main thread.
                data.postValue(Pair(0, it))
            }
        }

        override fun onError(exc: ImageCaptureException) {
            l0.e?.logError("Photo capture failed: ${exc.message}", exc)
            // A failure carries no URI; the cause goes only to the log.
            data.postValue(Pair(1, null))
        }
    }

    private class VideoCaptureCallback(
        private val file: File,
        private val controller: CameraXController,
        private val data: MutableLiveData<Pair<Int, Uri?>>
    ) : Consumer<VideoRecordEvent> {
        /**
         * The recording reports its end with a Finalize event: saved, or failed with an error.
         */
        override fun accept(event: VideoRecordEvent) {
            // Start, status and pause events are ignored; only the final event reports a result.
            if (event !is VideoRecordEvent.Finalize) return
            // Cleared before reporting, so a release after this point does not try to stop a
            // finished recording.
            controller.recording = null
            if (event.hasError()) {
                onError(event.error, event.cause?.message ?: "", event.cause)
            } else {
                onVideoSaved(event.outputResults)
            }
            // A release happened while recording, so the executor shutdown that release deferred
            // happens here, after this event is handled.
            if (controller.cameraController == null) {
                controller.executor.shutdown()
            }
        }

        fun onVideoSaved(recordOutput: OutputResults) {
            (recordOutput.outputUri ?: file.toUri())?.let {
                AtomicLibUtils.logWithTag("CameraXPreview", "Video capture succeeded: $it")
                MediaScannerConnection.scanFile(
                    controller.context,
                    arrayOf(it.toFile().absolutePath),
                    arrayOf(
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.toFile().extension)
                    ),
                    { _, _ -> }
                )
                data.postValue(Pair(0, it))
            }
        }

        fun onError(videoCaptureError: Int, message: String, exc: Throwable?) {
            // The cause's message, or an empty string, is wrapped together with the cause into one
            // logged exception.
            l0.e?.logError("Video capture failed: ${exc?.message}", Exception(message,exc))
            data.postValue(Pair(1, null))
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
