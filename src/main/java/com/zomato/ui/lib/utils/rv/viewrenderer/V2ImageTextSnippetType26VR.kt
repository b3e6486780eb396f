/*
 * Renders V2ImageTextSnippetType26Data from a view-binding layout instead of a custom view.
 * createViewHolder inflates ImageTextSnippetType26Binding into a
 * V2ImageTextSnippetType26ViewHolder without attaching it to the parent, because RecyclerView
 * attaches it later. bindView then fills the binding's views: a top-left tag drawn as a padded,
 * square-cornered box in the tag's background color, plus a title, a subtitle and a logo image.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorFromData
import com.zomato.ui.atomiclib.utils.setBackgroundShape
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageData
import com.zomato.ui.atomiclib.utils.setTextAndColorData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.lib.databinding.ImageTextSnippetType26Binding
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type26.V2ImageTextSnippetType26Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type26.V2ImageTextSnippetType26ViewHolder

class V2ImageTextSnippetType26VR : CommonViewRenderer<V2ImageTextSnippetType26Data, RecyclerView.ViewHolder>(V2ImageTextSnippetType26Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        V2ImageTextSnippetType26ViewHolder(
            ImageTextSnippetType26Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )

    override fun bindView(
        item: V2ImageTextSnippetType26Data,
        holder: RecyclerView.ViewHolder?,
    ) {
        super.bindView(item, holder)
        // If the holder is of any other type, only the base bind has run.
        val viewHolder = holder as? V2ImageTextSnippetType26ViewHolder ?: return
        viewHolder.binding.apply {
            // The tag's text and visibility both come from topLeftTag, with font size unit 36.
            tvSnNumber.setZTagDataWithVisibility(
                TextLayoutData.create(
                    tagSnippetData = item.topLeftTag,
                    fontSizeUnit = 36,
                ),
            )

            // sushi_black is used whenever getColorFromData yields null for the tag's bgColor.
            val bgColor =
                getColorFromData(viewHolder.itemView.context, item.topLeftTag?.bgColor)
                    ?: ContextCompat.getColor(root.context, R.color.sushi_black)

            // With a null stroke and a zero corner radius, the tag background is a plain filled
            // rectangle.
            val strokeColor: Int? = null

            val cornerRadius = 0

            tvSnNumber.run {
                setBackgroundShape(
                    bgColor = bgColor,
                    strokeColor = strokeColor,
                    cornerRadius = cornerRadius,
                )
                // The padding comes from the app-wide context's resources rather than the view's,
                // and it is applied equally to all four sides.
                setPadding(AtomicLibUtils.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano))
            }

            // The title uses font size 36, the same value as the tag's size unit.
            tvTitle.setTextAndColorData(
                TextData3.factory.fromTextModel(
                    textData = item.title,
                    fontSize = 36,
                ),
            )

            // The subtitle uses the smaller font size of 12.
            tvSubtitle.setTextAndColorData(
                TextData3.factory.fromTextModel(
                    textData = item.subtitle,
                    fontSize = 12,
                ),
            )

            ivLogo.setImageData(item.image)
        }
    }
}
