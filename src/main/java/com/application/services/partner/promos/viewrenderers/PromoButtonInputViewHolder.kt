/*
 * Shows a promo input row with a title, a subtitle, a primary button, an optional action button
 * and an optional footer line. Click listeners are attached once when the holder is created. bind
 * rewrites every view on each rebind, so no state from a recycled row survives.
 */
package com.application.services.partner.promos.viewrenderers

import android.graphics.Color
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.PromoButtonInputBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide

class PromoButtonInputViewHolder(
    binding: PromoButtonInputBinding,
    listener: ItemActionListener?,
) : ViewBindingViewHolder<PromoButtonInputData>(binding) {
    /**
     * Both lambdas read item and adapterPosition when the click happens, so they report the last
     * bound item. Both send the same callback, so the listener cannot tell which button was
     * pressed. adapterPosition may be RecyclerView.NO_POSITION (-1) while a layout is pending.
     */
    init {
        binding.promoButtonInputButton.setOnDebouncedClickListener {
            listener?.onItemClicked(item, adapterPosition)
        }

        binding.promoButtonInputAction.setOnDebouncedClickListener {
            listener?.onItemClicked(item, adapterPosition)
        }
    }

    override fun bind(item: PromoButtonInputData) {
        super.bind(item)
        (binding as? PromoButtonInputBinding)?.apply {
            promoButtonInputTitle.setTextOrHide(item.title)
            promoButtonInputSubtitle.setTextOrHide(item.subTitle)
            tvInsight.setTextOrHide("")

            // A value of "12%" is shown as is. A null or whitespace-only value falls back to
            // buttonText.
            val primaryButtonText = item.value.takeIf { it.isNullOrBlank().not() } ?: item.buttonText
            promoButtonInputButton.text = primaryButtonText

            promoButtonInputAction.apply {
                val actionTitle = item.actionButtonText
                // The action button is hidden when its text is null or blank, but that text is
                // still assigned.
                visibility = if (actionTitle.isNullOrBlank()) View.GONE else View.VISIBLE
                text = actionTitle
                isClickable = item.isEnabled()

                // This branch reads back the isClickable value set just above, so the blue color
                // marks an enabled action and colorTertiaryVariant marks a disabled one.
                if (isClickable) {
                    setButtonColor(AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme))
                } else {
                    setButtonColor(
                        AppContextHolder.mContext.resources.getColor(
                            R.color.colorTertiaryVariant,
                            AppContextHolder.mContext.theme,
                        ),
                    )
                }
            }

            tvConstraintError.apply {
                // Color.parseColor throws IllegalArgumentException when the footer color string
                // cannot be parsed. With no footer, the error view is hidden.
                item.footer?.let { footer ->
                    visibility = View.VISIBLE
                    text = footer.text
                    setTextColor(Color.parseColor(footer.color))
                } ?: run {
                    visibility = View.GONE
                }
            }
        }
    }
}
