/*
 * Ignores its int argument and refetches cuisine screen data, yielding null when no viewModel
 * exists.
 */
package com.application.services.partner.ui.fragments

class SelectCuisineReloadLambda constructor(private val fragment: SelectCuisineFragment) : (Int) -> Unit? {
    override operator fun invoke(p0: Int): Unit? =
        this@SelectCuisineReloadLambda.fragment.viewModel?.fetchCuisineScreenData()
}
