/*
 * Click callback that reports a package to the owner's listener only when it is not already
 * selected.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

class PackageClickLambda(
    private val holder: ViewBindingViewHolder<PackageSelectionRVData>,
    private val owner: PackageSelectionVR
) : Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        holder.item?.let { model ->
            if (!model.isSelected) {
                owner.interactionListener?.onItemClicked(model, holder.bindingAdapterPosition)
            }
        }
    }
}
