/*
 * Turns a server-sent click action into a UI effect by matching its label, with analytics sent
 * around the dispatch. handleClick sends the action's own analytics and tap tracking, then seeds a
 * parameter list with page id, session id and label. It runs dispatchAction, whose branches may
 * append details to that list, and finally sends one "click_action" event carrying the whole list.
 * Branches reach the screen through two nullable collaborators: host supplies context, fragments,
 * deep links and navigation, while interactions shows dialogs and gives the view lifecycle scope
 * for background work. The handler keeps a popup, two jobs and the current value-selection rows as
 * state shared between calls.
 */
package com.application.services.partner.utils

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.network.AlertEvent
import com.application.services.partner.network.LiveConnectionManager
import com.application.services.partner.screens.valueselection.ValueSelectionCurator
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.ui.fragments.FilterBottomSheetFragment
import com.application.services.partner.ui.fragments.ForwardFlowBottomSheetFragment
import com.application.services.partner.ui.fragments.RefreshPageHandler
import com.application.services.partner.ui.fragments.ShareActionFragment
import com.application.services.partner.ui.listeners.DateRangeListener
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.ZVideoConfig
import com.application.services.partner.ui.snippet.model.CallAction
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.CopyAction
import com.application.services.partner.ui.snippet.model.MultiLineTextSnippetType2Data
import com.application.services.partner.ui.snippet.model.MxAlertData
import com.application.services.partner.ui.snippet.model.OrderUpdateAction
import com.application.services.partner.ui.snippet.model.PlayAudioAction
import com.application.services.partner.ui.snippet.model.ShareData
import com.application.services.partner.ui.snippet.model.ToolTipAction
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.clickaction.BottomSheetUiVersion
import com.application.services.partner.ui.snippet.model.clickaction.ChangeUserViewMode
import com.application.services.partner.ui.snippet.model.clickaction.FetchConfigAndRedirectActionData
import com.application.services.partner.ui.snippet.model.clickaction.ForwardFlowBottomSheetAction
import com.application.services.partner.ui.snippet.model.clickaction.GenericDialogAction
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.partner.ui.snippet.model.clickaction.OpenDatePickerAction
import com.application.services.partner.ui.snippet.model.clickaction.OpenMenuItemSelectionAction
import com.application.services.partner.ui.snippet.model.clickaction.OpenOrderInstructionBottomSheetAction
import com.application.services.partner.ui.snippet.model.clickaction.OpenVideoAction
import com.application.services.partner.ui.snippet.model.clickaction.OtpVerificationAction
import com.application.services.partner.ui.snippet.model.clickaction.RaiseTicketAction
import com.application.services.partner.ui.snippet.model.clickaction.RefreshAction
import com.application.services.partner.ui.snippet.model.clickaction.SelectDateRangeAction
import com.application.services.partner.ui.snippet.model.clickaction.ShowMoreOptionsAction
import com.application.services.partner.ui.snippet.model.clickaction.SnippetUpdateActionData
import com.application.services.partner.ui.snippet.model.clickaction.ViewOnMapsAction
import com.application.services.partner.ui.viewinteractions.DialogHost
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.TextData
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.dynamicfeatures.DynamicFeatureManager
import com.application.services.partner.utils.dynamicfeatures.FeatureInstaller
import com.application.services.partner.utils.dynamicfeatures.StatsFeatureApi
import com.application.services.partner.utils.dynamicfeatures.SupportFeedbackApi
import com.application.services.partner.utils.dynamicfeatures.getDynamicFeature
import com.application.services.partner.utils.gallery.GalleryFragment
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.customviews.MinuteStepTimePickerDialog
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.analyticsEvent
import com.application.services.uikit.utils.data
import com.application.services.uikit.utils.deeplink
import com.application.services.uikit.utils.label
import com.application.services.uikit.utils.tracking
import com.application.services.uikit.utils.value
import com.application.services.uikit.utils.DeeplinkAction
import com.application.services.uikit.utils.DeeplinkInContainerAction
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.showToast
import com.application.services.uikit.utils.tracking.TrackingHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Base handler that screens build with their own host, dialog host and page id; dispatchAction is
 * open so a subclass can add labels or override branches. Both collaborators are nullable, and
 * each branch checks them, so with a null host or interactions most branches do nothing yet still
 * report true. pageId becomes the first analytics parameter and the source passed to the OTP
 * sheet, the video screen and raised tickets.
 */
