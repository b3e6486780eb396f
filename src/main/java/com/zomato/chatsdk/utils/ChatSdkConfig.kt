/*
 * Holds the chat SDK's process-wide settings in one mutable singleton. Each var starts from a
 * local default, and the text defaults are read from string resources when the object is first
 * accessed. applyRemoteConfig then overlays values from an AppConfigs response. Most of its
 * assignments take the remote value only when that value and every object on its path are
 * non-null, so a partial response leaves earlier values in place. The sub-config references such
 * as chatMeta and sessionConfig are replaced outright, null included. The get()-only aliases read
 * their backing vars on every access, so they follow later applies.
 */
package com.zomato.chatsdk.utils

import com.application.services.partner.R
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigs
import com.zomato.chatsdk.chatcorekit.network.response.AttachmentIconConfig
import com.zomato.chatsdk.chatcorekit.network.response.AudioAttachmentConfig
import com.zomato.chatsdk.chatcorekit.network.response.ChatWindowConfig
import com.zomato.chatsdk.chatcorekit.network.response.ColorConfig2
import com.zomato.chatsdk.chatcorekit.network.response.DocAttachmentConfig
import com.zomato.chatsdk.chatcorekit.network.response.LocationAttachmentConfig
import com.zomato.chatsdk.chatcorekit.network.response.MessageConfig
import com.zomato.chatsdk.chatcorekit.network.response.MessageInfoConfig
import com.zomato.chatsdk.chatcorekit.network.response.MessageInputSnippetConfig
import com.zomato.chatsdk.chatcorekit.network.response.PdfAttachmentConfig
import com.zomato.chatsdk.chatcorekit.network.response.PresenceConfig
import com.zomato.chatsdk.chatcorekit.network.response.PreviewIconConfig
import com.zomato.chatsdk.chatcorekit.network.response.VoiceToTextAttachmentConfig
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import kotlin.jvm.internal.AppGlobals

object ChatSdkConfig {
    /**
     * Replaced on every apply with messageInputSnippet.previewIconConfigs, so a response without
     * that block resets this to null.
     */
    var chatItems: List<PreviewIconConfig>? = null
    /**
     * Taken from attachmentConfig.voiceToText with no fallback, so it is null whenever the last
     * applied config lacked it.
     */
    var uploadConfig: VoiceToTextAttachmentConfig? = null
    /**
     * Set straight from colorConfig on each apply, null included.
     */
    var chatMeta: ColorConfig2? = null

    /**
     * Follows message.enableGetMessageApiPolling and stays false until a config carrying that flag
     * arrives.
     */
    var isTypingIndicatorEnabled: Boolean = false
    /**
     * Backs paginationEnabled and follows messageInfo.enabled.
     */
    var isAudioEnabled: Boolean = false
    /**
     * Backs interactionEnabled; it defaults to true and follows messageReply.enabled.
     */
    var isNotificationEnabled: Boolean = true
    /**
     * Backs cacheImages and follows attachmentConfig.image.autoDownloadEnabled.
     */
    var isVideoEnabled: Boolean = true
    var isLocationEnabled: Boolean = false
    /**
     * Follows the audio config's enableOneTapRecord. Its value at object init, which is false, is
     * also copied once into audioAction below, and later changes do not flow into that object.
     */
    var isContactEnabled: Boolean = false
    var isAutoDownloadEnabled: Boolean = false
    var isStorageEnabled: Boolean = false

