package com.application.services.partner.promos.repos

/** The promo service, under the name the safe-call helpers read. */
val PromosRepository.api: PromosAPI
    get() = service

/** The promo service, under the name the FAQ call reads. */
val PromosRepository.promosApi: PromosAPI
    get() = service
