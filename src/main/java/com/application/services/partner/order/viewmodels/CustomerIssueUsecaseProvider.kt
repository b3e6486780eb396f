/*
 * Returns a new CustomerIssueUsecase on each call; OrderViewModelFactory wraps it in lazy, so one
 * instance is cached per factory.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.order.usecases.CustomerIssueUsecase

object CustomerIssueUsecaseProvider : () -> CustomerIssueUsecase {
    override fun invoke(): CustomerIssueUsecase {
        return CustomerIssueUsecase()
    }
}
