package com.application.services.partner.soa

import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData

/**
 * Puts the chosen custom date range on the first selected radio option and publishes the new list.
 */
class DateRangeLabelUpdate(
    val viewModel: EmailPayoutReportVM,
    val startDate: String,
    val endDate: String
) {

    fun update() {

        // Edits a copy, so the current list value is not changed before being republished.
        val newItems = viewModel.rvData.value?.toMutableList()

        if (newItems != null) {
            for ((index, item) in newItems.withIndex()) {
                val element = item as? TextWithRightRadioModel ?: continue
                if (!element.isSelected) {
                    continue
                }

                val startText = "$startDate - $endDate"

                newItems[index] = element.copy(
                    title = TextData(
                        text = startText,
                        textColor = AppContextHolder.mContext.resources.getColor(
                            R.color.sushi_blue_500,
                            AppContextHolder.mContext.theme
                        ),
                    ).apply {
                        this.layoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_base)
                    },
                    isSelected = true
                )

                // Only the first selected option takes the date range, and it stays
                // selected.
                break
            }
        }

        // Publishes even when there was no list, in which case null is set; posted, as this runs off the main thread.
        viewModel.rvDataSource.postValue(newItems)
    }
}
