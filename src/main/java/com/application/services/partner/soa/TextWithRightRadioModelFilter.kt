/*
 * Predicate that keeps only TextWithRightRadioModel instances, so null and every other type give
 * false.
 */
package com.application.services.partner.soa

import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel

object TextWithRightRadioModelFilter : Function1<Any?, Boolean> {

    override fun invoke(it: Any?): Boolean {
        return it is TextWithRightRadioModel
    }
}
