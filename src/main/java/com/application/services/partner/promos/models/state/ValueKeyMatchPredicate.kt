package com.application.services.partner.promos.models.state

import com.application.services.partner.promos.models.network.createpromos.Value

/**
 * Matches a value whose id appears among the values stored under its value type.
 */
class ValueKeyMatchPredicate(val valuesByKey: HashMap<String, Set<Value>>) : (Value?) -> Boolean {
    /** Over the chosen values by type as the selection screens keep them (a null type holds none). */
    constructor(chosenByType: Map<String?, Set<Value>>) : this(
        HashMap<String, Set<Value>>().apply {
            chosenByType.forEach { (type, values) -> if (type != null) put(type, values) }
        }
    )

    override fun invoke(value: Value?): Boolean {
        // Null value, null valueType, or a type with no entry in the map all yield false.
        val acceptable = value?.valueType?.let { valuesByKey[it] } ?: return false
        // Compares ids only; an empty set for the type always yields false.
        return acceptable.any { it.id == value?.id }
    }
}
