/*
 * Holds the render-ready state of the report-review screen, with header, action text, disclaimer,
 * footer and submit button in uikit data types, while both input fields keep the raw
 * ReportReviewInputData.
 */
package com.application.services.partner.order.models.reviews

import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.TextData

/**
 * Every property is nullable, so the screen must cope with any part being absent.
 */
data class ReportReviewUiState(
    val pageTitle: String?,
    val headerImageUrl: String?,
    val headerCardTitle: TextData?,
    val headerCardSubtitle: TextData?,
    val headerCardBgConfigData: BgConfigData?,
     val actionTextData: TextData?,
    val imageInputDisclaimer: TextData?,
    val footerListData: CardContainerData?,
    val submitButtonData: ButtonData?,
    val imageInput: ReportReviewInputData?,
    val textInput: ReportReviewInputData?
)