open class ClickActionHandler(
    val host: ViewInteractionListener?,
    val interactions: DialogHost?,
    private val pageId: String?,
    val responseCallback: ResponseCallback? = null
) : ClickActionListener {

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Built once, from the host's context, on first read; Kotlin's lazy caches a null result too,
     * so if host or its context is null at that moment, every later dynamic-feature branch sees
     * null for the handler's lifetime.
     */
    val featureLazy: FeatureInstaller? by lazy {
        host?.provideContext()?.let { DynamicFeatureManager.getInstance(it) }
    }

    /**
     * Every branch that loads a fragment from a dynamic feature module goes through this accessor.
     */
    fun getFeatureManager(): FeatureInstaller? = featureLazy

    val markdownParserLazy by
    lazy { MarkdownParser() }

    private val snippetCuratorLazy by
    lazy { SnippetCuratorHelper() }

    /**
     * Built on first use from the two lazies above, so reading it also creates the shared parser
     * and curator instances.
     */
    val valueSelectionHelperLazy by
    lazy { ValueSelectionCurator(markdownParserLazy, snippetCuratorLazy) }

    // region State

    private var popupWindow: PopupWindow? = null
    /**
     * Job of the last open_value_selection_bottom_sheet launch; while it is still active, a repeat
     * tap launches nothing, and a null or finished job lets a new one start.
     */
    private var activeJob: Job? = null
    /** The job last launched by openValueSelectGenericBottomSheet, if any. */
    private var sheetJob: Job? = null
    /**
     * Rows the value selection sheet shows; openValueSelectBottomSheet and the curation in
     * openValueSelectGenericBottomSheet each replace it, so the last writer wins.
     */
    var snippets: List<ListItem> = emptyList()

    // endregion

    // region Public API

    suspend fun runOnMainDispatcher(data: Any?): Result<Boolean> =
        withContext(Dispatchers.Main) {
            // Runs on the main thread because branches touch views and fragments; runCatching
            // turns an exception thrown by a branch into a failed Result. Data that is not a
            // ClickAction is cast to null, which still sends the click_action event and yields
            // success(false).
            runCatching { handleClick(data as? ClickAction) }
        }

    /** [handleClick] under the name the menu score screen calls. */
    fun handleClickAction(clickAction: ClickAction?): Boolean = handleClick(clickAction)

    /**
     * Order is fixed: the action's own analytics and tracking first, then dispatch, then the
     * click_action event, so that event carries whatever dispatch appended. If a branch throws,
     * the first event has already gone out but the click_action event is not sent.
     */
    override fun handleClick(clickAction: ClickAction?): Boolean {

        // Analytics the click event
        clickAction?.analyticsEvent?.let {
            AnalyticsEvent(it).send()
        }

        // Sends the tap tracking payload, if any
        clickAction?.tracking?.let { trackingPayload ->
            TrackingHelper.trackEvent(trackingPayload, "tap")
        }

        // Seed parameters, in this order: page id, session id, label. For a "deeplink" action on
        // page "home", the event ends as [home, session, deeplink, url], since the branch appends
        // the URL.
        val params = arrayListOf(
            pageId,
            MerchantApp.getInstance().getSessionId(),
            clickAction?.label
        )

        // Must run before the event below; its appends to params land in the event only when made
        // synchronously inside the branch.
        val success = dispatchAction(clickAction, params)

        // The list is spread as varargs, so null entries are passed through as nulls.
        AnalyticsEvent(
            "click_action",
            *params.toTypedArray(),
            isClickEvent = true
        ).send()

        // False for a null action, an unknown label, a started fetch_config_and_redirect, or a
        // failed tooltip; nearly every other branch returns true whether or not it did anything.
        return success
    }

    // endregion

    open fun dispatchAction(
        clickAction: ClickAction?,
        params: ArrayList<String?>
    ): Boolean {
        // No branch runs and no parameter is added, yet handleClick still sends the click_action
        // event.
        if (clickAction == null) return false
        // Labels are matched exactly; two spellings of the tooltip label and several label pairs
        // share handlers, and an unknown label falls to the else branch.
        return when (clickAction.label) {
            "open_value_selection_bottom_sheet" -> {
                // Data of another type ends the branch with true and nothing shown.
                val actionData = clickAction.data as? OpenBottomSheetAction ?: return true
                val list = actionData.bottomSheetSnippets
                // Starts curation only for a non-empty list and when no earlier launch is still
                // running.
                if (!list.isNullOrEmpty() && (activeJob == null || activeJob?.isActive == false)) {
                    // The view lifecycle owner from interactions is preferred; the host's
                    // lifecycle owner is the fallback, and if both are null nothing is launched.
                    val owner = interactions?.provideViewLifecycleOwner()
                        ?: host?.provideLifecycleOwner()

                    // Curation runs off the main thread on Dispatchers.Default; the value selection sheet
                    // shows the rows (radio rows among them).
                    activeJob = owner?.lifecycleScope?.launch(Dispatchers.Default) {
                        // openValueSelectGenericBottomSheet launches its own coroutine and stores
                        // it in sheetJob synchronously; joining it keeps activeJob active until
                        // that sheet is opened, so the guard above covers the whole curation.
                        openValueSelectGenericBottomSheet(actionData, interactions, actionData.stickyHeader?.title?.value)
                        sheetJob?.join()
                    }
                    // Added whenever the launch was attempted, even if no owner was found, and
                    // before the sheet opens.
                    params.add(actionData.stickyHeader?.title?.value)
                }
                true
            }

            "copy_to_clipboard" -> {
                // A missing or mistyped payload still copies: nullToEmpty turns the absent text
                // into an empty string.
                val copied = clickAction.data as? CopyAction
                val ctx = host?.provideContext()
                if (ctx != null) {
                    copyToClipboard(ctx, copied?.text.nullToEmpty())
                }
                // The toast depends only on toastText being present, not on whether a context was
                // found for the copy.
                copied?.toastText?.let { popupText ->
                    host?.provideContext()?.let { it.showToast(R.color.sushi_merchant_grey_800, popupText) }
                }
                true
            }

            "call" -> {
                host?.provideContext()?.let { context ->
                    val call = clickAction.data as? CallAction
                    // The number may be null when the payload is missing or of another type;
                    // dialPhoneNumber receives it as is.
                    AppUtils2.dialPhoneNumber(context, call?.number)
                }
                true
            }

            "deeplink" -> {
                // The URL is appended to params even when there is no host to open it.
                openDeeplink(clickAction.deeplink, params)
                true
            }

            "deeplink_in_container" -> {
                // Opens the URL inside the current container; the bundle marks the navigation as
                // in-container and forwards any API call data.
                val deeplinkInContainer = clickAction.data as? DeeplinkInContainerAction
                host?.let { deeplinkHost ->
                    val splitUri = deeplinkInContainer?.url?.parseUriSafe()
                    deeplinkHost.handleDeepLink(splitUri, Bundle().apply {
                        putParcelable("key_api_call_data", deeplinkInContainer?.apiCallData)
                        putBoolean("deeplink_in_container", true)
                        // The empty_container key is written only when the flag is exactly true;
                        // false and absent both leave it out.
                        if (deeplinkInContainer?.isEmptyContainer == true) {
                            putBoolean("empty_container", true)
                        }
                    })
                }

                // Without a payload both entries are still added: a null URL and the string
                // "null", since toString on a null Boolean yields that text.
                params.add(deeplinkInContainer?.url)
                params.add(deeplinkInContainer?.isEmptyContainer.toString())
                true
            }

            "open_generic_bottom_sheet", "open_filter_selection_bottom_sheet" -> {
                // Both labels carry an OpenBottomSheetAction and share the placeholder, version
                // and text-snippet routing in openGenericBottomSheet.
                openGenericBottomSheet(clickAction, params)
                true
            }

            "view_on_maps" -> {
                host?.provideContext()?.let { ctx ->
                    val viewOnMapsAction = clickAction.data as? ViewOnMapsAction
                    // Latitude and longitude may be null when the payload is missing; openMap
                    // receives them unchanged.
                    AppUtils2.openMap(ctx, viewOnMapsAction?.latitude, viewOnMapsAction?.longitude)
                }
                true
            }

            "refresh_page" -> {
                // A payload of another type ends with true and no parameters.
                val actionData = clickAction.data as? RefreshAction ?: return true
                // Looked up once before the loop; every refresh entry is matched against this same
                // fragment list.
                val refreshPageHandlers = host?.findFragments(RefreshPageHandler::class.java)
                // Each refresh entry may reach several handlers. Example: refreshList [orders]
                // with handlers configured for orders and menu adds "orders" and the orders
                // handler's class name, and only that handler refreshes.
                actionData.refreshList?.forEach { action ->
                    // Param: snippet names
                    params.add(action?.refreshPageId)
                    refreshPageHandlers?.filter { handler ->
                        handler.getRefreshPageConfig()?.refreshPageId == action?.refreshPageId
                    }?.forEach {
                        // The matched handler's class name records which fragment reacted to the
                        // entry.
                        params.add(it.javaClass.kotlin.simpleName)
                        it.handleRefreshPageAction(action)
                    }
                }

                true
            }

            "share_data" -> {
                // shareData ignores a null or mistyped payload.
                shareData(clickAction.data as? ShareData)
                true
            }

            "otp_verification" -> {
                // showOtpVerification opens the sheet even without a payload, using empty params.
                showOtpVerification(clickAction)
                true
            }

            "fetch_config_and_redirect" -> {
                // Anything other than this payload type ends with true and nothing done.
                val refreshPageData = clickAction.data as? FetchConfigAndRedirectActionData
                if (refreshPageData != null) {
                    interactions?.provideViewLifecycleOwner()?.let { owner ->
                        fetchConfigAndRedirect(owner, refreshPageData, params)
                        // Returns from dispatchAction itself, since let is inline, so a started
                        // redirect reports false; without a view lifecycle owner the branch falls
                        // through to true.
                        return false
                    }
                }
                true
            }

            "custom_alert" -> {
                // showCustomAlert needs the host context to be an AppCompatActivity and ignores
                // payload types other than DialogData and MxAlertData.
                showCustomAlert(clickAction)
                true
            }

            "open_order_instruction_bottom_sheet" -> {
                // Loaded by name from the order feature module, so the fragment exists only when
                // the feature manager and module resolve.
                val data = clickAction.data as? OpenOrderInstructionBottomSheetAction
                val dynamicFeature = getFeatureManager()?.getDynamicFeature("zmfeatureorder")
                val bottomSheetFragment = dynamicFeature?.getFragment(
                    "OrderInstructionBottomSheet",
                    Bundle().apply {
                        putParcelable(
                            "api_object",
                            data?.apiObject
                        )
                        // Defaults to false when the payload leaves it unset.
                        putBoolean("should_open_in_v2_container", data?.shouldOpenInV2Container ?: false)
                        // Inverts the payload flag: shouldDisableDismiss true gives false, false
                        // gives true, and null defaults to true.
                        putBoolean(
                            "is_dismissible",
                            data?.shouldDisableDismiss?.let { !it } ?: true)

                    }
                )
                // A non-dialog result or a null fragment is silently not shown, but the parameter
                // below is still added.
                if (bottomSheetFragment is DialogFragment) {
                    interactions?.showDialogFragment(bottomSheetFragment)
                }
                // Param: instruction details
                val jsonEncodedAttachments = data?.apiObject?.getUrl()
                // The API object's URL becomes the event's extra parameter, null when there is no
                // payload.
                params.add(jsonEncodedAttachments)
                true
            }

            "play_audio" -> {
                val callback = clickAction.data as? PlayAudioAction
                val url = callback?.text
                // Text is spoken only when present; callback!! cannot fail here because url came
                // from callback?.text, which is non-null only when callback is non-null.
                url?.let { u ->
                    NotificationSoundPlayer.speak(
                        text = u,
                        checkRingerVolume = true,
                        onRingerVolumeCallback = PlayAudioActionRunnable(callback!!, this)
                    )
                }
                true
            }

            "go_back" -> {
                // Back navigation is delegated entirely to the host.
                host?.goBack()
                true
            }

            "add_snippets" -> {
                // The payload only gates the call; the listener methods take no arguments, so the
                // screen decides which snippets change.
                val snippetUpdateActionData = clickAction.data as? SnippetUpdateActionData
                if (snippetUpdateActionData != null) {
                    // Runs only when interactions also implements SnippetUpdateListener.
                    val snippetUpdateListener = interactions as? SnippetUpdateListener
                    snippetUpdateListener?.addSnippets()
                }
                true
            }

            "remove_snippets" -> {
                val snippetUpdateActionData = clickAction.data as? SnippetUpdateActionData
                if (snippetUpdateActionData != null) {
                    // Same gating as add_snippets: the right payload type and a listener-capable
                    // interactions.
                    val snippetUpdateListener = interactions as? SnippetUpdateListener
                    snippetUpdateListener?.removeSnippets()
                }
                true
            }

            "showTooltip", "show_tooltip" -> {
                // The only branch that returns its helper's result, so a tooltip that cannot be
                // placed reports false.
                showTooltip(clickAction)
            }

            "play_video" -> {
                val source = pageId
                val openVideoAction =
                    clickAction.data as? OpenVideoAction
                val firstVideo: ZVideoConfig? =
                    openVideoAction?.videos?.firstOrNull()
                val videoPlayIcon =
                    openVideoAction?.bottomButton?.buttonData
                val videoText = openVideoAction?.title
                val videoCloseIcon =
                    openVideoAction?.secondaryButtonConfig?.buttonData
                val videoTitle = videoText?.value
                val videoTopButton = openVideoAction?.onVideoCompleteAction
                val videoTopButtonInfo =
                    openVideoAction?.topVideoActionTopButtonInfo
                // True only when disableVideoCompletionActions is explicitly true; it feeds
                // disableCompletionActions.
                val showUnmute =
                    openVideoAction?.disableVideoCompletionActions == true
                // True unless the flag is explicitly false, so a missing flag disables seekbar
                // interaction.
                val expandVideoAction =
                    openVideoAction?.disableSeekbarInteraction != false

                // config's elvis returns true from dispatchAction when there is no video, before
                // any fragment is built.
                VideoFragment
                    .newInstance(
                        config = firstVideo ?: return true,
                        primaryButton = videoPlayIcon,
                        pageTitle = videoTitle,
                        secondaryButton = videoCloseIcon,
                        completeAction = videoTopButton,
                        topButtonInfo = videoTopButtonInfo,
                        sourceScreen = source,
                        disableCompletionActions = showUnmute,
                        disableSeekbarInteraction = expandVideoAction
                    ).let { videoFragment ->
                        if (openVideoAction?.pauseOnPlay == true) {
                            // Signals the screen to pause its own playback before the video screen
                            // opens, only when pauseOnPlay is true.
                            interactions?.onPlayVideo()
                        }
                        host?.openFragment(videoFragment)
                    }
                true
            }

            "select_date_range" -> {
                // The empty callback means the picked range reaches the screen only through
                // DateRangeListener inside selectDateRange.
                selectDateRange(
                    clickAction = clickAction,
                    onPositiveButtonClickList = {}
                )
                true
            }

            "dismiss" -> {
                // The DialogFragment case must precede the Fragment case, since a DialogFragment
                // is also a Fragment and would otherwise dismiss a child dialog instead of itself.
                when (interactions) {
                    null -> {
                        // With no dialog host, the last DialogFragment the host can find is
                        // closed; allowing state loss avoids a crash after state is saved.
                        host?.findFragments(DialogFragment::class.java)?.lastOrNull()?.dismissAllowingStateLoss()
                        true
                    }

                    is DialogFragment -> {
                        // The dialog host is itself a dialog, so it closes itself.
                        interactions.dismissAllowingStateLoss()
                        true
                    }

                    is Fragment -> {
                        (interactions.childFragmentManager.fragments
                            .lastOrNull { it is DialogFragment } as? DialogFragment)
                            ?.let { fragment ->
                                fragment.dismissAllowingStateLoss()
                            }
                        // A plain fragment host closes its most recent child dialog, if any; an
                        // interactions of another type is left alone.
                        true
                    }

                    else -> true
                }
            }

            "duration_picker" -> {
                // Starts at 0:00 in 12-hour view with 15-minute steps; the chosen duration goes to
                // TimePickerListener, which holds this handler.
                host?.provideContext()?.let {
                    MinuteStepTimePickerDialog(
                        context = it,
                        listener = TimePickerListener(this),
                        initialHour = 0,
                        initialMinute = 0,
                        is24HourView = false,
                        minuteInterval = 15
                    ).show()
                }
                true
            }

            "open_generic_dialog" -> {
                // A payload of another type ends with true and no parameter.
                val action = clickAction.data as? GenericDialogAction ?: return true
                val dailySlot = action.id
                // The id is recorded even when no lifecycle owner exists to run the action.
                params.add(dailySlot)
                interactions?.provideViewLifecycleOwner()?.let {
                    it.lifecycleScope.launch(Dispatchers.Default) {
                        // Runs off the main thread on Dispatchers.Default with this handler passed
                        // in, so it can call back into the handler.
                        action.runGenericDialogAction(this@ClickActionHandler)
                    }
                }
                true
            }

            "open_menu_item_selection_bottom_sheet" -> {
                // The menu selection sheet comes from a dynamic feature and opens only if it is a
                // BottomSheetDialogFragment.
                openMenuItemSelection(clickAction)
                true
            }

            "open_date_picker" -> {
                val openDatePickerAction = clickAction.data as? OpenDatePickerAction
                // Dates are parsed as UTC so the millis handed to the picker do not shift with the
                // device's zone.
                val sdf = AppUtils2.getDateFormat(TimeZone.getTimeZone("UTC"))
                val fromDate = (openDatePickerAction?.minDate ?: "").parseDate(sdf)
                // An absent bound is parsed from an empty string; wherever parsing yields null,
                // the fallbacks below use the current time.
                val toDate = (openDatePickerAction?.maxDate ?: "").parseDate(sdf)
                // The selected date is the default date, falling back to minDate, and then to now.
                val currentSelectedDate = (
                    openDatePickerAction?.defaultDate
                        ?: openDatePickerAction?.minDate.orEmpty()
                    ).parseDate(sdf)
                // Calendars only carry parsed dates into millis; a null parse result becomes now,
                // so a missing minDate makes today the first selectable day.
                val calendarCurrentInstance = Calendar.getInstance()
                calendarCurrentInstance.time = fromDate ?: Date()
                val calendarToInstance = Calendar.getInstance()
                calendarToInstance.time = toDate ?: Date()
                val calendarSelectedDate = Calendar.getInstance()
                calendarSelectedDate.time = currentSelectedDate ?: Date()
                val minDate =
                    calendarCurrentInstance.timeInMillis
                val maxDate =
                    calendarToInstance.timeInMillis

                // Both validators must pass, so days outside the minDate to maxDate window cannot
                // be picked even inside the visible months.
                val validators: ArrayList<CalendarConstraints.DateValidator> = arrayListOf(
                    DateValidatorPointForward.from(minDate),
                    DateValidatorPointBackward.before(maxDate)
                )
                // The months shown span minDate to maxDate; the initial selection uses the
                // payload's selectedDate when set, else the parsed default or minDate, else now.
                val datePicker =
                    MaterialDatePicker.Builder
                        .datePicker()
                        .setCalendarConstraints(
                            CalendarConstraints.Builder()
                                .setStart(calendarCurrentInstance.timeInMillis)
                                .setEnd(calendarToInstance.timeInMillis)
                                .setValidator(CompositeDateValidator.allOf(validators))
                                .build()
                        ).setSelection(
                            openDatePickerAction?.selectedDate
                                ?: calendarSelectedDate.timeInMillis
                        )
                        .build()
                // Without an action there is nothing to report the picked date to.
                openDatePickerAction?.let { action ->
                    datePicker.addOnPositiveButtonClickListener(DatePickerCallback(this, action))
                }
                // Shown even without a payload, bounded by today in that case, though no callback
                // is attached.
                interactions?.showDialogFragment(datePicker)
                true
            }

            "show_custom_dialog" -> {
                // Same handling as custom_alert.
                showCustomAlert(clickAction)
                true
            }

            "open_filter_bottom_sheet" -> {
                // sourceScreen is the ClickAction's class name, not pageId.
                interactions?.showDialogFragment(
                    FilterBottomSheetFragment.newInstance(
                        sourceScreen = clickAction.javaClass.simpleName
                    )
                )
                true
            }

            "api_call_on_tap" -> {
                interactions?.provideViewLifecycleOwner()?.let {
                    // Runs in the view lifecycle scope on its default main dispatcher; the
                    // coroutine gets the handler, the action and the live params list.
                    it.lifecycleScope.launch {
                        ApiCallClickActionCoroutine(this@ClickActionHandler, clickAction, params).invokeSuspend()
                    }
                }
                true
            }

            "dismiss_container" -> {
                // The marker goes first; "true" or "false" follows to record whether a dialog was
                // closed.
                params.add("dismiss_container")
                // Takes the first DismissibleContainer fragment that is also a DialogFragment;
                // non-dialog containers are skipped.
                val dialog = host?.findFragments(DismissibleContainer::class.java)
                    ?.firstOrNull { it is DialogFragment } as? DialogFragment
                if (dialog != null) {
                    // Dismiss the DialogFragment
                    dialog.dismissAllowingStateLoss()
                    params.add("true")
                } else {
                    // Handle the case where the dialog is not found
                    params.add("false")
                }
                true
            }

            "show_generic_toast" -> {
                // Unlike most branches, this uses the host's lifecycle owner, and the toast work
                // starts on Dispatchers.Default.
                host?.provideLifecycleOwner()?.let {
                    it.lifecycleScope.launch(Dispatchers.Default) {
                        ToastActionCoroutine(this@ClickActionHandler, clickAction).run()
                    }
                }
                true
            }

            "show_time_picker" -> {
                // Opens a 24-hour picker at the current time.
                showTimePicker()
                true
            }

            "show_more_options" -> {
                // showMoreOptions needs interactions to implement ListAnchorProvider and at least
                // one option.
                showMoreOptions(clickAction)
                true
            }

            "open_forward_flow_bottom_sheet" -> {
                val forwardFlowBottomSheetAction = clickAction.data as? ForwardFlowBottomSheetAction
                // A null or mistyped payload makes the helper return without adding a parameter.
                openForwardFlowBottomSheet(forwardFlowBottomSheetAction, params)
                true
            }

            "open_image_dialog" -> {
                // Only a ZMImageConfig payload with a non-null imageUrl opens the gallery.
                openImageDialog(clickAction)
                true
            }

            "change_user_view_mode" -> {
                // Requires the host context to be an AppCompatActivity and the right payload; the
                // view mode is recorded only when the change is attempted.
                host?.provideContext()?.let { context ->
                    (context as? AppCompatActivity)?.let { activity ->
                        (clickAction.data as? ChangeUserViewMode)?.let { mode ->
                            FragmentNavigationUtils.changeViewMode(activity, mode.viewMode, getFeatureManager())
                            params.add(mode.viewMode)
                        }
                    }
                }
                true
            }

            "order_update" -> {
                // A payload of another type ends with true and no parameter.
                val orderUpdateAction = clickAction.data as? OrderUpdateAction ?: return true
                val orderId = orderUpdateAction.orderId
                // Posts an alert expiry event for this order to LiveConnectionManager; this branch
                // touches no views.
                LiveConnectionManager.onAlertEvent(AlertEvent.AlertExpiryEvent(orderId))
                params.add(orderId)

                true
            }

            "open_location_select_fragment" -> {
                // The support module must load and implement SupportFeedbackApi, or data stays
                // null and nothing opens.
                val dynamicFeature =
                    getFeatureManager()?.getDynamicFeature("zmfeaturesupport") as? SupportFeedbackApi
                val data = dynamicFeature?.getFragment(
                    "LocationSearchBottomSheet",
                    Bundle()
                )
                interactions?.provideViewLifecycleOwner()?.let {
                    // The fragment is created synchronously, but opening it waits for the view
                    // lifecycle scope on the main thread.
                    it.lifecycleScope.launch(Dispatchers.Main) {
                        data?.let { openLocationSelectFragment(it, clickAction, this@ClickActionHandler) }
                    }
                }

                true
            }

            "raise_ticket" -> {
                val raiseTicketAction = clickAction.data as? RaiseTicketAction
                val featureManager = getFeatureManager()
                val selectedItem = featureManager?.getDynamicFeature("zmfeaturesupport")
                val selectedItemFragment = selectedItem as? SupportFeedbackApi
                val issue = raiseTicketAction?.issue
                val subIssue = raiseTicketAction?.subIssue
                val subject = raiseTicketAction?.subject
                // The source list holds pageId when present and is empty otherwise.
                val pageIdList = arrayListOf<String>().apply { pageId?.let { add(it) } }
                val description = raiseTicketAction?.description
                val optionId = raiseTicketAction?.optionId
                // orderId is always null from this branch; the remaining fields come from the
                // payload and are null without one.
                val data = selectedItemFragment?.createRaiseTicketSheet(
                    subject = subject,
                    issue = issue,
                    subIssue = subIssue,
                    orderId = null,
                    sourceList = pageIdList,
                    description = description,
                    optionId = optionId
                )
                // The sheet opens only if the support module produced it.
                if (data != null) {
                    interactions?.showDialogFragment(data)
                }
                true
            }

            "action_list" -> {
                (clickAction.data as? List<ClickActionData?>)?.forEach { action ->
                    handleClick(action)
                    params.add(action?.label)
                }
                true
            }

            else -> {
                // If no matching case is found, return false
                false
            }
        }
    }

    /**
     * Shows a range picker built on RangeAndSingleDateSelector; dates come from the
     * SelectDateRangeAction payload, and each one that cannot be parsed becomes now.
     */
    fun selectDateRange(
        clickAction: ClickAction,
        onPositiveButtonClickList: (startEnd: androidx.core.util.Pair<Long, Long>) -> Unit
    ) {
        val selectDateRangeAction = (clickAction.data as? SelectDateRangeAction)
        val sdf = AppUtils2.getDateFormat(null)
        val timeZone = TimeZone.getTimeZone("UTC")
        // The formatter and every calendar below share UTC, so parsed days map to millis at
        // midnight UTC rather than local time.
        sdf.timeZone = timeZone

        val selectedStartDate = (
            selectDateRangeAction?.startDate?.defaultValue ?: ""
            ).parseDate(sdf)
        val selectedEndDate = (
            selectDateRangeAction?.endDate?.defaultValue ?: ""
            ).parseDate(sdf)

        // Start and end selections fall back to now separately; with neither default set both are
        // today.
        val calendarStartSelectedInstance = Calendar.getInstance(timeZone).apply {
            time = selectedStartDate ?: Date()
        }
        val calendarEndSelectedInstance = Calendar.getInstance(timeZone).apply {
            time = selectedEndDate ?: Date()
        }

        val minDate = (
            selectDateRangeAction?.minDate ?: ""
            ).parseDate(sdf)
        val maxDate = (
            selectDateRangeAction?.maxDate ?: ""
            ).parseDate(sdf)

        // Bounds fall back to now, so a payload without minDate or maxDate limits the picker to
        // today on that side.
        val calendarMin = Calendar.getInstance(timeZone).apply {
            time = minDate ?: Date()
        }
        val calendarMax = Calendar.getInstance(timeZone).apply {
            time = maxDate ?: Date()
        }

        val minDateStart = calendarMin.timeInMillis
        val maxDateEnd = calendarMax.timeInMillis

        // Both validators must pass, so only days within the min to max window can be picked.
        val constraints = arrayListOf(
            DateValidatorPointForward.from(minDateStart),
            DateValidatorPointBackward.before(maxDateEnd)
        )

        val defaultSelection = androidx.core.util.Pair(
            calendarStartSelectedInstance.timeInMillis, calendarEndSelectedInstance.timeInMillis
        )

        // The picker opens on the month of the end selection, not the start.
        val dateRangePicker = MaterialDatePicker.Builder.customDatePicker(RangeAndSingleDateSelector())
            .setCalendarConstraints(
                CalendarConstraints.Builder()
                    .setStart(calendarMin.timeInMillis)
                    .setEnd(calendarMax.timeInMillis)
                    .setOpenAt(calendarEndSelectedInstance.timeInMillis)
                    .setValidator(CompositeDateValidator.allOf(constraints))
                    .build()
            )
            .setSelection(defaultSelection).build()
        // The screen is notified first, through DateRangeListener with the original action, then
        // the caller's callback runs with the same start and end pair.
        dateRangePicker.addOnPositiveButtonClickListener { startEnd ->
            (interactions as? DateRangeListener)?.onDateRangeSelected(startEnd, selectDateRangeAction)
            onPositiveButtonClickList(startEnd)
        }
        interactions?.showDialogFragment(dateRangePicker)
    }

    /**
     * Opens the URL through the host and records the URL in params even when there is no host.
     */
    fun openDeeplink(action: DeeplinkAction?, params: MutableList<String?>) {
        // ViewInteractionListener is assignable to DeepLinkHandler, so this is the host itself.
        val deeplinkHandler: DeepLinkHandler? = host
        if (deeplinkHandler != null) {
            val splitUri = action?.url?.parseUriSafe()
            // The URL is parsed with parseUriSafe; API call data is passed along under the same
            // key the in-container branch uses.
            deeplinkHandler.handleDeepLink(splitUri, bundleOf(
                "key_api_call_data" to action?.apiCallData,
            ))
        }
        params.add(action?.url)
    }

    /**
     * The host parameter here is a LifecycleOwner and shadows the class's host property within
     * this method.
     */
    fun fetchConfigAndRedirect(
        host: LifecycleOwner,
        refreshPageData: FetchConfigAndRedirectActionData,
        params: ArrayList<String?>
    ) {
        // Nulls are dropped, so zero, one or two entries are added: URL first, then resId.
        params.addAll(listOfNotNull(refreshPageData.deeplinkAction?.url, refreshPageData.resId))

        // When the target resId matches the one already in PartnerSettings, the deeplink opens at
        // once with no fetch.
        if (PartnerSettings.resId == refreshPageData.resId) {
            openDeeplink(refreshPageData.deeplinkAction, params)
            return
        }
        // Otherwise the redirect work goes to FetchRedirectCoroutine inside the owner's
        // lifecycleScope.
        host.lifecycleScope.launch {
            FetchRedirectCoroutine(refreshPageData, params)
        }
    }

    fun openImageDialog(clickAction: ClickAction) {
        val imagesData = clickAction.data as? ZMImageConfig
        val imageURL = imagesData?.imageUrl
        if (imageURL != null) {
            // The gallery always gets a one-item list: only the single imageUrl is shown.
            host?.openFragment(
                GalleryFragment.newInstance(
                    photoList = listOf(imageURL)
                )
            )
        }

    }

    fun openMenuItemSelection(clickAction: ClickAction) {
        val data = clickAction.data as? OpenMenuItemSelectionAction
        val dynamicFeature = getFeatureManager()?.getDynamicFeature("zmfeaturemenu")
        // Keys must match what MultipleMenuItemSelectionBottomSheet reads; every value is null
        // when the payload is missing or mistyped.
        dynamicFeature?.getFragment(
            "MultipleMenuItemSelectionBottomSheet",
            bundleOf(
                "page_title" to data?.header?.title?.value,
                "page_subtitle" to data?.header?.subTitle?.value,
                "button_text" to data?.primaryButton?.text,
                "min_selection" to data?.minSelection,
                "max_selection" to data?.maxSelection,
                "is_select_all_enabled" to data?.isSelectAllEnabled,
                "is_category_selection_enabled" to data?.isCategorySelectionEnabled,
                "click_action" to data?.primaryButton?.clickAction,
                "selected_variant_ids" to data?.selectedVariantIds,
                "selected_item_ids" to data?.selectedItemIds,
                "selected_category_ids" to data?.selectedCategoryIds,
                "collection_name" to data?.collectionName,
                "source_screen" to data?.filterSource,
                "type" to data?.filterType,
                "arg_bundle" to data?.inputValues?.toBundle()
            )
        )?.let {
            // Only a BottomSheetDialogFragment is shown; any other returned fragment is dropped.
            when (it) {
                is BottomSheetDialogFragment -> interactions?.showDialogFragment(it)
            }
        }
    }

    fun showOtpVerification(clickAction: ClickAction?) {
        // A missing payload still opens the sheet, with a null action type and empty params.
        val data = clickAction?.data as? OtpVerificationAction
        interactions?.showDialogFragment(
            OtpVerificationBottomSheet.newInstance(
                source = pageId.nullToEmpty(),
                actionType = data?.actionType,
                params = data?.params ?: mapOf(),
                isV2Enabled = true
            )
        )
    }

    fun shareData(data: ShareData?) {
        // A null payload opens nothing; otherwise ShareActionFragment receives it under
        // ARG_SHARE_DATA.
        data?.let {
            host?.openFragment(ShareActionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ARG_SHARE_DATA", it)
                }
            })
        }
    }

    /** Shows [dialogData] as an alert, as a custom-alert click action carrying it does (screens' dialog events). */
    fun handleClick(dialogData: DialogData) {
        (host?.provideContext() as? AppCompatActivity)?.let { activity ->
            val valueSelectionListener = interactions as? ValueSelectionListener ?: (activity as? ValueSelectionListener)
            // The listener comes from interactions first and then the activity; a null picked
            // value reaches onValueSelected as an empty string.
            dialogData.showDialog(
                activity,
                activity as? DeepLinkHandler,
                onDismiss = { valueSelectionListener?.onSelectionDismissed() },
                onPositiveButtonClick = { _, value -> valueSelectionListener?.onValueSelected(value.orEmpty()) }
            )
        }
    }

    /**
     * Shows either alert model: DialogData at once, MxAlertData through ShowDialogCoroutine in the
     * view lifecycle scope; other payloads are ignored.
     */
    fun showCustomAlert(clickAction: ClickAction?) {
        host?.provideContext()?.let {
            (it as? AppCompatActivity)?.let { activity ->
                val valueSelectionListener = interactions as? ValueSelectionListener ?: (activity as? ValueSelectionListener)
                // Both kinds need the context to be an AppCompatActivity, and MxAlertData also
                // needs a view lifecycle owner.
                when (val alertData = clickAction?.data) {
                    is DialogData -> alertData.showDialog(
                        activity,
                        activity as? DeepLinkHandler,
                        onDismiss = { valueSelectionListener?.onSelectionDismissed() },
                        onPositiveButtonClick = { _, value -> valueSelectionListener?.onValueSelected(value.orEmpty()) }
                    )
                    is MxAlertData ->
                        interactions?.provideViewLifecycleOwner()?.let { owner ->
                            owner.lifecycleScope.launch {
                                ShowDialogCoroutine(alertData, activity, valueSelectionListener)
                            }
                        }
                }
            }
        }
    }

    fun showMoreOptions(
        clickAction: ClickAction?
    ) {
        // The previous popup is closed first, so at most one is open per handler.
        popupWindow?.dismiss()
        val showMoreOptions = clickAction?.data as? ShowMoreOptionsAction
        val options = showMoreOptions?.options ?: emptyList()
        // Both views are looked up by the payload's itemPos, so the screen's ListAnchorProvider
        // must resolve the same position for each.
        val anchorView = (interactions as? ListAnchorProvider)?.getAnchorView(anchorId = showMoreOptions?.itemPos)
        val bgView = (interactions as? ListAnchorProvider)?.getBackgroundView(backgroundId = showMoreOptions?.itemPos)

        // The popup opens only with both views found and at least one option; otherwise the old
        // popup is simply closed.
        if (bgView != null && anchorView != null && options.isNotEmpty()) {
            // result stores the shown popup for the next dismiss; clickHandler closes it and
            // clears the field when an option is tapped.
            ContextMenuHelper.showRecyclerPopup(
                listener = interactions as? ItemActionListener,
                view = bgView,
                data = showMoreOptions?.buildTitleList(),
                clickHandler = {
                    popupWindow?.dismiss()
                    popupWindow = null
                },
                anchor = anchorView,
                result = { popupWindow = it }
            )
        }
    }

    fun showTimePicker() {
        host?.provideContext()?.let {
            // Opens at the current hour and minute in 24-hour view with 15-minute steps, reporting
            // through TimePickedListener.
            MinuteStepTimePickerDialog(
                context = it,
                listener = TimePickedListener(this),
                initialHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                initialMinute = Calendar.getInstance().get(Calendar.MINUTE),
                is24HourView = true,
                minuteInterval = 15
            ).show()

        }
    }

    fun openForwardFlowBottomSheet(
        forwardFlowBottomSheetAction: ForwardFlowBottomSheetAction?,
        params: ArrayList<String?>
    ) {
        // With no payload, nothing opens and no parameter is added.
        forwardFlowBottomSheetAction ?: return

        host?.let { flowHost ->
            val fragment = ForwardFlowBottomSheetFragment()
            // Heights default to half the screen fraction, and max falls back to min. Example: min
            // 0.3 with no max gives 0.3 and 0.3; neither set gives 0.5 and 0.5.
            val minHeightFraction = forwardFlowBottomSheetAction.minHeightPercentage ?: 0.5f
            val maxHeightFraction = forwardFlowBottomSheetAction.maxHeightPercentage ?: minHeightFraction
            flowHost.showBottomSheet(
                fragment.apply {
                    this.arguments = Bundle().apply {
                        putFloat("min_height", minHeightFraction)
                        putFloat("max_height", maxHeightFraction)
                        // Defaults to true here, unlike the order instruction sheet, whose
                        // matching flag defaults to false.
                        putBoolean(
                            "should_open_in_v2_container",
                            forwardFlowBottomSheetAction.shouldOpenInV2Container ?: true
                        )
                        putParcelable("deeplink_action", forwardFlowBottomSheetAction.deeplink)
                    }
                }
            )
        }
        // Recorded even when there is no host to show the sheet.
        params.add(forwardFlowBottomSheetAction.deeplink?.url)
    }

    fun openGenericBottomSheet(clickAction: ClickAction?, params: ArrayList<String?>) {
        val bottomSheetData = clickAction?.data as? OpenBottomSheetAction
        // Title fallback: sticky header title, then page title, skipping blank ones, then the
        // select_a_value string. Example: a blank header and page title "Pick slot" give "Pick
        // slot".
        val placeHolder = bottomSheetData?.stickyHeader?.title?.value?.takeIf { it.isNotBlank() }
            ?: bottomSheetData?.pageTitle?.value?.takeIf { it.isNotBlank() }
            ?: AppContextHolder.mContext.getString(R.string.select_a_value)
        // The placeholder is recorded before any check, so an empty snippet list still adds it.
        params.add(placeHolder)

        val snippetList = bottomSheetData?.bottomSheetSnippets
        // Check if snippet list is not empty
        if (!snippetList.isNullOrEmpty()) {
            // Check UI version from bottom sheet data
            if (bottomSheetData?.uiVersion?.value == BottomSheetUiVersion.VERSION_2.value) {
                // Version 2 sheets go to openBottomSheetAction in the view lifecycle scope;
                // without a view lifecycle owner nothing opens.
                interactions?.provideViewLifecycleOwner()?.let {
                    it.lifecycleScope.launch {
                        openBottomSheetAction(bottomSheetData ?: return@launch)
                    }
                }
            } else {
                // Text snippets without a top container are shown in the reporting widget sheet
                val textSnippetCount = bottomSheetData?.bottomSheetSnippets?.count { snippet ->
                    val textData = snippet?.multiLineTextItems
                    textData != null && textData.topContainerData == null
                }
                // Equal counts mean every snippet qualifies. Example: 3 snippets, 2 counted, sends
                // the list to the value selection sheet instead.
                if (textSnippetCount == bottomSheetData?.bottomSheetSnippets?.size) {
                    val dynamicFeatureManager: FeatureInstaller? = getFeatureManager()
                    val fragmentName = "zmfeaturestats"
                    // The reporting sheet is loaded from the stats module and needs
                    // StatsFeatureApi; otherwise data is null and nothing opens.
                    val dynamicFeature = dynamicFeatureManager?.getDynamicFeature(fragmentName) as? StatsFeatureApi
                    val data = dynamicFeature?.getFragment("ReportingWidgetInfoBottomSheet", Bundle().apply {
                        putString("page_title", placeHolder)
                        putParcelable("click_action", bottomSheetData)
                    })

                    if (data is DialogFragment) {
                        interactions?.showDialogFragment(data)
                    }
                } else {
                    // No fallback rows are passed, so a curation that yields nothing leaves the
                    // sheet with an empty list.
                    openValueSelectGenericBottomSheet(
                        dataToUpdate = bottomSheetData,
                        dialogHost = interactions,
                        title = placeHolder,
                        snippets = emptyList(),
                        isLoaded = true,
                        caller = null
                    )
                }
            }
        }
    }

    /**
     * Opens the value selection sheet over [values] shown as title rows (the sheet reads them back through the
     * screen's getSnippets()); the screen, when a DialogHost, shows it.
     */
    fun openValueSelectBottomSheet(
        action: OpenBottomSheetAction?, view: ValueSelectionView?, title: String,
        values: List<String>, closeable: Boolean, pageId: String
    ) {
        // Each string becomes one title row, replacing any rows left from an earlier sheet.
        snippets = values.map { TitleData(title = TextData(it)) }
        (view as? DialogHost ?: interactions)?.let {
            // A view that is itself a DialogHost shows the sheet, else interactions; pageId goes
            // in the slot where openValueSelectGenericBottomSheet passes caller.
            OpenValueSelectSheetCoroutine(it, action, title, pageId, closeable).run()
        }
    }

    /**
     * Curates the bottom sheet snippets and opens the value selection bottom sheet on the main thread.
     */
    fun openValueSelectGenericBottomSheet(
        dataToUpdate: OpenBottomSheetAction?, dialogHost: DialogHost?,
        title: String?, snippets: List<ListItem> = emptyList(),
        isLoaded: Boolean = true, caller: String? = null
    ) {
        // sheetJob is replaced on each call and becomes null when the dialog host has no view
        // lifecycle owner, in which case nothing opens.
        sheetJob = dialogHost?.provideViewLifecycleOwner()?.let {
            it.lifecycleScope.launch(Dispatchers.Default) {
                // Each call builds a fresh curator rather than reusing the lazy helper.
                val curator = ValueSelectionCurator(MarkdownParser(), SnippetCuratorHelper())
                // Null snippet entries are dropped before curation.
                val curatedSnippets = curator.curateBottomSheetSnippets(dataToUpdate?.bottomSheetSnippets?.filterNotNull()?.toMutableList())
                // The curated rows win when non-empty; otherwise the caller's snippets are used,
                // an empty list by default.
                this@ClickActionHandler.snippets =
                    curatedSnippets.takeIf { list -> list.isNotEmpty() } ?: snippets
                // Switches back to the main thread, since opening the sheet touches fragments.
                withContext(Dispatchers.Main) {
                    OpenValueSelectSheetCoroutine(
                        dialogHost ?: return@withContext,
                        dataToUpdate,
                        title.orEmpty(),
                        caller.orEmpty(),
                        isLoaded
                    ).run()
                }
            }
        }
    }

    /**
     * Places a temporary invisible anchor at the payload's coordinates and shows the tooltip from
     * it.
     */
    private fun showTooltip(clickAction: ClickAction): Boolean {
        // Anything other than a FrameLayout root returns false, since the anchor is positioned
        // through FrameLayout margins.
        val rootLayout = host?.provideRootView() as? FrameLayout ?: return false
        val data = clickAction.data as? ToolTipAction
        // No coordinates yields false; coordinates with a null x or y still return true but show
        // nothing.
        return data?.coordinates?.let { position ->
            val text = (clickAction.data as? ToolTipAction)?.title
            val xPos = position.first
            val yPos = position.second
            if (xPos != null && yPos != null) {
                val tooltipTextData = text?.toTextData()?.apply {
                    // Default spacing is applied only when the payload gives neither layout nor
                    // spacing config.
                    if (text.layoutConfig == null && text.spacingConfig == null) {
                        layoutConfigData = LayoutConfigData(
                            R.dimen.sushi_spacing_femto,
                            R.dimen.sushi_spacing_base,
                            R.dimen.sushi_spacing_base,
                            R.dimen.sushi_spacing_base,
                            R.dimen.sushi_spacing_macro,
                            R.dimen.sushi_spacing_macro,
                            R.dimen.sushi_spacing_base,
                            R.dimen.sushi_spacing_base,
                        )
                    }
                }
                // Create the anchor view
                val anchorView = View(rootLayout.context).apply {
                    // A 1x1 view suffices for the tooltip to anchor to; its left margin is xPos
                    // plus the sushi_spacing_loose offset, and its top margin is yPos unchanged.
                    layoutParams = FrameLayout.LayoutParams(1, 1).apply {
                        leftMargin = AppContextHolder.mContext.resources
                            .getDimensionPixelOffset(R.dimen.sushi_spacing_loose) + xPos
                        topMargin = yPos
                    }
                    visibility = View.INVISIBLE
                }

                // The anchor must be in the layout before showTooltip positions against it.
                rootLayout.addView(anchorView)
                AppUtils2.showTooltip(rootLayout.context, tooltipTextData, anchorView)
                // Two seconds later the anchor is removed from the root layout; the tooltip itself
                // is not touched here.
                rootLayout.postDelayed({ rootLayout.removeView(anchorView) }, 2000)
            }
            true
        } ?: false

    }

    /**
     * Callback type held in responseCallback; it receives a Resource wrapping a
     * GenericApiResponse.
     */
    fun interface ResponseCallback {
        fun onApiResponse(response: Resource<GenericApiResponse>)
    }

    /**
     * Implemented by interactions so showMoreOptions can find, by itemPos, the row to anchor to
     * and the view to host the popup.
     */
    interface ListAnchorProvider {
        fun getAnchorView(anchorId: Int?): View?
        fun getBackgroundView(backgroundId: Int?): View?
    }

    /**
     * Resolved from interactions first, then the activity, for alerts shown by showCustomAlert and
     * handleClick(DialogData); a null picked value arrives as an empty string.
     */
    interface ValueSelectionListener {
        fun onValueSelected(selectedValue: String)
        fun onSelectionDismissed()
    }

    /**
     * Called by the add_snippets and remove_snippets branches; the methods take no arguments, so
     * the implementer decides what changes.
     */
    interface SnippetUpdateListener {
        fun addSnippets()
        fun removeSnippets()
    }
}
