/*
 * Predicate keeping strings not equal to the given, possibly null, value.
 */
package com.application.services.partner.offer.ui.offerconfig

class NotEqualsFilter(private val other: String?) : Function1<String, Boolean> {
    override fun invoke(it: String) = it != other
}
