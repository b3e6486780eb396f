/*
 * Reports, off the main thread, whether each non-blank selectedValues key has a non-blank value
 * and each non-blank filterOptions key holds a non-empty option collection with no empty strings.
 */
package com.application.services.partner.screens.valueselection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ValueSelectionViewModel.areValuesSelected(): Boolean = withContext(Dispatchers.Default) {
	var singleSelectionPresent = true
	// With no non-blank keys the loop is skipped and the flag stays true.
	selectedValues.keys.filter { it.isNotBlank() }.takeIf { it.isNotEmpty() }
		?.forEach { key ->
			if (singleSelectionPresent) {
				singleSelectionPresent = !selectedValues[key].isNullOrBlank()
			}
		}

	var multipleSelectionPresent = true
	filterOptions.keys.filter { it.isNotBlank() }.takeIf { it.isNotEmpty() }
		?.forEach { key ->
			filterOptions[key].orEmpty().let {
				if (multipleSelectionPresent) {
					multipleSelectionPresent = it.isNotEmpty() && it.none { x -> x.isEmpty() }
				}
			}
		}

	singleSelectionPresent && multipleSelectionPresent
}
