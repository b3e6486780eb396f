package com.application.services.partner.order.ui.fragments.reviews

import com.application.services.partner.order.repos.ReviewsRepository
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.markdown.MarkdownParser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the state of the dish insights screen.
 */
internal class DishInsightsViewModel(
    val repository: ReviewsRepository,
    initialState: DishInsightsState,
    val snippetCurator: SnippetCurator,
    markdownParser: MarkdownParser
) : BaseViewModel() {

    // --- STATE EXPOSURE ---

    val _state = MutableStateFlow(initialState)
    /**
     * The single source of truth for the View layer.
     * .asStateFlow() gives observers a read-only view of the state.
     */
    val sharedState = _state.asStateFlow()

    /**
     * Read once from settings when the view model is created; later settings changes are not
     * picked up.
     */
    var resId: String? = PartnerSettings.resId

}
