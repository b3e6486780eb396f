/*
 * A counter row that shows a number between two tap targets and restyles itself from that number.
 * Tapping incrementView adds one, up to maxCount, and tapping countView subtracts one, down to
 * minCount. After each change the StepListener gets the new count. Assigning stepCount directly
 * runs the same restyling but skips both bounds and the listener.
 */
package com.application.services.uikit.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.application.services.partner.R
import com.application.services.partner.databinding.QuantityCounterBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setCornerRadiusBackground

class ZStepper @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0,
) : LinearLayout(context, attributeSet, defStyle) {

    interface StepListener {
        fun onIncrement(count: Int)
        fun onDecrement(count: Int)
    }

    private var listener: StepListener? = null

    var stepCount = DEFAULT_VALUE
        set(value) {
            field = value

            with(binding) {
                (decrementView as? TextView)?.text = value.toString()

                // A positive count gets a solid blue fill with white text. Zero or below gets a
                // light blue fill with blue text. The stroke stays blue either way.
                val isValid = stepCount > 0
                val primaryBlue = AppContextHolder.getColor(R.color.sushi_blue_500)
                var textColor: Int = primaryBlue

                linearRoot.setCornerRadiusBackground(
                    normalColor = if (isValid) primaryBlue else AppContextHolder.getColor(R.color.sushi_blue_050),
                    cornerRadius = AppContextHolder.getDimension(R.dimen.sushi_spacing_mini),
                    strokeWidth = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                    strokeColor = primaryBlue
                )

                if (isValid) {
                    textColor = AppContextHolder.getColor(R.color.sushi_white)
                }
                (countView as? TextView)?.setTextColor(textColor)
                (decrementView as? TextView)?.setTextColor(textColor)
                (incrementView as? TextView)?.setTextColor(textColor)
            }


        }

    var minCount = 0
    var maxCount = Int.MAX_VALUE

    val increment = 1

    private val binding: QuantityCounterBinding = QuantityCounterBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_z_stepper, this, false)
    )

    init {
        binding.linearRoot.let { addView(it) }

        // The backing field starts without running the setter, and binding is only ready here, so
        // this assignment does the first styling.
        stepCount = DEFAULT_VALUE

        binding.incrementView?.setOnClickListener {
            // With maxCount 3 and a count of 3, the tap does nothing and no callback fires.
            if (stepCount < maxCount) {
                stepCount += increment
                listener?.onIncrement(stepCount)
            }
        }

        binding.countView?.setOnClickListener {
            if (stepCount > minCount) {
                stepCount -= increment
                listener?.onDecrement(stepCount)
            }
        }
    }

    fun setListener(listener: StepListener) {
        this.listener = listener
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
