/*
 * Shows a sheet of attachment options for a chat screen and hands whatever the user picks back to
 * the host activity. The host becomes the AttachmentListener in onAttach. onCreate reads the draft
 * text, reply and window state from the arguments. onViewCreated builds the option list from the
 * window's overrides and ChatSdkConfig. A tap goes through onAttachmentSelected, which either
 * starts a picker from the base class or closes the sheet. Each media callback first pops this
 * fragment and then forwards paths or raw results to the listener. hideWithCircularReveal gives
 * the caller a shrink animation before removal.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import com.application.services.partner.R
import com.zomato.android.zcommons.filters.bottomsheet.ClickActionHandler
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.activities.fragments.base.ChatMediaChooseType
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatWindowState
import com.zomato.chatsdk.chatcorekit.network.response.CustomReplyBoxContent
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.helpers.AnimationEndCallbackListener
import com.zomato.chatsdk.chatuikit.helpers.CircularRevealListener
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentType
import com.zomato.chatsdk.chatuikit.snippets.AttachmentContainer
import com.zomato.chatsdk.curator.AudioSheetFactory
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.MediaUtils
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.DesignTokenResolver
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlin.math.hypot

/**
 * Inherits picker launching and media callbacks from ImagePreviewBaseFragment, and receives option
 * taps from the container as its AttachmentInteraction.
 */
