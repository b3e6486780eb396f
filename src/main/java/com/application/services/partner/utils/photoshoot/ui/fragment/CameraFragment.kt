/*
 * Runs the camera screen of the photo flow. It wires the layout's views into a hand-built binding,
 * gets a ViewModel, then either runs an ML analysis setup on a background coroutine before a
 * failure handler runs, or hands the camera provider future to a FragmentRunnable on the main
 * thread. bindCameraUseCases binds the preview and still capture and stores the ImageCapture that
 * takePhoto and toggleFlash share; both do nothing before a bind. A successful capture writes a
 * file through the ViewModel's storage helper and opens PhotoPreviewFragment with its path.
 * Bindings are cleared in onDestroyView, so later callbacks reach no views.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.camera.camera2.internal.SharedLiveDataObserver
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.databinding.ContentStateBinding
import com.application.services.partner.databinding.ForwardFlowBottomSheetBinding
import com.application.services.partner.databinding.ToolbarBinding
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.fragments.FragmentRunnable
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.machinelearning.MLModelIntegrationHelper
import com.application.services.partner.utils.photoshoot.PhotoshootViewModelFactory
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.partner.utils.photoshoot.ui.viewmodel.PhotoCameraViewModel
import com.application.services.uikit.customviews.PressScaleTouchListener
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.google.common.util.concurrent.ListenableFuture
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.photoshoot.helper.PhotoStorageHelper
import com.application.services.uikit.utils.showShortToast
import java.io.File

class CameraFragment : BaseFragment(R.layout.fragament_camera) {

    /**
     * Null before onViewCreated and after onDestroyView, so every use goes through a safe call.
     */
    var binding: ContentStateBinding? = null

    private var toolbarBinding: ToolbarBinding? = null
    var viewModel: PhotoCameraViewModel? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var imageCapture: ImageCapture? = null
    /**
     * Read from the arguments on first use and then kept; the same object is passed on to the
     * preview screen after a capture.
     */
    private val additionalInfo: PhotoAdditionalInfo? by lazy {
        arguments?.getParcelable("arg_additional_info")
    }
    /**
     * When non-null at bind time, bindCameraUseCases binds it as a third use case; onDestroy drops
     * it.
     */
    var imageAnalysis: ImageAnalysis? = null
    val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Lazy because requireContext throws while the fragment is not attached.
     */
    val zoomDetector by lazy {
        MLModelIntegrationHelper(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each required view is looked up by hand, and a missing one fails at once with its
        // resource name rather than letting a null reach the binding.
        val btnCamera = view.findViewById<SushiTextView?>(R.id.btnCamera)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(R.id.btnCamera)
                )
            )
        val camPreview = view.findViewById<PreviewView?>(R.id.camPreview)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(R.id.camPreview)
                )
            )
        val progressBar = view.findViewById<ProgressBar?>(R.id.progress_bar)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(R.id.progress_bar)
                )
            )
        val tvFlash = view.findViewById<SushiIconTextView?>(R.id.tvFlash)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(R.id.tvFlash)
                )
            )
        val tvGuidelines = view.findViewById<SushiTextView?>(R.id.tvGuidelines)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(R.id.tvGuidelines)
                )
            )
        val tvInfo = view.findViewById<SushiTextView?>(R.id.tvInfo)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(R.id.tvInfo)
                )
            )
        val tvZoomDetectorResult = view.findViewById<SushiTextView?>(R.id.tvZoomDetectorResult)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(R.id.tvZoomDetectorResult)
                )
            )
        val viewOverlay = view.findViewById<View?>(R.id.viewOverlay)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(R.id.viewOverlay)
                )
            )
        val ivRect = viewOverlay.findViewById<ImageView?>(R.id.ivRect)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    viewOverlay.getResources().getResourceName(R.id.ivRect)
                )
            )
        // ContentStateBinding is built by position, so the argument order decides which view
        // fields such as rootLinear, label1View or extraView refer to; reordering the arguments
        // rewires every use below.
        binding = ContentStateBinding(
            view as ConstraintLayout, btnCamera, camPreview,
            progressBar, tvFlash, tvGuidelines, tvInfo,
            tvZoomDetectorResult, ForwardFlowBottomSheetBinding(viewOverlay as ConstraintLayout, ivRect, 3)
        )
        toolbarBinding = ToolbarBinding.bind(view)
        // All setup below runs only while an activity is attached; inside apply, this is the
        // activity, hence the this@CameraFragment qualifiers.
        activity?.apply {
            // The ViewModel is scoped to this fragment, not the activity, and is built by a
            // factory given the application.
            viewModel = ViewModelProvider(
                this@CameraFragment,
                application.let { PhotoshootViewModelFactory(it) }
            )[PhotoCameraViewModel::class.java]
            if (additionalInfo?.enableMLModelAnalysis == true) {
                viewLifecycleOwner.lifecycleScope.launch(
                    Dispatchers.Default,
                    block = { ImageAnalyserSetup(this@CameraFragment).run() }
                ).invokeOnCompletion { cause ->
                    // Also on success: the handler binds the camera with the analysis just set up
                    // (its toast shows nothing without a message). Skipped once the view is gone.
                    if (cause !is CancellationException) {
                        CameraFailureHandler(this@CameraFragment).invoke(cause)
                    }
                }
            } else {
                // Without ML analysis the provider future is used directly; its listener runs on
                // the main thread once the future completes.
                val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> =
                    ProcessCameraProvider.getInstance(requireContext())

                cameraProviderFuture.addListener(
                    FragmentRunnable(5, this@CameraFragment, cameraProviderFuture),
                    ContextCompat.getMainExecutor(requireContext())
                )
            }
            toolbarBinding?.apply {
                backIcon.setDebouncedClick(BackClickHandler(this@CameraFragment))
                (titleText as SushiTextView).setText(AppContextHolder.mContext.resources.getString(R.string.camera))
            }
            binding?.apply {
                // Texts are read once from the LiveData values, so later changes to cameraInfo or
                // guidelinesText do not reach these views.
                icon1View.text = viewModel?.cameraInfo?.value
                with(label2View) {
                    text = viewModel?.guidelinesText?.value
                    // LinkMovementMethod makes links in the guidelines text clickable;
                    // onDestroyView removes it again.
                    movementMethod = LinkMovementMethod.getInstance()
                    setDebouncedClick(ToggleEventClickHandler(this@CameraFragment))
                }
                label1View.setOnTouchListener(PressScaleTouchListener(0.95f, 0L, false))
                (extraView as ForwardFlowBottomSheetBinding).apply {
                    // Both ratio parts must be present. They are truncated to Int, so 4.0 and 3.0
                    // give "4:3" while 1.5 and 1.0 give "1:1". Layout params of another type leave
                    // the frame unchanged.
                    if (additionalInfo?.aspectRatioX != null && additionalInfo?.aspectRatioY != null) {
                        (ivRect.layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio =
                            "${additionalInfo?.aspectRatioX?.toInt()}:${additionalInfo?.aspectRatioY?.toInt()}"
                    }
                }
                label1View.setDebouncedClick(CaptureClickHandler(this@CameraFragment, this))

                (extraView as ForwardFlowBottomSheetBinding).root.visibility =
                    if (additionalInfo?.shouldShowOverlay == false) View.GONE else View.VISIBLE
                // The overlay is hidden only when shouldShowOverlay is explicitly false, so
                // missing info keeps it shown. label2View shows the guidelines text, yet it is
                // visible only when additionalInfoText is non-empty.
                label2View.visibility =
                    if (!additionalInfo?.additionalInfoText.isNullOrEmpty()) View.VISIBLE else View.GONE
                // Removes any long-click listener, so only the debounced click set above reacts.
                label1View.setOnLongClickListener(null)
                tvFlash.setDebouncedClick(FlashToggleListener(this@CameraFragment, this))
                viewModel?.saveResult?.observe(
                    viewLifecycleOwner,
                    SharedLiveDataObserver(this@CameraFragment, 17)
                )
                // The flash control shows only if hasFlash already holds true here; it is not
                // observed for later changes.
                tvFlash.visibility =
                    if (viewModel?.hasFlash?.value == true) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Binds the preview, the still capture and (when set up) the zoom analysis to the view's
     * lifecycle on the back camera, replacing whatever was bound before.
     */
    fun bindCameraUseCases(provider: ProcessCameraProvider) {
        // Returns without binding when the view is gone or rootLinear is not a PreviewView.
        val previewView = binding?.rootLinear as? PreviewView ?: return
        cameraProvider = provider
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(previewView.surfaceProvider)
        // Each bind replaces the stored ImageCapture, so takePhoto and toggleFlash act on the
        // instance currently bound.
        val capture = ImageCapture.Builder().build()
        imageCapture = capture
        // unbindAll runs first, so a repeated call replaces the bound use cases instead of adding
        // to them.
        provider.unbindAll()
        val analysis = imageAnalysis
        if (analysis != null) {
            provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture, analysis)
        } else {
            provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
        }
    }

    /** The zoom hint (icon2View, the zoom detector result) shows while the dish is too far. */
    fun setIconVisibility(isZoomInRequired: Boolean) {
        binding?.icon2View?.visibility = if (isZoomInRequired) View.VISIBLE else View.GONE
    }

    /**
     * Saves a still into the app's photo folder, then opens the preview with its path, the
     * source tag and the additional info this screen was opened with.
     */
    fun takePhoto() {
        // Nothing happens until a bind has set imageCapture, or when the ViewModel or its storage
        // helper is missing.
        val capture = imageCapture ?: return
        val helper = viewModel?.photoStorageHelper ?: return
        val file = File(helper.directory, PhotoStorageHelper.buildFileName("IMG"))
        // viewLine is shown while the capture is in flight and hidden again in both callbacks.
        binding?.viewLine?.visibility = View.VISIBLE
        capture.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    binding?.viewLine?.visibility = View.GONE
                    val preview = PhotoPreviewFragment().apply {
                        arguments = Bundle().apply {
                            putString("arg_photo_path", file.absolutePath)
                            // The source tag is copied from this fragment's own arguments and is
                            // null if none was given.
                            putString("arg_source_tag", this@CameraFragment.arguments?.getString("arg_source_tag"))
                            putParcelable("arg_additional_info", additionalInfo)
                        }
                    }
                    (activity as? BaseActivity)?.showFragment(preview)
                }

                override fun onError(exception: ImageCaptureException) {
                    binding?.viewLine?.visibility = View.GONE
                    context?.let { showShortToast(it, exception.message) }
                }
            }
        )
    }

    /** Switches the capture flash between off and on; the flash icon shows the state as selected. */
    fun toggleFlash() {
        val capture = imageCapture ?: return
        // Any mode other than ON, including AUTO, counts as off, so one tap from AUTO turns the
        // flash on.
        val on = capture.flashMode != ImageCapture.FLASH_MODE_ON
        capture.flashMode = if (on) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
        binding?.titleText?.isSelected = on
    }

    override fun onDestroy() {
        super.onDestroy()
        // The executor is created with the fragment rather than its view, so it is shut down here
        // and not in onDestroyView.
        cameraExecutor.shutdown()
        imageAnalysis = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The movement method is cleared before the binding is dropped; with binding null, later
        // callbacks such as capture results find no views.
        binding?.label2View?.movementMethod = null
        binding = null
        toolbarBinding = null
    }

    companion object {
        fun trackScreenView(eventName: String) {
            // Sends the given event name with the screen name and the current PartnerSettings
            // getResId and getUserId values.
            AnalyticsEvent(eventName, arrayOf("camera_preview_screen", PartnerSettings.getResId(), PartnerSettings.getUserId())).send()
        }
    }
}
