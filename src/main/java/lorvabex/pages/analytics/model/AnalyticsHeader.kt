package lorvabex.pages.analytics.model

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.uikit.utils.TextData

/**
 * Every field is optional and defaults to null, so a header can be built with only the parts it
 * shows.
 */
class AnalyticsHeader(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val leftButton: TextData? = null,
    val rightButton: TextData? = null,
    val clickAction: ClickActionData? = null
)
