package com.application.services.partner.order.ui.fragments.ordersv2.helper

import com.application.services.partner.order.ui.fragments.ordersv2.state.OrderStateManager
import com.application.services.uikit.snippet.StepperPayload
import com.application.services.uikit.snippet.StepperSnippetType1Data
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.replacePlaceholder

class OrderFormElementUseCase(
    val orderStateManager: OrderStateManager
) {
    /** Merges a changed form element into its order (or the order's alert when [withAlert]). */
    fun updateFormElement(element: ListItem, withAlert: Boolean) = formElementCoroutine(element, this, withAlert)

    /**
     * Merges the result of a stepper operation into a copy of the given list of items.
     *
     * @param list The list of [ListItem] whose copy gets the new [StepperSnippetType1Data].
     * @param e The [StepperSnippetType1Data] to merge into the list.
     * @return A new list of [ListItem] with the updated [StepperSnippetType1Data].
     *
     * The logic works as follows:
     * 1. Create a copy of the input list.
     * 2. Find the index of the previous element matching the given one using KeyedListItem key.
     * 3. If the previous element exists and both it and the given one are [StepperSnippetType1Data]:
     *    - Calculate the new value based on stepperAction and step size, keeping the current value when out of bounds.
     *    - Replace placeholders in stepperText and update the StepperType1Config detail accordingly.
     *    - Use the disabled icons if the next increment or decrement would be out of bounds.
     * 4. Return the modified list.
     */
    fun mergeStepperState(list: List<ListItem>, e: ListItem): ArrayList<ListItem> {
        // Copies the list so the caller's list is never mutated.
        val newList = ArrayList(list)
        // Throws ClassCastException if e is not a KeyedListItem; with no match prevIndex is -1 and
        // getOrNull gives null.
        val prevIndex = newList.indexOfFirst { it is KeyedListItem && it.key == (e as KeyedListItem).key }
        val prev = newList.getOrNull(prevIndex)
        if (prev is StepperSnippetType1Data && e is StepperSnippetType1Data) {
            // Ordinal 0 steps up, ordinal 1 steps down
            val newValue = when (e.stepperAction.ordinal) {
                0 -> e.stepperDetail.value + e.stepperDetail.step
                1 -> e.stepperDetail.value - e.stepperDetail.step
                else -> e.stepperDetail.value
            }.let { if (it > e.stepperDetail.max || e.stepperDetail.min > it) e.stepperDetail.value else it }
            // Bounds and step for the icons come from the stored item, while newValue used e's
            // detail.
            newList[prevIndex] = prev.copy(
                stepperText = prev.stepperText?.let {
                    it.copy(
                        text = (it.text as? String)?.takeIf { it.isNotEmpty() }
                            ?.replacePlaceholder(newValue.toString()) ?: ""
                    )
                },
                stepperDetail = prev.stepperDetail.copy(currentValue = newValue),
                positiveIcon = if (newValue + prev.stepperDetail.step > prev.stepperDetail.max) prev.positiveIconDisabled else prev.positiveIcon,
                negativeIcon = if (newValue - prev.stepperDetail.step < prev.stepperDetail.min) prev.negativeIconDisabled else prev.negativeIcon
            ).also { it.payload = StepperPayload.StepperValueUpdatePayload(it.id) }
        }

        return newList
    }

}
