package com.application.services.partner.promos.databinding

/** The free text input row: the same views as the promo input row (promos_free_text_input). */
typealias PromoFreeTextInputBinding = PromoInputBinding
