/*
 * Hosts a server-driven listing screen. It builds a repository and view model, hands them the
 * payload and startup action from its arguments, and starts the view model's startup flow while
 * the no-content view and its loader cover the screen. Results come back through the view model's
 * LiveData. GoTo actions pass through applyGoToAction, which fills the header, banner and footer
 * containers directly and flattens the remaining snippets into a 12-span grid list. A click on an
 * API-call action becomes a payload of journey, page and component ids, found by
 * buildComponentIds, and opens a new ChatGenericListingActivity with the argument keys this
 * fragment reads; the componentFound flag links those two methods.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.activities.ChatGenericListingActivity
import com.zomato.chatsdk.activities.helpers.ItemSpacingHelper
import com.zomato.chatsdk.activities.helpers.SnippetBackgroundProvider
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.baseClasses.ChatActivityView
import com.zomato.chatsdk.chatcorekit.network.response.BlankCanvasData
import com.zomato.chatsdk.chatcorekit.network.response.ChatGenericListingResponseData
import com.zomato.chatsdk.chatcorekit.network.response.ChatHeaderData
import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData
import com.zomato.chatsdk.chatcorekit.network.response.DeeplinkActionContent
import com.zomato.chatsdk.chatcorekit.network.response.GoToActionData
import com.zomato.chatsdk.chatcorekit.network.service.ChatGenericListingService
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.rv.viewholders.HeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.curator.ChatSnippetBuilder
import com.zomato.chatsdk.curator.ChatUiDataFactory
import com.zomato.chatsdk.repositories.ChatGenericListingRepo
import com.zomato.chatsdk.utils.helpers.ChatActionHandler
import com.zomato.chatsdk.utils.helpers.performDeeplinkAction
import com.zomato.chatsdk.viewmodels.ChatGenericListingViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.ActionItemClickListener
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZButtonItemVR
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.MultiSelectDropdownCheckboxSnippet
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZCheckboxSnippet
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZCheckboxSnippetData
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType4V2View
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.ImageTextInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.ImageTextV2Type9Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.ImageTextSnippetType37Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.ImageTextSnippetType37View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippet2
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type9
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType79VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextViewRendererType37
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSeparatorWithTextVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType4V2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZCheckboxSnippetRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.MultiSelectDropdownCheckboxViewRenderer
import java.lang.ref.WeakReference

/**
 * Serves as the interaction target for the snippet renderers, snippet views and header holder it
 * creates, and as the ChatActivityView passed to the ChatActivityViewUtils helpers for loader,
 * retry and blocker states.
 */
