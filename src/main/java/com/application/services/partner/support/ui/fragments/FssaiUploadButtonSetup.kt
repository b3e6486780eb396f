/*
 * Clears the chosen FSSAI attachment and returns the upload field to its empty look: blue text, an
 * upload icon label, a dotted blue background, hidden attachment details and a disabled cancel
 * button. Every view change goes through nullable bindings, so once the views are gone, a tap only
 * resets attachmentUri.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.uikit.utils.buildIconTextWithDefaults
import android.view.View
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ColorUtils

/**
 * Click listener that clears the selected FSSAI attachment.
 * Resets attachment URI and updates UI to initial state.
 */
internal class FssaiUploadButtonSetup(
    private val fragment: FSSAIUpdateFragment,
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        // The URI is dropped before any view work, so the fragment holds no attachment even when
        // the bindings below are null.
        fragment.attachmentUri = null
        fragment.layoutBinding?.tvUploadAttachment?.setTextColor(
            AppContextHolder.mContext.resources.getColor(
                R.color.sushi_blue_500,
                AppContextHolder.mContext.theme,
            ),
        )
        // This is built after the text colour is set, so currentTextColor hands the blue just
        // applied to the icon as well.
        fragment.layoutBinding?.tvUploadAttachment?.text =
            buildIconTextWithDefaults(
                p1.context,
                AppContextHolder.mContext.resources.getString(com.application.services.partner.zmfeaturesupport.R.string.upload_attachement),
                iconText = AppContextHolder.mContext.resources.getString(R.string.iconfont_upload),
                iconColor = fragment.layoutBinding?.tvUploadAttachment?.currentTextColor,
            )
        fragment.layoutBinding?.tvUploadAttachment?.background =
            AppContextHolder.mContext.resources.getDrawable(R.drawable.bg_dotted_blue, AppContextHolder.mContext.theme)
        fragment.layoutBinding?.attachmentDetails?.visibility = View.GONE
        fragment.binding?.btnCancel?.isEnabled = false
    }
}
