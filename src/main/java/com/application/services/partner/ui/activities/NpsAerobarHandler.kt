/*
 * Turns a successful NPS resource into a notification-centre entry. The NPS form id, a bold title,
 * a secondary subtitle and a blue button label with its first letter capitalised become a
 * NotificationItemRVData with the NPS icon, the "NPS" extra data and the UPDATES category.
 * ListUtils2.replaceOrAppendInLiveList puts the entry into the notification centre's live list and
 * is given a SnippetTextMatchFilter built from the same NPS data.
 */
package com.application.services.partner.ui.activities

import com.application.services.partner.R
import com.application.services.partner.data.NPSData
import com.application.services.partner.data.Resource
import com.application.services.partner.ui.viewmodels.NotificationCentreViewModel
import com.application.services.partner.ui.viewmodels.SnippetTextMatchFilter
import com.application.services.partner.ui.viewrenderers.NotificationItemRVData
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.NotificationCategory
import com.application.services.uikit.utils.TextData

class NpsAerobarHandler(
        private val activity: TabbedMainActivity
) : (Resource<*>) -> Unit {
    override operator fun invoke(it: Resource<*>) {
        // Only SUCCESS adds the entry; loading, error or any other status leaves the list
        // untouched.
        when (it.status) {
            Resource.Status.SUCCESS -> {
                // Entries go to the notification centre's view model, not to the activity's own
                // view model.
                val viewModel = activity.notificationCentreViewModel
                // The cast accepts null, but a non-null payload of another type makes it throw.
                // With a null payload, the form id is null and the title and subtitle fall back to
                // empty strings, so a successful but empty result still adds an entry with blank
                // texts.
                val npsData = it.data as NPSData?
                ListUtils2.replaceOrAppendInLiveList(viewModel.notifications, NotificationItemRVData(
                        npsData?.formId,
                        TextData(
                                text = npsData?.npsAerobarData?.title ?: "",
                                textSize = AppContextHolder.getDimen(R.dimen.sushi_textsize_400),
                                textColor = AppContextHolder.getColor(R.color.textColorPrimary),
                                fontWeight = 600,
                                layoutConfigData = LayoutConfigData(0, 0,
                                        R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base)
                        ),
                        TextData(
                                text = npsData?.npsAerobarData?.subtitle ?: "",
                                textColor = AppContextHolder.getColor(R.color.textColorSecondary),
                                layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_micro, 0,
                                        R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base)
                        ),
                        TextData(
                                text = ListUtils2.capitalizeFirst(npsData?.npsAerobarData?.button?.toString() ?: ""),
                                textColor = AppContextHolder.getColor(R.color.sushi_blue_500),
                                textSize = AppContextHolder.getDimen(R.dimen.sushi_textsize_300),
                                layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_macro, 0,
                                        R.dimen.sushi_spacing_base)
                        ),
                        leftDrawable = AppContextHolder.getDrawable(R.drawable.ic_aerobar_nps),
                        iconPadding = LayoutConfigData(0, 0, 0, 0, R.dimen.sushi_spacing_base),
                        extraData = "NPS",
                        type = NotificationCategory.UPDATES),
                        SnippetTextMatchFilter(npsData))
            }
            else -> {
                /**ignore*/
            }
        }
    }
}
