/*
 * A stateless filter over nullable Value entries that returns true for every input, null included,
 * through one shared companion instance.
 */
package com.application.services.partner.promos.models.state

import com.application.services.partner.promos.models.network.createpromos.Value

/**
 * Accepts all values.
 */
class AcceptAllValuesPredicate : (Value?) -> Boolean {
    companion object {
        val ACCEPT_ALL = AcceptAllValuesPredicate()
    }

    override fun invoke(value: Value?): Boolean {
        return true
    }
}
