/*
 * Top-level helpers for the chat SDK, in four groups. One refreshes the stored access token.
 * Others filter picked attachments and open deeplinks, files and PDFs through ACTION_VIEW intents.
 * One shows a bounded date range picker. The rest manage MQTT topics. The MQTT path runs like
 * this: parseResponseData turns a pubsub config into auth data and a topic, and also records
 * connection data in ChatCoreManager. updateSubscriptions then diffs the requested topics against
 * what the shared client from ZMqttClientHolder already holds for that subscriber. Several JvmName
 * wrappers only forward to the function of the same name.
 */
package com.zomato.chatsdk.utils.helpers

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.application.services.partner.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import androidx.core.net.toFile
import com.zomato.android.zcommons.baseClasses.FailureCallback
import com.zomato.android.zcommons.baseClasses.FlowStarter
import com.zomato.android.zmediakit.utils.FileUtils
import com.zomato.chatsdk.baseClasses.BaseBottomSheetProviderChatSDKFragment
import com.zomato.chatsdk.chatcorekit.network.response.BaseChatInputField
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputDateRangePickerData
import com.zomato.chatsdk.chatcorekit.network.response.DateRangePair
import com.zomato.chatsdk.chatcorekit.network.response.DeeplinkActionContent
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.PubsubInfo
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttClientHolder
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import com.zomato.chatsdk.chatcorekit.utils.MqttInitData
import com.zomato.chatsdk.chatuikit.helpers.showToast
import com.zomato.chatsdk.chatuikit.helpers.validateContext
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.mqtt.ConnectCredentials
import com.zomato.mqtt.EventType
import com.zomato.mqtt.MqttSubscriber
import com.zomato.mqtt.SubscribeRequest
import com.zomato.mqtt.TopicSubscription
import com.zomato.mqtt.UnsubscribeRequest
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Returns whether auth is usable plus the fetch status code. A fetch happens only when the stored
 * token is empty or expired, otherwise the result is (true, -1).
 */
public suspend fun refreshAccessTokenIfExpired(): Pair<Boolean, Int> {
    val accessToken = BasePreferencesManager.getString("chat_sdk_access_token", "")
    val expiryTime = BasePreferencesManager.getLong("chat_sdk_access_token_expiry_time", -1L)
    // The expiry is kept in seconds, so the current millis are divided by 1000. At equality the
    // token counts as expired. The default of -1 makes a missing expiry always trigger a fetch.
    return if (accessToken.isEmpty() || (System.currentTimeMillis() / 1000) >= expiryTime) {
        val fetchResult = ChatSdkInitializer.initInterface.fetchConfig()
        // Success needs a userId, but any non-null auth data is saved below even when userId is
        // null.
        val success = fetchResult.authData?.userId != null
        val freshAuthData = fetchResult.authData
        if (freshAuthData != null) {
            ChatCoreManager.saveInitData(freshAuthData)
        }
        success to fetchResult.statusCode
    } else {
        true to -1
    }
}

/**
 * Returns, in input order, the attachments that pass a type-specific check. Images always pass,
 * videos must fall inside the duration range, and every other type must not exceed maxFileSize.
 */
public fun filterAttachmentsBySize(
    context: FragmentActivity,
    attachments: ArrayList<String>,
    minVideoDuration: Long,
    maxVideoDuration: Long,
    maxFileSize: Long
): ArrayList<String> {
    val validAttachments = ArrayList<String>()
    for (filePath in attachments) {
        val uri = Uri.parse(filePath)
        // An attachment whose MIME type cannot be resolved is dropped entirely.
        val mimeType = FileUtils.getMimeType(context, uri) ?: continue
        when {
            mimeType.startsWith("image/") -> {
                validAttachments.add(filePath)
            }
            mimeType.startsWith("video/") -> {
                val videoDuration = FileUtils.getVideoDuration(context, uri)
                // The range is inclusive at both ends: with min 1000 and max 60000, a duration of
                // exactly 60000 is kept.
                if (videoDuration in minVideoDuration..maxVideoDuration) {
                    validAttachments.add(filePath)
                }
            }
            else -> {
                var fileSize: Long? = null
                try {
                    // Content URIs read OpenableColumns.SIZE from the resolver. A missing row or
                    // column yields null. Other schemes are read as plain files.
                    fileSize = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                        ChatSdkInitializer.application.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                                if (sizeIndex != -1) cursor.getLong(sizeIndex) else null
                            } else null
                        }
                    } else {
                        // toFile throws for schemes other than file. The catch below then leaves
                        // fileSize null, so the size check treats it as unknown.
                        uri.toFile().length()
                    }
                } catch (e: Exception) {
                    ChatEventTracker.logException(e, true)
                }
                // An unknown size is treated as zero
                if ((fileSize ?: 0L) <= maxFileSize) {
                    validAttachments.add(filePath)
                }
            }
        }
    }
    return validAttachments
}

