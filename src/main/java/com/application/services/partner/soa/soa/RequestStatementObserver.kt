/*
 * Reacts to the state of a statement-certificate request on the bottom sheet. The loader shows
 * only while the request is loading, and an error shows a toast. On success, the returned file
 * URLs are stored in the view model's sectionValues. Then either the sheet's permission request
 * starts or, from Android 14 on, every download starts directly. Each success also sends a
 * download analytics event, whether or not any files came back.
 */
package com.application.services.partner.soa.soa

import android.os.Build
import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.soa.soa.data.CertificateResponse
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.downloader.ZFileDownloader
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showToast

class RequestStatementObserver(private val sheet: RequestStatementBottomSheet) :
    Observer<Resource<*>> {
    override fun onChanged(it: Resource<*>) {
        // All handling sits inside binding, so a sheet without a binding ignores the update
        // entirely, analytics included.
        sheet.binding?.run {
            loader.visibility = if (it.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // An absent response, missing files or an empty list all give null here and
                    // lead to the error toast.
                    val dateRange = (it.data as CertificateResponse?)?.data?.files
                        ?.takeIf { it.isNotEmpty() }

                    if(dateRange == null) {
                        sheet.context?.let { context ->
                            showToast(
                                R.color.sushi_merchant_grey_800,
                                context,
                                AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                            )
                        }
                    } else {
                        // The list is replaced, not merged, so URLs from an earlier success do not
                        // stay behind.
                        sheet.viewModel?.sectionValues?.clear()
                        sheet.viewModel?.sectionValues?.addAll(dateRange)
                        // Below API 34 no download starts here; only the permission request is
                        // made.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            sheet.permissionRequest.request(sheet)
                        } else {
                            sheet.viewModel?.sectionValues?.forEach { url ->
                                ZFileDownloader.startDownload(url, sheet.activity, null, null)
                            }
                            sheet.context?.let { context ->
                                showToast(
                                    R.color.sushi_merchant_grey_800,
                                    context,
                                    AppContextHolder.mContext.resources.getString(R.string.downloading)
                                )
                            }
                        }
                    }
                    // Sent on every success, the empty-files case included, with the current
                    // search text, which may be null.
                    AnalyticsEvent(
                        "download_invoices_confirm",
                        arrayOf("invoices", sheet.viewModel?.searchText, PartnerSettings.getResId()),
                    ).send()
                }
                Resource.Status.ERROR -> {
                    sheet.context?.let { context ->
                        showToast(R.color.sushi_merchant_grey_800, context, it.message)
                    }
                }
                else -> {}
            }
        }
    }
}
