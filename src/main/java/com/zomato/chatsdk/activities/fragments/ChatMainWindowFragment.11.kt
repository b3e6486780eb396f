package com.zomato.chatsdk.activities.fragments

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.ExpandedImageActivity
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.VideoPlaybackControl
import com.zomato.chatsdk.baseClasses.ChatActivityView
import com.zomato.chatsdk.chatcorekit.network.request.BotAnswerBluePrint
import com.zomato.chatsdk.chatcorekit.network.response.ChatServerErrorResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.AttachmentBubbleData
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.data.ChatSide
import com.zomato.chatsdk.chatuikit.data.DocBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.data.JourneyResponseMessageBubbleData
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.helpers.addPairIfValid
import com.zomato.chatsdk.chatuikit.helpers.showToastIfAdded
import com.zomato.chatsdk.chatuikit.rv.viewholders.HeaderViewHolder
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.data.PDFSelectData
import com.zomato.chatsdk.repositories.data.SendLocationData
import com.zomato.chatsdk.repositories.data.SendPDFData
import com.zomato.chatsdk.utils.ChatCacheDirUtils
import com.zomato.chatsdk.utils.helpers.openPdf
import com.zomato.chatsdk.viewmodels.ChatMainViewModel
import com.zomato.chatsdk.viewmodels.ChatViewListener
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.NetworkScope
import com.zomato.mqtt.MqttSubscriber

