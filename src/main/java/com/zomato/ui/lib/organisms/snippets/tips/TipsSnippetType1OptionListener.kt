/*
 * Forwards tip pill events from a TipOptionViewHolder to the interaction held by a
 * TipsSnippetType1ViewHolder, and ignores toggle, select, state-change and deselect events. When
 * an enlarged pill carries animation data, it first finds that pill's image in the options view.
 * It then fills the animation data with the container, the image and a start point, and only after
 * that reports the click with the snippet's id.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import android.graphics.Point
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

class TipsSnippetType1OptionListener(
    val snippet: TipsSnippetType1ViewHolder,
    val tipsData: ZTipsSnippetDataType1
) : TipOptionViewHolder.TipOptionListener {

    override fun onPillToggled(data: ZTipPillViewData, isToggled: Boolean) {

    }

    override fun onPillSelected(data: ZTipPillViewData) {

    }

    override fun onPillStateChanged(data: ZTipPillViewData, isEnlarged: Boolean) {

    }

    override fun onPillDeselected(data: ZTipPillViewData) {

    }

    override fun onPillTapped(data: ZTipPillViewData?) {
        snippet.interaction?.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onCustomViewToggled(toggledView: View, isShown: Boolean) {
        snippet.interaction?.onTipsSnippetType1ToggleKeyboard(isShown)
    }

    override fun onPillEnlarged(data: ZTipPillViewData, isEnlarged: Boolean) {
        data?.let {
            it.tipsAnimation?.let { animationData ->
                val container = snippet.itemView as? ConstraintLayout
                // The pills are looked for in a LinearLayout that is the options view's first
                // child; with no child, or a child of another type, this yields null.
                val linearLayout = if (snippet.tipOptionsView.childCount > 0) {
                    snippet.tipOptionsView.getChildAt(0)
                } else {
                    null
                } as? LinearLayout
                val option =
                    if ((linearLayout?.childCount ?: 0) > it.viewIndex) {
                        linearLayout?.getChildAt(it.viewIndex)
                    } else {
                        null
                    }
                val image = option?.findViewById<ZRoundedImageView>(R.id.ztip_tag_view_image)
                // The start x adds the x offsets of the options view, its row, the pill and the
                // pill's image, using 0 for any that is missing; for example 16 + 0 + 120 + 8
                // gives 144. The start y uses only the options view's y.
                val measuredWidth =
                    snippet.tipOptionsView.x +
                    (linearLayout?.x ?: 0f) +
                    (option?.x ?: 0f) +
                    (image?.x ?: 0f)

                animationData.apply {
                    this.container = container
                    animatedView = image
                    startPoint = Point(
                        measuredWidth.toInt(),
                        snippet.tipOptionsView.y.toInt()
                    )
                }
            }
        }
        // This runs whether or not animation data exists, so the click is reported for every
        // enlarged pill.
        snippet.interaction?.onTipsSnippetType1Click(data, tipsData.identificationData?.id)
    }
}
