package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showToast

/**
 * Shows the loader while an update runs, refreshes the changed row on success and reports errors.
 */
internal class EditCatalogueUpdateObserver(
    private val fragment: EditCatalogueFragment,
) : (Resource<*>) -> Unit {
    override fun invoke(value: Resource<*>) {
        val f = fragment
        // 0 and 8 are View.VISIBLE and View.GONE; the loader shows only while the status is
        // LOADING.
        f.binding?.loader?.visibility = if (value.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        if (value.status == Resource.Status.SUCCESS) {
            // On success the data is read as a Pair whose first element is the row index; without
            // data the whole list is redrawn.
            val pair = value.data as Pair<*, *>?
            if (pair != null) f.mAdapter.notifyItemChanged((pair.first as Number).toInt())
            else f.mAdapter.notifyDataSetChanged()
            // Save is disabled after a successful update, since the changes are already applied.
            f.setSaveEnabled(false)
        } else if (value.status == Resource.Status.ERROR) {
            // A missing message falls back to the generic error text.
            f.context?.showToast(value.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong))
        }
    }
}