class ChatMainWindowFragment :
    ImagePreviewBaseFragment(),
    ChatActivityView,
    MqttSubscriber,
    HeaderViewHolder.HeaderInteraction,
    VideoPlaybackControl,
    ChatViewListener {

    var viewModel: ChatMainViewModel? = null
    lateinit var appbarLayoutToolBar: Toolbar
    lateinit var inputLayout: FrameLayout
    lateinit var appBarLayout: AppBarLayout

    val TAG: String

    companion object

    fun showExpandedImage(v: View?, imageUrl: String, transitionName: String) {
        // Starting an activity from a finishing or destroyed host would fail. In that case, or
        // with no host at all, nothing happens.
        activity?.takeIf { it.isFinishing.not() and it.isDestroyed.not() }?.let {
            val expandedImageIntent = Intent(it, ExpandedImageActivity::class.java)
            expandedImageIntent.apply {
                putExtra("image_path", imageUrl)
                putExtra("transition_name", transitionName)
            }
            // These are the shared elements for the scene transition. addPairIfValid filters the
            // pairs, so a view missing from this window does not end up in the transition.
            val bexList = mutableListOf<Pair<View?, String?>>()
            bexList.addPairIfValid(Pair(v, v?.transitionName))
            bexList.addPairIfValid(Pair(it.findViewById<View>(android.R.id.navigationBarBackground), "android:navigation:background"))
            bexList.addPairIfValid(Pair(it.findViewById<View>(android.R.id.statusBarBackground), "android:status:background"))
            // The input bar and app bar join the transition only while visible. A view without a
            // transition name falls back to its id as a string.
            if (inputLayout.isVisible) {
                bexList.addPairIfValid(Pair(inputLayout, inputLayout.transitionName ?: inputLayout.id.toString()))
            }
            // The app bar joins only when both it and its toolbar are visible.
            if ((appBarLayout.isVisible && appbarLayoutToolBar.isVisible)) {
                bexList.addPairIfValid(Pair(appBarLayout, appBarLayout.transitionName ?: appBarLayout.id.toString()))
            }
            val bex = ActivityOptionsCompat.makeSceneTransitionAnimation(it, *bexList.toTypedArray())

            val os = bex.toBundle()
            it.startActivity(expandedImageIntent, os)
        }
    }

    override fun onConnectionChanged(sendPdfData: SendPDFData) {
        viewModel?.apply {
            val pdfData = sendPdfData.pdfSelectData
            val commonData = sendPdfData.sendMessageCommonData
            // A missing message is sent as an empty string.
            val message = commonData?.message ?: ""
            sendPdf(pdfData, message, commonData?.associatedParentInternalMessageId, commonData?.replyData, commonData?.pillId)
        }
    }

    /**
     * This runs only while the fragment is attached and its activity is still alive. The view
     * request is tracked before the cached file is opened.
     */
    fun openPdfViewer(key: String) {
        (this@ChatMainWindowFragment)
            .takeIf { it.isAdded }
            ?.activity
            ?.takeIf { it.isFinishing.not() and it.isDestroyed.not() }
            ?.let {
                ChatEventTracker.trackEventWithMap(
                    "PDF_VIEW_REQUESTED",
                    mapOf(
                        "fileName" to key
                    )
                )
                // key names both the tracked file and the cache entry opened.
                openPdf(it, ChatCacheDirUtils.getCacheFile(key))
            }
    }

    /**
     * Any session in the response is processed first. Then a server-provided productMessage is
     * shown as a toast. The generic retry toast is shown only when there is no such message and
     * showRetryToast is true.
     */
    fun handleFetchResponse(
        res: ChatServerErrorResponse?,
        showRetryToast: Boolean
    ) {
        res?.data?.session?.let { viewModel?.processSession(it) }
        val filteredData = res?.errorObject?.productMessage
        filteredData
            ?.let {
                showToastIfAdded(it)
            }
            ?: kotlin.run {
                if (showRetryToast) {
                    showToastIfAdded(ChatSdkInitializer.application.resources.getString(R.string.chat_sdk_retry_toast))
                }
            }
    }

    fun dispatchMessage(bubbleData: ChatBubbleData2) {
        // The message status is updated before the type-specific send, so it changes even when no
        // branch ends up sending.
        val requestId = bubbleData.messageId
        viewModel?.updateMessageStatus(requestId, true)
        h8(null)
        viewModel?.apply {
            when (bubbleData) {
                is TextBubbleData -> {
                    // Text from the ZIA_SENDER side goes out as an interactive message. Other text
                    // is sent as plain text.
                    if (bubbleData.ownerData.chatSide == ChatSide.ZIA_SENDER) {
                        val zia_session_id = bubbleData.footer?.associatedParentInternalMessageId
                        val ttl = bubbleData.footer?.ttl
                        val isPrimaryZiaMessage = bubbleData.footer?.isPrimaryZiaMessage
                        // The interactive send needs all three footer fields. If any is null,
                        // nothing is sent for this bubble.
                        if (zia_session_id != null && ttl != null && isPrimaryZiaMessage != null) {
                            sendInteractiveMessage(
                                null,
                                null,
                                bubbleData.messageId,
                                zia_session_id,
                                ttl.toLong(),
                                isPrimaryZiaMessage,
                                bubbleData.footer?.ziaOptionData as? BotAnswerBluePrint,
                                bubbleData.text?.text
                            )
                        }
                    } else {
                        // Empty text is sent as an empty string rather than skipped.
                        val text = (bubbleData as? TextBubbleData)?.text?.text ?: ""
                        sendTextMessage(
                            text,
                            bubbleData.messageId,
                            bubbleData.actionList,
                            null,
                            null,
                            null
                        )
                    }
                }

                is ImageBubbleData -> {
                    // Routing keys on the ordinal of imageNetworkState, so reordering that enum's
                    // constants changes which branch runs. Any ordinal other than 1 or 2 sends
                    // nothing.
                    when (bubbleData.imageNetworkState.ordinal) {
                        2 -> {
                            // image is actually location
                            val locData = SendLocationData(
                                bubbleData.image.url,
                                bubbleData.locationLatitude ?: 0.0,
                                bubbleData.locationLongitude ?: 0.0
                            )
                            sendLocationMessage(
                                locData,
                                bubbleData.text?.text ?: "",
                                bubbleData.actionList,
                                null
                            )
                        }

                        1 -> {
                            // file upload
                            bubbleData.imageBubbleMetaData?.let {
                                val imageTxt = bubbleData.text?.text
                                sendMediaMessage(
                                    mediaUploadObject = it,
                                    text = imageTxt,
                                    internalMessageId = bubbleData.messageId,
                                    actions = bubbleData.actionList,
                                    associatedParentInternalMessageId = bubbleData.footer?.associatedParentInternalMessageId,
                                    mediaUrl = null,
                                    mediaSourceType = bubbleData.localMediaType,
                                    processingStatus = bubbleData.processed
                                )
                            }
                        }
                    }
                }

                is AttachmentBubbleData -> {
                    // With a null mediaList nothing is sent. Items whose mediaMetaData is null are
                    // skipped.
                    bubbleData.mediaList?.let { items ->
                        val metaDataList = ArrayList<MediaMetaData>()
                        items.forEachIndexed { index, item ->
                            item.mediaMetaData?.apply {
                                // Each entry's metadata object is changed in place to carry the
                                // item's processed flag before it is sent.
                                isProcessed = item.isProcessed
                                duration = duration
                                // Adding at index only works while every earlier item added an
                                // entry. After a skipped item, a later index can exceed the list
                                // size, and ArrayList.add throws IndexOutOfBoundsException.
                                metaDataList.add(index, this)
                            }
                        }
                        val caption = bubbleData.text?.text ?: ""
                        this.sendMediaMessages(
                            mediaList = metaDataList,
                            text = caption,
                            internalMessageId = bubbleData.messageId,
                            actions = bubbleData.actionList,
                            associatedParentInternalMessageId = bubbleData.footer?.associatedParentInternalMessageId,
                            viewWeakReference = null
                        )
                    }
                }

                is AudioBubbleData -> {
                    // Audio is sent only when audioMetaData is present.
                    bubbleData.audioMetaData?.also {
                        val audioData = AudioInputBottomSheetChatSDKFragment.AudioBottomSheetSubmitData(
                            associatedParentInternalMessageId = bubbleData.footer?.associatedParentInternalMessageId,
                            path = bubbleData.path,
                            audioMetaData = it
                        )
                        val textMessage = bubbleData.text?.text
                        sendAudioMessage(
                            audioData,
                            textMessage,
                            bubbleData.actionList,
                            null
                        )
                    }
                }

                is DocBubbleData -> {
                    val flowSelectData = PDFSelectData(
                        path = bubbleData.path,
                        docMediaData = bubbleData.docMediaData,
                        displayFileName = bubbleData.displayFileName,
                        icon = null
                    )
                    val msg = bubbleData.text?.text ?: ""
                    sendPdf(
                        flowSelectData = flowSelectData,
                        msg = msg,
                        associatedParentInternalMessageId = bubbleData.footer?.associatedParentInternalMessageId,
                        actions = bubbleData.actionList,
                        viewWeakReference = null
                    )
                }
                is JourneyResponseMessageBubbleData -> {
                    // formData goes through a Gson tree round trip into ChatSnippetResponseData.
                    // Any parse exception is logged and yields null, so the message is silently
                    // not sent.
                    val data = bubbleData.formData?.let { json ->
                        try {
                            val type =
                                object : TypeToken<ChatSnippetResponseData>() {}.type
                            val parser = BaseGsonParser.getGson(NetworkScope.APP, kotlin.jvm.internal.k_2.b.getSessionId())
                            parser.fromJson<ChatSnippetResponseData>(parser.toJsonTree(json).e(), type)
                        } catch (e: Exception) {
                            com.facebook.internal.security.a_2.T?.logThrowable(e)
                            null
                        }
                    }
                    val requestId = bubbleData.messageId
                    // A journey response needs both a message id and parsed snippet data; missing
                    // either, nothing is sent.
                    if (requestId != null && data != null) {
                        this.sendJourneyResponseMessage(
                            context = this@ChatMainWindowFragment.context,
                            id = requestId,
                            associatedParentInternalMessageId = bubbleData.footer?.associatedParentInternalMessageId,
                            snippetResponseData = data,
                            apiCallActionData = bubbleData.apiCallActionData,
                            payloadArgs = bubbleData.payloadArgs
                        )
                    }
                }
            }
        }
    }

    /**
     * Progress state is delegated to the shared retry-screen visibility helper.
     */
    override fun setProgressState(state: Boolean, isInitialPageNo: Boolean) {
        ChatActivityView.ChatActivityViewUtils.updateRetryScreenVisibility(
            this@ChatMainWindowFragment,
            state,
            isInitialPageNo
        )
    }

    /**
     * The screen name used for this view is TAG.
     */
    override fun getScreenName(): String {
        return TAG
    }
}
