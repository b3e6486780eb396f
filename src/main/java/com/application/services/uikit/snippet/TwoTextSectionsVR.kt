/*
 * Binds TwoTextSectionsData to a list row of two texts with a separator between them.
 * createViewHolder only inflates the layout. bind sizes the root, applies its background, fills
 * both texts and then styles the separator from the item's colour and width.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.uikit.databinding.TwoTextSectionsBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class TwoTextSectionsVR : ItemViewBinder<TwoTextSectionsData, ViewBindingViewHolder<TwoTextSectionsData>>(TwoTextSectionsData::class.java) {

    override fun bind(
        item: TwoTextSectionsData,
        holder: ViewBindingViewHolder<TwoTextSectionsData>
    ) {
        (holder.binding as? TwoTextSectionsBinding)?.apply {
            root.apply {
                applySizeConfig(item.layoutConfigData)
                applyBackgroundConfig(item.bgConfigData)
            }
            // A null firstText hides the first view.
            firstText.bindTextView(item.firstText)
            secondText.bindTextView(item.secondText)
            separator.apply {
                // The separator reads secondText's visibility after secondText is bound, so it
                // reflects this item and not a recycled one. It shows only while the second
                // section is visible.
                visibility = if (secondText.visibility==View.VISIBLE) View.VISIBLE else View.GONE
                this.setBackgroundColor(item.separatorColor)
                // separatorWidth goes straight into LayoutParams.width, which is in pixels or a
                // MATCH_PARENT or WRAP_CONTENT constant.
                layoutParams = (layoutParams as ViewGroup.LayoutParams).also {
                    it.width = item.separatorWidth
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<TwoTextSectionsData> {
        return ViewBindingViewHolder<TwoTextSectionsData>(
            TwoTextSectionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

}
