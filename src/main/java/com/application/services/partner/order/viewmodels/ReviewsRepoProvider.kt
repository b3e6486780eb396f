/*
 * Builds a ReviewsRepository over a Retrofit ReviewsAPI service. OrderViewModelFactory caches one
 * lazily and shares it among ReviewsViewModel, ReportReviewViewModel and DishInsightsViewModel.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.order.repos.ReviewsAPI
import com.application.services.partner.order.repos.ReviewsRepository
import com.zomato.commons.network.retrofit.RetrofitHelper

object ReviewsRepoProvider : () -> ReviewsRepository {
    override fun invoke(): ReviewsRepository {
        return ReviewsRepository(
                RetrofitHelper.createService(
                        ReviewsAPI::class.java,
                        "Zomato-Android-Merchant"
                )
        )
    }
}
