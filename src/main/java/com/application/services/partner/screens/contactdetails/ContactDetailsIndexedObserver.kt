package com.application.services.partner.screens.contactdetails

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.screens.contactdetailszfb.view.ZFBEditContactDetailsFragment
import com.application.services.uikit.utils.showToast

/**
 * The contact edit screens' results by [kind]; [owner] is the screen the kind names.
 * - 2: the name save of the contact edit screen: the progress overlay while it runs, then its
 *   message (or the error) as a toast.
 */
class ContactDetailsIndexedObserver(private val owner: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            else -> {
                val fragment = owner as ZFBEditContactDetailsFragment
                val resource = value as Resource<*>? ?: return
                fragment.binding?.progressLayout?.visibility =
                    if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                val message = when (resource.status) {
                    Resource.Status.SUCCESS -> (resource.data as? BaseResponse)?.message
                    Resource.Status.ERROR -> resource.message
                    else -> return
                }
                fragment.context?.let { showToast(R.color.sushi_merchant_grey_800, it, message) }
            }
        }
    }
}
