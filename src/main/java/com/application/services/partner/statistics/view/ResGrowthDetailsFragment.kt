/*
 * Shows a screen of growth tips: a collapsing header with step progress, and a list holding a
 * horizontal strip of action cards plus an optional refresh note. The tips come from a view model
 * shared through the host activity, and the page items are built from them once, when the view is
 * created. Those items are written to the details view model's snippetList, while the adapter is
 * fed from that view model's snippets LiveData. Card snaps rewrite the section header, "get
 * started" taps open a deep link with a tooltip bundle, and refresh taps or a fragment result
 * refetch the tips. Status-bar colour and toolbar styling follow the app bar's collapsed and
 * expanded states.
 */
package com.application.services.partner.statistics.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.TooltipBoxWithOverlayData
import com.application.services.partner.data.model.order.buildHighlightedMessage
import com.application.services.partner.data.model.order.buildIconDrawable
import com.application.services.partner.data.model.scoremetric.ProfileSummary
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.statistics.data.ResGrowthAction
import com.application.services.partner.statistics.data.ResGrowthTipsData
import com.application.services.partner.statistics.databinding.ResGrowthDetailsBinding
import com.application.services.partner.statistics.viewmodel.ResGrowthSharedVM as ResGrowthSharedViewModel
import com.application.services.partner.statistics.viewmodel.StatisticsHomeViewModel
import com.application.services.partner.statistics.StatisticsViewModelFactory
import com.application.services.partner.ui.customviews.AppBarStateChangeListener
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ListUtils
import com.application.services.uikit.snippet.ActionCardListener
import com.application.services.uikit.snippet.ActionListVR
import com.application.services.uikit.snippet.ActionsRenderer
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.snippet.ImageVR
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.createIconText
import com.application.services.uikit.utils.showShortToast
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.google.android.play.core.splitinstall.l0
import kotlin.math.roundToInt

/**
 * Acts as the listener for card snaps and list-item taps, and as the back handler through
 * isEditable.
 */
