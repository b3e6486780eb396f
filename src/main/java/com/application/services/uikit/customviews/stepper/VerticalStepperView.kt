/*
 * Renders a list of step descriptions as a single horizontal row, inflating one item layout per
 * step. A step's selected flag decides the title and icon colours. Connector lines are hidden at
 * the two outer ends. Calling setSteps again discards the previous items and rebuilds the row from
 * the new list.
 */
package com.application.services.uikit.customviews.stepper

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.application.services.partner.R
import com.application.services.partner.databinding.VerticalStepItemBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setCircleBackground
import com.google.android.play.core.appupdate.parseIconChar

class VerticalStepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    /**
     * Holds the binding of the most recently inflated step. setSteps overwrites it for each step
     * and leaves it unchanged when the list is empty or null.
     */
    var binding: VerticalStepItemBinding? = null

    init {
        // The steps are laid out side by side, not stacked.
        orientation = HORIZONTAL
    }

    fun setSteps(steps: List<VerticalStepData>?) {
        // Clears earlier steps first; a null list therefore leaves the row empty.
        removeAllViewsInLayout()
        steps?.forEachIndexed { index, step ->
            binding = VerticalStepItemBinding.inflate(inflater, this, false)
            // Every item gets weight 1, so the steps share the row's width equally.
            binding?.root?.layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
            )
            step.stepIcon?.let {
                binding?.icState?.visibility = VISIBLE
                // A pre-parsed glyph wins; iconChar is parsed only when parsedIconChar is null.
                binding?.icState?.text = it.parsedIconChar ?: parseIconChar(it.iconChar)
                binding?.icState?.setTextColor(it.iconColor)
                // The icon size is treated as raw pixels, not sp.
                binding?.icState?.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.iconSize.toFloat())
            } ?: run {
                binding?.icState?.visibility = GONE
            }
            binding?.tvTitle?.bindTextView(step.title)
            if (step.isSelected) {
                binding?.tvTitle?.setTextColor(
                    AppContextHolder.mContext.resources.getColor(
                        R.color.textColorPrimary,
                        AppContextHolder.mContext.theme
                    )
                )
            } else {
                binding?.tvTitle?.setTextColor(
                    AppContextHolder.mContext.resources.getColor(R.color.textColorTertiary, AppContextHolder.mContext.theme)
                )
            }
            // Connector lines join neighbouring steps only. With 3 steps, step 0 hides its start
            // line, step 2 hides its end line, and step 1 shows both. A single step hides both
            // lines.
            binding?.startLine?.visibility = if (index == 0) GONE else VISIBLE
            binding?.endLine?.visibility = if (index == steps.lastIndex) GONE else VISIBLE
            // This runs after the earlier setTextColor(iconColor), so on every step the icon's own
            // colour is replaced by the selected or unselected state colour set here.
            if (step.isSelected) {
                binding?.icState?.setCircleBackground(
                    AppContextHolder.getColor(R.color.sushi_green_600),
                    AppContextHolder.getColor(R.color.colorPrimary),
                    R.dimen.sushi_spacing_femto
                )
                binding?.icState?.setTextColor(AppContextHolder.getColor(R.color.colorPrimary))
            } else {
                binding?.icState?.setCircleBackground(
                    AppContextHolder.getColor(R.color.colorPrimary),
                    AppContextHolder.getColor(R.color.textColorTertiaryVariant),
                    R.dimen.sushi_spacing_pico
                )
                binding?.icState?.setTextColor(AppContextHolder.getColor(R.color.textColorTertiaryVariant))
            }
            addView(binding?.root)
        }
    }
}
