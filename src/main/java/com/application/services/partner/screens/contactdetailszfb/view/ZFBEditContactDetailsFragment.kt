/*
 * Drives a screen that shows one contact's details and lets them be changed or deleted.
 * onViewCreated copies a user record from the fragment arguments into the view model. It then
 * fills the name, phone, email and photo views and marks editable fields with a pencil icon. Phone
 * and email can't be typed into; a tap starts a change flow through the view model when that field
 * is editable. Name saving, deletion, photo replacement and toolbar navigation go through listener
 * objects and view model LiveData, all tied to the view lifecycle. The binding lives from
 * onViewCreated to onDestroyView, and back press posts a result before popping.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.databinding.FragmentZfbeditcontactdetailsBinding
import com.application.services.partner.network.socket.LiveDataDispatchObserver as SocketIndexedObserver
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.screens.contactdetails.ContactDetailsIndexedObserver
import com.application.services.partner.screens.contactdetailszfb.viewmodel.EditContactDetailsViewModel
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.gallery.GalleryFragment
import com.application.services.partner.utils.photoshoot.ui.fragment.SelectPhotoFragment
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.addOnTextChangedListener
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import com.zomato.zimageloader.ZImageLoader

/**
 * The layout id goes to BaseFragment; onViewCreated binds to the view inflated from it rather than
 * inflating its own.
 */
class ZFBEditContactDetailsFragment : BaseFragment(R.layout.fragment_zfbeditcontactdetails) {

    companion object {
        /**
         * The same string is the fragment-result key sent on back press and the tag passed to
         * SelectPhotoFragment; openPhotoCrop passes an identical literal.
         */
        private const val FRAGMENT_TAG = "ZFBEditContactDetailsFragment"
    }

    /**
     * Non-null only between onViewCreated and onDestroyView; code here reaches it with ?. or
     * checks it first, so late callbacks do nothing instead of crashing.
     */
    var binding: FragmentZfbeditcontactdetailsBinding? = null
    /**
     * Stays null if the fragment has no context when the view is created; every use below is
     * null-safe.
     */
    var viewModel: EditContactDetailsViewModel? = null

