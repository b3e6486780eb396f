/*
 * Routes one CompoundButton check change to one of six handlers chosen by kind, casting the two
 * untyped constructor values to the types that branch needs. Kinds 0 and 1 react only to user
 * presses and report the adapter position to a renderer or holder listener. Kinds 2 and 3 store
 * the new state in CheckBoxData, launch a tap tracking event on a background coroutine, then
 * notify a listener. Kind 4 and every other value hand the event to static handlers on payment
 * fragments. Values of the wrong types for a kind only fail, with a ClassCastException, on the
 * first check change.
 */
package com.application.services.partner.ui.viewrenderers

import android.widget.CompoundButton
import com.application.services.partner.atomic.TapTrackingEvent
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.facebook.internal.security.SharedAppState
import com.elsavo.app.v2.beans.DocumentFssaiData
import com.elsavo.app.v2.widgets.hprestsetup.FssaiPopupItemHolder
import com.zomato.android.zcommons.location.LocationViewHolder
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type7.CheckBoxSnippetType7View
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.cards.response.cvvscreen.BottomContainer
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment

// Shared checked-change listener; [kind] selects which handler runs and how [first] and [second] are read.
class CheckedChangeListener(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val holder = first as ViewBindingViewHolder<*>
                val renderer = second as FilterRadioViewRenderer
                // isPressed is false for changes set from code while the user is not touching the
                // button, such as during binding, so only user taps get through.
                if (compoundButton.isPressed) {
                    val item = holder.item as FilterTypeItem.FilterRadioItem?
                    if (item == null || isChecked != item.isSelected) {
                        val listItem = holder.item as ListItem?
                        val bindingAdapterPosition = holder.bindingAdapterPosition
                        // The position is read when the event fires, so it follows the holder's
                        // current binding and can be RecyclerView.NO_POSITION while the holder is
                        // being removed.
                        renderer.listener.onItemCheckedChanged(bindingAdapterPosition, listItem, isChecked)
                    }
                }
            }
            1 -> {
                val holder = first as FssaiPopupItemHolder
                val model = second as DocumentFssaiData
                // Only a press that turns the button on is reported; a user unchecking it sends
                // nothing.
                if (compoundButton.isPressed && isChecked) {
                    val clickListener = holder.clickListener
                    if (clickListener != null) {
                        // The fixed action string names this action to the listener, and the model
                        // is passed as its payload.
                        clickListener.onItemAction(holder.absoluteAdapterPosition, "action_fssai_selected_onboarding", model)
                    }
                }
            }
            2 -> {
                val checkboxData = first as CheckBoxData
                val holder = second as LocationViewHolder
                // The data is updated before tracking and before the callback, so anything reading
                // checkboxData in onCheckboxToggled sees the new value.
                checkboxData.isChecked = isChecked
                if (checkboxData.isChecked != null) {
                    // Tracking needs a uiInitProvider, and initTracking is called before the event
                    // is launched; a null trackingDataList skips the event but still reaches the
                    // toggle callback.
                    val provider = SharedAppState.uiInitProvider
                    if (provider != null) {
                        provider.initTracking()
                        val trackingDataList = checkboxData.trackingDataList
                        if (trackingDataList != null) {
                            // GlobalScope on Dispatchers.Default keeps the event off the UI thread
                            // and not tied to the view's lifecycle.
                            GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", null, null))
                        }
                    }
                }
                // Runs on every change, pressed or not, unlike kinds 0 and 1.
                holder.listener?.onCheckboxToggled()
            }
            3 -> {
                val checkboxData = first as CheckBoxData
                val view = second as CheckBoxSnippetType7View
                checkboxData.isChecked = isChecked
                if (checkboxData.isChecked != null) {
                    val provider = SharedAppState.uiInitProvider
                    if (provider != null) {
                        provider.initTracking()
                        val trackingDataList = checkboxData.trackingDataList
                        if (trackingDataList != null) {
                            GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", null, null))
                        }
                    }
                }
                // Passes the stored isChecked, which was just set to the new state.
                view.interactionListener?.onZCheckBoxType7CheckboxToggled(checkboxData.isChecked)
            }
            // Kind 4 goes to CardCVVFragment; any kind outside 0 to 4 falls through to the
            // PaymentOptionsFragment handler.
            4 -> CardCVVFragment.onBottomContainerChecked(first as CardCVVFragment, second as BottomContainer, compoundButton, isChecked)
            else -> PaymentOptionsFragment.onStickyCheckedChanged(first as ImageTextCheckBox3Data, second as PaymentOptionsFragment, compoundButton, isChecked)
        }
    }
}
