/*
 * Walks the form items to decide whether every input is valid, while copying each item's values
 * into outputs. Radio items contribute identity pairs and keyed items their key-value pairs.
 * Checkboxes are grouped by identity id into a set of selected hashes, which is checked against a
 * minimum count after the walk. Finally optionalItems get their isSelected flags from the
 * collected outputs, so outputs must be filled before that step.
 */
package com.application.services.partner.ui.usecase

import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.getOrDefaultNonNull
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

internal fun areInputsValid(
    items: List<ListItem>,
    outputs: MutableMap<String, String>?,
    optionalItems: List<ListItem>?
): Boolean {
    var areInputsValid = true
    val checkboxSelectionCount = mutableMapOf<String, MutableSet<String>>()
    val minSelectionCountMap = mutableMapOf<String, Int>()
    items.forEach { item ->
        //update identity & valid states
        if (item is TextWithRightRadioModel) {
            // Valid only when every pair's value is not blank; once areInputsValid is false the
            // check is skipped, but outputs still receive the pairs.
            item.getIdentityPairs().takeIf { it.isNotEmpty() }?.let { pairs ->
                areInputsValid = areInputsValid &&
                    pairs.all { (_, value) -> value.isNotBlank() }
                outputs?.putAll(pairs)
            }
        } else if (item is TextWithRightCheckboxModel) {
            // Items whose extraData is "SELECT_ALL" neither add a selection nor set a minimum.
            if (item.extraData != "SELECT_ALL") {
                val primaryId = item.identity?.id.nullToEmpty()
                val secondaryId =
                    item.identity?.hash.nullToEmpty()
                val set = checkboxSelectionCount
                    .getOrDefaultNonNull(primaryId, mutableSetOf())
                if (item.isSelected) {
                    set.add(secondaryId)
                } else {
                    set.remove(secondaryId)
                }
                checkboxSelectionCount[primaryId] = set
                // The last checkbox seen for an id sets the minimum for that id.
                minSelectionCountMap[primaryId] = item.minSelectionCount
            }
        } else if (item is KeyedListItem) {
            // An item passes when isValid() is true or isMandatory is true; after the first
            // failure isValid() is no longer called.
            areInputsValid = areInputsValid &&
                (item.isValid() || item.isMandatory)
            outputs?.putAll(item.getKeyValuePairs())
        }
    }

    checkboxSelectionCount.forEach { (id, set) ->
        val indexes = set.filter { it.isNotBlank() }
        val minSelectionCount = minSelectionCountMap
            .getOrDefaultNonNull(id, 0)
        // Blank hashes are not counted. Example: selected hashes "a" and "b" with a minimum of 3
        // fail the check and write "a,b" under the id; an id with no recorded minimum defaults to
        // 0 and passes.
        areInputsValid = areInputsValid && indexes.size >= minSelectionCount
        outputs?.put(id, indexes.joinToString(","))
    }

    // sync the selection state of the given items with the collected outputs
    optionalItems?.forEach { item ->
        if (item is TextWithRightRadioModel) {
            val primaryId = item.identity?.id
            val secondaryId = item.identity?.hash
            val isSelected =
                if (primaryId != null && secondaryId != null) {
                    outputs?.getOrDefaultNonNull(primaryId, null).equals(secondaryId)
                } else {
                    null
                }
            // A radio item is selected only when both ids exist and the output for its id equals
            // its hash; in every other case it becomes false.
            item.isSelected = isSelected ?: false
        } else if (item is TextWithRightCheckboxModel) {
            val primaryId = item.identity?.id
            val secondaryId = item.identity?.hash
            val isSelected =
                if (primaryId != null && secondaryId != null) {
                    // The comma-joined output is split back, so a checkbox is selected when its
                    // hash is one of the stored values.
                    outputs?.getOrDefaultNonNull(primaryId, null)?.split(",")
                        ?.contains(secondaryId) ?: false
                } else {
                    null
                }
            item.isSelected = isSelected ?: false
        }
    }

    return areInputsValid
}
