/*
 * Binds a ZImageViewItemRendererData to a RecyclerView row that holds a rounded image inside a
 * FrameLayout container. setData builds fresh layout params for the image from the item's size,
 * margin and gravity settings, and picks a width for the container. It then applies corner radius,
 * padding and a rounded background colour, and finally loads the image URL. The two views are
 * looked up once when the holder is built and reused on every bind.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.zimageview.ZImageViewItemRendererData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.zimageloader.ZImageLoader

class ZImageViewViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView), DataBindable<ZImageViewItemRendererData> {

    val image = itemView.findViewById<ZRoundedImageView>(R.id.zImage)
    val imageContainer = itemView.findViewById<FrameLayout>(R.id.zImageContainer)

    override fun setData(data: ZImageViewItemRendererData?) {
        // A null item returns at once, so the views keep whatever the previous bind set.
        data?.let {
            val itemData = it.zImageViewItemData
            // A null width or height type falls back to WRAP_CONTENT.
            val lp = FrameLayout.LayoutParams(
                itemData.widthType ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                itemData.heightType ?: ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val ctx = image.context
            with(image) {
                val paddingStart = ViewUtils2.getDimenPixels(itemData.layoutConfigData.paddingStart, context)
                val paddingTop = ViewUtils2.getDimenPixels(itemData.layoutConfigData.paddingTop, context)
                val paddingEnd = ViewUtils2.getDimenPixels(itemData.layoutConfigData.paddingEnd, context)
                val paddingBottom = ViewUtils2.getDimenPixels(itemData.layoutConfigData.paddingBottom, context)
                lp.bottomMargin = ViewUtils2.getDimenPixels(itemData.layoutConfigData.marginBottom, ctx)
                lp.topMargin = ViewUtils2.getDimenPixels(itemData.layoutConfigData.marginTop, ctx)
                lp.marginStart = ViewUtils2.getDimenPixels(itemData.layoutConfigData.marginStart, ctx)
                lp.marginEnd = ViewUtils2.getDimenPixels(itemData.layoutConfigData.marginEnd, ctx)
                // Explicit pixel sizes replace the types only when both are non-zero; a width of 0
                // with a height of 120 keeps the types.
                if (itemData.width != 0 && itemData.height != 0) {
                    lp.width = itemData.width
                    lp.height = itemData.height
                }
                val parentWidthType = itemData.parentWidthType
                // parentWidthType takes priority. Otherwise centre gravity stretches the container
                // to MATCH_PARENT so the image can be centred across the row, and any other
                // gravity wraps the container around the image.
                imageContainer?.layoutParams = when {
                    parentWidthType != null -> FrameLayout.LayoutParams(parentWidthType, ViewGroup.LayoutParams.WRAP_CONTENT)
                    itemData.layoutConfigData.layoutGravity == Gravity.CENTER -> FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    else -> FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                lp.gravity = itemData.layoutConfigData.layoutGravity
                setCornerRadius(itemData.cornerRadiusData?.getInteger()?.toFloat() ?: 0f)
                layoutParams = lp
                setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
                // The container background uses the same radius as the image, so its colour
                // follows the image's rounded corners; a missing radius gives 0 on both.
                ViewUtils2.setCornerRadiusBackground(
                    itemData.cornerRadiusData?.getInteger()?.toFloat() ?: 0f,
                        ColorResolver.create(it.zImageViewItemData.bgColor).resolveColor(itemView.context),
                    imageContainer)

                ZImageLoader.loadUrlSimple(image, it.zImageViewItemData.imageURL, null)
            }
        }
    }
}
