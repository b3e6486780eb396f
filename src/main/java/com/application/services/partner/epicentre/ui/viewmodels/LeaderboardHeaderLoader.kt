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
        // Returns null when there is no bottom container data, and no header is built.
        return bottomContainerData?.let { data ->
            LeaderboardHeader(
                data.titleConfig?.toTextData(viewModel.markdownParser)?.copy(
                    layoutConfigData = LayoutConfigData(marginEnd = R.dimen.sushi_spacing_base)
                ),
                data.subtitleConfig?.toTextData(viewModel.markdownParser)?.copy(
                    layoutConfigData = LayoutConfigData().apply {
                        marginTop = R.dimen.sushi_spacing_micro
                    }
                ),
                data.rightButtonConfig?.toTextData(viewModel.markdownParser)?.copy(maxWidth = 500),
                data.clickAction
                    ?: (data.rightButtonConfig?.clickAction
                    ?: (data.labelConfig?.clickAction
                    ?: (data.titleConfig?.clickAction
                    ?: (data.subtitleConfig?.clickAction))))
            )
        }
    }
}
