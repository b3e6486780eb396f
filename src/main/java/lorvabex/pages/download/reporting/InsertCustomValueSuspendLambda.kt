/*
 * Builds a deferred state update that shows a user-entered custom value in the download reporting
 * list as a blue title. The returned suspend lambda copies state.uiList and finds the value start
 * and end markers. It passes them to removeBetween, then inserts a TitleData after the start
 * marker when the value has text. handleRadioSelection inserts these markers, so they exist only
 * after a radio option with a placeholder button is chosen.
 */
package lorvabex.pages.download.reporting

import com.application.services.partner.R
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import kotlinx.coroutines.CoroutineScope

internal fun DownloadReportingUseCases.insertCustomValueSelection(
    value: CharSequence,
    state: DownloadReportingState,
    isActionButtonEnabled: Boolean
): suspend CoroutineScope.() -> DownloadReportingState = {
        // 1. Work on a mutable copy
        val updatedList = ArrayList(state.uiList)

        var startIndex = -1
        var endIndex = -1
        // 2. Locate existing sandwich markers
        updatedList.forEachIndexed { index, item ->
            if (item is DummyViewData2) {
                // The scan never stops early, so if a marker id occurs more than once the last
                // index wins; a missing marker leaves -1.
                if (item.id == "placeholder_custom_selection_value_start") startIndex = index
                if (item.id == "placeholder_custom_selection_value_end") endIndex = index
            }
        }

        // 3. CLEANUP: Remove previous custom value
        removeBetween(
            updatedList,
            startIndex,
            endIndex
        )
        // 4. INJECTION: Add the new Title Data if value is not blank
        if (value.isNotBlank()) {
            // A whitespace-only value counts as blank, so no title is added.
            val titleSnippet = TitleData(
                textData = TextData(
                    text1 = value,
                    textColor = AppContextHolder.mContext.resources.getColor(
                        R.color.sushi_blue_500,
                        AppContextHolder.mContext.theme
                    ),
                    layoutConfigData = kotlin.jvm.internal.SharedKitHelpers.buildLayoutConfigData { it.marginTop = R.dimen.sushi_spacing_nano }
                ),
            )
            // Insert right after the start marker
            updatedList.add(startIndex + 1, titleSnippet)
        }

        // 5. Create new state
        state.copy(
            uiList = updatedList,
            isActionButtonEnabled = isActionButtonEnabled
        )
    }
