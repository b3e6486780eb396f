/*
 * Renders each staff LiveData value into the views of AssignDeliveryStaffBottomSheet. The spinner
 * is shown only while the status is LOADING. On success with data it sets the title and primary
 * button, installs a new adapter and asks the view model to turn the response into rows. If there
 * are rows, they are listed and the primary button waits for a selection; if not, the empty state
 * is shown with the button enabled. On error it hides the content and the button group and shows
 * the error view with RetryHandler for retrying.
 */
package com.application.services.partner.order.ui.fragments.deliverystaff

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.deliverystaff.response.DeliveryStaffListResponse
import com.application.services.partner.order.ui.viewrenderers.AssignRiderVR
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.zimageloader.ZImageLoader
import com.application.services.partner.data.Resource.Status2

internal class ViewStateObserver(private val sheet: AssignDeliveryStaffBottomSheet) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // Any value that is not a Resource fails here with a ClassCastException.
        val resource = value as Resource<*>
        // Nothing is updated while the sheet has no binding, such as before onCreateView.
        sheet.binding?.apply{
            pbDeliveryStaff.visibility = if (resource.status == Resource.Status2.LOADING) View.VISIBLE else View.GONE
            when (resource.status) {
                Status2.SUCCESS -> {
                    // A success with null data leaves every view except the spinner unchanged.
                    val deliveryStaffListResponse = resource.data as DeliveryStaffListResponse?
                    if (deliveryStaffListResponse != null) {
                        sheet.headerBinding?.titleText?.text = deliveryStaffListResponse.title
                        val buttonData = deliveryStaffListResponse.button
                        btnPrimaryButton.text = buttonData?.text
                        // For example, a response without a button gives a null text, which hides
                        // the whole group.
                        btnGroup.visibility = if (buttonData?.text?.isNotEmpty() == true) View.VISIBLE else View.GONE
                        val deepLinkUrl = buttonData?.deepLink
                        // The click handler is replaced on each success and carries that
                        // response's deep link.
                        btnPrimaryButton.setOnDebouncedClickListener(PrimaryButtonClickHandler(sheet,deepLinkUrl))

                        // Both renderers get the sheet as their listener, so row and button clicks
                        // arrive in its onItemClicked.
                        val adapterDelegates = arrayListOf(AssignRiderVR(sheet), ButtonVR(sheet))
                        sheet.staffAdapter = ListAdapter(adapterDelegates)
                        rvDeliveryStaff.apply {
                            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                            adapter = sheet.staffAdapter
                        }

                        // This stays false when the view model is missing or yields no rows, and
                        // either case falls through to the empty state.
                        var hasContent = false
                        val vmCheck = sheet.viewModel
                        if(vmCheck != null) {
                            val processed = vmCheck.getStaffListFromResponse(deliveryStaffListResponse)
                            if (processed.isNotEmpty()) {
                                hasContent = true
                                llNoContentView.visibility = View.GONE
                                // Disabled until a staff row is picked.
                                btnPrimaryButton.isEnabled = false
                                sheet.staffAdapter?.submitList(processed)
                                AnalyticsEvent("assign_rider_screen_impression", arrayOf(sheet.source, PartnerSettings.getResId(), sheet.orderId)).send()
                            }
                        }
                        if (!hasContent) {
                            llNoContentView.visibility = View.VISIBLE
                            // With no rows to choose from, the primary action is offered straight
                            // away.
                            btnPrimaryButton.isEnabled = true
                            val ncvData = deliveryStaffListResponse.emptyState
                            // The placeholder image is loaded only when a URL is present.
                            ncvData?.imageUrl?.let { url ->
                                ZImageLoader.loadUrlSimple(imgEmptyPlaceHolder, url, null)
                            }
                            setTextOrHide(tvEmptyText, ncvData?.title)
                            setTextOrHide(tvSecondaryMsg, ncvData?.subtitle)
                            AnalyticsEvent("assign_rider_blank_screen_impression", arrayOf(sheet.source, PartnerSettings.getResId(), sheet.orderId)).send()
                        }
                    }
                }
                Status2.ERROR -> {
                    llNoContentView.visibility = View.GONE
                    btnGroup.visibility = View.GONE
                    // The server message and RetryHandler are handed to the error view, so a retry
                    // reloads the list through the view model.
                    ncv.updateContent(2 , resource.message, retryClickHandler = RetryHandler(sheet))
                }
                else -> {}
            }
        }
    }
}
