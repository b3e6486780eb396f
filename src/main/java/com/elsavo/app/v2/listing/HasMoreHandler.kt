package com.elsavo.app.v2.listing

/**
 * While more products remain, the pagination listener may ask for the next page again (its loading
 * flag is cleared); when none remain nothing changes, so no further page is asked for.
 */
class HasMoreHandler(private val fragment: HPListingFragment) : (Boolean?) -> Unit {
    override fun invoke(hasMore: Boolean?) {
        fragment.viewModel.hasMoreProducts = hasMore
        if (hasMore == true) fragment.itemDecoration.resetLoading()
    }
}
