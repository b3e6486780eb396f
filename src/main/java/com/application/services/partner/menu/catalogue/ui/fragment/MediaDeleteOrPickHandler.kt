/*
 * Handles a request to delete a media item from the edited catalogue item. When the menu view
 * model supplies a confirmation message, the user is asked first and MediaItemLookupAction runs on
 * the positive button. Otherwise the deletion goes straight to the view model, with the media id
 * passed as the image url.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.os.Handler
import com.application.services.partner.R
import com.application.services.partner.menu.home.network.model.Catalogue
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showTitledDialog

internal class MediaDeleteOrPickHandler(private val fragment: EditCatalogueFragment) : Function1<Catalogue.Media?, Unit> {

    override fun invoke(media: Catalogue.Media?) {
        val menuViewModel = fragment.menuViewModel
        var imageConfirmMsg = menuViewModel?.getImageConfirmMessage("delete_image", media)
        if (imageConfirmMsg != null) {
            fragment.showTitledDialog(
                title = imageConfirmMsg,
                cancelable = true,
                dialogHandler = Handler(),
                positiveText = AppContextHolder.getString(R.string.delete),
                negativeText = AppContextHolder.getString(R.string.keep),
                icon = AppContextHolder.getString(R.string.iconfont_delete),
                iconColor = AppContextHolder.getColor(R.color.sushi_red_500),
                autoDismiss = false,
                onPositive = MediaItemLookupAction(
                    media,
                    fragment
                )
            )
            // Returning here keeps the direct deletion below from running while the dialog is
            // open.
            return
        }
        val id = media?.id
        // A null, empty or whitespace-only id deletes nothing.
        val mediaId = if (id == null || id.isBlank()) null else id
        if (mediaId != null) {
            fragment.viewModel?.deleteMenuItem(
                menuItem = fragment.menuViewModel?.selectedItem?.value ?: return,
                imageUrl = mediaId
            )
        }
    }
}
