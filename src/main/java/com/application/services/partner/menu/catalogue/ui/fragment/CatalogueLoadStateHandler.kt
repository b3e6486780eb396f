/*
 * Reacts to each Resource status for the catalogue editor. The progress view is shown while
 * loading and hidden for every other status. On error it shows a toast with the resource message,
 * or a generic fallback when there is none. On success it posts a toggle result that pairs true
 * with the view model's selected item.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

class CatalogueLoadStateHandler(
    private val fragment: EditCatalogueFragment
) : Function1<Resource<*>, Unit> {

    override fun invoke(resource: Resource<*>) {
        fragment.binding?.progressView?.visibility =
            if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when (resource.status) {
            // No toast is shown when the fragment is detached and has no context.
            Resource.Status.ERROR -> fragment.context?.let {
                showShortToast(
                    it,
                    resource.message ?:
                        AppContextHolder.mContext.resources.getString(
                            R.string.something_went_wrong
                        )
                )
            }
            Resource.Status.SUCCESS -> fragment.menuViewModel?.run {
                // The run here has no safe call, so it still runs when selectedItem is null, and
                // the posted pair then carries null.
                selectedItem?.value.run {
                    postToggleResult(Pair(true, this))
                }
            }
            else -> Unit
        }
    }
}
