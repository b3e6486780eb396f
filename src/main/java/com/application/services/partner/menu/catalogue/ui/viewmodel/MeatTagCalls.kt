package com.application.services.partner.menu.catalogue.ui.viewmodel

import com.application.services.partner.menu.home.network.response.MeatTagResponse
import com.application.services.partner.menu.home.network.model.MeatTags

/** The suggested meat tags (the response's "meatTypes" list). */
val MeatTagResponse.meatTypes: List<MeatTags>?
    get() = tags
