/*
 * Hosts a server-driven listing screen. In onViewCreated it reads the endpoint, query params,
 * post-back params, body, header and colors from the fragment arguments, builds a repository and
 * view model from them, and binds each view-model stream to the recycler view, overlay, bottom
 * buttons and toolbar. Clicks from renderers and the toolbar go through the
 * GenericListingActionHandler held in utils; it is created after the observers are attached, so
 * any dispatch before then is dropped. Data is fetched at the end of onViewCreated and again on
 * every ScreenEvents bus event, and onDestroyView removes the bus registration and the scroll
 * listener.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.app.DownloadManager
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.genericlisting.api.GenericListingApi
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepositoryImpl
import com.zomato.android.zcommons.genericlisting.utils.GenericListingActionHandler
import com.zomato.android.zcommons.genericlisting.utils.GenericListingSpacing2
import com.zomato.android.zcommons.genericlisting.utils.ScrollHelper
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModelImpl as GenericListingVMImpl
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModel
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.home.base.RightToggleActionsToolbarData
import com.zomato.android.zcommons.tabbed.home.base.RightToggleToolbar
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.android.zcommons.utils.NetworkReceiver
import com.zomato.android.zcommons.utils.ScreenEvents
import com.zomato.commons.common.SingleEventObserver
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ListUtils2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.ChangeObserver
import com.zomato.lifecycle.LifecycleHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZTextVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.interfaces.ViewportTrackable
import com.zomato.ui.lib.molecules.toolbar.ToolbarInteraction
import com.zomato.ui.lib.molecules.toolbar.ZToolBar
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetViewRendererType14
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetType5VR
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.V3ImageTextViewRendererType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextViewRendererType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type73.V3ImageTextViewRendererType73
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type75.V3ImageTextViewRendererType75
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type3.ZV4ImageTextViewRendererType3
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.MultiLineTextSnippetType12VR
import com.zomato.ui.lib.utils.ActionItemListener
import com.zomato.ui.lib.utils.rv.viewrenderer.ActionGridSnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ActionItemVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ActionSnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ClickableItemVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ClickableSnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.CounterSnippetType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.GenericSeparatorVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType12
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType35
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType40
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType8
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type13
import com.zomato.ui.lib.utils.rv.viewrenderer.InteractiveItemVR
import com.zomato.ui.lib.utils.rv.viewrenderer.InteractiveSnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ListenerItemVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ListenerSnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.PullToRefreshSnippetType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType11VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType3VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType9VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TitleVR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType79VR
import com.zomato.ui.lib.utils.rv.viewrenderer.VideoSnippetType7VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSectionHeaderType5VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType4V2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextSnippetType14VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZtextSnippetType15VR
import okhttp3.Request
import com.zomato.ui.lib.utils.hide
import com.zomato.ui.lib.utils.show

/**
 * Acts as the ActionContext for renderers, delegates viewport and impression tracking to
 * animController, and routes action-item clicks to the same handler as toolbar clicks.
 */
