/*
 * Opens the tax selection sheet from a pair of tax lists. Selected taxes go in under one key and
 * available taxes under another; each list is copied into an ArrayList and left out when null. The
 * fragment's photo result listener is registered for the select-taxes request before the sheet is
 * shown. A null pair, or a fragment with no activity, ends in a generic error toast instead.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.partner.menu.home.ui.fragment.SelectTaxesBottomSheet
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

class TaxSelectionResultHandler(
    private val fragment: EditCatalogueFragment
) : Function1<Pair<List<Parcelable>?, List<Parcelable>?>?, kotlin.Unit> {

    override fun invoke(result: Pair<List<Parcelable>?, List<Parcelable>?>?) {
        if (result != null) {
            val supportFragmentManager = fragment.activity?.supportFragmentManager

            if (supportFragmentManager != null) {

                val (selectedTaxes, availableTaxes) = result

                val bottomSheet = SelectTaxesBottomSheet().apply {
                    arguments = Bundle().apply {
                        selectedTaxes?.let {
                            putParcelableArrayList("super_tax_group_list", ArrayList(it))
                        }
                        availableTaxes?.let {
                            putParcelableArrayList("default_tax_group_list", ArrayList(it))
                        }
                    }
                }

                // The listener follows the fragment's view lifecycle.
                supportFragmentManager.setFragmentResultListener(
                    "select_taxes_request",
                    fragment.viewLifecycleOwner,
                    fragment.photoResultListener
                )

                bottomSheet.show(supportFragmentManager, null)
                // Returning here keeps the error toast below for the failure paths only.
                return
            }
        }

        fragment.context?.showShortToast(
            AppContextHolder.context.resources
                .getString(R.string.something_went_wrong)
        )
    }
}
