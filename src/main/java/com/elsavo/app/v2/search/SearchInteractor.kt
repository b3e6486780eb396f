/*
 * Search-specific interactor type whose behaviour comes entirely from HPListingInteractor.
 */
package com.elsavo.app.v2.search

import com.elsavo.app.v2.listing.HPListingInteractor
import kotlinx.coroutines.CoroutineScope

class SearchInteractor(scope: CoroutineScope) : HPListingInteractor(scope)
