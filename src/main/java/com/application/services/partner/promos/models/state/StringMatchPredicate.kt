package com.application.services.partner.promos.models.state

/**
 * Matches strings equal to [expected].
 */
class StringMatchPredicate(val expected : String) : (String) -> Boolean {
    /**
     * Case-sensitive structural equality; an empty expected matches only empty strings.
     */
    override fun invoke(item: String): Boolean {
        return item == expected
    }
}