    /**
     * Overwritten by attachmentConfig.image.compressionRatio when that is present.
     */
    var maxMessageLength: Int = 50
    var retryCount: Int = 5
    var retryDelayMs: Long = 2000L
    /**
     * Assigned from chatWindow on each apply, with no fallback.
     */
    var sessionConfig: ChatWindowConfig? = null
    var maxAttachmentCount: Int = 5
    var chatSettings: MessageConfig? = null
    var maxRetries: Int = 3
    var userSettings: MessageInfoConfig? = null
    var pollRetryCount: Int = 3
    var themeConfig: PresenceConfig? = null
    /**
     * Backs redDotUpperLimit and follows message.oldMessagesKeepTime.
     */
    var thumbnailSize: Int = 48
    var requestTimeoutMs: Long = 10000L
    var connectTimeoutMs: Long = 3000L
    /**
     * The default is 5 * 1024 * 1024 = 5,242,880; it is replaced by
     * attachmentConfig.fileUploadChunkSize when present.
     */
    var maxFileSizeBytes: Int = 5 * 1024 * 1024
    var typingDelayMs: Int = 1500
    var chatInfo: MessageInputSnippetConfig? = null
    /**
     * The default is the input-box hint resource; the remote placeholderText text replaces it only
     * when that text is non-null.
     */
    var chatTitle: String? = AtomicLibUtils.getString(R.string.chat_sdk_input_box_hint)
    var heartbeatIntervalMs: Long = 5000L
    var isOfflineModeEnabled: Boolean = false
    var reconnectDelayMs: Long = 2000L
    var typingTimeoutMs: Long = 1200L
    /**
     * By default it is enabled, with no media types and no icon. A non-null getCamera() result
     * replaces the whole object rather than merging fields into it.
     */
    var cameraButton: AttachmentIconConfig? =
        AttachmentIconConfig(
            allowedMediaTypes = emptyList(),
            isEnabled = true,
            icon = null,
            icon_name = TextData(AppGlobals.getString(R.string.chat_sdk_camera))
        )
    var libraryButton: AttachmentIconConfig? =
        AttachmentIconConfig(
            allowedMediaTypes = emptyList(),
            isEnabled = true,
            icon = null,
            icon_name = TextData(AppGlobals.getString(R.string.chat_sdk_library))
        )
    /**
     * isEnabled is false by default. shouldEnableOneTapRecord copies isContactEnabled once, at
     * object init, when that field has already been set to false because it is declared above.
     */
    var audioAction: AudioAttachmentConfig? =
        AudioAttachmentConfig(
            isEnabled = false,
            icon = null,
            icon_name = TextData(AppGlobals.getString(R.string.chat_sdk_audio)),
            bottomSheetData = null,
            maxRecordTime = null,
            minRecordTime = null,
            autoDownloadEnabled = true,
            shouldEnableOneTapRecord = isContactEnabled
        )
    var locationConfig: LocationAttachmentConfig? =
        LocationAttachmentConfig(
            isEnabled = false,
            icon = null,
            icon_name = TextData(AppGlobals.getString(R.string.chat_sdk_location)),
            shareLocationData = null
        )
    var contactButton: AttachmentIconConfig? =
        AttachmentIconConfig(
            allowedMediaTypes = emptyList(),
            isEnabled = false,
            icon = null,
            icon_name = TextData(AppGlobals.getString(R.string.chat_sdk_contact))
        )
    /**
     * A default PDF config with enabled set to false. It is replaced by getPdf(), whose
     * autoDownloadEnabled also feeds isAutoDownloadEnabled.
     */
    var permissionConfig: PdfAttachmentConfig? =
        PdfAttachmentConfig(
            enabled = false,
            icon = null,
            bubbleImage = null,
            autoDownloadEnabled = false,
            maxFileSize = null
        )
    /**
     * Replaced by attachmentConfig.document, whose autoDownloadEnabled also feeds
     * isStorageEnabled.
     */
    var mediaConfig: DocAttachmentConfig? =
        DocAttachmentConfig(
            bubbleImage = null,
            autoDownloadEnabled = null
        )

