/*
 * Turns a nullable TopContainerData into an AnalyticsHeader that holds only a title, a right
 * button and a click action, and returns null when there is no container. The title is parsed with
 * markdownParser and given base side padding with mini vertical spacing. The right button is
 * parsed, set to the 500 text size, centered, and underlined from index 0 to its full length.
 */
package lorvabex.pages.analytics

import com.application.services.partner.ui.snippet.model.TopContainerData
import android.text.SpannableString
import android.text.style.UnderlineSpan
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import kotlin.jvm.internal.SharedKitHelpers
import lorvabex.pages.analytics.model.AnalyticsHeader

internal suspend fun AnalyticsViewModel.getHeaderTopContainer(
    topContainer: TopContainerData?
): AnalyticsHeader? {
    if (topContainer == null) return null

    // A title or button the container lacks stays null. The click action is taken from the
    // container first, then from the right button, then from the title.
    return AnalyticsHeader(
        title = topContainer.title
            ?.toTextData(markdownParser)
            ?.let { title ->
                title.copy(layoutConfigData = SharedKitHelpers.buildLayoutConfigData(BaseMiniSpacingConfigurator))
            },
        rightButton = topContainer.rightButton
            ?.toTextData(markdownParser)
            ?.let { appendData ->
                appendData.copy(
                    textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_500),
                    layoutConfigData = SharedKitHelpers.buildLayoutConfigData(CenteredBaseSpacingConfigurator),
                    text = SpannableString(appendData.text).apply { setSpan(UnderlineSpan(), 0, length, 0) },
                )
            },
        // Without its own click action, the first one found on the texts is used
        clickAction = topContainer.clickAction
            ?: topContainer.rightButton?.clickAction
            ?: topContainer.title?.clickAction
    )
}
