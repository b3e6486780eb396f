/*
 * Handles the results of API calls made by the sheet's click actions: the sheet's progress bar is
 * visible while a call is loading and hidden for any other status, and an ERROR result shows the
 * resource message as a toast.
 */
package com.application.services.partner.screens.generic

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.isLoading
import com.application.services.uikit.utils.showToast

class GenericResponseHandler(private val sheet: GenericBottomSheet) : ClickActionHandler.ResponseCallback {

    override fun onApiResponse(resource: Resource<GenericApiResponse>) {
        // binding is null once the sheet's view is destroyed, so a late response does not change
        // any view.
        sheet.binding?.progressBar?.visibility = when (resource.isLoading()) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        if (resource.status == Resource.Status.ERROR) {
            // context is null once the fragment is detached, and then no toast is shown.
            sheet.context?.let { context ->
                showToast(R.color.sushi_merchant_grey_800, context, resource.message)
            }
        }
    }
}
