/*
 * Binds a clickable status row: a title with an optional font icon or image, tag and count badges,
 * a separator, end text and a forward arrow. createViewHolder inflates the layout, records the
 * title's default color, size and top margin in renderer fields, and wires one click listener per
 * holder. bind restores those defaults first, then applies the item's settings and the promo
 * variant's overrides. mapIconResId turns the item type into an icon font string used as the
 * title's start drawable.
 */
package com.application.services.partner.ui.viewrenderers

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.databinding.ItemStatusRowBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setMarginsFromDimens
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.zimageloader.ZImageLoader

class ResourceMappings(
    private val listener: ItemActionListener?
) : ItemViewBinder<ClickableTextModel, BindingViewHolder>(ClickableTextModel::class.java) {

    companion object {
        /**
         * Types without a case, and null, give null and no font icon. Several types share an icon:
         * for example 5, 9 and 13 all give iconfont_call_line, while 8 gives null.
         */
        fun mapIconResId(type: Int?): Int? {
            return when (type) {
                1   -> R.string.iconfont_setting
                2   -> R.string.icon_orders
                3   -> R.string.iconfont_help
                4   -> R.string.iconfont_raise_ticket
                5   -> R.string.iconfont_call_line
                6   -> R.string.iconfont_clock_delay
                7   -> R.string.iconfont_setting
                9, 13   -> R.string.iconfont_call_line
                10  -> R.string.iconfont_download
                12  -> R.string.iconfont_mail
                15  -> R.string.iconfont_customer_support
                18, 19, 29   -> R.string.iconfont_time
                20, 24 -> R.string.icon_profile_user
                23  -> R.string.iconfont_edit
                25  -> R.string.iconfont_switch
                26  -> R.string.iconfont_setting
                27  -> R.string.iconfont_thunderbolt_icon
                28  -> R.string.iconfont_bulb_idea
                30, 31  -> R.string.iconfont_rupee_rise
                32  -> R.string.iconfont_copy
                33  -> R.string.iconfont_taxes
                34  -> R.string.icon_font_users
                else -> null
            }
        }
    }

    /**
     * Set in createViewHolder from the inflated layout; bind depends on that having run, since
     * before it the restored size is 0.
     */
    private var defaultTitleColors: ColorStateList? = null
    private var defaultTitleTextSize = 0f
    private var defaultTitleTopMargin = 0

    override fun bind(item: ClickableTextModel, holder: BindingViewHolder) {
        with(holder.binding) {
            // Any other binding type makes bind do nothing for this holder.
            val binding = this as? ItemStatusRowBinding ?: return@with

            binding.titleView.text = item.title
            // Restore the layout's title styling before any variant styling is applied
            defaultTitleColors?.let { binding.titleView.setTextColor(it) }
            binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleTextSize)
            (binding.titleView.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = defaultTitleTopMargin
                // Assigning layoutParams back makes the view apply the restored margin.
                binding.titleView.layoutParams = this
            }
            // Separator margins from the item config, or small default margins
            item.separatorConfigData?.let { configData ->
                applyLayoutMargins(binding.separatorView, configData)
            } ?: applyLayoutMargins(binding.separatorView, LayoutConfigData(
                marginStart = R.dimen.sushi_spacing_femto,
                marginEnd = R.dimen.sushi_spacing_femto
            ))
            binding.separatorView.isVisible = item.showSeparator

            val tagText = item.tagText
            val newTextView = binding.tagNew

            // A blank or null tag text hides the tag; tagColor is applied only when both text and
            // color are present.
            if (!tagText.isNullOrBlank()) {
                newTextView.setText(tagText)
                newTextView.isVisible = true
                item.tagColor?.let { newTextView.setTagColor(it) }
            } else {
                newTextView.visibility = View.GONE
            }

            binding.tagCount.isVisible = item.showCount
            // The count text is set even when the count badge is hidden.
            binding.tagCount.setText(item.itemCount)

            binding.imgIcon.isVisible = item.showIcon

            if (item.showIcon) {
                // Image icon from the URL if available
                val iconUrl = item.iconUrl
                if (!iconUrl.isNullOrEmpty()) {
                    binding.imgIcon.isVisible = true
                    ZImageLoader.loadUrlSimple(binding.imgIcon, iconUrl, null)
                    // Clear icon font drawable when showing image
                    binding.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    binding.imgIcon.setColorFilter(AppContextHolder.mContext.resources.getColor(R.color.textColorPrimary, AppContextHolder.mContext.theme))
                } else {
                    // With no URL only the image is hidden; the title's start drawable is set
                    // below only if the type maps to a font icon.
                    binding.imgIcon.isVisible = false
                }
                // Icon font on the left of the title if the type maps to one
                val iconResId = mapIconResId(item.type)
                // This runs after the URL branch, so an item with both a URL and a mapped type
                // shows the image and the font icon.
                if (iconResId != null) {
                    val iconDrawableBuilder = IconDrawable.IconDrawableBuilder(holder.itemView.context)
                    iconDrawableBuilder.setText(AppContextHolder.mContext.resources.getString(iconResId))
                    iconDrawableBuilder.setTextSize(AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.spacing_primary_large))
                    // currentTextColor here is the restored default, since the promo color is set
                    // later, so in that variant the icon keeps the default color.
                    iconDrawableBuilder.drawable.setColor(binding.titleView.currentTextColor)
                    binding.titleView.setCompoundDrawablesWithIntrinsicBounds(iconDrawableBuilder.drawable, null, null, null)
                }
            } else {
                binding.titleView.setCompoundDrawablesWithIntrinsicBounds(null,null, null,null)
            }

            // Either flag switches the title to textColorPrimary, sushi_textsize_200 and no top
            // margin; the restore at the top of bind undoes this when the holder is reused for
            // another item.
            if(item.promoFaq || item.viewPromo) {
                binding.titleView.setTextColor(AppContextHolder.mContext.resources.getColor(R.color.textColorPrimary, AppContextHolder.mContext.theme))
                binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_200))
                (binding.titleView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = 0 // this is to remove the top margin for this variant
                    binding.titleView.layoutParams = this
                }
            }

            // Arrow is shown only when hideArrow is explicitly false
            binding.ivForwardArrow.isVisible = item.hideArrow == false

            // hideArrow true gives weight 400; false or null give 500, so a null hideArrow hides
            // the arrow but keeps the 500 weight.
            val hideFontWeight = (item.hideArrow?.takeIf { it == true })?.let { 400 } ?: 500
            binding.titleView.setTextFontWeight(hideFontWeight)

            // End title text, hidden when empty
            binding.tvStatusTitle.setTextOrHide(item.endTitleText)

            // End title color if provided
            item.endTitleColor?.let { colorInt ->
                binding.tvStatusTitle.setTextColor(colorInt)
            }

            // Same margin dimen on both sides of the title
            binding.titleView.setMarginsFromDimens(
                start = item.horizontalMarginDimen,
                end = item.horizontalMarginDimen
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The text_with_forward_arrow_row layout is bound as ItemStatusRowBinding, which is the
        // type bind's cast expects.
        val binding = ItemStatusRowBinding.bind(
            inflater.inflate(
                R.layout.text_with_forward_arrow_row, parent, false
            )
        )

        // Each new holder overwrites these shared fields; the values come from a freshly inflated
        // layout, before any bind changes them.
        defaultTitleColors = binding.titleView.textColors
        defaultTitleTextSize = binding.titleView.textSize
        defaultTitleTopMargin = (binding.titleView.layoutParams as ConstraintLayout.LayoutParams).topMargin

        val currentRowHolder = BindingViewHolder(binding)
        // The listener reads the holder's item and adapterPosition at click time, so one listener
        // serves every later bind; with a null listener, taps do nothing.
        binding.root.setOnDebouncedClickListener {
            listener?.onItemClicked(currentRowHolder.item, currentRowHolder.adapterPosition)
        }

        return currentRowHolder
    }
}
