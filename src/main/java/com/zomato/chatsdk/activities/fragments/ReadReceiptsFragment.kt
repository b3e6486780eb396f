/*
 * Shows one chat bubble with its date above a list of the participants who read it. onCreate reads
 * the bubble from the arguments, builds an activity-scoped ReadReceiptsViewModel over a
 * MessageStatusRepo and observes its result LiveData. onViewCreated binds the header, picks a
 * bubble view by subtype, and starts the readers request by setting the repo's status to loading
 * and launching ReadListForMessageContinuation on IO. The ChatActivityView methods return fixed
 * values or do nothing, so loader, retry and no-content calls have no effect on this screen.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zeus.domain.LiveDataObserver
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.baseClasses.ChatActivityView
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatHeaderData
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.AttachmentBubbleData
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.data.DocBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.data.WebViewBubbleData
import com.zomato.chatsdk.chatuikit.helpers.formatDateLabel
import com.zomato.chatsdk.chatuikit.rv.renderers.ParticipantInfoItemVR
import com.zomato.chatsdk.chatuikit.snippets.ChatImageBubbleView
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.MediaBubbleSnippet
import com.zomato.chatsdk.chatuikit.snippets.MediaGridSnippet
import com.zomato.chatsdk.chatuikit.snippets.PlaceholderBubble
import com.zomato.chatsdk.chatuikit.snippets.TextBubbleView
import com.zomato.chatsdk.chatuikit.snippets.AudioPlayerView2
import com.zomato.chatsdk.chatuikit.snippets.interaction.AudioViewModel
import com.zomato.chatsdk.curator.ReadRecieptsCurator
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.MessageStatusRepo
import com.zomato.chatsdk.repositories.ReadListForMessageContinuation
import com.zomato.chatsdk.repositories.ReadReceiptsErrorHandler
import com.zomato.chatsdk.utils.MediaUtils2
import com.zomato.chatsdk.utils.helpers.DismissListener
import com.zomato.chatsdk.viewmodels.ReadReceiptsViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.LifecycleHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.ViewUtils2.setIconData
import com.zomato.ui.atomiclib.utils.setTextData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ReadReceiptsFragment : BaseFragment(), ChatActivityView {

    private var backArrow: ZIconFontTextView? = null
    private var chatHolder: LinearLayout? = null
    private var headerTitle: ZTextView? = null
    private var readIcon: ZIconFontTextView? = null
    var readProgressBar: ProgressBar? = null
    private var readStatusText: ZTextView? = null
    private var recyclerView: RecyclerView? = null
    private var titleView: ZTextView? = null

    /**
     * Stays null when the bubble argument is missing or the host activity is finishing or
     * destroyed during onCreate; every later use goes through ?. so those cases skip observing and
     * fetching.
     */
    var viewModel: ReadReceiptsViewModel? = null

    /**
     * Filled from the bubble's senderId; onViewCreated sends it, or an empty string when null, as
     * the id for the readers request and as the first element of the loading status pair.
     */
    var messageId: String? = null
    private var bubbleData: ChatBubbleData? = null

    /**
     * Renders rows only through ParticipantInfoItemVR; this class attaches it to the RecyclerView
     * but never adds items to it itself.
     */
    val adapter = ItemAdapter(listOf(ParticipantInfoItemVR()))

    override fun getScreenName(): String = "ReadReceiptsFragment"
    override fun getPageId(): String
        = "ReadReceiptsFragment"

    override fun isLoaderVisible(): Boolean = false

    override fun setLoaderVisible(isVisible: Boolean) {
        // No-op
    }

    override fun setErrorContent(headerData: ChatHeaderData) {
        // No-op
    }

    override fun getAppBarLayout(): AppBarLayout? = null

    override fun getNoContentView(): ChatSDKNoContentView? = null

    override fun onRequestFailed() {
    }

    override fun getRetryCount() = 0

    override fun setNoContentViewData(data: ChatSDKNoContentViewData) {
        // No-op
    }

    override fun prepareForBlocker() {
        // No-op
    }

    override fun showNoContentView() {
        // No-op
    }

    override fun showRetryScreen(showRetry: Boolean, showBlocker: Boolean) {
        // No-op
    }

    override fun setProgressState(isVisible: Boolean, isBlocking: Boolean) {
        // No-op
    }

    var listener: ReadReceiptsListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Any other host leaves listener null rather than failing the attach.
        if (context is ReadReceiptsListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument, or one of another type, yields null through the safe cast instead of
        // throwing.
        val data = arguments?.getSerializable("base_bubble_data_key") as? ChatBubbleData

        // Returning here leaves bubbleData and viewModel null; if the view is still created, the
        // bubble area is hidden and no readers request is made.
        if (data == null) {
            ChatEventTracker.logException(Exception("Message id passed null, closing.."), true)
            MediaUtils2.popBackStackIfActive(this)

            return
        }

        bubbleData = data
        // Scoping the ViewModel to the activity lets it be shared with that activity's other
        // users; if one already exists in the activity's store, ViewModelProvider returns it and
        // the repo and curator built here go unused.
        activity
            ?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?.let {
                val repo = MessageStatusRepo(RetrofitHelper.createService(ChatCoreApiService::class.java, "CHAT"))
                viewModel = ViewModelProvider(
                    it,
                    ReadReceiptsViewModel.ReadReceiptsViewModelFactory(
                        repo,
                        ReadRecieptsCurator()
                    )
                ).get(ReadReceiptsViewModel::class)
            }

        messageId = data?.senderId

        // Observation is bound to this fragment's lifecycle, so updates stop when it is destroyed,
        // and it only starts if the ViewModel was built above.
        viewModel?.resultLiveData?.let { liveData ->
            LifecycleHelper.observe(liveData, this) { response ->
                // The progress bar and the list of readers follow the response's status.
                LiveDataObserver(this, 5).onChanged(response)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_read_receipts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<AppBarLayout>(R.id.appBarLayout)
        view.findViewById<Toolbar>(R.id.tool_bar)
        view.findViewById<LinearLayout>(R.id.title_holder)

        backArrow = view.findViewById(R.id.back_arrow)
        chatHolder = view.findViewById(R.id.chat_holder)
        headerTitle = view.findViewById(R.id.header_title)
        readIcon = view.findViewById(R.id.read_icon)
        readProgressBar = view.findViewById(R.id.read_progress_bar)
        readStatusText = view.findViewById(R.id.read_status_text)
        recyclerView = view.findViewById(R.id.recyclerView)
        titleView = view.findViewById(R.id.title)

        // The back arrow pops the back stack through the same helper onCreate uses when the bubble
        // argument is missing.
        backArrow?.setOnClickListener { MediaUtils2.popBackStackIfActive(this) }
        backArrow?.setIconData(
            IconTextData.create(
                null,
                ChatSdkInitializer.application.getString(R.string.icon_font_back_thick),
                0,
                R.color.sushi_black
            )
        )

        titleView.setTextData(
            ZTextData.Companion.fromTextModel(
                25,
                null,
                getString(R.string.chat_sdk_message_info_fragment_title),
                null,
                null,
                null,
                null,
                0,
                R.color.sushi_grey_900
            )
        )

        // When bubbleData is set but context is null, also still returns bubbleData, so the run
        // branch is skipped and chatHolder stays visible but empty; only a null bubbleData hides
        // it.
        bubbleData?.also {
            context?.let { ctx ->
                headerTitle.setTextData(
                    ZTextData.Companion.fromTextModel(
                        22,
                        null,
                        it.timestamp.formatDateLabel(),
                        null,
                        null,
                        null,
                        null,
                        0,
                        R.color.sushi_grey_600
                    )
                )

                // Each supported bubble subtype gets its own view; any other subtype maps to null
                // and nothing is added to chatHolder.
                val snippet = when (it) {
                    is TextBubbleData -> TextBubbleView(ctx)
                    is ImageBubbleData -> ChatImageBubbleView(ctx)
                    is AudioBubbleData -> {
                        // This ViewModel is scoped to the fragment, not the activity, so audio
                        // playback state is created for each read-receipts screen and cleared with
                        // it.
                        val audioViewModel = ViewModelProvider(
                            this@ReadReceiptsFragment,
                            AudioViewModel.AudioViewModelFactory(false)
                        ).get(AudioViewModel::class)
                        AudioPlayerView2(ctx, controller = audioViewModel, lifecycleOwner = this@ReadReceiptsFragment)
                    }
                    is DocBubbleData -> PlaceholderBubble(ctx)
                    is WebViewBubbleData -> MediaBubbleSnippet(ctx)
                    is AttachmentBubbleData -> MediaGridSnippet(ctx)
                    else -> null
                }

                if (snippet != null) {
                    snippet.setData(it)
                    chatHolder?.addView(snippet)
                }
            }
        } ?: run {
            chatHolder?.visibility = View.GONE
        }

        readIcon?.setIconData(
            IconTextData.create(
                null,
                ChatSdkInitializer.application.getString(R.string.icon_font_double_tick),
                0,
                R.color.sushi_blue_500
            )
        )

        readStatusText?.setTextData(
            ZTextData.Companion.fromTextModel(
                24,
                null,
                getString(R.string.chat_sdk_read_by),
                null,
                null,
                null,
                null,
                0,
                R.color.sushi_grey_800
            )
        )

        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter

        viewModel?.apply {
            // A null messageId falls back to an empty string, so the request and the status pair
            // still get a non-null id.
            val safeMessageId = messageId ?: ""
            val conversationId = arguments?.getString("ARG_CONVERSATION_ID")
            // Without ARG_CONVERSATION_ID in the arguments no request is made and the list stays
            // empty.
            conversationId?.let {
                // Mark the list as loading, then fetch the readers in the background
                val repo = this.repo
                // setValue runs synchronously on the main thread, so the loading state keyed by
                // this message id is published before the background coroutine can post any
                // result.
                repo.statusLiveData.setValue(Pair(safeMessageId, ChatCoreBaseResponse.loading()))
                // The IO dispatcher moves the work off the main thread, and
                // ReadReceiptsErrorHandler in the context receives any exception the block throws,
                // built with the same repo and message id as the block.
                repo.scope.launch(
                    kotlinx.coroutines.Dispatchers.IO + ReadReceiptsErrorHandler(repo, safeMessageId),
                    block = ReadListForMessageContinuation(repo, safeMessageId, conversationId)
                )
            }
        }
    }

    companion object

    /**
     * A host activity that implements this interface is stored as listener in onAttach.
     */
    interface ReadReceiptsListener : DismissListener
}
