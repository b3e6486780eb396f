package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.uikit.customviews.ViewTouchDispatcher
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.zcommons.genericsnippetslist.DispatchingClickListener
import com.zomato.android.zmediakit.photos.photos.view.ClickDispatchListener
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.ChatFormSheet
import com.zomato.chatsdk.activities.helpers.ChatMainWindowBridge
import com.zomato.chatsdk.activities.helpers.VideoPlaybackControl
import com.zomato.chatsdk.baseClasses.ChatActivityView
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatuikit.chatwindow.ChatScrollListener
import com.zomato.chatsdk.chatuikit.chatwindow.ChatSpanItemProvider
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindowSetupRecyclerView1
import com.zomato.chatsdk.chatuikit.chatwindow.SwipeActionCallback
import com.zomato.chatsdk.chatuikit.data.ActionableIcon
import com.zomato.chatsdk.chatuikit.data.ChatHeaderType1Data
import com.zomato.chatsdk.chatuikit.helpers.ItemSpacingHelper
import com.zomato.chatsdk.chatuikit.helpers.SnippetDecorationProvider
import com.zomato.chatsdk.chatuikit.helpers.applyStyle
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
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
import com.zomato.chatsdk.chatuikit.rv.viewholders.HeaderViewHolder
import com.zomato.chatsdk.chatuikit.rv.viewholders.HeaderViewHolder.HeaderInteraction
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsSnippet
import com.zomato.chatsdk.chatuikit.snippets.TicketInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerSnippet
import com.zomato.chatsdk.notification.SupportNotifications
import com.zomato.chatsdk.utils.ChatBubbleColors
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.ZChatFragmentLifecycleObserver
import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig
import com.zomato.chatsdk.viewmodels.ChatMainViewModel
import com.zomato.chatsdk.viewmodels.ChatViewListener
import com.zomato.chatsdk.views.ErrorStateBannerView
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.applyBackground
import com.zomato.ui.atomiclib.utils.bindIcon
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZCollapsibleButtonItemVR
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextSnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextViewRendererType30
import com.zomato.ui.lib.utils.rv.viewrenderer.GenericSeparatorVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType27Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.MultiSelectDropdownCheckboxViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TagLayoutViewRendererType5
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType3VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZCheckboxSnippetRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR as NewEmptySnippetVR
import java.lang.ref.WeakReference

