/*
 * Holds a lambda that, on each call, builds a CustomerIssuesApi service through RetrofitHelper and
 * wraps it in a new CustomerIssuesRepo.
 */
package com.application.services.partner.order

import com.application.services.partner.order.repos.CustomerIssuesApi
import com.application.services.partner.order.repos.CustomerIssuesRepo
import com.zomato.commons.network.retrofit.RetrofitHelper

val CustomerIssuesRepoFactory = {
    CustomerIssuesRepo(RetrofitHelper.createService(CustomerIssuesApi::class.java, "Zomato-Android-Merchant"))
}
