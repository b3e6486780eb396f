/*
 * Runs the callback screen. It reads a conversation id and payload variables from the launching
 * intent, builds a view model over a retrofit-backed repository, and turns each of the view
 * model's LiveData streams into view changes. Each section's visibility goes through a setter that
 * records a flag, so restoreViewState can reapply the whole layout after the no-content view has
 * hidden everything. As an MQTT subscriber, it decodes incoming messages by type, forwards
 * callback session updates to the view model and patches the agent details view directly; once
 * every configured topic is subscribed, it starts the messaging continuation. Lifecycle callbacks
 * publish presence and mark the view model as in background or foreground.
 */
package com.zomato.chatsdk.activities

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.baseClasses.BaseChatSDKActivity
import com.zomato.chatsdk.baseClasses.RetryClickListener
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttClientHolder
import com.zomato.chatsdk.chatcorekit.network.response.ActionButton2
import com.zomato.chatsdk.chatcorekit.network.response.CallbackSession
import com.zomato.chatsdk.chatcorekit.network.response.MqttMessageData
import com.zomato.chatsdk.chatcorekit.network.response.UnreadMessageMqttData
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreCallbackApiService
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.tracking.ChatJumboEventMetadata
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboardFromActivity
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.chatuikit.molecules.CircularTimerView
import com.zomato.chatsdk.chatuikit.molecules.data.IconColorData
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerSnippet
import com.zomato.chatsdk.curator.RetryStateFactory
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.CallbackActivityRepo
import com.zomato.chatsdk.utils.ChatBubbleColors
import com.zomato.chatsdk.utils.helpers.areAllSubscribed
import com.zomato.chatsdk.viewmodels.CallbackActivityVM
import com.zomato.chatsdk.viewmodels.CallbackMessagingConnectedContinuation
import com.zomato.chatsdk.views.ErrorStateBannerView
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.LifecycleHelper
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.setZTextData
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * The view model is created in onCreate only when the activity is not already finishing, so every
 * later use goes through viewModel? and does nothing when input validation made the screen exit.
 */
