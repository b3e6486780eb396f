package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.showShortToast

/**
 * The item details load of the sheet's first screen: the loader while it runs, then the item's
 * rows with its name as the title and no bottom buttons (the stock switch row acts on taps). An
 * error is toasted; the empty state comes from the connection state.
 */
class MarkOOSDataObserver(private val fragment: MarkOOSBottomSheetFragment) : (Resource<Any?>) -> Unit {
    override fun invoke(resource: Resource<Any?>) {
        fragment.binding?.pbLoader?.visibility =
            if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                fragment.headerBinding?.let { header ->
                    header.tvTitle.text = fragment.viewModel.menuResponse?.itemDetails?.name
                    header.ivBack.visibility = View.GONE
                }
                fragment.binding?.llBottomActions?.visibility = View.GONE
                fragment.adapter?.submitList((resource.data as? List<*>)?.filterIsInstance<ListItem>())
            }

            Resource.Status.ERROR -> fragment.context?.showShortToast(resource.message)
            else -> {}
        }
    }
}
