/*
 * Filters nullable Value entries by accepting every one, null included, through one shared
 * companion instance.
 */
package com.application.services.partner.promos.models.state

import com.application.services.partner.promos.models.network.createpromos.Value

class PassThroughValuePredicate : (Value?) -> Boolean {
    companion object {
        val PASS_THROUGH = PassThroughValuePredicate()
    }

    override fun invoke(value: Value?): Boolean {
        return true
    }
}
