package lorvabex.pages.analytics.model

import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Immutable screen state; OneShotValue fields carry events such as an error or a scroll target
 * that should be consumed once rather than replayed on every emit.
 */
data class AnalyticsState(
    val uiList: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: OneShotValue<String>? = null,
    val pageTitle: CharSequence? = null,
    val headerTopContainer: AnalyticsHeader? = null,
    val headerBottomContainer: AnalyticsHeader? = null,
    val scrollToPosition: OneShotValue<Int>? = null
)
