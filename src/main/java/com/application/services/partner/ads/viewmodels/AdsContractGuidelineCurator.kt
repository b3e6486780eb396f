/*
 * Turns a nullable list of contract guideline sections into a flat RecyclerView item list, doing
 * the work on the Default dispatcher. Each section with a non-blank header becomes one
 * ContractGuidelineRVData, whose items are markdown SimpleStringModels in the secondary text
 * color, followed by a small SpaceVRModel spacer. Colors and sizes are read through
 * AppContextHolder.mContext, so that context must be set before curateRvData runs.
 */
package com.application.services.partner.ads.viewmodels

import com.application.services.partner.R
import com.application.services.partner.ads.models.network.ads.ContractGuidelineDetail
import com.application.services.partner.ads.viewrenderers.ContractGuidelineRVData
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdsContractGuidelineCurator {

    /**
     * A null list, or one holding only nulls, gives an empty result. For example, three sections
     * where one header is blank give four entries: guideline, spacer, guideline, spacer.
     */
    suspend fun curateRvData(
        details: List<ContractGuidelineDetail>?,
    ): ArrayList<ListItem> = withContext(Dispatchers.Default) {
        val content = ArrayList<ListItem>()
        details?.filterNotNull()?.forEach { detail ->
            // Sections with a blank header are skipped
            detail.header?.takeIf { it.isNotBlank() }?.let { header ->
                val items = detail.items?.filterNotNull()?.map { item ->
                    var textColor =
                        AppContextHolder.mContext.resources.getColor(
                            R.color.textColorSecondaryVariant,
                            AppContextHolder.mContext.theme
                        )
                    // A null item text becomes an empty string, so the row is still shown.
                    val title = SimpleStringModel(
                        header = item.text ?: "",
                        headerTextColor = textColor,
                        isMarkdown = true
                    ).apply {
                        setLayoutConfig(
                            LayoutConfigData(
                                marginBottom = R.dimen.sushi_spacing_base,
                                paddingStart = R.dimen.sushi_spacing_femto,
                                paddingEnd = R.dimen.sushi_spacing_base,
                                paddingTop = R.dimen.sushi_spacing_femto,
                                paddingBottom = R.dimen.sushi_spacing_femto
                            )
                        )
                    }
                    return@map title
                }
                // If detail.items is null, details is null here rather than an empty list.
                val guidelineData = ContractGuidelineRVData(
                    title = header,
                    imgUrl = detail.url,
                    details = items
                )
                content.add(guidelineData)
                // A spacer follows every kept section, including the last one.
                content.add(
                    SpaceVRModel(
                        spaceHeight = AppContextHolder.mContext.resources
                            .getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                    )
                )
            }
        }

        content
    }
}
