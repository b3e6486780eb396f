/*
 * Runs one chat window: on creation it wires a repository and view model, then observes the view
 * model's LiveData streams and turns each one into on-screen state such as message bubbles,
 * banners, quick pills, input boxes and the feedback strip. Server payloads (MQTT packets in
 * onTopicRemoved, custom tap responses, action lists) all reach performActions, which picks a
 * handler by the type of each action's data. Outgoing text goes sendMessage → routeMessage → a
 * view model send call, and failed bubbles are resent through dispatchMessage. Handlers share
 * mutable fields such as senderType, botConfig and the visibility flags, written by one handler
 * and read by later ones. The lateinit views can only be touched after onViewCreated has bound
 * them.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.data.ChatBubbleItem
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.util.Pair
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.utils.dynamicfeatures.SharedHelpers
import com.application.services.uikit.customviews.ViewTouchDispatcher
import com.elsavo.app.hpuikit.ActionClickListener2
import com.elsavo.app.v2.productdetails.ClickActionListener
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.play.core.splitinstall.l0
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.genericsnippetslist.DispatchingClickListener
import com.zomato.android.zmediakit.photos.photos.view.ClickDispatchListener
import com.zomato.chatsdk.activities.ActionInputBottomSheetType1Data
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.ExpandedImageActivity
import com.zomato.chatsdk.activities.TextInputBottomSheetData
import com.zomato.chatsdk.activities.TextInputZiaType
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment.ImageSource
import com.zomato.chatsdk.activities.fragments.base.ChatMediaChooseType
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.ChatFormInteraction
import com.zomato.chatsdk.activities.helpers.ChatFormSheet
import com.zomato.chatsdk.activities.helpers.ChatMainWindowBridge
import com.zomato.chatsdk.activities.helpers.VideoPlaybackControl
import com.zomato.chatsdk.baseClasses.BaseFragmentInteraction
import com.zomato.chatsdk.baseClasses.ChatActivityView
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttClientHolder
import com.zomato.chatsdk.chatcorekit.network.request.BotAnswerBluePrint
import com.zomato.chatsdk.chatcorekit.network.response.BlueTickMessage
import com.zomato.chatsdk.chatcorekit.network.response.BottomSheetDataTypeV1
import com.zomato.chatsdk.chatcorekit.network.response.CallActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatAlertData
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatHeaderData
import com.zomato.chatsdk.chatcorekit.network.response.ChatPopupMenuData
import com.zomato.chatsdk.chatcorekit.network.response.ChatPopupMenuItem
import com.zomato.chatsdk.chatcorekit.network.response.BaseErrorResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData
import com.zomato.chatsdk.chatcorekit.network.response.ChatType
import com.zomato.chatsdk.chatcorekit.network.response.ChatWindowState
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatcorekit.network.response.CustomReplyBoxContent
import com.zomato.chatsdk.chatcorekit.network.response.CustomReplyBoxData
import com.zomato.chatsdk.chatcorekit.network.response.DeeplinkActionContent
import com.zomato.chatsdk.chatcorekit.network.response.DynamicNodeTapResponse
import com.zomato.chatsdk.chatcorekit.network.response.ErrorStateBanner
import com.zomato.chatsdk.chatcorekit.network.response.FileUploadActionContent
import com.zomato.chatsdk.chatcorekit.network.response.FormBottomSheetData
import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionV2ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody
import com.zomato.chatsdk.chatcorekit.network.response.MessageClientIdActionItemData
import com.zomato.chatsdk.chatcorekit.network.response.MqttMessageData
import com.zomato.chatsdk.chatcorekit.network.response.QuickReplyPillsActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ReplyActionContent
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.chatcorekit.network.response.SendPillMessageActionContent
import com.zomato.chatsdk.chatcorekit.network.response.SessionInfo
import com.zomato.chatsdk.chatcorekit.network.response.TextInputActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ToastActionContent
import com.zomato.chatsdk.chatcorekit.network.response.TopBannerActionContent
import com.zomato.chatsdk.chatcorekit.network.response.TypingEventData
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.tracking.ChatJumboEventMetadata
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.chatwindow.ChatScrollListener
import com.zomato.chatsdk.chatuikit.chatwindow.ChatSpanItemProvider
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindowLayoutManager
import com.zomato.chatsdk.chatuikit.chatwindow.SwipeActionCallback
import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.chatsdk.chatcorekit.network.response.ExpandableBannerData
import com.zomato.chatsdk.chatcorekit.network.response.ClosingBannerType1Data
import com.zomato.chatsdk.chatcorekit.network.response.Feedback
import com.zomato.chatsdk.chatuikit.data.TextAndColorData
import com.zomato.chatsdk.chatuikit.data.ClosingBannerType1ViewData
import com.zomato.chatsdk.chatuikit.data.ActionableButtonWithSubtitle
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import android.view.ViewStub
import com.zomato.chatsdk.chatuikit.data.ActionableIcon
import com.zomato.chatsdk.chatuikit.data.AttachmentBubbleData
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.BubbleEvent
import com.zomato.chatsdk.chatuikit.data.CarouselBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.data.ChatHeaderType1Data
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.data.ChatSide
import com.zomato.chatsdk.chatuikit.data.ChatMessage
import com.zomato.chatsdk.chatuikit.data.DocBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.data.JourneyResponseMessageBubbleData
import com.zomato.chatsdk.chatuikit.data.LocalMediaItem
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.MediaType2
import com.zomato.chatsdk.chatuikit.data.QuickPillsItemData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.chatsdk.chatuikit.helpers.ItemSpacingHelper
import com.zomato.chatsdk.chatuikit.helpers.SnippetDecorationProvider
import com.zomato.chatsdk.chatuikit.helpers.addPairIfValid
import com.zomato.chatsdk.chatuikit.helpers.applyStyle
import com.zomato.chatsdk.chatuikit.helpers.formatTime
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboard
import com.zomato.chatsdk.chatuikit.helpers.showToast
import com.zomato.chatsdk.chatuikit.helpers.showToastIfAdded
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentType
import com.zomato.chatsdk.chatuikit.molecules.data.MediaIconsConfig
import com.zomato.chatsdk.chatuikit.rv.renderers.BubbleDataRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatBubbleRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatContainerRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatSectionHeaderVR
import com.zomato.chatsdk.chatuikit.rv.renderers.EmptySnippetVR
import com.zomato.chatsdk.chatuikit.rv.renderers.ImageBubbleVR
import com.zomato.chatsdk.chatuikit.rv.renderers.ImageRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.InteractiveRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.JourneyMessageBubbleVR
import com.zomato.chatsdk.chatuikit.rv.renderers.KeyedSnippetRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.SeparatorMessageVR
import com.zomato.chatsdk.chatuikit.rv.renderers.SnippetBubbleVR
import com.zomato.chatsdk.chatuikit.rv.renderers.SystemMessageRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.TypingBubbleVR
import com.zomato.chatsdk.chatuikit.rv.renderers.VisibilityRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.WidgetRenderer
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatBubbleViewHolder
import com.zomato.chatsdk.chatuikit.rv.viewholders.HeaderViewHolder
import com.zomato.chatsdk.chatuikit.rv.viewholders.HeaderViewHolder.HeaderInteraction
import com.zomato.chatsdk.chatuikit.snippets.BaseInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerData
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.ClosingBannerViewType1
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsSnippet
import com.zomato.chatsdk.chatuikit.snippets.TicketInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerData
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerSnippet
import com.zomato.chatsdk.curator.AudioSheetFactory
import com.zomato.chatsdk.curator.ChatMessageMapper
import com.zomato.chatsdk.curator.ChatUiDataFactory
import com.zomato.chatsdk.curator.RetryStateFactory
import com.zomato.chatsdk.curator.SnippetListBuilder
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.notification.SupportNotifications
import com.zomato.chatsdk.repositories.ChatRepository
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.repositories.data.PDFSelectData
import com.zomato.chatsdk.repositories.data.SendLocationData
import com.zomato.chatsdk.repositories.data.SendMediaData
import com.zomato.chatsdk.repositories.data.SendMessageCommonData
import com.zomato.chatsdk.repositories.data.SendMessageData
import com.zomato.chatsdk.repositories.data.SendPDFData
import com.zomato.chatsdk.repositories.data.SendingMessageClientData
import com.zomato.chatsdk.repositories.db.MessagesDB
import com.zomato.chatsdk.repositories.db.getInstance
import com.zomato.chatsdk.repositories.shared.MessageStoreImpl
import com.zomato.chatsdk.utils.ChatBubbleColors
import com.zomato.chatsdk.utils.ChatCacheDirUtils
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.MediaUtils
import com.zomato.chatsdk.utils.MediaUtils2
import com.zomato.chatsdk.utils.ZChatFragmentLifecycleObserver
import com.zomato.chatsdk.utils.helpers.ChatActionHandler
import com.zomato.chatsdk.utils.helpers.DismissListener
import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig
import com.zomato.chatsdk.utils.helpers.filterAttachmentsBySize
import com.zomato.chatsdk.utils.helpers.isFeatureEnabled
import com.zomato.chatsdk.utils.helpers.openPdf
import com.zomato.chatsdk.utils.helpers.performDeeplinkAction
import com.zomato.chatsdk.viewmodels.ChatMainViewModel
import com.zomato.chatsdk.viewmodels.ChatViewListener
import com.zomato.chatsdk.viewmodels.ChatViewModelInteraction
import com.zomato.chatsdk.viewmodels.helpers.MediaUploadData
import com.zomato.chatsdk.viewmodels.helpers.SendMessageHelper
import com.zomato.chatsdk.views.ErrorStateBannerView
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkScope
import com.zomato.lifecycle.observeLiveData
import com.zomato.mqtt.MqttConnectionCallback
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Data
import com.zomato.ui.atomiclib.data.text.FormattedTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.AlertDialogHelper
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindIconText
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZCollapsibleButtonItemVR
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextSnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextViewRendererType30
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR as NewEmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.GenericSeparatorVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType27Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.MultiSelectDropdownCheckboxViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TagLayoutViewRendererType5
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType3VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZCheckboxSnippetRenderer
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigs

/**
 * Implements many callback interfaces so that the bridge, renderers, view holders, MQTT client and
 * view model can all call straight back into the fragment. The view model is built in onCreate and
 * the views are bound in onViewCreated, so any callback that reads a lateinit view before
 * onViewCreated has run throws UninitializedPropertyAccessException.
 */
