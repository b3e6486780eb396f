/*
 * Renders the add-photo row of the list and reports taps on it. createViewHolder inflates the row,
 * wraps it in a MenuRootBinding and attaches a debounced click handler to its root that calls the
 * listener passed in here. bind reads nothing from the item and only restyles the row's
 * background, so every add-photo row looks the same.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import androidx.constraintlayout.widget.ConstraintLayout
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.menu.databinding.MenuRootBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener

internal class AddPhotoDelegate(

        val listener: AddPhotoListener?

  ) : ItemViewBinder<AddPhotoRVData, ViewBindingViewHolder<AddPhotoRVData>>(AddPhotoRVData::class.java) {

    /**
     * Does nothing when the holder's binding is not a MenuRootBinding. Colors are resolved against
     * the app-wide context's theme, not the parent view's.
     */
    override fun bind(item: AddPhotoRVData, holder: ViewBindingViewHolder<AddPhotoRVData>) {

        (holder.binding as? MenuRootBinding)?.apply {

            rootView.applyBackgroundConfig(
                AppContextHolder.mContext.resources.getColor(R.color.color_transparent, AppContextHolder.mContext.theme),
                R.dimen.sushi_spacing_micro,
                AppContextHolder.mContext.resources.getColor(R.color.sushi_merchant_grey_200, AppContextHolder.mContext.theme),
                R.dimen.sushi_spacing_pico

            )

        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<AddPhotoRVData> {
        // The cast throws if the layout's root is not a ConstraintLayout, and the return inside
        // apply exits createViewHolder itself.
        MenuRootBinding(LayoutInflater.from(parent.context).inflate(com.application.services.partner.zmfeaturemenu.R.layout.item_add_photo, parent, false) as ConstraintLayout).apply {
            root.setOnDebouncedClickListener (AddPhotoClickLambda(this@AddPhotoDelegate))
            return ViewBindingViewHolder(this)
        }
    }

}
