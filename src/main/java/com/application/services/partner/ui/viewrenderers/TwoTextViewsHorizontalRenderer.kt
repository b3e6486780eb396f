/*
 * Binds TwoTextModel items into a row with a tag, a left text and a right text. createViewHolder
 * inflates the layout, verifies five child views, records the left text's inflated bottom padding
 * in a renderer-wide field and attaches a row click action. bindViewHolder resolves each visual
 * property in a fixed precedence: a style-type value first, then the item's own value, then a
 * default. The private helpers read colours and dimensions through AppContextHolder's context,
 * except the theme lookup, which uses the row's own context.
 */
package com.application.services.partner.ui.viewrenderers

import android.support.v4.media.ViewAndConcatHelpers
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.appcompat.app.FragmentAndLayoutHelpers
import android.widget.FrameLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.databinding.ImageTextSnippetType12Binding
import com.application.services.uikit.customviews.UnderlineTextView
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setMarginsFromDimens
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.tags.SushiTag

class TwoTextViewsHorizontalRenderer(
        val listener: ItemActionListener
) : ItemViewBinder<TwoTextModel, ImageTextSnippetType12ViewHolder>(TwoTextModel::class.java) {

    /** The left text's bottom padding as inflated, before any underline padding. */
    private var defaultLeftBottomPadding = 0

    override fun bindViewHolder(item: TwoTextModel, viewHolder: ImageTextSnippetType12ViewHolder) {
        item as TwoTextModel
        viewHolder as ImageTextSnippetType12ViewHolder
        val binding = viewHolder.binding
        // A holder with any other binding type skips the whole bind.
        if (binding is ImageTextSnippetType12Binding) {
            val tvLeft = binding.tvLeft
            // A new ItemClickAction is built on every bind. It is separate from the RowClickAction
            // that createViewHolder sets once on the whole row.
            tvLeft.setDebouncedClick(ItemClickAction(this, viewHolder))

            // Each flag swaps base spacing for nano spacing on its own side only. A false flag
            // yields null, and the elvis turns that into base. For example, reduceTopMargin true
            // with reduceBottomMargin false gives nano on top and base on the bottom.
            tvLeft.setMarginsFromDimens(
                    top = (if (item.reduceTopMargin) R.dimen.sushi_spacing_nano else null)
                            ?: R.dimen.sushi_spacing_base,
                    bottom = (if (item.reduceBottomMargin) R.dimen.sushi_spacing_nano else null)
                            ?: R.dimen.sushi_spacing_base
            )

            // The style type, when set, overrides background, colours, sizes and weights of both texts
            val bgColor = when (item.styleType) {
                // Only style types 1, 2 and 3 get a background. Any other value yields null, which
                // becomes transparent when the background is applied below.
                1 -> colorOf(R.color.sushi_yellow_200)
                2 -> colorOf(R.color.sushi_blue_100)
                3 -> colorOf(R.color.colorSecondary)
                else -> null
            }

            val textColor = when (item.styleType) {
                // Style types 1, 2, 3, 5 and 6 force the theme's primary text colour. Types 4 and
                // 7 use fixed colours, and any other value leaves each side to its own colour.
                1, 2, 5, 3, 6 ->
                    themeTextColorPrimary(viewHolder)
                7 -> colorOf(R.color.textColorTertiary)
                4 -> colorOf(R.color.textColorSecondaryVariant)
                else -> null
            }

            // getDimension returns pixels, which is why both setTextSize calls below use
            // COMPLEX_UNIT_PX.
            val textSize = when (item.styleType) {
                1, 2, 4 -> dimen(R.dimen.sushi_textsize_300)
                3, 6, 5 -> dimen(R.dimen.sushi_textsize_400)
                7 -> dimen(R.dimen.sushi_textsize_200)
                else -> null
            }

            // A non-null style weight applies to both texts and overrides leftFontWeight and
            // rightFontWeight. For example, style 4 gives weight 500 on both sides whatever the
            // item sets.
            val fontWeight : Int? = when (item.styleType) {
                1, 2, 5, 3, 6 -> 600
                7 -> 400
                4 -> 500
                else -> null
            }

            val tagText = item.tagText
            with(binding.leftTag) {
                // The tag is hidden for null or blank text, so a recycled row never shows a
                // previous item's tag.
                if (!tagText.isNullOrBlank()) {
                    visibility = View.VISIBLE
                    text = tagText
                } else {
                    visibility = View.GONE
                }
            }

            // The background is set on every bind, falling back to transparent, so a row reused
            // after a styled item loses the old colour.
            viewHolder.itemView.setBackgroundColor(bgColor ?: rawColor(R.color.color_transparent))
            // Colour precedence is style colour, then leftTextColor, then the theme's primary text
            // colour. For example, style type 0 with no leftTextColor ends up with
            // textColorPrimary.
            tvLeft.setTextColor(textColor ?: item.leftTextColor ?: themeTextColorPrimary(viewHolder))
            if (item.underlineLeftText) {
                // The extra bottom padding leaves room for the drawn underline. Plain text gets
                // the layout's own bottom padding back, so a recycled view drops the mini padding.
                val bottomPadding = AppContextHolder.mContext.resources
                        .getDimensionPixelSize(R.dimen.sushi_spacing_mini)
                tvLeft.setPadding(tvLeft.paddingLeft, tvLeft.paddingTop, tvLeft.paddingRight, bottomPadding)

                (textColor ?: item.leftTextColor)?.let {
                    tvLeft.setUnderlineColor(it)
                }
                // The same string is passed as both arguments, with a null leftText becoming
                // empty.
                tvLeft.underlineText(
                        item.leftText?.toString() ?: "",
                        item.leftText?.toString() ?: ""
                )
            } else {
                // This restores the padding captured in createViewHolder. Because the field is
                // shared by the renderer, it holds the value read from the most recently created
                // holder.
                tvLeft.setPadding(tvLeft.paddingLeft, tvLeft.paddingTop, tvLeft.paddingRight, defaultLeftBottomPadding)
                tvLeft.text = item.leftText
            }
            // This is set on every bind, underlined or not, so that clickable spans inside
            // leftText respond to taps.
            tvLeft.movementMethod = LinkMovementMethod.getInstance()

            with(binding.tvRight) {
                text = item.rightText
                setTextColor(textColor ?: item.rightTextColor ?: themeTextColorPrimary(viewHolder))
            }

            // When neither the style nor the item gives a weight, both sides fall back to 400.
            tvLeft.setTextFontWeight(fontWeight ?: item.leftFontWeight ?: 400)
            binding.tvRight.setTextFontWeight(fontWeight ?: item.rightFontWeight ?: 400)

            // Size follows the same precedence as colour: style size, then item size, then
            // sushi_textsize_400, all in pixels.
            tvLeft.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    textSize ?: item.leftTextSize ?: dimen(R.dimen.sushi_textsize_400)
            )
            binding.tvRight.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    textSize ?: item.rightTextSize ?: dimen(R.dimen.sushi_textsize_400)
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = FragmentAndLayoutHelpers.inflate(parent, "parent", R.layout.view_two_textviews_horizontal, parent, false)
        // id tracks the view being checked, so the exception names the first one missing. The
        // barrier and guideline are only checked for presence and are not kept in the binding.
        var id = R.id.barrier
        if ((l0.N(R.id.barrier, view) as Barrier?) != null) {
            id = R.id.guidelineHalf
            if ((l0.N(R.id.guidelineHalf, view) as Guideline?) != null) {
                id = R.id.leftTag
                val leftTag = l0.N(R.id.leftTag, view) as SushiTag?
                if (leftTag != null) {
                    id = R.id.tvLeft
                    val tvLeft = l0.N(R.id.tvLeft, view) as UnderlineTextView?
                    if (tvLeft != null) {
                        // This is read right after inflation, before any bind changes the padding,
                        // so it is the layout's own value.
                        defaultLeftBottomPadding = tvLeft.paddingBottom
                        id = R.id.tvRight
                        val tvRight = l0.N(R.id.tvRight, view) as SushiTextView?
                        if (tvRight != null) {
                            val binding = ImageTextSnippetType12Binding(view as FrameLayout, leftTag, tvLeft, tvRight)
                            return ImageTextSnippetType12ViewHolder(binding).apply {
                                itemView.setDebouncedClick(RowClickAction(this@TwoTextViewsHorizontalRenderer, this))
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * This uses the row's context theme rather than the application context. resolveRefs is true,
     * so references are followed to their final value before the check below.
     */
    private fun themeTextColorPrimary(viewHolder: ImageTextSnippetType12ViewHolder) =
            TypedValue().also {
                viewHolder.itemView.context.theme.resolveAttribute(
                        android.R.attr.textColorPrimary,
                        it,
                        true
                )
            }.let {
                // If the attribute points to a resource, that resource's colour is returned.
                // Otherwise the raw data is the colour itself.
                if (it.resourceId != 0) rawColor(it.resourceId) else it.data
            }

    /**
     * The color resource is read through ViewAndConcatHelpers.getColorValue with the application
     * context. rawColor below instead calls Resources.getColor with the application theme.
     */
    @ColorInt
    private fun colorOf(@ColorRes id: Int) =
            ViewAndConcatHelpers.getColorValue(AppContextHolder.mContext, AppContextHolder.mContext.resources, id)

    @ColorInt
    private fun rawColor(@ColorRes id: Int) =
            AppContextHolder.mContext.resources.getColor(id, AppContextHolder.mContext.theme)

    /**
     * Returns the dimension as a float in pixels, already scaled for the display density.
     */
    private fun dimen(@DimenRes id: Int) =
            AppContextHolder.mContext.resources.getDimension(id)

}
