/*
 * Holds the texts and click action of one analytics sticky-header container, and builds it from
 * either a top or a bottom container by running each present text through the markdown parser.
 * Both builder functions are suspend, so they must be called from a coroutine; they fill the same
 * five fields and leave description null.
 */
package lorvabex.pages.analytics.model

import com.application.services.partner.ui.snippet.model.BottomContainerData
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.TopContainerData
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.TextData

/**
 * Every field defaults to null, so any part a container lacks simply stays null instead of failing
 * the build.
 */
class AnalyticsHeader(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val leftButton: TextData? = null,
    val rightButton: TextData? = null,
    val clickAction: ClickActionData? = null,
    /** The bottom container's description line (getHeaderBottomContainer). */
    val description: TextData? = null
)

/** The header of a sticky header's top container, its texts parsed with [markdownParser]. */
suspend fun AnalyticsHeader(container: TopContainerData, markdownParser: MarkdownParser): AnalyticsHeader =
    AnalyticsHeader(
        title = container.title?.toTextData(markdownParser),
        subtitle = container.subtitle?.toTextData(markdownParser),
        leftButton = container.leftButton?.toTextData(markdownParser),
        rightButton = container.rightButton?.toTextData(markdownParser),
        clickAction = container.clickAction,
    )

/** The header of a sticky header's bottom container, its texts parsed with [markdownParser]. */
suspend fun AnalyticsHeader(container: BottomContainerData, markdownParser: MarkdownParser): AnalyticsHeader =
    AnalyticsHeader(
        title = container.title?.toTextData(markdownParser),
        subtitle = container.subtitle?.toTextData(markdownParser),
        leftButton = container.leftButton?.toTextData(markdownParser),
        rightButton = container.rightButton?.toTextData(markdownParser),
        clickAction = container.clickAction,
    )
