/*
 * Accepts a string only when its content equals expected exactly.
 */
package com.application.services.partner.promos.models.state

class StringEqualsPredicate(val expected: String) : (String) -> Boolean {
    override fun invoke(item: String): Boolean = item == expected
}
