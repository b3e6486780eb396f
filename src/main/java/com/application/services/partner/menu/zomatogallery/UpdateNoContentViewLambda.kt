/*
 * Updates the empty-state view for an action code. Codes 3 and 0 get the no-images header and a
 * try-again button text, and any other code gets null texts. The listener reloads the gallery
 * through the editable-menu init callback.
 */
package com.application.services.partner.menu.zomatogallery

import com.application.services.uikit.utils.AppContextHolder
import com.application.services.partner.R

internal class UpdateNoContentViewLambda (private val fragment: ZomatoGalleryFragment):

    Function1<Int?, Unit>{

    override fun invoke(action: Int?) {
        val show = action == 3 || action == 0
        fragment.binding?.emptyView?.updateContent(
            viewType = action,
            pHeader = if (show) AppContextHolder.mContext.resources.getString(R.string.no_images_available) else null,
            pButtonText = if (show) AppContextHolder.mContext.resources.getString(R.string.try_again) else null,
            pListener = InitMenuEditableLambda(fragment)
        )
    }

}
