/*
 * Handles a tap on the activate button, choosing a path from the view model's save-enabled flag.
 * When saving is blocked, it launches a coroutine in the view model's scope to highlight
 * unselected fields and scrolls the list to the first failing entry. Otherwise it opens the offer
 * preview with the current selection map and sends an analytics event.
 */
package com.application.services.partner.offer.ui.offerconfigv2

import android.view.View
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.offer.ui.offerpreviewv2.OfferPreviewV2Fragment
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.scrollListNearbyDefaults
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import kotlinx.coroutines.launch

class ActivateButtonClickHandler(val fragment: OfferConfigV2Fragment) :
        (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        // Both view arguments are ignored; only the view model's state picks the branch.
        if (!fragment.viewModel.stateFlow.value.isSaveButtonEnabled) {
            fragment.viewModel.let {
                // The launch does not wait for the highlighting, so the scroll below runs right
                // away.
                it.viewModelScope.launch {
                    it.HighlightUnselectedFieldsCoroutine()
                }
                // Scroll to the first field that still fails validation
                val list = it.state.value.uiList
                // Radio rows are skipped even if invalid; no match gives -1, which takeIf turns
                // into null, so no scroll happens, and none happens without a binding.
                list.indexOfFirst { item ->
                    item is KeyedListItem && item !is TextWithRightRadioModel && !item.isValid()
                }.takeIf { index -> index >= 0 }?.let { scrollPosition ->
                    fragment.binding?.recyclerView?.let { scrollListNearbyDefaults(it, scrollPosition) }
                }
            }
        } else {
            fragment.showFragmentInActivity(
                OfferPreviewV2Fragment.newInstance(fragment.viewModel.selectionMap)
            )
            // The payload is the screen tag, resId, then one string per selection, e.g. {a=1}
            // gives "a : 1".
            AnalyticsEvent(
                "offer_config_activate_tap",
                listOf<String>(
                    "offer_config_v2",
                    PartnerSettings.resId
                ).plus(
                    fragment.viewModel.selectionMap.map { "${it.key} : ${it.value}" })
                    .toTypedArray()
            ).send()
        }
    }
}
