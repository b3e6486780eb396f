/*
 * Adds or removes a checkbox's value and label under its resolved key, but only when filterOptions
 * already has that key, then recomputes whether the action button is enabled.
 */
package com.application.services.partner.screens.valueselection

import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.utils.nullToEmpty

suspend fun ValueSelectionViewModel.handleCheckboxSelection(
	checkBox: FilterTypeItem.FilterCheckBoxItem,
	isChecked: Boolean
) {
	val resolveKey = checkBox.resolveKey()
	val options = filterOptions[resolveKey]

	options?.let {
		// The identity value takes precedence over filterValue, so removal must resolve the same
		// value that was added.
		val value = checkBox.identityConfig?.value ?: checkBox.filterValue
		val label = checkBox.title?.toString().nullToEmpty()

		filterLabels.let { labels ->
			if (isChecked) {
				options.add(value)
				labels[resolveKey]?.add(label)
			} else {
				options.remove(value)
				labels[resolveKey]?.remove(label)
			}
		}
	}

	// Retries until compareAndSet succeeds, so a state change made between the read and the write
	// is not overwritten.
	while (true) {
		val prevState = stateFlow.value
		val newState = prevState.copy(
			isActionButtonEnabled = areValuesSelected()
		)
		if (stateFlow.compareAndSet(prevState, newState)) {
			break
		}
	}
}
