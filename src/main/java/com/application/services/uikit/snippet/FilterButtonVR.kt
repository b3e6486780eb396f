/*
 * Binds FilterRVData into a SushiButton that is created in code, one per RecyclerView item. Nearly
 * everything shown is derived from the isEnabled and selected flags: the count badge, button type,
 * fill, stroke, text color and the optional cross icon. buttonType, textColor and bgConfigData can
 * each override their part. createViewHolder fixes the sizing and attaches a debounced click
 * listener once per holder, and bind then restyles that holder for whichever item it now shows.
 */
package com.application.services.uikit.snippet

import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.valueIfTrue
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.drawables.IconDrawable

class FilterButtonVR(
    val universalInteractionListener: ItemActionListener? = null,
) : ItemViewBinder<FilterRVData, ViewBindingViewHolder<SushiButton>>(FilterRVData::class.java) {
    /**
     * Holders are recycled, so every visual property is set on each call, even the ones that end
     * up empty.
     */
    override fun bind(
        data: FilterRVData,
        holder: ViewBindingViewHolder<SushiButton>,
    ) {
        // The cast holds because createViewHolder only ever builds a SushiButton.
        val button = holder.itemView as SushiButton
        button.applyLayoutMargins(data.layoutConfigData)

        // The badge exists only for a positive count, and its leading space separates it from the
        // title. For example, a count of 3 on an enabled, selected filter gives " 3" built with
        // red_500, white and white.
        val secondaryTextData =
            if (data.itemCount > 0) {
                ColorUtils
                    .createLabel(
                        " ${data.itemCount}",
                        AppContextHolder.getColor(
                            when {
                                data.isEnabled && data.selected -> R.color.sushi_red_500
                                data.isEnabled && !data.selected -> R.color.sushi_red_100
                                // A disabled, unselected filter falls through to the else branch.
                                !data.isEnabled && data.selected -> R.color.colorTertiaryVariant
                                else -> R.color.colorSecondaryVariant
                            },
                        ),
                        AppContextHolder.getColor(
                            when {
                                data.isEnabled && data.selected -> R.color.sushi_white
                                data.isEnabled && !data.selected -> R.color.sushi_red_600
                                else -> R.color.textColorTertiary
                            },
                        ),
                        AppContextHolder.getColor(
                            when {
                                data.isEnabled && data.selected -> R.color.sushi_white
                                data.isEnabled && !data.selected -> R.color.sushi_red_600
                                else -> R.color.textColorTertiary
                            },
                        ),
                        1,
                    ).apply {
                        // One absolute size span covers the whole badge, so it renders smaller
                        // than the button's own text size.
                        setSpan(
                            AbsoluteSizeSpan(AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_200)),
                            0,
                            this.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                        )
                    }
            } else {
                ""
            }
        // Any badge that was built contains digits, so this is true exactly when itemCount > 0.
        val showSecondaryText = secondaryTextData.isNotBlank()

        button.text =
            if (showSecondaryText) {
                // Inside this branch the badge is never blank, so a trailing space is always
                // added. A title "Veg" with a count of 3 reads "Veg 3 ".
                SpannableStringBuilder("${data.title}").append(secondaryTextData).append(if (secondaryTextData.isBlank()) "" else " ")
            } else {
                data.title
            }

        // An explicit buttonType wins. Otherwise an enabled, unselected filter gets type 1 and
        // every other state gets 0.
        button.setButtonType(
            data.buttonType ?: if (data.isEnabled && !data.selected) {
                1
            } else {
                0
            },
        )
        button.isClickable = data.isEnabled
        // This single color serves both the text and the cross icon, so they always match. An
        // explicit textColor skips the state lookup.
        val color =
            data.textColor ?: run {
                val colorId =
                    if (data.isEnabled) {
                        if (data.selected) R.color.sushi_white else R.color.textColorPrimary
                    } else {
                        R.color.textColorTertiaryVariant
                    }
                AppContextHolder.mContext.resources.getColor(colorId, AppContextHolder.mContext.theme)
            }
        // The cross appears only on a selected filter that also asks for it.
        val showRemovable = data.selected && data.showCrossButton
        // The icon is built on every bind whether or not it is shown. Inside apply, drawable
        // refers to the builder's own drawable.
        val drawable =
            IconDrawable.IconDrawableBuilder(button.context).apply {
                setText(AppContextHolder.getString(R.string.iconfont_cross_small))
                setTextSize(AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_base))
                drawable.setColor(color)
            }.drawable
        // The start, top and bottom slots are cleared every time, and only the end slot depends on
        // showRemovable.
        button.setCompoundDrawablesWithIntrinsicBounds(null, null, showRemovable.valueIfTrue(drawable), null)

        // With shouldUseBgConfigData, the fill comes straight from bgConfigData. Otherwise the
        // same four-state table is used as for the stroke below, so by default the outline matches
        // the fill.
        button.setButtonColor(
            if (data.shouldUseBgConfigData) {
                data.bgConfigData.bckColor
            } else {
                AppContextHolder.getColor(
                    when {
                        data.isEnabled && data.selected -> R.color.sushi_blue_500
                        data.isEnabled && !data.selected -> R.color.colorSecondaryVariant
                        !data.isEnabled && data.selected -> R.color.colorTertiary
                        else -> R.color.colorSecondary
                    },
                )
            })

        // ColorStateList.valueOf gives one color for every view state, so the outline does not
        // change when pressed.
        button.setStrokeColor(
            ColorStateList.valueOf(
                if (data.shouldUseBgConfigData) {
                    data.bgConfigData.strokeColor
                } else {
                    AppContextHolder.getColor(
                        when {
                            data.isEnabled && data.selected -> R.color.sushi_blue_500
                            data.isEnabled && !data.selected -> R.color.colorSecondaryVariant
                            !data.isEnabled && data.selected -> R.color.colorTertiary
                            else -> R.color.colorSecondary
                        },
                    )
                },
            ),
        )
        // Applied after the drawables and colors, using the same color as the cross.
        button.setTextColor(color)
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<SushiButton> =
        ViewBindingViewHolder<SushiButton>(
            SushiButton(parent.context).apply {
                // WRAP_CONTENT lets the button size itself to its one-line label.
                layoutParams =
                    RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.WRAP_CONTENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT,
                    )
                setButtonDimension(1)
                setPadding(
                    AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                    AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                    AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                    AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                )
                setTextFontWeight(600)
                // getDimension already returns pixels, so the unit is PX to avoid scaling the size
                // a second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContextHolder.getDimension(R.dimen.sushi_textsize_300))
                setCornerRadius(AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_macro))
                setStrokeWidth(AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_pico))
                maxLines = 1
                compoundDrawablePadding = AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            },
        ).apply {
            // The listener is created once per holder, not on each bind, and it receives both this
            // binder and the holder.
            itemView.setDebouncedClick(FilterButtonClickListener(this@FilterButtonVR, this as ViewBindingViewHolder<FilterRVData>))
        }
}
