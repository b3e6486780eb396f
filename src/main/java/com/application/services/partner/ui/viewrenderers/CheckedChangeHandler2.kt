/*
 * Routes checked-state changes for several unrelated widgets through one listener class. The
 * constructor's handlerKind picks a branch, and arg0 and arg1 are cast to the pair of objects that
 * branch expects, so callers must pass the matching pair or the cast throws ClassCastException.
 * Most branches write the new state into a data item and then notify an interaction or refresh
 * listener. Kind 3 and any kind outside 0 to 6 hand off to static handlers on the view classes.
 * FilterCheckBoxRenderer, for example, creates this with kind 0, its view holder and itself.
 */
package com.application.services.partner.ui.viewrenderers

import android.content.Context
import android.widget.CompoundButton
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.profilev2.HPValidateOTPFragment
import com.elsavo.app.v2.beans.GenericVideoTrackingParams
import com.elsavo.app.v2.beans.TncCheckBox
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.widgets.hpselectcreditplans.HPSelectCreditPlanItemView
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonItem
import com.zomato.ui.atomiclib.molecules.RadioButtonViewHolder
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZCheckboxSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetViewType15
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View

// Shared checked-change listener; handlerKind selects which view's behaviour runs.
class CheckedChangeHandler2(
    val handlerKind: Int,
    val arg0: Any?,
    val arg1: Any?
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Any handlerKind other than 0 to 6, including negative values, falls through to the payment
     * sticky checkbox branch.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (handlerKind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val holder = arg0 as ViewBindingViewHolder<ListItem>
                val renderer = arg1 as FilterCheckBoxRenderer
                // Only presses are acted on. When bind() sets isChecked from code, the view is not
                // pressed, so a rebind is not reported back as a filter change.
                if (buttonView.isPressed) {
                    // The cast accepts a null item. In that case only the selection write is
                    // skipped, and the interaction is still told the position and state.
                    val item = holder.item as FilterTypeItem.FilterCheckBoxItem?
                    item?.isSelected = isChecked
                    renderer.interaction.onFilterValueChanged(holder.adapterPosition, holder.item, isChecked)
                }
            }
            1 -> {
                val item =
                    arg0 as OrderNotificationsRVData
                val renderer =
                    arg1 as NotificationPreferenceRenderer
                // The event carries the new state as the text true or false, plus the id read from
                // AppPreferences2.
                AnalyticsEvent(
                    eventName = "ring_in_silent_toggle",
                    isChecked.toString(),
                    AppPreferences2.getResId()
                ).send()
                // The state is saved under a preference key and copied onto the row item, and then
                // the renderer's listener, when one is set, is asked to refresh.
                AppPreferences2.putBoolean2("ring_enabled_silent_mode", isChecked)
                item.ringInSilentMode = isChecked
                renderer.listener?.onRefresh()
            }
            2 -> {
                // A null tnc skips both the state write and the verify-button update, and null
                // tracking params are passed on to JsonUtils.
                val tnc = arg0 as TncCheckBox?
                val fragment =
                    arg1 as HPValidateOTPFragment
                tnc?.checked = isChecked
                // Only a blocking checkbox gates the verify button. The button is enabled when the
                // box is checked and the OTP text is exactly 6 characters long, so a checked box
                // with 5 characters entered keeps it disabled.
                if (tnc?.isBlocking == true) {
                    fragment.binding!!.verifyButton.isEnabled =
                        isChecked && fragment.otpText.length == 6
                }
                val trackingParams: GenericVideoTrackingParams? =
                    if (isChecked) tnc?.checkTrackingParams else tnc?.uncheckTrackingParams
                // Tracking fires only when the serialised params are non-null and not blank.
                JsonUtils.toJson(trackingParams)?.takeIf { it.isNotBlank() }?.let {
                    AnalyticsTracker.trackOpen(it)
                }
            }
            3 -> {
                HPSelectCreditPlanItemView.handleCheckedChange(
                    arg0 as HPSelectCreditPlanItemView,
                    arg1 as Context,
                    isChecked
                )
            }
            4 -> {
                val item = arg0 as RadioButtonItem
                val holder = arg1 as RadioButtonViewHolder
                // The item is updated before the interaction is notified, so the listener sees the
                // new defaultSelected along with the holder's current adapter position.
                item.defaultSelected = isChecked
                holder.interaction.onZRadioButtonChecked(item, holder.adapterPosition)
            }
            5 -> {
                val snippet = arg0 as ZCheckboxSnippet
                val data = arg1 as CheckBoxData?
                snippet.checkBox?.isChecked = isChecked
                data?.isChecked = isChecked
                snippet.interaction?.onSnippetAction(snippet.snippetData)
            }
            6 -> {
                val data = arg0 as CheckBoxData
                val holder = arg1 as V2ImageTextSnippetViewType15
                // The click action is read before the state changes. It is delivered only if
                // interaction implements SnippetInteractionListener; otherwise the change goes
                // unreported.
                val clickAction = data.clickActionData
                data.isChecked = isChecked
                holder.checkBox.isChecked = data.isChecked!!
                (holder.interaction as? com.zomato.android.zcommons.baseinterface.SnippetInteractionListener)?.onCheckboxStateChanged(clickAction)
            }
            else -> {
                // Unlike the other branches, this handler also receives buttonView itself.
                PaymentSnippetType1View.onStickyCheckBoxCheckedChanged(
                    arg0 as ImageTextCheckBox3Data,
                    arg1 as PaymentSnippetType1View,
                    buttonView,
                    isChecked
                )
            }
        }
    }
}
