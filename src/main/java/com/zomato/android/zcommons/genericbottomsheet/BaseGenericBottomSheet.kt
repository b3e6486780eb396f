/*
 * Shows a bottom sheet built from a GenericBottomSheetData: a header, a list of snippets, bottom
 * buttons, overlays and an optional top image. onCreate reads the data from the arguments and
 * picks the dialog style. getInteractionHandler then builds the view model. onViewCreated looks up
 * the views, observes the view model's live data on the view lifecycle and sets up the list, then
 * either loads the top image or calls bindData at once. Clicks go through handleClickAction, which
 * handles a few action types itself and forwards the rest to the click handler registered for
 * commonsTag. The download receiver is registered in onResume and removed in onPause; the event
 * listener is subscribed in onViewCreated and removed in onDestroy.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.elsavo.app.v2.utilities.MultiActionClickListener
import com.elsavo.app.v2.widgets.hpfilterrail.WidgetClickListener
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.baseinterface.BottomSheetHost
import com.zomato.android.zcommons.baseinterface.NavigationBarConfig
import com.zomato.android.zcommons.bottomsheets.BottomSheetDismissListener
import com.zomato.android.zcommons.bottomsheets.BottomSheetSetup
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.clickAction.DownloadActionHandler.downloadAndShareFile
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.android.zcommons.utils.CommonsEventKey
import com.zomato.android.zcommons.utils.DownloadCompleteReceiver
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.android.zcommons.utils.setLoadingState
import com.zomato.android.zcommons.utils.ui.SnippetActionForwarder
import com.zomato.commons.events.CommonsEventManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.observeData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyRoundedOutline
import com.zomato.ui.atomiclib.utils.OutlineType
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.createBackgroundDrawable
import com.zomato.ui.atomiclib.utils.ViewUtils2.getViewHeight
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.getThemeColor
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.action.DismissActionData
import com.zomato.ui.lib.data.action.DownloadFileAndShareActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.interfaces.ViewportTrackable
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration
import com.zomato.ui.lib.organisms.snippets.helper.GradientBackgroundDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.AnimationHelper
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.atomiclib.utils.ViewUtils2.setViewHeight
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseGenericBottomSheet : CommonsKitBottomSheetProviderFragment(), ViewportTrackable,
    DownloadCompleteReceiver.VisibilityCalculator {

    /**
     * The parent fragment or activity that takes the sheet's "send_back_result": the form's values
     * by field id, then onComplete; onComplete alone ends the time slot selector.
     */
    interface BottomSheetObserver {
        fun sendResult(result: Map<String?, String?>)
        fun onComplete()
    }

    /**
     * Every View field in this block is looked up in onViewCreated. Reading one before that throws
     * UninitializedPropertyAccessException, so any method that touches them must run after the
     * view exists.
     */
    lateinit var snackbar: ZTextView
    lateinit var bottomButton: View
    lateinit var bottomButton2: View
    lateinit var bottomText: ZTextView
    lateinit var bottomText1: ZTextView
    lateinit var container: FrameLayout
    lateinit var crossButton: ZIconFontTextView
    lateinit var crossButtonContainer: FrameLayout
    lateinit var dataContainer: LinearLayout
    lateinit var overlay: BaseNitroOverlay<NitroOverlayData>
    lateinit var nitroZSeparator: NitroZSeparator
    lateinit var overlayCrossButton: ZIconFontTextView
    lateinit var recyclerView: RecyclerView
    lateinit var snackBarContainer: FrameLayout
    lateinit var root: ConstraintLayout
    lateinit var subtitle: ZTextView
    lateinit var title: ZTextView
    lateinit var bgImage: ZRoundedImageView
    lateinit var genericHeaderContainer: FrameLayout
    lateinit var headerLayout: View
    lateinit var topBgImage: ZRoundedImageView
    lateinit var bottomBgImage: ZRoundedImageView
    lateinit var horizontalButtonsLayout: LinearLayout
    lateinit var smoothScroller: BottomSheetSmoothScroller
    lateinit var leftBottomButton: View
    lateinit var button: ButtonData
    lateinit var rightBottomButton: View
    lateinit var bottomContainer: LinearLayout
    lateinit var rootContainer: FrameLayout

    /**
     * When true, BottomSheetSetup gets a transparent color instead of getBackgroundColor(), and
     * fixDialogHeight waits 250 ms instead of 100 ms.
     */
    @JvmField
    var isTransparentBackground = false

    /**
     * The job replaced by relaunchSheetJob, which cancels the previous one first while it is still
     * active.
     */
    @JvmField
    var sheetJob: Job? = null

    /**
     * Set in onCreate from the "init_model" entry. Null when neither the saved state nor the
     * arguments hold that entry.
     */
    @JvmField
    var sheetData: GenericBottomSheetData? = null

    @JvmField
    var adapter: ItemAdapter? = null

    /**
     * Assigned in getInteractionHandler. onViewCreated dereferences it with !!, so it must be set
     * by then.
     */
    @JvmField
    var viewModel: GenericBottomSheetViewModel? = null

    /**
     * Resolved in onAttach; stays null when neither the parent fragment nor the activity
     * implements BottomSheetObserver.
     */
    @JvmField
    var listener: BottomSheetObserver? = null

    @JvmField
    val animController = CommonsBaseAnimControllerImpl()

    /**
     * Form values keyed by field id. Being a LinkedHashMap, it keeps insertion order, and
     * mapValues in handleClickAction keeps that order in the map sent to the listener.
     */
    @JvmField
    val formDataMap = LinkedHashMap<String?, FormField>()

    /**
     * Runs the delayed dismiss of the "dismiss" action. That branch clears every pending callback
     * on this handler first, so only the latest delayed dismiss fires.
     */
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    val uiHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * The same instance is passed to both subscribe and unsubscribe, which lets onDestroy remove
     * exactly what onViewCreated added.
     */
    @JvmField
    val eventListener: GenericBottomSheetObserver = GenericBottomSheetObserver(this, 3)

    /**
     * Starts at 0.8; bindData raises it to 0.9 for gift card sheets and to 1.0 for gold and
     * "location_city" sheets.
     */
    @JvmField
    var dialogHeightRatio = 0.8

    @JvmField
    val peekHeight: Float = 90.0f

    @JvmField
    val maxHeightRatio: Float = 1.0f

    @JvmField
    val spacing: Float = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)

    /** Radius of the sheet's rounded top corners (its outline, see onCreateView). */
    val topCornerRadius: Float
        get() = spacing

    /**
     * Created lazily on first registration in onResume. This fragment is passed in as the
     * receiver's VisibilityCalculator.
     */
    val connectivityReceiver: DownloadCompleteReceiver by lazy { DownloadCompleteReceiver(this) }

    /**
     * Refuses to build a view model when the data has neither items nor an API url. In that case
     * it dismisses and returns whatever viewModel already holds, which is null on first use.
     * Otherwise ViewModelProvider, scoped to this fragment, returns the same
     * GenericBottomSheetViewModel2 across configuration changes. The factory is used only when no
     * instance exists yet.
     */
    final override fun getInteractionHandler(): BottomSheetHost? {
        if (sheetData?.items == null && sheetData?.apiData?.url == null) {
            dismissSafely()
            return viewModel
        }
        val factory = GenericBottomSheetViewModel2.GenericBottomSheetViewModelFactory(
            sheetData,
            SnippetActionForwarder(
                commonsTag,
                requireActivity(),
                "key_interaction_source_generic_bottomsheet",
            ),
        )
        viewModel = ViewModelProvider(this, factory)[GenericBottomSheetViewModel2::class]
        return viewModel
    }

    /**
     * Does nothing without an attached, live activity. allowStateLoss true uses
     * dismissAllowingStateLoss; false or null uses dismiss, which can throw once state is saved.
     */
    fun dismissSafely(allowStateLoss: Boolean? = false) {
        activity?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                if (allowStateLoss == true) {
                    dismissAllowingStateLoss()
                } else {
                    dismiss()
                }
            }
        }
    }

    /**
     * Clears the loading state of both bottom buttons, but only while the fragment is added and
     * its activity is neither finishing nor destroyed.
     */
    final override fun hideBottomButtons() {
        val fragment = if (isAdded) this else null
        fragment?.activity?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                setLoadingState(bottomButton, false)
                setLoadingState(bottomButton2, false)
            }
        }
    }

    /**
     * Uses the page background color when it resolves against a context. Otherwise it falls back
     * to the theme's primary background, which is also the result when the fragment has no
     * context.
     */
    fun getBackgroundColor(): Int {
        context?.let { context ->
            getColorFromData(context, sheetData?.pageBgColor)?.let { return it }
        }
        return getThemeColor(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
    }

    /**
     * Handles the action types listed below locally and returns; any other type falls through to
     * the click handler registered for commonsTag. Several branches read actionData as a nested
     * ActionItemData, so one tap can carry a follow-up action.
     */
    fun handleClickAction(actionItem: ActionItemData, bottomSheetView: View) {
        when (actionItem.actionType) {
            "send_back_result" -> {
                // With a listener, the form values go out through sendResult and then onComplete.
                // The block yields Unit, so result is null only when there is no listener.
                val result = listener?.let {
                    // TextFieldData gives its text, ImageTextSnippetDataType5 gives its value, and
                    // any other field gives an empty string. The listener therefore sees every
                    // field id, even those without a readable value.
                    val formData = formDataMap.mapValues { entry ->
                        when (val value = entry.value) {
                            is TextFieldData -> value.text?.text
                            is ImageTextSnippetDataType5 -> value.value
                            else -> ""
                        }
                    }
                    listener?.sendResult(formData)
                    listener?.onComplete()
                    Unit
                }
                // Without a listener, the nested action, not this one, goes to the registered
                // click handler, and only while the activity is alive.
                if (result == null) {
                    val fragment = if (isAdded) this else null
                    val fragmentActivity = fragment?.activity
                    if (fragmentActivity != null && !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
                        CommonsRegistry.clickActionHandlerFor(commonsTag)?.handleClickAction(
                            actionItem.actionData as? ActionItemData,
                            fragmentActivity,
                            flowType = ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                        )
                    }
                }
                // The sheet stays open only when the nested action is "change_app_location". For
                // example, no listener and a nested "change_app_location" runs that action and
                // keeps the sheet showing.
                if ((actionItem.actionData as? ActionItemData)?.actionType != "change_app_location") {
                    dismissSafely(true)
                }
                return
            }
            "download_and_share" -> {
                val shareData = actionItem.actionData as? DownloadFileAndShareActionData
                if (shareData != null) {
                    val progressView = bottomSheetView.findViewById<ZProgressView>(R.id.progress_view)
                    // A visible progress view means a download is already running, so repeated
                    // taps are ignored until the loading state is cleared.
                    if (progressView != null && progressView.visibility == View.VISIBLE) {
                        return
                    }
                    setLoadingState(bottomSheetView, true)
                    val context = context
                    // Asks for the download's completion to be handled; connectivityReceiver
                    // listens for the completion broadcast while the fragment is resumed.
                    shareData.shouldHandleDownloadCompleted = true
                    downloadAndShareFile(context, shareData)
                }
                return
            }
            "mask_call" -> {
                val fragment = if (isAdded) this else null
                val fragmentActivity = fragment?.activity
                if (fragmentActivity != null && !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
                    CommonsRegistry.clickActionHandlerFor(commonsTag)?.handleClickAction(
                        actionItem,
                        fragmentActivity,
                        flowType = ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                    )
                }
                return
            }
            "dismiss_page" -> {
                // The sheet is dismissed before the nested action runs, so the follow-up must not
                // rely on the sheet still showing.
                dismissSafely(true)
                val innerAction = actionItem.actionData as? ActionItemData
                if (innerAction?.actionType == "mask_call") {
                    val fragment = if (isAdded) this else null
                    val fragmentActivity = fragment?.activity
                    if (fragmentActivity != null && !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
                        CommonsRegistry.clickActionHandlerFor(commonsTag)?.handleClickAction(
                            innerAction,
                            fragmentActivity,
                            flowType = ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                        )
                    }
                    return
                }
                // For the time slot selector, only onComplete is sent; no form values are sent and
                // no handler is called.
                if (innerAction?.actionType == "open_time_slot_selector") {
                    listener?.onComplete()
                    return
                }
                (actionItem.actionData as? ActionItemData)?.let { dismissPageAction ->
                    handleClickAction(dismissPageAction, bottomSheetView)
                }
                return
            }
            "dismiss" -> {
                val dismissAction = actionItem.actionData as? DismissActionData
                // Dismisses with state loss allowed, then runs the optional success action through
                // handleItemClick.
                val dismissBlock = {
                    dismissSafely(true)
                    dismissAction?.successAction?.let { successAction ->
                        handleItemClick(successAction, ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER, null)
                    }
                }
                if (dismissAction?.delay != null) {
                    mainHandler.removeCallbacksAndMessages(null)
                    // The delay is given in seconds
                    mainHandler.postDelayed({ dismissBlock() }, (dismissAction.delay?.times(1000) ?: 0).toLong())
                    return
                }
                dismissBlock()
                return
            }
        }
        // Fallback for every type not handled above, sent under the default action item flow.
        val fragment = if (isAdded) this else null
        val fragmentActivity = fragment?.activity
        if (fragmentActivity != null && !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
            CommonsRegistry.clickActionHandlerFor(commonsTag)?.handleClickAction(
                actionItem,
                fragmentActivity,
                flowType = ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER,
            )
        }
    }

    /**
     * Binds the header and sizes its image from the screen width. The default aspect ratio is 4.2,
     * so a 1080 px wide screen gives (1080 / 4.2).toInt() = 257 px.
     */
    fun bindHeader(header: GenericBottomSheetData.Header?) {
        title.setTextData(TextDataFactory.create(26, header?.title))
        subtitle.setTextData(TextDataFactory.create(13, header?.subtitle, textColorRes = R.color.sushi_grey_700))

        val aspectRatio: Float = header?.bgImage?.aspectRatio ?: 4.2f
        val height = (getScreenWidth().toFloat() / aspectRatio).toInt()
        setViewHeight(height, bgImage)
        loadImage(bgImage, header?.bgImage)

        // The header background uses the header's color when it resolves, and the theme's primary
        // background otherwise.
        val color = context?.let { getColorFromData(it, header?.bgColor) }
        if (color != null) {
            root.background = createBackgroundDrawable(0.0f, color, root)
        } else {
            root.background = createBackgroundDrawable(0.0f, getThemeColor(context, ColorToken.COLOR_BACKGROUND_PRIMARY), root)
        }
        // A null header, or one with neither a title nor a background image, hides the whole
        // header layout. bindData later reads this visibility to decide on the separator.
        root.visibility = if (header?.title == null && header?.bgImage == null) View.GONE else View.VISIBLE
    }

    /**
     * Sets a listener only when clickAction is present. Otherwise the view keeps whatever listener
     * it had.
     */
    fun bindButton(buttonData: ButtonData, buttonView: View) {
        buttonData.clickAction?.let { clickAction ->
            buttonView.setOnClickListener(MultiActionClickListener(1, clickAction, this, buttonData, buttonView))
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun bindData() {
        // Same empty-data test as getInteractionHandler. Here the sheet is also dismissed and a
        // throwable naming the type and header title is logged, when a provider is available.
        if (sheetData?.items == null && sheetData?.apiData?.url == null) {
            dismissSafely()
            com.facebook.internal.security.SharedAppState.uiInitProvider?.let { provider ->
                val type: String? = sheetData?.type
                val titleText: String? = sheetData?.header?.title?.text
                provider.logThrowable(
                    Throwable("Generic bottom sheet opened with no data where type is $type and header title is $titleText")
                )
            }
            return
        }
        // Must run before the separator logic below, which reads the header visibility set here.
        bindHeader(sheetData?.header)

        // Replaces the drawable set in bindHeader with a plain color when the header color
        // resolves.
        context?.let { context ->
            getColorFromData(context, sheetData?.header?.bgColor)?.let { backgroundColor ->
                root.setBackgroundColor(backgroundColor)
            }
        }

        overlayCrossButton.setOnClickListener(WidgetClickListener(this, 23))

        // Sizing, sheet setup, underlay color and impression tracking happen only when a view
        // model exists.
        if (viewModel != null) {
            val typeData: String = sheetData?.type ?: ""
            // Every type outside this list gets a minimum list height of 30 dp; an empty type
            // string also gets it.
            if (typeData != TYPE_OFFER_INFO && typeData != TYPE_CALL_MASKING &&
                typeData != TYPE_UNLOCK_PRO_PLUS && typeData != TYPE_CUSTOMER_NUMBER_SHARING &&
                typeData != TYPE_WALLET_AUTOPAY_CANCEL && typeData != TYPE_DYNAMIC &&
                typeData != "wrapped_height_sheet"
            ) {
                recyclerView.minimumHeight = MIN_HEIGHT_PX
            }
            when (typeData) {
                TYPE_GIFT_CARD -> dialogHeightRatio = 0.9
                TYPE_GOLD -> dialogHeightRatio = 1.0
                "location_city" -> dialogHeightRatio = 1.0
            }
            // Opens the sheet expanded (3 is BottomSheetBehavior's expanded state), skips the
            // collapsed state, and caps its height at 90 dp. This needs the view to have a parent
            // with a BottomSheetBehavior.
            if (typeData == "wrapped_content") {
                val parentView = requireView().parent as? View
                val behavior = parentView?.let { BottomSheetBehavior.from(it) }
                if (behavior != null) {
                    behavior.state = 3
                    behavior.skipCollapsed = true
                    behavior.maxHeight = MAX_HEIGHT_PX
                }
            }

            BottomSheetSetup.setUpBottomSheet(
                dialog,
                dataContainer,
                crossButtonContainer,
                crossButton,
                if (isTransparentBackground) ResourceUtils.getColor(R.color.color_transparent) else getBackgroundColor(),
                SafeDismissAction(this),
            )
            // The color behind the sheet comes from pageUnderlayBgColor and is transparent when
            // that is absent or unresolvable.
            val rootColor = context?.let { getColorFromData(it, sheetData?.pageUnderlayBgColor) }
                ?: ResourceUtils.getColor(R.color.color_transparent)
            rootContainer.setBackgroundColor(rootColor)
            com.facebook.internal.security.SharedAppState.uiInitProvider?.let { provider ->
                provider.getTracker()
                // The impression event is launched in GlobalScope on the default dispatcher, so it
                // is not tied to this fragment's lifecycle.
                sheetData?.trackingDataList?.let { trackingDataList ->
                    GlobalScope.launch(
                        Dispatchers.Default,
                        block = TapTrackingEvent(trackingDataList, "impression", null, null),
                    )
                }
            }
        }

        viewModel?.setData(sheetData)
        // When getShouldShowOverlayCross() is null, none of the cross, overlay cross or separator
        // visibilities are changed here.
        sheetData?.getShouldShowOverlayCross()?.let { showCross ->
            val showSeparator = sheetData?.shouldShowHeaderSeparator != false
            val hideSeparator = sheetData?.shouldHideHeaderSeparator
            overlayCrossButton.visibility = View.GONE
            if (showCross) {
                crossButtonContainer.visibility = View.VISIBLE
                crossButton.visibility = View.VISIBLE
                // 8 and 0 are View.GONE and View.VISIBLE. The separator shows only when there is
                // no top image and no header image, the header is visible, and neither flag turns
                // it off.
                var separatorVisibility = 8
                if (sheetData?.topBgImage == null && sheetData?.header?.bgImage == null && showSeparator &&
                    root.visibility == View.VISIBLE && hideSeparator != true
                ) {
                    separatorVisibility = 0
                }
                nitroZSeparator.visibility = separatorVisibility
                container.setPadding(0, 0, 0, 0)
            } else {
                crossButtonContainer.visibility = View.GONE
                crossButton.visibility = View.GONE
                nitroZSeparator.visibility = View.GONE
            }
        }
        // The page load action runs once per bindData, and only while the fragment is added and
        // its activity is alive.
        sheetData?.pageLoadAction?.let { pageLoadAction ->
            val fragment = if (isAdded) this else null
            fragment?.activity?.let { activity ->
                if (!activity.isFinishing && !activity.isDestroyed) {
                    handleItemClick(pageLoadAction, ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER, null)
                }
            }
        }
    }

    final override fun getVisibilityPercent(child: View): Float =
        animController.getVisibilityPercent(child)

    /**
     * Clears both buttons' loading state before starting the activity. Nothing starts when the
     * fragment is detached or its activity is finishing or destroyed.
     */
    final override fun startActivitySafely(intent: Intent) {
        val fragment = if (isAdded) this else null
        fragment?.activity?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                setLoadingState(bottomButton, false)
                setLoadingState(bottomButton2, false)
                fragment.activity?.startActivity(intent)
            }
        }
    }

    /**
     * The snackbar text view, under the name the snackbar binder reads.
     */
    val bottomSheetSnackbar: ZTextView
        get() = snackbar

    /**
     * Cancels the running sheet job and starts a new one.
     */
    fun restartJob() = relaunchSheetJob(this)

    /**
     * Re-fits the sheet's height once its list or bottom container has changed.
     */
    fun updateBottomSheetLayout() = fixDialogHeight()

    /**
     * Scrolls the list to [position] through the sheet's smooth scroller.
     */
    fun scrollToPosition(position: Int) = recyclerView.smoothScrollToPosition(position)

    /**
     * Posts the height fix after the layout settles: 250 ms for transparent sheets, 100 ms
     * otherwise. Nothing is posted when there is no view.
     */
    fun fixDialogHeight() {
        view?.postDelayed(BottomSheetDelayedTask(this, 0), if (isTransparentBackground) 250L else 100L)
    }

    /**
     * Only the "black" and "night" page color types give a dark navigation bar; a missing color
     * gives LIGHT.
     */
    final override fun getNavigationBarConfig(): NavigationBarConfig {
        if (sheetData?.pageBgColor?.type != "black" && sheetData?.pageBgColor?.type != "night") {
            return NavigationBarConfig.LIGHT
        }
        return NavigationBarConfig.DARK
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins over the activity when both implement BottomSheetObserver.
        listener = (parentFragment as? BottomSheetObserver) ?: (activity as? BottomSheetObserver)
    }

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Saved state is used only when it contains "init_model"; otherwise the arguments set by
        // newInstance are read.
        val args = bundle?.takeIf { it.containsKey("init_model") } ?: arguments
        val data = args?.getSerializable("init_model") as? GenericBottomSheetData
        sheetData = data
        // Missing data selects the dark style, the same as data with useDarkBackground set.
        if (data != null && !data.useDarkBackground) {
            setStyle(0, R.style.EditTextBottomSheet)
        } else {
            setStyle(0, R.style.EditTextDarkBottomSheet)
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = View.inflate(
            createThemedContext(R.style.AppTheme, activity),
            R.layout.layout_generic_bottomsheet,
            group,
        )
        // Rounds only the top corners, with the base spacing as radius, the same value
        // topCornerRadius reports.
        applyRoundedOutline(view, spacing, OutlineType.TOP, 0)
        return view
    }

    final override fun onDestroy() {
        (context as? BottomSheetDismissListener)?.onBottomSheetDismissed()
        super.onDestroy()
        CommonsEventManager.unsubscribe(CommonsEventKey, eventListener)
    }

    final override fun onPause() {
        // Pairs with the registration in onResume; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        context?.unregisterReceiver(connectivityReceiver)
        super.onPause()
        // Moves animations back to STARTED while paused; onResume restores RESUMED.
        animController.onLifecycleStateChanged(adapter, Lifecycle.State.STARTED)
    }

    final override fun onResume() {
        super.onResume()
        context?.let { context ->
            ContextCompat.registerReceiver(
                context,
                connectivityReceiver,
                IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"),
                ContextCompat.RECEIVER_EXPORTED,
            )
        }
        animController.onLifecycleStateChanged(adapter, Lifecycle.State.RESUMED)
    }

    final override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        snackbar = view.findViewById(R.id.bottomSheetSnackbar)
        bottomButton = view.findViewById(R.id.bottom_button)
        bottomButton2 = view.findViewById(R.id.bottom_button_2)
        bottomText1 = view.findViewById(R.id.bottom_text_1)
        bottomText = view.findViewById(R.id.bottom_text)
        container = view.findViewById(R.id.container)
        crossButton = view.findViewById(R.id.crossButton)
        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        dataContainer = view.findViewById(R.id.dataContainer)
        overlay = view.findViewById(R.id.gbs_overlay)
        nitroZSeparator = view.findViewById(R.id.nitro_seperator_seperator)
        overlayCrossButton = view.findViewById(R.id.overlay_cross_button)
        recyclerView = view.findViewById(R.id.recycler_view)
        snackBarContainer = view.findViewById(R.id.snackBarContainer)
        // The header views are looked up inside this layout. headerLayout resolves to root itself,
        // because a view's findViewById matches its own id.
        root = view.findViewById(R.id.header_layout)
        subtitle = root.findViewById(R.id.subtitle)
        title = root.findViewById(R.id.title)
        bgImage = root.findViewById(R.id.bg_image)
        genericHeaderContainer = view.findViewById(R.id.generic_header_container)
        headerLayout = root.findViewById(R.id.header_layout)
        topBgImage = view.findViewById(R.id.top_bg_image)
        bottomBgImage = view.findViewById(R.id.bottom_bg_image)
        horizontalButtonsLayout = view.findViewById(R.id.horizontal_buttons_ll)
        leftBottomButton = view.findViewById(R.id.left_bottom_button)
        rightBottomButton = view.findViewById(R.id.right_bottom_button)
        bottomContainer = view.findViewById(R.id.bottom_container)
        rootContainer = view.findViewById(R.id.root_container)
        applyRoundedOutline(rootContainer, spacing, OutlineType.TOP, 0)

        // Header elevation comes from the data; when it is absent, the pico spacing dimension is
        // used.
        root.elevation = sheetData?.headerElevation?.toFloat()
            ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_pico)

        dialog?.window?.setSoftInputMode(16)

        // Each observer below is bound to viewLifecycleOwner, so it stops when the view is
        // destroyed and is re-added on the next onViewCreated.
        viewModel?.dismissLiveData?.let {
            observeData(it, viewLifecycleOwner, com.zomato.android.zcommons.genericbottomsheet.BottomSheetObserver(this, 0))
        }
        viewModel?.getOverlayLiveData()?.let {
            val navigationHandler = BottomSheetConfigApplier(this)
            observeData(it, viewLifecycleOwner, Observer { value -> navigationHandler(value) })
        }
        viewModel?.getFooterLiveData()?.let {
            observeData(it, viewLifecycleOwner, GenericBottomSheetObserver(this, 1))
        }
        viewModel?.errorLiveData?.let {
            observeData(it, viewLifecycleOwner, BottomSheetTextObserver(this, 0))
        }
        viewModel?.topImageLiveData?.let {
            val imageLoadHandler = AdapterItemsUpdater(this)
            observeData(it, viewLifecycleOwner, Observer { value -> imageLoadHandler(value) })
        }
        viewModel?.loadingLiveData?.let {
            observeData(it, viewLifecycleOwner, GenericBottomSheetSecondaryObserver(this, 1))
        }
        (viewModel as? GenericBottomSheetViewModel2)?.primaryButtonLiveData?.let {
            observeData(it, viewLifecycleOwner, GenericBottomSheetObserver(this, 2))
        }
        viewModel?.retryLiveData?.let {
            observeData(it, viewLifecycleOwner, BottomSheetTextObserver(this, 1))
        }
        viewModel?.getCrossButtonLiveData()?.let {
            observeData(it, viewLifecycleOwner, com.zomato.android.zcommons.genericbottomsheet.BottomSheetObserver(this, 2))
        }
        viewModel?.buttonLiveData?.let {
            val snackBarBinder = SnackBarBinder(this)
            observeData(it, viewLifecycleOwner, Observer { value -> snackBarBinder(value) })
        }
        viewModel?.headerDataLD?.let {
            observeData(it, viewLifecycleOwner, GenericBottomSheetSecondaryObserver(this, 0))
        }
        viewModel?.bottomTextLiveData?.let {
            observeData(it, viewLifecycleOwner, GenericBottomSheetObserver(this, 0))
        }
        viewModel?.getDismissEvent()?.let {
            val postAction = BottomContainerPostAction(this)
            observeData(it, viewLifecycleOwner, Observer { value -> postAction(value) })
        }
        viewModel?.getAutoScrollEvent()?.let {
            observeData(it, viewLifecycleOwner, com.zomato.android.zcommons.genericbottomsheet.BottomSheetObserver(this, 1))
        }
        CommonsEventManager.subscribe(CommonsEventKey, eventListener)

        // Throws a NullPointerException when getInteractionHandler has not set viewModel, for
        // example after the empty-data early return.
        val renderers = SnippetRendererFactory.buildSnippetRenderers(viewModel!!, listOf(EmptySnippetVR()))
        adapter = ItemAdapter(renderers)
        smoothScroller = BottomSheetSmoothScroller(this, recyclerView.context)

        val itemProvider = BottomSheetItemProvider(this)
        // Routes every smooth scroll, including scrollToPosition, through the shared
        // smoothScroller with a new target position.
        val layoutManager = object : SpanLayoutConfigGridLayoutManager(
            recyclerView.context,
            interaction = itemProvider,
        ) {
            override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
                val scroller = smoothScroller
                scroller.targetPosition = position
                startSmoothScroll(scroller)
            }
        }
        layoutManager.recycleChildrenOnDetach = true
        recyclerView.layoutManager = layoutManager
        recyclerView.addOnScrollListener(BottomSheetScrollListener(this))
        recyclerView.addItemDecoration(SpacingDecoration(BottomSheetSpacingProvider2(this)))
        recyclerView.addItemDecoration(BorderItemDecoration(BottomSheetBorderProvider(this)))
        recyclerView.addItemDecoration(SnippetBackgroundDecoration(BottomSheetSnippetStyleProvider(this)))
        recyclerView.addItemDecoration(GradientBackgroundDecoration(GradientBackgroundProvider(this)))
        recyclerView.adapter = adapter

        // Wrapped content sheets skip the slide-in layout animation.
        if (sheetData?.type != "wrapped_content") {
            AnimationHelper.applyLayoutAnimation(R.anim.layout_animation_slide_from_bottom, recyclerView)
        }

        // A top image replaces the header; the rest of the sheet is bound once it is loaded
        val topImageShown = sheetData?.topBgImage?.let { topImage ->
            val imageData = topImage
            // Peek height 0 keeps the sheet from showing a partial state while the top image
            // loads.
            if (getView() != null) {
                BottomSheetBehavior.from(requireView().parent as View).setPeekHeight(0, false)
            }
            root.visibility = View.GONE
            crossButtonContainer.visibility = View.GONE
            // Loads at screen width with height = width / aspect ratio. A missing ratio defaults
            // to 1.0, so a 1080 px screen gives a 1080 × 1080 request.
            ZImageLoader.loadUrlWithSize(
                context,
                imageData.url,
                8,
                getScreenWidth(),
                (getScreenWidth().toFloat() / (imageData.aspectRatio ?: 1.0f)).toInt(),
                BottomSheetImageLoadListener(this),
                null,
            )
            Unit
        }
        // bindData runs directly only when there is no top image.
        if (topImageShown == null) {
            bindData()
        }
    }

    /**
     * Removes any fragment tagged "GenericBottomSheetV2", whatever tag this sheet is shown under.
     * It then adds this one in a single transaction that is allowed to commit after state is
     * saved.
     */
    final override fun show(manager: FragmentManager, str: String?) {
        val transaction = manager.beginTransaction()
        manager.findFragmentByTag("GenericBottomSheetV2")?.let { transaction.remove(it) }
        transaction.add(this, str)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Delegates impression tracking and visibility animation to animController.
     */
    final override suspend fun trackImpressions(
        recyclerView: RecyclerView,
        adapter: ItemAdapter,
        parentView: View?,
        onViewVisible: (View) -> Int,
        onViewHidden: (View) -> Float,
        shouldAnimate: (Int) -> Unit,
        onAnimationComplete: ((Any?) -> Unit)?,
    ) {
        return animController.trackImpressions(
            recyclerView,
            adapter,
            parentView,
            onViewVisible,
            onViewHidden,
            shouldAnimate,
            onAnimationComplete,
        )
    }

    companion object {
        @JvmField
        val MIN_HEIGHT_PX: Int = dpToPx(30)

        @JvmField
        val MAX_HEIGHT_PX: Int = dpToPx(90)

        const val TYPE_CALL_MASKING = "call_masking_bottom_sheet"
        const val TYPE_CUSTOMER_NUMBER_SHARING = "customer_number_sharing"
        const val TYPE_OFFER_INFO = "offer_info"
        const val TYPE_UNLOCK_PRO_PLUS = "UNLOCK_PRO_PLUS_INTERSTITIAL"
        const val TYPE_GIFT_CARD = "gift_card"
        const val TYPE_GOLD = "gold"
        const val TYPE_WALLET_AUTOPAY_CANCEL = "wallet_autopay_cancel"
        const val TYPE_DYNAMIC = "dynamic"

        // Cancels a running sheet job before starting a new one
        @JvmStatic
        fun relaunchSheetJob(sheet: BaseGenericBottomSheet) {
            val job = sheet.sheetJob
            if (job != null && job.isActive) {
                sheet.sheetJob?.cancel(null)
            }
            // Launched on the sheet's lifecycleScope, so the job is cancelled when the fragment is
            // destroyed. It runs on the default dispatcher, and failures go through
            // CoroutineErrorLogger.
            sheet.sheetJob = sheet.lifecycleScope.launch(
                Dispatchers.Default + CoroutineErrorLogger(CoroutineExceptionHandler.Key),
                block = { notifyCompletelyVisibleItems(sheet) },
            )
        }

        /**
         * Invisible and gone views both count as height 0.
         */
        @JvmStatic
        fun getVisibleHeight(view: View): Int =
            if (view.visibility == View.VISIBLE) getViewHeight(view) else 0

        /** [getVisibleHeight] of a view that may be absent (0 then). */
        @JvmStatic
        fun visibleHeight(view: View?): Int = if (view != null) getVisibleHeight(view) else 0

        /**
         * Stores the data under "init_model", which onCreate reads, and the tag under
         * "KeyCommonsTag".
         */
        fun newInstance(genericBottomSheetData: GenericBottomSheetData, str: String?): BaseGenericBottomSheet {
            val baseGenericBottomSheet = BaseGenericBottomSheet()
            val bundle = Bundle()
            bundle.putSerializable("init_model", genericBottomSheetData)
            bundle.putSerializable("KeyCommonsTag", str)
            baseGenericBottomSheet.arguments = bundle
            return baseGenericBottomSheet
        }
    }
}