class CallbackActivity :
    BaseChatSDKActivity(),
    MqttSubscriber {
    /**
     * Every view field is bound by findViewById in onCreate and stays null until then.
     */
    var agentDetailsView: AgentDetailsView? = null
    var timerView: CircularTimerView? = null
    var topImageView: ZRoundedImageView? = null
    private var statusMessageView: ZTextView? = null
    var restartCallbackTextView: ZTextView? = null
    var restartCallbackLinkView: ZTextView? = null
    private var restartCallbackContainer: FrameLayout? = null
    private var restartCallbackFlowLayout: FlowLayout? = null
    var errorStateBannerView: ErrorStateBannerView? = null
    private var progressBar: ProgressBar? = null

    var viewModel: CallbackActivityVM? = null

    /**
     * Last requested visibility of each section, kept apart from the views themselves.
     * showNoContentView sets the views to GONE without touching these flags, so restoreViewState
     * can bring back the exact previous layout.
     */
    private var topDetailsVisible = false
    private var timerVisible = false
    private var topImageVisible = false
    private var statusMessageVisible = false
    private var agentDetailsVisible = false
    private var restartCtaVisible = false
    private var footerButtonVisible = false
    private var errorBannerVisible = false

    /**
     * Holds the status message from the latest response that carried one; a response without a
     * message leaves the previous value in place.
     */
    var statusMessageData: TextData? = null
    var footerAlertData: AlertData? = null
    var errorAlertData: AlertData? = null
    /**
     * Footer button from the latest response; setFooterButtonLoading reads its text back when
     * loading ends.
     */
    var callbackResponse: ActionButton2? = null

    override fun getScreenName(): String = "callback_screen"

    /**
     * The conversation id doubles as the tracking screen name; it is null before the view model
     * exists.
     */
    override fun getTrackingScreenName(): String? = viewModel?.callbackActivityInitData?.conversationId
    /**
     * The header is enabled only while the view model reports an MQTT connection, and is false
     * when there is no view model.
     */
    override fun isHeaderEnabled(): Boolean = viewModel?.isMqttConnected() == true

    /**
     * Hides every section view but leaves the visibility flags untouched; restoreViewState relies
     * on that.
     */
    override fun showNoContentView() {
        super.showNoContentView()
        topDetailsView?.visibility = View.GONE
        timerView?.visibility = View.GONE
        topImageView?.visibility = View.GONE
        statusMessageView?.visibility = View.GONE
        agentDetailsView?.visibility = View.GONE
        restartCallbackContainer?.visibility = View.GONE
        footerButton?.visibility = View.GONE
        footerSeparator?.visibility = View.GONE
        errorStateBannerView?.visibility = View.GONE
    }

    /**
     * Retry reload passes null for both the payload and the conversation id, unlike the first load
     * in onCreate.
     */
    override fun onContentRefresh() {
        viewModel?.loadInitialData(null, null)
    }

    var topDetailsView: TopInfoBannerSnippet? = null
    var footerButton: ZButton? = null
    private var footerSeparator: ZSeparator? = null

    /**
     * While loading, the label is cleared and clicks are disabled, so the progress bar shows alone
     * and a second tap cannot reach onActionButtonClicked. When loading ends, the text comes back
     * from callbackResponse, or null if no response has arrived yet.
     */
    fun setFooterButtonLoading(isLoading: Boolean) {
        progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
        footerButton?.text = if (isLoading) "" else callbackResponse?.button?.text
        footerButton?.isClickable = !isLoading
    }

    /**
     * Hides the no-content view and replays every stored flag through its setter. headerVisible
     * comes from the base class. The footer is replayed with a null map, so no extra tracking
     * details are sent.
     */
    fun restoreViewState() {
        noContentView?.visibility = View.GONE
        setHeaderVisible(headerVisible)
        setTopDetailsVisible(topDetailsVisible)
        setTimerVisible(timerVisible)
        setTopImageVisible(topImageVisible)
        setStatusMessageVisible(statusMessageVisible)
        setAgentDetailsVisible(agentDetailsVisible)
        setRestartCtaVisible(restartCtaVisible)
        setFooterButtonVisible(footerButtonVisible, null)
        setErrorBannerVisible(errorBannerVisible)
    }

    /**
     * The shared MQTT client holder is reset before setting the result on every exit path: the
     * result and action observers and the failed input check in onCreate.
     */
    fun exitWithResult(resultCode: Int) {
        ZMqttClientHolder.reset()
        setResult(resultCode, Intent())
        finish()
    }

    /**
     * updateViewVisibility gets the old flag before it is overwritten, plus the event names for
     * each direction. Every section setter follows this same order, then stores the new flag.
     */
    fun setAgentDetailsVisible(visible: Boolean) {
        updateViewVisibility(visible, agentDetailsVisible, agentDetailsView, "CALLBACK_AGENT_DETAILS_VISIBLE", "CALLBACK_AGENT_DETAILS_GONE", null)
        agentDetailsVisible = visible
    }

    fun setStatusMessage(textData: TextData?) {
        // Wraps the server text with a fixed style id and the default text colour attribute; a
        // null textData is passed straight through to ZTextData.create.
        val zTextData = ZTextData.create(35, textData, null, null, null, null, null, R.attr.color_text_default)
        statusMessageView?.setZTextData(zTextData)
    }

    fun setStatusMessageVisible(visible: Boolean) {
        updateViewVisibility(visible, statusMessageVisible, statusMessageView, "CALLBACK_STATUS_MESSAGE_VISIBLE", "CALLBACK_STATUS_MESSAGE_GONE", null)
        statusMessageVisible = visible
    }

    fun setFooterButtonVisible(
        visible: Boolean,
        map: HashMap<String, String>?,
    ) {
        // The optional map is forwarded to updateViewVisibility together with the two footer event
        // names.
        updateViewVisibility(visible, footerButtonVisible, footerButton, "CALLBACK_FOOTER_BUTTON_VISIBLE", "CALLBACK_FOOTER_BUTTON_GONE", map)
        footerButtonVisible = visible
        // The separator follows the requested visibility but is then forced GONE when MQTT is not
        // connected. So with visible true and no connection, the button shows while the separator
        // does not.
        footerSeparator?.visibility = if (visible) View.VISIBLE else View.GONE
        // The separator is only shown while the MQTT connection is up
        if (viewModel?.isMqttConnected() != true) {
            footerSeparator?.visibility = View.GONE
        }
    }

    /**
     * Toggles the whole restart container, holding both the text and the link.
     */
    fun setRestartCtaVisible(visible: Boolean) {
        updateViewVisibility(visible, restartCtaVisible, restartCallbackContainer, "CALLBACK_RESTART_CTA_VISIBLE", "CALLBACK_RESTART_CTA_GONE", null)
        restartCtaVisible = visible
    }

    fun setTimerVisible(visible: Boolean) {
        updateViewVisibility(visible, timerVisible, timerView, "CALLBACK_TIMER_VISIBLE", "CALLBACK_TIMER_GONE", null)
        timerVisible = visible
    }

    fun setTopDetailsVisible(visible: Boolean) {
        updateViewVisibility(visible, topDetailsVisible, topDetailsView, "CALLBACK_TOP_DETAILS_VISIBLE", "CALLBACK_TOP_DETAILS_GONE", null)
        topDetailsVisible = visible
    }

    /**
     * Acts only once every configured MQTT topic is subscribed. It cancels the pending
     * subscription job and any running messaging job before launching a fresh continuation in the
     * view model scope, so repeated topic changes replace the continuation instead of stacking
     * them.
     */
    override fun onTopicsChanged(topic: Array<String>) {
        viewModel?.let { vm ->
            val config = vm.callbackActivityInitData
            val mqttConfigList = config.mqttConfigs
            if (areAllSubscribed(vm.mqttSubscriber, mqttConfigList)) {
                vm.subscriptionJob?.cancel()
                vm.messagingJob?.cancel()
                vm.messagingJob = vm.viewModelScope.launch { CallbackMessagingConnectedContinuation(vm).run() }
                // Subscribes to the conversation only on the first pass that finds MQTT connected
                // and a conversation id present. The flag below is set to true even when this
                // branch is skipped, so later topic changes never subscribe here.
                if (vm.isMqttConnected() && vm.isMessagingConnected.not() && config.conversationId != null) {
                    vm.subscribeToConversation()
                }
                vm.isMessagingConnected = true
            }
        }
    }

    /**
     * Timestamp updates are ignored on this screen.
     */
    override fun onTimestampUpdated(timestampMillis: Long) {}

    /**
     * Incoming MQTT payloads arrive here as JSON text. A payload that fails to parse gives a null
     * type, which is tracked and then lands in the else branch as unsupported.
     */
    override fun onTopicRemoved(message: String) {
        val typedMessage = ChatJsonUtils.fromJson(MqttMessageData::class.java, message) as? MqttMessageData

        ChatEventTracker.trackEventWithDetails("CALLBACK_MQTT_MSG_RECEIVED", typedMessage?.type)

        // Only the three callback types act; the chat message types are accepted and ignored, so
        // they are not reported as unsupported.
        when (typedMessage?.type) {
            "callbackSession" -> {
                // A payload whose data is not a CallbackSession is dropped without any event.
                val data = typedMessage.data as? CallbackSession
                data?.let {
                    viewModel?.onCallbackSessionUpdated(it)
                }
            }

            "callbackUnreadMessage" -> {
                val data = typedMessage.data as? UnreadMessageMqttData
                // The badge is built only when a count is present, after conversion with toInt;
                // otherwise the left button is updated with a null badge.
                data?.let { unreadData ->
                    agentDetailsView?.updateLeftButton(
                        unreadData.leftActionButton,
                        unreadData.messageCount?.let { messageCount ->
                            messageCount.count?.let { countVal ->
                                val count = countVal.toInt()
                                IconColorData(count, messageCount.color, messageCount.bgColor)
                            }
                        },
                    )
                }
            }

            "callbackAgainButton" -> {
                // The server's button data replaces the right button on the agent details view.
                val data = typedMessage.data as? ButtonData
                data?.let {
                    agentDetailsView?.setRightButtonData(it)
                }
            }

            "blueTickMessages" -> {
            }

            "message" -> {
            }

            "event" -> {
            }

            "actions" -> {
            }

            "updateMessage" -> {
            }

            "session" -> {
            }

            "typingEvents" -> {
            }

            else -> {
                ChatEventTracker.trackEventWithDetails("UNSUPPORTED_MQTT_EVENT", typedMessage?.type)
            }
        }
    }

    /**
     * Item clicks from shared SDK views have no effect here.
     */
    override fun onItemClicked(
        item: Any?,
        view: WeakReference<View>,
    ) {
    }

    /**
     * The base back handling runs first; hiding the keyboard and tracking follow.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        hideKeyboardFromActivity(this)
        ChatEventTracker.trackEventWithDetails("CALLBACK_ON_BACK_PRESSED")
    }

    /**
     * Order matters: views are bound, inputs are checked, the view model is built, observers and
     * listeners are attached, and only then does the first load start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_callback)

        toolbar = findViewById<Toolbar>(R.id.appbar_layout_tool_bar)
        headerLayout = findViewById<AppBarLayout>(R.id.appBarLayout)
        topDetailsView = findViewById(R.id.top_details)
        footerButton = findViewById(R.id.footer_button)
        agentDetailsView = findViewById(R.id.agent_details)
        timerView = findViewById(R.id.callback_timer_view)
        topImageView = findViewById(R.id.top_image)
        statusMessageView = findViewById(R.id.status_message)
        restartCallbackTextView = findViewById(R.id.restart_callback_text)
        restartCallbackLinkView = findViewById(R.id.restart_callback_link)
        restartCallbackContainer = findViewById(R.id.restart_callback_container)
        restartCallbackFlowLayout = findViewById(R.id.restart_callback_flow_layout)
        noContentView = findViewById<ChatSDKNoContentView?>(R.id.retry_layout)
        errorStateBannerView = findViewById(R.id.error_state_banner)
        progressBar = findViewById(R.id.footer_button_progress_bar)
        footerSeparator = findViewById(R.id.footer_separator)
        val conversationId = intent.getStringExtra("EXTRA_CONVERSATION_ID")

        // The payload extra is cast to a map and converted to strings. A payload of any other type
        // gives a null cast, and that is what the emptiness check below sees.
        val payloadApiVars = intent.getSerializableExtra("EXTRA_PAYLOAD_API_VARS")
        ApiEndpoints.baseUrl = ""

        var payloadApiVarsMap: HashMap<String, String> = ChatJsonUtils.toStringMap(payloadApiVars as? HashMap<String, String?>)
        // Validate inputs
        if ((conversationId.isNullOrEmpty().not()) || payloadApiVarsMap.isEmpty().not()) {
            sendSourceEvent(intent, payloadApiVars)
        } else {
            exitWithResult(4)
        }

        // exitWithResult has already called finish in the failed case, so no view model is created
        // and every viewModel?.let below is skipped.
        if (isFinishing.not() and isDestroyed.not()) {
            val service = RetrofitHelper.createService(ChatCoreCallbackApiService::class.java, "CHAT")
            val repo = CallbackActivityRepo(service)
            // The provider keeps the view model in this activity's viewModelStore; the factory
            // receives the repository and the activity.
            viewModel = ViewModelProvider(
                viewModelStore,
                CallbackActivityVM.Factory(repo, this),
            ).get(CallbackActivityVM::class)
        }
        // Any result code the view model posts ends the screen with that code.
        viewModel?.resultLiveData?.let {
            LifecycleHelper.observe(
                it,
                this,
                Observer { resultCode ->
                    this.exitWithResult(resultCode)
                },
            )
        }
        viewModel?.refreshLiveData?.let {
            LifecycleHelper.observe(
                it,
                this,
                Observer {
                    this.restoreViewState()
                },
            )
        }
        // On error, all sections are hidden and the app bar is expanded so the retry layout is
        // fully in view.
        viewModel?.errorLiveData?.let {
            LifecycleHelper.observe(
                it,
                this,
                Observer {
                    showNoContentView()
                    headerLayout?.setExpanded(true, true)
                },
            )
        }
        // true hides the no-content view and false shows it.
        viewModel?.statusLiveData?.let {
            LifecycleHelper.observe(it, this, Observer { gone -> noContentView?.visibility = if (gone) View.GONE else View.VISIBLE })
        }
        // Any action emission ends the screen as cancelled, whatever the emitted value is.
        viewModel?.actionLiveData?.let {
            LifecycleHelper.observe(it, this, Observer { exitWithResult(RESULT_CANCELED) })
        }
        viewModel?.loadingLiveData?.let {
            LifecycleHelper.observe(it, this, Observer { isLoading -> setFooterButtonLoading(isLoading) })
        }

        // The banner view is shown when the banner list is non-empty and hidden when it is null or
        // empty.
        viewModel?.errorStateBannerVM?.bannerLiveData?.let {
            LifecycleHelper.observe(it, this, Observer { banners -> this.setErrorBannerVisible(banners.isNullOrEmpty().not()) })
        }

        // Each response reapplies the stored layout, keeps the footer button for the loading
        // restore, and rebuilds the connectivity banner from scratch by removing and re-adding it.
        viewModel?.responseLiveData?.let {
            LifecycleHelper.observe(
                it,
                this,
                Observer { response ->
                    restoreViewState()
                    callbackResponse = response.footerButton
                    updateConnectivityBanner(connected = false) // Reset initially the banner
                    // Re-adding builds the banner from the network state at this moment and may
                    // call onConnectivityRestored.
                    updateConnectivityBanner(connected = true)
                    response.statusMessage?.let { message ->
                        statusMessageData = message
                        setStatusMessage(message)
                    }
                },
            )
        }
        viewModel?.stateLiveData?.let {
            LifecycleHelper.observe(it, this, Observer { connected -> updateConnectivityBanner(connected) })
        }

        // The retry layout's click goes through RetryClickListener, which is given this activity.
        noContentView?.setInteraction(RetryClickListener(this))

        // The screen starts on the no-content view until a response restores the layout.
        showNoContentView()

        // When the countdown finishes, the view model decides what follows.
        timerView?.setInteraction(object : CircularTimerView.OnTimerFinishedListener {
            override fun onTimerFinished() {
                viewModel?.onTimerFinished()
            }
        })

        // The view's chat (left) and call (right) buttons report the button data they show.
        agentDetailsView?.setInteraction(object : AgentDetailsView.AgentDetailsInteraction {
            override fun onChatClicked() {
                // Each button sends the data currently shown, so an MQTT update through
                // updateLeftButton or setRightButtonData changes what a later click sends.
                viewModel?.onCallbackButtonClick(agentDetailsView?.shownLeftButton)
            }

            override fun onCallClicked() {
                viewModel?.onCallbackButtonClick(agentDetailsView?.shownRightButton)
            }
        })

        // Centres the restart text and link within the flow layout.
        restartCallbackFlowLayout?.setGravity(Gravity.CENTER_HORIZONTAL)

        // The banner's button retries; the dismiss handling below has no trigger on this view.
        errorStateBannerView?.setInteraction(object : ErrorStateBannerView.BannerInteraction {
            override fun onClick(item: ErrorStateBannerData) {
                viewModel?.onBannerRetryClick(item)
            }

            fun onDismissClick(item: ErrorStateBannerData) {
                ChatEventTracker.trackEventWithDetails("CALLBACK_BANNER_CLOSE_PRESSED", item.key.toString())
                viewModel?.onBannerDismissed(item)
            }
        })

        // The click is tracked before it is handed to the view model.
        footerButton?.setOnClickListener {
            ChatEventTracker.trackEventWithDetails("CHAT_SDK_ACTION_BTN_CLICKED")
            viewModel?.onActionButtonClicked()
        }

        restartCallbackLinkView?.setOnClickListener {
            viewModel?.onCallbackAgainClick()
        }

        // This runs after every observer and listener is set up. When the input check failed,
        // viewModel is null and nothing loads.
        viewModel?.loadInitialData(payloadApiVars, conversationId)
    }

    private fun sendSourceEvent(
        intent: Intent?,
        payloadApiVars: Any?,
    ) {
        // Records the payload's toString form and the EXTRA_OPENED_SOURCE extra from the intent.
        ChatEventTracker.trackEventWithDetails("OPENED_CALLBACK_SOURCE", payloadApiVars.toString(), intent?.getStringExtra("EXTRA_OPENED_SOURCE"))
    }

    /**
     * Reads whether a banner exists under key 100 before changing anything, then checks the device
     * network. connected true adds a retry-state banner built from the network flag and two texts;
     * false removes key 100.
     */
    fun updateConnectivityBanner(connected: Boolean) {
        val errorBanners = viewModel?.errorStateBannerVM?.bannerMap?.get(100)
        var isActiveNetworkConnected = false
        try {
            val context = ChatSdkInitializer.getApplication()
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // A missing manager or no active network both count as not connected.
            isActiveNetworkConnected = connectivityManager?.activeNetworkInfo?.isConnected == true
        } catch (fireAndForget: Exception) {
            ChatEventTracker.logException(fireAndForget, true)
        }

        viewModel?.errorStateBannerVM?.let {
            if (connected) {
                it.addBanner(
                    RetryStateFactory.buildRetryState(
                        isActiveNetworkConnected,
                        false,
                        TextData(
                            ChatSdkInitializer.getApplication().getString(R.string.chat_sdk_no_internet_banner_text_callback),
                            ChatBubbleColors.getHeaderTextColor(),
                            null, null, null, null, null,
                            1,
                        ),
                        TextData(
                            ChatSdkInitializer.getApplication().getString(R.string.chat_sdk_no_mqtt_banner_text_callback),
                            ChatBubbleColors.getHeaderTextColor(),
                        ),
                    ),
                )
            } else {
                it.removeBanner(100)
            }
        }

        // Restoration is reported only when the caller says connected and the device network is
        // also up.
        if (connected && isActiveNetworkConnected) {
            viewModel?.onConnectivityRestored()
        }
        // track event
        if ((errorBanners != null) != connected) {
            val table =
                ChatEventTracker.createUnifiedChatTable().apply {
                    this.eventName = if (connected) "CALLBACK_CONNECTIVITY_BANNER_VISIBLE" else "CALLBACK_CONNECTIVITY_BANNER_GONE"
                    this.metadata =
                        ChatJumboEventMetadata(
                            isConnectedToNetwork = isActiveNetworkConnected.toString(),
                        ).toMap(null)
                }
            ChatEventTracker.postEventTable(unifiedChatTable = table)
        }
    }

    /**
     * Presence is withdrawn before the base teardown runs.
     */
    override fun onDestroy() {
        ChatCoreManager.publishPresence(false)
        super.onDestroy()
    }

    /**
     * On every resume, the conversation id is set and presence is published again. Messaging is
     * resumed when MQTT is up but the messaging flag is still false.
     */
    override fun onResume() {
        super.onResume()
        val conversationID = viewModel?.callbackActivityInitData?.conversationId
        ChatCoreManager.setConversationId(conversationID)
        ChatCoreManager.publishPresence(true)
        viewModel?.let {
            it.isInBackground = false
            if (it.isMqttConnected() && it.isMessagingConnected.not()) {
                it.resumeMessaging()
            }
        }
    }

    /**
     * Marks the view model as in background before the base onStop.
     */
    override fun onStop() {
        viewModel?.let {
            it.isInBackground = true
            it.isMqttConnected()
        }
        super.onStop()
    }

    fun setTopImageVisible(visible: Boolean) {
        updateViewVisibility(visible, topImageVisible, topImageView, "CALLBACK_TOP_IMAGE_VISIBLE", "CALLBACK_TOP_IMAGE_GONE", null)
        topImageVisible = visible
    }

    /**
     * Unlike the other section setters, this one tracks no event. It stores the flag even when
     * MQTT is down and the banner is forced GONE, so restoreViewState can show it again later.
     */
    fun setErrorBannerVisible(visible: Boolean) {
        errorBannerVisible = visible
        errorStateBannerView?.visibility = if (visible) View.VISIBLE else View.GONE
        // The banner is only shown while the MQTT connection is up
        if (viewModel?.isMqttConnected() != true) {
            errorStateBannerView?.visibility = View.GONE
        }
    }

    companion object
}
