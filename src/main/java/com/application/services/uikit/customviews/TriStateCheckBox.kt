/*
 * A checkbox that shows one of three drawables (unchecked, intermediate or checked), chosen from
 * the integer state and tinted with buttonTintColorRes. Assigning either property redraws it at
 * once through refreshState. toCheckboxState gives the next state for a tap, and it never returns
 * the intermediate state.
 */
package com.application.services.uikit.customviews

import android.content.Context
import android.util.AttributeSet
import com.application.services.partner.R
import com.application.services.uikit.utils.setCompoundTint
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox

class TriStateCheckBox @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.checkboxStyle,
) : SushiCheckBox(ctx, attrs, defStyleAttr) {

    /**
     * This holds a colour resource id, not a colour value. It is applied after the drawable in
     * refreshState, so a newly set drawable is tinted too.
     */
    var buttonTintColorRes: Int = R.color.sushi_blue_500
        set(value) {
            field = value
            refreshState()
        }

    var state: Int = STATE_IDLE
        get() = field
        set(value) {
            field = value
            refreshState()
        }

    init {
        // A property initializer does not run the custom setter, so this assignment is what first
        // applies a drawable.
        state = STATE_IDLE
        refreshState()
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_INTERMEDIATE = 1
        const val STATE_CHECKED = 2

        /**
         * Returns the state that follows [currentState] when toggled.
         *
         * @param currentState Current state of the checkbox.
         * @return [STATE_CHECKED] for idle or intermediate, otherwise [STATE_IDLE].
         */
        fun toCheckboxState(currentState: Int) =
            if (currentState == STATE_IDLE || currentState == STATE_INTERMEDIATE) {
                STATE_CHECKED
            } else {
                STATE_IDLE
            }
    }

    /**
     * Refreshes the state of the check box.
     */
    private fun refreshState() {
        // Any value other than the three constants, such as 7, shows the unchecked drawable.
        val drawableRes = when (state) {
            STATE_IDLE -> R.drawable.ic_unchecked
            STATE_INTERMEDIATE -> R.drawable.ic_intermediate
            STATE_CHECKED -> R.drawable.ic_checked
            else -> R.drawable.ic_unchecked
        }
        setButtonDrawable(drawableRes)
        setCompoundTint(buttonTintColorRes)
    }
}
