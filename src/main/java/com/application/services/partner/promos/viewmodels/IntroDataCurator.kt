package com.application.services.partner.promos.viewmodels

/**
 * Curator of the promo intro page. The intro view model creates it; the intro rows themselves are
 * built by the intro list loader (LoadPromoIntroListCoroutine).
 */
class IntroDataCurator
