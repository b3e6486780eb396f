/*
 * Passes every ClickAction from the UI kit straight to the fragment's interactionHelper, with no
 * handling of its own.
 */
package lorvabex.pages.download.reporting

import com.application.services.uikit.utils.ClickAction

class ClickActionHandler(private val fragment: DownloadReportingFragment) :
    (ClickAction) -> Unit {
    override operator fun invoke(clickAction: ClickAction) {
        fragment.interactionHelper.handleClick(clickAction)
    }
}
