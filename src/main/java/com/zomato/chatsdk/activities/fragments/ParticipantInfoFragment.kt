/*
 * Shows a conversation's participants in a list and keeps each row's online state current from
 * MQTT last-seen events. onAttach records the host as callbacks when it implements the nested
 * interface. onViewCreated binds views, gets a view model shared with the activity, observes its
 * form data through an ObserverDispatcher bound to this fragment, fills the titles, and asks the
 * view model to fetch participants for the conversation id argument. onTopicMessage finds the row
 * whose user topic matches the message topic and sends it a partial update. onDestroy removes this
 * fragment from the MQTT client's subscribers.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.utils.dynamicfeatures.SharedHelpers
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.google.android.material.appbar.AppBarLayout
import com.zeus.domain.ObserverDispatcher
import com.zomato.android.zmediakit.photos.photos.view.ClickDispatchListener
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.baseClasses.ChatActivityView
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttClientHolder
import com.zomato.chatsdk.chatcorekit.network.response.ChatHeaderData
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatcorekit.network.response.MqttLastSeenEvent
import com.zomato.chatsdk.chatcorekit.network.response.MqttMessageData
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoItemData
import com.zomato.chatsdk.chatuikit.rv.renderers.ParticipantInfoItemVR
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.ParticipationInfoRepo
import com.zomato.chatsdk.utils.helpers.DismissListener
import com.zomato.chatsdk.viewmodels.NewTicketFormViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.LifecycleObservers
import com.zomato.mqtt.MessageSubscriber
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter

/**
 * Acts as a ChatActivityView, so shared ChatActivityViewUtils helpers can drive its retry and
 * blocker screens, and as a MessageSubscriber that receives MQTT topic callbacks.
 */
