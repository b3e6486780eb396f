/*
 * Builds a CustomerIssuesRepo around a Retrofit service for CustomerIssuesApi, made by
 * RetrofitHelper.createService with a fixed string argument. Each call makes a new repo and
 * service, and OrderViewModelFactory runs it through lazy, so it runs at most once per factory.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.order.repos.CustomerIssuesApi
import com.application.services.partner.order.repos.CustomerIssuesRepo
import com.zomato.commons.network.retrofit.RetrofitHelper

object CustomerIssuesRepoProvider : () -> CustomerIssuesRepo {
    override fun invoke(): CustomerIssuesRepo {
        return CustomerIssuesRepo(
                RetrofitHelper.createService(
                        CustomerIssuesApi::class.java,
                        "Zomato-Android-Merchant"
                )
        )
    }
}