/**
 * Builds an inflater for the bottom sheet whose views pick up the SDK theme, refreshing theme
 * state first.
 */
public fun BaseBottomSheetProviderChatSDKFragment.createThemedInflater(inflater: LayoutInflater): LayoutInflater {
    val themedContext = ContextThemeWrapper(context, R.style.UnifiedChatSDKTheme)
    // Failures here (e.g. an uninitialised communicator) are only logged
    try {
        kotlin.jvm.internal.AppGlobals.commons.updateTheme()
    } catch (e: Throwable) {
        AtomicLibUtils.logException(e)
    }
    // Runs even when updateTheme above threw, because that failure is swallowed.
    ChatSdkInitializer.initInterface.refreshTheme()
    // cloneInContext makes inflated views resolve attributes from the themed wrapper instead of
    // the original context.
    return inflater.cloneInContext(themedContext)
}

/**
 * Yields null when the receiver is null or either topic or qos is missing. Otherwise qos is
 * narrowed with toInt.
 */
public fun PubsubInfo?.toFileInfo(): MqttTopicConfig? {
    val topic = this?.topic
    val qos = this?.qos
    return if (topic != null && qos != null) {
        MqttTopicConfig(topic, qos.toInt())
    } else null
}

/**
 * Tracks the deeplink, packs the postback and post body params into a bundle, and opens the link.
 * Nothing opens if the fragment has no context, though the event is still tracked.
 */
public fun Fragment.performDeeplinkAction(deeplinkActionContent: DeeplinkActionContent) {
    ChatEventTracker.trackEventWithDetails("PERFORM_ACTION_DEEPLINK", deeplinkActionContent.deeplink)
    val bundle = Bundle().apply {
        putString("key_interaction_deeplink_params", deeplinkActionContent.postbackParams)
        putString("post_body", deeplinkActionContent.postBodyParams)
    }
    context?.openDeeplink(deeplinkActionContent.deeplink, bundle)
}

/**
 * The same as [Fragment.performDeeplinkAction], with the fragment passed first.
 */
@JvmName("performDeeplinkActionOf")
public fun performDeeplinkAction(fragment: Fragment, deeplinkActionContent: DeeplinkActionContent) {
    fragment.performDeeplinkAction(deeplinkActionContent)
}

/**
 * Checks each topic in order and stops at the first one not subscribed. A null or empty list
 * returns true.
 */
public fun areAllSubscribed(subscriber: MqttSubscriber, topicsData: ArrayList<MqttTopicConfig>?): Boolean {
    topicsData?.forEach {
        if (!ChatCoreManager.isSubscribed(subscriber, it.topic)) {
            return false
        }
    }
    return true
}

/**
 * Shows a range picker bounded by minStartDate and maxEndDate in yyyy-MM-dd form. When a bound is
 * absent it defaults to five days before or after now. A confirmed selection is written back into
 * the data object before the callback runs.
 */
public fun FragmentManager.showDateRangePicker(
    chatInputField: BaseChatInputField?,
    chatInputDateRangePickerData: ChatInputDateRangePickerData?,
    callback: Function0<Unit>
) {
    val constraintsBuilder = CalendarConstraints.Builder()
    val startCalendar = Calendar.getInstance()
    startCalendar.add(Calendar.DATE, -5)
    val startDate = chatInputDateRangePickerData?.minStartDate?.let {
        // SimpleDateFormat.parse throws ParseException for text that does not match the pattern,
        // so malformed bounds are not silently defaulted.
        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(it)?.time
    } ?: startCalendar.timeInMillis
    val endCalendar = Calendar.getInstance()
    endCalendar.add(Calendar.DATE, 5)
    val endDate = chatInputDateRangePickerData?.maxEndDate?.let {
        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(it)?.time
    } ?: endCalendar.timeInMillis
    val picker = MaterialDatePicker.Builder.dateRangePicker().apply {
        // Preselects any range saved from an earlier pick. A null dateRange leaves the picker
        // without a selection.
        setSelection(chatInputDateRangePickerData?.dateRange?.let { 
            androidx.core.util.Pair(it.startDate, it.endDate) 
        })
        constraintsBuilder.setStart(startDate)
        constraintsBuilder.setEnd(endDate)
        // The validator receives the same bounds as setStart and setEnd, so day-level enabling
        // matches the visible range.
        constraintsBuilder.setValidator(DateRangeValidator(startDate, endDate))
        setCalendarConstraints(constraintsBuilder.build())
        setTheme(R.style.UnifiedChatSDKCalendarTheme)
    }.build()
    
    ChatEventTracker.trackEventWithDetails("DATE_RANGE_PICKER_OPENED")
    // The picker's own toString serves as the fragment tag. The listeners below are added after
    // show.
    picker.show(this, picker.toString())
    chatInputField?.isSelected = true
    
    picker.addOnPositiveButtonClickListener {
        ChatEventTracker.trackEventWithDetails("DATE_RANGE_PICKER_SELECTED")
        // Storing the pair here means the next call preselects this range through setSelection.
        chatInputDateRangePickerData?.dateRange = DateRangePair(it.first, it.second)
        callback.invoke()
    }
    picker.addOnDismissListener(CollectWithLifecycle())
}

