/*
 * Shows the selected media in the header. The action button state and the header group's
 * visibility both follow whether anything is selected. The image is loaded rounded only for a real
 * selection.
 */
package com.application.services.partner.menu.zomatogallery

import android.view.View
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.loadRoundedImage
import com.application.services.uikit.utils.setButtonState

internal class UpdateMediaHeaderLambda (private val fragment: ZomatoGalleryFragment):

    Function1<ZomatoGalleryMedia?, Unit>{

    override fun invoke(selectedMedia: ZomatoGalleryMedia?) {

        fragment.binding?.actionButton?.setButtonState(selectedMedia != null)
        fragment.binding?.groupView?.let { it.visibility = if (selectedMedia == null) View.GONE else View.VISIBLE }
        // On null, no image is loaded, but the group holding it has just been hidden.
        selectedMedia?.let {
            fragment.binding?.selectedImage?.loadRoundedImage(ListUtils2.nullToEmpty(it.url))
        }}

}
