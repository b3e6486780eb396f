/*
 * Renders ImageTextSnippetType12RVData as a row with an image, a title and a subtitle.
 * createViewHolder inflates the layout and fixes the image's shape once. onBindViewHolder then
 * only sizes and colours the whole row from the item's layout and background config, and fills the
 * three views.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.databinding.V3ImageTextSnippetType12Binding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class V3ImageTextSnippetType12VR(
    val interaction: ItemActionListener? = null,
) : ItemViewBinder<ImageTextSnippetType12RVData,
        ViewBindingViewHolder<ImageTextSnippetType12RVData>>(ImageTextSnippetType12RVData::class.java) {

    override fun onBindViewHolder(
        item: ImageTextSnippetType12RVData,
        holder: ViewBindingViewHolder<ImageTextSnippetType12RVData>
    ) {
        // Binding stops if the holder's binding is not this layout's type.
        val binding = holder.binding as? V3ImageTextSnippetType12Binding ?: return
        with(binding) {

            // Size and background go on the whole item view, not on the inner views of the
            // binding.
            holder.itemView.run {
                applySizeConfig(item.layoutConfigData)
                applyBackgroundConfig(item.bgConfigData)
            }

            image.bindImageView(item.image1Data)
            title1.bindTextView(item.title1)
            subTitle1.bindTextView(item.subtitle1)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<ImageTextSnippetType12RVData> {
        val binding = V3ImageTextSnippetType12Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = ViewBindingViewHolder<ImageTextSnippetType12RVData>(binding)
        // The image is always shown at a 3:1 aspect ratio
        binding.image.apply {
            // The cast requires the image's parent to be a ConstraintLayout. The ratio is width to
            // height, so an image laid out 300 wide is made 100 tall. It is set here once because
            // it is the same for every item, so binding never touches it.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = "3:1"
            }
        }
        return viewHolder
    }
}
