/*
 * Same mapping as the impression mapper, used when the okay button on the completion card is
 * tapped.
 */
package com.application.services.partner.statistics.view

import com.application.services.partner.statistics.data.ResGrowthAction

object OkayTapActionTextMapper: (ResGrowthAction) -> (String) {
    override fun invoke(it: ResGrowthAction): String {
        return it.title?.message ?: ""
    }
}
