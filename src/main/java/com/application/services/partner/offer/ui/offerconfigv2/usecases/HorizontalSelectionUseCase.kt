package com.application.services.partner.offer.ui.offerconfigv2.usecases

/**
 * The horizontal selector's use case, handed to the offer config view model; the selection itself
 * is applied by [HorizontalSelectionCoroutine].
 */
class HorizontalSelectionUseCase