class GenericListingFragment : BaseCommonsKitFragment(), ActionContext, NetworkReceiver.Callback,
    ViewportTrackable, ActionItemListener {
    /**
     * One controller lives for the whole fragment, so visibility, impression and lifecycle calls
     * from different callbacks all act on the same tracking state.
     */
    private val animController = CommonsBaseAnimControllerImpl()

    companion object {
        // Index of the header button used for the plain toolbar: 0 picks the first entry of
        // headerData.buttons for both the action text and its click.
        const val defaultIndex: Int = 0
    }

    /**
     * Created lazily on the first onResume. onPause must unregister this same instance, so it is
     * never rebuilt.
     */
    private val networkReceiver: NetworkReceiver by lazy { NetworkReceiver(this) }
    /**
     * These three request inputs are read from the arguments in onViewCreated and passed to the
     * repository. Changing them later does not reach a repository that is already built.
     */
    var queryParams: String? = null
    var postBackParams: String? = null
    var postBody: String? = null
    var headerData: HeaderData? = null
    var recyclerView: RecyclerView? = null
    var bottomButton: ZButton? = null
    var frameLayout: FrameLayout? = null
    /**
     * Only an explicit true selects base spacing for the recycler padding. Null, false or a
     * non-Boolean argument all select femto spacing.
     */
    private var isV18: Boolean? = null
    var bottomButton2: ZButton? = null
    var bottomButton2Container: LinearLayout? = null
    var overlay: BaseNitroOverlay<NitroOverlayData>? = null
    var scrollHelper: ScrollHelper? = null
    /**
     * Kept across view recreation unless onDestroyView clears it. onViewCreated creates a new one
     * only when this is null.
     */
    private var scrollListener: ScrollVisibilityListener? = null
    /**
     * Reset to 0 only when a new ScrollVisibilityListener is created.
     */
    var scrollIndex: Int = 0
    var bgColor: ColorData? = null
    var viewModel: GenericListingViewModel? = null

    /** A blocker's action (null when the blocker carries none); dataId is not used by the click flow. */
    fun handleActionClick(actionData: ActionItemData?, flow: ClickActionFlowType, dataId: Any?) {
        // utils is null until onViewCreated builds the action handler, so a toolbar click before
        // that does nothing.
        actionData?.let { utils?.dispatchClickAction(it) }
    }
    var ptrViewContainer: FrameLayout? = null
    var adapter: ItemAdapter? = null
    var utils: GenericListingActionHandler? = null
    /**
     * The default endpoint path. A GENERIC_URL argument replaces it before the repository is
     * created.
     */
    var genericUrl = "v2/generic-listing-page"
    /**
     * Resolved once, when the fragment object is constructed. spacingBase or spacingFemto becomes
     * the side and top padding of the recycler view, and size100 becomes its bottom padding.
     */
    private val spacingBase = com.zomato.commons.helpers.ResourceUtils.getDimen(R.dimen.sushi_spacing_base)
    private val spacingFemto = com.zomato.commons.helpers.ResourceUtils.getDimen(R.dimen.sushi_spacing_femto)
    private val size100 = com.zomato.commons.helpers.ResourceUtils.getDimen(R.dimen.size_100)
    val size190 = com.zomato.commons.helpers.ResourceUtils.getDimen(R.dimen.size_190)

    /**
     * Every event on the ScreenEvents key refetches through the current view model. The same lazy
     * instance is registered and later unregistered, so the pair matches.
     */
    private val lifecycleObserver: ChangeObserver<Any?> by lazy {
        ChangeObserver { viewModel?.fetchData() }
    }

    /**
     * Visibility is measured by animController, which also drives trackImpressions.
     */
    override fun getVisibilityPercent(child: View): Float = animController.getVisibilityPercent(child)

    /**
     * Starts the intent only while the fragment is added and its activity is neither finishing nor
     * destroyed. Otherwise the intent is dropped.
     */
    override fun startIntent(intent: Intent) {
        (this.takeIf { it.isAdded })?.let {
            it.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                it.startActivity(intent)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onViewCreated looks up its views by id in this layout. Any id the layout lacks leaves
        // the matching field null, and the null-safe calls then skip that view.
        return inflater.inflate(R.layout.fragment_id_proof, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops refetches from reaching a destroyed view. onViewCreated registers again.
        EventBus.instance.unregister(ScreenEvents.key, lifecycleObserver)
        // The listener is detached and cleared, so the next onViewCreated builds a fresh one and
        // resets scrollIndex to 0.
        scrollListener?.let { listener ->
            recyclerView?.removeOnScrollListener(listener)
        }
        scrollListener = null
    }

    /**
     * The view model receives the action callbacks. It is null before onViewCreated has run.
     */
    override fun getActionListener() = viewModel

    /**
     * API-call results need no fragment-side handling here; the start, finish and success
     * callbacks below are empty too.
     */
    override fun onFailure(apiCallActionResponse: ApiCallActionResponse?, reason: Request?) {}

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so each resume adds the receiver exactly once.
        context?.unregisterReceiver(networkReceiver)
        recyclerView?.let { recyclerView ->
            ViewUtils2.withRecyclerView(recyclerView) {
                // Moves the adapter's animated items back to STARTED while the screen is paused,
                // which is the counterpart of RESUMED in onResume.
                animController.onLifecycleStateChanged(adapter, Lifecycle.State.STARTED)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            // Listens for DownloadManager's download-complete broadcast. It is registered as
            // exported because the system download service, not this app, sends that broadcast.
            ContextCompat.registerReceiver(
                it,
                networkReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                ContextCompat.RECEIVER_EXPORTED,
            )
        }

        recyclerView?.let { recyclerView ->
            ViewUtils2.withRecyclerView(recyclerView) {
                animController.onLifecycleStateChanged(adapter, Lifecycle.State.RESUMED)
            }
        }
    }

    override fun onFinished() {}

    override fun onStarted() {}

    override fun onSuccess(apiCallActionResponse: ApiCallActionResponse?) {}

    /**
     * Order matters here. Views are bound first, then arguments are read, then the view model and
     * its observers are set up. The adapter and layout are installed before fetchData, so the
     * first item list has an adapter to land in.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomButton = view.findViewById(R.id.bottom_button)
        overlay = view.findViewById(R.id.overlay)
        recyclerView = view.findViewById(R.id.recycler_view)
        frameLayout = view.findViewById(R.id.frame_layout)
        ptrViewContainer = view.findViewById(R.id.fl_ptr_view)
        bottomButton2 = view.findViewById(R.id.bottom_button_2)
        bottomButton2Container = view.findViewById(R.id.bottom_button2_container)
        // A missing key yields null. A value of another type makes this hard cast throw.
        headerData = arguments?.getSerializable("HEADER_DATA") as HeaderData?
        arguments?.getString("GENERIC_URL")?.let { genericUrl = it }
        // A missing key leaves queryParams unchanged; the post-back params and body below are
        // overwritten, with null when absent.
        arguments?.getString("GENERIC_QUERY_PARAMS")?.let { queryParams = it }
        postBackParams = arguments?.getString("GENERIC_POST_BACK_PARAMS")
        postBody = arguments?.getString("GENERIC_POST_BODY")
        bgColor = arguments?.getSerializable("BG_COLOR_DATA") as ColorData?
        isV18 = arguments?.getSerializable("IS_V18") as? Boolean
        // Draws the toolbar from the argument header right away. Later values of
        // viewModel.headerData redraw it.
        setupToolbar(headerData)
        // With an argument color, the frame uses the resolved color. If the context is gone or
        // resolution gives null, it falls back to the theme's primary background, and the same
        // fallback applies when no color was passed.
        bgColor?.let {
            var _sc_dummy: Int? = null
            context?.apply {
                _sc_dummy = ViewUtils2.resolveColor(this, it)
            }
            (_sc_dummy)?.let { sc ->
                frameLayout?.apply {
                    setBackgroundColor(sc)
                }
            } ?: frameLayout?.setBackgroundColor(
                com.zomato.ui.atomiclib.utils.getThemeColor(context, ColorToken.COLOR_BACKGROUND_PRIMARY),
            )
        } ?: frameLayout?.setBackgroundColor(
            com.zomato.ui.atomiclib.utils.getThemeColor(context, ColorToken.COLOR_BACKGROUND_PRIMARY),
        )
        // The Retrofit service carries the network tag registered for this kit's commonsKitTag.
        val api = RetrofitHelper.createService(
            GenericListingApi::class.java,
            CommonsRegistry.networkTagFor(commonsKitTag),
        )

        // The repository holds every request input, so fetchData needs no arguments.
        val repository =
            GenericListingRepositoryImpl(commonsKitTag, genericUrl, queryParams, postBackParams, postBody, api)
        // The provider is scoped to this fragment, so the factory runs only when the store holds
        // no view model. After a view is recreated, the existing view model and its original
        // repository are reused.
        viewModel = ViewModelProvider(this, GenericListingVMImpl.GenericListingViewModelFactory(repository))
            .get(GenericListingVMImpl::class)

        // Blocker items are handled by GenericListingObserver, given this fragment and 0.
        viewModel?.blockerItems?.apply {
            LifecycleHelper.observe(this, viewLifecycleOwner, GenericListingObserver(this@GenericListingFragment, 0))
        }
        viewModel?.headerMediator?.apply {
            // An active observer keeps the mediator connected to its sources.
            LifecycleHelper.observe(this, viewLifecycleOwner, Observer { })
        }
        viewModel?.bottomBarData?.apply {
            LifecycleHelper.observe(
                this,
                viewLifecycleOwner,
                Observer { data ->
                    bottomButton?.let { button2 ->
                        button2.visibility = if (data == null) View.GONE else View.VISIBLE
                        // A null value hides the button. A value that is not ButtonData keeps it
                        // visible but binds null.
                        button2.setData(data as? com.zomato.ui.atomiclib.data.button.ButtonData)
                    }
                },
            )
        }
        viewModel?.nitroOverlayData?.apply {
            LifecycleHelper.observe(
                this,
                viewLifecycleOwner,
                Observer { data ->
                    if (data == null) overlay?.hide() else {
                        // Each non-null value rebinds the overlay before showing it. Null hides
                        // it.
                        overlay?.setItem(data)
                        overlay?.show()
                    }
                },
            )
        }
        viewModel?.itemsData?.apply {
            LifecycleHelper.observe(
                this,
                viewLifecycleOwner,
                Observer {
                    // Each emission replaces the whole list, not a diff against the current items.
                    adapter?.replaceItems(it)
                },
            )
        }
        viewModel?.colorData?.apply {
            LifecycleHelper.observe(
                this,
                viewLifecycleOwner,
                Observer {
                    context?.apply {
                        // A color that resolves to null leaves the current background as it is.
                        ViewUtils2.resolveColor(this, it)?.let { int ->
                            frameLayout?.setBackgroundColor(int)
                        }
                    }
                },
            )
        }
        viewModel?.headerData?.apply {
            LifecycleHelper.observe(
                this,
                viewLifecycleOwner,
                Observer {
                    // Rebuilds the toolbar from scratch for each new header, including its status
                    // bar color.
                    setupToolbar(it)
                },
            )
        }
        viewModel?.buttonData?.apply {
            // Both this stream and bottomBarData write to bottomButton, so the one that emits last
            // decides its content.
            LifecycleHelper.observe(this, viewLifecycleOwner, Observer { button -> bottomButton?.setData(button) })
        }
        viewModel?.bottomButtonData?.apply {
            LifecycleHelper.observe(
                this,
                viewLifecycleOwner,
                Observer { data ->
                    if (bottomButton2 != null) {
                        // The button and its container are always shown or hidden together.
                        // Nothing happens if the layout has no second button.
                        if (data == null) {
                            bottomButton2?.visibility = View.GONE
                            bottomButton2Container?.visibility = View.GONE
                        } else {
                            bottomButton2?.visibility = View.VISIBLE
                            bottomButton2Container?.visibility = View.VISIBLE
                            bottomButton2?.setData(data.buttonData)
                        }
                    }
                },
            )
        }
        viewModel?.navigationEvent?.apply {
            LifecycleHelper.observe(
                this,
                viewLifecycleOwner,
                Observer { action ->
                    utils?.dispatchClickAction(action)
                },
            )
        }

        viewModel?.alertActionData?.apply {
            LifecycleHelper.observe(this, viewLifecycleOwner, SingleEventObserver { data ->
                utils?.dispatchClickAction(data)
            })
        }

        viewModel?.alertData?.apply {
            LifecycleHelper.observe(this, viewLifecycleOwner, SingleEventObserver { data ->
                utils?.dispatchClickAction(data)
            })
        }
        viewModel?.dismissEvent?.apply {
            LifecycleHelper.observe(this, viewLifecycleOwner, SingleEventObserver { data ->
                activity?.apply {
                    // Finishes the activity only when the event carries true and the activity is
                    // not already finishing.
                    if (!isFinishing && data) {
                        finish()
                    }
                }
            })
        }
        viewModel?.toastEvent?.apply {
            LifecycleHelper.observe(this, viewLifecycleOwner, SingleEventObserver { data ->
                activity?.apply {
                    // A null message is shown through data?.toString(), which passes null as the
                    // toast text.
                    Toast.makeText(this, data?.toString(), Toast.LENGTH_SHORT).show()
                }
            })
        }

        viewModel?.actionItemLiveData?.apply {
            LifecycleHelper.observe(this, viewLifecycleOwner, Observer {
                it?.let {
                    utils?.dispatchClickAction(it)
                }
            })
        }

        viewModel?.pullToRefreshData?.apply {
            LifecycleHelper.observe(this, viewLifecycleOwner, Observer {
                // The pull-to-refresh container is visible only while the data is non-null.
                ptrViewContainer?.visibility = if (it == null) View.GONE else View.VISIBLE
            })
        }

        viewModel?.loadingState?.apply {
            LifecycleHelper.observe(this, viewLifecycleOwner, Observer {
                // Any loading-state value clears the loader views, whatever the state is.
                // removeLoadingAndProceed does the same clearing.
                ptrViewContainer?.removeAllViews()
            })
        }

        viewModel?.actionEvents?.apply {
            // Values that are not ActionItemData are ignored.
            LifecycleHelper.observe(this, viewLifecycleOwner, Observer { data ->
                (data as? ActionItemData)?.let { action ->
                    utils?.dispatchClickAction(action)
                }
            })
        }

        viewModel?.pageState?.observe(viewLifecycleOwner) {
            // Each page-state change rebinds every visible row through a full
            // notifyDataSetChanged.
            adapter?.notifyDataSetChanged()
        }

        viewModel?.snackBarEvent?.observe(viewLifecycleOwner) { messageData ->
            activity?.let {
                // The snackbar event is shown as a short toast of its title text.
                Toast.makeText(it, messageData.titleData?.text, Toast.LENGTH_SHORT).show()
            }
        }

        // This hard cast holds because the provider above always requests GenericListingVMImpl.
        // The handler gets the same view model the observers use.
        val actionHandler = GenericListingActionHandler(activity, viewModel as GenericListingVMImpl)
        utils = actionHandler
        // Each renderer binds its own item type. Most share actionHandler, so their clicks reach
        // the same dispatch as toolbar clicks.
        adapter = ItemAdapter(
            arrayListOf(
                ActionSnippetVR(actionHandler),
                ActionGridSnippetVR(actionHandler),
                ImageTextViewRendererType40(actionHandler),
                ImageTextViewRendererType35(actionHandler),
                ZTextSnippetType14VR(),
                ErrorType1Renderer(),
                TitleVR(actionHandler),
                TextSnippetType9VR(actionHandler),
                PullToRefreshSnippetType1VR(),
                VideoSnippetType7VR(actionHandler, this),
                CounterSnippetType1VR(actionHandler),
                InteractiveSnippetVR(actionHandler),
                ClickableItemVR(actionHandler),
                V2ImageTextSnippetType79VR(actionHandler),
                ZtextSnippetType15VR(actionHandler),
                ZSnippetHeaderType4V2ViewRenderer(interaction = actionHandler),
                ImageTextViewRendererV2Type13(actionHandler),
                V3ImageTextViewRendererType32(actionHandler),
                GenericSeparatorVR(),
                TextSnippetType11VR(actionHandler),
                EmptySnippetVR(),
                V3ImageTextViewRendererType73(actionHandler),
                V3ImageTextViewRendererType75(),
                ClickableSnippetVR(actionHandler),
                TextSnippetType3VR(),
                MultiLineTextSnippetType12VR(),
                ZTextViewItemVR(actionHandler),
                ZTextVR(),
                ZSectionHeaderType5VR(),
                ActionItemVR(actionHandler),
                ListenerItemVR(actionHandler),
                ListenerSnippetVR(actionHandler),
                InteractiveItemVR(actionHandler)
            ).apply {
                // HorizontalListVR receives this same list object, so it can reach the other
                // renderers in it.
                add(HorizontalListVR(this))
                add(ImageTextViewRendererType8(actionHandler))
                add(V3ImageTextViewRendererType54(actionHandler))
                add(AccordionSnippetViewRendererType14())
                add(ZV4ImageTextViewRendererType3(interaction = actionHandler))
                add(AccordionSnippetType5VR())
                add(ImageTextViewRendererType12(actionHandler))
            }
        )
        recyclerView?.apply {
            // With isV18 true the left, top and right padding is spacingBase; otherwise it is
            // spacingFemto. The bottom padding is always size100.
            setPadding(
                if (isV18 == true) spacingBase else spacingFemto,
                if (isV18 == true) spacingBase else spacingFemto,
                if (isV18 == true) spacingBase else spacingFemto,
                size100,
            )
        }
        // Spacing between items comes from GenericListingSpacing2, built with base spacing and the
        // adapter. It is added only when the adapter and recycler view both exist.
        adapter?.let {
            recyclerView?.let { recyclerView ->
                recyclerView.addItemDecoration(
                    SpacingDecoration(
                        GenericListingSpacing2(
                            com.zomato.commons.helpers.ResourceUtils.getDimen(
                                R.dimen.sushi_spacing_base,
                            ),
                            it,
                        ),
                    ),
                )
            }
        }
        recyclerView?.run {
            // The grid asks SpanItemLookup for each item's span. recycleChildrenOnDetach returns
            // child views to the pool when the recycler view detaches from its window.
            layoutManager =
                SpanLayoutConfigGridLayoutManager(
                    this@GenericListingFragment.requireContext(),
                    interaction = SpanItemLookup(this@GenericListingFragment),
                ).also { layoutManager ->
                    layoutManager.recycleChildrenOnDetach = true
                }
        }
        // Further decorations come from providers given this fragment. Decorations draw in the
        // order they are added: spacing, then borders, then snippet backgrounds.
        recyclerView?.addItemDecoration(SpacingDecoration(SpacingConfigProvider(this)))
        recyclerView?.addItemDecoration(
            BorderItemDecoration(
                BorderStyleProvider(this),
            )
        )
        recyclerView?.addItemDecoration(
            SnippetBackgroundDecoration(
                ListingSnippetStyleProvider(
                    this,
                ),
            ),
        )
        // The adapter is attached before the first fetch, so the first replaceItems has views to
        // bind.
        recyclerView?.adapter = adapter
        viewModel?.fetchData()
        EventBus.instance.register(ScreenEvents.key, lifecycleObserver)
        // A new ScrollHelper is made on each view creation and refreshes through
        // FragmentRefreshListener.
        scrollHelper = ScrollHelper(FragmentRefreshListener(this))
        // A listener that survived view recreation would be reused. onDestroyView always nulls it,
        // though, so in practice a new one is made here.
        if (scrollListener == null) {
            scrollIndex = 0
            scrollListener = ScrollVisibilityListener(this)
        }
        scrollListener?.let { listener ->
            recyclerView?.addOnScrollListener(listener)
        }
    }

    /**
     * A null header changes nothing, not even the status bar. Outside a ZToolBarActivity the
     * toolbar is skipped, but the status bar is still colored from the header's own bgColor.
     */
    fun setupToolbar(headerData: HeaderData?) {
        headerData?.let {
            (activity as? ZToolBarActivity)?.apply {
                // A non-empty toggle list selects the RightToggleToolbar path. Otherwise a
                // single-title ZToolBar with one text action is built.
                if (!ListUtils2.isEmpty(headerData.toggleButtons)) {
                    headerData.toggleButtons?.forEach {
                        // Mutates the header's toggle data in place, giving each toggle the
                        // dimen_16 resource as its bottom margin.
                        it.layoutConfigData = LayoutConfigData(marginBottom = R.dimen.dimen_16)
                    }
                    val toolbarData = RightToggleActionsToolbarData(
                        headerData.rightIcon,
                        headerData.toggleButtons,
                    )
                    val interaction = object : ToolbarInteraction {
                        override fun onToggleClick(
                            toggleButtonData: ToggleButtonData?,
                            toggleType: String?,
                            toggleView: View?,
                        ) {
                            // Bookmark types clear a cache. The collection type notifies the view
                            // model and clears a cache, and it returns early for
                            // manage_collection, so that click action is never dispatched. Other
                            // types only get haptic feedback.
                            when (toggleButtonData?.toggleType) {
                                "bookmark", "dish_bookmark" -> {
                                    kotlin.jvm.internal.AppGlobals.commons.clearCache()
                                }
                                "collection" -> {
                                    val communicator = kotlin.jvm.internal.AppGlobals.commons
                                    viewModel?.onCollectionToggleClicked()
                                    communicator.clearCache()
                                    if (toggleButtonData?.clickAction?.actionType == "manage_collection") {
                                        return
                                    }
                                }
                                else -> {
                                    defaultIndex.let {
                                        toggleView?.performHapticFeedback(
                                            HapticFeedbackConstants
                                                .VIRTUAL_KEY,
                                            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING,
                                        )
                                    }
                                }
                            }
                            // Reached for every type except collection with manage_collection, and
                            // only when the toggle has a click action.
                            toggleButtonData?.let {
                                toggleButtonData.clickAction?.let {
                                    handleActionClick(
                                        it,
                                        ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                                        null,
                                    )
                                }
                            }
                        }

                        // Right-icon taps give haptic feedback, then dispatch the icon's click
                        // action when it has one.
                        override fun onIconClick(iconView: StaticIconView, data: IconData) {
                            defaultIndex.let {
                                iconView.performHapticFeedback(
                                    HapticFeedbackConstants.VIRTUAL_KEY,
                                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING,
                                )
                            }
                            data.clickAction?.let {
                                handleActionClick(
                                    it,
                                    ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                                    null,
                                )
                            }
                        }
                    }
                    // The header's own color wins. The fragment's argument color is the fallback.
                    val toolbarBgColor = headerData.bgColor ?: this@GenericListingFragment.bgColor

                    supportActionBar?.let { actionBar ->
                        actionBar.setDisplayShowTitleEnabled(false)
                        // A new toolbar is built on every call and replaces the action bar's
                        // custom view, so repeated headers never stack toolbars.
                        val toolbar = RightToggleToolbar(toolbarData, this, null, 0)
                        val rightToggleData = toolbar.toolbarData
                        // The right icon is shown, padded and made clickable only when the toolbar
                        // data has icon data. Otherwise it is hidden.
                        rightToggleData?.data?.let { icon ->
                            toolbar.rightIconView?.apply {
                                StaticViewBinder.setIconData(this, icon, null, null, 0)
                                visibility = View.VISIBLE
                                toolbar.gravity = Gravity.CENTER_VERTICAL
                                ViewUtils2.setPaddingRes(
                                    this,
                                    R.dimen.sushi_spacing_page_side,
                                    R.dimen.sushi_spacing_femto,
                                    R.dimen.sushi_spacing_page_side,
                                    R.dimen.sushi_spacing_femto,
                                )
                                ViewUtils2.setActionClickListener(this, icon) {
                                    toolbar.zToolBarInteraction?.onIconClick(this, icon)
                                }
                            }
                        } ?: run {
                            toolbar.rightIconView?.visibility = View.GONE
                        }
                        // A null or empty toggle list hides the toggle container. Otherwise each
                        // toggle gets its own icon view in that container.
                        rightToggleData?.toggleButtonDatas?.takeIf { it.isNotEmpty() }?.let { toggleButtons ->
                            for (toggle in toggleButtons) {
                                val toggleView = StaticIconView(toolbar.context)
                                toggleView.layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                )
                                toolbar.gravity = Gravity.CENTER_VERTICAL
                                ViewUtils2.setLayoutConfig(toggleView, toggle.layoutConfigData)
                                // Toggles with state icons are bound by the helper, others get a plain icon.
                                if (!toggle.toggleType.isNullOrEmpty() &&
                                    (!toggle.selectedState?.icon?.code.isNullOrEmpty() ||
                                        !toggle.unselectedState?.icon?.code.isNullOrEmpty())
                                ) {
                                    // The helper binds the selected and unselected state icons. It
                                    // runs only when the toggle has a type and at least one state
                                    // icon code.
                                    ToggleButtonHelper.bindToggleButton(
                                        null, toggle, toolbar, "", null, null, null, null, true, null, toggleView,
                                    )
                                } else {
                                    StaticViewBinder.setIconData(toggleView, toggle.iconData, null, null, 0)
                                    // Plain toggles call the toolbar's interaction directly, which
                                    // reaches onToggleClick above once setzToolBarInteraction has
                                    // run.
                                    ViewUtils2.setActionClickListener(toggleView, toggle) {
                                        toolbar.zToolBarInteraction?.onToggleClick(toggle, toggle.toggleType, toggleView)
                                    }
                                }
                                toolbar.toggleContainer?.addView(toggleView)
                            }
                            toolbar.toggleContainer?.visibility = View.VISIBLE
                        } ?: run {
                            toolbar.toggleContainer?.visibility = View.GONE
                        }
                        // This toolbar shows only the icon and toggles: title, subtitle and back
                        // icon are hidden.
                        toolbar.titleView.visibility = View.GONE
                        toolbar.subtitleView.visibility = View.GONE
                        toolbar.backIconView.visibility = View.GONE
                        toolbar.setzToolBarInteraction(interaction)
                        ZToolBarActivity.prepareToolbar(toolbar)
                        // Uses the header or fragment color when it resolves. Otherwise it uses
                        // the toolbar default from ViewUtils2.
                        if (toolbarBgColor != null &&
                            ViewUtils2.resolveColorOrNull(toolbar.context, toolbarBgColor) != null
                        ) {
                            toolbar.setCustomToolbarColor(
                                ViewUtils2.resolveColorOrNull(toolbar.context, toolbarBgColor)
                                    ?: ViewUtils2.getToolbarBackgroundColor(toolbar.context),
                            )
                        } else {
                            toolbar.setCustomToolbarColor(ViewUtils2.getToolbarBackgroundColor(toolbar.context))
                        }
                        actionBar.setCustomView(toolbar)
                        actionBar.setDisplayShowCustomEnabled(true)
                    }
                } else {
                    // A missing title becomes an empty string. setTitleString is then skipped, so
                    // the toolbar keeps its default title.
                    val title = it.title?.text ?: ""
                    // Uses the first header button's text, or an empty string when there are no
                    // buttons.
                    val actionText =
                        it.buttons?.let { buttons -> ListUtils2.getItemAt(defaultIndex, buttons) }?.text ?: ""
                    val tapListener = View.OnClickListener {
                        headerData.buttons?.let { buttons -> ListUtils2.getItemAt(defaultIndex, buttons) }
                            ?.clickAction?.let { action ->
                                handleActionClick(
                                    action,
                                    ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                                    null,
                                )
                            }
                    }
                    // isLeftIndent is false only for a title alignment equal to "center", ignoring
                    // case. For example "Center" gives no indent, while a null or "left" alignment
                    // gives an indent.
                    val leftAlign = it.title?.alignment?.equals("center", ignoreCase = true) == true
                    val isLeftIndent = !leftAlign
                    val toolbarStartListener = View.OnClickListener {
                        // The left icon acts as back navigation for the hosting activity.
                        this@GenericListingFragment.activity?.onBackPressed()
                    }
                    val toolbarBgColor = it.bgColor ?: this@GenericListingFragment.bgColor

                    supportActionBar?.let { actionBar ->
                        actionBar.setDisplayShowTitleEnabled(false)
                        val toolBar = ZToolBar(this, ZToolBar.ToolbarType.SINGLE_TITLE_TEXT_ACTION)
                        if (!TextUtils.isEmpty(title)) {
                            toolBar.setTitleString(title)
                        }
                        toolBar.setTitleLeftIndent(isLeftIndent)
                        toolBar.setLeftIconType(0)
                        toolBar.setLeftIconVisible(true)
                        toolBar.setOnLeftIconClickListener(toolbarStartListener)
                        toolBar.setActionString(actionText)
                        toolBar.setActionStringClickListener(tapListener)
                        toolBar.setPadding(0, 0, ResourceUtils.getDimen(R.dimen.dimen_12), 0)
                        // The color is applied only when it resolves. A null or unresolvable color
                        // uses the default toolbar background.
                        if (toolbarBgColor != null && ViewUtils2.resolveColor(this, toolbarBgColor) != null) {
                            ViewUtils2.resolveColor(this, toolbarBgColor)?.let { color ->
                                toolBar.setCustomToolbarColor(color)
                            }
                        } else {
                            toolBar.setCustomToolbarColor(ViewUtils2.getToolbarBackgroundColor(toolBar.context))
                        }
                        toolBar.setToolbarTextColor(ViewUtils2.getToolbarContentColor(toolBar.context))
                        toolBar.setToolbarIconsColor(ViewUtils2.getToolbarContentColor(toolBar.context))
                        toolBar.setCustomFeedbackForActions(R.drawable.nitro_toolbar_feedback)
                        toolBar.setSubtitleStringColor(ViewUtils2.getToolbarSubtitleColor(toolBar.context))
                        actionBar.setCustomView(toolBar)
                        actionBar.setDisplayShowCustomEnabled(true)
                        // Elevation is set to 0, and the parent Toolbar's content insets are set
                        // to 0 so the custom view spans the full width.
                        actionBar.setElevation(0f)
                        (toolBar.parent as Toolbar).setContentInsetsAbsolute(0, 0)
                    }
                }
            }
            // The status bar takes the header's own bgColor, not the fragment fallback. If it does
            // not resolve, the status bar keeps its color.
            context?.apply {
                ViewUtils2.resolveColor(this, it.bgColor)?.let { int ->
                    activity?.window?.apply {
                        statusBarColor = int
                    }
                }
            }
        }
    }

    /**
     * Impression tracking is handed to animController with the same callbacks and no changes.
     */
    override suspend fun trackImpressions(
        rv: RecyclerView,
        _adapter: ItemAdapter,
        trackingData: View?,
        firstVisibileItem: (View) -> Int,
        lastVisibleItem: (View) -> Float,
        firstFullyVisibleItem: (Int) -> Unit,
        lastFullyVisibleItem: ((Any?) -> Unit)?,
    ) {
        animController.trackImpressions(
            rv,
            _adapter,
            trackingData,
            firstVisibileItem,
            lastVisibleItem,
            firstFullyVisibleItem,
            lastFullyVisibleItem
        )
    }

    /**
     * Action items from renderers take the same dispatch path as toolbar and view-model actions.
     * Nothing happens while utils is null.
     */
    override fun onActionItemClick(item: ActionItemData) {
        item.let {
            utils?.dispatchClickAction(item)
        }
    }

    /**
     * Ends a loading state that outlived its timeout: the pull-to-refresh loader is cleared, as a
     * new loading state clears it.
     */
    fun removeLoadingAndProceed() {
        ptrViewContainer?.removeAllViews()
    }
}