class ChatGenericListingFragment(
) : BaseFragment(), 
    ZV2ImageTextSnippetType79.Interaction,
    SnippetHeaderType4V2View.HeaderType4Interaction,
    ActionItemClickListener,
    ImageTextInteraction,
    ImageTextSnippetType37Interaction,
    MultiSelectDropdownCheckboxSnippet.ActionCallback,
    ZCheckboxSnippet.Interaction,
    HeaderViewHolder.HeaderInteraction,
    ChatActivityView {

    /**
     * Built in onCreate from a Retrofit service and the host activity; it is used only to build
     * the view model factory.
     */
    private lateinit var chatGenericListingRepo: ChatGenericListingRepo
    /**
     * Assigned in onCreate, so it must not be read before then; onViewCreated, applyGoToAction and
     * the click handling read and write its startup fields.
     */
    lateinit var chatGenericListingVM: ChatGenericListingViewModel
    /**
     * Null until onViewCreated looks it up, so every use here goes through a safe call, like the
     * other view fields below.
     */
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var bannerLayout: LinearLayout? = null
    var footerLayout: LinearLayout? = null
    private var appBarLayout: AppBarLayout? = null
    var toolbar: Toolbar? = null
    private var noContentView: ChatSDKNoContentView? = null
    /**
     * Built the first time a header is shown and reused afterwards by both setErrorContent and
     * renderSnippet.
     */
    private var headerViewHolder: HeaderViewHolder? = null
    override fun getPageId() = "ChatGenericListingFragment"
    override fun getScreenName(): String
        = "ChatGenericListingFragment"
    /**
     * Increased in onRequestFailed and read back through getRetryCount; nothing in this class
     * resets it, so it counts failures over the fragment's whole lifetime.
     */
    private var retryCount = 0
    private var payloadVars: HashMap<String, String>? = null
    /**
     * Set by applyGoToAction to whether the last GoTo action produced any list rows; resetLayout
     * leaves it unchanged.
     */
    var listNotEmpty = false
    /**
     * Set when a GoTo action carries a header, banner or footer; resetLayout clears all three, and
     * applyGoToAction only ever sets them to true.
     */
    var hasHeaderSnippet = false
    var hasBannerSnippet = false
    var hasFooterSnippet = false
    /**
     * Links buildComponentIds, which sets it on a match but never clears it, and
     * handleActionItemClick, which clears it after taking each match.
     */
    private var componentFound = false
    var adapter: ItemAdapter? = null

    /**
     * The LiveData observers use the fragment itself as lifecycle owner, so they are registered
     * once per fragment instance rather than once per created view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val service = RetrofitHelper.createService(ChatGenericListingService::class.java, "CHAT")
        chatGenericListingRepo = ChatGenericListingRepo(service, activity)
        // The view model is scoped to this fragment and is always created here, before the
        // observers below use it.
        run {
            val factory = ChatGenericListingViewModel.Factory(chatGenericListingRepo)
            chatGenericListingVM = ViewModelProvider(this, factory)[ChatGenericListingViewModel::class]
        }
        // Each LiveData is nullable on the view model, and a null one is simply not observed.
        chatGenericListingVM.listingLiveData?.observe(this, ChatGenericListingResultHandler(this))
        chatGenericListingVM.listingResponseLiveData?.observe(this, ChatGenericListingResponseObserver(this))
        chatGenericListingVM.loadedLiveData?.observe(this, ChatGenericListingLoadingObserver(this))
        chatGenericListingVM.errorCodeLiveData?.observe(this, ChatGenericListingIntObserver(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_chat_generic_listing, container, false)
    }

    /**
     * Views, arguments, adapter and decorations are all set up before initiateStartupFlow runs
     * last, since the results it produces are rendered into them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.chat_generic_rv)
        bannerLayout = view.findViewById(R.id.banner_snippet)
        footerLayout = view.findViewById(R.id.footer)
        appBarLayout = view.findViewById(R.id.app_bar_layout)
        toolbar = view.findViewById(R.id.appbar_layout_tool_bar)
        noContentView = view.findViewById(R.id.ncv)

        // These keys are the same ones handleActionItemClick puts into the Intent it starts. The
        // as? cast on a generic HashMap checks only the map class, not its key and value types.
        payloadVars = arguments?.getSerializable("genericListingPayloadVars") as? HashMap<String, String>
        val startupAction = arguments?.getSerializable("genericListingActionItemData") as? ActionItemData

        // When no payload was passed, payloadArgs keeps the view model's current value, while
        // startupAction is always overwritten, with null if absent.
        payloadVars?.let {
            chatGenericListingVM.payloadArgs = it
        }
        chatGenericListingVM.startupAction = startupAction

        // Only snippet data with a renderer in this list can appear in the grid; the fragment is
        // passed as the interaction target wherever a renderer takes one.
        val snippetList = ArrayList<Any>().apply {
            add(V2ImageTextSnippetType79VR(this@ChatGenericListingFragment))
            add(ZSnippetHeaderType4V2ViewRenderer(interaction = this@ChatGenericListingFragment))
            add(EmptySnippetVR())
            add(ZSeparatorWithTextVR())
            add(ZButtonItemVR(this@ChatGenericListingFragment))
            add(ImageTextViewRendererV2Type9(this@ChatGenericListingFragment))
            add(V2ImageTextViewRendererType37(this@ChatGenericListingFragment))
            add(MultiSelectDropdownCheckboxViewRenderer(this@ChatGenericListingFragment))
            add(ZCheckboxSnippetRenderer(this@ChatGenericListingFragment))
        }
        adapter = ItemAdapter(snippetList)

        recyclerView?.let { rv ->
            val layoutConfig = ChatGenericListingItemProvider(this)
            // The grid has 12 spans, and the number each item takes comes from
            // ChatGenericListingItemProvider.
            rv.layoutManager = object : SpanLayoutConfigGridLayoutManager(
                rv.context, 12, interaction = layoutConfig
            ) {
                // Predictive animations are off and children are recycled on detach on every
                // layout manager built here.
                override fun supportsPredictiveItemAnimations(): Boolean = false
            }.apply { recycleChildrenOnDetach = true }
            rv.adapter = adapter

            // Both decorations read from the same adapter as the list. The background provider
            // holds the context only through a WeakReference.
            val backgroundProvider = SnippetBackgroundProvider(WeakReference(rv.context), adapter)
            rv.addItemDecoration(SnippetBackgroundDecoration(
                dataProvider = backgroundProvider
            ))
            val spacing = ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_base)
            rv.addItemDecoration(SpacingDecoration(ItemSpacingHelper(spacing, adapter)))
        }

        // Retry restarts the same startup flow (or opens the downtime form while the loader shows).
        noContentView?.setInteraction(RetryClickListener(this))

        // Starts from the loading state: content hidden, the no-content view shown and its loader
        // on.
        resetLayout(false)
        chatGenericListingVM.initiateStartupFlow()
    }

    /**
     * Closes the screen through the host activity's back handling; it does nothing when the
     * fragment is detached.
     */
    override fun onDismiss2() {
        activity?.onBackPressed()
    }

    override fun setProgressState(retryVisibility: Boolean, offlineErrorVisibility: Boolean) {
        ChatActivityView.ChatActivityViewUtils.updateRetryScreenVisibility(this, retryVisibility, offlineErrorVisibility)
    }

    /**
     * Shows the app bar and toolbar even when resetLayout has hidden them, then binds the error
     * header into the shared holder.
     */
    override fun setErrorContent(item: ChatHeaderData) {
        if (appBarLayout?.visibility != View.VISIBLE) appBarLayout?.visibility = View.VISIBLE
        if (toolbar?.visibility != View.VISIBLE) toolbar?.visibility = View.VISIBLE
        if (headerViewHolder == null) {
            // With attachToRoot true and a non-null toolbar, inflate returns the toolbar itself,
            // so the holder wraps the toolbar that now contains the header layout.
            val headerView = LayoutInflater.from(context).inflate(R.layout.layout_header_type1, toolbar, true)
            headerViewHolder = HeaderViewHolder(headerView, this)
        }
        headerViewHolder?.setData(ChatUiDataFactory.buildHeaderData(item))
    }

    override fun getNoContentView(): ChatSDKNoContentView? = noContentView

    override fun getAppBarLayout(): AppBarLayout? = appBarLayout

    /**
     * The loader is the no-content view's progress bar. isLoaderVisible reads it back and gives
     * false when that view is missing.
     */
    override fun setLoaderVisible(isVisible: Boolean) {
        noContentView?.setProgressBarVisibility(isVisible)
    }

    override fun isLoaderVisible(): Boolean = noContentView?.getProgressBarVisibility() == true

    /**
     * Showing the no-content view's content here means switching the loader off through the shared
     * helper.
     */
    override fun showNoContentView() {
        ChatActivityView.ChatActivityViewUtils.updateLoaderVisibility(this, false)
    }

    override fun setNoContentViewData(data: ChatSDKNoContentViewData) {
        noContentView?.setData(data)
    }

    override fun showRetryScreen(offlineErrorVisibility: Boolean, retryScreenVisibility: Boolean) {
        ChatActivityView.ChatActivityViewUtils.showBlockerScreen(this, offlineErrorVisibility, retryScreenVisibility)
    }

    override fun onRequestFailed() {
        retryCount++
    }

    override fun getRetryCount(): Int = retryCount

    /**
     * Only records in the view model that the loader is visible; no view is changed here.
     */
    override fun prepareForBlocker() {
        chatGenericListingVM.loaderVisible = true
    }

    /**
     * Returns the screen to the loading state and clears the snippet flags. applyGoToAction later
     * shows only the parts its action fills.
     */
    fun resetLayout(resetToolbar: Boolean) {
        noContentView?.visibility = View.VISIBLE
        appBarLayout?.visibility = View.GONE
        toolbar?.visibility = View.GONE
        recyclerView?.visibility = View.GONE
        bannerLayout?.visibility = View.GONE
        footerLayout?.visibility = View.GONE
        hasHeaderSnippet = false
        hasBannerSnippet = false
        hasFooterSnippet = false
        ChatActivityView.ChatActivityViewUtils.updateLoaderVisibility(this, true)
    }

    /**
     * The journey id and page id are kept in the view model, and handleActionItemClick later sends
     * them as journey_id and page_id. The whole action is kept as well, so that clicks can be
     * traced back to their component ids.
     */
    fun applyGoToAction(goToAction: GoToActionData?) {
        chatGenericListingVM.goToAction = goToAction
        chatGenericListingVM.startupSecondaryText = goToAction?.journeyId
        chatGenericListingVM.startupPrimaryText = goToAction?.pageId

        // When the action has no usable bgColor, the background falls back to the secondary
        // background colour token.
        context?.let { ctx ->
            view?.setBackgroundColor(
                ViewUtils.getColorFromData(ctx, goToAction?.bgColor)
                    ?: ViewUtils.getColorFromToken(ctx, ColorToken.COLOR_BACKGROUND_SECONDARY)
            )
        }

        // The header goes in with a null container, which sends ChatHeaderData into the toolbar.
        // Banner and footer go into their own containers, which renderSnippet clears first.
        goToAction?.headerData?.let {
            hasHeaderSnippet = true
            renderSnippet(null, it)
        }
        goToAction?.banner?.let {
            hasBannerSnippet = true
            renderSnippet(bannerLayout, it)
        }
        goToAction?.footer?.let {
            hasFooterSnippet = true
            renderSnippet(footerLayout, it)
        }

        // Flattens the action's items into list rows in order. Example: canvas A with children x,
        // y, z, then plain snippet B, gives builder calls for x, y and z with parent A, indexes 0,
        // 1, 2 and last index 2, then B with no parent and index and last index 0.
        val screenSnippets = ArrayList<SnippetItem>()
        goToAction?.items?.forEach { item ->
            if (item.snippetData is BlankCanvasData) {
                // Rows from one canvas are gathered separately and appended as a block, so they
                // stay together and in child order.
                val blankItems = ArrayList<SnippetItem>()
                val canvas = item.snippetData as? BlankCanvasData
                canvas?.items?.forEachIndexed { index, response ->
                    if (response.snippetData is SnippetItemListResponse<*>) {
                        ChatSnippetBuilder.collectItemListSnippets(
                            item, response, blankItems, index,
                            canvas.items?.lastIndex ?: 0
                        )
                    } else {
                        ChatSnippetBuilder.collectSingleSnippet(
                            item, response, blankItems, index,
                            canvas.items?.lastIndex ?: 0
                        )
                    }
                }
                screenSnippets.addAll(blankItems)
            } else {
                val items = ArrayList<SnippetItem>()
                if (item.snippetData is SnippetItemListResponse<*>) {
                    ChatSnippetBuilder.collectItemListSnippets(null, item, items, 0, 0)
                } else {
                    ChatSnippetBuilder.collectSingleSnippet(null, item, items, 0, 0)
                }
                screenSnippets.addAll(items)
            }
        }

        // When no rows result, the list is hidden but the adapter keeps the items it held before.
        if (screenSnippets.isNotEmpty()) {
            listNotEmpty = true
            recyclerView?.visibility = View.VISIBLE
            adapter?.replaceItems(screenSnippets)
        } else {
            listNotEmpty = false
            recyclerView?.visibility = View.GONE
        }
    }

    /**
     * Does nothing, not even clearing the container, when snippetData is null. Otherwise it
     * empties the container and builds views by data type, with a null container meaning the
     * toolbar header area.
     */
    fun renderSnippet(container: LinearLayout?, data: ChatSnippetResponseData) {
        data.snippetData?.let { snippetData ->
            container?.removeAllViews()
            when {
                snippetData is SnippetItemListResponse<*> -> {
                    val itemListResponse = data.snippetData as? SnippetItemListResponse<*>
                    // Items are handled one by one in list order. Each supported item adds a view
                    // and shows the container, and an unsupported item hides it again, even after
                    // an earlier item showed it.
                    itemListResponse?.items?.forEach { item ->
                        when {
                            item is V2ImageTextSnippetDataType37 -> {
                                activity?.let { act ->
                                    val listener = ListingSnippetClickListener(this, container ?: return@let)
                                    val snippetView = ImageTextSnippetType37View(act, null, 0, interaction = listener)
                                    container?.addView(snippetView)
                                    item.spacingConfigData = data.spacingConfig
                                    // topRadius fills the first two arguments and bottomRadius the
                                    // last two; topRadius 12 with bottomRadius 0 gives (12f, 12f,
                                    // 0f, 0f).
                                    item.snippetCornerRadiusData = SnippetCornerRadiusData(
                                        data.snippetConfig?.topRadius?.toFloat(), data.snippetConfig?.topRadius?.toFloat(),
                                        data.snippetConfig?.bottomRadius?.toFloat(), data.snippetConfig?.bottomRadius?.toFloat()
                                    )
                                    snippetView.setData(item)
                                    container?.visibility = View.VISIBLE
                                }
                            }
                            item is V2ImageTextSnippetDataType9 -> {
                                activity?.let { act ->
                                    val snippetView = ImageTextV2Type9Snippet(act, null, 0, this@ChatGenericListingFragment)
                                    container?.addView(snippetView)
                                    // The item's border colour is copied into its gradient stroke
                                    // before binding.
                                    item.gradientColorData?.strokeColor = ColorResolver.create(item.borderColor)
                                    item.spacingConfigData = data.spacingConfig
                                    item.snippetCornerRadiusData = SnippetCornerRadiusData(
                                        data.snippetConfig?.topRadius?.toFloat(), data.snippetConfig?.topRadius?.toFloat(),
                                        data.snippetConfig?.bottomRadius?.toFloat(), data.snippetConfig?.bottomRadius?.toFloat()
                                    )
                                    snippetView.setData(item)
                                    container?.visibility = View.VISIBLE
                                }
                            }
                            else -> {
                                // Without a container the header area itself is hidden
                                container?.let { it.visibility = View.GONE } ?: run {
                                    appBarLayout?.visibility = View.GONE
                                    toolbar?.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
                // Like setErrorContent, the header is inflated into the toolbar only once; later
                // header snippets rebind the same holder.
                snippetData is ChatHeaderData -> {
                    appBarLayout?.visibility = View.VISIBLE
                    toolbar?.visibility = View.VISIBLE
                    if (headerViewHolder == null) {
                        headerViewHolder = HeaderViewHolder(
                            LayoutInflater.from(context).inflate(R.layout.layout_header_type1, toolbar, true),
                            this
                        )
                    }
                    // ChatHeaderData is converted by ChatUiDataFactory into the holder's data
                    // before binding.
                    headerViewHolder?.setData(ChatUiDataFactory.buildHeaderData(snippetData))
                }
                // The text snippet is created with no interaction, so it reports no clicks to this
                // fragment.
                snippetData is TextSnippetType3Data -> {
                    activity?.let { act ->
                        val snippetView = TextSnippet2(act, null, 0, null)
                        container?.addView(snippetView)
                        snippetView.setData(snippetData)
                        container?.visibility = View.VISIBLE
                    }
                }
                else -> {
                    // Any other snippet type hides the given container and also the app bar and
                    // toolbar, whatever container was passed.
                    container?.visibility = View.GONE
                    appBarLayout?.visibility = View.GONE
                    toolbar?.visibility = View.GONE
                }
            }
        }
    }

    override fun onItemClicked(item: Any?, viewRef: WeakReference<View>) {}

    /**
     * Passes the item's title as the action id and its interactionId as the right-button id, with
     * no layout, so the lookup searches the main items.
     */
    override fun onActionItemClicked(item: ActionItemData?, fromCheckViewContainer: Boolean) {
        handleActionItemClick(null, item, item?.title, item?.interactionId)
    }

    /**
     * Uses the snippet's click action and id with no right-button id, so a match on the snippet id
     * alone is enough.
     */
    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        handleActionItemClick(item = data?.clickAction, actionId = data?.id, rightButtonId = null)
    }

    /**
     * These remaining type 79 callbacks and the header, type 9, suffix, type 37 body and checkbox
     * callbacks below have empty bodies, so those interactions do nothing here.
     */
    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {}
    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {}
    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {}
    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {}
    override fun onV2ImageTextSnippetType79TimerEnd() {}
    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {}
    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {}
    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {}
    override fun onV2ImageTextSnippetType79TimerTick(timerId: String?, currentTimer: Long, timerKeyForShowingAfterStart: String?) {}
    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?) {}
    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {}
    override fun onSuffixButtonClicked(data: TextData2?) {}
    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {}
    /**
     * Sends the snippet id and the right button's identification id, so buildComponentIds must
     * match both of them.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(data: V2ImageTextSnippetDataType37?, action: ActionItemData?) {
        handleActionItemClick(null, action, data?.id, data?.rightButton?.identificationData?.id)
    }
    override fun onSnippetAction(data: ZCheckboxSnippetData?) {}

    fun onHasExpiredDealsStateChanged() {}

    override fun onAction() {}

    /**
     * Only an ApiCallActionData opens a new screen. auxiliaryActions run in every case, after that
     * step.
     */
    fun handleActionItemClick(
        layout: LinearLayout? = null,
        item: ActionItemData?,
        actionId: String?,
        rightButtonId: String? = null,
        auxiliaryActions: List<ActionItemData>? = null
    ) {
        val actionData = item?.actionData
        val isApiCallAction = actionData is ApiCallActionData

        if (isApiCallAction) {
            // The LinkedHashMap keeps insertion order: journey_id, page_id, then component ids 1
            // to 4. Missing or empty values are left out.
            val payloadData = LinkedHashMap<String, String>()
            val journeyId = chatGenericListingVM.startupSecondaryText
            journeyId?.takeIf { it.isNotEmpty() }?.let { payloadData["journey_id"] = it }

            val pageId = chatGenericListingVM.startupPrimaryText
            pageId?.takeIf { it.isNotEmpty() }?.let { payloadData["page_id"] = it }

            val goToAction = chatGenericListingVM.goToAction
            // The layout the click came from picks the tree searched: the banner, the footer, or
            // else the list items. In the item list, the first item whose search sets
            // componentFound wins.
            val componentIds = when {
                layout == bannerLayout -> goToAction?.banner?.let {
                    buildComponentIds(it, actionId, rightButtonId).also { componentFound = false }
                }
                layout == footerLayout -> goToAction?.footer?.let {
                    buildComponentIds(it, actionId, rightButtonId).also { componentFound = false }
                }
                else -> {
                    goToAction?.items?.let { items ->
                        items.forEach { item ->
                            val data = buildComponentIds(item, actionId, rightButtonId)
                            // The flag is cleared before returning so the next click starts clean,
                            // since buildComponentIds never resets it.
                            if (componentFound) {
                                componentFound = false
                                return@let data
                            }
                        }
                        // No item matched; the result becomes an empty map, so the payload carries
                        // only journey_id and page_id.
                        null
                    }
                }
            } ?: LinkedHashMap()

            // Example: ids {1: "c", 2: "l", 3: "a"} add component_id_1 to component_id_3 to the
            // payload, and component_id_4 stays absent.
            componentIds[COMPONENT_ID_1]?.takeIf { it.isNotEmpty() }?.let { payloadData[COMPONENT_ID_1] = it }
            componentIds[COMPONENT_ID_2]?.takeIf { it.isNotEmpty() }?.let { payloadData[COMPONENT_ID_2] = it }
            componentIds[COMPONENT_ID_3]?.takeIf { it.isNotEmpty() }?.let { payloadData[COMPONENT_ID_3] = it }
            componentIds[COMPONENT_ID_4]?.takeIf { it.isNotEmpty() }?.let { payloadData[COMPONENT_ID_4] = it }

            // Starts ChatGenericListingActivity with the payload and the clicked item under the
            // keys onViewCreated reads; it does nothing when detached.
            activity?.let {
                val intent = Intent(it, ChatGenericListingActivity::class.java).apply {
                    putExtra("genericListingPayloadVars", payloadData)
                    putExtra("genericListingActionItemData", item)
                }
                it.startActivity(intent)
            }
        }
        // The added and alive checks run again for each auxiliary action, so actions that come
        // after a detach are skipped.
        auxiliaryActions?.forEach { action ->
            (this as? Fragment)?.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                ChatActionHandler.handleAction(it, action, it)
            }
        }
    }

    /**
     * Walks the snippet tree looking for the snippet with [actionId] (and, if given, the button
     * with [rightButtonId]) and records the ids of every level on the way down.
     * Returns an empty map when nothing matched.
     */
    private fun buildComponentIds(item: ChatSnippetResponseData, actionId: String?, rightButtonId: String?): LinkedHashMap<String, String> {
        val componentIds = LinkedHashMap<String, String>()
        componentIds.clear()

        val snippetData = item.snippetData
        // There are three shapes. A blank canvas gives up to four levels (canvas, child, snippet,
        // button), an item list three (section, snippet, button) and a single snippet three
        // (section, snippet, button).
        val canvasItems = (snippetData as? BlankCanvasData)?.items

        if (canvasItems != null) {
            // A missing id is stored as an empty string, and handleActionItemClick drops empty
            // values.
            componentIds[COMPONENT_ID_1] = item.id ?: ""
            for (child in canvasItems) {
                val childData = child.snippetData
                // This is overwritten for each child, so after a match it holds the id of the
                // child that contained it.
                componentIds[COMPONENT_ID_2] = child.id ?: ""
                if (childData is SnippetItemListResponse<*>) {
                    for (listItem in childData.items.orEmpty()) {
                        // Matches go by Identifiable id, and a null actionId never matches, which
                        // leads to an empty result.
                        if (actionId != null && (listItem as? Identifiable)?.id == actionId) {
                            componentIds[COMPONENT_ID_3] = actionId
                            // Without a right-button id, an id match is enough. With one, only a
                            // type 37 item whose right button id is equal counts, and otherwise
                            // the scan goes on.
                            if (rightButtonId == null) {
                                componentFound = true
                                break
                            } else if (listItem is V2ImageTextSnippetDataType37) {
                                if (listItem.rightButton?.identificationData?.id == rightButtonId) {
                                    componentIds[COMPONENT_ID_4] = rightButtonId
                                    componentFound = true
                                    break
                                }
                            }
                        }
                    }
                } else {
                    if (actionId != null && (childData as? Identifiable)?.id == actionId) {
                        componentIds[COMPONENT_ID_3] = actionId
                        if (rightButtonId == null) {
                            componentFound = true
                        } else if (childData is ActionSnippetType2Data) {
                            if (childData.buttonData?.identificationData?.id == rightButtonId) {
                                componentIds[COMPONENT_ID_4] = rightButtonId
                                componentFound = true
                            }
                        }
                    }
                }
                // The break above leaves only the inner list loop. This return stops the child
                // loop once a child holds the match.
                if (componentFound) return componentIds
            }
        }
        else if (snippetData is SnippetItemListResponse<*>) {
            // Example: section "s" holding item "a" whose right button is "b" gives {1: "s", 2:
            // "a", 3: "b"}.
            componentIds[COMPONENT_ID_1] = item.id ?: ""
            for (listItem in snippetData.items.orEmpty()) {
                if (actionId != null && (listItem as? Identifiable)?.id == actionId) {
                    componentIds[COMPONENT_ID_2] = actionId
                    if (rightButtonId == null) {
                        componentFound = true
                        break
                    } else if (listItem is V2ImageTextSnippetDataType37) {
                        if (listItem.rightButton?.identificationData?.id == rightButtonId) {
                            componentIds[COMPONENT_ID_3] = rightButtonId
                            componentFound = true
                            break
                        }
                    }
                }
            }
        } else {
            // For a single snippet, a right-button match is only possible on
            // ActionSnippetType2Data, through its buttonData.
            componentIds[COMPONENT_ID_1] = item.id ?: ""
            if (actionId != null && (snippetData as? Identifiable)?.id == actionId) {
                componentIds[COMPONENT_ID_2] = actionId
                if (rightButtonId == null) {
                    componentFound = true
                } else if (snippetData is ActionSnippetType2Data) {
                    if (snippetData.buttonData?.identificationData?.id == rightButtonId) {
                        componentIds[COMPONENT_ID_3] = rightButtonId
                        componentFound = true
                    }
                }
            }
        }
        // The result depends on componentFound as left by this call and any earlier one, which is
        // why callers clear it after each match.
        return if (componentFound) componentIds else LinkedHashMap()
    }

    companion object {
        private const val COMPONENT_ID_1 = "component_id_1"
        private const val COMPONENT_ID_2 = "component_id_2"
        private const val COMPONENT_ID_3 = "component_id_3"
        private const val COMPONENT_ID_4 = "component_id_4"

        /**
         * Success actions are handled in list order. Several GoTo actions each apply in turn, and
         * later ones overwrite the view model fields, the containers and the list.
         */
        fun handleResponseData(fragment: ChatGenericListingFragment, it: ChatGenericListingResponseData?) {
            it?.successActionList?.forEach { actionItem ->
                val action = actionItem.actionData
                if (action is GoToActionData) {
                    fragment.applyGoToAction(action)
                } else if (action is DeeplinkActionContent) {
                    performDeeplinkAction(fragment, action)
                } else {
                    // return@forEach skips only this action when the fragment is detached or its
                    // activity is ending; the following actions are still processed.
                    val activity = fragment.takeIf { it.isAdded }?.activity ?: return@forEach
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        ChatActionHandler.handleAction(activity, actionItem, activity)
                    }
                }
            }
        }
    }
}