class ChatMainWindowFragment :
    ImagePreviewBaseFragment(),
    ChatActivityView,
    MqttSubscriber,
    HeaderViewHolder.HeaderInteraction,
    VideoPlaybackControl,
    ChatViewListener,
    BaseFragmentInteraction,
    MqttConnectionCallback,
    ChatBubbleViewHolder.Interaction,
    ChatFormInteraction,
    ChatViewModelInteraction {
    /**
     * On first access, inflates the type-1 header layout straight into the toolbar (attachToRoot
     * true) and wraps it in a HeaderViewHolder that reports clicks back to this fragment. Both
     * setErrorContent and onViewCreated read .value, so the first of them to run does the
     * inflation, and it must run after appbarLayoutToolBar has been bound.
     */
    val adapterLazy =
        lazy {
            val view =
                LayoutInflater.from(context).inflate(R.layout.layout_header_type1, appbarLayoutToolBar, true)
            HeaderViewHolder(view, this@ChatMainWindowFragment)
        }
    val pendingItems = ArrayList<RequestActionContent>()
    /**
     * Set to chatInputSnippet in onViewCreated, then switched by showCustomReplyBox to whichever
     * input is active. Send-enable state (updateSendButtonState) and the audio-when-empty flag
     * (updateRightIcon) are written to this snippet.
     */
    lateinit var baseInputSnippet: BaseInputSnippet
    /**
     * Random per fragment instance and sent as the extra on both loader events in
     * setProgressBarVisibility, so a VISIBLE event and its GONE event can be matched to one
     * window.
     */
    val chatId: String = UUID.randomUUID().toString()
    /**
     * Only onRequestFailed changes it, adding one per call. getRetryCount returns it unchanged.
     */
    var counterX: Int = 0
    /**
     * Built in onViewCreated only when a context is present. setChatFormVisibility and
     * handleBottomSheetData read its isExpanded flag.
     */
    lateinit var chatFormHelper: ChatFormSheet
    lateinit var ticketInputSnippet: TicketInputSnippet
    lateinit var chatWindow: ChatWindow
    lateinit var chatRootLayout: LinearLayout
    @get:JvmName("getNoContentViewField")
    lateinit var noContentView: ChatSDKNoContentView
    lateinit var progressBar: ProgressBar
    lateinit var paginationProgressBar: ProgressBar
    lateinit var errorStateBannerView: ErrorStateBannerView
    lateinit var flowLayout: FlowLayout
    lateinit var headerTitle: ZTextView
    lateinit var headerSubtitle: ZTextView
    lateinit var headerProgressBar: ProgressBar
    lateinit var headerContainer: LinearLayout
    lateinit var footerTextView: ZTextView
    lateinit var headerIcon: ZIconFontTextView
    lateinit var appbarLayoutToolBar: Toolbar
    lateinit var bottomContainer: LinearLayout
    @get:JvmName("getAppBarLayoutField")
    lateinit var appBarLayout: AppBarLayout
    lateinit var actionIcon: ZIconFontTextView
    lateinit var quickPillsSnippet: QuickPillsSnippet
    lateinit var feedbackContainer: FrameLayout
    lateinit var feedbackRateView: FeedbackRateView
    lateinit var questionView: ZTextView
    lateinit var overlayContainer: FrameLayout
    lateinit var buttonContainer: LinearLayout
    lateinit var bottomMessageText: ZTextView
    lateinit var primaryButton: ZButton
    lateinit var secondaryButton: ZButton
    lateinit var bottomActionBannerSnippet: BottomActionBannerSnippet
    lateinit var topInfoBannerSnippet: TopInfoBannerSnippet
    lateinit var expandableBanner: ExpandableBanner
    lateinit var feedbackProgressView: FrameLayout
    lateinit var feedbackSubmitProgressBar: ProgressBar
    lateinit var closingBannerView: ClosingBannerViewType1
    lateinit var inputContainer: FrameLayout
    lateinit var chatInputSnippet: ChatInputSnippet
    /**
     * Created in onViewCreated. It becomes the chat window's interaction, the argument of most
     * renderers and the input snippets' message interaction. onDestroy clears its fragmentRef.
     */
    var connectivityHelper: ChatMainWindowBridge? = null

    // The send error shown for a failed message; cleared once the user resends or deletes it.
    var errorMessage: String? = null
    /**
     * Selects the bot-only paths: upload counts and timeouts from botConfig, question ids from the
     * last bot message, the retry-banner scan and the ttl checks in shouldDisplayItem.
     */
    var senderType: ChatType? = null
    // Whether the session is a bot chat that has just started (state "new"); set from each session response.
    var isNewBotChat: Boolean = false
    /**
     * The last FileUploadActionContent given to launchFileUploadPicker. In bot chats its counts,
     * durations and media types take precedence over ChatSdkConfig in maxCount, initialTimeout,
     * retryTimeout and both media callbacks; the ChatSdkConfig values are the fallback whenever a
     * field is null.
     */
    var botConfig: FileUploadActionContent? = null
    var chatItemData: ZiaInteractiveChildData? = null
    /**
     * Given to ChatBubbleRenderer when the adapter is built, then attached to the view lifecycle,
     * through a weak reference, at the end of onViewCreated.
     */
    val lifecycleObserver = ZChatFragmentLifecycleObserver()
    /**
     * Set in onAttach only when the host context implements ChatWindowListener. Otherwise it stays
     * null and every listener?. call in this class does nothing.
     */
    var listener: ChatWindowListener? = null
    var viewModel: ChatMainViewModel? = null
    /**
     * Holds the input box visibility last requested by setInputBoxVisible or showCustomReplyBox.
     * Both compare it with the new value to send an event only on change, and updateBottomPadding
     * reads it.
     */
    var hasAttachment = false
    /**
     * Holds the restart-chat banner visibility last requested through setRestartChatBannerVisible,
     * which tracks only when this value changes. updateBottomPadding reads it. The parameter of
     * updateRightIcon has the same name and hides this field inside that method.
     */
    var hasMessageText = false
    @set:JvmName("setCsatBannerVisibleField")
    var isCsatBannerVisible = false
    /**
     * Backs isNestedParent. setChatFormVisibility writes it, and so does the input_selection_sheet
     * branch of handleBottomSheetData (true when the sheet's status is "visible").
     */
    var isEnabledFlag = false
    var errorStateVisible = false
    var errorStateProgressVisible = false
    /**
     * Changed by setActionableBannerVisibility only when that call passes isVisible = true, as
     * both calls from showBottomActionBanner do.
     */
    var actionableBannerVisible = false
    var isFlagM = false
    @set:JvmName("setClosingBannerVisibleField")
    var isClosingBannerVisible = false
    /**
     * Holds the quick pills visibility last requested through setQuickPillsVisible. While it is
     * true, isChatInteractive returns false and incoming typing events are ignored.
     */
    var chatClosed = false
    @set:JvmName("setExpandableBannerVisibleField")
    var isExpandableBannerVisible = false
    var isFlagW = false
    /**
     * Forwards a tapped closing-banner button into the action pipeline. A button whose action is
     * not a ChatAction does nothing.
     */
    val closingBannerListener =
        object : ClosingBannerViewType1.ButtonClickListener {
            override fun onButtonClicked(actionableButton: ActionableButton) {
                (actionableButton.action as? ChatAction)?.let {
                    sendGenericActionable(listOf(it))
                }
            }
        }
    /**
     * Created on first use, which is the ticketing, non-email send path of sendMessage, where
     * staged media and text are handed over together.
     */
    val sendMessageHelper by lazy { SendMessageHelper(this) }
    val TAG = "ChatMainWindowFragment"
    /**
     * Static entry points that take the fragment as a parameter, used by helpers that hold a
     * fragment reference rather than being members.
     */
    companion object {

        /** Sends [message] as a plain text message (no reply, pill or quick reply position). */
        @JvmStatic
        fun postMessageWithDefaults(fragment: ChatMainWindowFragment, message: String) {
            // sendMessage still draws a fresh internal id for each call, so sending the same text
            // twice gives two separate messages.
            fragment.sendMessage(message, null, null, null, null)
        }

        // The static form the click helpers call.
        @JvmStatic
        fun sendGenericActionable(fragment: ChatMainWindowFragment, actions: List<ActionItemData?>) =
            fragment.sendGenericActionable(actions)

        /**
         * Does nothing unless the feature flag is on. With failed bubbles present the disabled
         * banner is shown; with none, refreshChat hides it. Either way the send button is then
         * re-evaluated against that same count.
         */
        @JvmStatic
        fun retryFailedMessages(fragment: ChatMainWindowFragment) {
            if (!isFeatureEnabled()) return
            val failedItems = fragment.chatWindow.failedMessages
            if (failedItems.isNotEmpty()) {
                fragment.viewModel?.updateDisabledBanner(true, null)
            } else {
                fragment.refreshChat()
            }
            // The count is passed so the check does not read chatWindow.failedMessages a second
            // time. For example, 5 failed messages with the default limit of 5 turns sending off.
            fragment.updateSendButtonState(failedItems.size)
        }

        @JvmStatic
        fun updateZiaQuestionErrorState(fragment: ChatMainWindowFragment) {
            // Only bot chats can turn the retry banner on. Every other path, including a bot chat
            // with no answered question, ends at the showRetryBanner(false) call below.
            if (fragment.senderType == ChatType.bot) {
                // The id of the last bot question received. Failed answers are matched to it
                // through their footer's parent id.
                val lastZiaMsgId = fragment.chatWindow.getLastZiaMessageReceivedQuestionId()
                if (lastZiaMsgId != null) {
                    val chatWindow = fragment.chatWindow
                    val recyclerView = chatWindow.universalAdapter
                    if (recyclerView != null) {
                        // Walks from the newest item toward the oldest. A failed answer to the
                        // last question found before that question's own bubble turns the banner
                        // on and ends the method.
                        for (i in recyclerView.items.size downTo 0) {
                            val baseItem = chatWindow.universalAdapter?.getItem(i) as? ChatBubbleData2
                            if (baseItem != null) {
                                // Reaching the question's own bubble means no failed answer
                                // follows it, so the scan stops and the banner is turned off.
                                if (lastZiaMsgId == baseItem.senderId) {
                                    break
                                }
                                val isErrorForCurrentRetryableMsg =
                                    baseItem.footer?.associatedParentInternalMessageId == lastZiaMsgId

                                if (isErrorForCurrentRetryableMsg &&
                                    baseItem.interactionHelper == DeliveryStatus2.FAILED
                                ) {
                                    fragment.viewModel?.showRetryBanner(true)
                                    return
                                }
                            }
                        }
                    }
                }
            }
            fragment.viewModel?.showRetryBanner(false)
        }

        @JvmStatic
        fun handleSendMessageFailure(
            fragment: ChatMainWindowFragment,
            messageId: String?,
        ) {
            // Only a bubble still in SENDING is switched to FAILED. A bubble that has already
            // moved on, or is not found, is only tracked under the second event name.
            val bubbleData = fragment.chatWindow.findMessageById(messageId.orEmpty())?.second
            val sendingStatus = DeliveryStatus2.SENDING
            if (bubbleData != null && bubbleData.interactionHelper == sendingStatus) {
                val chatWindow = fragment.chatWindow
                // The status colour is taken for FAILED, so a failed bubble gets the failed colour
                // along with its icon and state.
                val statusColor = ChatBubbleColors.getDeliveryStatusColor(DeliveryStatus2.FAILED)
                // A config switch that decides whether a failed bubble shows the failed-state icon
                // or none at all.
                val hideFailedIcon = ChatSdkConfig.hideFailedMessageIcon
                // Looked up again to get the adapter position, which notifyItemChanged needs along
                // with the bubble.
                val indexedBubble = chatWindow.findMessageById(messageId.orEmpty())
                if (indexedBubble != null) {
                    val bubble = indexedBubble.second
                    if (!hideFailedIcon) {
                        bubble.icon = IconData("E880")
                    } else {
                        bubble.icon = null
                    }
                    bubble.interactionHelper = DeliveryStatus2.FAILED
                    bubble.setBackgroundColor(statusColor)
                    // The UPDATE_MESSAGE_BODY payload lets the view holder rebind only the body
                    // rather than redraw the whole row.
                    chatWindow.universalAdapter?.notifyItemChanged(
                        indexedBubble.first,
                        BubbleEvent.UPDATE_MESSAGE_BODY,
                    )
                }
                // A connectivity snapshot taken only for the event. Any exception while reading it
                // is logged and counts as not connected.
                val isConnectedToNetwork =
                    try {
                        val connManager =
                            ChatSdkInitializer.getContext().getSystemService("connectivity") as? ConnectivityManager
                        val networkInfo = connManager?.activeNetworkInfo
                        networkInfo != null && networkInfo.isConnected
                    } catch (e: Exception) {
                        ChatEventTracker.logException(e, true)
                        false
                    }
                // The event records the bubble's senderId, whether the device was online and the
                // sender type, so failures while offline can be told apart.
                ChatEventTracker.trackEventWithDetails(
                    "SEND_MESSAGE_API_FAILED",
                    bubbleData.senderId,
                    isConnectedToNetwork.toString(),
                    fragment.senderType?.toString(),
                )
            } else {
                // The same snapshot as above, for the case where the bubble was missing or no
                // longer SENDING.
                val isConnectedToNetwork =
                    try {
                        val connManager =
                            ChatSdkInitializer.getContext().getSystemService("connectivity") as? ConnectivityManager
                        val networkInfo = connManager?.activeNetworkInfo
                        networkInfo != null && networkInfo.isConnected
                    } catch (e: Exception) {
                        ChatEventTracker.logException(e, true)
                        false
                    }
                ChatEventTracker.trackEventWithDetails(
                    "SEND_MESSAGE_API_FAILED_AFTER_MQTT_SUCCESS",
                    bubbleData?.senderId,
                    isConnectedToNetwork.toString(),
                    fragment.senderType?.toString(),
                )
            }
        }

        @JvmStatic
        fun setFeedbackSubmitting(
            fragment: ChatMainWindowFragment,
            isSubmitting: Boolean,
        ) {
            // While submitting, the overlay and spinner are shown, the question reads the
            // submitting text, and rating is turned off so a second choice cannot be made during
            // the submit.
            if (isSubmitting) {
                fragment.feedbackProgressView.visibility = View.VISIBLE
                fragment.feedbackSubmitProgressBar.visibility = View.VISIBLE
                fragment.questionView.text =
                    fragment.getString(R.string.chat_feedback_submitting)
                fragment.feedbackRateView.ratingEnabled = false
            } else {
                fragment.feedbackProgressView.visibility = View.GONE
                fragment.feedbackSubmitProgressBar.visibility = View.GONE
                // Restores the rating title from the current bot status, or an empty string when
                // there is none, then refreshes the icons before rating is turned back on.
                fragment.questionView.text =
                    fragment.viewModel?.botStatusLiveData?.value?.feedback?.ratingTitle ?: ""
                fragment.feedbackRateView.refreshSelectedIcons()
                fragment.feedbackRateView.ratingEnabled = true
            }
        }

        @JvmStatic
        fun handleConnectivityChange(
            fragment: ChatMainWindowFragment,
            isConnected: Boolean,
        ) {
            // 100 is the key of the connectivity error banner
            val isNetworkConnected = fragment.viewModel?.errorBannerViewModel?.bannerMap?.get(100) != null
            // The live connectivity reading is used both to build the retry state and to decide
            // whether MQTT reconnection starts.
            val isConnectedToNetwork =
                try {
                    val connManager =
                        ChatSdkInitializer.getContext().getSystemService("connectivity") as? ConnectivityManager
                    val networkInfo = connManager?.activeNetworkInfo
                    networkInfo != null && networkInfo.isConnected
                } catch (e: Exception) {
                    ChatEventTracker.logException(e, true)
                    false
                }
            // A true flag refreshes the chat first, which clears the disabled banner, before the
            // retry banner is added.
            if (isConnected) {
                fragment.refreshChat()
            }
            // A true flag adds a retry-state banner built from the no-internet and no-agent texts
            // in the header colour; a false flag removes the banner under key 100.
            fragment.viewModel?.errorBannerViewModel?.let {
                if (isConnected) {
                    it.addBanner(
                        RetryStateFactory.buildRetryState(
                            isConnectedToNetwork,
                            false,
                            TextData2(
                                SharedHelpers.getStringResource(
                                    R.string.chat_sdk_no_internet_banner_text,
                                    "getString(...)",
                                ),
                                ChatBubbleColors.getHeaderTextColor(),
                            ),
                            TextData2(
                                SharedHelpers.getStringResource(
                                    R.string.chat_sdk_no_agent_banner_text,
                                    "getString(...)",
                                ),
                                ChatBubbleColors.getHeaderTextColor(),
                            ),
                        ),
                    )
                } else {
                    it.removeBanner(100)
                }
            }
            // MQTT reconnection starts only when the flag and the device's own reading both say
            // connected.
            if (isConnected && isConnectedToNetwork) {
                fragment.viewModel?.startMqttReconnection()
            }
            // Compares whether the banner existed before this call with the new flag, so the event
            // and the resend happen only when the banner's state flips. For example, banner
            // present and isConnected false: the failed messages are sent again and
            // CONNECTIVITY_BANNER_GONE is posted.
            if (isNetworkConnected != isConnected) {
                if (!isConnected) {
                    fragment.viewModel?.sendMessages(fragment.chatWindow.failedMessages, null)
                }
                val builder =
                    ChatEventTracker.createUnifiedChatTable().apply {
                        eventName =
                            if (isConnected) {
                                "CONNECTIVITY_BANNER_VISIBLE"
                            } else {
                                "CONNECTIVITY_BANNER_GONE"
                            }
                        metadata =
                            ChatJumboEventMetadata(
                                isConnectedToNetwork = if (isConnectedToNetwork) "true" else "false",
                            ).toMap(null)
                    }
                ChatEventTracker.postEventTable(unifiedChatTable = builder)
            }
        }


        const val TAG = "ChatMainWindowFragment"
    }
    private var activeInputSnippet: BaseInputSnippet? = null
    lateinit var feedbackLayout: FrameLayout
    private lateinit var headerText: ZTextView
    lateinit var closingBanner: LinearLayout
    lateinit var inputLayout: FrameLayout
    override val isNestedParent: Boolean get() = isEnabledFlag
    /**
     * Null entries are dropped, and the rest run with the GENERIC_ACTIONABLE origin.
     */
    fun sendGenericActionable(actions: List<ActionItemData?>) {
        performActions(actions.filterNotNull(), ActionOrigin.GENERIC_ACTIONABLE)
    }
    /**
     * Builds header view data from the server model and binds it to the lazily inflated header.
     * The first call inflates the header into the toolbar.
     */
    override fun setErrorContent(errorHeaderModel: ChatHeaderData) {
        val data = ChatUiDataFactory.buildHeaderData(errorHeaderModel)
        adapterLazy.value.setData(data)
    }
    /**
     * The event fires only when the requested visibility differs from the stored flag. The flag
     * always keeps the requested value, even when the view ends up gone.
     */
    fun setClosingBannerVisible(isVisible: Boolean) {
        if (isClosingBannerVisible != isVisible) {
            ChatEventTracker.trackEventWithDetails(
                if (isVisible) "CLOSING_BANNER_VISIBLE" else "CLOSING_BANNER_GONE"
            )
        }
        isClosingBannerVisible = isVisible
        closingBanner.isVisible = isVisible
        // The view keeps the requested state only while viewModel.isLoading() returns true. In
        // every other case, a null view model included, it ends up gone.
        if (viewModel?.isLoading() == true) return
        closingBanner.isGone = true
    }
    /**
     * The event map always carries screen_name and, only when becoming visible, the banner's own
     * tracking metadata.
     */
    fun setExpandableBannerVisible(isVisible: Boolean) {
        val trackingMap: HashMap<String, String> = hashMapOf("screen_name" to "chat_screen")
        if (isVisible) {
            expandableBanner?.getTrackingMetaData()?.let { trackingMetaData ->
                trackingMap.putAll(trackingMetaData)
            }
        }

        // The event fires once per change of state, compared with the stored flag.
        if (isExpandableBannerVisible != isVisible) {
            ChatEventTracker.trackEventWithMap(
                eventName = if (isVisible) "EXPANDABLE_BANNER_VISIBLE" else "EXPANDABLE_BANNER_GONE",
                map = trackingMap
            )
        }
        // As with the other banners, the view follows the request only while the view model
        // reports loading, and is hidden otherwise.
        isExpandableBannerVisible = isVisible
        expandableBanner?.isVisible = isVisible
        if (viewModel?.isLoading() == true) return
        expandableBanner?.isVisible = false
    }
    /**
     * The MQTT client's topic change is passed on unchanged to the view model.
     */
    override fun onTopicsChanged(topic: Array<String>) {
        viewModel?.onMqttTopicsChanged(topic)
    }
    /**
     * Tracks only on a change of state. The layout and the rating view are shown and hidden
     * together.
     */
    fun setCsatBannerVisible(isVisible: Boolean) {
        if (isCsatBannerVisible != isVisible) {
            ChatEventTracker.trackEventWithDetails(
                if (isVisible) "CSAT_BANNER_VISIBLE" else "CSAT_BANNER_GONE",
            )
        }
        isCsatBannerVisible = isVisible
        feedbackLayout.isVisible = isVisible
        feedbackRateView.isVisible = isVisible
        // Both views are forced gone unless the view model reports loading, the same rule the
        // other banners follow.
        if (viewModel?.isLoading() == true) return
        feedbackLayout.isGone = true
        feedbackRateView.isGone = true
    }
    /** The chat has ended (the view model's init config went null): the window closes through the listener, as the header's close does. */
    fun killChat() {
        listener?.onChatClosed()
    }
    /** The session's expandable banner, bound as the chat state response binds it; null hides it. */
    fun showExpandableBanner(data: ExpandableBannerData?) {
        // With null data, setData is not called, so the banner keeps its old content and is only
        // hidden.
        data?.run {
            expandableBanner?.setData(TextAndColorData(headerData?.title, headerData?.subtitle, body, isExpandable, bgColor, borderColor, heightRatio))
        }
        // The visibility call runs in both cases, so a null banner always goes through the hide
        // path.
        setExpandableBannerVisible(data != null)
    }
    /** The session's closing banner, in the lazily inflated banner stub; null hides the banner area. */
    fun showClosingBanner(closingBanner: ClosingBannerType1Data?) {
        // A null banner hides the whole restart-chat banner area, not just the closing view inside
        // it.
        if (closingBanner == null) {
            setRestartChatBannerVisible(false)
            return
        }
        // Each server button becomes an ActionableButton with its subtitle. A null button list
        // gives a banner with no buttons.
        val closingBannerData = ClosingBannerType1ViewData(
            type = closingBanner.type,
            title = closingBanner.title,
            buttons = closingBanner.buttons.orEmpty().map { button ->
                ActionableButtonWithSubtitle(
                    actionButton = ActionableButton(
                        buttonData = button.actionButton?.button,
                        action = button.actionButton?.buttonAction
                    ), subtitle = button.subtitle
                )
            },
            alignment = closingBanner.alignment,
            id = closingBanner.id
        )
        // The stub is inflated once, on the first non-null banner, and later calls reuse
        // closingBanner2. If the inflated view is not a ClosingBannerViewType1, closingBanner2
        // stays null and the next two calls are skipped, but the area is still made visible.
        if (closingBanner2 == null) {
            closingBanner2 = (restartChatBanner.findViewById<View>(R.id.chat_closing_stub) as? ViewStub)
                ?.inflate() as? ClosingBannerViewType1
        }
        // The listener is set again on every call. The same field-held instance is passed each
        // time.
        closingBanner2?.setInteraction(closingBannerListener)
        closingBanner2?.setData(closingBannerData)
        setRestartChatBannerVisible(true)
    }
    /** The session's csat question and rating options (options lacking a rating, label or image are skipped); null hides it. */
    fun showFeedback(feedback: Feedback?) {
        // With null feedback nothing is bound, and only the hide path below runs.
        feedback?.run {
            questionView.setTextData(
                TextData3.create(type = 23, text = ratingTitle, textColorRes = R.color.sushi_grey_900)
            )
            // Options missing a rating, label, selected image or unselected image are dropped. For
            // example, 5 options where one has no selected image show 4. Each image is requested
            // at 60 by 60.
            feedbackRateView.setData(questionnaire.orEmpty().mapNotNull {
                val rating = it.rating
                val ratingText = it.ratingName
                val selectedImageUrl = it.selectedData
                val unselectedImageUrl = it.unSelectedData
                if (rating != null && ratingText != null && selectedImageUrl != null && unselectedImageUrl != null) {
                    FeedbackRatingViewData(
                        it.id,
                        it.feedbackRatingId,
                        rating.toInt(),
                        ratingText,
                        ImageData2(url = unselectedImageUrl, width = 60, height = 60),
                        ImageData2(url = selectedImageUrl, width = 60, height = 60),
                        OrderingStateAndCurlRecorder.feedbackQuestionsData(it.questions),
                        false
                    )
                } else {
                    null
                }
            })
            // The listener is given both this fragment and the feedback data, so a chosen rating
            // can be tied to this questionnaire.
            feedbackRateView.setInteraction(FeedbackRatingListener(this@ChatMainWindowFragment, this))
        }
        // Visibility follows only whether feedback is present, not how many options survived the
        // filter.
        setCsatBannerVisible(feedback != null)
    }
    /**
     * Logs the box, stores it in the view model and picks the active input by type: "media" uses
     * the ticket input, anything else (null data included) the chat input. With content.enabled
     * true the chosen input is shown and configured; otherwise every input view is hidden.
     */
    private fun showCustomReplyBox(data: CustomReplyBoxData?) {
        val oneChatEventsTableBuilder = ChatEventTracker.createOneSupportTable()
        oneChatEventsTableBuilder.eventName = "CUSTOM_REPLY_BOX_ACTION"
        oneChatEventsTableBuilder.componentType = data?.type
        oneChatEventsTableBuilder.componentId = data?.content?.componentId
        oneChatEventsTableBuilder.customReplyBoxEnabled = data?.content?.enabled == true
        ChatEventTracker.postEventTable(
            eventName = "one_support_events",
            oneChatEventsTableBuilder = oneChatEventsTableBuilder,
        )
        // Stored first, so anything observing customReplyBox sees the new box before the views
        // change.
        viewModel?.customReplyBox?.value = data
        activeInputSnippet = if (data?.type == "media") {
            ticketInputSnippet
        } else {
            chatInputSnippet
        }
        // activeInputSnippet was just set to a non-null snippet, so baseInputSnippet always
        // follows the newly chosen input.
        activeInputSnippet?.let { baseInputSnippet = it }
        ticketInputSnippet.setInputEnabled(true)
        activeInputSnippet?.setInputHintText(ChatSdkConfig.chatTitle)
        // The input's send and attach callbacks go to the bridge, which exists only after
        // onViewCreated.
        connectivityHelper?.let { helper -> activeInputSnippet?.setBaseMessageInputInteraction(helper) }
        // Bot typing is turned on only when the box asks for it. Otherwise refreshWindowState
        // takes away a trailing typing item.
        val botTypingVisible = data?.content?.enableBotTyping == true
        refreshWindowState(
            ChatWindowState(enableBotTyping = botTypingVisible)
        )
        // A null box, or one not explicitly enabled, leads to the hide branch below.
        val attachmentPanelVisible = (data?.content?.enabled == true)
        if (hasAttachment != attachmentPanelVisible) {
            ChatEventTracker.trackEventWithDetails(
                if (attachmentPanelVisible) "INPUT_BOX_VISIBLE" else "INPUT_BOX_GONE"
            )
        }
        hasAttachment = attachmentPanelVisible
        // Hides the input unless the view model reports loading. Both visible branches set it
        // visible again straight after.
        if (viewModel?.isLoading() != true) inputLayout.isGone = true
        if (hasAttachment) {
            if (activeInputSnippet == ticketInputSnippet) {
                inputLayout.isVisible = true
                // Ticketing input snippet visible
                ticketInputSnippet.isVisible = true
                chatInputSnippet.isVisible = false

                ticketInputSnippet.setInputEnabled(true)

                // Icons are added in the order camera, library, audio, and only for configs with
                // media types or with audio enabled. For example, camera ["image"], no library and
                // audio enabled gives two icons: camera, then audio.
                val myAllowedAttachment = mutableListOf<AttachmentIconData>().apply {
                    clear()
                    //Setting Camera Icon
                    data?.content?.cameraConfig?.let { cameraConfig ->
                        if (!cameraConfig.allowedMediaTypes.isNullOrEmpty()) {
                            add(
                                AttachmentIconData(
                                    iconType = AttachmentType.CAMERA,
                                    icon = cameraConfig.icon,
                                    null,
                                    mediaIconsConfig = MediaIconsConfig(allowedMediaTypes = cameraConfig.allowedMediaTypes),
                                ),
                            )
                        }
                    }

                    //Setting Library Icon
                    data?.content?.libraryConfig?.let { libraryConfig ->
                        if (!libraryConfig.allowedMediaTypes.isNullOrEmpty()) {
                            add(
                                AttachmentIconData(
                                    iconType = AttachmentType.LIBRARY,
                                    icon = libraryConfig.icon,
                                    null,
                                    mediaIconsConfig = MediaIconsConfig(allowedMediaTypes = libraryConfig.allowedMediaTypes),
                                ),
                            )
                        }
                    }

                    //Setting Audio Icon
                    data?.content?.audioConfig?.let { audioConFig ->
                        if (audioConFig.isEnabled == true) {
                            add(
                                AttachmentIconData(
                                    iconType = AttachmentType.AUDIO,
                                    icon = audioConFig.icon,
                                    null,
                                ),
                            )
                        }
                    }
                }

                ticketInputSnippet.setAllowedAttachmentIcons(myAllowedAttachment)
                // In ticket mode a message cannot be sent without media, and the reply button is
                // hidden.
                ticketInputSnippet.setMediaMandatoryForSendingMessage(true)
                ticketInputSnippet.setReplyButtonVisibilityConfig(false)

                // The ticketing value is passed explicitly, so bottom padding stays on whatever
                // the session config says.
                updateBottomPadding("ticketing")
                val oneChatEventsTableBuilder = ChatEventTracker.createOneSupportTable()
                oneChatEventsTableBuilder.eventName = "CUSTOM_REPLY_BOX_VISIBLE"
                oneChatEventsTableBuilder.componentType = "chat"
                oneChatEventsTableBuilder.componentId = data?.content?.componentId
                ChatEventTracker.postEventTable(
                    eventName = "one_support_events",
                    oneChatEventsTableBuilder = oneChatEventsTableBuilder,
                )
            } else {
                // Case of Chat Input Type Custom Reply
                inputLayout.isVisible = true
                //  Chat Input snippet Visible
                ticketInputSnippet.isVisible = false
                chatInputSnippet.isVisible = true

                // The attach button shows when any attachment kind is offered: camera or library
                // types non-empty, audio enabled, or PDF upload enabled.
                chatInputSnippet.setLeftButtonVisibility(
                    data?.content?.cameraConfig?.allowedMediaTypes.let { it != null && it.isNotEmpty() }
                        || data?.content?.libraryConfig?.allowedMediaTypes.let { it != null && it.isNotEmpty() }
                        || data?.content?.audioConfig?.isEnabled == true
                        || data?.content?.pdfAttachmentConfig?.enabled == true,
                )

                // Drops any quoted-reply views left over in the chat input from an earlier reply.
                val chatRefeleRootContainer = chatInputSnippet.referenceRootContainer
                chatRefeleRootContainer?.removeAllViews()
                chatRefeleRootContainer?.isGone = true
                // The audio icon is offered only if this box allows audio; updateRightIcon also
                // checks the global audio and upload switches.
                updateRightIcon(data?.content?.audioConfig?.isEnabled == true)

                updateBottomPadding("chat")
                val oneChatEventsTableBuilder = ChatEventTracker.createOneSupportTable()
                oneChatEventsTableBuilder.eventName = "CUSTOM_REPLY_BOX_VISIBLE"
                oneChatEventsTableBuilder.componentType = "chat_v2"
                oneChatEventsTableBuilder.componentId = data?.content?.componentId
                ChatEventTracker.postEventTable(
                    eventName = "one_support_events",
                    oneChatEventsTableBuilder = oneChatEventsTableBuilder,
                )
            }
        } else {
            // Disabled or missing box: tracked as gone, then the layout and both inputs are
            // hidden.
            val oneChatEventsTableBuilder = ChatEventTracker.createOneSupportTable()
            oneChatEventsTableBuilder.eventName = "CUSTOM_REPLY_BOX_GONE"
            oneChatEventsTableBuilder.componentId = data?.content?.componentId
            ChatEventTracker.postEventTable(
                eventName = "one_support_events",
                oneChatEventsTableBuilder = oneChatEventsTableBuilder,
            )
            inputLayout.isGone = true
            chatInputSnippet.isGone = true
            ticketInputSnippet.isGone = true
        }
    }
    /**
     * Tracks only on a change, hides the keyboard when hiding, and stores the flag before
     * updateBottomPadding so the padding matches the new state.
     */
    fun setInputBoxVisible(isVisible: Boolean) {
        // Only track event if visibility actually changed
        if (hasAttachment != isVisible) {
            ChatEventTracker.trackEventWithDetails(
                if (isVisible) "INPUT_BOX_VISIBLE" else "INPUT_BOX_GONE"
            )
        }

        if (!isVisible) activeInputSnippet?.let { hideKeyboard(context, it) }
        hasAttachment = isVisible

        inputLayout.isVisible = isVisible
        updateBottomPadding(null)

        // The usual loading gate: the input stays visible only while the view model reports
        // loading.
        if (viewModel?.isLoading() != true) inputLayout.isGone = true
        // For plain chats, the attachment options are recomputed from the current session's
        // refresh state each time the box is toggled.
        if (senderType == ChatType.chat) {
            updateAttachmentOptions(viewModel?.botStatusLiveData?.value?.refreshState)
        }
        // The hint is set again from the configured chat title, so switching inputs does not leave
        // a stale hint.
        activeInputSnippet?.setInputHintText(ChatSdkConfig.chatTitle)
    }
    lateinit var quickPills: QuickPillsSnippet
    var inputSnippet: BaseInputSnippet? = null
    lateinit var restartChatBanner: FrameLayout
    /**
     * Handles a picker result. Only RESULT_OK with at least one URI goes on; other results are
     * ignored.
     */
    override fun onMediaResult(activity: FragmentActivity, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Parse URIs
            val urisArray = mediaHelper.getSelectedUris(result.data)

            if (urisArray.isNotEmpty()) {

                val initialDelay = ChatSdkConfig.uploadRetryDelayMs
                val timeout = ChatSdkConfig.uploadTimeoutMs

                // Filter attachments that exceed the maximum upload size
                val maxBytes = ChatSdkConfig.maxUploadBytes
                // Drops files over the byte limit. The retry delay and timeout are passed so the
                // size check can wait on URIs that are slow to resolve.
                val validFiles = filterAttachmentsBySize(
                    activity,
                    urisArray,
                    initialDelay,
                    timeout,
                    maxBytes
                )

                // The remaining room is the attachment limit minus the items already staged. For
                // example, a limit of 10 with 8 staged and 4 valid files takes 2 and shows the
                // limit toast.
                val totalAllowed = ChatSdkConfig.maxAttachmentCount
                val currentCount = viewModel?.messageItems?.value?.size ?: 0
                val remaining = totalAllowed - currentCount

                val finalFiles = validFiles.take(remaining)
                if (validFiles.size > remaining) {
                    showToast(
                        activity,
                        ChatSdkInitializer.application.resources.getString(
                            R.string.limit_exceeded,
                            totalAllowed
                        )
                    )
                }

                // Captured before any send so the typed caption and quoted reply go out with the
                // media.
                val messageText = chatInputSnippet.getInputText() ?: ""
                val chatReplyData = chatInputSnippet.getChatReplyData()
                val context = this.context

                // Build a list of MediaUploadData with random UUID keys
                val mediaUploadList = finalFiles.map { uri ->
                    val key = java.util.UUID.randomUUID().toString()
                    MediaUploadData(key, uri)
                }

                // Each file gets a fresh UUID key. The last index is passed along with the list,
                // and no upload source is given.
                val mediaItemsData = MediaUtils2.createMediaItems(
                    context,
                    mediaUploadList,
                    finalFiles.lastIndex,
                    null
                )

                // With the ticket input current, the new items are appended to the staged list and
                // the LiveData is set again so observers redraw it.
                if (inputSnippet == ticketInputSnippet) {
                    val mutableList =
                        viewModel?.messageItems?.value as? MutableList<LocalMediaItem>
                    mutableList?.addAll(mediaItemsData)
                    viewModel?.messageItems?.value = mutableList
                } else {
                    // Otherwise only the first item is sent, as a PDF. Its metadata comes from
                    // that item's URI, or from an empty string when there is no item.
                    var imageMetadata: MediaMetaData? =
                        MediaUtils2.createPdfMetaData((mediaItemsData.getOrNull(0) as? LocalMediaItemData)?.uri ?: "")
                    imageMetadata?.mediaType = MediaType2.PDF
                    imageMetadata?.mediaKey = (mediaItemsData.getOrNull(0) as? LocalMediaItemData)?.fileId
                    imageMetadata?.displayName = (mediaItemsData.getOrNull(0) as? LocalMediaItemData)?.fileName?.text

                    // The path prefers outputImagePath, then imagePath, then an empty string.
                    viewModel?.sendPdf(
                        PDFSelectData(
                            imageMetadata?.outputImagePath ?: imageMetadata?.imagePath
                            ?: "",
                            imageMetadata,
                            TextData2(imageMetadata?.displayName),
                            (mediaItemsData.getOrNull(0) as? LocalMediaItemData)?.fileIcon
                        ),
                        messageText,
                        null,
                        chatReplyData,
                        null
                    )
                }

                // The chat input is cleared after either path, so the caption is not sent twice.
                chatInputSnippet.clearInput()
            }
        }
    }
    /**
     * Does nothing when the visibility is unchanged, so each loader event fires once per
     * transition. INVISIBLE counts as gone for tracking.
     */
    fun setProgressBarVisibility(visibility: Int) {
        if (visibility == progressBar.visibility) {
            return
        }
        progressBar.visibility = visibility
        if (visibility != View.VISIBLE) {
            ChatEventTracker.trackEventWithDetails(
                eventName = "CHAT_WINDOW_LOADER_GONE", firstExtra = chatId
            )
        } else {
            ChatEventTracker.trackEventWithDetails(
                eventName = "CHAT_WINDOW_LOADER_VISIBLE", firstExtra = chatId
            )
        }
    }
    /**
     * Camera callback. With the ticket input current, the captured items are appended to the
     * staged list with CAMERA as their source, with no duplicate check.
     */
    override fun onMediaSelected(
        requestCode: Int?,
        fileUrisArray: ArrayList<String>
    ) {
        if (inputSnippet == ticketInputSnippet) {
            val mutableList =
                viewModel?.messageItems?.value as? MutableList<LocalMediaItem>
            mutableList?.addAll(
                MediaUtils2.createMediaItems(
                    context,
                    fileUrisArray.map { MediaUploadData(java.util.UUID.randomUUID().toString(), it) },
                    fileUrisArray.lastIndex,
                    AttachmentType.CAMERA
                )
            )

            viewModel?.messageItems?.value = mutableList
            return
        }

        // Otherwise the preview flow opens through the listener, and an empty capture does
        // nothing.
        if (fileUrisArray.isNotEmpty()) {
            val source = ImageSource.CAMERA
            // Bot chats ask for botConfig's minimum upload count, 1 when it is unset; other chats
            // always pass 1.
            val type: Int = if (senderType == ChatType.bot) {
                botConfig?.minUploadCount ?: 1
            } else {
                1
            }

            // maxCount is botConfig's maximum (default 1) for bots, or the global attachment limit
            // for others.
            val galleryCount = maxCount
            var allowedMediaTypes: List<String>? =
                if (senderType == ChatType.bot) {
                    botConfig?.mediaTypes
                } else {
                    null
                }
            // A null list from the bot config falls back to the camera button's configured media
            // types.
            allowedMediaTypes = allowedMediaTypes ?: ChatSdkConfig.cameraButton?.mediaTypes
            val chatMediaType = MediaUtils2.resolveGalleryType(allowedMediaTypes)

            // The caption passed is the current input text through toString(), so a null input
            // becomes the text "null".
            listener?.onImagesChosen(
                source,
                galleryCount,
                type,
                fileUrisArray,
                inputSnippet?.getInputText().toString(),
                null,
                requestCode,
                chatMediaType,
                initialTimeout,
                retryTimeout
            )
        }
    }
    override fun onTimestampUpdated(value: Long) {
    }
    /**
     * The parameter is the requested pill visibility. The event, with the pills as JSON when they
     * appear, fires only when it differs from chatClosed.
     */
    fun setQuickPillsVisible(isLoading: Boolean) {
        if (chatClosed != isLoading) {
            val event: String
            val data: String?
            if (isLoading) {
                event = "QUICK_PILLS_VISIBLE"
                data = ChatJsonUtils.toJson(quickPills.getPillsDataForJumboLog())
            } else {
                event = "QUICK_PILLS_GONE"
                data = null
            }
            ChatEventTracker.trackEventWithDetails(
                eventName = event, firstExtra = data
            )
        }
        // Stored before the views change, so isChatInteractive and the typing handler see the new
        // state at once.
        chatClosed = isLoading

        // Show/hide pills and related UI
        quickPills.visibility = if (isLoading) VISIBLE else GONE

        // The same loading gate as the banners, read here through the view model's isLoading
        // property.
        if (viewModel?.isLoading != true) {
            quickPills.visibility = GONE
        }

        // While pills are shown, hide the input's bottom view
        if (isLoading) {
            // While pills are shown, the input's bottom view is hidden. Hiding the pills does not
            // bring it back here.
            inputSnippet?.getBottomView()?.visibility = GONE
        }
    }
    /**
     * Gallery callback. With the ticket input current, the staged list is reconciled with the new
     * selection.
     */
    override fun onMediaCaptured(requestCode: Int?, fileUrisArray: ArrayList<String>) {
        if (inputSnippet == ticketInputSnippet) {
            val mutableList =
                viewModel?.messageItems?.value as? MutableList<LocalMediaItem>
            // A gallery item missing from the new selection means one was deselected
            val deselectedGalleryItem = mutableList?.firstOrNull {
                (it as? LocalMediaItemData)?.uploadSource == AttachmentType.GALLERY &&
                    !fileUrisArray.contains(it.uri)
            }
            // At most one deselected gallery item is dropped per call. For example, staged [a,b]
            // with selection [c] drops a, keeps b and adds c, giving [b,c].
            if (mutableList != null && deselectedGalleryItem != null) {
                // Removes only the first gallery item whose URI is no longer selected, so each call
                // drops at most one entry.
                val staleItem = deselectedGalleryItem
                if (staleItem != null) {
                    mutableList.remove(staleItem)
                }
            }
            // Only add URIs that are not already in the list
            val newUris = fileUrisArray.filter { uri ->
                mutableList?.firstOrNull { it.uri == uri } == null
            }
            // New items are tagged GALLERY, which is what lets the next call notice a deselection.
            mutableList?.addAll(
                MediaUtils2.createMediaItems(
                    context,
                    newUris.map { MediaUploadData(java.util.UUID.randomUUID().toString(), it) },
                    newUris.lastIndex,
                    AttachmentType.GALLERY
                )
            )

            viewModel?.messageItems?.value = mutableList
            return
        }

        // Otherwise the preview opens as for the camera, with LIBRARY as the source and the
        // library button's media types as the fallback.
        if (fileUrisArray.isNotEmpty()) {
            val source = ImageSource.LIBRARY
            val type: Int = if (senderType == ChatType.bot) {
                botConfig?.minUploadCount ?: 1
            } else {
                1
            }

            val galleryCount = maxCount
            var allowedMediaTypes: List<String>? =
                if (senderType == ChatType.bot) {
                    botConfig?.mediaTypes
                } else {
                    null
                }
            allowedMediaTypes = allowedMediaTypes ?: ChatSdkConfig.libraryButton?.mediaTypes
            val chatMediaType = MediaUtils2.resolveGalleryType(allowedMediaTypes)

            listener?.onImagesChosen(
                source,
                galleryCount,
                type,
                fileUrisArray,
                inputSnippet?.getInputText().toString(),
                null,
                requestCode,
                chatMediaType,
                initialTimeout,
                retryTimeout
            )
        }
    }
    /**
     * The parameter is the requested banner visibility. It is tracked on change and stored in
     * hasMessageText.
     */
    fun setRestartChatBannerVisible(isLoading: Boolean) {
        if (hasMessageText != isLoading) {
            ChatEventTracker.trackEventWithDetails(
                eventName = if (isLoading) "RESTART_CHAT_BANNER_VISIBLE" else "RESTART_CHAT_BANNER_GONE"
            )
        }
        hasMessageText = isLoading

        // Show/hide the restart chat banner
        restartChatBanner.visibility = if (isLoading) VISIBLE else GONE

        // Padding is recomputed before the loading gate, so it follows the requested state even if
        // the banner is then hidden.
        updateBottomPadding(null)
        if (viewModel?.isLoading != true) {
            restartChatBanner.visibility = GONE
        }
    }
    lateinit var retryLayout: ChatSDKNoContentView
    lateinit var errorStateBannerProgressBar: ProgressBar
    lateinit var errorStateBanner: ErrorStateBannerView
    lateinit var restartChatLink: ZTextView
    lateinit var restartChatProgressBar: ProgressBar
    var isTopInfoBannerVisible: Boolean = false
    lateinit var topInfoBanner: TopInfoBannerSnippet
    /**
     * The view behind this is the retry layout bound in onViewCreated.
     */
    override fun getNoContentView(): ChatSDKNoContentView {
        return retryLayout
    }
    override fun onMediaClosed() {

    }
    /**
     * Loader state lives in the retry layout's own progress bar.
     */
    override fun isLoaderVisible(): Boolean {
        return retryLayout.getProgressBarVisibility()
    }
    override fun setLoaderVisible(isVisible: Boolean) {
        retryLayout.setProgressBarVisibility(isVisible)
    }
    override fun prepareForBlocker() {
    }
    /**
     * Playback here is the chat form sheet, which stopPlayback removes.
     */
    override fun isPlaying(): Boolean = childFragmentManager.findFragmentByTag("ChatFormFragment") != null
    /**
     * Media arriving through this callback is sent straight away.
     */
    override fun onMessageReceived(data: SendMediaData) {
        sendMedia(data)
    }
    /**
     * Decides whether a failed bubble may still be resent; showResendDialog treats false as
     * "attempts reached". Highlighted bubbles never qualify, user bubbles only while the input is
     * visible, and bot bubbles only in bot chats under the ttl check below.
     */
    fun shouldDisplayItem(item: ChatBubbleData2): Boolean {
        if (item.isHighlighted == true) {
            return false
        }

        if (item.ownerData?.ownerType == ChatSide.ZIA_SENDER) {
            return if (senderType == ChatType.bot) {
                // While MediaUtils2.isNotAfter reports the footer ttl as not yet passed, the
                // bubble does not qualify.
                val isNotExpired = MediaUtils2.isNotAfter(item.footer?.ttl)
                if (isNotExpired == true) {
                    false
                } else {
                    // Otherwise only an answer to the latest bot bubble qualifies; the first
                    // ZiaBaseChatBubbleData found from the end decides the result.
                    val adapter = chatWindow.universalAdapter
                    if (adapter != null) {
                        // Walk back from the newest item to the latest bot bubble
                        for (itr in adapter.items.size downTo 0) {
                            val itemData: ZiaBaseChatBubbleData? =
                                chatWindow.universalAdapter?.getItem(itr) as? ZiaBaseChatBubbleData
                            itemData?.let {
                                return item.footer?.associatedParentInternalMessageId == it.internalMessageId
                            }
                        }
                    }
                    false
                }
            } else {
                false
            }
        } else if (item.ownerData?.ownerType == ChatSide.SENDER && inputLayout.visibility != View.VISIBLE) {
            // A user bubble cannot be resent while the input box is hidden.
            return false
        }
        return true
    }
    /**
     * A header click. A ChatAction is tracked and performed without a progress state; anything
     * else, null included, closes the chat through the listener.
     */
    override fun onItemClicked(item: Any?, anchorView: WeakReference<View>) {
        hideKeyboard(context, requireView())
        (item as? ChatAction)?.let { action ->
            ChatEventTracker.trackEventWithMap(
                "HEADER_RIGHT_ICON_CLICKED",
                ChatJsonUtils.buildActionMap(action)
            )
            // Popup-menu data gets the clicked view as its anchor, so showPopupMenu can attach the
            // menu to it.
            action.actionData.let { data ->
                if (data is ChatPopupMenuData) {
                    data
                } else {
                    null
                }
            }?.apply {
                this.anchorView = anchorView
            }
            performActions(listOf(action), ActionOrigin.NO_PROGRESS)
        } ?: listener?.onChatClosed()
    }
    /**
     * Records who the next message is sent as, then shows the switch-participant strip for
     * non-blank text or removes it.
     */
    fun updateSwitchParticipant(
        ownerId: Int?,
        participantText: TextData2?,
        ownerText: TextData2?,
    ) {
        viewModel?.sendingClientData = SendingMessageClientData(ownerId, ownerText?.text)
        // Blank or null participant text falls through to removing the strip.
        participantText?.text?.let {
            if (it.isNotBlank()) {
                inputSnippet?.setSwitchParticipantData(participantText)
                return
            }
        }
        inputSnippet?.removeSwitchParticipantData()
    }
    /**
     * The flag keeps the request. The view is forced gone unless the view model allows banners.
     */
    fun setErrorStateBannerVisible(visible: Boolean) {
        errorStateVisible = visible
        errorStateBanner.visibility = if (visible) View.VISIBLE else View.GONE
        if (viewModel?.shouldShowBanners() != true)
            errorStateBanner.visibility = View.GONE
    }
    fun setErrorStateBannerProgressVisible(visible: Boolean) {
        errorStateProgressVisible = visible
        errorStateBannerProgressBar.visibility = if (visible) View.VISIBLE else View.GONE
        if (viewModel?.shouldShowBanners() != true)
            errorStateBannerProgressBar.visibility = View.GONE
    }
    /**
     * While loading, the link is swapped for a spinner tinted with the UI kit colour; when done,
     * the link comes back.
     */
    fun setRestartChatLoading(loading: Boolean) {
        if (loading) {
            restartChatLink.visibility = View.GONE
            restartChatProgressBar.visibility = View.VISIBLE
            restartChatProgressBar.indeterminateDrawable?.let { drawable ->
                val color = ChatUiKitAccessor.getColor(requireContext())
                drawable.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        color,
                        BlendModeCompat.SRC_ATOP
                    )
                )
            }
        } else {
            restartChatLink.visibility = View.VISIBLE
            restartChatProgressBar.visibility = View.GONE
        }
    }
    /**
     * Showing the empty state here only turns the loader off through the shared view utilities.
     */
    override fun showNoContentView() {
        ChatActivityView.ChatActivityViewUtils.updateLoaderVisibility(this, false)
    }
    /**
     * Tracks on change. Missing banner fields are sent as the text "null" through toString().
     */
    fun updateTopInfoBanner(visible: Boolean) {
        if (isTopInfoBannerVisible != visible) {
            ChatEventTracker.trackEventWithMap(
                when (visible) {
                    true -> "TOP_INFO_BANNER_VISIBLE"
                    else -> "TOP_INFO_BANNER_GONE"
                },
                mapOf(
                    kotlin.Pair("banner_id", topInfoBanner.bannerData?.id.toString()),
                    kotlin.Pair("message", topInfoBanner.bannerData?.message?.text.toString()),
                    kotlin.Pair(
                        "backgroundColor",
                        topInfoBanner.bannerData?.backgroundColor?.type.toString()
                    )
                )
            )
        }

        // The flag keeps the request even when shouldShowBanners then forces the view gone.
        isTopInfoBannerVisible = visible
        topInfoBanner.visibility = if (visible) View.VISIBLE else View.GONE

        if (viewModel?.shouldShowBanners() != true) {
            topInfoBanner.visibility = View.GONE
        }
    }
    /**
     * Applies a server message. Both ids must be present; a message already known to the
     * repository or the window is updated in place, and anything else is added as new.
     */
    fun handleMessageUpdate(messageData: MessageBody) {
        if (messageData.messageId == null || messageData.sessionId == null)
            return
        val messageId: String = messageData.messageId!!
        val sessionId: String = messageData.sessionId!!

        // The repository takes the session id from each message it receives.
        viewModel?.repository?.sessionId = sessionId

        if (viewModel?.repository?.hasItem(messageId) == true
            || chatWindow.findMessageById(messageId) != null
        ) {
            // The body is re-curated and replaced, the message id is mapped to its internal id,
            // and the delivery status is refreshed.
            chatWindow.updateMessageBody(
                messageId,
                viewModel?.curator?.curateMessage(messageData)?.collectionData
            )
            viewModel?.repository?.saveValue(messageId, messageData.internalMessageId.orEmpty())
            // isReadByAll gives the seen flag, and a deliveryStatus of "awaiting" is passed as the
            // failed flag.
            updateMessageStatus(
                messageData.messageId,
                messageData.isReadByAll == true,
                messageData.internalMessageId.orEmpty(),
                messageData.deliveryStatus == "awaiting"
            )
        } else {
            viewModel?.addNewMessage(messageData)
        }
    }
    /**
     * A message with displayDelay is applied after that many milliseconds on the main dispatcher;
     * others are applied at once, so a delayed message can land after a later one that had no
     * delay.
     */
    fun handleMessage(messageData: MessageBody) {
        messageData.displayDelay?.let { delayMillis ->
            val longValue = delayMillis.toLong()
            // The coroutine runs in the scope returned by l0.lifecycleScopeOf(this).
            l0.lifecycleScopeOf(this).launch(Dispatchers.Main) {
                delay(longValue)
                handleMessageUpdate(messageData)
            }
        } ?: handleMessageUpdate(messageData)
    }
    /**
     * Sets a bubble's delivery tick. The third parameter is an internal message id, and the order
     * of precedence is failed, then seen, then a colour refresh of SENT or DELIVERED.
     */
    fun updateMessageStatus(
        messageId: String?,
        isSeen: Boolean,
        sessionId: String,
        isFailed: Boolean,
    ) {
        if (isFailed) {
            chatWindow.updateDeliveryStatusByInternalId(
                sessionId,
                DeliveryStatus2.FAILED,
                ChatBubbleColors.getDeliveryStatusColor(DeliveryStatus2.FAILED)
            )
        } else if (isSeen) {
            // Seen messages are set to READ with the read colour.
            chatWindow.updateDeliveryStatusByInternalId(
                sessionId,
                DeliveryStatus2.READ,
                ChatBubbleColors.getDeliveryStatusColor(DeliveryStatus2.READ)
            )
        } else {
            // This lookup uses the message's internal id. SENT and DELIVERED are reapplied
            // so their colour is refreshed. Any other state is left as it is.
            val pair = chatWindow.findMessageByInternalId(sessionId)
            if (pair != null) {
                when (pair.second.interactionHelper) {
                    DeliveryStatus2.SENT -> chatWindow.updateDeliveryStatusByInternalId(
                        sessionId,
                        DeliveryStatus2.SENT,
                        ChatBubbleColors.getDeliveryStatusColor(DeliveryStatus2.SENT)
                    )
                    DeliveryStatus2.DELIVERED -> chatWindow.updateDeliveryStatusByInternalId(
                        sessionId,
                        DeliveryStatus2.DELIVERED,
                        ChatBubbleColors.getDeliveryStatusColor(DeliveryStatus2.DELIVERED)
                    )
                    else -> Unit
                }
            } else {
                // With no bubble under the internal id, the server message id is tried, and again
                // only SENT and DELIVERED are refreshed.
                messageId?.let {
                    chatWindow.findMessageById(it)?.let { found ->
                        when (found.second.interactionHelper) {
                            DeliveryStatus2.SENT -> chatWindow.updateDeliveryStatus(
                                messageId,
                                DeliveryStatus2.SENT,
                                ChatBubbleColors.getDeliveryStatusColor(DeliveryStatus2.SENT)
                            )
                            DeliveryStatus2.DELIVERED -> chatWindow.updateDeliveryStatus(
                                messageId,
                                DeliveryStatus2.DELIVERED,
                                ChatBubbleColors.getDeliveryStatusColor(DeliveryStatus2.DELIVERED)
                            )
                            else -> Unit
                        }

                    } ?: kotlin.run {
                        chatWindow.findMessageById(messageId)?.let { retried ->
                            if (retried.second.interactionHelper == DeliveryStatus2.FAILED) {
                                chatWindow.updateDeliveryStatus(
                                    messageId,
                                    DeliveryStatus2.SENT,
                                    ChatBubbleColors.getDeliveryStatusColor(DeliveryStatus2.SENT)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    lateinit var chatFormLayout: LinearLayout
    lateinit var bottomActionBanner: BottomActionBannerSnippet
    /**
     * Works out whether the attach button shows and which icons it offers. Without overridden
     * configs, global options count unless the state disables them; with them, each override
     * decides on its own.
     */
    fun updateAttachmentOptions(state: ChatWindowState?) {
        val showLeftButton =
            if (state == null || state.overridenConfigs == null) {
                // Each option needs its global config on and no disable flag set in the state. For
                // example, a camera with types configured and state.disableCamera true does not
                // count.
                val hasCamera = ChatSdkConfig.cameraButton?.mediaTypes?.isNotEmpty() == true && state?.disableCamera != true
                val hasAudio = ChatSdkConfig.audioAction?.isEnabled == true && state?.disableAudio != true
                val hasLocation = ChatSdkConfig.locationConfig?.isEnabled == true && state?.disableLocation != true
                val hasContact = ChatSdkConfig.contactButton?.isEnabled == true && state?.disableContact != true
                val hasGallery = ChatSdkConfig.libraryButton?.mediaTypes?.isNotEmpty() == true && state?.disableGallery != true

                hasCamera || hasAudio || hasLocation || hasContact || hasGallery
            } else {
                // An explicit false override enables the option, null falls back to the global config
                val overridenConfigs = state.overridenConfigs
                // Here a false override turns the option on even when the global config has it
                // off; for example, disableCamera false shows the button without any configured
                // camera types.
                val hasCamera = overridenConfigs?.disableCamera == false ||
                    (overridenConfigs?.disableCamera == null && ChatSdkConfig.cameraButton?.mediaTypes?.isNotEmpty() == true)
                val hasGallery = overridenConfigs?.disableGallery == false ||
                    (overridenConfigs?.disableGallery == null && ChatSdkConfig.libraryButton?.mediaTypes?.isNotEmpty() == true)
                val hasAudio = overridenConfigs?.disableAudio == false ||
                    (overridenConfigs?.disableAudio == null && ChatSdkConfig.audioAction?.isEnabled == true)
                val hasLocation = overridenConfigs?.disableLocation == false ||
                    (overridenConfigs?.disableLocation == null && ChatSdkConfig.locationConfig?.isEnabled == true)
                val hasContact = overridenConfigs?.disableContact == false ||
                    (overridenConfigs?.disableContact == null && ChatSdkConfig.contactButton?.isEnabled == true)
                // Document upload counts only in override mode, where it can show the button on
                // its own.
                val hasPermission = overridenConfigs?.disableDocUpload == false ||
                    (overridenConfigs?.disableDocUpload == null && ChatSdkConfig.permissionConfig?.enabled == true)
                hasCamera || hasAudio || hasLocation || hasContact || hasGallery || hasPermission
            }
        chatInputSnippet.setLeftButtonVisibility(showLeftButton)
        val items = ArrayList<AttachmentIconData>()
        // Icons follow the order of the configured chat items. Each one is skipped if either the
        // overridden config or the state disables it, and unknown types are tracked instead.
        ChatSdkConfig.chatItems?.forEach {
            when (it.type) {
                "camera" -> {
                    if (state?.overridenConfigs?.disableCamera == true || state?.disableCamera == true) {
                        return@forEach
                    }
                    items.add(AttachmentIconData(AttachmentType.CAMERA, it.icon, null))
                }
                "gallery" -> {
                    if (state?.overridenConfigs?.disableGallery == true || state?.disableGallery == true) {
                        return@forEach
                    }
                    items.add(AttachmentIconData(AttachmentType.LIBRARY, it.icon, null))
                }
                "audio" -> {
                    if (state?.overridenConfigs?.disableAudio == true || state?.disableAudio == true) {
                        return@forEach
                    }
                    items.add(AttachmentIconData(AttachmentType.AUDIO, it.icon, null))
                }
                "location" -> {
                    if (state?.overridenConfigs?.disableLocation == true || state?.disableLocation == true) {
                        return@forEach
                    }
                    items.add(AttachmentIconData(AttachmentType.LOCATION, it.icon, null))
                }
                else -> ChatEventTracker.trackEventWithDetails("UNKNOWN_PREVIEW_ATTACHMENT_ICON", it.type)
            }
        }
        // The icon list is always replaced, even when empty.
        chatInputSnippet.updateAttachmentIconsList(items)
        // The right icon can show audio unless the state disables audio; updateRightIcon adds the
        // global checks.
        updateRightIcon(state?.disableAudio != true)
    }
    /**
     * With a full message, the body is re-curated. Otherwise content becomes the bubble's senderId
     * and the timestamp becomes its time label; content is then saved and used as the internal id
     * for the status refresh.
     */
    fun updateMessage(messageId: String, content: String?, timestamp: Long?, message: MessageBody?) {
        val messageData: ChatMessage?
        if (message != null) {
            messageData = viewModel?.curator?.curateMessage(message)?.collectionData
            chatWindow.updateMessageBody(messageId, messageData)
        } else {
            content?.let { senderId ->
                (chatWindow.findMessageById(messageId)?.second as ChatBubbleData2?)?.senderId = senderId
            }
            timestamp?.let {
                // The formatted time takes the outgoing time-label colour and wraps to at most 2
                // lines.
                val time = it.formatTime()
                val labelText = TextData2(
                    time,
                    ChatSdkConfig.chatMeta?.messaging?.outgoingMessage?.timeLabelColor,
                    minLines = 1,
                    maxLines = 2
                )
                val bubbleData = chatWindow.findMessageById(messageId)
                if (bubbleData != null) {
                    (bubbleData.second as ChatBubbleData2).run {
                        messageText = labelText
                        this.timestamp = it
                    }
                    // Only the body is rebound, through the same payload the other status updates
                    // use.
                    chatWindow.universalAdapter?.notifyItemChanged(bubbleData.first, BubbleEvent.UPDATE_MESSAGE_BODY)
                }
            }
        }
        // Without content, no id mapping is saved and the status is left unchanged.
        content?.let {
            viewModel?.repository?.saveValue(messageId, it)
            updateMessageStatus(messageId, false, it, message?.deliveryStatus == "awaiting")
        }
    }
    /**
     * The chat window, input and all banners are always hidden. hideContent only picks between
     * showing the app bar and showing the loader.
     */
    fun setChatContentVisible(hideContent: Boolean) {
        appBarLayout.visibility = if (hideContent) View.GONE else View.VISIBLE
        chatWindow.visibility = View.GONE
        inputLayout.visibility = View.GONE
        setProgressBarVisibility(if (!hideContent) View.GONE else View.VISIBLE)
        feedbackLayout.visibility = View.GONE
        feedbackRateView.visibility = View.GONE
        restartChatBanner.visibility = View.GONE
        restartChatProgressBar.visibility = View.GONE
        errorStateBanner.visibility = View.GONE
        bottomActionBanner.visibility = View.GONE
        topInfoBanner.visibility = View.GONE
        closingBanner.visibility = View.GONE
        quickPills.visibility = View.GONE
        expandableBanner?.visibility = View.GONE
        chatFormLayout.visibility = View.GONE
    }
    /**
     * The list is cleared in place and set again, so LiveData observers fire even though the
     * instance is the same.
     */
    fun clearChatItems() {
        viewModel?.messageItems?.value.apply {
            (this as MutableList<*>?)?.clear()
        }.also { viewModel?.messageItems?.setValue(it) }
    }
    /**
     * Bot chats use botConfig's maxDuration when set. It is passed as the ninth argument of
     * onImagesChosen.
     */
    private val initialTimeout: Long get() =
        if (senderType == ChatType.bot) {
            val botTimeout = botConfig?.maxDuration
            botTimeout ?: ChatSdkConfig.uploadTimeoutMs
        } else {
            ChatSdkConfig.uploadTimeoutMs
        }
    /**
     * Bot chats use botConfig's minDuration when set. It is passed as the last argument of
     * onImagesChosen.
     */
    private val retryTimeout: Long get() =
        if (senderType == ChatType.bot) {
            val delayTimeout = botConfig?.minDuration
            delayTimeout ?: ChatSdkConfig.uploadRetryDelayMs
        } else {
            ChatSdkConfig.uploadRetryDelayMs
        }
    /**
     * The conversation id from the view model's init data, or null before that data exists.
     */
    fun getChatSessionId(): String? = viewModel?.initData?.conversationId
    override fun setNoContentViewData(data: ChatSDKNoContentViewData) {
        retryLayout.setData(data)
    }
    /**
     * Only bot chats have a last bot message. Other sender types always get null.
     */
    fun getLastBotMessage(): CarouselBubbleData? {
        if (senderType == ChatType.bot) {
            return chatWindow.getLastZiaMessage()
        }
        return null
    }
    override fun getAppBarLayout(): AppBarLayout {
        return appBarLayout
    }
    var bottomSnippet: BaseInputSnippet? = null
    /**
     * Bot chats are capped by botConfig's maximum upload count (1 when unset); others by the
     * global attachment limit.
     */
    val maxCount get() = if (senderType == ChatType.bot) (botConfig?.maxUploadCount ?: 1) else ChatSdkConfig.maxAttachmentCount
    /**
     * Typing on marks the view model as compressing and appends the typing animation when one can
     * be built. Typing off clears the mark and removes the last item, but only if it is bubble
     * data.
     */
    fun refreshWindowState(windowState: ChatWindowState?) {
        if (windowState?.enableBotTyping == true) {
            viewModel?.isCompressing = true
            ChatUiDataFactory.buildLottieData()?.let {
                chatWindow.appendMessage(it)
            }
        } else {
            viewModel?.isCompressing = false
            if (chatWindow.isLastItemBubbleData()) {
                chatWindow.universalAdapter?.items?.let { items ->
                    chatWindow.universalAdapter?.removeItem(items.lastIndex)
                }
            }
        }
    }
    /**
     * Builds the options sheet. Snippets use zero left spacing and only SnippetItem entries are
     * kept; buttons missing their button data or action are dropped.
     */
    fun showOptionsSheet(bottomSheetData: BottomSheetDataTypeV1) {
        listener?.onAttachmentSelected(
            ActionInputBottomSheetType1Data(
                title = bottomSheetData.title,
                message = bottomSheetData.subtitle,
                listData = SnippetListBuilder.buildSnippetItems(
                    leftSpacing = 0,
                    snippets = bottomSheetData.listData,
                    null
                ).filterIsInstance<SnippetItem>(),
                actionableButtons = bottomSheetData.buttons?.mapNotNull { item ->
                    item.button?.let {
                        ActionableButton(
                            buttonData = it,
                            action = item.buttonAction ?: return@mapNotNull null
                        )
                    }
                },
                primaryAction = bottomSheetData.submitAction,
                image = bottomSheetData.image
            )
        )
    }
    /**
     * Parses a dynamic node's tap response, posts the previous node's ids, then applies the
     * session, the actions and the messages in that order; finally, with an internal id given,
     * updates that bubble's id and time. Parse failure, or no id, posts
     * UNABLE_TO_PARSE_CUSTOM_DATA.
     */
    fun parseCustomTapData(response: Any?, internalMessageId: String?) {
        response?.let {
            var responseHandled = false

            // Converted through a Gson tree into the response type. Any exception is logged and
            // leaves the result null.
            val dynamicNodeTapResponse = try {
                val type = object : TypeToken<DynamicNodeTapResponse>() {}.type
                val gson = BaseGsonParser.getGson(NetworkScope.APP, kotlin.jvm.internal.AppGlobals.commons.getSessionId())
                gson.fromJson<DynamicNodeTapResponse>(gson.toJsonTree(it).asJsonObject, type)
            } catch (e: Exception) {
                com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(e)
                null
            }

            dynamicNodeTapResponse?.let {
                val messageIds = arrayListOf<String>()
                it.messages?.forEach { chat ->
                    chat.internalMessageId?.let { id -> messageIds.add(id) }
                }

                val builder = ChatEventTracker.createOneSupportTable()
                builder.eventName = "CUSTOM_DATA_PARSED"
                // The repository lookup on the response's message ids supplies the previous page,
                // the journey variable and the internal message id for the event.
                builder.previousPageId = viewModel?.repository?.fetchNodeContents(messageIds)?.second?.pageId
                builder.previousJourneyVariableId = viewModel?.repository?.fetchNodeContents(messageIds)?.second?.journeyVariableId
                builder.previousInternalMessageId = viewModel?.repository?.fetchNodeContents(messageIds)?.first
                ChatEventTracker.postEventTable(
                    eventName = "one_support_events",
                    oneChatEventsTableBuilder = builder
                )

                // Bot State Session Info
                it.sessionInfo?.let { sessionInfo -> viewModel?.rendersessionInfo(sessionInfo) }

                // Actions
                it.actions?.let { actions ->
                    sendGenericActionable(actions)
                }

                // Messages
                it.messages?.let { messages ->
                    messages.forEach {
                        handleMessage(it)
                    }
                }

                // Only here is the response counted as handled, so a parsed response without an
                // internal id still posts the parse-failure event.
                if(internalMessageId != null) {
                    updateMessage(internalMessageId, it.internalMessageId, it.timestamp, null)
                    responseHandled = true
                }
            }

            if(!responseHandled) {
                // Parsing failed or there is no message to update
                val builder = ChatEventTracker.createOneSupportTable()
                builder.eventName = "UNABLE_TO_PARSE_CUSTOM_DATA"
                ChatEventTracker.postEventTable(
                    eventName = "one_support_events",
                    oneChatEventsTableBuilder = builder
                )
            }
        } ?: run {
            //Custom Data not found
            val builder = ChatEventTracker.createOneSupportTable()
            builder.eventName = "CUSTOM_DATA_NOT_FOUND"
            ChatEventTracker.postEventTable(
                eventName = "one_support_events",
                oneChatEventsTableBuilder = builder
            )
        }
    }

    /**
     * Runs each action in list order, choosing the handler by the action data's type. The try
     * wraps the whole loop, so one throwing action stops the ones after it, and the exception is
     * logged.
     */
    fun performActions(actions: List<ActionItemData>, actionOrigin: ActionOrigin) {
        ChatEventTracker.trackEventWithDetails(
            "PERFORM_ACTIONS_RECEIVED",
            firstExtra = actions.map { it.actionType }.joinToString()
        )
        try {
            for (action in actions) {
                when (val data = action.actionData) {
                    is RequestActionContent -> viewModel?.requestAction(data, actionOrigin)
                    is BottomSheetDataTypeV1 -> showOptionsSheet(data)
                    is ToastActionContent -> showBottomActionBanner(data)
                    is TextInputActionContent -> showQuickReplies(data)
                    is FileUploadActionContent -> launchFileUploadPicker(data)
                    is ReplyActionContent -> {
                        // The bottom text comes from the action, or from the configured chat info
                        // when absent; then the input shows unless the status is "hidden", and any
                        // custom reply box is cleared.
                        bottomSnippet?.setBottomText(
                            TextData3.TextDataFactory.fromTextModel(
                                10,
                                textModel = data.bottomText ?: ChatSdkConfig.chatInfo?.bottomText,
                                color = com.application.services.partner.R.color.sushi_grey_600,
                                alignment = "center"
                            )
                        )
                        setInputBoxVisible(data.status != "hidden")
                        viewModel?.customReplyBox?.value = null
                    }

                    is TopBannerActionContent -> showTopInfoBanner(data)
                    is CallActionContent -> startActivity(
                        Intent(Intent.ACTION_DIAL).apply { this.data = Uri.parse(data.phone) }
                    )

                    is DeeplinkActionContent -> {
                        // Deep links go to the shared helper.
                        performDeeplinkAction(data)
                    }

                    is ItemSelectionV2ChatAction -> {
                        // A question id is given only in bot chats, from the last bot question;
                        // the session id is the conversation id.
                        listener?.onOptionSelected(
                            selectedOption = data,
                            questionId = if (senderType == ChatType.bot) chatWindow.getLastZiaMessageQuestionId() else null,
                            sessionId = getChatSessionId()
                        )
                    }

                    is QuickReplyPillsActionContent -> {
                        updateQuickPills(data)
                    }

                    is SendPillMessageActionContent -> {
                        val botStatusLiveState = viewModel?.botStatusLiveData
                        val sessionInfo = botStatusLiveState?.value as? SessionInfo
                        val overridenConfigs = sessionInfo?.overridenConfigs

                        // When the overridden configs block sending, the disable banner shows and
                        // no message goes out.
                        if (viewModel != null && botStatusLiveState != null && sessionInfo != null &&
                            overridenConfigs != null && overridenConfigs.disableSendMessage == true
                        ) {
                            viewModel?.showDisableBanner(true)

                            lifecycleScope.launch(CoroutineExceptionHandler { _, _ ->
                            }) {
                            }

                        } else {
                            // Pill messages are sent by action type: text as a message with the
                            // pill id and metadata, audio and location through the listener. Other
                            // types do nothing.
                            when (action.actionType) {
                                "text_message" -> {
                                    data.inputText?.let {
                                        sendMessage(
                                            it,
                                            null,
                                            data.pillId,
                                            data.metadata,
                                            data.associatedInternalMessageId
                                        )
                                    }
                                }

                                "audio" -> listener?.onAudioRecorded(
                                    AudioSheetFactory.buildAudioSheetData(),
                                    data.inputText ?: "",
                                    null,
                                    data.pillId
                                )

                                "location" -> listener?.onTextSubmitted(
                                    data.inputText ?: "",
                                    null,
                                    data.pillId
                                )
                            }
                        }
                    }

                    is ChatAlertData -> {
                        // The alert gets a click handler that holds both the data and this
                        // fragment.
                        AlertDialogHelper.showAlertWithDefaults(data, context, AlertButtonClickHandler(data, this))
                    }

                    is ChatPopupMenuData -> {
                        showPopupMenu(data)
                    }

                    is FormBottomSheetData -> {
                        // The action type is passed as the sheet name, which decides the branch in
                        // handleBottomSheetData.
                        handleBottomSheetData(data, action.actionType)
                    }

                    is MessageClientIdActionItemData -> {
                        updateRadioSelections(data)
                    }

                    is ErrorStateBanner -> {
                        // The status "visible" shows the disabled banner with the given content;
                        // any other status hides it.
                        viewModel?.updateDisabledBanner(data.status == "visible", data.banner)
                    }
                    is CustomReplyBoxData -> {
                        showCustomReplyBox(data)
                    }

                    else -> {
                        // Other types go to the generic handler only while the fragment is added
                        // and its activity is neither finishing nor destroyed.
                        activity?.let {
                            if (isAdded && !it.isFinishing && !it.isDestroyed) {
                                ChatActionHandler.handleAction(it, action, it)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            ChatEventTracker.logException(e, true)
        }
    }
    fun launchFileUploadPicker(config: FileUploadActionContent) {
        // Stored first, because maxCount, the timeouts and the later media callbacks read
        // botConfig.
        this.botConfig = config
        // The minimum count defaults to 1 and is passed as the media limit; the maximum defaults
        // to 1 and is passed as maxImages.
        val maxFiles = config.minUploadCount ?: 1
        val limit = config.maxUploadCount ?: 1
        // Only "gallery" opens the multi picker. Any other method, null included, opens the camera
        // chooser.
        val isGallery = config.uploadMethod == "gallery"
        if (isGallery) {
            launchMultiMediaPicker(
                mediaLimit = maxFiles,
                maxImages = limit,
                selectionLimit = this.botConfig?.pillId,
                chatMediaChooseType = MediaUtils.resolveGalleryType(
                    this.botConfig?.mediaTypes ?: ChatSdkConfig.libraryButton?.mediaTypes
                ),
                uploadTimeoutMs =
                    this.botConfig?.maxDuration ?: ChatSdkConfig.uploadTimeoutMs,
                uploadRetryDelayMs =
                    this.botConfig?.minDuration ?: ChatSdkConfig.uploadRetryDelayMs
            )
        } else {
            launchMediaChooser(
                maxImages = limit,
                selectionLimit = this.botConfig?.pillId,
                chatMediaChooseType = MediaUtils.resolveGalleryType(
                    this.botConfig?.mediaTypes ?: ChatSdkConfig.cameraButton?.mediaTypes
                ),
                uploadTimeoutMs =
                    this.botConfig?.maxDuration ?: ChatSdkConfig.uploadTimeoutMs,
                uploadRetryDelayMs =
                    this.botConfig?.minDuration ?: ChatSdkConfig.uploadRetryDelayMs
            )
        }
    }
    /**
     * For input_selection_sheet, the form collapses; a visible sheet is forwarded once per
     * associated message id and a hidden one clears the pending id and hides the form. Any other
     * sheet name goes to onMessageSent.
     */
    fun handleBottomSheetData(bottomSheetData: FormBottomSheetData, sheetName: String?) {
        if (sheetName == "input_selection_sheet") {
            chatFormHelper?.isExpanded = false
            isEnabledFlag = bottomSheetData.status == "visible"
            if (isEnabledFlag) {
                // A second visible sheet for the same message is ignored until a hidden one resets
                // the pending id.
                if (viewModel?.pendingMessageId == bottomSheetData.associatedMessageId) {
                    return
                }
                viewModel?.pendingMessageId = bottomSheetData.associatedMessageId
                listener?.onMessageRetry(bottomSheetData)
            } else {
                viewModel?.pendingMessageId = null
                setChatFormVisibility(false)
            }
        } else {
            listener?.onMessageSent(bottomSheetData)
        }
    }
    /**
     * Updates the sending participant, then marks, in the pending message's bottom sheet, exactly
     * those radio buttons whose client id matches the new sender.
     */
    fun updateRadioSelections(radioData: MessageClientIdActionItemData?) {
        updateSwitchParticipant(
            radioData?.clientId,
            radioData?.title,
            radioData?.chatBubbleTitle
        )
        val sendingMessageId = viewModel?.sendingClientData?.getClientId()
        if (sendingMessageId != null) {
            // The radio list is found through the pending message's click action. Any other action
            // data leaves the selections as they are.
            val switchRadioButton3 = viewModel?.pendingMessage?.clickAction?.actionData
            val bottomSheetSnippetType =
                (switchRadioButton3 as? BottomSheetDataTypeV1)
            val snippetsList = bottomSheetSnippetType?.listData
            if (snippetsList != null) {
                snippetsList.firstOrNull {
                    it.id == radioData?.snippetId
                }?.snippetData.let { baseSnippetData ->
                    (baseSnippetData as? SnippetItemListResponse<*>)?.items?.let { itemsList ->
                        val radioButton3s = ArrayList<RadioButton3Data>()
                        itemsList.forEach {
                            if (it is RadioButton3Data) {
                                radioButton3s.add(it)
                            }
                        }
                        radioButton3s.forEach { item ->
                            item.clickAction?.actionData.let { clientData ->
                                (clientData as? MessageClientIdActionItemData)?.let {
                                    // Every radio button in the matched snippet is reset, so only
                                    // the matching client stays selected.
                                    item.isDefaultSelected =
                                        it.clientId ==
                                                viewModel?.sendingClientData?.getClientId()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    override fun onRequestFailed() {
        counterX++
    }
    /**
     * The parameter carries the pills. Status "hidden" hides them; pills missing a button or
     * action are dropped; an empty result also hides the row.
     */
    fun updateQuickPills(isGone: QuickReplyPillsActionContent) {
        if (isGone.status == "hidden") {
            setQuickPillsVisible(false)
        } else {
            isGone
                .pills
                ?.mapNotNull {
                    val data = it.button
                    val action = it.action
                    if (data != null && action != null) {
                        QuickPillsItemData(
                            data,
                            action
                        )
                    } else {
                        null
                    }
                }
                ?.takeIf { it.isNotEmpty() }
                ?.let { quickPillsList ->
                    quickPills.configureDataPillsWithOffsetsAndAffinity(
                        quickPillsList,
                        isGone.maxDisplayLines,
                        isGone.shouldSetMaxWidth
                    )
                    setQuickPillsVisible(true)
                } ?: setQuickPillsVisible(false)
        }
    }
    /**
     * Removes the given bubble from the chat window; an item not in the list is ignored.
     */
    fun deleteItem(item: ChatBubbleData2) {
        chatWindow.universalAdapter?.let { adapter ->
            adapter.removeItem(adapter.items.indexOfFirst { it === item })
        }
    }

    /**
     * A new session drops the message a reply was being composed to: the input's reply context
     * becomes the one given (null clears it).
     */
    fun clearTopic(reply: ReplyData?) {
        chatInputSnippet.setReplyContainer(reply)
    }

    /** A failed message the user chose to delete instead of retrying: its bubble leaves the list. */
    fun onDeleteRetriedPerformed(item: ChatBubbleData2?) {
        deleteItem(item ?: return)
    }

    /** The user started an interaction (typing, an attachment, a recording): tracked by its kind. */
    fun onOrderAlertsPerformClick(type: com.zomato.chatsdk.chatuikit.data.ChatInteractionType?) {
        ChatEventTracker.trackEventWithDetails("chat_interaction_started", type?.name)
    }

    /**
     * The resend dialog's positive button: the failed bubble is sent again
     * ([onResendFailedClicked]), which does nothing once its retries are used up.
     */
    fun handleChatBubbleAction(chatBubble: ChatBubbleData2) {
        (chatBubble as? BaseBubbleData)?.let { onResendFailedClicked(it) }
    }

    /**
     * Bubbles that fail shouldDisplayItem are ignored. A bot answer that is not primary first
     * resends the failed primary messages of the same parent, then itself.
     */
    fun onResendFailedClicked(item: BaseBubbleData) {
        if (shouldDisplayItem(item)) {
            val messageId = item.messageId
            ChatEventTracker.trackEventWithDetails(
                "CLICKED_RESEND_FAILED_MESSAGES",
                messageId
            )
            if (item.owner.ownerType == ChatSide.ZIA_SENDER) {
                // A primary bot message is resent on its own.
                if (item.footer?.isPrimaryZiaMessage == true) {
                    dispatchMessage(item)
                } else {
                    // For example, a failed follow-up whose primary also failed: the primary is
                    // dispatched first, then the follow-up.
                    chatWindow.getMessagesByTag(item.footer?.associatedParentInternalMessageId)?.let { snippets ->
                        for (snippet in snippets) {
                            if (snippet.footer?.isPrimaryZiaMessage == true &&
                                snippet.interactionHelper == DeliveryStatus2.FAILED
                            ) {
                                dispatchMessage(snippet)
                            }
                        }
                    }
                    dispatchMessage(item)
                }
            } else {
                dispatchMessage(item)
            }
        }
    }
    /**
     * Reports how many requests have failed since the fragment was created.
     */
    override fun getRetryCount(): Int {
        return counterX
    }
    // Sending stays enabled only while the failed messages are below the configured limit
    // and the overridden configs do not mark the user as blacklisted.
    fun updateSendButtonState(failedCount: Int? = null) {
        val maxEventRetryCount =
            ChatSdkConfig.chatSettings?.maxAllowedMessagesCount ?: 5
        val size = failedCount ?: chatWindow.failedMessages.size
        // Below the limit means sending stays on. With the default of 5, 4 failed keeps it enabled
        // and 5 disables it.
        val hasFailedMessages = size < maxEventRetryCount
        val botStatusData = viewModel?.botStatusLiveData?.value
        val isBlackListUser =
            botStatusData?.overridenConfigs?.disableSendMessage == true
        // Both conditions must pass; a blacklisted user cannot send whatever the count.
        baseInputSnippet?.setSendEnabled(hasFailedMessages && !isBlackListUser, true)
    }
    /**
     * Does nothing unless the fragment is added and its activity is alive. Otherwise it removes
     * the form fragment, clears the new-message marker and scrolls.
     */
    override fun stopPlayback() {
        if (!isAdded) return
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return

        childFragmentManager.findFragmentByTag("ChatFormFragment")?.let { formFragment ->
            childFragmentManager.beginTransaction().remove(formFragment).commit()
        }
        chatWindow.firstNewMessagePosition = null
        chatWindow.scrollTo(com.zomato.chatsdk.chatuikit.helpers.ChatWindowState.BETTER_SMOOTH)
    }
    /**
     * Needs data, a live anchor view, an added fragment and an activity that is alive. Each item's
     * menu id is its index.
     */
    fun showPopupMenu(popupMenuData: ChatPopupMenuData?) {
        if (popupMenuData == null) return
        if (popupMenuData.anchorView?.get() as View? == null) return
        if (!isAdded) return
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return

        val popup = PopupMenu(
            context,
            popupMenuData.anchorView?.get() as View?,
            Gravity.TOP or Gravity.END
        )
        popupMenuData.actions?.forEachIndexed { index, chatPopupMenuItem ->
            popup.menu.add(
                Menu.NONE,
                index,
                Menu.NONE,
                chatPopupMenuItem.label
            ).setOnMenuItemClickListener(
                PopupItemClickListener(chatPopupMenuItem, this)
            )
        }
        popup.show()
    }
    /**
     * Each item sends its own action. The click is reported as handled even when the item has no
     * action.
     */
    private inner class PopupItemClickListener(
        private val item: ChatPopupMenuItem,
        private val fragment: ChatMainWindowFragment
    ) : MenuItem.OnMenuItemClickListener {
        override fun onMenuItemClick(popupMenuItem: MenuItem): Boolean {
            item.action?.let { sendGenericActionable(fragment, listOf(it)) }
            return true
        }
    }
    private var toolbar: Toolbar? = null
    /**
     * Opens the quick replies sheet for the given labels and buttons.
     */
    private fun showQuickReplies(textInputData: TextInputActionContent) {
        // The parent id falls back to an empty string when there is no bot question. The ttl
        // passed is 0.
        textInputData.labels?.let { labels ->
            listener?.onFormAction(
                TextInputBottomSheetData(
                    titles = labels,
                    buttons = textInputData.buttons?.mapNotNull { it.buttonData },
                    type = TextInputZiaType(
                        parentMessageId = chatWindow.getLastZiaMessageQuestionId() ?: "",
                        ttl = 0L
                    )
                )
            )
        } ?: run {
            ChatEventTracker.trackEventWithDetails(
                eventName = "TEXT_INPUT_ACTION_LABEL_EMPTY",
            )
        }
    }

    /**
     * Dismissal goes through the activity's back handling.
     */
    override fun onDismiss2() {
        activity?.onBackPressed()
    }
    /**
     * Only the first button is used. With no labels the banner is hidden and tracked; both calls
     * pass isVisible = true, so the flag is updated.
     */
    private fun showBottomActionBanner(data: ToastActionContent) {
        data.labels?.let { labels ->
            bottomActionBanner.setInteraction(object : BottomActionBannerSnippet.BottomActionInteraction { override fun onActionSelected(actionButton: Any?) { (actionButton as? ChatAction)?.let { performActions(listOf(it), ActionOrigin.TOAST_ACTION) } } })
            bottomActionBanner.setData(BottomActionBannerData(
                    labels = labels,
                    actionableButton = ActionableButton(buttonData = getOrNull(0, data.buttons)?.buttonData, action = getOrNull(0, data.buttons)?.action)
                )
            )
            setActionableBannerVisibility(true, true)
        } ?: run {
            ChatEventTracker.trackEventWithDetails(
                eventName = "TOAST_ACTION_LABEL_EMPTY"
            )
            setActionableBannerVisibility(false, true)
        }
    }
    /**
     * Status "hidden" or a missing title hides the banner; the missing title case is also tracked
     * with the banner id.
     */
    private fun showTopInfoBanner(data: TopBannerActionContent) {
        if (data.status == "hidden") {
            updateTopInfoBanner(false)
            return
        }
        if (data.title == null) {
            ChatEventTracker.trackEventWithMap(
                eventName = "TOP_INFO_BANNER_NO_TITLE",
                map = mapOf("banner_id" to data.id.toString())
            )
            updateTopInfoBanner(false)
            return
        }

        topInfoBanner.setData(data.let {
            it.title?.let { title ->
                TopInfoBannerData(
                    id = data.id,
                    message = title,
                    image = data.image,
                    icon = data.icon,
                    backgroundColor = data.backgroundColor
                )
            }
        })
        updateTopInfoBanner(true)
    }
    /**
     * The view model turns typing off on the next check.
     */
    override fun shouldTurnOffTyping() {
        viewModel?.shouldTurnOffTyping = true
    }
    /**
     * Clears the disabled banner in the view model.
     */
    fun refreshChat() {
        viewModel?.updateDisabledBanner(false, null)
    }
    /**
     * A bubble with its own alert shows that alert. Otherwise the resend dialog opens, and its
     * positive button reads okay once shouldDisplayItem rejects the bubble.
     */
    fun showResendDialog(chatBubble: ChatBubbleData2) {
        if (chatBubble.alert != null) {
            ChatEventTracker.trackEventWithDetails(
                eventName = "CLICKED_BUBBLE_LEFT_ICON",
                firstExtra = chatBubble.messageId,
            )

            AlertDialogHelper.showAlertWithDefaults(
                alertData = chatBubble.alert,
                context = context,
                actionListener = LeftIconPopupDismissListener(chatBubble)
            )
        } else {

            ChatEventTracker.trackEventWithDetails(
                eventName = "CLICKED_RETRY_FAILED_MESSAGES",
                firstExtra = chatBubble.messageId
            )

            // True when the bubble can no longer be resent. Only the button text uses it; the
            // click handler is set the same way in both cases.
            val isAttemptsReached = !shouldDisplayItem(chatBubble)

            context?.let {
                val dialog = Dialog(it)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog_resend)
                dialog.window?.setLayout(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                val messageBox =
                    dialog.findViewById<ZTextView>(R.id.resend_dialog_message_box)
                messageBox.applyTextData(
                    TextData3.TextDataFactory.fromTextModel(
                        textType = 14,
                        rawText = resources.getString(R.string.chat_sdk_message_not_sent_warning),
                        colorId = R.color.sushi_grey_900
                    )
                )

                val positiveButton = dialog.findViewById<ZButton>(R.id.resend_dialog_resend_button)

                positiveButton.setButtonData(
                    ButtonData().apply {
                        text =
                            if (isAttemptsReached) resources.getString(R.string.chat_sdk_okay)
                            else resources.getString(R.string.chat_sdk_resend_dialog_positive_button)
                        color = ChatUiKitAccessor.primaryColor
                    })
                positiveButton.setOnClickListener(ClickActionListener(9, dialog, this,  chatBubble))

                val negativeButton =
                    dialog.findViewById<ZButton>(R.id.resend_dialog_delete_button)

                negativeButton.setButtonData(ButtonData().apply {
                    text =
                        resources.getString(R.string.chat_sdk_resend_dialog_negative_button)
                    color = ChatUiKitAccessor.primaryColor
                })

                negativeButton.setOnClickListener(
                    ActionClickListener2(8,
                        chatBubble,
                        this,
                        dialog
                    ))

                // The delete option is hidden for bot answers tied to a parent message, so those
                // can only be resent.
                if(chatBubble.ownerData?.ownerType == ChatSide.ZIA_SENDER && chatBubble.footer?.associatedParentInternalMessageId != null){
                    negativeButton.visibility = View.GONE
                }
                dialog.show()
            }
        }
    }
    /**
     * Nothing is sent without the carousel's senderId. Each resend gets a new random id.
     */
    fun resendMessage(childData: ZiaInteractiveChildData , carouselBubbleData: CarouselBubbleData , hasImages: Boolean) {
        carouselBubbleData.senderId?.let { senderId ->
            val id = MediaUtils2.generateRandomId()
            viewModel?.sendInteractiveMessage(childData  , carouselBubbleData, id , senderId ,carouselBubbleData.duration2, hasImages, null, null)
        }
    }
    /**
     * For request 699, the result code picks the outcome: 1 dismisses, 555 applies the returned
     * session, anything else counts as closing the csat. The window then scrolls without
     * animation.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 699) {
            when(resultCode) {
                1 -> listener?.onDismiss()
                555 -> (data?.getSerializableExtra("session") as? SessionInfo)?.let {
                    viewModel?.processSession(it)
                }
                else -> {
                    ChatEventTracker.trackEventWithDetails(eventName = "CLOSED_CSAT")
                    feedbackRateView.refreshSelectedIcons()
                }
            }
            chatWindow.scrollTo(com.zomato.chatsdk.chatuikit.helpers.ChatWindowState.NONE)
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener leaves it null.
        if (context is ChatWindowListener) {
            listener = context
        }
    }
    var containerLayout: LinearLayout? = null
    var iconTextView: ZIconFontTextView? = null
    lateinit var dropDownIconLayout: LinearLayout
    var dropDownIcon: ZIconFontTextView? = null
    var actionButton: ZButton? = null

    /** Binds [buttonData] to the closing banner's primary button (ZButton.setButtonData). */
    fun handleActionButton(buttonData: ButtonData?) {
        actionButton?.setButtonData(buttonData)
    }

    /** A dynamic node's API-call result (loading, success with its custom tap data, failure). */
    fun handleDynamicNodeResponse(response: kotlin.Pair<SendMessageQueueData?, ChatCoreBaseResponse<ApiCallActionResponse>>) {
        ResponseStatusHandler(this).invoke(response)
    }

    /** Switches between the chat and the ticket input box as the app config says. */
    fun handleInputState(inputState: AppConfigs?) {
        InputModeSwitcher(this).invoke(inputState)
    }

    /** true while the network is lost: shows the no-internet banner; false removes it. */
    fun handleConnectionState(connectionState: Boolean) {
        ChatWindowLoadingToggler(this).invoke(connectionState)
    }
    /**
     * The inflated closing banner. It stays null until showClosingBanner first runs with data.
     */
    var closingBanner2: ClosingBannerViewType1? = null
    /**
     * Builds the repository and view model only while the activity is alive. Otherwise viewModel
     * stays null and every observer below is skipped through ?.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.takeIf { it.isFinishing.not() && it.isDestroyed.not() }?.let { context ->

            val messageStoreImpl=MessageStoreImpl()

            val chatService: ChatCoreApiService = RetrofitHelper.createService(ChatCoreApiService::class.java, "CHAT")

            val thirdPartyService: ChatCoreApiService = RetrofitHelper.createThirdPartyService(ChatCoreApiService::class.java) as ChatCoreApiService

            // The DAO can be null, and the repository is given it either way.
            val dao = MessagesDB.getInstance(context.applicationContext)?.messageDao()

            val chatRepository = ChatRepository(messageStoreImpl,chatService,thirdPartyService, dao)
            val messageCurator = ChatMessageMapper(chatRepository)

            // Conversation passed in the fragment arguments
            val conversation = arguments?.getSerializable("ARG_CONVERSATION") as? ConversationResponse

            // The fragment is the owner, so after recreation the existing view model is returned
            // and the factory's arguments go unused.
            viewModel = ViewModelProvider(
                this, ChatMainViewModel.ChatSDKMainActivityVMFactory(chatRepository, messageCurator, this, conversation)
            ).get(ChatMainViewModel::class)
        }

        // Clear expired messages on a fresh start only
        if (savedInstanceState == null) {
            // The threshold is now minus redDotUpperLimit hours. For example, 24 gives a cut-off
            // 86,400,000 ms earlier.
            viewModel?.let { vm ->
                val expiryThreshold = System.currentTimeMillis() -
                    (ChatSdkConfig.redDotUpperLimit * 60 * 60 * 1000)
                vm.repository.deleteExpiredMessages(expiryThreshold)
            }
        }

        // Each observer below is tied to the fragment's lifecycle. LiveData delivers only once the
        // fragment is started, which comes after onViewCreated, so the handlers can use the bound
        // views.
        viewModel?.messageStatusLiveData?.let {
            observeLiveData(it, this) { messageResponse ->
                messageResponse?.let { MessageStatusHandler(this).invoke(it) }
            }
        }

        viewModel?.actionResponses?.let {
            observeLiveData(it, this) { response ->
                ResponseStatusHandler(this).invoke(response)
            }
        }

        viewModel?.updateResult?.let {
            observeLiveData(it, this) { responseState ->
                ResponseStateHandler(this).invoke(responseState)
            }
        }

        viewModel?.dynamicNodeResponse?.let {
            observeLiveData(it, this) { response ->
                handleDynamicNodeResponse(response)
            }
        }

        viewModel?.messageDeliveredStatus?.let {
            observeLiveData(it, this) { status ->
                ChatMessageRetryHandler(this).invoke(status)
            }
        }

        viewModel?.updateCacheStatus?.let {
            observeLiveData(it, this) { result ->
                ConversationResultHandler(this).invoke(result)
            }
        }

        // The result of each message send (posted by the view model and the repository's resends)
        viewModel?.repository?.messageSendLiveData?.let {
            observeLiveData(it, this) { result -> ConversationResultHandler(this).invoke(result) }
        }

        // The answer to the send of an uploaded media file
        viewModel?.repository?.appConfigResult?.let {
            observeLiveData(it, this) { response -> MediaUpdateHandler2(this).invoke(response) }
        }

        viewModel?.repository?.pollMessagesResult?.let {
            // The pagination handler is given the second element of the result, cast to a generic
            // response.
            observeLiveData(it, this) { result -> ChatMainWindowPaginationHandler(this).invoke(result.second as ChatCoreBaseResponse<Any>) }
        }

        // Fresh media links asked for after an expired one (refreshMediaUrl)
        viewModel?.repository?.mediaUrlLiveData?.let {
            observeLiveData(it, this) { result ->
                ChatMainWindowStateObserver(this).invoke(result)
            }
        }

        viewModel?.retryMessages?.let {
            observeLiveData(it, this) { messages ->
                RetryMessagesHandler(this).invoke(messages)
            }
        }

        viewModel?.conversationLiveData?.let {
            observeLiveData(it, this) { conversationResponse ->
                ChatMainWindowStateHandler(this).invoke(conversationResponse)
            }
        }

        // A null config means the chat has ended
        viewModel?.initLiveData?.let {
            // Only a null config acts here; a non-null config is ignored.
            observeLiveData(it, this) { config ->
                if (config == null) {
                    killChat()
                }
            }
        }

        viewModel?.chatState?.let {
            observeLiveData(it, this) { chatState ->
                ChatMainWindowResponseHandler(this).invoke(chatState)
            }
        }

        viewModel?.isLoadingLiveData?.let {
            observeLiveData(it, this) { isLoading ->
                ChatStartupObserver(this).invoke(isLoading)
            }
        }

        viewModel?.countAndItemsLiveData?.let {
            observeLiveData(it, this) { countAndItems ->
                ChatMessagesUpdater(this).invoke(countAndItems)
            }
        }

        viewModel?.bottomBannerLiveData?.let {
            observeLiveData(it, this) { bannerData ->
                showBottomActionBanner(bannerData)
            }
        }

        viewModel?.topBannerLiveData?.let {
            observeLiveData(it, this) { bannerData ->
                showTopInfoBanner(bannerData)
            }
        }

        viewModel?.inputStateHolder?.inputState?.let {
            observeLiveData(it, this) { inputState ->
                handleInputState(inputState)
            }
        }

        viewModel?.expandableBannerLiveData?.let {
            observeLiveData(it, this) { bannerData ->
                showExpandableBanner(bannerData)
            }
        }

        viewModel?.closingBannerLiveData?.let {
            observeLiveData(it, this) { bannerData ->
                showClosingBanner(bannerData)
            }
        }

        viewModel?.feedbackLiveData?.let {
            observeLiveData(it, this) { feedbackData ->
                showFeedback(feedbackData)
            }
        }

        viewModel?.restartChatLiveData?.let {
            observeLiveData(it, this) { restartData ->
                setRestartChatBannerVisible(restartData)
            }
        }

        viewModel?.connectionStateHolder?.connectionState?.let {
            observeLiveData(it, this) { connectionState ->
                handleConnectionState(connectionState)
            }
        }

        // Null header data is skipped, so the last header stays.
        viewModel?.headerLiveData?.let {
            observeLiveData(it, this) { headerData ->
                headerData?.let { setErrorContent(it) }
            }
        }

        viewModel?.actionButtonLiveData?.let {
            observeLiveData(it, this) { buttonData ->
                handleActionButton(buttonData)
            }
        }

        viewModel?.childVisibilityLiveData?.let {
            // This observer is a ready-made object rather than a lambda.
            observeLiveData(it, this, ChatWindowMessageVisibilityPoster(this))
        }

        viewModel?.toastLiveData?.let {
            observeLiveData(it, this) { message ->
                showToast(message)
            }
        }

        viewModel?.scrollLiveData?.let {
            observeLiveData(it, this) { scrollData ->
                handleScroll(scrollData)
            }
        }

        viewModel?.mqttEventLiveData?.let {
            observeLiveData(it, this) { event ->
                MqttDisconnectHandler(this).invoke(event)
            }
        }

        viewModel?.errorLiveData?.let {
            observeLiveData(it, this) { error ->
                ChatMainWindowVisibilityObserver(this).invoke(error)
            }
        }

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class's own view is discarded; the chat layout is inflated without attaching it
        // to the container.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.fragment_chat_main,
            container,
            false
        )
    }
    /**
     * The bridge stops referring to the fragment and the MQTT client drops this subscriber, so no
     * packet reaches it after this point.
     */
    override fun onDestroy() {
        connectivityHelper?.fragmentRef?.clear()

        ZMqttClientHolder.client?.unsubscribeSubscriber(this)
        super.onDestroy()
    }
    override fun onResume() {
        super.onResume()
        // On resume the view model is told false, marking the conversation as shown; polling
        // restarts tied to the view's lifecycle.
        ChatEventTracker.trackEventWithDetails(
            eventName = "CHAT_WINDOW_RESUME"
        )

        // Notify ViewModel that app returned to foreground
        viewModel?.onForegroundChanged(false)

        // While the window is in front, pendingTag holds this conversation's id; onStop resets it
        // to null.
        ChatSdkInitializer.pendingTag = ChatCoreManager.getChatCoreData()?.conversationId

        viewModel?.let { vm ->
            vm.startPolling("fromBackground",viewLifecycleOwner)
        }
    }
    /**
     * Tracks the exit and tells the view model true. While loading with typing enabled, polling is
     * stopped at most once.
     */
    override fun onStop() {

        super.onStop()
        ChatEventTracker.trackEventWithDetails(
            eventName = "CHAT_WINDOW_EXIT"
        )

        // Notify ViewModel that app went to background
        viewModel?.onForegroundChanged(true)

        ChatSdkInitializer.pendingTag = null

        viewModel?.let { vm ->
            val isFinishing = activity?.isFinishing == true
            // The poll job is cancelled first. A stop runs only when none is pending and a poller
            // exists.
            if (vm.isLoading() && ChatSdkConfig.isTypingIndicatorEnabled) {
                vm.pollJob?.cancel()
                if (vm.pendingJob?.isActive != true && vm.poller != null) {
                    // A finishing activity stops polling at once; otherwise the stop runs later on
                    // a fresh main-thread scope.
                    if (isFinishing) {
                        // Activity is finishing: stop polling right away
                        vm.stopMessagePolling("chatExit")
                    } else {
                        vm.pendingJob = CoroutineScope(Dispatchers.Main).launch {
                            vm.stopMessagePolling("chatExit")
                        }
                    }
                }
            }
        }

    }
    lateinit var restartChatText: ZTextView
    lateinit var newMessageLayout: LinearLayout
    lateinit var newMessageTextView: ZTextView
    private lateinit var newMessageIcon: ZIconFontTextView
    lateinit var closingText: ZTextView
    lateinit var closingSecondaryButton: ZButton
    private lateinit var feedbackProgress: FrameLayout
    /**
     * Binds every view, starts loading the journey from the arguments, builds the header and the
     * message list, then applies tints, listeners and the initial visibility.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.appbarlayout_tool_bar)
        appbarLayoutToolBar = view.findViewById(R.id.appbarlayout_tool_bar)
        appBarLayout = view.findViewById(R.id.appBarLayout)
        inputLayout = view.findViewById(R.id.input_layout)
        chatInputSnippet = view.findViewById(R.id.input_snippet)
        ticketInputSnippet = view.findViewById(R.id.ticket_input_snippet)
        // The chat input is the default active input until a custom reply box chooses otherwise.
        baseInputSnippet = chatInputSnippet
        chatWindow = view.findViewById(R.id.chat_window)
        chatFormLayout = view.findViewById(R.id.chat_form)
        retryLayout = view.findViewById(R.id.retry_layout)
        progressBar = view.findViewById(R.id.progress_bar)
        errorStateBannerProgressBar = view.findViewById(R.id.error_state_banner_progress_bar)
        errorStateBanner = view.findViewById(R.id.error_state_banner)
        flowLayout = view.findViewById(R.id.restart_chat_container)
        restartChatLink = view.findViewById(R.id.restart_chat_link)
        restartChatText = view.findViewById(R.id.restart_chat_text)
        restartChatProgressBar = view.findViewById(R.id.restart_chat_progress_bar)
        newMessageLayout = view.findViewById(R.id.new_message_layout)
        newMessageTextView = view.findViewById(R.id.new_message_text_view)
        newMessageIcon = view.findViewById(R.id.new_message_icon)
        dropDownIconLayout = view.findViewById(R.id.drop_down_icon_layout)
        dropDownIcon = view.findViewById(R.id.drop_down_icon)
        quickPills = view.findViewById(R.id.quick_pills)
        feedbackLayout = view.findViewById(R.id.feedbackLayout)
        feedbackRateView = view.findViewById(R.id.feedbackRateView)
        headerText = view.findViewById(R.id.question)
        // The question view and headerText refer to the same view.
        questionView = headerText

        restartChatBanner = view.findViewById(R.id.restart_chat_banner)
        closingBanner = view.findViewById(R.id.closing_banner)
        closingText = view.findViewById(R.id.closing_text)
        actionButton = view.findViewById(R.id.closing_primary_button)
        closingSecondaryButton = view.findViewById(R.id.closing_secondary_button)
        val btnContainer = view.findViewById<FlexboxLayout>(R.id.closing_buttons_container)
        bottomActionBanner = view.findViewById(R.id.bottom_action_banner)
        topInfoBanner = view.findViewById(R.id.topInfoBanner)
        expandableBanner = view.findViewById(R.id.top_expandable_banner)
        feedbackProgress = view.findViewById(R.id.feedback_progress)
        feedbackProgressView = feedbackProgress
        feedbackSubmitProgressBar = view.findViewById(R.id.feedback_submit_progress_bar)
        // Loading runs only when both the arguments and the view model exist.
        arguments?.let { args ->
            viewModel?.apply {
                val formVars = args.getSerializable("ARG_PAYLOAD_API_VARS")
                val vars = args.getString("ARG_CONVERSATION_ID")
                val contextValue = args.getString("ARG_CONVERSATION_CONTEXT")
                val authData = args.getSerializable("ARG_MQTT_AUTH_DATA") as? MqttAuthData
                val topicConfig = args.getSerializable("ARG_USER_MQTT_CONFIG") as? MqttTopicConfig

                loadJourneyData(formVars, vars, contextValue, authData, topicConfig)
            }
        }
        connectivityHelper = ChatMainWindowBridge(this)
        context?.let {
            chatFormHelper = ChatFormSheet(WeakReference(it), chatFormLayout, this)
        }

        // Any support notifications still showing for this conversation are cancelled.
        viewModel?.initData?.conversationId?.let { SupportNotifications.cancelSupportNotifications(it) }
        // Without a view model or a conversation argument, the app bar is hidden and no header is
        // built.
        viewModel?.let { vm ->
            (arguments?.getSerializable("ARG_CONVERSATION") as? ConversationResponse)?.let { conv ->
                val curator = vm.curator
                // Participant names are joined with commas; for example, A, B and C give "A, B,
                // C".
                var participantsStr = ""
                conv.participants?.forEachIndexed { index, participant ->
                    participantsStr += participant.name
                    if (index != conv.participants?.lastIndex) {
                        participantsStr += ", "
                    }
                }
                val headerData = ChatHeaderType1Data(
                    title = TextData2(conv.name),
                    subtitle = TextData2(participantsStr),
                    userImage = conv.imageUrl?.let { ImageData2(it) },
                    rightIcons = listOf(
                        ActionableIcon(
                            action = null,
                            iconData = IconData(code = "e805", color = ColorData("grey", "600")),
                        ),
                    ),
                )
                adapterLazy.value.setData(headerData)
            } ?: run { appBarLayout.visibility = View.GONE }
        } ?: run { appBarLayout.visibility = View.GONE }

        connectivityHelper?.let {
            chatWindow.apply {
                interaction = it
            }
        }
        val listener = lifecycleObserver
        connectivityHelper?.let { helper ->
            chatWindow.apply {
                // The adapter picks one of these renderers for each item type. Most receive the
                // bridge, so clicks come back to this fragment.
                val typeList =
                    ArrayList<Any>(
                        listOf(
                            ChatSectionHeaderVR(),
                            SeparatorMessageVR(),
                            ChatContainerRenderer(helper),
                            VisibilityRenderer(helper),
                            ImageRenderer(helper),
                            EmptySnippetVR(),
                            InteractiveRenderer(helper),
                            ImageBubbleVR(helper),
                            KeyedSnippetRenderer(helper),
                            SnippetBubbleVR(helper),
                            SystemMessageRenderer(helper),
                            ChatBubbleRenderer(this@ChatMainWindowFragment, listener, helper),
                            BubbleDataRenderer(helper),
                            V3ImageTextViewRendererType30(helper),
                            GenericSeparatorVR(),
                            ZCollapsibleButtonItemVR(helper),
                            TagLayoutViewRendererType5(helper),
                            TypingBubbleVR(),
                            ImageTextSnippetRenderer(helper),
                            ImageTextSnippetType27Renderer(helper),
                            NewEmptySnippetVR(),
                            MultiSelectDropdownCheckboxViewRenderer(helper),
                            ZCheckboxSnippetRenderer(helper),
                            TextSnippetType3VR(helper),
                            JourneyMessageBubbleVR(helper),
                            WidgetRenderer(helper),
                        ),
                    )
                universalAdapter = ItemAdapter(typeList)
                setBottomPadding(false)
                val context = context
                // A 12-span grid. ChatSpanItemProvider decides how many spans each item takes.
                val layoutManager: LinearLayoutManager = ChatWindowLayoutManager(
                    context,
                    12,
                    RecyclerView.VERTICAL,
                    spanLayoutProvider = ChatSpanItemProvider(this),
                )
                // Children are recycled when the list detaches.
                layoutManager.recycleChildrenOnDetach = true
                this.layoutManager = layoutManager
                addItemDecoration(
                    SnippetBackgroundDecoration(
                        SnippetDecorationProvider(
                            WeakReference(context),
                            universalAdapter,
                        ),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                        ContextCompat.getColor(context, R.color.color_transparent),
                        context,
                    ),
                )
                addItemDecoration(
                    SpacingDecoration(
                        universalAdapter?.let {
                            ItemSpacingHelper(
                                ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_page_side),
                                it,
                            )
                        },
                    ),
                )
                // These listeners react to layout changes and scrolling in the chat window.
                addOnLayoutChangeListener(chatWindow.chatLayoutChangeListener)
                addOnScrollListener(ChatScrollListener(chatWindow))

                // The diff callback is set before the adapter is attached, so updates are diffed
                // from the first one.
                universalAdapter?.diffCallback = MessageDiffCallback()
                setAdapter(universalAdapter)
                // Swipe gestures on rows are handled by SwipeActionCallback.
                val swipeActionCallback = SwipeActionCallback(this)
                ItemTouchHelper(swipeActionCallback).attachToRecyclerView(this)
                setOnTouchListener(ViewTouchDispatcher(this, 6))
            }
        }
        // Starts with the blocker screen and the retry screen both off.
        ChatActivityView.ChatActivityViewUtils.showBlockerScreen(this, false, false)
        setProgressState(false, false)
        retryLayout.setInteraction(
            NoContentRetryListener(this),
        )
        // Both spinners are tinted with the UI kit colour.
        progressBar.indeterminateDrawable?.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ChatUiKitAccessor.getColor(requireContext()),
                BlendModeCompat.SRC_ATOP,
            ),
        )
        errorStateBannerProgressBar.indeterminateDrawable?.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ChatUiKitAccessor.getColor(requireContext()),
                BlendModeCompat.SRC_ATOP,
            ),
        )
        restartChatLink.setOnClickListener(DispatchingClickListener(this, 16))
        newMessageLayout.run {
            applyStyle(
                bgColor = ChatBubbleColors.getBackgroundColorInt(context),
                strokeWidth = R.dimen.dimen_0,
                strokeColor = ChatBubbleColors.getBorderColorInt(context),
            )
            setOnClickListener(ClickDispatcher(this@ChatMainWindowFragment, 0))
        }
        // The new-message and drop-down icons take the configured jump control colour, or the
        // primary colour when that is unset.
        newMessageIcon.bindIconText(
            data = IconData("E8FE"),
            colorDefault = resolveColor(
                newMessageLayout.context,
                ChatSdkConfig.chatMeta?.windowComponents?.jumpRecentControlColor?.titleColor
                    ?: ChatUiKitAccessor.getPrimaryColor(),
            ),
        )
        dropDownIconLayout.run {
            applyBackground(
                cornerRadius = ChatUiKitAccessor.getDimension2(R.dimen.size_20),
                bgColor = ChatBubbleColors.getBackgroundColorInt(context),
                strokeWidth = ChatUiKitAccessor.getPixelOffset(R.dimen.corner_stroke_one),
                strokeColor = ChatBubbleColors.getBorderColorInt(context),
                view = this,
            )
            setOnClickListener(ClickDispatchListener(this@ChatMainWindowFragment, 7))
        }
        dropDownIcon.bindIconText(
            data = IconData("E8FE"),
            colorDefault = resolveColor(
                dropDownIconLayout.context,
                ChatSdkConfig.chatMeta?.windowComponents?.jumpRecentControlColor?.titleColor
                    ?: ChatUiKitAccessor.getPrimaryColor(),
            ),
        )
        errorStateBanner.setInteraction(ErrorBannerListener(this))
        quickPills.setInteraction(
            QuickPillClickListener(this),
        )
        // The banner and app bar are brought to the front so they draw above the list.
        topInfoBanner.bringToFront()
        appBarLayout.bringToFront()
        // Unless the view model reports loading, the content is hidden and the loader is shown.
        if (viewModel?.isLoading() != true) {
            setChatContentVisible(true)
        }
        // Observe the lifecycle of the fragment's view.
        val lifecycle = viewLifecycleOwner.lifecycle
        // The observer holds the view lifecycle only weakly, so keeping the observer does not keep
        // a destroyed view alive.
        lifecycleObserver.lifecycleRef = WeakReference(lifecycle)
        lifecycle.addObserver(lifecycleObserver)
    }
    /** Bubbles take swipes and taps only while the chat is open. */
    fun isChatInteractive(): Boolean = !chatClosed

    /** Opens a tapped media bubble: documents in the PDF viewer, images full screen. */
    fun displayMedia(item: ChatBubbleItem) {
        // Media missing its key or image URL is ignored.
        when (item.mediaData) {
            MediaType2.PDF, MediaType2.DOC -> item.key?.let { openPdfViewer(it) }
            else -> item.image?.url?.let { showExpandedImage(null, it, "") }
        }
    }

    /**
     * Opens the image screen with a shared-element transition. Only live activities qualify; the
     * tapped view, the system bars and the visible input and app bar are added as pairs.
     */
    fun showExpandedImage(v: View?, imageUrl: String, transitionName: String) {
        activity?.takeIf { it.isFinishing.not() and it.isDestroyed.not() }?.let {
            val expandedImageIntent = Intent(it, ExpandedImageActivity::class.java)
            expandedImageIntent.apply {
                putExtra("image_path", imageUrl)
                putExtra("transition_name", transitionName)
            }
            val bexList = ArrayList<Pair<View, String>>()
            bexList.addPairIfValid(Pair(v, v?.transitionName))
            bexList.addPairIfValid(Pair(it.findViewById<View>(android.R.id.navigationBarBackground), "android:navigation:background"))
            bexList.addPairIfValid(Pair(it.findViewById<View>(android.R.id.statusBarBackground), "android:status:background"))
            if (inputLayout.isVisible) {
                bexList.addPairIfValid(Pair(inputLayout, inputLayout.transitionName ?: inputLayout.id.toString()))
            }
            // The app bar joins the transition only when both it and its toolbar are visible.
            if ((appBarLayout.isVisible && appbarLayoutToolBar.isVisible)) {
                bexList.addPairIfValid(Pair(appBarLayout, appBarLayout.transitionName ?: appBarLayout.id.toString()))
            }
            val bex = ActivityOptionsCompat.makeSceneTransitionAnimation(it, *bexList.toTypedArray())

            val os = bex.toBundle()
            it.startActivity(expandedImageIntent, os)
        }
    }
    /**
     * The PDF is sent with its message (empty when absent), parent id, reply and pill id.
     */
    override fun onConnectionChanged(sendPdfData: SendPDFData) {
        viewModel?.apply {
            val pdfData = sendPdfData.pdfSelectData
            val commonData = sendPdfData.sendMessageCommonData
            val message = commonData?.message ?: ""
            sendPdf(pdfData, message, commonData?.associatedParentInternalMessageId, commonData?.replyData, commonData?.pillId)
        }
    }
    /**
     * Only while the fragment is added and its activity is alive; the file is read from the chat
     * cache under the key.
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
                it.openPdf(ChatCacheDirUtils.getCacheFile(key))
            }
    }
    fun handleFetchResponse(
        res: BaseErrorResponse?,
        showRetryToast: Boolean
    ) {
        // The server's session is applied before any toast.
        res?.data?.session?.let { viewModel?.processSession(it) }
        // The server's product message is shown first. Only without one, and when showRetryToast
        // is true, does the generic retry toast appear.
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
    /**
     * Resends a bubble. Its status is updated and the send button re-checked first, then the send
     * call is picked by bubble type; other types get only the status update.
     */
    fun dispatchMessage(bubbleData: ChatBubbleData2) {
        val requestId = bubbleData.messageId
        viewModel?.updateMessageStatus(requestId, true)
        updateSendButtonState(null)
        viewModel?.apply {
            when (bubbleData) {
                is TextBubbleData -> {
                    if (bubbleData.ownerData?.ownerType == ChatSide.ZIA_SENDER) {
                        val zia_session_id = bubbleData.footer?.associatedParentInternalMessageId
                        val ttl = bubbleData.footer?.ttl
                        val isPrimaryZiaMessage = bubbleData.footer?.isPrimaryZiaMessage
                        // A bot text needs its parent id, ttl and primary flag. With any missing,
                        // nothing is sent after the status update.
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
                    // Other ordinals send nothing.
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
                                null,
                                bubbleData.messageId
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
                                    selectedQuickReplyPosition = null,
                                    mediaSourceType = bubbleData.localMediaType,
                                    processingStatus = bubbleData.processed
                                )
                            }
                        }
                    }
                }

                is AttachmentBubbleData -> {
                    // Items without metadata are skipped. Each kept entry carries its item's
                    // processed flag.
                    bubbleData.mediaList?.let { items ->
                        val metaDataList = ArrayList<MediaMetaData>()
                        items.forEachIndexed { index, item ->
                            item.mediaMetaData?.apply {
                                isProcessed = item.isProcessed
                                duration = duration
                                // Entries are appended in order, so a skipped item leaves no gap.
                                metaDataList.add(this)
                            }
                        }
                        val caption = bubbleData.text?.text ?: ""
                        this.sendMediaMessages(
                            mediaList = metaDataList,
                            text = caption,
                            internalMessageId = bubbleData.messageId,
                            actions = bubbleData.actionList,
                            associatedParentInternalMessageId = bubbleData.footer?.associatedParentInternalMessageId,
                            selectedQuickReplyPosition = null
                        )
                    }
                }

                is AudioBubbleData -> {
                    // Without audio metadata nothing is sent.
                    bubbleData.audioMetaData?.also {
                        val audioData = AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentSubmitData(
                            parentMessageId = bubbleData.footer?.associatedParentInternalMessageId,
                            mediaUri = bubbleData.path,
                            metaData = it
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
                        mediaUri = bubbleData.path,
                        metaData = bubbleData.docMediaData,
                        fileName = bubbleData.displayFileName,
                        fileIcon = null
                    )
                    val msg = bubbleData.text?.text ?: ""
                    sendPdf(
                        flowSelectData = flowSelectData,
                        msg = msg,
                        associatedParentInternalMessageId = bubbleData.footer?.associatedParentInternalMessageId,
                        actions = bubbleData.actionList,
                        pillId = null
                    )
                }
                is JourneyResponseMessageBubbleData -> {
                    // The form data is turned into snippet response data through a Gson tree. A
                    // failure is logged and nothing is sent.
                    val data = bubbleData.formData?.let { json ->
                        try {
                            val type =
                                object : TypeToken<ChatSnippetResponseData>() {}.type
                            val parser = BaseGsonParser.getGson(NetworkScope.APP, kotlin.jvm.internal.AppGlobals.commons.getSessionId())
                            parser.fromJson<ChatSnippetResponseData>(parser.toJsonTree(json).asJsonObject, type)
                        } catch (e: Exception) {
                            com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(e)
                            null
                        }
                    }
                    val requestId = bubbleData.messageId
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
     * Both flags go straight to the shared retry screen utilities.
     */
    override fun setProgressState(state: Boolean, isInitialPageNo: Boolean) {
        ChatActivityView.ChatActivityViewUtils.updateRetryScreenVisibility(
            this@ChatMainWindowFragment,
            state,
            isInitialPageNo
        )
    }
    override fun getScreenName(): String {
        return TAG
    }
    var isMediaCaptionFlow: Boolean = false
    override fun getPageId(): String = TAG

    /**
     * The send icon's text: sent tied to the bot question it answers (questionMessageId, null for
     * other chats), as a pill message is tied to its associated message.
     */
    /**
     * A bubble asks for its media at [url] to be downloaded and cached under [key] (the bubble's
     * message [messageId]); without a key there is nowhere to cache it, so nothing starts.
     */
    fun sendEvent(messageId: String?, url: String?, key: String?) {
        viewModel?.downloadMedia(url, key ?: return, null, messageId)
    }

    /** Copies the text of a swiped bubble to the clipboard; a bubble without text is left alone. */
    fun onItemCopied(item: com.zomato.chatsdk.chatuikit.data.ChatBubbleData) {
        val text = (item as? com.zomato.chatsdk.chatuikit.data.MutableBubbleData)?.text?.text ?: return
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? android.content.ClipboardManager ?: return
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(null, text))
    }

    /**
     * The question id is passed as the given internal id, tying the reply to the bot question.
     */
    fun performMessageSend(message: String, replyData: ReplyData?, questionMessageId: String?) =
        sendMessage(message, replyData, null, null, questionMessageId)

    /**
     * The bubble's reply option: the message is quoted in the input's reply box and the input is
     * focused, as a swipe to reply does (ReplyFocusAction).
     */
    fun onItemQuoted(item: ChatBubbleData2) {
        com.zomato.chatsdk.activities.helpers.ReplyFocusAction(item).invoke(this)
    }

    /**
     * In ticketing sessions, staged media goes out with the text; the helper handles the
     * non-email, non-caption case and the view model's sendImages handles the rest, and both clear
     * the staging. With nothing staged, or outside ticketing, the text is routed normally.
     */
    fun sendMessage(
        message: String,
        replyData: ReplyData?,
        selectedQuickReplyPosition: Int?,
        pillData: HashMap<String, Any>?,
        givenInternalMessageId: String?
    ) {
        // A new internal id is drawn on every call, even when a given id is passed too.
        val internalMessageId = MediaUtils2.generateRandomId()
        // Ticketing chats send the staged media items together with the text.
        if (ChatSdkConfig.sessionConfig?.inputSnippetType == "ticketing") {
            val isEmailBox = ChatSdkConfig.sessionConfig?.allowEmailMessage ?: false
            if (!isEmailBox && !isMediaCaptionFlow) {
                viewModel?.messageItems?.value?.takeIf { it.isNotEmpty() }?.let { chatItems ->
                    sendMessageHelper.processNonEmailBox(
                        chatItems.toMutableList(),
                        SendMessageCommonData(
                            message,
                            replyData,
                            selectedQuickReplyPosition,
                            givenInternalMessageId
                        )
                    )
                    // Clearing after handing over means the same media is not sent twice.
                    clearChatItems()
                } ?: routeMessage(
                    message = message,
                    internalMessageId = internalMessageId,
                    replyData = replyData,
                    selectedQuickReplyPosition = selectedQuickReplyPosition,
                    givenInternalMessageId = givenInternalMessageId,
                    pillData = pillData
                )
            } else {
                viewModel?.messageItems?.value?.takeIf { it.isNotEmpty() }?.let { chatItems ->
                    viewModel?.sendImages(
                        replyData,
                        selectedQuickReplyPosition,
                        message,
                        givenInternalMessageId,
                        chatItems.toMutableList()
                    )
                    clearChatItems()
                } ?: routeMessage(
                    message = message,
                    internalMessageId = internalMessageId,
                    replyData = replyData,
                    selectedQuickReplyPosition = selectedQuickReplyPosition,
                    givenInternalMessageId = givenInternalMessageId,
                    pillData = pillData
                )
            }
        } else {
            routeMessage(
                message = message,
                internalMessageId = internalMessageId,
                replyData = replyData,
                selectedQuickReplyPosition = selectedQuickReplyPosition,
                givenInternalMessageId = givenInternalMessageId,
                pillData = pillData
            )
        }
    }
    /**
     * With failed messages present and the feature on, the new message is handed over together
     * with the failed ones. The caption flow sends the text as a media message; anything else is
     * sent as plain text.
     */
    fun routeMessage(
        message: String,
        internalMessageId: String,
        replyData: ReplyData?,
        selectedQuickReplyPosition: Int?,
        givenInternalMessageId: String?,
        pillData: HashMap<String, Any>?,
    ) {
        val retryMessages = chatWindow.getFailedMessages()
        if (retryMessages.isNotEmpty() && isFeatureEnabled()) {
            viewModel?.processMessages(
                retryMessages,
                SendMessageData(
                    message,
                    internalMessageId,
                    replyData,
                    selectedQuickReplyPosition,
                    givenInternalMessageId,
                    pillData,
                )
            )
        } else if (isMediaCaptionFlow) {
            viewModel?.sendMediaMessages(
                null,
                message,
                internalMessageId,
                replyData,
                givenInternalMessageId,
                selectedQuickReplyPosition
            )
        } else {
            viewModel?.sendTextMessage(
                message,
                internalMessageId,
                replyData,
                selectedQuickReplyPosition,
                givenInternalMessageId,
                pillData,
            )
        }
    }
    /**
     * Parses an MQTT packet and picks its handler by type. A packet that fails to parse or has no
     * type is tracked as unsupported; some types are accepted and ignored.
     */
    override fun onTopicRemoved(jsonString: String) {
        val mqttPacket = ChatJsonUtils.fromJson(MqttMessageData::class.java, jsonString) as? MqttMessageData
        val messageType = mqttPacket?.type
        if (mqttPacket == null || messageType == null) {
            ChatEventTracker.trackEventWithDetails("UNSUPPORTED_MQTT_EVENT", messageType)
            return
        }
        when (messageType) {
            "updateMessage" -> handleUpdateMessage(mqttPacket.data)
            "actions" -> (mqttPacket.data as? List<*>)
                ?.filterIsInstance<ChatAction>()
                ?.let { sendGenericActionable(this, it) }

            "session" -> (mqttPacket.data as? SessionInfo)?.let { viewModel?.processSession(it) }
            "message" -> {
                (mqttPacket.data as? MessageBody)?.let { messageBody ->
                    handleMessage(messageBody)
                    // The event records the message id and internal id, so messages that arrived
                    // over MQTT can be traced.
                    ChatEventTracker.postEventTable(
                        unifiedChatTable = ChatEventTracker.createUnifiedChatTable().apply {
                            eventName = "MQTT_MESSAGE_BUBBLE_RECEIVED"
                            metadata = ChatJumboEventMetadata(
                                firstExtra = TAG,
                                secondExtra = messageBody.messageId,
                                thirdExtra = messageBody.internalMessageId,
                            ).toMap(null)
                        }
                    )
                }
            }

            "custom" -> handleCustomType(mqttPacket.data)
            "typingEvents" -> (mqttPacket.data as? TypingEventData)?.let { typing ->
                val snippet = inputSnippet
                // Typing shows only in offline mode, while pills are hidden, with an input whose
                // blocker is not visible, and for someone else's typing.
                if (ChatSdkConfig.isOfflineModeEnabled &&
                    !chatClosed &&
                    snippet != null &&
                    snippet.inputBlockerView?.visibility != View.VISIBLE &&
                    !MediaUtils2.isOwnMessage(typing.clientId, typing.userId.orEmpty())
                ) {
                    val typingType = typing.type
                    if (typingType == "start") {
                        // Only the first word of the sender's name is shown, with the localised
                        // is-typing text in the markup below.
                        val concatenatedSenderNames = typing.name?.split(' ')?.first()
                        val typingText = "$concatenatedSenderNames <regular-300|" +
                            "${ChatSdkInitializer.application.getString(R.string.chat_sdk_is_typing)}>"
                        val textData = TextData(typingText, maxLines = 1, alignment = "left")
                        // A pending hide is removed before a new one is posted, so repeated start
                        // events extend the timer rather than letting an older one hide the
                        // indicator.
                        snippet.removeCallbacks(snippet.hideTypingRunnable)
                        snippet.typingTextView.setTextData(
                            FormattedTextData.create(
                                23,
                                textData,
                                textColorAttr = R.attr.color_text_tertiary,
                                textColorRes = R.color.sushi_grey_600
                            )
                        )
                        snippet.typingContainer?.visibility = View.VISIBLE
                        // The indicator hides itself again after the timeout.
                        snippet.postDelayed(snippet.hideTypingRunnable, snippet.typingIndicatorTimeout)
                    } else if (typingType == "end") {
                        // An end event hides the indicator straight away.
                        snippet.typingContainer?.visibility = View.GONE
                    }
                }
            }

            "callbackSession" -> {
            }

            "callbackUnreadMessage" -> {
            }

            "callbackAgainButton" -> {
            }

            "blueTickMessages" -> {
                (mqttPacket.data as? BlueTickMessage)?.internalMessageId?.let {
                    // A blue tick marks the message read by its internal id.
                    updateMessageStatus(null, true, it, false)
                }
            }

            "event" -> {
            }

            else -> {
                ChatEventTracker.trackEventWithDetails(
                    "UNSUPPORTED_MQTT_EVENT",
                    mqttPacket.type,
                )
            }
        }
    }
    /**
     * Replaces only the body. Unlike handleMessageUpdate, no id mapping is saved and the status is
     * left as it was.
     */
    private fun handleUpdateMessage(mqttMessageBody: Any?) {
        val messageBody = mqttMessageBody as? MessageBody ?: return
        val messageItem = messageBody.messageId ?: return
        chatWindow.updateMessageBody(
            messageItem,
            viewModel?.curator?.curateMessage(messageBody)?.collectionData
        )
    }
    /**
     * Messages are applied first, then the session, then the actions.
     */
    private fun handleCustomType(message: Any?) {
        val chatRes = message as? ChatCoreResponse ?: return
        chatRes.messages?.forEach {
            handleMessage(it)
        }
        chatRes.session?.let { viewModel?.processSession(it) }
        chatRes.actions?.let { sendGenericActionable(this, it) }
    }
    override fun showRetryScreen(
        shouldBeLoaded: Boolean,
        isShown: Boolean,
    ) {
        ChatActivityView.ChatActivityViewUtils.showBlockerScreen(this, shouldBeLoaded, isShown)
    }
    override fun sendMedia(sendMediaData: SendMediaData) {
        viewModel?.let { vm ->
            val mediaItems = sendMediaData.imageList
            val commonData = sendMediaData.sendMessageCommonData
            val message = commonData?.message ?: ""
            val replyData = commonData?.replyData
            // The parent id is passed as the given internal id of the media send.
            val givenInternalMessageId = commonData?.associatedParentInternalMessageId
            vm.sendMediaItems(
                replyData,
                commonData?.pillId,
                message,
                givenInternalMessageId,
                mediaItems
            )
        }
    }
    override fun setRetryProgressBarVisibility(isVisible: Boolean) {
        retryLayout.setProgressBarVisibility(isVisible)
    }
    /**
     * The view model asks for the latest messages to be brought into view.
     */
    fun handleScroll(scrollToBottom: Boolean) {
        // A false value does nothing.
        if (scrollToBottom) {
            chatWindow.scrollTo(com.zomato.chatsdk.chatuikit.helpers.ChatWindowState.SMOOTH)
        }
    }

    /**
     * The event fires whenever show differs from the flag. The flag changes only when isVisible is
     * true, and the usual loading gate applies to the view.
     */
    fun setActionableBannerVisibility(show: Boolean, isVisible: Boolean = false) {
        if (actionableBannerVisible != show) {
            ChatEventTracker.trackEventWithMap(
                if (show) "ACTIONABLE_BANNER_VISIBLE" else "ACTIONABLE_BANNER_GONE",
                mapOf("actionableBannerType" to (bottomActionBanner.tag as? String).toString())
            )
        }
        if (isVisible) actionableBannerVisible = show
        bottomActionBanner.visibility = if (show) View.VISIBLE else View.GONE
        if (viewModel?.isLoading() != true) {
            bottomActionBanner.visibility = View.GONE
        }
    }
    fun setChatFormVisibility(enable: Boolean) {
        isEnabledFlag = enable
        // The form shows only when enabled and the form helper is expanded. A null view model, or
        // one not loading, hides it.
        val visible = enable && chatFormHelper?.isExpanded == true
        chatFormLayout.visibility = if (visible) View.VISIBLE else View.GONE

        if (viewModel == null || viewModel?.isLoading() == false) {
            chatFormLayout.visibility = View.GONE
        }
    }
    fun updateRightIcon(hasMessageText: Boolean) {
        // The parameter hides the field of the same name. Audio shows only when it is true and the
        // audio or upload config is on; for example, true with both configs off gives the send
        // icon.
        val showAudioWhenTextEmpty = hasMessageText && (ChatSdkConfig.audioAction?.enabled == true || ChatSdkConfig.uploadConfig?.enabled == true)
        baseInputSnippet?.setAudioWhenTextFieldEmpty(showAudioWhenTextEmpty)
        chatInputSnippet.setRightIconType(if (showAudioWhenTextEmpty) ChatInputSnippet.InputIconType.AUDIO_ICON else ChatInputSnippet.InputIconType.SEND_ICON)
    }
    /**
     * The padding is kept for ticketing, or when neither the restart banner nor the input box is
     * showing. For example, a chat session with the input visible loses it.
     */
    fun updateBottomPadding(inputSnippetType:String? = null) {
        val snippetType = inputSnippetType ?: ChatSdkConfig.sessionConfig?.inputSnippetType
        // Ticketing input always keeps the bottom padding
        chatWindow.setBottomPadding(snippetType == "ticketing" || !hasMessageText && !hasAttachment)
    }
    /**
     * Callbacks to the host activity, which onAttach picks up. The fragment forwards sheets, media
     * picks, retries and closing through them.
     */
    interface ChatWindowListener :DismissListener {
        fun onChatClosed()
        fun onErrorShown(videoTime: Int?, url: String?, errorMessage: String?)
        fun onFormAction(formActionData: TextInputBottomSheetData)
        fun onTextSubmitted(messageText: String, replyChatData: ReplyData?, messageId: Int?)
        fun onAudioRecorded(audioData: AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentData, fileUrl: String, replyChatData: ReplyData?, messageId: Int?)
        fun onImagesChosen(imageSource: ImagePreviewFragment.ImageSource, maxImageCount: Int, attachSelectedCount: Int, capturedImagePath: ArrayList<String>, caption: String, replyChatData: ReplyData?, id: Int?, mediaType: ChatMediaChooseType, fileSize: Long, videoDuration: Long)
        fun onAttachmentSelected(item: ActionInputBottomSheetType1Data)
        fun onOptionSelected(selectedOption: ItemSelectionV2ChatAction?, questionId: String?, sessionId: String?)
        fun onItemClicked(item: ChatBubbleData2)
        fun onStatusChanged(status: Int)
        fun onUploadProgress(chatData: ChatBubbleData2, progress: Float)
        fun onMessageRetry(formBottomSheet: FormBottomSheetData)
        fun onMessageSent(formBottomSheet: FormBottomSheetData)
        fun onRetry()
        fun onCustomReplyBoxSubmit(
            customData: String,
            replyChatData: ReplyData?,
            windowConfig: ChatWindowState?,
            replyBoxContent: CustomReplyBoxContent?
        )
    }
}
