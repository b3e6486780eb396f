/*
 * Search-specific repository type whose behaviour comes entirely from HPListingRepository.
 */
package com.elsavo.app.v2.search

import com.elsavo.app.v2.listing.HPListingRepository
import kotlinx.coroutines.CoroutineScope

class SearchRepository(scope: CoroutineScope) : HPListingRepository(scope)