class ResGrowthDetailsFragment : BaseFragment(), ActionCardListener, ItemActionListener,
    EditableChecker {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through binding?
     * and does nothing once the view is gone.
     */
    var binding: ResGrowthDetailsBinding? = null

    /**
     * Scoped to this fragment through ViewModelProvider(this), and built lazily with the
     * application context so the factory holds no activity.
     */
    val detailsViewModel: StatisticsHomeViewModel by lazy {
        val factory =
            StatisticsViewModelFactory(requireContext().applicationContext)
        ViewModelProvider(this, factory)[StatisticsHomeViewModel::class.java]
    }

    /**
     * Obtained from ResGrowthSharedViewModel.get with the host activity; it is nullable, so every
     * read of tips or tipsData is skipped when it is null.
     */
    private val tipsViewModel: ResGrowthSharedViewModel? by lazy {
        ResGrowthSharedViewModel.get(activity)
    }

    /**
     * Created in onViewCreated; submitListItems and onActionCardClicked do nothing while it is
     * null.
     */
    var listAdapter: ListAdapter? = null
    /**
     * Read from the "source_screen" argument and sent as the first field of every analytics event.
     */
    var sourceScreen: String? = null
    /**
     * The window's status-bar colour captured before this screen changes it; updateStatusBar(true)
     * puts it back.
     */
    private var savedStatusBarColor: Int? = null

    /**
     * Keeps the inflated binding in the field before returning its root view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ResGrowthDetailsBinding.inflate(inflater, container, false).apply {
        binding = this
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases view references while the fragment itself may stay on
        // the back stack.
        binding = null
    }

    /**
     * Wires observers and listeners, sets up the header and list, then builds the first list
     * content from the current tips. Steps that read binding must come after onCreateView, and the
     * list is built after listAdapter exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sourceScreen = arguments?.getString("source_screen")
        // Each emission replaces the adapter's list; submitListItems ignores values that are not
        // lists.
        detailsViewModel.snippets.observe(viewLifecycleOwner) { submitListItems(it) }

        // Registered on the activity's fragment manager under "result_update_res_growth_stats";
        // the result bundle is ignored and any result triggers a refetch. The listener is tied to
        // viewLifecycleOwner, so it stops with the view.
        activity?.supportFragmentManager
            ?.setFragmentResultListener(
                "result_update_res_growth_stats",
                viewLifecycleOwner
            ) { _, _ ->
                refreshTips()
            }
        // New tip states from the shared view model drive the progress bar and error toasts
        // through renderTipsData.
        tipsViewModel?.tipsData?.observe(viewLifecycleOwner) { renderTipsData(it) }

        // Captured before updateStatusBar can run, so the restored colour is the one the activity
        // had.
        savedStatusBarColor = activity?.window?.statusBarColor

        // The listener reports collapsed and expanded states to onAppBarStateChanged.
        binding?.appBarLayout?.addOnOffsetChangedListener(
            AppBarStateChangeListener(::onAppBarStateChanged)
        )
        // The step-completion block gets top padding equal to its root view's y position in the
        // window, plus a gradient background.
        binding?.clStepCompletion?.let { clStepCompletion ->
            val location = IntArray(2)
            // Posted so the location is read after layout; read earlier it can still be zero.
            view.post {
                view.getLocationInWindow(location)
                clStepCompletion.setPadding(0, location[1], 0, 0)
            }

            // Null when there are no tips or no gradient config, in which case the background is
            // cleared; the block is made visible either way.
            val gradientDrawable = tipsViewModel?.getCurrentTips()?.bgGradientConfig?.let { config ->
                val updatedColor = AppContextHolder.mContext.resources.getColor(
                    R.color.sushi_indigo_600,
                    AppContextHolder.mContext.theme
                )
                val stepBgBoxData = BgConfigData(
                    strokeWidth = R.dimen.sushi_spacing_femto,
                    cornerRadius = R.dimen.sushi_spacing_femto
                )
                config.createDrawable(updatedColor, stepBgBoxData)
            }
            clStepCompletion.background = gradientDrawable
            clStepCompletion.visibility = VISIBLE
        }
        // Starts expanded, which also gives the expanded toolbar styling once the listener reports
        // it.
        binding?.appBarLayout?.setExpanded(true)
        // Toolbar back goes through the same path as the system back check in isEditable.
        binding?.toolbar?.setNavigationOnClickListener { backClick() }

        // Fills the header from the tips already held by the shared view model.
        bindHeader()

        binding?.apply {
            // Inner renderers used by ActionsRenderer for each card's contents.
            val renderersProvider = arrayListOf(TitleVR(null), ImageVR(), SimpleTextViewVR(this@ResGrowthDetailsFragment))
            val actionRenderer = arrayListOf(
                TitleVR(null),
                ActionsRenderer(renderersProvider, 0.88f),
            )
            // The fragment is passed as listener to ActionListVR and SimpleTextViewVR.
            val actionVrList = arrayListOf(TitleVR(null), ActionListVR(actionRenderer, this@ResGrowthDetailsFragment), SimpleTextViewVR(this@ResGrowthDetailsFragment))
            listAdapter = ListAdapter(actionVrList)
            with(recyclerView) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = listAdapter
            }

            // On a load failure the confetti view hides itself; the animation is set here but not
            // started.
            lottieView.apply {
                setFailureListener { _: Throwable? ->
                    visibility = GONE
                }
                setAnimation(R.raw.confetti)
            }
        }

        val viewModel = detailsViewModel
        val ctx = requireContext()
        // The list is built from the tips held now; when tips is null the list is set to empty.
        val tips = tipsViewModel?.getCurrentTips()

        val snippetMediator = viewModel.snippetList
        val items = mutableListOf<ListItem>()

        if (tips != null) {
            val actionsList = mutableListOf<ListItem>()
            var currentIdx: Int? = null

            // Each action becomes a card snippet flagged as first or last, which is checked by
            // equality with actions.first() and actions.last() rather than by index.
            tips.actions?.let { actions ->
                actions.forEachIndexed { index, action ->
                    val snippetModel = viewModel.buildResGrowthSnippet(ctx, action, action == actions.first(), action == actions.last())
                    actionsList.add(snippetModel)

                    // currentIdx keeps the first PENDING action only; e.g. statuses DONE, PENDING,
                    // PENDING give 1, and none pending leaves it null.
                    if (action.status == "PENDING") {
                        if (currentIdx == null) currentIdx = index
                    }
                }
            }

            // Section header above the actions card, taken from the first action
            tips.actions?.firstOrNull()?.let { firstAction ->
                val headerText = firstAction.header?.takeIf { it.isNotBlank() }
                // Blank or missing header text means no header item, so onActionCardClicked later
                // finds no "action_title" to update.
                if (headerText != null) {
                    val headerTextStyle = TextData(
                        text = headerText,
                        textColor = AppContextHolder.mContext.resources.getColor(
                            R.color.textColorSecondaryVariant,
                            AppContextHolder.mContext.theme
                        ),
                        textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300),
                        letterSpacing = 0.15f,
                        allCaps = true,
                    )
                    val headerData = TitleData(
                        id = "action_title",
                        title = headerTextStyle
                    ).apply {
                        // These margins are repeated in onActionCardClicked when the header is
                        // rebuilt, so the two must stay in step.
                        layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                            marginTop = R.dimen.sushi_spacing_extra
                            marginBottom = R.dimen.sushi_spacing_femto
                        }
                    }
                    items.add(headerData)
                }
            }

            // The cards, the raw action list and the first pending index go into one horizontal
            // item, added after the header.
            items.add(HorizontalItemsRVData(
                null,
                actionsList,
                tips.actions,
                currentIdx,
                true,
                true
            ))

            // Add refresh text box below
            tips.refreshData
                ?.takeIf { it != null }
                ?.let { refreshData ->
                    val parsedData = buildHighlightedMessage(refreshData, AppContextHolder.getColor(R.color.textColorPrimary))
                    // Only a non-blank message adds the note; its tap action and highlight range
                    // come from the same refreshData.
                    if (!parsedData.isNullOrBlank()) {
                        val snippetTextData = SimpleStringModel(
                            title = parsedData,
                            textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_300),
                            textColor = AppContextHolder.getColor(R.color.textColorPrimary),
                            highlightTextAction = tips.refreshData?.highlightTextAction,
                            textHighlightRange = tips.refreshData?.highlightText
                                ?.takeIf { it.isNotBlank() }
                                ?.let { highlightText ->
                                    val fullText = parsedData
                                    // The highlight range is the first occurrence of highlightText
                                    // in the built message, e.g. "refresh" in "Tap refresh now"
                                    // gives (4, 11).
                                    val startIndex = fullText.indexOf(highlightText)
                                    val endIndex = startIndex + highlightText.length
                                    Pair(startIndex, endIndex)
                                },
                        ).apply {
                            // Same top and bottom margins as the section header.
                            setLayoutConfig(LayoutConfigData.Presets.createBaseMargins().apply {
                                marginTop = R.dimen.sushi_spacing_extra
                                marginBottom = R.dimen.sushi_spacing_femto
                            })
                        }
                        items.add(snippetTextData)
                    }
                }
        }

        // Publishes the built items; an existing list is replaced, not merged.
        snippetMediator.value = items

        // Impression event; step counts are sent as "0" when missing.
        val curTips = tipsViewModel?.getCurrentTips()
        AnalyticsEvent(
            "res_growth_details_impression", arrayOf(
                sourceScreen,
                AppPreferences.resId,
                curTips?.profileSummary?.color,
                curTips?.growthHeaderInfo?.completedSteps?.toString() ?: "0",
                curTips?.growthHeaderInfo?.totalSteps?.toString() ?: "0",
            )
        ).track()
    }

    /**
     * Accepts any value and hands the adapter an unchecked List<ListItem>; anything that is not a
     * List is dropped.
     */
    private fun submitListItems(list: Any?) {
        (list as? List<*>)?.let {
            listAdapter?.submitList(it as? List<ListItem>)
        }
    }

    /**
     * Handles one tip-fetch state: the spinner shows only while LOADING, success with data
     * republishes it, and failure or empty success shows a toast.
     */
    private fun renderTipsData(resource: Resource<*>) {
        binding?.progressBar?.visibility = if (resource.status == Resource.Status.LOADING) VISIBLE else GONE

        when (resource.status) {
            // Successful tips are pushed to the shared tipsEvent, not applied to this screen's
            // list or header here.
            Resource.Status.SUCCESS -> {
                (resource.data as ResGrowthTipsData?)?.let { tipsPayload ->
                    tipsViewModel?.let { it.tipsEvent.value = tipsPayload }
                } ?: context?.let {
                    // A success with no data is shown as the generic error.
                    showShortToast(
                        it,AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                    )
                }
            }
            // The server message is shown when present, otherwise the generic error text.
            Resource.Status.ERROR -> context?.let { ctx ->
                val errorText = resource.message
                    ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)

                showShortToast(ctx, errorText)
            }
            else -> {}
        }
    }

    /**
     * Sets title, subtitle and the step progress from the current tips; without growthHeaderInfo
     * nothing in the header changes.
     */
    fun bindHeader() {
        val color = AppContextHolder.mContext.resources.getColor(R.color.sushi_white, AppContextHolder.mContext.theme)
        val curData = tipsViewModel?.getCurrentTips()

        // Title and subtitle are built with white as the highlight colour.
        curData?.growthHeaderInfo?.let{ headerInfo ->
            binding?.tvTitle?.text = headerInfo.title?.let { text ->
                buildHighlightedMessage(text, color)
            }
            binding?.tvSubtitle?.text = headerInfo.subtitle?.let { text ->
                buildHighlightedMessage(text, color)
            }
            // Step progress shown in the header
            binding?.rlProgressView?.apply {
                // The progress row needs both counts; if either is missing the row is hidden.
                val completed = curData.growthHeaderInfo?.completedSteps
                val total = curData.growthHeaderInfo?.totalSteps
                // Visibility is set only when it changes.
                if (completed != null && total != null) {
                    if (containerView.visibility != VISIBLE) containerView.visibility =
                        VISIBLE

                    (iconView as ProgressBar).apply {
                        //to limit the visual till 70%
                      val ratio = (completed * 1.0) / total
                      // Completed over total is scaled to at most 70; e.g. 3 of 5 gives 0.6 × 70 =
                      // 42, and 0 of 0 gives NaN, which is shown as 0.
                      progress = if (ratio.isNaN()) 0 else (ratio * 70).roundToInt()
                        progressTintList = ColorStateList.valueOf(
                            ProfileSummary.getTintColor(tipsViewModel?.getCurrentTips()?.profileSummary?.color)
                        )
                    }
                    // A whole value such as 3.0 prints as "3", so 3 of 5 reads "3/5"; a fractional
                    // one like 2.5 keeps its decimals.
                    countLabel.text = completed.let {
                        val formatted = if (it.toFloat() == it.toInt()
                                .toFloat()
                        ) it.toInt().toString() else it.toString()
                        "$formatted/$total"
                    }
                    // The label beside the count is the "steps" string.
                    clearView.text = AppContextHolder.mContext.resources.getString(R.string.steps)
                } else {
                    containerView.visibility = GONE
                }
            }
        }
    }

    /**
     * Collapsed shows the header title in the toolbar with a dark back arrow and the original
     * status bar; expanded clears the title and uses a white arrow on an indigo status bar. Any
     * other state, null included, changes nothing.
     */
    fun onAppBarStateChanged(state: AppBarStateChangeListener.AppBarState?) {
        when (state) {
            AppBarStateChangeListener.AppBarState.COLLAPSED -> {
                updateStatusBar(true)
                // The title is highlighted in the primary text colour, falling back to
                // headerInfo.header when there is no title.
                tipsViewModel?.getCurrentTips()?.growthHeaderInfo?.let { headerInfo ->
                    binding?.toolbar?.title = headerInfo.title?.let { tip ->
                        buildHighlightedMessage(
                            tip,
                            AppContextHolder.mContext.resources.getColor(
                                R.color.textColorPrimary,
                                AppContextHolder.mContext.theme
                            )
                        )
                    } ?: headerInfo.header
                }
                binding?.toolbar?.setNavigationIcon(R.drawable.ic_back_arrow)
            }
            AppBarStateChangeListener.AppBarState.EXPANDED -> {
                updateStatusBar(false)
                binding?.toolbar?.title = ""
                binding?.toolbar?.setNavigationIcon(R.drawable.ic_back_arrow_white)
            }
            else -> null
        }
    }

    /**
     * true restores the colour saved in onViewCreated, if one was saved; false sets the indigo
     * colour.
     */
    private fun updateStatusBar(isCollapsed: Boolean) {
        if (isCollapsed) {
            savedStatusBarColor?.let { activity?.window?.statusBarColor = it }
        } else {
            activity?.window?.statusBarColor = AppContextHolder.mContext.resources.getColor(
                R.color.sushi_indigo_600,
                AppContextHolder.mContext.theme
            )
        }
    }

    /**
     * Starts a new fetch and observes its LiveData with the view lifecycle; results go to
     * renderTipsData like the shared tipsData.
     */
    fun refreshTips() {
        tipsViewModel?.fetchResGrowthTips()?.observe(viewLifecycleOwner) { renderTipsData(it) }
    }

    /**
     * The result of isEditable is not used; the toolbar back arrow just runs the same steps.
     */
    private fun backClick(){
        isEditable()
    }

    /**
     * Back handling: a visible metric detail card is hidden first, and only a later back leaves
     * the screen. It returns true in every path.
     */
    override fun isEditable(): Boolean {
        // Hiding the card ends the back press here without leaving the screen.
        if (binding?.cardMetricDetailLayout != null && binding?.cardMetricDetailLayout?.visibility == VISIBLE) {
            binding?.cardMetricDetailLayout?.visibility = GONE
            return true
        }
        // The status bar is restored before leaving, so the next screen does not keep the indigo
        // colour.
        updateStatusBar(true)
        // Popping is skipped unless resumed, since popBackStackImmediate is not allowed once the
        // manager's state has been saved.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            parentFragmentManager.popBackStackImmediate(
                "ResGrowthDetailsFragment",
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
        // Also true when not resumed, even though nothing was popped.
        return true
    }

    /** The actions list reports the card it snapped to; it becomes the current action card. */
    override fun onItemClick(item: HorizontalItemsRVData, position: Int) = onActionCardClicked(item, position)

    /**
     * Replaces the "action_title" header text with the snapped card's id, then tracks the snapped
     * action.
     */
    override fun onActionCardClicked(item: HorizontalItemsRVData?, idx: Int) {
        // Without an adapter there is nothing to update, and the event is not tracked either.
        val currentItems = listAdapter?.currentList ?: return

        val snippetMediator = detailsViewModel.snippetList
        // Null when the item is missing, the index is out of range or the entry is not a
        // CardContainerData; the header text then becomes empty.
        val cardItem = item?.horizontalItemsList?.getOrNull(idx) as? CardContainerData
        // Found only when onViewCreated added a header, that is when the first action had a
        // non-blank header.
        val actionIdx = currentItems.indexOfFirst { it is TitleData && it.id == "action_title" }

        // With no header the list is left unchanged, but the event below is still tracked.
        if (actionIdx >= 0) {
            val currentAction = currentItems.getOrNull(actionIdx) as? TitleData
            currentAction?.let {
                val updatedList = currentItems.toMutableList()
                // The header is copied with new text into a copy of the current list, so the
                // adapter's list is not changed in place.
                updatedList[actionIdx] = it.copy(
                    title = it.title?.copy(
                        text = cardItem?.cardId ?: ""
                    )
                ).apply {
                    // Margins are set again on the copy to match those used when the header was
                    // first built.
                    layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                        marginTop = R.dimen.sushi_spacing_extra
                        marginBottom = R.dimen.sushi_spacing_femto
                    }
                }
                // The updated list is published through snippetList, like the initial build.
                snippetMediator.value = updatedList
            }
        }

        // The action at the same index as the snapped card, read from the item's extraData; null
        // if out of range.
        val action = (item?.extraData as? List<ResGrowthAction>)?.getOrNull(idx)
        AnalyticsEvent(
            "res_growth_action_card_impression",
            arrayOf(
                sourceScreen,
                AppPreferences.resId,
                action?.status,
                action?.currentCount?.toString() ?: "0",
                action?.targetCount?.toString() ?: "0",
                action?.title?.message,
                action?.deeplink
            )
        ).track()
    }

    /**
     * Taps are handled only for SimpleStringModel items, routed by their extraData; other items
     * are ignored.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        when (item) {
            is SimpleStringModel -> {
                // A Pair means a card button, where "action_get_started" on a PENDING action opens
                // its deep link; the string "REFRESH_TAP" means the refresh note. Anything else is
                // ignored.
                when (item.extraData) {
                    is Pair<*, *> -> {
                        (item.extraData as Pair<String?, ResGrowthAction?>).let { tip ->
                            if (tip.first == "action_get_started") {
                                // The Pair's second value is the action the tapped button belongs
                                // to.
                                val curAction = tip.second
                                // Non-pending actions do nothing on tap, and no event is tracked
                                // for them.
                                if (curAction?.status == "PENDING") {
                                    val deeplinkUrl = curAction.deeplink
                                    // The deep-link string goes through ListUtils.parseUriSafe
                                    // before being handed to the activity.
                                    val deepLinkUri = ListUtils.parseUriSafe(deeplinkUrl)
                                    // The app bar collapses before navigating, which switches the
                                    // toolbar and status bar to their collapsed look.
                                    binding?.appBarLayout?.setExpanded(false)
                                    val bundleData = Bundle()
                                    //to show tooltip
                                    val ctx = requireContext()
                                    // The tooltip title can hold a "$icon" token, which is split
                                    // out and replaced by a drawable.
                                    val title = curAction.tipInfo?.title?.message
                                    // -1 when there is no title or no token; both parts then stay
                                    // null.
                                    val iconIndex = title?.indexOf("\$icon") ?: -1
                                    val iconToken = "\$icon"
                                    val tokenLength = iconToken.length

                                    val leftPart: String?
                                    val rightPart: String?

                                    if (title != null && iconIndex >= 0 && iconIndex + tokenLength <= title.length) {
                                        // The token is dropped and the spaces around it trimmed;
                                        // e.g. "Tap $icon to add" gives "Tap" and "to add".
                                        leftPart = title.substring(0, iconIndex).trimEnd()
                                        rightPart = title.substring(iconIndex + tokenLength).trimStart()
                                    } else {
                                        leftPart = null
                                        rightPart = null
                                    }
                                    // The icon is built only when a token was found, from the
                                    // whole title message, at the 700 text size and in white.
                                    val iconDrawable = if (leftPart != null) curAction.tipInfo?.title?.let {
                                        buildIconDrawable(
                                            appMessage = it,
                                            context = ctx,
                                            textSize = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_textsize_700),
                                            iconColor = AppContextHolder.mContext.resources.getColor(
                                                R.color.sushi_white,
                                                AppContextHolder.mContext.theme
                                            )
                                        )
                                    } else null
                                    // The left part is passed with the drawable to createIconText,
                                    // and the right part is appended after it.
                                    val titleSpannable: CharSequence? = leftPart?.let {
                                        l0.spannableOf(createIconText(it, iconDrawable, 1)).append(
                                            rightPart ?: ""
                                        )
                                    }

                                    // Without a token the raw title message is used as the
                                    // heading.
                                    val headingText =  if(titleSpannable != null){
                                        titleSpannable
                                    }else {
                                        curAction.tipInfo?.title?.message
                                    }
                                    // The subtitle is built with white as the highlight colour.
                                    val subtitleH = curAction.tipInfo?.subTitle?.let { it ->
                                        buildHighlightedMessage(
                                            it,
                                            AppContextHolder.mContext.resources.getColor(
                                                R.color.sushi_white,
                                                AppContextHolder.mContext.theme
                                            )
                                        )
                                    }
                                    // The positive button carries extraData 1 and the negative one
                                    // 0; a missing label becomes an empty string.
                                    val positiveBtnVR = ButtonData(
                                        curAction.tipInfo?.positiveBtnText ?: "",
                                        buttonTextColor = AppContextHolder.mContext.resources.getColor(
                                            R.color.sushi_white,
                                            AppContextHolder.mContext.theme
                                        ),
                                        buttonType = 1,
                                        extraData = 1
                                    ).apply {
                                        layoutConfig = LayoutConfigData(
                                            marginStart = R.dimen.sushi_spacing_loose,
                                            paddingStart = R.dimen.sushi_spacing_base,
                                            paddingEnd = R.dimen.sushi_spacing_base
                                        ).apply {
                                            gravity = Gravity.CENTER
                                        }
                                    }
                                    // Same style as the positive button, with an extra end margin.
                                    val negativeBtnVR = ButtonData(
                                        curAction.tipInfo?.negativeBtnText ?: "",
                                        buttonTextColor = AppContextHolder.mContext.resources.getColor(
                                            R.color.sushi_white,
                                            AppContextHolder.mContext.theme
                                        ),
                                        extraData = 0,
                                        buttonType = 1
                                    ).apply {
                                        layoutConfig = LayoutConfigData(
                                            marginStart = R.dimen.sushi_spacing_loose,
                                            marginEnd = R.dimen.sushi_spacing_base,
                                            paddingStart = R.dimen.sushi_spacing_base,
                                            paddingEnd = R.dimen.sushi_spacing_base
                                        ).apply {
                                            gravity = Gravity.CENTER
                                        }
                                    }

                                    // The heading, subtitle and both buttons go into one
                                    // parcelable tooltip model for the deep-link target.
                                    val tooltipOverlayData = TooltipBoxWithOverlayData(
                                        headingText,
                                        subtitleH,
                                        positiveBtnVR,
                                        negativeBtnVR,
                                    )

                                    // The bundle carries the tooltip under
                                    // "data_tooltip_box_overlay" and refresh_menu set to true.
                                    bundleData.putParcelable("data_tooltip_box_overlay", tooltipOverlayData)
                                    bundleData.putBoolean("refresh_menu", true)

                                    // Only an activity that is a DeepLinkHandler opens the link;
                                    // otherwise nothing opens, but the tap is still tracked.
                                    when (activity) {
                                        is DeepLinkHandler -> (activity as? DeepLinkHandler)?.handleDeepLink(deepLinkUri, bundleData)
                                    }

                                    // Step counts come from the tips held now; missing counts are
                                    // sent as "0".
                                    val curData = tipsViewModel?.getCurrentTips()
                                    AnalyticsEvent(
                                        "res_growth_action_card_tap",
                                        arrayOf(
                                            sourceScreen,
                                            AppPreferences.resId,
                                            curAction.status,
                                            curData?.growthHeaderInfo?.completedSteps?.toString() ?: "0",
                                            curData?.growthHeaderInfo?.totalSteps?.toString() ?: "0",
                                            curAction.title?.message,
                                            curAction.deeplink
                                        )
                                    ).track()
                                }
                            }
                        }
                    }

                    "REFRESH_TAP" -> {
                        // The refetch starts before the event is tracked, so the event reports the
                        // tips held before the refresh.
                        refreshTips()
                        val curData = tipsViewModel?.getCurrentTips()
                        AnalyticsEvent(
                            "res_growth_refresh_tap", arrayOf(
                                sourceScreen,
                                AppPreferences.resId,
                                curData?.profileSummary?.color,
                                curData?.growthHeaderInfo?.completedSteps?.toString() ?: "0",
                                curData?.growthHeaderInfo?.totalSteps?.toString() ?: "0",
                            )
                        ).track()
                    }
                }
            }
        }
    }

    /**
     * Text edits from list items need no handling on this screen.
     */
    override fun onItemChanged(item: ListItem?, position: Int, text: String?) {}

    companion object
}

/** The card's id (its getCardId()), as the action header's text reads it. */
private val CardContainerData.cardId: String
    get() = getCardId()
