/*
 * Applies LiveData values from the view model to the fragment, with the value cast according to
 * the constructor's type.
 */
package com.application.services.partner.offer.ui.offertype

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.showToast

// type 0 publishes the active offers count; any other type handles the offers list result
class OfferTypeObserver(private val fragment: OfferTypeFragment, private val type: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // The cast throws if the value is neither an Int nor null. A null count is sent as
                // 0.
                value as Int?
                fragment.parentFragmentManager.setFragmentResult(
                    "active_offers_count",
                    Bundle().apply { putInt("key_active_offers", value ?: 0) }
                )
            }

            else -> {
                // The cast is unchecked, so the list's element type is not verified at runtime.
                // The refresh spinner shows only during LOADING and stops on both SUCCESS and
                // ERROR.
                value as Resource<List<ListItem>?>
                (fragment.binding?.footerView as SwipeRefreshLayout?)?.isRefreshing =
                    value.status == Resource.Status.LOADING
                when (value.status) {

                    Resource.Status.SUCCESS -> {
                        fragment.adapter.submitList(value.data)
                    }

                    Resource.Status.ERROR -> {
                        fragment.context?.let {
                            // The error message from the failed fetch is shown only while the
                            // fragment still has a context.
                            showToast(R.color.sushi_merchant_grey_800, it, value.message)
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
