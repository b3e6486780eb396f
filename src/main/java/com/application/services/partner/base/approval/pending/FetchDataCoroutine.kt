/*
 * Loads the pending approvals for the view model's entryPoint and turns the result into screen
 * state. On success the curated list, offer count and title go into stateFlow, the bottom buttons
 * and dialog options are replaced, and the empty state is set or cleared. On failure loading stops
 * and the error is stored and shown.
 */
package com.application.services.partner.base.approval.pending

import android.content.Context
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun GrowthApprovalViewModel.fetchData() {
    // Clears any previous empty state before the new request starts.
    showNoContent(null)
    stateFlow.update { it.copy(isLoading = true) }

    repository.getPendingApprovals(entryPoint).onSuccess { response ->
        stateFlow.update {
            // Zero when the data or its list is null.
            val offersCount = response.data?.growthApprovalPendingList?.size ?: 0
            // Curation runs on the Default dispatcher, off the caller's thread.
            val uiList = withContext(Dispatchers.Default) {
                curator.curatedOffersData(entryPoint, result = response.data)
            }
            it.copy(
                uiList = uiList,
                fullOffersCount = offersCount,
                isLoading = false,
                pageTitle = response.data?.pageTitle
            )
        }

        // When the response has no bottomButtons, nothing is posted and the previous buttons stay.
        response.data?.bottomButtons?.map { it.toButtonData() }?.let {
            buttonsLiveData.setValue(it)
        }

        // Replaced on every success and may become null; the fragment's onItemTagClick looks
        // options up here.
        dialogOptions = response.data?.dialogs
        // The empty state is shown only when the list is present but empty
        if (response.data?.growthApprovalPendingList?.isEmpty() == true) {
            val context: Context = AppContextHolder.mContext
            val title: String = context.resources.getString(R.string.no_pending_approvals_to_show)
            // Only the entry point "ads" gets its own subtitle; any other value uses the general
            // text.
            val subTitle: String = context.resources.getString(
                if (entryPoint == "ads") R.string.pending_approvals_no_content_text_ads else R.string.pending_approvals_no_content_text
            )

            val ncvStateData = NoContentViewStateData.create(
                type = 3,
                title = title,
                subTitle = subTitle,
                imageRes = com.application.services.partner.R.drawable.no_results
            )
            showNoContent(ncvStateData)
        } else {
            showNoContent(null)
        }
    }.onFailure {
        stateFlow.update { state ->
            state.copy(
                isLoading = false,
                errorMessage = OneShotValue(it.message)
            )
        }
        showError(it)
    }
}
