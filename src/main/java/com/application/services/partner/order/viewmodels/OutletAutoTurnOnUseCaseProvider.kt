/*
 * Creates a new OutletAutoTurnOnUseCase on each call; OrderViewModelFactory caches one lazily for
 * OrdersVM.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.ui.usecase.OutletAutoTurnOnUseCase

object OutletAutoTurnOnUseCaseProvider : () -> OutletAutoTurnOnUseCase {
    override fun invoke(): OutletAutoTurnOnUseCase {
        return OutletAutoTurnOnUseCase()
    }
}
