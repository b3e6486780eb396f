/*
 * Ignores its int argument and calls fetchCuisineScreenData, yielding null when the fragment has
 * no viewModel.
 */
package com.application.services.partner.ui.fragments

class SelectCuisineRefreshLambda constructor(private val fragment: SelectCuisineFragment) : (Int) -> Unit? {
    override operator fun invoke(p0: Int): Unit? =
        this@SelectCuisineRefreshLambda.fragment.viewModel?.fetchCuisineScreenData()
}
