/*
 * Lets the user crop a photo to a fixed aspect ratio and hands the saved crop back to the screen
 * that opened it. The factory packs the image path, crop settings and caller details into
 * arguments. onViewCreated reads them, sizes the crop window and starts loading the image, after
 * first registering itself as the load listener. When loading finishes, onSetImageUriComplete
 * rejects images outside the allowed size range and may start an analysis off the main thread. A
 * successful save from the view model becomes a fragment result, and returnPickedPhoto then pops
 * the back stack to the caller.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.net.Uri
import androidx.core.net.toUri
import androidx.core.view.isVisible
import com.application.services.uikit.utils.applyBackgroundConfig
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.databinding.BottomSheetSelectionActionBinding
import com.application.services.partner.databinding.FragmentPhotoCropBinding
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.machinelearning.MLModelIntegrationHelper
import com.application.services.partner.utils.photoshoot.PhotoshootViewModelFactory
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.partner.utils.photoshoot.ui.viewmodel.PhotoEditViewModel
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.crop.CropImageView
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showLongToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.nio.MappedByteBuffer

/**
 * Implements the load-complete listener so that onViewCreated can register the fragment itself on
 * the crop view.
 */
class PhotoCropFragment : BaseFragment(R.layout.fragment_photo_crop), CropImageView.OnSetImageUriCompleteListener {

    /**
     * Read once, on first access. It is null when the fragment was built without this argument,
     * and then every crop setting below falls back to its default.
     */
    val additionalInfo by lazy {
        arguments?.getParcelable<PhotoAdditionalInfo>(ARG_ADDITIONAL_INFO)
    }

    /**
     * Both bindings wrap the same root view and are cleared in onDestroyView, so code that runs
     * after the view is gone reaches them only through safe calls.
     */
    var binding: BottomSheetSelectionActionBinding? = null
    var headerBinding: FragmentPhotoCropBinding? = null

    var viewModel: PhotoEditViewModel? = null

    var mappedBuffer: MappedByteBuffer? = null

    /** The zoom detector's labels, loaded with [mappedBuffer] on the first analysis. */
    var zoomDetectorLabel: List<String>? = null

    /**
     * Created on first access with requireContext(), which throws if the fragment is not attached
     * at that moment.
     */
    val detector: MLModelIntegrationHelper by lazy { MLModelIntegrationHelper(requireContext()) }

    /**
     * Sent along with the saved crop; if it is still null at that point, an empty tag list is
     * returned.
     */
    var photoTags: List<String>? = null

    /**
     * In this fragment it only chooses the done button's label: true shows the preview text, false
     * the submit text.
     */
    var previewEnabled: Boolean = false

    var imagePath: String? = null

    var pendingFlag: Boolean = false

