/*
 * Runs the video-ads budget screen. It holds the screen's BudgetViewState in a StateFlow, starts
 * the budget page load on its own scope, and reacts to list taps. Tapping a budget card cancels
 * any earlier selection computation and rebuilds the state on Dispatchers.Default from the
 * previous state, the chosen card and the curator. Tapping a title whose action is
 * AdsBillingClickableInfo opens the preview bottom sheet with that info as its argument. Mute
 * toggles and taps are logged as analytics events tagged with this screen's section, and the tap
 * events carry selectedAdId.
 */
package com.application.services.partner.ads.screens.videoads.budget

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.application.services.partner.ads.curator.AdsSnippetDeserializer
import com.application.services.partner.ads.models.network.ads.AdsBillingClickableInfo
import com.application.services.partner.ads.repos.AdsRepository
import com.application.services.partner.ads.screens.videoads.preview.VideoAdsPreviewBottomSheet
import com.application.services.partner.ads.viewrenderers.AdsCardSelectorData
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.video.VideoInteractionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class VideoAdsBudgetViewModel(
    private val repo: AdsRepository,
    private val deserializer: AdsSnippetDeserializer,
    val curator: VideoAdsBudgetSnippetCurator,
    val useCases: VideoAdsBudgetUseCases,
    initialState: BudgetViewState
) : BaseViewModel(), VideoInteractionListener {

    /**
     * Public and writable; stateFlow is a read-only view of this same flow, so every write here is
     * seen by its collectors.
     */
    val state = MutableStateFlow<BudgetViewState>(initialState)
    val stateFlow: StateFlow<BudgetViewState> = state.asStateFlow()

    /**
     * Keeps only the latest selection computation so a newer card tap can cancel it; null until
     * the first tap.
     */
    private var budgetSelectionJob: Job? = null

    var selectedBudgetId: String? = null
    /**
     * Added to both tap events below as-is, so it is logged as null if nothing has set it before
     * the tap.
     */
    var selectedAdId: String? = null
    var isBudgetSelected: Boolean = false

    /** The third argument field (the budget screen's "use_gateway"), under the name the screen sets. */
    var isMuted: Boolean
        get() = isBudgetSelected
        set(value) {
            // isMuted and isBudgetSelected share this one value, so writing either one changes
            // both.
            isBudgetSelected = value
        }

    /** The repository, deserializer and curator under the names the budget load reads. */
    val repository: AdsRepository
        get() = repo
    val snippetDeserializer: AdsSnippetDeserializer
        get() = deserializer
    val snippetCurator: VideoAdsBudgetSnippetCurator
        get() = curator

    /** Loads the budget page of [videoId] (GetVideoAdsBudgetDetailsLambda) in this view model's scope. */
    fun getVideoAdsBudgetDetails(videoId: Int?, paymentType: String?, isMuted: Boolean) {
        viewModelScope.launch {
            // A null paymentType is passed on as an empty string, while videoId may still be null;
            // the launch is cancelled with viewModelScope when the view model is cleared.
            GetVideoAdsBudgetDetailsLambda(this@VideoAdsBudgetViewModel, videoId, paymentType.orEmpty(), isMuted)()
        }
    }

    override fun onMuteChanged(muted: Boolean) {
        // The muted flag is sent as its string form, "true" or "false".
        AnalyticsEvent(
            "ad_campaign_video_mute_unmute_tap",
            SCREEN_SECTION,
            AppPreferences.resId,
            "$muted"
        ).send()
    }

    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {}


    override fun onItemClicked(item: ListItem?, position: Int) {
        when (item) {
            is AdsCardSelectorData -> {
                // Cancelling first means only the last of several quick taps writes the state; for
                // taps on A then B, A's job stops and B computes from whatever state is current
                // when it starts.
                budgetSelectionJob?.cancel()
                budgetSelectionJob = viewModelScope.launch {
                    // The old state is read before switching dispatcher, and the result replaces
                    // the whole state value rather than patching it.
                    val old = state.value
                    state.value = withContext(Dispatchers.Default) {
                        OnVideoBudgetSelectedLambda(old, item, curator)()
                    }
                }
                // Logged at once on every card tap, even if the selection job is later cancelled
                // by another tap.
                AnalyticsEvent(
                    "impression_ads_budget_card_tap",
                    SCREEN_SECTION,
                    AppPreferences.resId,
                    item.headerText,
                    selectedAdId
                ).send()
            }

            is TitleData -> {
                // Only AdsBillingClickableInfo actions are handled; other actions, and item types
                // other than the two above, do nothing.
                when (val clickable = item.action) {
                    is AdsBillingClickableInfo -> {
                        val fragment = VideoAdsPreviewBottomSheet()
                        fragment.arguments = Bundle().also {
                            // The key must match the one the bottom sheet reads in onViewCreated,
                            // or the sheet gets no data.
                            it.putParcelable("clickable_info", clickable)
                        }
                        fragmentNavigation.showFragment(fragment)
                        AnalyticsEvent(
                            "impression_ads_preview_tap",
                            SCREEN_SECTION,
                            AppPreferences.resId,
                            selectedAdId
                        ).send()
                    }
                }
            }
        }
    }

    /**
     * Only delegates; jobs in viewModelScope, including budgetSelectionJob, are cancelled by the
     * framework on clearing.
     */
    override fun onCleared() {
        super.onCleared()
    }

    companion object {
        private const val SCREEN_SECTION = "subscription_ads_budget_screen"

    }
}