/**
 * Needs all eight fields. If any is null it returns null and writes no state. On success it stores
 * client id, broker url and the presence value as ChatCoreManager.mqttInitData before returning.
 */
public fun parseResponseData(response: PubSubConfigResponse?): Pair<MqttAuthData, MqttTopicConfig>? {
    val mqttUserName = response?.config?.client?.username
    val mqttPassword = response?.config?.client?.password
    val keepAliveTime = response?.config?.client?.keepAliveTime
    val mqttClientId = response?.config?.client?.clientId
    val mqttIp = response?.config?.broker?.url
    val mqttPort = response?.presence
    val mqttTopic = response?.userPubSubConfig?.topic
    val mqttTopicQos = response?.userPubSubConfig?.qos

    if (mqttUserName != null && mqttPassword != null && keepAliveTime != null &&
        mqttClientId != null && mqttIp != null && mqttPort != null &&
        mqttTopic != null && mqttTopicQos != null) {

        ChatCoreManager.mqttInitData = MqttInitData(mqttClientId, mqttIp, mqttPort)

        return MqttAuthData(
            mqttUserName = mqttUserName,
            mqttPassword = mqttPassword,
            keepAliveTime = keepAliveTime
        ) to MqttTopicConfig(mqttTopic, mqttTopicQos)
    }
    return null
}

/**
 * Returns the first failing step with its code, or (true, -1) when none fail or the list is empty.
 * For example, [(true,200),(false,401),(false,500)] gives (false,401).
 */
public fun findFirstFailedStep(stepZeroResult: List<Pair<Boolean, Int>>): Pair<Boolean, Int> {
    for (it in stepZeroResult) {
        if (!it.first) return false to it.second
    }
    return true to -1
}

/**
 * The same as [findFirstFailedStep], called on the list of step results.
 */
@JvmName("findFirstFailedStepOf")
public fun List<Pair<Boolean, Int>>.findFirstFailedStep(): Pair<Boolean, Int> = findFirstFailedStep(this)

/**
 * The same as [updateSubscriptions], called on the subscriber.
 */
@JvmName("updateSubscriptionsOf")
public fun MqttSubscriber.updateSubscriptions(
    authData: MqttAuthData?,
    topicsData: ArrayList<MqttTopicConfig>?
) = updateSubscriptions(this, authData, topicsData)

/**
 * Does nothing when authData is null. Otherwise it sets credentials on the shared client and
 * reconciles this subscriber's topics with topicsData, treating a null list as no topics.
 */
