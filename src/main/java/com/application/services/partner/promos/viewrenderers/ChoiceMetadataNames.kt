package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.promos.models.network.ValidFor

/** The choice's validity rule, under the property name the create-promo view model reads. */
val ChoiceMetadata.validFor: ValidFor?
    get() = getValidFor()

/** The choice's key/value pairs, under the property name the create-promo callers read. */
val ChoiceMetadata.options: List<Pair<String, String>>
    get() = getOptions()