    /**
     * Activity-result launchers must be registered before the fragment is created, which is why
     * this is a property initializer and not set up in onViewCreated.
     */
    val pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
            { uri -> openPhotoCrop(uri) },
        )

    override fun isAddUserScreen(): Boolean = true

    // Starts the change flow for the given contact field ("phone" or "email") and observes its result
    fun initSfa(type: String) {
        // The local copy shadows the mutable property so it stays non-null for the call below;
        // with no view model the tap is ignored.
        val viewModel = viewModel ?: return
        // Each call registers a new observer on the LiveData that initiateSfa returns, bound to
        // the view lifecycle so it is dropped when the view is destroyed.
        viewModel.initiateSfa(type).observe(viewLifecycleOwner, LiveDataObserver(0, this, type))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The factory receives the context; ViewModelProvider hands back the same instance for
        // this fragment while its ViewModel store lives.
        context?.let {
            viewModel =
                ViewModelProvider(this, PartnerViewModelFactory(it)).get(
                    EditContactDetailsViewModel::class,
                )
        }

        binding = FragmentZfbeditcontactdetailsBinding.bind(view)

        // If the argument is missing, userData is null: the fill block below is skipped, delete
        // stays hidden and no field counts as editable.
        viewModel?.userData =
            arguments?.getParcelable("arg_user_data")

        binding?.let { viewBinding ->
            val etPhone = viewBinding.etPhone
            // Locking needs binding to be non-null, which is why the binding is assigned first.
            lockInputField(etPhone)
            val etEmail = viewBinding.etEmail
            lockInputField(etEmail)

            val tvDelete = viewBinding.tvDelete
            // Only an explicit true shows the button; a null user or null flag hides it.
            tvDelete.isVisible = viewModel?.userData?.isDeleteAllowed == true
            tvDelete.setOnDebouncedClickListener {
                val isSelfUser = viewModel?.userData?.isSelfUser == true
                // A self user gets fixed wording; for anyone else the name is put into the string,
                // and a null name becomes an empty string.
                val title = if (isSelfUser) {
                    AppContextHolder.mContext.resources.getString(R.string.delete_self_title)
                } else {
                    AppContextHolder.mContext.resources.getString(
                        R.string.delete_user_title,
                        viewModel?.userData?.name.orEmpty()
                    )
                }
                val message = if (isSelfUser) {
                    AppContextHolder.mContext.resources.getString(R.string.delete_self_subtitle)
                } else {
                    AppContextHolder.mContext.resources.getString(
                        R.string.delete_user_subtitle,
                        viewModel?.userData?.name.orEmpty()
                    )
                }

                // If the fragment is already detached, no dialog is built and no analytics event
                // is sent.
                this@ZFBEditContactDetailsFragment.context?.let { fragmentContext ->
                    val materialDialog = MaterialDialog(
                        fragmentContext,
                        title,
                        message,
                    )
                    materialDialog.setIcon(
                        AppContextHolder.getString(R.string.iconfont_delete),
                        AppContextHolder.getColor(R.color.sushi_white),
                    )
                    materialDialog.setButtonColor(AppContextHolder.getColor(R.color.sushi_red_500))
                    // The confirm handler receives the fragment; the cancel handler below also
                    // receives the dialog it belongs to.
                    materialDialog.setPrimaryButton(
                        AppContextHolder.getString(R.string.delete_user_confirmation),
                        null,
                        ZfbDeleteConfirmAction(this@ZFBEditContactDetailsFragment)
                    )
                    materialDialog.setNegativeButton(
                        AppContextHolder.getString(R.string.cancel),
                        null,
                        DeleteCancelHandler(this@ZFBEditContactDetailsFragment, materialDialog)
                    )
                    materialDialog.show()

                    AnalyticsEvent(
                        "contact_details_delete_tap",
                        arrayOf(
                            "source_edit_contact_details",
                            PartnerSettings.getUserId(),
                            viewModel?.userData?.userIdentifier,
                        ),
                    ).send()
                }
            }

            viewBinding.ivProfile.setOnDebouncedClickListener {
                // A null or blank URL makes the tap do nothing, including sending no event.
                viewModel?.userData?.profilePicUrl?.takeIf { url -> url.isNotBlank() }?.let { url ->
                    (activity as? BaseActivity)?.showFragment(
                        GalleryFragment.newInstance(arrayListOf(url)),
                    )
                    AnalyticsEvent(
                        "contact_details_view_profile_photo_tap",
                        arrayOf(
                            "source_edit_contact_details",
                            PartnerSettings.getUserId(),
                            viewModel?.userData?.userIdentifier,
                        ),
                    ).send()
                }
            }

            viewBinding.tvEditProfilePhoto.setOnDebouncedClickListener {
                // The remote flag picks the system photo picker, whose Uri goes to openPhotoCrop,
                // or the in-app SelectPhotoFragment, which is given its own positional
                // PhotoAdditionalInfo.
                if (FeatureFlags.isAndroidPhotoPickerEnabled()) {
                    pickMediaLauncher.launch(PickVisualMediaRequest())
                } else {
                    (activity as? BaseActivity)?.showFragment(
                        SelectPhotoFragment.newInstance(
                            false,
                            FRAGMENT_TAG,
                            PhotoAdditionalInfo(null, null, false, false, 1, 1, 400, 400),
                            useSelfieCapture = null,
                            source = "source_edit_contact_details",
                        ),
                    )
                }
            }

            viewBinding.tbZFBEditContact.setNavigationOnClickListener(androidx.media3.ui.ToolbarNavigationClickListener(this, 5))

            // Each view is set only when its value is non-null, so a missing value leaves whatever
            // the layout supplies.
            viewModel?.userData?.apply {
                profilePicUrl?.let { profilePicUrl ->
                    ZImageLoader.loadUrlWithFade(binding?.ivProfile, profilePicUrl, 2, null)
                }

                name?.let {
                    binding?.etName?.editText?.setText(it)
                }

                phoneDetails?.phone?.let {
                    binding?.etPhone?.editText?.setText(it)
                }

                email?.let {
                    binding?.etEmail?.editText?.setText(it)
                }

                // The edit-photo group follows profilePicEditable; null counts as not editable.
                binding?.groupEditPhoto?.isVisible = editableFields?.profilePicEditable == true

                val nameEditable = editableFields?.nameEditable == true
                // The drawable is loaded every time, and takeIf turns it into null when the field
                // isn't editable, which clears any end drawable.
                val nameDrawable = AppContextHolder.mContext.resources.getDrawable(
                    R.drawable.ic_edit_pencil, AppContextHolder.mContext.theme
                ).takeIf { nameEditable }
                binding?.etName?.editText?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    nameDrawable,
                    null
                )

                val phoneEditable = editableFields?.phoneEditable == true
                val phoneDrawable = AppContextHolder.mContext.resources.getDrawable(
                    R.drawable.ic_edit_pencil, AppContextHolder.mContext.theme
                ).takeIf { phoneEditable }
                binding?.etPhone?.editText?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    phoneDrawable,
                    null
                )

                val emailEditable = editableFields?.emailEditable == true
                val emailDrawable = AppContextHolder.mContext.resources.getDrawable(
                    R.drawable.ic_edit_pencil, AppContextHolder.mContext.theme
                ).takeIf { emailEditable }
                binding?.etEmail?.editText?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    emailDrawable,
                    null
                )

                // The hint is chosen from the field's current text, so a null, empty or
                // whitespace-only email all show the "add email" hint.
                val text = binding?.etEmail?.editText?.text
                if (text?.isBlank() == true) {
                    binding?.etEmail?.hint = AppContextHolder.mContext.resources.getString(R.string.add_email)
                }
            }

            // These three observers use viewLifecycleOwner, so recreating the view registers fresh
            // ones without keeping the old view alive.
            viewModel?.editResult?.observe(viewLifecycleOwner, androidx.camera.camera2.internal.SharedLiveDataObserver(this, 6))

            viewModel?.nameUpdate?.observe(viewLifecycleOwner, ContactDetailsIndexedObserver(this, 2))

            viewModel?.deleteUserState?.observe(viewLifecycleOwner, SocketIndexedObserver(this, 3))

            // Text changes in the name field and taps on Save are both handled by objects given
            // this fragment.
            binding?.etName?.editText?.addOnTextChangedListener(NameChangeEnabler(this))

            binding?.btnSave?.setOnDebouncedClickListener(SaveNameClickHandler(this))

            // The listener sits on the activity's supportFragmentManager, not
            // parentFragmentManager, so the photo result must be posted to that same manager under
            // "pick_photo_request".
            activity?.supportFragmentManager?.setFragmentResultListener(
                "pick_photo_request",
                viewLifecycleOwner,
                androidx.camera.camera2.internal.PickedPhotoResultListener(this, 13),
            )

            // The analytics event is sent on every tap, even when the field isn't editable and no
            // flow starts.
            etPhone.editText.setOnDebouncedClickListener {
                if (viewModel?.userData?.editableFields?.phoneEditable == true) {
                    initSfa("phone")
                }
                AnalyticsEvent(
                    "contact_details_add_phone",
                    arrayOf("source_edit_contact_details", PartnerSettings.getUserId(), viewModel?.userData?.userIdentifier),
                ).send()
            }
            etEmail.editText.setOnDebouncedClickListener {
                if (viewModel?.userData?.editableFields?.emailEditable == true) {
                    initSfa("email")
                }
                AnalyticsEvent(
                    "contact_details_add_email",
                    arrayOf("source_edit_contact_details", PartnerSettings.getUserId(), viewModel?.userData?.userIdentifier),
                ).send()
            }

            // The account-deletion row is bound only when the remote flag is on and the user is
            // the self user; otherwise tvAccountDelete keeps its layout state.
            if (RemoteConfigHelper.getRemoteFlag("is_zomato_account_deletion_enabled")) {
                if (viewModel?.userData?.isSelfUser == true) {
                    val delete = viewBinding.tvAccountDelete
                    val data =
                        TextData(
                            AppContextHolder.getString(R.string.delete_your_zomato_account),
                            AppContextHolder.getDimension(R.dimen.sushi_textsize_100),
                            AppContextHolder.getColor(R.color.textColorPrimary),
                            type = 400,
                            startIconData =
                                IconData(
                                    iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_100),
                                    iconColor = AppContextHolder.getColor(R.color.sushi_red_500),
                                    iconChar = AppContextHolder.getString(R.string.iconfont_delete),
                                ),
                            topPadding = AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                        )
                    // Base margins are set on the data before bindTextView so the binding applies
                    // them together with the text and icon.
                    data.layoutConfigData = LayoutConfigData.createBaseMargins()
                    delete.bindTextView(data)

                    delete.setOnDebouncedClickListener {
                        context?.let { viewContext ->
                            val materialDialog = MaterialDialog(
                                viewContext,
                                AppContextHolder.getString(R.string.zomato_account_delete_title),
                                AppContextHolder.getString(R.string.zomato_account_delete_subtitle),
                            )
                            materialDialog.setIcon(AppContextHolder.getString(R.string.iconfont_exclamation_new))
                            // The confirm handler gets both the fragment and the dialog.
                            materialDialog.setPositiveButton(
                                AppContextHolder.getString(R.string.confirm),
                                AppContextHolder.getColor(R.color.sushi_blue_500),
                                AccountDeleteConfirmHandler(this@ZFBEditContactDetailsFragment, materialDialog),
                            )
                            val cancelText = AppContextHolder.getString(R.string.cancel)
                            val cancelHandler = DialogDismissListener(materialDialog)
                            // The cancel button is set through properties and not
                            // setNegativeButton; its listener is given the dialog.
                            materialDialog.negativeButtonText = cancelText
                            materialDialog.negativeButtonColor = null
                            materialDialog.negativeButtonClickListener = cancelHandler
                            // Only show the dialog while the screen is resumed and its activity is alive
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                                val hostActivity = activity
                                if (hostActivity != null && !hostActivity.isFinishing) {
                                    materialDialog.show()
                                }
                            }
                        }
                    }
                }
            }
        }

        activity?.let {
            // The callback is enabled from the start and removed with the view, so while this view
            // exists it takes the place of the default back handling.
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val result = bundleOf()
                    // An empty bundle under FRAGMENT_TAG lets the parent's listener know the
                    // screen closed; it is posted before the pop.
                    parentFragmentManager.setFragmentResult(FRAGMENT_TAG, result)
                    parentFragmentManager.popBackStack()
                }
            })
        }
    }

    // Makes the field tap-only: the keyboard never opens and editing happens elsewhere
    fun lockInputField(field: SushiTextInputField) {
        // With no binding the field is left unchanged.
        if (binding != null) {
            with(field.editText) {
                // With no keyboard on focus and no focus at all, typing is impossible. Clickable
                // stays true so the debounced click listeners still fire, and turning off
                // long-click blocks the text selection and paste menu.
                this.showSoftInputOnFocus = false
                this.isFocusable = false
                this.isClickable = true
                field.isFocusableInTouchMode = false
                this.isLongClickable = false
            }
        }
    }

    // A null Uri means no photo was returned, so nothing opens. The crop is square at 1:1 and at
    // least 400×400; it is shown only when the host activity is a BaseActivity.
    internal fun openPhotoCrop(uri: android.net.Uri?) {
        uri ?: return
        val photoAdditionalInfo = PhotoAdditionalInfo(aspectRatioX = 1, aspectRatioY = 1, minWidth = 400, minHeight = 400, shouldShowOverlay = false, shouldShowPreview = false)
        // The tag literal matches FRAGMENT_TAG, and the source string matches the one used for
        // analytics and SelectPhotoFragment.
        val photoCropFragment = com.application.services.partner.utils.photoshoot.ui.fragment.PhotoCropFragment.newInstance(
            uri.toString(), "ZFBEditContactDetailsFragment", photoAdditionalInfo, false, "source_edit_contact_details"
        )
        (activity as? BaseActivity)?.showFragment(photoCropFragment)
    }

    override fun onDestroyView() {
        // Clearing the binding before super releases the view references; handlers that run later
        // see null.
        binding = null
        super.onDestroyView()
    }
}
