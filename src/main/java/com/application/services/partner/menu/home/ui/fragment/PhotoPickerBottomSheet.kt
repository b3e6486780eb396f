/*
 * Shows a bottom sheet for picking a photo source, with a banner and option rows built from the
 * listener's menu response. Rows are matched by click-action value ("1" camera, "2" phone gallery,
 * "3" the third gallery row). Rows named in the arguments are hidden, and each row's click goes to
 * its own listener object. A pick goes back through onOptionSelected, which builds a result
 * bundle, hands it to the listener and closes the sheet. The listener must be set before the view
 * is created, because resultConfig reads it lazily and keeps whatever it finds on first use.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.menu.home.network.response.PhotoPickerOptionData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.catalogue.ui.fragment.PhotoSelectionHandler
import com.application.services.partner.menu.databinding.BottomSheetPhotoPickerBinding
import com.application.services.partner.menu.databinding.ToolbarBinding
import com.application.services.partner.menu.home.models.menu.MLModelDownloadStatusData
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.machinelearning.MLModelIntegrationHelper
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setDebouncedClick
import com.google.android.play.core.splitinstall.l0
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class PhotoPickerBottomSheet : BaseBottomSheetFragment() {
    /**
     * Shared through the activity; requireActivity throws if this is first read while the sheet is
     * detached.
     */
    val viewModel by lazy {
        MenuSharedViewModel.getInstance(requireActivity())
    }

    /**
     * requireContext in the lazy block means the first read must happen while the sheet is
     * attached.
     */
    val mlHelper by lazy {
        MLModelIntegrationHelper(requireContext())
    }

    var photoShootUrl: String? = null
    var toolbarBinding: ToolbarBinding? = null
    var contentBinding: BottomSheetPhotoPickerBinding? = null
    var listener: MenuScreenCallbacks? = null

    /** The screen's handler of the photo picks that follow this sheet (set by the item editor as it attaches). */
    var pickerResultListener: androidx.fragment.app.FragmentResultListener? = null
    var selectedOption: Int? = null

    /**
     * The lazy value is cached on first read, so a null listener at that moment leaves this null
     * for the sheet's lifetime.
     */
    val resultConfig by lazy { listener?.getMenuResponse() }

    val sourceConfig by lazy { listener?.getModels() }
    /** The picker options ([resultConfig]) as the confirm button's listener reads them. */
    val pickerConfig: Lazy<PhotoPickerOptionData?> = lazy { resultConfig }
    /**
     * The activity is only used as the interaction listener if it implements
     * ViewInteractionListener; otherwise null is passed. The tag matches the screen name sent in
     * the impression event.
     */
    val interactionTracker by lazy {
        ClickActionHandler(
            activity as? ViewInteractionListener,
            null,
            "select_photo_bottomsheet"
        )
    }

    val menuObserver: Observer<Any?> = PhotoSelectionHandler(this, 3)

    companion object {

        /** The sheet with [args] (multi-select, photo shoot url, options to hide) and the screen it opens from. */
        @JvmStatic
        fun newInstance(args: Bundle, source: String?): PhotoPickerBottomSheet = PhotoPickerBottomSheet().apply {
            // The source screen is written into the caller's own bundle, so it is carried back
            // when onOptionSelected merges the arguments.
            arguments = args.apply { putString("arg_source_screen", source) }
        }

        @JvmStatic
        fun shouldShowZoomPrompt(): Boolean {
            // Only the first retry record named "zoom" counts.
            val retryData = AppPreferences2.getMlModelDownloadRetryData().firstOrNull {
                it.modelName == "zoom"
            }
            val oneDayMs = TimeUnit.DAYS.toMillis(1)

            // With no record the prompt shows. Otherwise it shows once more than a day has passed
            // since the first try, or while fewer than 3 retries are recorded. For example, 5
            // retries with a first try 2 hours ago gives false, and the same count 25 hours later
            // gives true.
            return if (retryData == null) {
                true
            } else {
                (System.currentTimeMillis() - retryData.firstDownloadTryTimestamp) > oneDayMs ||
                        retryData.modelRetryCount < 3
            }
        }
        @JvmStatic
        fun launchOnViewLifecycle(bottomSheet: PhotoPickerBottomSheet, block: Int) {
            // viewLifecycleOwner throws before onCreateView returns and after onDestroyView, so
            // this must be called while the view exists. The coroutine ends with the view's
            // lifecycle.
            l0.lifecycleScopeOf(bottomSheet.viewLifecycleOwner).launch {
                bottomSheet.handleMLModelIntegration(block)
            }
        }
    }

    override fun getPeekHeight(view: View): Int {
        // The sheet peeks at its full measured content height, so it opens fully rather than
        // partly collapsed.
        return view.measuredHeight
    }

    // Passes the chosen option, together with this sheet's arguments, back to the listener.
    fun onOptionSelected(optionType: Int, shouldEnableMlModels: Boolean) {
        listener?.let {
            val bundle = Bundle()
            bundle.putInt("arg_result_option_type", optionType)
            bundle.putString("arg_photo_shoot_url", photoShootUrl)
            bundle.putBoolean("arg_should_enable_ml_models", shouldEnableMlModels)
            // putAll runs last, so any argument with the same key, such as arg_photo_shoot_url,
            // replaces the value set above.
            arguments?.let { args -> bundle.putAll(args) }
            it.onArgsReceived(bundle)
        }
        // The sheet closes even when no listener is set. The state-loss variant avoids an
        // exception if the state is already saved.
        dismissAllowingStateLoss()
    }

    /** Sends [optionType] as the picker's result and closes the sheet (see onOptionSelected). */
    fun sendResultAndDismiss(optionType: Int, shouldEnableMlModels: Boolean = false) =
        onOptionSelected(optionType, shouldEnableMlModels)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.bottom_sheet_photo_picker, container, false)
        contentBinding = BottomSheetPhotoPickerBinding.bind(v)

        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentBinding = null
        // Clears the shared state for the whole activity, so observers that come later see null
        // rather than the last value.
        viewModel?.menuStateLiveData?.value = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar views are bound from the same inflated root, so the sheet layout must
        // contain them.
        toolbarBinding = ToolbarBinding.bind(view)
        photoShootUrl = arguments?.getString("arg_photo_shoot_url")

        toolbarBinding?.ivClose?.setDebouncedClick(PhotoPickerCloseClickListener(this))
        toolbarBinding?.tvTitle?.text = AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.choose_an_option)
        val binding = contentBinding
        binding?.let {

            it.topBannerIv.bindImageView(
                resultConfig?.topBanner?.toImageData()?.apply {
                    this.layoutConfig = LayoutConfigData.Presets.createBaseMargins()
                }
            )

            it.topBannerIv.setDebouncedClick(PhotoPickerConfirmClickListener(this))

            // The paddings are set to dimension resource ids, not pixel values.
            val textLayoutConfig = LayoutConfigData.Presets.createBasePaddings().apply {
                this.paddingTop = com.application.services.partner.R.dimen.sushi_spacing_extra
                this.paddingBottom = com.application.services.partner.R.dimen.sushi_spacing_extra
            }

            resultConfig?.let { response ->

                val cameraOption = response.options?.firstOrNull { option -> option?.clickAction?.value == "1" }
                val cameraTextData = cameraOption?.toTextData()?.apply {
                    this.layoutConfig = textLayoutConfig
                }
                it.optionCamera.bindTextView(cameraTextData)

                val galleryOption = response.options?.firstOrNull { option -> option?.clickAction?.value == "2" }
                val galleryTextData = galleryOption?.toTextData()?.apply {
                    this.layoutConfig = textLayoutConfig
                }
                it.optionPhoneGallery.bindTextView(galleryTextData)

                val zGalleryOption = response.options?.find { option -> option?.clickAction?.value == "3" }
                val zGalleryTextData = zGalleryOption?.toTextData()?.apply {
                    this.layoutConfig = textLayoutConfig
                }
                it.optionZGallery.bindTextView(zGalleryTextData)
            }

            it.optionCamera.setDebouncedClick(PhotoPickerSelectClickListener( this))

            it.retryOption.setDebouncedClick(PhotoPickerOneClickLambda(this))

            it.optionPhoneGallery.setDebouncedClick(PhotoPickerTwoClickLambda(this))

            it.retryOption2.setDebouncedClick(PhotoPickerSourceClickListener(this))

            it.optionZGallery.setDebouncedClick(PhotoPickerCancelClickListener(this))

            // The photo-shoot group needs both the remote flag and a non-blank URL from the
            // arguments.
            val shouldShow = FeatureFlags.isPhotoShootPurchaseFlowEnabled() &&
                    !photoShootUrl.isNullOrBlank()

            binding.requestPhotoShootGrp.visibility = if (shouldShow) View.VISIBLE else View.GONE
            it.optionRequestPhotoshoot.setDebouncedClick(PhotoPickerDismissClickListener(this))
        }
        // This runs after the visibility above, so value 4 hides the photo-shoot group even when
        // the flag would show it. Values other than 1 to 4 are ignored, and nothing happens if the
        // binding is null.
        arguments?.getIntegerArrayList("arg_options_to_hide")?.let {
            it.forEach {
                when (it) {
                    1 -> {
                        binding?.optionCamera?.visibility = View.GONE
                    }

                    2 -> {

                        binding?.optionPhoneGallery?.visibility = View.GONE
                    }

                    3 -> {

                        binding?.optionZGallery?.visibility = View.GONE
                    }

                    4 -> {

                        binding?.run { this.requestPhotoShootGrp.visibility = View.GONE }
                    }
                }
            }
        }

        // An impression is sent every time the view is created. The source screen entry is null
        // when the caller passed none.
        AnalyticsEvent(
            "screen_impression",
            arrayOf(
                "select_photo_bottomsheet",
                AppPreferences2.getResId(),
                arguments?.getString("arg_source_screen")
            )
        ).send()
    }

}
