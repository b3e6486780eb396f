/*
 * Acts as a predicate over restaurant configs: it adds each config's id to the view model's
 * seenRestaurantIds and returns that add result, which for a set is true only for an unseen id.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.data.model.RestaurantMinimalConfig

internal class RestaurantConfigCollector(private val viewModel: ResSelectorViewModel) : (RestaurantMinimalConfig) -> Boolean {
        override fun invoke(config: RestaurantMinimalConfig): Boolean {
            return viewModel.seenRestaurantIds.add(config.id)
    }
}
