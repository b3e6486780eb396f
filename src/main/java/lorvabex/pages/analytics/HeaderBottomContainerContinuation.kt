/*
 * Turns a nullable BottomContainerData into an AnalyticsHeader, and returns null when there is no
 * container. Each text that is present goes through toTextData with the view model's
 * markdownParser. The title then gets base side margins, the subtitle a micro top margin and the
 * right button the 500 text size, read through the application context's resources. The
 * description is kept just as parsed.
 */
package lorvabex.pages.analytics

import com.application.services.partner.ui.snippet.model.BottomContainerData
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import kotlin.jvm.internal.SharedKitHelpers
import lorvabex.pages.analytics.model.AnalyticsHeader

internal suspend fun AnalyticsViewModel.getHeaderBottomContainer(
    bottomContainer: BottomContainerData?
): AnalyticsHeader? {
    if (bottomContainer == null) return null

    // A text the container lacks stays null in the header. The click action is taken from the
    // container itself first, then from the right button, description, title and subtitle, in that
    // order.
    return AnalyticsHeader(
        title = bottomContainer.title
            ?.toTextData(markdownParser)
            ?.let { title ->
                // SharedKitHelpers.buildLayoutConfigData builds the layout config from the given block
                title.copy(layoutConfigData = SharedKitHelpers.buildLayoutConfigData(BaseSpacingConfigurator))
            },
        subtitle = bottomContainer.subtitle
            ?.toTextData(markdownParser)
            ?.let { subtitle ->
                subtitle.copy(layoutConfigData = SharedKitHelpers.buildLayoutConfigData(MicroSpacingConfigurator))
            },
        description = bottomContainer.description
            ?.toTextData(markdownParser),
        rightButton = bottomContainer.rightButton
            ?.toTextData(markdownParser)
            ?.let { append ->
                append.copy(textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_500))
            },
        // Without its own click action, the first one found on the texts is used
        clickAction = bottomContainer.clickAction
            ?: bottomContainer.rightButton?.clickAction
            ?: bottomContainer.description?.clickAction
            ?: bottomContainer.title?.clickAction
            ?: bottomContainer.subtitle?.clickAction,
    )
}
