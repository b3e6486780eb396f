/*
 * Supplies a new AccordionUseCase on each call, for use as a lazy initializer in
 * OrderViewModelFactory.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.ui.usecase.AccordionUseCase

object AccordionUseCaseProvider : () -> AccordionUseCase {
    override fun invoke(): AccordionUseCase {
        return AccordionUseCase()
    }
}