    /**
     * Dropping the bindings lets the destroyed view hierarchy be collected while the fragment
     * instance stays on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        headerBinding = null
    }

    override fun onSetImageUriComplete(
        view: CropImageView,
        uri: Uri,
        error: java.lang.Exception?,
    ) {
        // Missing limits become 0, so a view with no minimum never triggers the low-resolution
        // branch.
        val minCropWidth = view.minCropWidth?.toInt() ?: 0
        val minCropHeight = view.minCropHeight?.toInt() ?: 0
        // The view's maximum is doubled before the check. For example, with a maximum crop width
        // of 2000, images up to 4000 pixels wide pass.
        val maxCropWidth = (view.maxCropWidth?.toInt() ?: 0) * 2
        val maxCropHeight = (view.maxCropHeight?.toInt() ?: 0) * 2
        val imageWidth = view.imageBitmap?.width ?: 0
        val imageHeight = view.imageBitmap?.height ?: 0
        // Branches are tried in order, so an image that is both too narrow and too tall reports
        // only the low-resolution error. Each error branch leaves the screen and returns before
        // any analysis can start.
        when {
            imageWidth < minCropWidth || imageHeight < minCropHeight -> {
                showLongToast(
                    requireContext(),
                    AppContextHolder.mContext.resources.getString(
                        R.string.low_res_image_error,
                        minCropWidth,
                        minCropHeight,
                    ),
                )
                activity?.onBackPressed()
                sendPhotoEvent(
                    "photo_upload_min_aspect_ratio_error",
                    sourceScreen = arguments?.getString(ARG_SOURCE_SCREEN),
                    errorReason = "low_aspect_ratio",
                )
                return
            }

            // Logs the same event name as the low-resolution branch and differs only in
            // errorReason.
            imageWidth > maxCropWidth || imageHeight > maxCropHeight -> {
                showLongToast(
                    requireContext(),
                    AppContextHolder.mContext.resources.getString(
                        R.string.high_res_image_error,
                        maxCropWidth,
                        maxCropHeight,
                    ),
                )
                activity?.onBackPressed()
                sendPhotoEvent(
                    "photo_upload_min_aspect_ratio_error",
                    sourceScreen = arguments?.getString(ARG_SOURCE_SCREEN),
                    errorReason = "high_aspect_ratio",
                )
                return
            }

            // Analysis runs only for a load without error whose size passed both checks, and only
            // when the caller asked for it.
            error == null && additionalInfo?.enableMLModelAnalysis == true -> {
                // Scoped to the view's lifecycle, so the work is cancelled when the view is
                // destroyed. It runs on the default dispatcher, off the main thread.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                    RunImageAnalyzerCoroutine(this@PhotoCropFragment, false).run()
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding = BottomSheetSelectionActionBinding.bind(view)
        headerBinding = FragmentPhotoCropBinding.bind(view)

        // Everything below is skipped when the fragment is not attached to an activity. The view
        // model uses this fragment as its owner, so it is kept for the fragment's lifetime rather
        // than the activity's.
        activity?.let { _activity ->

            viewModel = ViewModelProvider(
                owner = this,
                factory = PhotoshootViewModelFactory(_activity.application),
            )[PhotoEditViewModel::class]

            /*Header related view handling*/
            headerBinding?.let {
                it.ivBack.setDebouncedClick(CropBackClick(this))
                it.tvTitle.text = AppContextHolder.mContext.resources.getString(R.string.add_photo)
                it.tvAction.isVisible = false
            }
            binding?.let {
                it.tvInfo.applyBackgroundConfig(
                    backgroundColor = AppContextHolder.getColor(R.color.color_transparent),
                    cornerRadiusResId = R.dimen.sushi_spacing_alone,
                    strokeColor = AppContextHolder.getColor(R.color.sushi_white),
                    strokeWidthResId = R.dimen.sushi_spacing_pico,
                )

                // Keeps the default of false when no info or no preview flag was passed.
                previewEnabled = additionalInfo?.shouldShowPreview ?: previewEnabled
                additionalInfo?.additionalInfoText.let { infoText ->
                    // A null or blank text hides the info line.
                    it.tvInfo.text = infoText
                    it.tvInfo.isVisible = !infoText.isNullOrBlank()
                }

                // The defaults give a 400 by 400 window. Without a minimum width, the width is
                // derived with integer division: minHeight 400 at 16:9 gives 400*16/9 = 711, so
                // the ratio set is 711:400.
                val mHeight = additionalInfo?.minHeight ?: 400
                val aspectX = additionalInfo?.aspectRatioX ?: 1
                val aspectY = additionalInfo?.aspectRatioY ?: 1
                val mWidth = additionalInfo?.minWidth ?: ((mHeight * aspectX) / aspectY)

                it.cropView.apply {
                    // These non-null assertions throw if the crop view has no highlight view. The
                    // same width and height pair is then written to the window handler, so both
                    // hold one ratio.
                    highlightView!!.setAspectRatioX(mWidth)
                    highlightView!!.setAspectRatioY(mHeight)
                    setFixedAspectRatio(true)
                    setFixedAspectRatio(true)
                }
                it.cropView.highlightView!!.windowHandler.apply {
                    aspectRatioX = mWidth
                    aspectRatioY = mHeight
                }

                // Also kept in the field. A null or blank path skips loading, so the crop view
                // stays empty and no load completes from here.
                imagePath = arguments?.getString(ARG_IMAGE_PATH)

                // Registered before setImageUri so that the completion callback for this load
                // reaches the size checks.
                it.cropView.setOnSetImageUriCompleteListener(this)

                // Content URIs are passed through unchanged; any other string is treated as a file
                // path and turned into a file URI.
                imagePath.takeIf { path -> !path.isNullOrBlank() }?.let { imagePath ->
                    /* Load the image using crop library */
                    binding?.cropView?.setImageUri(
                        viewLifecycleOwner.lifecycle.coroutineScope,
                        if (URLUtil.isContentUrl(imagePath)) imagePath.toUri() else File(imagePath)
                            .toUri(),
                    )
                }

                // Set after previewEnabled has been read from the arguments above.
                it.btnDone.text = AppContextHolder.getString(
                    if (previewEnabled) R.string.preview else R.string.submit,
                )

                it.btnDone.setDebouncedClick(CropMenuClick(this))

                it.cropView.setOnSetCropOverlayMovedListener(CropImageListener(this))
            }

