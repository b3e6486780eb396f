/*
 * Builds the download reporting page state from DownloadReportingData, asking
 * DownloadReportingSnippetBuilder for one snippet group per section and collecting them into one
 * list. Each section is optional: a null or empty source, or a null result from the builder,
 * leaves that section out. The page title and action button text are copied straight from the
 * data.
 */
package lorvabex.pages.download.reporting

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class CurateDownloadReportingState(
    private val reportingData: DownloadReportingData,
    private val curator: DownloadReportingSnippetBuilder
) {
    suspend fun curate(): DownloadReportingState {
        // Snippets are added in a fixed order: subtitle, filters, tabs title, then tabs; that
        // order is the order shown.
        val titleData = mutableListOf<Any>()

        // reporting title
        val header = reportingData.header
        val title = header?.title?.value

        reportingData.stickyHeaderText?.let { subtitle ->
            val snippet = curator.buildAlignedTitle(subtitle)
            if (snippet != null) {
                titleData.add(snippet)
            }
        }

        // extra filters
        reportingData.reportingViewFilterData?.filterData?.takeIf { it.isNotEmpty() }?.let { filter ->
            val filterItems = curator.buildSnippetList(reportingData.reportingViewFilterData?.filterTitle, filter)
            // Only a non-empty filter list gets here; its filter title is read again from
            // reportingViewFilterData.
            titleData.addAll(filterItems)
        }

        reportingData.tabsTitle?.let { dialog ->
            val disabledButton = curator.buildDefaultTitle(dialog)
            if (disabledButton != null) {
                titleData.add(disabledButton)
            }
        }

        // Tab section
        reportingData.tabs?.let { tabs ->
            var selectedTab: DownloadReportingTabData? = null
            // Tabs with a null or blank type give no button. If several kept tabs are selected,
            // the last one becomes selectedTab. For example, A(selected), B(blank type, selected),
            // C(selected) give buttons A and C, with C selected.
            val toggleData = tabs.mapNotNull { tab ->
                tab.type?.takeIf { it.isNotBlank() }?.let { buttonText ->
                    if (tab.isSelected) selectedTab = tab

                    ButtonData(
                        text = buttonText,
                        extraData = tab,
                        cornerRadius = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.corner_radius),
                        isSelected = tab.isSelected,
                    )
                }
            }
            // selectedTab stays null when no kept tab is selected.
            val toggleItem = curator.buildFilterSnippets(ArrayList(toggleData), selectedTab)
            if (toggleItem != null) {
                titleData.addAll(toggleItem)
            }
        }

        return DownloadReportingState(
            pageTitle = title,
            uiList = titleData.filterIsInstance<ListItem>(),
            actionButtonText = reportingData.bottomButton?.text
        )
    }
}
