/*
 * Routes button clicks in the taxes list by the selected tab. On tab 0 it asks the view model for
 * the certificate named by the button's extra data. The result is observed with
 * TaxesDownloadHandler for the fragment's view lifetime. On tab 1 it opens the request statement
 * bottom sheet. Items that are not buttons are ignored.
 */
package com.application.services.partner.soa.soa

import androidx.lifecycle.Observer
import com.application.services.partner.soa.soa.data.RequestStatementData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class TaxesItemClickListener(
    private val taxesFragment: TaxesFragment
) : ItemActionListener {

    override fun onItemClicked(data: ListItem?, pos: Int) {
        when (data) {
            is ButtonData -> {
                // If the binding is gone, tabPos is null and no branch runs.
                val tabPos = taxesFragment.binding?.tabLayout?.selectedTabPosition
                when (tabPos) {
                    0 -> {
                        // Fetch the certificate for the button and let the handler download it
                        taxesFragment.viewModel?.let { viewModel ->
                            viewModel.downloadCertificate(data.extraData as? String ?: "")
                                .observe(
                                    taxesFragment.viewLifecycleOwner,
                                    Observer(TaxesDownloadHandler(taxesFragment))
                                )
                        }
                    }

                    // Extra data that is not RequestStatementData reaches the sheet as null, and
                    // the tab position is passed as "1".
                    1 -> {
                        val fragmentManager = taxesFragment.childFragmentManager
                        RequestStatementBottomSheet.newInstance(
                            data.extraData as? RequestStatementData,
                            tabPos.toString()
                        )
                            .show(fragmentManager, RequestStatementBottomSheet.TAG)
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }

    /**
     * Item changes need no handling here.
     */
    override fun onItemChanged(data: ListItem?, pos: Int, source: String?) {}

}