public fun updateSubscriptions(
    subscriber: MqttSubscriber,
    authData: MqttAuthData?,
    topicsData: ArrayList<MqttTopicConfig>?
) {
    if (authData != null) {
        val topicSubscriptions = ArrayList<TopicSubscription>()
        topicsData?.forEach {
            topicSubscriptions.add(TopicSubscription(it.topic, it.qos))
        }
        
        val mqttClient = ZMqttClientHolder.getOrCreateClient(ChatSdkInitializer.application)
        val credentials = ConnectCredentials(authData.mqttUserName, authData.mqttPassword, authData.keepAliveTime)
        // Emits a DIFF_SUBSCRIBE event carrying the requested topic names joined with commas.
        mqttClient.eventListener?.onEvent(EventType.DIFF_SUBSCRIBE, topicSubscriptions.joinToString { it.topic })
        // Credentials are set before any request below is processed.
        mqttClient.connectCredentials = credentials
        // Clears queued subscriptions for this subscriber so stale requests do not compete with
        // the new set.
        mqttClient.removePendingSubscriptions(subscriber)
        
        val currentSubscriptions = mqttClient.getSubscriptionStore().getSubscriberTopicsMap()[subscriber] ?: emptySet<String>()
        // With no current topics, the whole requested list goes out in one subscribe request.
        if (currentSubscriptions.isEmpty()) {
            mqttClient.processRequest(SubscribeRequest(topicSubscriptions, subscriber))
        } else {
            // Subscribe only to new topics and drop the ones no longer requested
            val subscribeList = ArrayList<TopicSubscription>()
            val unsubscribeList = ArrayList<String>()
            // Example: current {a, b} and requested {b, c} give subscribeList [c] and
            // unsubscribeList [a], while b is left alone.
            val newTopicsMap = topicSubscriptions.asSequence().map { it.topic }.toSet()
            
            for (item in topicSubscriptions) {
                if (!currentSubscriptions.contains(item.topic)) {
                    subscribeList.add(item)
                }
            }
            
            for (topic in currentSubscriptions) {
                if (!newTopicsMap.contains(topic)) {
                    unsubscribeList.add(topic)
                }
            }
            
            // This request is sent even when subscribeList is empty.
            mqttClient.processRequest(SubscribeRequest(subscribeList, subscriber))
            // Only the topics the subscription store returns are sent for unsubscribing. An empty
            // result sends no request.
            val unsubscribeTopics = mqttClient.getSubscriptionStore().unsubscribe(subscriber, unsubscribeList).takeIf { it.isNotEmpty() }
            if (unsubscribeTopics != null) {
                mqttClient.processRequest(UnsubscribeRequest(unsubscribeTopics))
            }
        }
    }
}

/**
 * True only when chat settings exist and isMultiMessageRetryAllowed is exactly true.
 */
public fun isFeatureEnabled(): Boolean {
    val chatSettings = ChatSdkConfig.chatSettings
    val isRetryAllowed = chatSettings?.isMultiMessageRetryAllowed == true
    return isRetryAllowed
}

/**
 * Opens the deeplink inside this app's own package, with the bundle as extras marked
 * isSourceInApp. The screen is tracked before the empty check, so even null or empty deeplinks are
 * tracked.
 */
public fun Context.openDeeplink(deeplink: String?, bundle: Bundle? = null) {
    val bundle = bundle ?: Bundle()
    ChatEventTracker.trackScreen(deeplink, FlowStarter.DEEPLINK, FailureCallback.TRIGGERED, false)
    if (deeplink.isNullOrEmpty()) return
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
        bundle.putBoolean("isSourceInApp", true)
        intent.setPackage(packageName)
        intent.putExtras(bundle)
        // If validateContext returns null, the activity is started with FLAG_ACTIVITY_NEW_TASK,
        // which Android requires outside an activity context.
        if (this.validateContext() == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // Only ActivityNotFoundException is caught here. Other exceptions from startActivity
        // propagate.
        ChatEventTracker.logException(e, true)
    }
}

/**
 * Offers a chooser for viewing the URI, typed by its resolved MIME type, with read permission
 * granted. Any failure to start is tracked and shown as a retry toast.
 */
public fun FragmentActivity.openFile(uri: Uri) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.setDataAndType(uri, FileUtils.getMimeType(ChatCoreManager.context, uri))
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    val title = ChatSdkInitializer.application.resources.getString(R.string.chat_sdk_open_file)
    val chooser = Intent.createChooser(intent, title)
    try {
        this.startActivity(chooser)
    } catch (e: Exception) {
        ChatEventTracker.trackEventWithDetails("EVENT_UNABLE_TO_OPEN_FILE", e.toString())
        val msg = ChatSdkInitializer.application.resources.getString(R.string.chat_sdk_retry_toast)
        this.showToast(msg)
    }
}

/**
 * Shares the file through a FileProvider whose authority is the package name plus
 * ".chatFileProvider". That authority must match a declared provider, and the file must sit in one
 * of its shared paths, because getUriForFile runs outside the try.
 */
public fun FragmentActivity.openPdf(file: java.io.File) {
    val uri = FileProvider.getUriForFile(
        ChatCoreManager.context,
        ChatCoreManager.context.packageName + ".%s".format("chatFileProvider"),
        file
    )
    val intent = Intent(Intent.ACTION_VIEW)
    // The type is fixed to application/pdf whatever the file's extension, so the chooser lists PDF
    // viewers.
    intent.setDataAndType(uri, "application/pdf")
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    val title = ChatSdkInitializer.application.resources.getString(R.string.chat_sdk_open_pdf)
    val chooser = Intent.createChooser(intent, title)
    try {
        this.startActivity(chooser)
    } catch (e: Exception) {
        ChatEventTracker.trackEventWithDetails("UNABLE_TO_OPEN_PDF", e.toString())
        val msg = ChatSdkInitializer.application.resources.getString(R.string.chat_sdk_retry_toast)
        this.showToast(msg)
    }
}
