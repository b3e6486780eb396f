/*
 * Binds a promo input row whose dropdown buttons are rebuilt in code on every bind. bind first
 * sets the title, subtitle and insight text. It then clears llDropdowns and adds one weighted
 * horizontal column for each entry of dropDownButtonList. Each column holds an optional bold label
 * and a styled SushiButton, and each button's tap goes to a DropdownTapHandler built from that
 * entry and this holder. Last, the footer, when present, is shown as a colored constraint line;
 * otherwise that line is hidden.
 */
package com.application.services.partner.promos.viewrenderers

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.PromoDetailsBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setPaddingFromDimens
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.utils.widgets.DrawableWidgetAliases

class PromoDropdownInputViewHolder(
    binding: PromoDetailsBinding,
    val interactionListener: ItemActionListener?
) : ViewBindingViewHolder<PromoDropdownInputItem>(binding) {

    override fun bind(item: PromoDropdownInputItem) {
        super.bind(item)
        (binding as? PromoDetailsBinding)?.apply {
            tvTitle.setTextOrHide(item.title)
            tvSubtitle.apply {
                text = item.subTitle
                visibility = if (item.subTitle.isNullOrBlank()) View.GONE else View.VISIBLE
            }
            // The insight is looked up in insightValues by insightKey. A missing map or key falls
            // back to an empty string.
            tvInsight.setTextOrHide(item.insightValues?.get(item.insightKey) ?: "")

            val buttonItems = item.dropDownButtonList
            // weightSum equals the entry count, and every column has weight 1, so the columns
            // share the width equally. With 3 entries, weightSum is 3 and each column gets a
            // third. A null list gives 1 and adds no children.
            val totalWeight = buttonItems?.size?.toFloat() ?: 1f

            llDropdowns.apply {
                weightSum = totalWeight
                // Views are cleared first because the holder is recycled. Without this, buttons
                // from earlier binds would pile up next to the new ones.
                removeAllViews()

                buttonItems
                    ?.forEach {
                        // A width of 0 with weight 1 lets the weight alone set the column width.
                        val linearLayout = LinearLayout(context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                0,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                weight = 1f
                            }
                            orientation = LinearLayout.HORIZONTAL
                        }
                        // A null or blank leftText adds no label. The inner lambda names its value
                        // text because it shadows the outer it.
                        it.leftText?.takeIf { it.isNotBlank() }?.let { text ->
                            linearLayout.addView(SushiTextView(itemView.context).apply {
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                setText(text)
                                setTextFontWeight(600)
                                setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    resources.getDimension(R.dimen.sushi_textsize_400)
                                )
                                setPaddingFromDimens(R.dimen.sushi_spacing_base)
                            })
                        }
                        linearLayout.addView(SushiButton(itemView.context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                setMargins(
                                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                    0,
                                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                    0
                                )
                            }
                            text = it.buttonText
                            gravity = Gravity.START or Gravity.CENTER_VERTICAL
                            val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                            setPadding(padding, padding, padding, padding)
                            // getDimension returns pixels, which is why the unit is
                            // COMPLEX_UNIT_PX rather than SP.
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sushi_textsize_300));
                            setButtonColor(
                                AppContextHolder.mContext.resources.getColor(
                                    R.color.sushi_blue_500,
                                    AppContextHolder.mContext.theme
                                )
                            );
                            buttonDimension = 1
                            buttonType = 1
                            setCornerRadiusResource(R.dimen.sushi_spacing_macro);
                            // A dropdown arrow is shown only when there is more than one input to pick from
                            if (it.inputs?.size ?: 0 > 1) {
                                DrawableWidgetAliases.DrawableHelper.setSuffixIcon(
                                    this, this,
                                    AppContextHolder.mContext.resources.getString(R.string.iconfont_down_arrow_filled)
                                )
                                compoundDrawablePadding =
                                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                            } else {
                                // A null inputs list counts as 0, so null, empty and single-entry
                                // lists all land here. In this branch the suffix icon is set to an
                                // empty string and the padding drops to the smaller femto spacing.
                                DrawableWidgetAliases.DrawableHelper.setSuffixIcon(this, this, "")
                                compoundDrawablePadding =
                                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                            }
                            setStrokeColorResource(R.color.colorTertiaryVariant)
                            setTextFontWeight(500)
                            // The handler receives this button's own entry, so each button's tap
                            // is tied to its own entry rather than to the whole item.
                            setOnDebouncedClickListener(
                                DropdownTapHandler(
                                    it,
                                    this@PromoDropdownInputViewHolder
                                )
                            )
                        })
                        addView(linearLayout)
                    }
            }

            // parseColor throws IllegalArgumentException on a color string it cannot parse. When
            // there is no footer, the view is set to GONE so a recycled holder does not keep an
            // old error.
            item.footer?.let {
                tvConstraintError.apply {
                    visibility = View.VISIBLE
                    text = it.text
                    setTextColor(Color.parseColor(it.color))
                }
            } ?: run {
                tvConstraintError.visibility = View.GONE
            }
        }
    }
}
