package com.application.services.partner.offer.ui.offerpreviewv2

import androidx.lifecycle.viewModelScope
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import kotlinx.coroutines.launch

/*
 * The preview screen's names for parts of its state and view model.
 */

/** The screen shows its no-content view instead of the list: a failed load left ncv set. */
val OfferPreviewV2State.hasError: Boolean
    get() = ncv != null

/** The first action button of the footer. */
val OfferPreviewV2State.primaryButton: ButtonData?
    get() = actionButtons.getOrNull(0)

/** The second action button of the footer. */
val OfferPreviewV2State.secondaryButton: ButtonData?
    get() = actionButtons.getOrNull(1)

/** The link an action opens, or null when it carries none. */
internal val ClickAction.deepLink: String?
    get() = getDeeplink()?.deeplinkUrl

/**
 * Loads the preview for the screen's arguments; values are sent as strings and null values are
 * left out.
 */
fun OfferPreviewV2ViewModel.fetchOfferPreview(params: Map<String, Any?>) {
    val query = params.mapNotNull { (key, value) -> value?.let { key to it.toString() } }.toMap()
    viewModelScope.launch {
        GetOfferPreviewSuspendLambda(this@fetchOfferPreview, query)()
    }
}
