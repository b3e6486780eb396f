/*
 * Reacts to the result of an instruction action by updating the instruction sheet. The progress
 * bar is shown while the resource is loading and hidden for any other status. An ERROR status also
 * shows a toast with the resource's message. Each UI step is skipped when the sheet has no binding
 * or context, for example once its view is gone.
 */
package com.application.services.partner.order.ui.fragments

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.order.databinding.LayoutOrderInstructionBinding
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.showToast

class InstructionResultCallback(private val sheet: OrderInstructionBottomSheet) : ClickActionHandler.ResponseCallback {
    override fun onApiResponse(resource: Resource<GenericApiResponse>) {
        // The binding is nullable and read on each response, so a response that arrives after the
        // view is destroyed changes nothing.
        val b: LayoutOrderInstructionBinding? = sheet.binding
        val progress: ProgressBar? = b?.progressView
        if (progress != null) {
            progress.visibility = if (ListUtils2.isLoading(resource)) View.VISIBLE else View.GONE
        }
        if (resource.status == Resource.Status2.ERROR) {
            val ctx: Context? = sheet.context
            if (ctx != null) {
                showToast(R.color.sushi_merchant_grey_800, ctx, resource.message)
            }
        }
    }
}
