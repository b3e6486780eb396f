/*
 * Relays taps and edits from the rows inside one expandable promo section to the renderer's
 * interactionListener. On a row click it first rewrites the section data held by viewHolder.item:
 * its value, its insightKey and which of its inputs are selected. It then sends an analytics event
 * for that row type and redraws the inner recycler view where needed. Last, it passes the whole
 * section and its adapter position on. Date events are forwarded with the bound section's data and
 * position in place of the row's own.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.databinding.ExpandableListWithHeaderInputBinding
import com.application.services.partner.promos.viewmodels.PromoListCallbacks
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class ExpandableListInputInteractor(
    val binding: ExpandableListWithHeaderInputBinding,
    val viewRenderer: ExpandableListWithHeaderInputVR,
    val viewHolder: ViewBindingViewHolder<ExpandableListWithHeaderInputRVData>
) : PromoListCallbacks {
    /**
     * Text edits pass straight through with the row's own position; a null interactionListener
     * makes this a no-op.
     */
    override fun onValueChanged(textInput: PromoTextInputVRData?, position: Int) {
        (viewRenderer.interactionListener as PromoInputViewHolder.InputChangeListener?)?.onValueChanged(
            textInput,
            position
        )
    }

    override fun onItemChanged(
        item: ListItem?,
        position: Int,
        value: String?
    ) {
        // not handled
    }

    override fun onItemSelected(item: ChoiceMetadata?, position: Int, value: SelectablePromoItem) {
        // not handled
    }

    /**
     * Each branch updates the bound section's state from the tapped row before the final forward,
     * so the listener reads the new value and insightKey.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is TwoTextRadioWithListRVData) {
            viewHolder.item.apply {
                this?.value = item.value
                this?.insightKey = item.insightKey
                // Single choice: only rows equal to the tapped one end up selected, and every
                // other radio of this type is cleared.
                this?.inputs?.filterIsInstance<TwoTextRadioWithListRVData>()
                    ?.forEach { it.selected = it == item }
            }
            // Tags carry the tapped option's value, its selected value and promoType; a null
            // promoType becomes the text "null".
            AnalyticsEvent(
                eventName = "customer_type_select",
                tags = arrayOf<String?>(
                    "campaign_screen",
                    PartnerSettings.getResId(),
                    PartnerSettings.getUserId(),
                    item.value,
                    item.selectedValue,
                    item.promoType.toString()
                )
            ).send()

            // notifyDataSetChanged redraws all rows, so the previously selected radio visibly
            // unchecks as well.
            binding.recyclerView.adapter?.notifyDataSetChanged()
        } else if (item is RadioInputDatesRVData) {
            AnalyticsEvent(
                eventName = "duration_radio_button_tap",
                tags = arrayOf<String?>(
                    "campaign_create_page",
                    PartnerSettings.getResId(),
                    PartnerSettings.getUserId(),
                    item.inputType
                )
            ).send()
            viewHolder.item.apply {
                this?.value = item.inputType
                this?.insightKey = item.errorText
                // This clears every SelectablePromoItem in the section, not only date radios.
                this?.inputs
                    ?.filterIsInstance<SelectablePromoItem>()
                    ?.forEach { it.setSelected(it == item) }
            }
            binding.recyclerView.adapter?.notifyDataSetChanged()

        } else if (item is RadioChoiceRVData) {

            // Inside a section keyed "duration", a plain radio is reported with the same event
            // name as a date-range radio.
            val eventName = if (viewHolder.item?.key == "duration") {
                "duration_radio_button_tap"
            } else {
                "item_radio_button_tap"
            }
            AnalyticsEvent(
                eventName = eventName,
                tags = arrayOf<String?>(
                    "campaign_create_page",
                    PartnerSettings.getResId(),
                    PartnerSettings.getUserId(),
                    item.value
                )
            ).send()

            // Choosing "category" or "item" hands off to an ItemSelectionListener and returns
            // early. The section's value stays untouched, and the generic onItemClicked forward at
            // the end is skipped.
            if (item.value == "category" || item.value == "item") {
                (viewRenderer.interactionListener as ItemSelectionListener?)?.onItemSelected(
                    viewHolder.item,
                    viewHolder.adapterPosition,
                    item as SelectablePromoItem
                )
                return
            } else {
                viewHolder.item.apply {
                    this?.value = item.value
                    this?.insightKey = item.insightKey
                    this?.inputs
                        ?.filterIsInstance<SelectablePromoItem>()
                        ?.forEach { it.setSelected(it == item) }
                }
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        } else if (item is SelectableButtonRVData) {
            // Multi-select: the value is rebuilt from all selected buttons, joined with ", ". For
            // example, Mon and Wed selected gives "Mon, Wed". None selected gives an empty string,
            // and null inputs leave value null. Each button's selected flag is read as it stands,
            // and no redraw is requested here.
            viewHolder.item?.apply {
                value =
                    inputs?.filter { it is SelectableButtonRVData && it.selected }
                        ?.joinToString { (it as SelectableButtonRVData).value.orEmpty() }
            }

            viewHolder.item?.apply {
                insightKey = item.insightKey
            }
            // Only weekday buttons send an event; other selectable buttons update the section
            // state without one.
            if (item.isWeekDayButton) {
                AnalyticsEvent(
                    eventName = "day_of_week_select",
                    tags = arrayOf<String?>(
                        "campaign_screen",
                        PartnerSettings.getResId(),
                        PartnerSettings.getUserId(),
                        item.value,
                        item.selected.toString(),
                        item.promoType.toString()
                    )
                ).send()
            }
        } else if (item is CheckableRvData) {
            // The same rebuild is done for checkable time slots, joining the values of the
            // selected slots with ", ".
            viewHolder.item?.apply {
                value =
                    inputs?.filter { it is CheckableRvData && it.selected }
                        ?.joinToString { (it as CheckableRvData).value.orEmpty() }
            }

            viewHolder.item?.apply {
                insightKey = item.insightKey
            }

            AnalyticsEvent(
                eventName = "timeslots_select",
                tags = arrayOf<String?>(
                    "campaign_screen",
                    PartnerSettings.getResId(),
                    PartnerSettings.getUserId(),
                    item.title.toString(),
                    item.selected.toString(),
                    item.promoType.toString()
                )
            ).send()
        }

        (viewRenderer.interactionListener as ItemActionListener?)?.onItemClicked(
            viewHolder.item,
            viewHolder.adapterPosition
        )
    }

    /**
     * The row's ChoiceMetadata is used only when no section data is bound. The position argument
     * is ignored in favour of the holder's current adapter position.
     */
    override fun onInputDateTapped(
        item: ChoiceMetadata,
        position: Int,
        fromDate: DateButtonData?,
        toDate: DateButtonData?
    ) {
        (viewRenderer.interactionListener as PromoInputDatesListener?)?.onInputDateTapped(
            viewHolder.item ?: item,
            viewHolder.adapterPosition,
            fromDate,
            toDate
        )
    }

    override fun onInputDateChanged(
        item: ChoiceMetadata,
        position: Int,
        fromDate: DateButtonData?,
        toDate: DateButtonData?
    ) {
        (viewRenderer.interactionListener as PromoInputDatesListener?)?.onInputDateChanged(
            viewHolder.item ?: item,
            viewHolder.adapterPosition,
            fromDate,
            toDate
        )
    }
}
