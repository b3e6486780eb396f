package com.application.services.partner.offer.data

/** The offers service, as the repository's safe-call helpers reach it. */
val OffersRepository.api: OffersAPI get() = offersAPI
