/*
 * Holds one immutable snapshot of the tracking screen: list items, loading flag, one-shot error
 * message, title, primary button and no-content view data.
 */
package com.application.services.partner.replacementoffer.track

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Each property has a default, so a bare constructor call gives an empty list, no loading and all
 * nullable parts null.
 */
data class ReplacementOfferTrackingState(
    val uiList: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: OneShotValue<String>? = null,
    val pageTitle: TextData? = null,
    val primaryButtonData: ButtonData? = null,
    val ncv: NoContentViewStateData? = null
)