    // Raw permission message strings (usually localized)
    var mediaPermissionMessage: String? =
        AtomicLibUtils.getString(R.string.chat_sdk_permission_media_not_given_message)
    var cameraPermissionMessage: String? =
        AtomicLibUtils.getString(R.string.chat_sdk_permission_camera_not_given_message)
    var locationPermissionMessage: String? =
        AtomicLibUtils.getString(R.string.chat_sdk_permission_location_not_given_message)
    var audioPermissionMessage: String? =
        AtomicLibUtils.getString(R.string.chat_sdk_permission_audio_not_given_message)
    var audioForVideoPermissionMessage: String? =
        AtomicLibUtils.getString(R.string.chat_sdk_permission_audio_for_video_not_given_message)
    var cameraAudioPermissionMessage: String? =
        AtomicLibUtils.getString(R.string.chat_sdk_permission_camera_audio_not_given_message)
    /**
     * Each DeniedMessage field keeps its resource default unless permissionStrings carries the
     * matching IsDenied string.
     */
    var mediaPermissionDeniedMessage: String? =
        AtomicLibUtils.getString(R.string.chat_sdk_permission_media_not_given_message_is_denied)
    var cameraPermissionDeniedMessage: String? =
        AtomicLibUtils.getString(R.string.chat_sdk_permission_camera_not_given_message_is_denied)
    var locationPermissionDeniedMessage: String? =
        AtomicLibUtils.getString(R.string.chat_sdk_permission_location_not_given_message_is_denied)
    var audioPermissionDeniedMessage: String? =
        AtomicLibUtils.getString(R.string.chat_sdk_permission_audio_not_given_message_is_denied)
    var cameraMessage: String? =
        AtomicLibUtils.getString(R.string.chat_sdk_permission_camera_message)
    var storagePermissionPrompt: String? =
        AtomicLibUtils.getString(R.string.chat_sdk_permission_storage_message)
    var cameraPermissionRationale: String? =
        AtomicLibUtils.getString(R.string.chat_sdk_permission_camera_rationale)
    var storagePermissionRationale: String? =
        AtomicLibUtils.getString(R.string.chat_sdk_permission_storage_rationale)
    var permissionNeverAgainMessage: String? =
        AtomicLibUtils.getString(R.string.chat_sdk_permission_dialog_neveragain_message)

    // Message polling and video limits
    var maxUploadCount: Int = 0
    /**
     * Read through messagePollingStartDelay. It follows
     * message.defaultFixedDelayPollingInitiationTime, with a default of 30000 ms.
     */
    var sessionTimeoutMs: Long = 30000L
    /**
     * Read through messagePollingMaxInitialDelay and follows
     * message.defaultRandomDelayInPollingInitiationTime.
     */
    var inactivityTimeoutMs: Long = 15000L
    /**
     * Read through messagePollingInterval and follows message.defaultPollingTimeInterval.
     */
    var idleTimeoutMs: Long = 30000L
    /**
     * This field and the next two follow the video config's maxDuration, minDuration and
     * compressionMaxWidth.
     */
    var uploadTimeoutMs: Long = 30000L
    var uploadRetryDelayMs: Long = 1000L
    var thumbnailWidth: Int = 640

    // The names the message poller reads its start delay, interval, retries and initial jitter
    // under.
    val messagePollingStartDelay: Long get() = sessionTimeoutMs
    val messagePollingInterval: Long get() = idleTimeoutMs
    val messagePollingMaxInitialDelay: Long get() = inactivityTimeoutMs
    /**
     * Shares message.defaultRetryCount with maxUploadCount. A response carrying 5 sets both to 5,
     * while with no value they keep their separate defaults of 3 and 0.
     */
    var messagePollingMaxCount: Int = 3

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes. It is a val with no remote source, so it never changes
     * at runtime.
     */
    val maxUploadBytes: Long = 10L * 1024 * 1024 // 10MB
    /**
     * Follows message.initialSendMessageDelay.
     */
    var typingIndicatorMs: Long = 400L
    /**
     * Replaced wholesale by htmlConfig.excludeTags when present, so the two default entries are
     * not merged in.
     */
    var allowedTags: List<String> = listOf("html", "body")
    /**
     * Follows htmlConfig.maxLines.
     */
    var maxTagDepth: Int = 7

    // The names the chat window, its bridge and its swipe actions read these settings under.
    /** Hours a message is kept (message.oldMessagesKeepTime). */
    val redDotUpperLimit: Int get() = thumbnailSize
    /** Left swipe on own messages opens message info (messageInfo.enabled). */
    val paginationEnabled: Boolean get() = isAudioEnabled
    /** Right swipe replies (messageReply.enabled). */
    val interactionEnabled: Boolean get() = isNotificationEnabled
    /**
     * cacheImages, cacheFiles and cacheAttachments mirror the image, PDF and document
     * autoDownloadEnabled values through their backing flags.
     */
    val cacheImages: Boolean get() = isVideoEnabled
    val cacheFiles: Boolean get() = isAutoDownloadEnabled
    val cacheAttachments: Boolean get() = isStorageEnabled
    /** Not sent by the app config: failed bubbles keep their status icon. */
    var hideFailedMessageIcon: Boolean = false

