package com.zomato.ui.lib.organisms.snippets.tour

/**
 * The id of a tour, as the "id" of its JSON (TourData): kept as sent.
 */
typealias TourId = String
