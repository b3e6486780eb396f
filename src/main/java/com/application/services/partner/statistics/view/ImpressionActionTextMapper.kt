/*
 * Turns an action into its title message, or an empty string when the title or message is null.
 */
package com.application.services.partner.statistics.view

import com.application.services.partner.statistics.data.ResGrowthAction

object ImpressionActionTextMapper: (ResGrowthAction) -> String {
    override fun invoke(it: ResGrowthAction): String {
        return it.title?.message ?: ""
    }
}