class ChatMainWindowFragment :
    ImagePreviewBaseFragment(),
    ChatActivityView,
    MqttSubscriber,
    HeaderInteraction,
    VideoPlaybackControl,
    ChatViewListener {
    private var viewModel: ChatMainViewModel? = null
    private var connectivityHelper: ChatMainWindowBridge? = null
    private lateinit var chatFormHelper: ChatFormSheet
    private lateinit var ticketInputSnippet: TicketInputSnippet

    private lateinit var chatWindow: ChatWindow
    private lateinit var chatFormLayout: LinearLayout
    private lateinit var retryLayout: ChatSDKNoContentView
    private lateinit var progressBar: ProgressBar
    private lateinit var errorStateBannerProgressBar: ProgressBar

    private lateinit var errorStateBanner: ErrorStateBannerView
    private lateinit var flowLayout: FlowLayout
    private lateinit var restartChatLink: ZTextView
    private lateinit var restartChatText: ZTextView
    private lateinit var restartChatProgressBar: ProgressBar
    private lateinit var newMessageLayout: LinearLayout
    private lateinit var newMessageTextView: ZTextView
    private lateinit var newMessageIcon: ZIconFontTextView
    private lateinit var toolbar: Toolbar
    private lateinit var dropDownIconLayout: LinearLayout
    private lateinit var appBarLayout: AppBarLayout

    private lateinit var dropDownIcon: ZIconFontTextView
    private lateinit var quickPills: QuickPillsSnippet
    private lateinit var feedbackLayout: FrameLayout
    private lateinit var feedbackRateView: FeedbackRateView
    private lateinit var headerText: ZTextView
    private lateinit var restartChatBanner: FrameLayout
    private lateinit var closingBanner: LinearLayout
    private lateinit var closingText: ZTextView
    private lateinit var actionButton: ZButton

    private lateinit var closingSecondaryButton: ZButton
    private lateinit var bottomActionBanner: BottomActionBannerSnippet
    private lateinit var topInfoBanner: TopInfoBannerSnippet
    private var expandableBanner: ExpandableBanner? = null
    private lateinit var feedbackProgress: FrameLayout
    private lateinit var feedbackSubmitProgressBar: ProgressBar
    private lateinit var inputLayout: FrameLayout
    private lateinit var chatInputSnippet: ChatInputSnippet
    /**
     * The header view holder is created lazily, on first access to value, which happens only when
     * header data is bound.
     */
    private val adapterLazy = lazy { HeaderViewHolder(this) }
    private val lifecycleObserver = ZChatFragmentLifecycleObserver()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.appbarlayout_tool_bar)
        appBarLayout = view.findViewById(R.id.appBarLayout)
        inputLayout = view.findViewById(R.id.input_layout)
        chatInputSnippet = view.findViewById(R.id.input_snippet)
        ticketInputSnippet = view.findViewById(R.id.ticket_input_snippet)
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
        feedbackSubmitProgressBar = view.findViewById(R.id.feedback_submit_progress_bar)
        // Journey data is requested only when the fragment has arguments and a view model is
        // already set. Auth data and topic config are read with safe casts, so a missing or
        // mistyped entry reaches loadJourneyData as null rather than throwing.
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
        // The bridge must exist before the chat window setup below, which passes it to the window
        // as its interaction and to most row renderers.
        connectivityHelper = ChatMainWindowBridge(this)
        // The form sheet is created only while the fragment is attached to a context. If it is not
        // attached, the lateinit chatFormHelper stays unset.
        context?.let {
            // The context is wrapped in a WeakReference, so the form helper does not keep the
            // context alive on its own.
            chatFormHelper = ChatFormSheet(WeakReference(it), chatFormLayout, this)
        }

        // Pending support notifications for this conversation are cleared once its screen opens.
        // Nothing is cleared when the conversation id is unknown.
        viewModel?.initData?.conversationId?.let { SupportNotifications.cancelSupportNotifications(it) }
        // The header is bound only when a view model exists and the arguments carry a
        // ConversationResponse. If either is missing, the app bar is hidden instead, so no
        // half-filled header is ever shown.
        viewModel?.let { vm ->
            (arguments?.getSerializable("ARG_CONVERSATION") as? ConversationResponse)?.let { conv ->
                val curator = vm.curator
                var participantsStr = ""
                conv.participants?.forEachIndexed { index, participant ->
                    participantsStr += participant.name
                    // Compares against the list's last index so every name but the final one gets
                    // a trailing separator. Three participants A, B and C give "A, B, C", one
                    // participant gives just "A", and an empty list leaves the subtitle as "".
                    if (index != conv.participants?.lastIndex) {
                        participantsStr += ", "
                    }
                }
                val headerData = ChatHeaderType1Data(
                    title = TextData2(conv.name),
                    subtitle1 = TextData2(participantsStr),
                    image = conv.imageUrl?.let { ImageData2(it) },
                    actionableIcons = listOf(
                        ActionableIcon(
                            conversationHeaderSettings = null,
                            iconData = IconData(icon = "e805", color = ColorData("grey", "600")),
                        ),
                    ),
                )
                // Touching value here is what creates the header view holder.
                adapterLazy.value.bind(headerData)
            } ?: run { appBarLayout.visibility = View.GONE }
        } ?: run { appBarLayout.visibility = View.GONE }

        // The chat window's interaction is set only when the bridge exists. Otherwise it keeps
        // whatever value it had before.
        connectivityHelper?.let {
            chatWindow.apply {
                interaction = it
            }
        }
        val listener = lifecycleObserver
        // Every row renderer and decoration is set up inside this block, so the chat list stays
        // unconfigured when the bridge is absent. The renderers that take the helper route item
        // interactions back through it.
        connectivityHelper?.let { helper ->
            chatWindow.apply {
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
                val layoutManager: LinearLayoutManager = ChatWindowSetupRecyclerView1(
                    context,
                    12,
                    spanItemProvider = ChatSpanItemProvider(this),
                )
                layoutManager.g0 = true
                this.layoutManager = layoutManager
                // The background decoration is added before the spacing decoration. RecyclerView
                // applies decorations in the order they are added.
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
                            // Spacing is built from the adapter assigned above. If the adapter is
                            // null, the decoration receives null instead of a spacing helper.
                            ItemSpacingHelper(
                                ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_page_side),
                                it,
                            )
                        },
                    ),
                )
                // The layout-change and scroll listeners both act on the chat window itself, so
                // they are added only after its adapter and layout manager exist.
                addOnLayoutChangeListener(chatWindow.chatLayoutChangeListener)
                addOnScrollListener(ChatScrollListener(chatWindow))

                // The diff callback is assigned before the adapter is attached, so the first list
                // submitted to the adapter is already diffed with it.
                universalAdapter?.diffCallback = DiffCallback()
                setAdapter(universalAdapter)
                val swipeActionCallback = SwipeActionCallback(this)
                // Swipe handling is attached to this same RecyclerView through ItemTouchHelper.
                // The callback receives the chat window.
                ItemTouchHelper(swipeActionCallback).attachToRecyclerView(this)
                setOnTouchListener(ViewTouchDispatcher(this, 6))
            }
        }
        // The blocker screen and the progress state are both reset to off before the retry and
        // error views are wired up.
        ChatActivityView.ChatActivityViewUtils.showBlockerScreen(this, false, false)
        setProgressState(false, false)
        retryLayout.setInteraction(
            NoContentRetryListener(this),
        )
        progressBar.indeterminateDrawable?.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ChatUiKitAccessor.getStatusBarHeight(context),
                BlendModeCompat.SRC_ATOP,
            ),
        )
        errorStateBannerProgressBar.indeterminateDrawable?.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ChatUiKitAccessor.getStatusBarHeight(context),
                BlendModeCompat.SRC_ATOP,
            ),
        )
        restartChatLink.setOnClickListener(DispatchingClickListener(this, 16))
        // The background and border colours come from the shared chat bubble palette, so this
        // control matches the message bubbles.
        newMessageLayout.run {
            applyStyle(
                backgroundColor = ChatBubbleColors.getBackgroundColorInt(context),
                strokeWidth = 0,
                borderColor = ChatBubbleColors.getBorderColorInt(context),
                cornerRadius = 10,
            )
            setOnClickListener(ClickDispatcher(this@ChatMainWindowFragment, 0))
        }
        // The jump control's icon colour comes from the chat meta config. When no colour is
        // configured, it falls back to the UI kit's primary colour.
        newMessageIcon.bindIcon(
            data = IconData("E8FE"),
            color = resolveColor(
                newMessageLayout.context,
                ChatSdkConfig.chatMeta?.windowComponents?.jumpRecentControlColor?.color
                    ?: ChatUiKitAccessor.getPrimaryColor(),
            ),
        )
        // The stroke width here is a pixel offset read from resources, while the new-message
        // control above uses a stroke width of 0.
        dropDownIconLayout.run {
            applyBackground(
                cornerRadius = ChatUiKitAccessor.getDimension2(R.dimen.size_20),
                backgroundColor = ChatBubbleColors.getBackgroundColorInt(context),
                strokeWidth = ChatUiKitAccessor.getPixelOffset(R.dimen.corner_stroke_one),
                borderColor = ChatBubbleColors.getBorderColorInt(context),
                view = this,
            )
            setOnClickListener(ClickDispatchListener(this@ChatMainWindowFragment, 7))
        }
        // This uses the same colour rule as the new-message icon, so the two jump controls always
        // match.
        dropDownIcon.bindIcon(
            data = IconData("E8FE"),
            color = resolveColor(
                dropDownIconLayout.context,
                ChatSdkConfig.chatMeta?.windowComponents?.jumpRecentControlColor?.color
                    ?: ChatUiKitAccessor.getPrimaryColor(),
            ),
        )
        errorStateBanner.setInteraction(ErrorBannerListener(this))
        quickPills.setInteraction(
            QuickPillClickListener(this),
        )
        // Both of these calls lift the banner and app bar above sibling views that share their
        // parent. The app bar is raised second, so it ends up on top of the info banner.
        topInfoBanner.bringToFront()
        appBarLayout.bringToFront()
        // Content is made visible right away unless a load is in progress. A null view model also
        // counts as not loading, so the content is shown in that case too.
        if (viewModel?.isLoading() != true) {
            setChatContentVisible(true)
        }
        // Observe the lifecycle of the fragment's view.
        val lifecycle = viewLifecycleOwner.lifecycle
        // The observer holds the view lifecycle only through a weak reference. This keeps it from
        // holding the lifecycle of a destroyed view after the fragment outlives that view.
        lifecycleObserver.lifecycleRef = WeakReference(lifecycle)
        // Registration happens last, after all views are bound, so any callback the observer
        // receives finds every lateinit view already assigned.
        lifecycle.addObserver(lifecycleObserver)
    }

    companion object

}
