/*
 * Renders the new-ticket form response: header, expandable banner, left and right footer buttons
 * and form sections are each shown when present and hidden when absent, and a null form hides all
 * of them. The submit popup config is stored on the activity first, where the upload status
 * handler reads it to build its progress and error dialogs.
 */
package com.zomato.chatsdk.activities

import com.zomato.chatsdk.chatcorekit.network.response.NewTicketFormApiData
import com.zomato.chatsdk.chatuikit.data.TextAndColorData
import com.zomato.chatsdk.curator.FormMapper
import kotlin.jvm.internal.Lambda

class NewTicketResponseHandler(private val activity: NewTicketActivity) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        val d = (o as NewTicketFormApiData).form
        activity.ticketResponse = d?.submitPopupConfig

        val e = d?.header
        if (d != null && e != null) {
            activity.renderHeaderResponse(e)
            activity.setHeaderVisible(true)
        } else {
            activity.setHeaderVisible(false)
        }

        val j = d?.topExpandableBanner
        if (d != null && j != null) {
            activity.expandableBanner?.setData(TextAndColorData(j.headerData?.title, j.headerData?.subtitle, j.body, j.isExpandable, j.bgColor, j.borderColor, j.heightRatio))
            activity.setBannerVisible(true)
        } else {
            activity.setBannerVisible(false)
        }

        val c = d?.footer
        val data = c?.leftButton
        if (d != null && c != null && data != null) {
            activity.footerLeftButton?.let {
                // Missing type and size are filled into the response's own button object; the left
                // button defaults to outline, the right one to solid. Visibility is still set to
                // shown even when the button view is null.
                data.type = data.type ?: "outline"
                data.size = data.size ?: "large"
                it.setButtonData(data)
            }
            activity.setLeftButtonVisible(true)
        } else {
            activity.setLeftButtonVisible(false)
        }

        val data1 = c?.rightButton
        if (d != null && c != null && data1 != null) {
            activity.footerRightButton?.let {
                data1.type = data1.type ?: "solid"
                data1.size = data1.size ?: "large"
                it.setButtonData(data1)
            }
            activity.setRightButtonVisible(true)
        } else {
            activity.setRightButtonVisible(false)
        }

        val k = d?.sections
        if (d != null && k != null) {
            // The raw section list is converted by FormMapper; an empty list still makes the form
            // visible.
            activity.formView?.setData(FormMapper.mapResponseItems(k))
            activity.setFormVisible(true)
        } else {
            activity.setFormVisible(false)
        }
    }
}
