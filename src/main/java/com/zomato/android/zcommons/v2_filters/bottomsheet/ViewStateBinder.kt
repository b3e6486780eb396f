/*
 * Copies a FilterViewState onto the sheet's controls: the clear and apply button states, the apply
 * label, the header title and the loader's visibility.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import android.view.View
import com.zomato.android.zcommons.v2_filters.viewmodel.FilterViewState

class ViewStateBinder(val fragment: V2FiltersBottomSheetFragment) : (FilterViewState) -> Unit {
    override fun invoke(viewState: FilterViewState) {
        fragment.clearButton?.isEnabled = viewState.clearEnabled
        fragment.applyButton?.isEnabled = viewState.applyEnabled
        fragment.applyButton?.isClickable = viewState.applyClickable

        // A null applyText keeps the current label.
        viewState.applyText?.let { applyButtonText ->
            fragment.applyButton?.text = applyButtonText
        }

        // While a child fragment tagged ShowMoreV2FiltersFragment exists, the title comes from
        // showMoreSections instead of defaultSections.
        fragment.setHeaderTitle(
            if (fragment.childFragmentManager.findFragmentByTag("ShowMoreV2FiltersFragment") != null) {
                viewState.showMoreSections
            } else {
                viewState.defaultSections
            }
        )

        fragment.buttonLoader?.visibility = if (viewState.loaderVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
