package com.application.services.partner.promos.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Starts the intro list load (loadPromoIntroListCoroutine) on the view model's scope; the intro
 * screen and its retry callback call it.
 */
fun PromoIntroViewModel.loadPromoIntroList() {
    viewModelScope.launch { loadPromoIntroListCoroutine() }
}