class AddAttachmentFragment :
    ImagePreviewBaseFragment(),
    AttachmentContainer.AttachmentInteraction {
    /**
     * Set in onViewCreated. While it is null, hideWithCircularReveal skips the animation.
     */
    private var attachmentContainer: AttachmentContainer? = null
    var backgroundArea: FrameLayout? = null
    /**
     * Draft text from the input box, passed unchanged to every listener call so the host can
     * restore or send it with the media.
     */
    private var initialInputText = ""
    private var initialReplyData: ReplyData? = null
    private var chatWindowState: ChatWindowState? = null
    /**
     * Stays null unless the host activity implements AttachmentListener, and then every listener
     * call here does nothing.
     */
    private var listener: AttachmentListener? = null

    interface AttachmentListener {
        /**
         * Receives picked media paths along with selection limits and upload timing.
         */
        fun onImagesChosen(
            source: ImagePreviewFragment.ImageSource,
            maxNumberOfMediaSelectable: Int,
            minNumberOfMediaSelectable: Int,
            paths: ArrayList<String>,
            text: String,
            reply: ReplyData?,
            uploadLimit: Int?,
            chatMediaChooseType: ChatMediaChooseType,
            mediaUploadTimeoutMs: Long,
            mediaUploadRetryDelayMs: Long
        )

        /**
         * Called after every option tap, including types that only close the sheet.
         */
        fun onAttachmentTypeChosen(
            attachmentType: AttachmentType?,
            text: String,
            replyData: ReplyData?
        )

        /**
         * Gets the raw picker result so the host can read data this fragment does not parse.
         */
        fun onPickerActivityResult(activity: FragmentActivity, result: ActivityResult)

        object AttachmentListenerDispatch {
            // Fills the limits from ChatSdkConfig: the maximum is maxAttachmentCount and the
            // minimum is always 1, with the config's timeout and retry delay. Callers supply only
            // the source, paths, draft and media type.
            fun dispatchImages(
                listener: AttachmentListener,
                source: ImagePreviewFragment.ImageSource,
                paths: ArrayList<String>,
                text: String,
                reply: ReplyData?,
                uploadLimit: Int?,
                chatMediaChooseType: ChatMediaChooseType
            ) {
                listener.onImagesChosen(source, ChatSdkConfig.maxAttachmentCount, 1, paths, text, reply, uploadLimit, chatMediaChooseType, ChatSdkConfig.uploadTimeoutMs, ChatSdkConfig.uploadRetryDelayMs)
            }
        }
    }

    /**
     * Pops the sheet before forwarding, so the host handles the result with the sheet already
     * gone.
     */
    override fun onMediaResult(
        activity: FragmentActivity,
        result: ActivityResult
    ) {
        MediaUtils.popBackStackIfActive(this)
        listener?.onPickerActivityResult(activity, result)
    }

    /**
     * The sheet is popped even when no paths come back. An empty list reaches no listener. The
     * media type is resolved from the camera button's configured media types.
     */
    override fun onMediaSelected(uploadLimit: Int?, mediaPaths: ArrayList<String>) {
        MediaUtils.popBackStackIfActive(this)
        if (mediaPaths.isNotEmpty()) {
            listener?.let {
                AttachmentListener.AttachmentListenerDispatch.dispatchImages(it, ImagePreviewFragment.ImageSource.CAMERA, mediaPaths, initialInputText, initialReplyData, uploadLimit, MediaUtils.resolveGalleryType(ChatSdkConfig.cameraButton?.mediaTypes))
            }
        }
    }

    /**
     * Same flow as onMediaSelected, except the source is LIBRARY and the media type comes from
     * MediaUtils settings.
     */
    override fun onMediaCaptured(uploadLimit: Int?, mediaPaths: ArrayList<String>) {
        MediaUtils.popBackStackIfActive(this)
        if (mediaPaths.isNotEmpty()) {
            listener?.let {
                AttachmentListener.AttachmentListenerDispatch.dispatchImages(it, ImagePreviewFragment.ImageSource.LIBRARY, mediaPaths, initialInputText, initialReplyData, uploadLimit, MediaUtils.getGalleryTypeFromSettings(MediaUtils.instance))
            }
        }
    }

    override fun onMediaClosed() {
        MediaUtils.popBackStackIfActive(this)
    }

    /**
     * Shrinks the container into the midpoint of its left edge. For a 400×300 view, centerY is 150
     * and the start radius is hypot(400, 150) ≈ 427.2, which reaches both right-hand corners. If
     * there is no view, the callback runs at once so the caller's follow-up still happens.
     */
    fun hideWithCircularReveal(onAnimationEnd: Function0<Unit>) {
        attachmentContainer?.let { view ->
            val centerY = view.height / 2
            val animator = ViewAnimationUtils.createCircularReveal(
                view,
                0,
                centerY,
                hypot(view.width.toDouble(), view.height.toDouble() / 2).toFloat(),
                0.0f
            )
            animator.duration = 200L
            animator.interpolator = DecelerateInterpolator(1.0f)
            // The callback fires only when the animator ends, so the caller should remove the
            // fragment there and not right after this call.
            animator.addListener(AnimationEndCallbackListener(onAnimationEnd))
            animator.start()
        } ?: run {
            onAnimationEnd()
        }
    }

    /**
     * Only a host that implements the interface is kept. Any other context leaves listener null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AttachmentListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the key is missing, the empty default is kept.
            initialInputText = it.getString("initial_input_text", initialInputText)
            // The safe casts give null when a key is absent or holds another type.
            initialReplyData = it.getSerializable("initial_reply_data") as? ReplyData
            chatWindowState = it.getSerializable("chat_window_state") as? ChatWindowState
            it.getSerializable("custom_reply_box_content") as? CustomReplyBoxContent
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as? ChatSDKMainActivity)?.window?.addFlags(Int.MIN_VALUE)
        return inflater.inflate(R.layout.fragment_add_attachment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? ChatSDKMainActivity)?.window?.addFlags(Int.MIN_VALUE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The attachment_container and background_area ids must exist in fragment_add_attachment,
        // or the null-safe calls below quietly do nothing.
        attachmentContainer = view.findViewById(R.id.attachment_container)
        backgroundArea = view.findViewById(R.id.background_area)
        attachmentContainer?.addOnLayoutChangeListener(CircularRevealListener())
        ViewUtils.setStatusBarColor(
            attachmentContainer?.context,
            ColorToken.COLOR_BACKGROUND_PRIMARY
        )
        // Taps outside the container go to ClickActionHandler with this fragment.
        backgroundArea?.setOnClickListener(ClickActionHandler(this, 19))
        val menuOptions = ArrayList<UniversalRvData>()
        menuOptions.clear()
        // A null override falls back to the SDK config; an override of false adds the option regardless
        chatWindowState?.overridenConfigs?.let { overridenConfigs ->
            if ((overridenConfigs.disableCamera == null && !ChatSdkConfig.cameraButton?.mediaTypes.isNullOrEmpty()) || 
                overridenConfigs.disableCamera == false) {
                menuOptions.add(AudioSheetFactory.createAttachmentOption(AttachmentType.CAMERA))
            }
            if ((overridenConfigs.disableGallery == null && !ChatSdkConfig.libraryButton?.mediaTypes.isNullOrEmpty()) || 
                overridenConfigs.disableGallery == false) {
                menuOptions.add(AudioSheetFactory.createAttachmentOption(AttachmentType.LIBRARY))
            }
            // Audio, location and contact depend on an isEnabled flag in the config rather than on
            // media types. If the config object is absent, the check fails.
            if ((overridenConfigs.disableAudio == null && ChatSdkConfig.audioAction?.isEnabled == true) || 
                overridenConfigs.disableAudio == false) {
                menuOptions.add(AudioSheetFactory.createAttachmentOption(AttachmentType.AUDIO))
            }
            if ((overridenConfigs.disableLocation == null && ChatSdkConfig.locationConfig?.isEnabled == true) || 
                overridenConfigs.disableLocation == false) {
                menuOptions.add(AudioSheetFactory.createAttachmentOption(AttachmentType.LOCATION))
            }
            if ((overridenConfigs.disableContact == null && ChatSdkConfig.contactButton?.isEnabled == true) || 
                overridenConfigs.disableContact == false) {
                menuOptions.add(AudioSheetFactory.createAttachmentOption(AttachmentType.CONTACT))
            }
            // The PDF option depends on permissionConfig.enabled. With disableDocUpload set to
            // true, no PDF option is ever added here, even when the config is enabled.
            if ((overridenConfigs.disableDocUpload == null && ChatSdkConfig.permissionConfig?.enabled == true) || 
                overridenConfigs.disableDocUpload == false) {
                menuOptions.add(AudioSheetFactory.createAttachmentOption(AttachmentType.PDF))
            }
        } ?: run {
            // This branch runs only when overridenConfigs is null, because the let block above
            // ends in an if and so yields Unit, not null. The disable checks here therefore always
            // pass, and the SDK config alone decides.
            if (chatWindowState?.overridenConfigs?.disableCamera != true && !ChatSdkConfig.cameraButton?.mediaTypes.isNullOrEmpty()) {
                menuOptions.add(AudioSheetFactory.createAttachmentOption(AttachmentType.CAMERA))
            }
            if (chatWindowState?.overridenConfigs?.disableGallery != true && !ChatSdkConfig.libraryButton?.mediaTypes.isNullOrEmpty()) {
                menuOptions.add(AudioSheetFactory.createAttachmentOption(AttachmentType.LIBRARY))
            }
            if (chatWindowState?.overridenConfigs?.disableAudio != true && ChatSdkConfig.audioAction?.isEnabled == true) {
                menuOptions.add(AudioSheetFactory.createAttachmentOption(AttachmentType.AUDIO))
            }
            if (chatWindowState?.overridenConfigs?.disableLocation != true && ChatSdkConfig.locationConfig?.isEnabled == true) {
                menuOptions.add(AudioSheetFactory.createAttachmentOption(AttachmentType.LOCATION))
            }
            if (chatWindowState?.overridenConfigs?.disableContact != true && ChatSdkConfig.contactButton?.isEnabled == true) {
                menuOptions.add(AudioSheetFactory.createAttachmentOption(AttachmentType.CONTACT))
            }
            if (chatWindowState?.overridenConfigs?.disableDocUpload != true && ChatSdkConfig.permissionConfig?.enabled == true) {
                menuOptions.add(AudioSheetFactory.createAttachmentOption(AttachmentType.PDF))
            }
        }
        // With no options, the sheet pops itself. The empty list is still handed to the adapter
        // below.
        if (menuOptions.isEmpty()) {
            MediaUtils.popBackStackIfActive(this)
        }
        // Options are appended in a fixed order: camera, library, audio, location, contact, PDF.
        attachmentContainer?.let { HelperAdapter.addAllAtEnd(it.adapter, menuOptions) }
        attachmentContainer?.setInteraction(this)
        attachmentContainer?.setBackgroundColor(DesignTokenResolver.resolveColorToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY))
    }

    /**
     * Camera, library and PDF start pickers whose results come back through the media callbacks.
     * Every other type, and null, closes the sheet right away. Tracking and the listener run for
     * every tap whatever the branch.
     */
    override fun onAttachmentSelected(attachmentType: AttachmentType?) {
        when (attachmentType) {
            AttachmentType.CAMERA -> launchMediaChooser()
            AttachmentType.LIBRARY -> launchMultiMediaPicker()
            AttachmentType.PDF -> {
                // Restricts the file picker to the single PDF MIME type. The result arrives
                // through imageLauncher.
                mediaHelper.launchFilePicker(imageLauncher, listOf("application/pdf"))
            }
            else -> {
                MediaUtils.popBackStackIfActive(this)
            }
        }
        // var1 holds the enum's name, or "null" when no type was passed.
        val trackingMap = mapOf(
            "var1" to attachmentType.toString(),
            "source" to "bottomSheetAttachmentIcon"
        )
        ChatEventTracker.trackEventWithMap("CLICKED_ATTACHMENT_TYPE", trackingMap)
        listener?.onAttachmentTypeChosen(attachmentType, initialInputText, initialReplyData)
    }

    /**
     * Declared with no members.
     */
    companion object
}
