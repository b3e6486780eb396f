package com.application.services.partner.replacementoffer.config

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** Immutable UI-layer state consumed by [StateRenderCollector] to update views. */
data class ReplacementOfferConfigState(
    val uiList:             List<ListItem>             = emptyList(),
    val isLoading:          Boolean                    = false,
    val errorMessage:       OneShotValue<String>?      = null,
    val pageTitle:          CharSequence?              = null,
    val ncv:                NoContentViewStateData?    = null,
    val isSaveButtonEnabled: Boolean                   = false,
    val actionButtons:      List<ButtonData>           = emptyList()
)
