/*
 * Draws each state emitted for the custom offers screen onto the fragment: list sections, toolbar
 * title, action button text and enabled state, loading container, error toast and an optional
 * result dialog. Every emit redraws all of these parts from the full state. Views are reached
 * through the nullable binding, so a null binding skips those updates while the list adapter is
 * still fed.
 */
package com.application.services.partner.offer.ui.customoffer

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.setButtonState
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

class CustomOffersStateRenderer<T>(private val fragment: CustomOffersFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked at the type level: despite the generic T, any value that is not a
        // CustomOffersState throws ClassCastException here.
        value as CustomOffersState
        fragment.listAdapter.value.submitList(value.sections)
        val binding = fragment.binding
        binding?.toolbar?.title = value.title
        // A blank subtitle leaves the button text unchanged
        value.subtitle?.let { sub ->
            sub.takeIf { it.isNotBlank() }?.let { binding?.actionView?.text = it }
        }
        binding?.container?.visibility = if (value.isLoading) View.VISIBLE else View.GONE
        fragment.context?.let {
            // Called on every emit while the fragment has a context, passing whatever
            // errorMessage's getValue returns.
            showToast(R.color.sushi_merchant_grey_800, it, value.errorMessage?.getValue())
        }
        binding?.actionView?.setButtonState(value.isActionEnabled)
        // A dialog appears only when getValue returns non-null dialog data. requireContext throws
        // if the fragment is detached at that point.
        value.dialogData?.getValue()?.let { dialogData ->
            dialogData.showDialog(
                fragment.requireContext(),
                fragment,
                onDismiss = {
                    if (dialogData.status == "success") {
                        // Dismissing a dialog whose status is "success" leaves the screen through
                        // the activity's back press; any other status keeps the screen open.
                        fragment.activity?.onBackPressed()
                    }
                }
            )
            AnalyticsEvent(
                "custom_offers_dialog_impression",
                arrayOf(
                    "custom_offers_screen",
                    PartnerSettings.resId,
                    fragment.arguments?.toString(),
                    dialogData.title,
                    dialogData.subTitle
                )
            ).track()
        }
    }
}