class ParticipantInfoFragment :
    BaseFragment(),
    ChatActivityView,
    MessageSubscriber {

    companion object {}

    /**
     * Public and lateinit: reading it before onViewCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressBar: ProgressBar
    private lateinit var numberOfParticipants: ZTextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var backArrow: ZIconFontTextView
    private lateinit var title: ZTextView
    private lateinit var pageTitle: ZTextView
    
    /**
     * Stays null if the activity is missing, finishing or destroyed when the view is created;
     * every use is null-safe, so observation and fetching are then skipped.
     */
    var viewModel: NewTicketFormViewModel? = null
    private var callbacks: ParticipantInfoCallbacks? = null

    /**
     * Built at construction with one renderer; onTopicMessage searches its items by user topic.
     */
    val adapter = ItemAdapter(listOf(ParticipantInfoItemVR()))

    private val fragmentTag: String = "ParticipantInfoFragment"

    interface ParticipantInfoCallbacks : DismissListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assigned only when the host implements ParticipantInfoCallbacks; otherwise it stays
        // null.
        if (context is ParticipantInfoCallbacks) {
            callbacks = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_participant_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressBar = view.findViewById(R.id.progress_bar)
        numberOfParticipants = view.findViewById(R.id.number_of_participants)
        recyclerView = view.findViewById(R.id.recyclerView)
        backArrow = view.findViewById(R.id.back_arrow)
        title = view.findViewById(R.id.title)
        pageTitle = view.findViewById(R.id.page_title)

        // Scoping to the activity returns the same NewTicketFormViewModel instance to every owner
        // in that activity; the factory is used only when none exists yet.
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
            viewModel = ViewModelProvider(activity, NewTicketFormViewModel.NewTicketFormViewModelFactory(ParticipationInfoRepo(RetrofitHelper.createService(ChatCoreApiService::class.java, "CHAT")))).get(NewTicketFormViewModel::class)
        }

        // Bound to viewLifecycleOwner, so observation stops when this view is destroyed, even if
        // the fragment lives on.
        viewModel?.formLiveData?.let { liveData ->
            LifecycleObservers.observe(
                liveData,
                viewLifecycleOwner,
                ObserverDispatcher(this, 6)
            )
        }

        backArrow.setOnClickListener(ClickDispatchListener(this, 9))
        ViewUtils.setIconTextData(backArrow, IconTextData.Companion.create(code = ChatSdkInitializer.getApplication().getString(R.string.icon_font_back_thick), colorRes = R.color.sushi_black))

        // The safe cast yields null when the argument is absent or not a ConversationResponse; the
        // title then falls back to the generic participants string.
        val conversationData = arguments?.getSerializable("ARG_CONVERSATION") as? ConversationResponse
        ViewUtils.setTextData(
            title,
            TextData3.factory.fromTextModel(
                genericTextType = 25,
                text = conversationData?.name ?: ChatUiKitAccessor.getStringResource(R.string.chat_sdk_participants),
                textColorRes = R.color.sushi_grey_900
            )
        )
        ViewUtils.setTextData(
            pageTitle,
            TextData3.factory.fromTextModel(
                genericTextType = 36,
                text = ChatUiKitAccessor.getStringResource(R.string.chat_sdk_group_info),
                textColorAttr = R.attr.color_text_default
            )
        )
        // The participant count is hidden and nothing in this fragment shows it again.
        numberOfParticipants.visibility = View.GONE

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        // Fetching happens only when a conversation id argument is present; without one the list
        // stays empty.
        arguments?.getString("ARG_CONVERSATION_ID")?.let { convId ->
            viewModel?.fetchParticipantInfo(convId)
        }
    }

    override fun onDestroy() {
        // getClient may return null, in which case there is nothing to unsubscribe from.
        ZMqttClientHolder.getClient()?.unsubscribeSubscriber(this)
        super.onDestroy()
    }

    /**
     * Loader, failure and blocker hooks are no-ops here; only retry and progress state are
     * forwarded to the shared helpers.
     */
    override fun setLoaderVisible(loaderVisible: Boolean) {}

    override fun showRetryScreen(show: Boolean, isInternetError: Boolean) {
        ChatActivityView.ChatActivityViewUtils.showBlockerScreen(this, show, isInternetError)
    }

    override fun onRequestFailed() {

    }

    /**
     * A count of 0 is reported no matter how many requests have failed.
     */
    override fun getRetryCount(): Int {
        return 0
    }

    override fun prepareForBlocker() {

    }

    override fun setProgressState(show: Boolean, useBlockerScreen: Boolean) {
        ChatActivityView.ChatActivityViewUtils.updateRetryScreenVisibility(this, show, useBlockerScreen)
    }

    override fun isLoaderVisible(): Boolean {
        return false
    }

    override fun getNoContentView(): ChatSDKNoContentView? {
        return null
    }

    override fun showNoContentView() {
        // Only hides the loader; getNoContentView returns null, so no empty-state view is drawn by
        // this fragment.
        ChatActivityView.ChatActivityViewUtils.updateLoaderVisibility(this, false)
    }

    override fun setErrorContent(chatHeaderData: ChatHeaderData) {}

    override fun setNoContentViewData(chatSDKNoContentViewData: ChatSDKNoContentViewData) {}

    override fun getAppBarLayout(): AppBarLayout? {
        return null
    }

    override fun getScreenName(): String {
        return "ParticipantInfoFragment"
    }

    /**
     * Returns the same text as getScreenName, so both identifiers match.
     */
    override fun getPageId(): String {
        return fragmentTag
    }

    override fun onTimestampUpdated(millis: Long) {

    }

    override fun onTopicsChanged(topic: Array<String>) {

    }

    /**
     * Payloads that do not parse to MqttMessageData, or whose data is not a MqttLastSeenEvent, are
     * ignored.
     */
    override fun onTopicMessage(
        payload: String,
        topic: String
    ) {
        (ChatJsonUtils.fromJson(
            MqttMessageData::class.java,
            payload
        ) as? MqttMessageData)?.data?.let { data ->
            if (data is MqttLastSeenEvent) {
                // Finds the first participant row for this topic, e.g. rows with user topics "t1"
                // and "t2" and topic "t2" give index 1; non-participant items never match.
                val indexToUpdate = adapter.items.indexOfFirst { it is ParticipantInfoItemData && it.userTopic == (topic ?: "") }
                // Only status 1 counts as online; any other value, including a missing one, is
                // treated as offline.
                val isOnline = data.status == 1
                // Null when the event has no last-seen time; otherwise the view model formats the
                // value after conversion to Long.
                val lastSeenText = data.lastSeenTime?.let { time -> viewModel?.getLastSeenText(time.toLong()) }
                if (indexToUpdate != -1) {
                    // A partial payload lets the renderer change only the online state and
                    // last-seen text instead of rebinding the whole row; when no row matched,
                    // nothing is refreshed.
                    adapter.notifyItemChanged(indexToUpdate, ParticipantInfoItemVR.ParticipantInfoPayload.ParticipantUpdatePayload(isOnline, lastSeenText))
                }
            }
        }
    }

    override fun onTopicRemoved(topic: String) {

    }
}
