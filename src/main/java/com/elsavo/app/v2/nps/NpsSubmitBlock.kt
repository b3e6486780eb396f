package com.elsavo.app.v2.nps

import android.content.Intent

/**
 * Runs when a rating of the NPS popup is tapped, just before the popup closes: the feedback page
 * (HPNPSActivity) opens with the popup's NPS data and the tapped rating selected (its "DATA"
 * extra, which HPNPSViewModel.onInitialize reads).
 */
class NpsSubmitBlock(
    private val popup: HPNPSPopup,
    private val ratingDataItem: HPNPSInteractor.RatingDataItem
) : () -> Unit {

    override fun invoke() {
        val activity = popup.activity ?: return
        val npsData = (popup.viewModel.getInteractor() as HPNPSInteractor).npsData
            ?.copy(selectedRating = ratingDataItem.rating)
        activity.startActivity(Intent(activity, HPNPSActivity::class.java).putExtra("DATA", npsData))
    }
}
