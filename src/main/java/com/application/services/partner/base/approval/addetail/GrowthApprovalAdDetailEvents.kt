package com.application.services.partner.base.approval.addetail

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.application.services.partner.base.approval.data.PendingApprovalAdDetailsModel
import com.application.services.uikit.utils.TextData
import kotlinx.coroutines.launch

/** The ad approval detail screen for [adDetails], read back in setupViews under "arg_ad_details". */
fun GrowthApprovalAdDetailFragment.Companion.newInstance(adDetails: PendingApprovalAdDetailsModel?): GrowthApprovalAdDetailFragment =
    GrowthApprovalAdDetailFragment().apply {
        arguments = Bundle().apply { putParcelable("arg_ad_details", adDetails) }
    }

/**
 * Keeps [model] as the ad whose actions this screen sends and curates its rows, page title,
 * buttons and terms into the state (the first-commit curateData).
 */
fun GrowthApprovalAdDetailViewModel.fetchAndSetAdDetailsData(model: PendingApprovalAdDetailsModel?) {
    adDetailsModel = model
    viewModelScope.launch { curateData(this@fetchAndSetAdDetailsData, model) }
}

/** Refreshes the ads after an "ad_refresh" dialog is closed: the same as the "ad_refresh" action. */
fun GrowthApprovalAdDetailViewModel.refreshAd() = emitSelectedIds()

/**
 * A dialog's positive button was tapped: its action ([actionType]) is handled as if its button on
 * the screen was tapped. An "ad_refresh" dialog refreshes when it closes (RefreshAdOnDialogAction),
 * which also follows a tap, so it is not refreshed twice here.
 */
fun GrowthApprovalAdDetailViewModel.onDialogResult(actionType: String?) {
    if (actionType != "ad_refresh") onActionClicked(actionType)
}

/** What a text row of the ad detail list stands for (the info sheet's model of a "kvp_info" row): its tag. */
internal val TextData.extraData: Any?
    get() = tag