            viewModel?.run {
                // Each saved crop result sends the fragment result with the tags found so far, or
                // an empty list if none were set.
                // Only a successful save (a path) is returned; loading and error results leave the
                // screen as it is.
                saveResult?.observe(viewLifecycleOwner) { result ->
                    val savedPath = result?.data?.first
                    if (result?.status == com.application.services.partner.data.Status.SUCCESS && savedPath != null) {
                        returnPickedPhoto(savedPath, photoTags ?: emptyList())
                    }
                }
            }
        }
    }

    /** Whether the crop was opened from the photo preview, which then gets the result back. */
    val isResultForPreview: Boolean
        get() = arguments?.getString(ARG_SOURCE_SCREEN) == "photo_preview_screen"

    /**
     * A null tag list becomes an empty one before the result is built.
     */
    fun returnCroppedPhoto(croppedFilePath: String, photoTags: List<String>?) =
        returnPickedPhoto(croppedFilePath, photoTags.orEmpty())

    /** Shows the zoom warning over the crop while the analysed crop looks zoomed in; hides it otherwise. */
    fun updateStatusText(isZoomedIn: Boolean) {
        binding?.statusText?.run {
            text = AppContextHolder.mContext.getString(R.string.photo_zoomed_in_warning)
            isVisible = isZoomedIn
        }
    }

    /**
     * The result is set before popping, so a listener registered on the parent fragment manager
     * under PICK_PHOTO_REQUEST receives it once it is started again.
     */
    fun returnPickedPhoto(croppedFilePath: String, photoTags: List<String>) {
        val resultBundle = Bundle().apply {
            putString(ARG_PHOTO_PATH, croppedFilePath)
            // The tags are copied into an ArrayList because that is the list type the bundle
            // stores.
            putStringArrayList(
                ARG_PHOTO_TAG_LIST,
                ArrayList(photoTags),
            )
            putInt(OPERATION_RESULT, Activity.RESULT_OK)
        }
        parentFragmentManager.setFragmentResult(PICK_PHOTO_REQUEST, resultBundle)

        val sourceTag = arguments?.getString(ARG_SOURCE_TAG)
        when {
            // If the source tag is still on the back stack, flags 0 pop everything above that
            // entry and leave it showing. Otherwise the stack is popped inclusively back to the
            // bottom entry's name, which needs at least one entry to exist.
            sourceTag != null && hasBackStackEntry(parentFragmentManager, sourceTag) -> {
                parentFragmentManager.popBackStack(
                    sourceTag,
                    0,
                )
            }

            else -> parentFragmentManager.popBackStack(
                parentFragmentManager.getBackStackEntryAt(0).name,
                FragmentManager.POP_BACK_STACK_INCLUSIVE,
            )
        }
    }

    /**
     * The keys are private, so the arguments and the result bundle are only written here. Readers
     * of the result must use the same string values.
     */
    companion object Factory {
        private const val ARG_IMAGE_PATH = "arg_image_path"
        private const val ARG_ADDITIONAL_INFO = "arg_additional_info"
        private const val ARG_SOURCE_TAG = "arg_source_tag"
        private const val ARG_FROM_CAMERA = "arg_from_camera"
        private const val ARG_SOURCE_SCREEN = "arg_source_screen"
        private const val ARG_PHOTO_PATH = "arg_photo_path"
        private const val ARG_PHOTO_TAG_LIST = "arg_photo_tag_list"
        private const val OPERATION_RESULT = "operation_result"
        private const val PICK_PHOTO_REQUEST = "pick_photo_request"
        private const val SCREEN_NAME = "photo_edit_screen"

        /** The factory under the name some callers reach it by (PhotoCropFragment.FACTORY.newInstance). */
        val FACTORY: Factory
            get() = this

        /**
         * Use this rather than the constructor, because the arguments set here are the only source
         * of the path, crop settings, caller tag and analytics fields read later.
         */
        fun newInstance(
            imagePath: String?,
            sourceTag: String?,
            additionalInfo: PhotoAdditionalInfo?,
            fromCamera: Boolean,
            sourceScreen: String,
        ): PhotoCropFragment {
            val instance = PhotoCropFragment()
            val args = Bundle().apply {
                putString(ARG_IMAGE_PATH, imagePath)
                putParcelable(ARG_ADDITIONAL_INFO, additionalInfo)
                putString(ARG_SOURCE_TAG, sourceTag)
                putBoolean(ARG_FROM_CAMERA, fromCamera)
                putString(ARG_SOURCE_SCREEN, sourceScreen)
            }
            instance.arguments = args
            return instance
        }

        /**
         * Declared as an extension inside the companion so it can read the fragment's arguments.
         */
        fun PhotoCropFragment.sendPhotoEvent(
            eventName: String,
            sourceScreen: String? = SCREEN_NAME,
            errorReason: String? = null,
            tagValues: ArrayList<String> = ArrayList(),
        ) {
            // Values are passed positionally in this order: source screen, partner id, "camera" or
            // "gallery", tags as text such as "[a, b]" ("[]" by default), and error reason. A
            // missing from-camera flag reads as false and logs "gallery".
            AnalyticsEvent(
                eventName,
                arrayOf(
                    sourceScreen,
                    PartnerSettings.getPartnerId(),
                    if (arguments?.getBoolean(ARG_FROM_CAMERA) == true) "camera" else "gallery",
                    tagValues.toString(),
                    errorReason,
                ),
            ).send()
        }
    }
}
