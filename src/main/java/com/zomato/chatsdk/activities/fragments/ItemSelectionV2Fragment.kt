/*
 * Hosts a screen where the user picks quantities of items for a chat question and reports the
 * selection to the hosting activity. In onCreate the fragment builds a repository on a Retrofit
 * service, obtains an ItemSelectionViewModel from a factory, subscribes four observer adapters to
 * the view model's state, selection, loading and error streams, and asks the view model to fetch
 * the options. onViewCreated later binds the views, shows a loading no-content state and sets up a
 * 12-span grid RecyclerView. Taps on item rows are sent to the view model by item id, so every
 * count change goes through the view model.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.zcommons.genericsnippetslist.DispatchingClickListener
import com.zomato.android.zcommons.referralScratchCard.domain.LiveDataObserverAdapter
import com.zomato.android.zcommons.referralScratchCard.view.ObserverDispatcherV1
import com.zomato.android.zcommons.referralScratchCard.view.ObserverDispatcherV2
import com.zomato.android.zmediakit.photos.photos.view.CallbackChangeObserver
import com.zomato.chatsdk.activities.helpers.ChatSpacingHelper
import com.zomato.chatsdk.activities.helpers.SnippetBackgroundProvider2
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionV2ChatAction
import com.zomato.chatsdk.chatcorekit.network.service.ItemSelectionV2ApiService
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.ItemSelectionV2Data
import com.zomato.chatsdk.chatuikit.helpers.showToastIfAdded
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.rv.renderers.ItemSelectionV2VR
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.ItemSelectionView
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.ItemSelectionV2Repo
import com.zomato.chatsdk.utils.helpers.DismissListener
import com.zomato.chatsdk.viewmodels.ItemSelectionViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.LifecycleObserverHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration
import com.zomato.ui.lib.organisms.snippets.icontext.IconTextViewRendererType1
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSeparatorWithTextVR
import java.lang.ref.WeakReference

class ItemSelectionV2Fragment : BaseFragment() {

    /**
     * Null until onCreate assigns it, so renderer callbacks that fire before then are dropped by
     * the safe calls.
     */
    var viewModel: ItemSelectionViewModel? = null
    /**
     * Set only when the host context implements ItemSelectionListener; otherwise it stays null.
     */
    var listener: ItemSelectionListener? = null

    var backArrowView: ZIconFontTextView? = null
    var titleView: ZTextView? = null
    var pageTitleView: ZTextView? = null
    var recyclerView: RecyclerView? = null
    var submitButton: ZButton? = null
    var noContentView: ChatSDKNoContentView? = null
    var rootLayout: LinearLayout? = null
    /**
     * The adapter is built when the fragment is constructed, before any view exists; its renderers
     * reach the view model lazily through the nullable property.
     */
    val adapter = ItemAdapter(
        renderers = listOf(
            ItemSelectionV2VR(
                object : ItemSelectionView.ItemSelectionInteraction {
                    // Passes only the item id, so the view model must resolve the item and apply
                    // the change itself.
                    override fun onAdd(item: ItemSelectionV2Data) {
                        viewModel?.handleIncrement(item.id)
                    }
                    override fun onRemove(item: ItemSelectionV2Data) {
                        viewModel?.handleDecrement(item.id)
                    }
                }
            ),
            IconTextViewRendererType1(),
            ZSeparatorWithTextVR()
        )
    )

    /**
     * The host activity implements this to receive the final submit data; dismissal comes from the
     * inherited DismissListener.
     */
    interface ItemSelectionListener : DismissListener {
        fun onOptionSelected(submitData: ItemSelectionV2Repo.ItemSelectionV2SubmitData)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The type check keeps attachment from failing when the host does not implement the
        // listener.
        if (context is ItemSelectionListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The repository gets a Retrofit service created for ItemSelectionV2ApiService with the
        // "CHAT" argument.
        val repo = ItemSelectionV2Repo(RetrofitHelper.createService(ItemSelectionV2ApiService::class.java, "CHAT"))
        // ViewModelProvider scopes the view model to this fragment, so the factory's repository is
        // used only the first time that scope creates the view model.
        viewModel = ViewModelProvider(this, ItemSelectionViewModel.ItemSelectionViewModelFactory(repo))[ItemSelectionViewModel::class.java]

        // Each stream is observed with the fragment itself as lifecycle owner, so observers
        // register here in onCreate, before any view exists.
        viewModel?.state?.let {
            LifecycleObserverHelper.observe(it, this, ObserverDispatcherV1(19, ItemSelectionV2StateObserver(this)))
        }

        viewModel
            ?.selectionUpdates
            ?.let {
                LifecycleObserverHelper.observe(it, this, CallbackChangeObserver(15, ItemSelectionV2SelectionObserver(this)))
            }

        viewModel?.loadingState?.let {
            LifecycleObserverHelper.observe(it, this, LiveDataObserverAdapter(24, ButtonLoadingSetter(this)))
        }

        viewModel?.errorMessage?.let {
            LifecycleObserverHelper.observe(it, this, ObserverDispatcherV2(18, ItemSelectionMessageHandler(this)))
        }
        // The fetch starts in onCreate, ahead of onCreateView, so the request runs while the
        // layout is still being inflated.
        loadQuestionOptions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_item_selection_v2, container, false)
    }

    /**
     * Reads the fragment arguments and starts the options request, or reports the missing argument
     * and stops.
     */
    fun loadQuestionOptions() {
        val questionId = arguments?.getString(ARG_QUESTION_ID)
        // The question id is checked first, so when both ids are missing only the question-id
        // event is tracked and one toast is shown.
        if (questionId == null) {
            ChatEventTracker.trackEventWithDetails(
                "ITEM_SELECTION_V2_QUESTION_ID"
            )
            showToastIfAdded(this, ChatUiKitAccessor.getStringResource(R.string.chat_sdk_retry_toast))
            return
        }

        val conversationId = arguments?.getString(ARG_CONVERSATION_ID)
        if (conversationId == null) {
            ChatEventTracker.trackEventWithDetails(
                "ITEM_SELECTION_V2_CONVERSATION_ID"
            )
            showToastIfAdded(this, ChatUiKitAccessor.getStringResource(R.string.chat_sdk_retry_toast))
            return
        }

        // apiParams is null when ARG_INPUT_DATA is absent or is not an ItemSelectionV2ChatAction,
        // and that null is passed to fetchOptions unchanged.
        val apiParams = (arguments?.getSerializable(ARG_INPUT_DATA) as? ItemSelectionV2ChatAction)?.apiParams
        viewModel?.fetchOptions(questionId, conversationId, apiParams)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<AppBarLayout>(R.id.appBarLayout)

        backArrowView = view.findViewById(R.id.item_selection_back_arrow)
        titleView = view.findViewById(R.id.item_selection_title)
        pageTitleView = view.findViewById(R.id.item_selection_page_title)
        recyclerView = view.findViewById(R.id.item_selection_recycler_view)
        noContentView = view.findViewById(R.id.item_selection_no_content_view)
        submitButton = view.findViewById(R.id.item_selection_submit_button)
        view.findViewById<Toolbar>(R.id.item_selection_tool_bar)
        rootLayout = view.findViewById(R.id.root_layout)

        // Back taps go to this fragment through the shared dispatching listener.
        backArrowView?.setOnClickListener(DispatchingClickListener(this, 17))
        backArrowView?.let {
            ViewUtils.setIconTextData(it, IconTextData.create(
                text = ChatSdkInitializer.application.getString(R.string.icon_font_back),
                color = R.color.sushi_black)
            )
        }

        // The header text comes from the pageHeader of the same serialized action that supplies
        // apiParams.
        titleView?.let { titleView ->
            val titleData = TextData.factory.fromTextModel(
                25,
                textModel = (arguments?.getSerializable(ARG_INPUT_DATA) as? ItemSelectionV2ChatAction)?.pageHeader,
                color = R.color.sushi_grey_900,
            )
            ViewUtils.bindTextData(titleView, titleData)
        }

        // The screen starts with the list, page title and submit button hidden and the progress
        // bar of the no-content view showing while the options load.
        showNoContentState()
        noContentView?.setProgressBarVisibility(true)

        recyclerView?.let {
            // A 12-column grid in which SpanItemProvider decides how many of the 12 spans each
            // item takes, so rows can mix full-width and partial-width snippets.
            it.layoutManager =
                object : SpanLayoutConfigGridLayoutManager(
                    it.context,
                    12,
                    interaction = SpanItemProvider(this@ItemSelectionV2Fragment)
                ) {
                    // Predictive item animations are turned off for this grid.
                    override fun supportsPredictiveItemAnimations(): Boolean = false
                }.apply {
                    // When the RecyclerView detaches, its children are returned to the view pool
                    // instead of being kept attached.
                    recycleChildrenOnDetach = true
                }
            it.adapter = adapter
            // Spacing between items uses the base sushi spacing, and the helper reads the shared
            // adapter to decide where it applies.
            it.addItemDecoration(
                SpacingDecoration(
                    spacingProvider = ChatSpacingHelper(
                        spacing = ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_base),
                        adapter = adapter
                    )
                )
            )
            // Draws snippet backgrounds behind items using the adapter's data, offset from the top
            // by the extra spacing dimension, with the theme's secondary background color as the
            // default highlight.
            it.addItemDecoration(
                SnippetBackgroundDecoration(
                    dataProvider = SnippetBackgroundProvider2(
                        WeakReference(it.context),
                        adapter
                    ),
                    topOffset = it.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                    defaultHighlightColor = ViewUtils.resolveThemeColor(
                        it.context,
                        ColorToken.COLOR_BACKGROUND_SECONDARY
                    ),
                    context = it.context
                )
            )
        }
    }

    /**
     * Hides every content view and shows only the no-content view; calling it again changes
     * nothing.
     */
    fun showNoContentState() {
        pageTitleView?.visibility = View.GONE
        recyclerView?.visibility = View.GONE
        submitButton?.visibility = View.GONE
        noContentView?.visibility = View.VISIBLE
    }
    /**
     * Keys under which the caller must put the question id, conversation id and serialized action
     * in the fragment arguments.
     */
    companion object {
        const val ARG_QUESTION_ID = "ARG_QUESTION_ID"
        const val ARG_INPUT_DATA = "ARG_INPUT_DATA"
        const val ARG_CONVERSATION_ID = "ARG_CONVERSATION_ID"

    }
}
