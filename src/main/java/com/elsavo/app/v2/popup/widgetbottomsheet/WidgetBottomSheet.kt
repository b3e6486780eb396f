/*
 * Shows a bottom-sheet popup built from a JSON argument. onViewCreated parses the JSON into popup
 * data, styles the background, images, headings, buttons and bottom nudge, and feeds curated
 * widget configs to the list adapter through the view model. The view model is assigned at the
 * start of onViewCreated, before anything else reads it. Its LiveData streams are observed with
 * the view lifecycle, and each one is routed to a handler object built on this sheet.
 * handleCtaClick posts the widgets' rating, feedback and image URLs to an endpoint, dismisses with
 * an optional toast, or hands the action back to the parent fragment manager as a fragment result.
 * launchCamera stores its target file in photoFile before starting the capture activity.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import com.elsavo.app.v2.base.curateWidgets
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.DispatchingClickListener
import com.application.services.partner.ui.viewinteractions.CallbackDispatcher
import com.application.services.partner.ui.viewinteractions.PermissionCallbackDispatcher
import com.application.services.partner.ui.viewrenderers.ClickDispatcher
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.elsavo.app.databinding.BottomSheetUniversalWidgetPopupBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.loadIconUrl
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.hpuikit.utilities.toObject
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.DismissActionData
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.PopupLayoutType
import com.elsavo.app.v2.beans.UniversalListPopupData
import com.elsavo.app.v2.checkout.CallbackDispatcher as CheckoutCallbackDispatcher
import com.elsavo.app.v2.offers.OffersClickDispatcher
import com.elsavo.app.v2.parchi.ViewClickHandler
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.utilities.nullIfBlankSafe
import com.elsavo.app.v2.utilities.toJsonObject
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.hpaddimages.HpAddImagesWidgetConfig
import com.elsavo.app.v2.widgets.hpcommentbox.HpCommentBoxWidgetConfig
import com.elsavo.app.v2.widgets.hpratingstar.HpRatingStarWidgetConfig
import com.application.services.partner.ui.viewinteractions.ActivityResultDispatcher
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.setZTextData
import java.io.File

class WidgetBottomSheet : BaseHPBottomSheetFragment() {

    companion object {
        /**
         * Nullable because Class.canonicalName returns null for classes that have no canonical
         * name.
         */
        val TAG: String? = WidgetBottomSheet::class.java.canonicalName
    }

    /** The camera result's file handler, under the name the host's result dispatcher builds it by. */
    class PhotoFileCallback(sheet: WidgetBottomSheet) : (File?) -> Unit by FileUploadCallback(sheet)

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BottomSheetUniversalWidgetPopupBinding
    /**
     * Set at the start of onViewCreated; handleCtaClick and the file callback both read it, so
     * they must not run before the view exists.
     */
    lateinit var viewModel: WidgetBottomSheetVM
    /**
     * Target of the latest capture; it is replaced on every launchCamera call and is null when the
     * folder could not be created.
     */
    var photoFile: File? = null
    /**
     * Created on first access and kept for the fragment's lifetime; onDestroyView detaches it from
     * the RecyclerView so the old view hierarchy is not held by it.
     */
    val adapter by lazy {
        HPWidgetAdapter()
    }
    /**
     * Starts empty and becomes null when the arguments carry no data_key.
     */
    var dataJson: String? = ""

    /**
     * Launchers are registered as property initializers because registerForActivityResult must be
     * called before the fragment reaches the created state.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CheckoutCallbackDispatcher(
            this, 12
        ) as ActivityResultCallback<ActivityResult>
    )
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), PermissionCallbackDispatcher(
            this, 4
        )
    )

    val captureLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ActivityResultDispatcher(
            this, 18
        )
    )

    /** [launchCamera] under the name the camera permission's result calls. */
    fun openCamera() = launchCamera()

    fun launchCamera() {
        val currentTimeMillis = System.currentTimeMillis()
        // The millisecond prefix keeps names distinct between captures, e.g. 123-photo.jpg.
        val imageName = "$currentTimeMillis-photo.jpg"
        // Despite its name, this is the capture intent and not a directory.
        val imageStorageDir = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // A subfolder of the app-specific external pictures folder, which needs no storage
        // permission on current Android versions.
        val appDir = File(
            requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Acme"
        )
        // mkdirs returns false when the folder cannot be created; photoFile is then null, and the
        // check below shows a toast and stops.
        photoFile = if (appDir.exists() || appDir.mkdirs()) {
            File(appDir.path + File.separator + imageName)
        } else {
            null
        }
        if (photoFile == null) {
            showToast(HPToastPOJO(getString(R.string.something_went_wrong)))
            return
        }
        photoFile?.let {
            // FileProvider turns the file into a content URI that the camera app can write to; it
            // throws IllegalArgumentException if no provider with the packageName.provider
            // authority covers this path.
            val photoURI: Uri = FileProvider.getUriForFile(
                requireActivity(), "${context?.packageName}.provider", it
            )
            imageStorageDir.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            val packageManager = requireActivity().packageManager
            // The capture starts only if some activity can handle the intent; otherwise nothing
            // happens and no toast is shown, while photoFile still names the unused file.
            if (packageManager?.let { manager -> imageStorageDir.resolveActivity(manager) } != null) {
                captureLauncher.launch(imageStorageDir)
            }
        }
    }

    fun handleCtaClick(action: CTAAction?) {
        // ENDPOINT builds a request body, DISMISS with action data closes the sheet, and anything
        // else, including a null action or DISMISS without data, is published to the parent as a
        // fragment result.
        if (action?.actionType == "ENDPOINT") {
            with(viewModel) {
                action.trackingParams?.toJsonString()?.let {
                    AnalyticsTracker.trackAction(it)
                }
                // actionData is round-tripped through JSON to get the typed endpoint data; if the
                // conversion fails, the result is null and no body is set on it.
                val endPointData = action.actionData.toJsonString().toObject<EndPointData>()
                // Only the first widget config of each type is read; a missing widget gives a null
                // rating, feedback or image list.
                val rating =
                    widgetConfigs.mapNotNull { it as? HpRatingStarWidgetConfig }.firstOrNull()?.ratingData?.rating
                val feedback =
                    widgetConfigs.mapNotNull { it as? HpCommentBoxWidgetConfig }.firstOrNull()?.commentData?.text?.text
                val images = widgetConfigs.mapNotNull { it as? HpAddImagesWidgetConfig }.firstOrNull()?.addImageData?.images
                // Drops the add-photo tile so only the URLs of images already added remain; e.g.
                // images [upload tile, a.jpg, b.jpg] give [a.jpg, b.jpg].
                val urls = images?.filter { it.action?.actionType != "UPLOAD_FROM_CAMERA_GALLERY" }
                    ?.map { it.imageUrl }
                val uploadedUrls = JsonArray().apply {
                    urls?.forEach { add(it) }
                }
                val jsonObject = endPointData?.body?.toJsonObject()
                // Copies every key of the original body: string and number primitives are rebuilt,
                // and any other element is added as is, except that a string under "Text" is
                // replaced by the feedback.
                val newBody = JsonObject().apply {
                    jsonObject?.entrySet()?.forEach { key ->
                        val item = jsonObject.get(key.key)
                        if (item.isJsonPrimitive && item.asJsonPrimitive.isString) {
                            when (key.key) {
                                "Text" -> addProperty(key.key, feedback)
                                else -> addProperty(key.key, item.asString)
                            }
                        } else if (item.isJsonPrimitive && item.asJsonPrimitive.isNumber) {
                            addProperty(key.key, item.asNumber)
                        } else {
                            add(key.key, item)
                        }
                    }
                    // These three keys are added after the copy, so they overwrite same-named keys
                    // from the original body; Gson stores a null feedback or rating as JSON null.
                    add("ImageUrls", uploadedUrls)
                    addProperty("feedback", feedback)
                    addProperty("rating", rating)
                }
                endPointData?.body = newBody
                // An empty source is passed when the endpoint data or its source is missing.
                hitEndpoint(endPointData, endPointData?.source ?: "")
            }
        } else if (action?.actionType == "DISMISS" && action.actionData != null) {
            val dismissData: DismissActionData? = action.actionData.toJsonString().toObject<DismissActionData>()
            // Any toast from the dismiss data is shown before the sheet closes.
            dismissData?.toast?.let {
                showToast(it)
            }
            dismiss()
        } else {
            // The action, possibly null, is put under bs_widget_data_key and published under
            // bs_widget_request_key, and the sheet then closes.
            parentFragmentManager.apply {
                val resultBundle = Bundle()
                resultBundle.putParcelable("bs_widget_data_key", action)
                setFragmentResult("bs_widget_request_key", resultBundle)
            }
            dismiss()
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogStyleAdjustResizeTransparentBackground
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling the dialog runs the same path as a DISMISS call to action.
        handleCtaClick(CTAAction("DISMISS"))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet opens fully expanded instead of at the default collapsed peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val layoutInflater = LayoutInflater.from(context)
        binding = BottomSheetUniversalWidgetPopupBinding.inflate(
            layoutInflater, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        with(binding) {
            // Detaching the adapter lets the old RecyclerView and its item views be released,
            // while the lazily created adapter lives on with the fragment.
            itemsList.adapter = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so it survives configuration changes but is cleared when the
        // fragment is removed.
        viewModel = ViewModelProvider(this)[WidgetBottomSheetVM::class]
        // When isActivityActive reports false, the view stays as inflated, with no data bound and
        // no observers attached.
        if (!isActivityActive()) {
            return
        }
        with(binding) {
            dataJson = arguments?.getString("data_key")
            // Because the key is removed, a later onViewCreated on this instance reads null here
            // and shows an empty popup.
            arguments?.remove("data_key")
            val popupData: UniversalListPopupData? = dataJson.toObject<UniversalListPopupData>()

            // A missing or blank backgroundColor falls back to bg_color_type41; a non-blank value
            // that is not a valid colour makes Color.parseColor throw IllegalArgumentException.
            val color = popupData?.backgroundColor.nullIfBlankSafe()?.let { nonNullData ->
                Color.parseColor(nonNullData)
            } ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type41)

            containerLayout.apply {
                ViewUtils2.setRoundedBackground(
                    this,
                    color,
                    floatArrayOf(
                        24F.dpFloatToPx(), 24F.dpFloatToPx(), 24F.dpFloatToPx(),
                        24F.dpFloatToPx(), 0f, 0f, 0f, 0f
                    ),
                    null,
                    null
                )
            }

            if (popupData
                    ?.layoutConfig
                    ?.getLayoutType() is PopupLayoutType.Normal
            ) {
                // The Normal layout flattens the card: no stroke, no margins, and the same
                // background as the container.
                cardView.apply {
                    strokeWidth = 0
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(0, 0, 0, 0)
                    // Reassigning layoutParams requests a new layout so the cleared margins take
                    // effect.
                    layoutParams = params
                    setCardBackgroundColor(color)
                }
            }

            // backgroundImageInfo's URL takes precedence over the plain backgroundImage string;
            // the foreground image below follows the same rule.
            val popupBgUrl = popupData?.backgroundImageInfo?.url
                ?: popupData?.backgroundImage

            Glide.with(requireContext())
                .load(popupBgUrl)
                .into(bgImage)

            backGroundCardView.apply {
                setCardBackgroundColor(color)
                // The card holding the background image is hidden when the URL is null or blank.
                visibility = (!popupBgUrl.isNullOrBlank()).toVisibility()
            }
            val popupPlaceholderUrl = popupData?.foregroundImageInfo?.url
                ?: popupData?.foregroundImage
            foregroundMediaHpmv.bindMedia(popupPlaceholderUrl)
            foregroundMediaHpmv.visibility = (!popupPlaceholderUrl.isNullOrBlank()).toVisibility()

            val title = popupData?.heading
            val subTitle = popupData?.subHeading

            heading.setData(
                text = title,
                isVisible = !title.isNullOrBlank()
            )
            subHeading.setData(
                text = subTitle,
                isVisible = !subTitle.isNullOrBlank()
            )

            itemsList.apply {
                adapter = this@WidgetBottomSheet.adapter
                layoutManager = LinearLayoutManager(this@WidgetBottomSheet.context)
                // Disables item animations, so list updates redraw without change fades.
                itemAnimator = null
            }

            with(viewModel) {

                // Configs are built from the popup's widget list and stored on the view model,
                // where handleCtaClick later reads back the rating, comment and image widgets.
                widgetConfigs = getInteractor().curateWidgets(popupData?.widgetList, null, this)
                // setValue delivers synchronously and must run on the main thread; the observer
                // attached further down still receives this latest value once it becomes active.
                widgetsLiveData.setValue(widgetConfigs.extractWidgetConfigs())
            }

            // Plain let runs even when the CTA is null, which hides the button and clears its
            // text.
            popupData?.primaryCTA.let {
                button1.apply {
                    visibility = (it != null).toVisibility()
                    text = it?.text
                    it?.textColor
                        ?.parseColorOrNull()
                        ?.let { color ->
                            setTextColor(color.toInt())
                        }
                    loadIconUrl(it?.imageURL, it?.textColor, 20F, 2)
                    // Only an explicit isDisabled of true disables the button; null counts as
                    // enabled.
                    isEnabled = !(it?.isDisabled == true)
                }
            }

            // Same as the primary button, plus an optional background colour, but without the
            // disabled flag.
            popupData?.secondaryCTA.let {
                button2.apply {
                    visibility = (it != null).toVisibility()
                    text = it?.text
                    it?.textColor
                        ?.parseColorOrNull()
                        ?.let { color ->
                            setTextColor(color.toInt())
                        }
                    it?.bgColor
                        ?.parseColorOrNull()
                        ?.let { color ->
                            setBackgroundColor(color.toInt())
                        }
                    loadIconUrl(it?.imageURL, it?.textColor, 20F, 2)
                }
            }

            // The container is hidden when there is no nudge, and the block below runs only when
            // there is one.
            bottomNudgeContainer.visibility = (popupData?.bottomNudge != null).toVisibility()
            popupData?.bottomNudge?.let { nudge ->
                val bottomNudgeTextData = ZTextData.Companion.fromTextModel(46, nudge.text)
                bottomNudgeText.setZTextData(bottomNudgeTextData)

                nudge.image?.let { image ->
                    bottomNudgeIcon.apply {
                        visibility = true.toVisibility()
                        loadImage(image)
                        // A custom size, converted from dp to px and with 16dp side margins, is
                        // set only when both width and height are given; otherwise the icon keeps
                        // its layout size.
                        if (image.width != null && image.height != null) {
                            val w = image.width?.dpToPx() ?: AtomicLibUtils.getDimen(R.dimen.size_48)
                            val h = image.height?.dpToPx() ?: AtomicLibUtils.getDimen(R.dimen.size_48)
                            layoutParams = LinearLayoutCompat.LayoutParams(w, h).apply {
                                marginStart = 16.dpToPx()
                                marginEnd = 16.dpToPx()
                            }
                        }
                    }
                } ?: let {
                    bottomNudgeIcon.visibility = false.toVisibility()
                }

                // Falls back to bg_color_type41 only when context is null or getColorFromData
                // returns null; the border colour below works the same way.
                val backgroundColor = context?.let {
                    getColorFromData(it, nudge.backgroundColor)
                } ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type41)

                val borderColor = context?.let {
                    getColorFromData(it, nudge.borderData?.strokeColor)
                } ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type41)

                // The radius defaults to 24 and uses the same corner pattern as the container.
                val cornerRadius = nudge.borderData?.cornerRadius ?: 24F

                // A given stroke width goes through dpFloatToPxInt, while the default of 1 is used
                // as is.
                val strokeWidth = nudge.borderData?.strokeWidth?.let {
                    it.dpFloatToPxInt()
                } ?: 1

                ViewUtils2.setRoundedBackground(
                    nudgeBackground,
                    backgroundColor,
                    floatArrayOf(
                        cornerRadius.dpFloatToPx(), cornerRadius.dpFloatToPx(), cornerRadius.dpFloatToPx(),
                        cornerRadius.dpFloatToPx(), 0f, 0f, 0f, 0f
                    ),
                    borderColor,
                    strokeWidth
                )
            }

            // Parsed again from dataJson for the two button click handlers.
            val ctaPopupData: UniversalListPopupData? = dataJson.toObject<UniversalListPopupData>()
            button1.setOnClickListener(
                DispatchingClickListener(
                    23,
                    this@WidgetBottomSheet,
                    ctaPopupData
                )
            )
            button2.setOnClickListener(
                ClickDispatcher(
                    25,
                    this@WidgetBottomSheet,
                    ctaPopupData
                )
            )
            crossButton.setOnClickListener(ViewClickHandler(this@WidgetBottomSheet, 10))
            rootContainer.setOnClickListener(
                OffersClickDispatcher(
                    this@WidgetBottomSheet,
                    17
                )
            )
            // Every stream is observed with viewLifecycleOwner, so observers are removed when the
            // view is destroyed and are not duplicated on the next onViewCreated; each handler is
            // wrapped in LiveDataObserver and receives the emitted value.
            viewModel.also { viewModel ->
                viewModel.widgetsLiveData.observe(
                    viewLifecycleOwner,
                    LiveDataObserver(SubmitListLambda(this@WidgetBottomSheet))
                )
                viewModel.ctaActionLiveData.observe(
                    viewLifecycleOwner,
                    LiveDataObserver(CtaActionLambda(this@WidgetBottomSheet))
                )
                viewModel.buttonEnabledLiveData.observe(
                    viewLifecycleOwner,
                    LiveDataObserver(ButtonEnabledLambda(this@WidgetBottomSheet))
                )
                viewModel.redirectionLiveData.observe(
                    viewLifecycleOwner,
                    LiveDataObserver(RedirectionLambda(this@WidgetBottomSheet))
                )
                viewModel.buttonVisibilityLiveData.observe(
                    viewLifecycleOwner,
                    LiveDataObserver(ButtonVisibilityLambda(this@WidgetBottomSheet))
                )
                viewModel.toastLiveData.observe(
                    viewLifecycleOwner,
                    LiveDataObserver(ShowToastLambda(this@WidgetBottomSheet))
                )
                viewModel.checkoutResultLiveData.observe(
                    viewLifecycleOwner,
                    LiveDataObserver(CheckoutResultLambda(this@WidgetBottomSheet))
                )
                viewModel.cameraLaunchLiveData.observe(
                    viewLifecycleOwner,
                    LiveDataObserver(CameraLaunchLambda(this@WidgetBottomSheet))
                )
                viewModel.cameraPermissionLiveData.observe(
                    viewLifecycleOwner,
                    LiveDataObserver(CameraPermissionLambda(this@WidgetBottomSheet))
                )
                viewModel.toastDismissLiveData.observe(
                    viewLifecycleOwner,
                    LiveDataObserver(ToastDismissLambda(this@WidgetBottomSheet))
                )
                viewModel.fullImageLiveData.observe(
                    viewLifecycleOwner,
                    LiveDataObserver(ShowFullImageLambda(this@WidgetBottomSheet))
                )
                viewModel.errorLiveData.observe(
                    viewLifecycleOwner,
                    LiveDataObserver(ShowErrorLambda(this@WidgetBottomSheet))
                )
            }
        }
    }

}
