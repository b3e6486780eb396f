/*
 * Shows a captured photo and lets the user crop, rotate or upload it, then hands the chosen path
 * back to the screen that asked for it. photoPath is the state the whole flow shares: it is
 * updated by showPhoto, by the crop result listener and by the compression observer, and
 * returnPhotoResult reads it. On upload, compressPhoto checks the file size against the allowed
 * limit and either returns the photo at once or asks the view model to compress it first.
 * onViewCreated must run before any click can be handled, because it sets up the view model, the
 * bindings and all listeners.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.databinding.FragmentPhotoPreviewBinding
import com.application.services.partner.databinding.ToolbarBinding
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.photoshoot.PhotoshootViewModelFactory
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.partner.utils.photoshoot.ui.viewmodel.PhotoPreviewViewModel
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.showToast
import com.zomato.zimageloader.ZImageLoader
import java.io.File

class PhotoPreviewFragment : BaseFragment(), EditableChecker {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the many binding!! calls throw if they
     * run after the view is destroyed.
     */
    var binding: FragmentPhotoPreviewBinding? = null
    private var toolbarBinding: ToolbarBinding? = null
    /**
     * The path that returnPhotoResult sends back; it always matches the last path loaded through
     * showPhoto, edited or compressed.
     */
    private var photoPath: String? = null
    var viewModel: PhotoPreviewViewModel? = null
    /**
     * Read from the arguments; when it is null there is no size limit, the overlay stays visible
     * and no tag list is returned.
     */
    private var additionalInfo: PhotoAdditionalInfo? = null
    var isInitialized: Boolean = false
    /**
     * Kept between calls so isEditable does not stack a second dialog over one already on screen.
     */
    private var dialog: MaterialDialog? = null
    /**
     * Any value posted here is observed in onViewCreated and makes the fragment return the current
     * photo.
     */
    private val resultLiveData = MutableLiveData<Resource<Any?>>()

    /** The rotate button's step: turns the shown photo (RetakePhotoClickListener runs it). */
    val clickHandler = View.OnClickListener {
        // Passes the bitmap currently in the preview, or null when the image view holds no
        // BitmapDrawable.
        viewModel?.rotateImage(((binding?.ivCaptured as? ImageView)?.drawable as? BitmapDrawable)?.bitmap)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_photo_preview, container, false)
        binding = FragmentPhotoPreviewBinding.bind(view)
        // Bound on the same root, so the toolbar views are looked up inside the fragment layout.
        toolbarBinding = ToolbarBinding.bind(binding!!.root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        toolbarBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let { activity ->
            // Initialize ViewModel
            val factory = PhotoshootViewModelFactory(activity.application)
            // Scoped to this fragment, so the same view model instance is returned across
            // configuration changes while the fragment lives.
            viewModel = ViewModelProvider(this, factory)[PhotoPreviewViewModel::class.java]
            isInitialized = false

            with(binding!!) {
                // Set up back button
                val backButton = toolbarBinding!!.backIcon
                backButton.setOnDebouncedClickListener(BackPressClickListener(this@PhotoPreviewFragment))

                // Load photo path from arguments
                arguments?.getString("arg_photo_path")?.let { photoPath ->
                    showPhoto(photoPath)
                }
                (toolbarBinding!!.titleText as SushiTextView).text = AppContextHolder.getString(R.string.preview)
                (toolbarBinding!!.actionText as SushiTextView).text = AppContextHolder.getString(R.string.edit)
                // Check for additional info including text description
                additionalInfo =
                    arguments?.getParcelable<PhotoAdditionalInfo>("arg_additional_info") as? PhotoAdditionalInfo
                additionalInfo?.let { photoAdditionalInfo ->
                    // Show additional info text if available
                    photoAdditionalInfo.additionalInfoText?.let { text ->
                        tvInfo.apply {
                            visibility = View.VISIBLE
                            setText(text)
                        }.applyBackgroundConfig(
                            AppContextHolder.getColor(R.color.color_transparent),
                            R.dimen.sushi_spacing_extra,
                            AppContextHolder.getColor(R.color.colorPrimary),
                            R.dimen.sushi_spacing_pico
                        )
                    }
                }
                // The overlay is hidden only when shouldShowOverlay is explicitly false; a null
                // info object or a null flag keeps it visible.
                viewOverlay.root.visibility =
                    if (additionalInfo?.shouldShowOverlay == false) View.GONE else View.VISIBLE
                toolbarBinding!!.actionText.setOnDebouncedClickListener(
                    ConfirmPhotoClickListener(this@PhotoPreviewFragment, this)
                )
                // Set up rotate button
                tvRotate.setOnDebouncedClickListener(RetakePhotoClickListener(this@PhotoPreviewFragment))
                // Set up upload button
                btnUpload.setOnDebouncedClickListener(SavePhotoClickListener(this@PhotoPreviewFragment, this))
            }

            // Observe view model results
            viewModel?.loadResult?.observe(viewLifecycleOwner) { path ->
                (path?.data as? String)?.let { showPhoto(it) }
                (path?.data as? Bitmap)?.let { (binding?.ivCaptured as? ImageView)?.setImageBitmap(it) }
            }
            // The compressed file replaces photoPath before returning, so the parent receives the
            // compressed path, not the original.
            viewModel?.compressResult?.observe(viewLifecycleOwner) { path ->
                (path?.data as? String)?.let {
                    photoPath = it
                    returnPhotoResult()
                }
            }

            // Observe main result
            resultLiveData.observe(viewLifecycleOwner) {
                returnPhotoResult()
            }
        }
    }

    /** The rotated photo's path becomes the one shown and returned. */
    fun setPhotoPath(path: String) = showPhoto(path)

    /** Goes on to the crop screen with the current photo (as the edit action does). */
    fun proceedWithCrop() = editPhoto()

    /** Hands the current photo back to the screen that asked for it. */
    fun finishPreview() = returnPhotoResult()

    /** The compressed photo's path becomes the one shown and returned. */
    fun onPhotoCompressed(path: String) {
        // Only records the path; the image view is not reloaded here.
        photoPath = path
    }

    /** Shows the current photo. */
    fun showPreview() {
        photoPath?.let { showPhoto(it) }
    }

    fun showPhoto(path: String) {
        // The path is stored before loading so the returned result always matches what is
        // displayed.
        photoPath = path
        ZImageLoader.loadUrlSimple(binding!!.ivCaptured, path, null)
    }

    fun compressPhoto() {
        logAnalyticsEvent("compress_photo_tap")
        // A null or blank path skips every branch and falls to the toast below.
        photoPath.takeIf { it.isNullOrBlank().not() }?.let { path ->
            val limit = additionalInfo?.allowedUploadSize
            if (limit != null) {
                // Size is 0 when there is no view model, so the photo is then returned
                // uncompressed; File.length also gives 0 for a missing file.
                val originalSize = viewModel?.let {
                    File(path).length()
                } ?: 0L
                // Strictly greater: with a limit of 500000, an 800000-byte file is compressed and
                // returned later by the compressResult observer, while a 500000-byte file is
                // returned at once.
                if (originalSize > limit) {
                    viewModel?.compressPhoto(path)
                } else {
                    returnPhotoResult()
                }
            } else {
                returnPhotoResult()
            }
        } ?: run {
            // The toast is skipped when the fragment is not attached to a context.
            context?.let {
                showToast(
                    R.color.sushi_merchant_grey_800,
                    it,
                    AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                )
            }
        }
    }

    fun editPhoto() {
        logAnalyticsEvent("edit_photo_tap")
        val cropFragment = PhotoCropFragment.newInstance(
            photoPath,
            arguments?.getString("arg_source_tag"),
            additionalInfo,
            false,
            "photo_preview_screen"
        )
        // Registered on the activity's manager and tied to this view's lifecycle; registering
        // again for the same key replaces the earlier listener. A missing path in the result
        // becomes an empty string before loading.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "Edit_photo_request",
            viewLifecycleOwner
        ) { _, result ->
            photoPath = result.getString("arg_photo_path")
            showPhoto(photoPath.orEmpty())
        }
        (activity as? BaseActivity)?.showFragment(cropFragment)
    }

    /**
     * Builds the result bundle, posts it to the parent manager, then pops the back stack, so the
     * parent's listener gets the result as this screen closes.
     */
    fun returnPhotoResult() {
        val resultBundle = Bundle().apply {
            putString("arg_photo_path", photoPath)
            // The tag list is included only when additional info carries one.
            additionalInfo?.photoTagList?.let {
                putStringArrayList("arg_photo_tag_list", ArrayList(it))
            }
            putInt("operation_result", -1)
        }

        // Return result to parent fragment
        parentFragmentManager.setFragmentResult("pick_photo_request", resultBundle)

        // Pop back stack to the source entry when it is present
        val sourceTag = arguments?.getString("arg_source_tag")
        if (sourceTag != null && hasBackStackEntry(parentFragmentManager, sourceTag)) {
            // Flag 0 pops everything above the source entry and leaves that entry on the stack.
            parentFragmentManager.popBackStack(
                sourceTag,
                0
            )
        } else {
            // If sourceTag not found, go back to initial fragment
            parentFragmentManager.popBackStack(
                parentFragmentManager.getBackStackEntryAt(0).name,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }

    /**
     * Always reports unsaved changes and, while attached, shows the discard prompt unless one is
     * already visible; the positive button only closes the dialog so editing can go on.
     */
    override fun isEditable(): Boolean {
        activity?.let {
            // A new dialog is built whenever the previous one was never created or has been
            // dismissed.
            if (dialog == null || dialog?.isShowing != true) {
                dialog = MaterialDialog(
                    it,
                    AppContextHolder.getString(R.string.unsaved_changes),
                    AppContextHolder.getString(R.string.discard_msg)
                ).apply {
                    setPositiveButton(
                        AppContextHolder.getString(R.string.continue_editing)
                    )
                    setNegativeButton(
                        AppContextHolder.getString(R.string.discard),
                        DismissCallback(this@PhotoPreviewFragment)
                    )
                }
                dialog?.show()
            }
        }
        return true
    }

    companion object {
        /** Same as [logAnalyticsEvent]. */
        @JvmStatic
        fun trackEvent(eventName: String) = logAnalyticsEvent(eventName)

        @JvmStatic
        fun logAnalyticsEvent(eventName: String) {
            AnalyticsEvent(
                eventName,
                arrayOf("photo_preview_screen", PartnerSettings.getResId())
            ).send()
        }
    }
}