    /**
     * Merges a server config into the fields above in place, so each call starts from the values
     * left by earlier calls. No step checks ranges, so a remote 0 or negative timeout is stored as
     * is.
     */
    fun applyRemoteConfig(appConfigs: AppConfigs?) {
        // A null response leaves every field unchanged, defaults included.
        if (appConfigs == null) return

        // Update individual properties from remote config
        isAudioEnabled = appConfigs.messageInfo?.enabled ?: isAudioEnabled
        // Each a?.b ?: current line keeps the current value when either the parent block or the
        // field is null. For example, messageReply present with enabled null leaves
        // isNotificationEnabled at true.
        isNotificationEnabled = appConfigs.messageReply?.enabled ?: isNotificationEnabled
        isVideoEnabled = appConfigs.attachmentConfig?.image?.autoDownloadEnabled ?: isVideoEnabled
        // getAudio() is called separately for this field, for the next one, and again for
        // audioAction.
        isLocationEnabled = appConfigs.attachmentConfig?.getAudio()?.autoDownloadEnabled ?: isLocationEnabled
        isContactEnabled = appConfigs.attachmentConfig?.getAudio()?.enableOneTapRecord ?: isContactEnabled
        isAutoDownloadEnabled = appConfigs.attachmentConfig?.getPdf()?.autoDownloadEnabled ?: isAutoDownloadEnabled
        isStorageEnabled = appConfigs.attachmentConfig?.document?.autoDownloadEnabled ?: isStorageEnabled

        maxMessageLength = appConfigs.attachmentConfig?.image?.compressionRatio ?: maxMessageLength
        retryCount = appConfigs.readReceipt?.maxEventBufferSize ?: retryCount
        retryDelayMs = appConfigs.readReceipt?.maxEventBufferResetTime ?: retryDelayMs
        maxAttachmentCount = appConfigs.attachmentConfig?.imageVideoMaxSelectable ?: maxAttachmentCount
        maxRetries = appConfigs.chatWindow?.retryScreenRetriesCount ?: maxRetries
        pollRetryCount = appConfigs.mqtt?.retriesCount ?: pollRetryCount
        thumbnailSize = appConfigs.message?.oldMessagesKeepTime ?: thumbnailSize
        requestTimeoutMs = appConfigs.mqtt?.disconnectedBannerTimeout ?: requestTimeoutMs
        connectTimeoutMs = appConfigs.mqtt?.connectedBannerTimeout ?: connectTimeoutMs
        maxFileSizeBytes = appConfigs.attachmentConfig?.fileUploadChunkSize ?: maxFileSizeBytes
        typingDelayMs = appConfigs.attachmentConfig?.image?.maxDimen ?: typingDelayMs
        heartbeatIntervalMs = appConfigs.mqtt?.mqttConnectionWaitingTime ?: heartbeatIntervalMs
        isOfflineModeEnabled = appConfigs.typingFeature?.enabled ?: isOfflineModeEnabled
        reconnectDelayMs = appConfigs.typingFeature?.subscriptionThrottle ?: reconnectDelayMs
        typingTimeoutMs = appConfigs.typingFeature?.publishingThrottle ?: typingTimeoutMs

        // Attachment configs are swapped as whole objects, so a remote camera config fully
        // replaces the default label and enabled flag.
        cameraButton = appConfigs.attachmentConfig?.getCamera() ?: cameraButton
        libraryButton = appConfigs.attachmentConfig?.getLibrary() ?: libraryButton
        audioAction = appConfigs.attachmentConfig?.getAudio() ?: audioAction
        locationConfig = appConfigs.attachmentConfig?.location ?: locationConfig
        contactButton = appConfigs.attachmentConfig?.contact ?: contactButton
        permissionConfig = appConfigs.attachmentConfig?.getPdf() ?: permissionConfig
        mediaConfig = appConfigs.attachmentConfig?.document ?: mediaConfig
        // This line and the next two, like chatMeta, sessionConfig, chatSettings, userSettings and
        // themeConfig later, have no fallback. A response missing the block clears whatever an
        // earlier apply stored.
        chatItems = appConfigs.messageInputSnippet?.previewIconConfigs
        uploadConfig = appConfigs.attachmentConfig?.voiceToText
        chatInfo = appConfigs.messageInputSnippet
        chatTitle = appConfigs.messageInputSnippet?.placeholderText?.text ?: chatTitle

        // permission message strings (raw)
        mediaPermissionMessage = appConfigs.permissionStrings?.mediaNotGivenMessage
            ?: mediaPermissionMessage
        // The permission strings all follow one rule: a remote string replaces the resource text,
        // and an absent one keeps it.
        cameraPermissionMessage = appConfigs.permissionStrings?.cameraNotGivenMessage
            ?: cameraPermissionMessage
        locationPermissionMessage = appConfigs.permissionStrings?.locationNotGivenMessage
            ?: locationPermissionMessage
        audioPermissionMessage = appConfigs.permissionStrings?.audioNotGivenMessage
            ?: audioPermissionMessage
        audioForVideoPermissionMessage = appConfigs.permissionStrings?.audioForVideoNotGivenMessage
            ?: audioForVideoPermissionMessage
        cameraAudioPermissionMessage = appConfigs.permissionStrings?.cameraAudioNotGivenMessage
            ?: cameraAudioPermissionMessage

        mediaPermissionDeniedMessage = appConfigs.permissionStrings?.mediaNotGivenMessageIsDenied
            ?: mediaPermissionDeniedMessage
        cameraPermissionDeniedMessage =
            appConfigs.permissionStrings?.cameraNotGivenMessageIsDenied ?: cameraPermissionDeniedMessage
        locationPermissionDeniedMessage =
            appConfigs.permissionStrings?.locationNotGivenMessageIsDenied ?: locationPermissionDeniedMessage
        audioPermissionDeniedMessage =
            appConfigs.permissionStrings?.audioNotGivenMessageIsDenied ?: audioPermissionDeniedMessage

        cameraMessage = appConfigs.permissionStrings?.cameraMessage ?: cameraMessage
        storagePermissionPrompt = appConfigs.permissionStrings?.storageMessage ?: storagePermissionPrompt
        cameraPermissionRationale = appConfigs.permissionStrings?.cameraRationale ?: cameraPermissionRationale
        storagePermissionRationale = appConfigs.permissionStrings?.storageRationale ?: storagePermissionRationale
        permissionNeverAgainMessage =
            appConfigs.permissionStrings?.dialogNeverAgainMessage ?: permissionNeverAgainMessage

        // color config
        chatMeta = appConfigs.colorConfig

        // Message polling and video limits, keeping current values when absent
        isTypingIndicatorEnabled = appConfigs.message?.enableGetMessageApiPolling ?: isTypingIndicatorEnabled
        // defaultRetryCount is read twice, here and for messagePollingMaxCount.
        maxUploadCount = appConfigs.message?.defaultRetryCount ?: maxUploadCount
        // This field feeds messagePollingStartDelay. The next line feeds
        // messagePollingMaxInitialDelay, and the one after feeds messagePollingInterval.
        sessionTimeoutMs = appConfigs.message?.defaultFixedDelayPollingInitiationTime ?: sessionTimeoutMs
        inactivityTimeoutMs = appConfigs.message?.defaultRandomDelayInPollingInitiationTime ?: inactivityTimeoutMs
        idleTimeoutMs = appConfigs.message?.defaultPollingTimeInterval ?: idleTimeoutMs
        messagePollingMaxCount = appConfigs.message?.defaultRetryCount ?: messagePollingMaxCount
        uploadTimeoutMs = appConfigs.attachmentConfig?.video?.maxDuration ?: uploadTimeoutMs
        uploadRetryDelayMs = appConfigs.attachmentConfig?.video?.minDuration ?: uploadRetryDelayMs
        thumbnailWidth = appConfigs.attachmentConfig?.video?.compressionMaxWidth ?: thumbnailWidth
        typingIndicatorMs = appConfigs.message?.initialSendMessageDelay ?: typingIndicatorMs

        // This reference and those below are assigned as received, null included, except the two
        // htmlConfig values, which keep their current values when absent.
        sessionConfig = appConfigs.chatWindow
        allowedTags = appConfigs.htmlConfig?.excludeTags ?: allowedTags
        maxTagDepth = appConfigs.htmlConfig?.maxLines ?: maxTagDepth
        chatSettings = appConfigs.message
        userSettings = appConfigs.messageInfo
        themeConfig = appConfigs.presence
    }
}
