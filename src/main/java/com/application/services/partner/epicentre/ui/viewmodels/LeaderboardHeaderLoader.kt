/*
 * Turns optional bottom-container data into a LeaderboardHeader, returning null when there is no
 * data; title, subtitle and right button become text parsed with the ranking view model's markdown
 * parser.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.R
import com.application.services.partner.epicentre.network.model.LeaderboardHeader
import com.application.services.partner.ui.snippet.model.BottomContainerData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData

class LeaderboardHeaderLoader(
    private val bottomContainerData: BottomContainerData?,
    private val viewModel: LeaderboardRankingViewModel
) {
    suspend fun load(): LeaderboardHeader? {
        // The header gets one click action: the first non-null among the container, right button,
        // left text, title and subtitle actions; if only the subtitle has one, the header uses it.
        return bottomContainerData?.let { data ->
            LeaderboardHeader(
                data.title?.toTextData(viewModel.markdownParser)?.copy(
                    layoutConfigData = LayoutConfigData(marginEnd = R.dimen.sushi_spacing_base)
                ),
                data.subtitle?.toTextData(viewModel.markdownParser)?.copy(
                    layoutConfigData = LayoutConfigData().apply {
                        marginTop = R.dimen.sushi_spacing_micro
                    }
                ),
                data.rightButton?.toTextData(viewModel.markdownParser),
                data.clickAction
                    ?: (data.rightButton?.clickAction
                    ?: (data.leftText?.clickAction
                    ?: (data.title?.clickAction
                    ?: (data.subtitle?.clickAction))))
            )
        }
    }
}
