/*
 * Ignores its int argument. A non-blank search query calls reloadResults, while a missing or blank
 * query calls getMultiResData.
 */
package com.application.services.partner.ui.fragments

internal class ResSearchSubmitLambda constructor(private val fragment: ResSelectorFragment) : (Int) -> Unit? {
    override operator fun invoke(p0: Int): Unit? =
        fragment.searchView?.query?.takeIf {
            !it.isBlank()
        }?.let {
        fragment.viewModel?.reloadResults()
        } ?: run {
            fragment.viewModel?.getMultiResData()
        }
}
