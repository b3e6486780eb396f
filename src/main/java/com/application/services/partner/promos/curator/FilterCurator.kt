package com.application.services.partner.promos.curator

/**
 * Curator of the promo history filters. The history view model creates it lazily; the filter
 * categories themselves are built by the history loader.
 */
class FilterCurator
