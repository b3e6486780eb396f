package com.application.services.partner.ui.viewmodels.curators

import java.text.SimpleDateFormat
import java.util.Locale

/** Holds what the restaurant selector's cards share while they are built. */
class RestaurantSnippetCurator {

    /** The format of a card's "Opens at" time. */
    val dateFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
}
