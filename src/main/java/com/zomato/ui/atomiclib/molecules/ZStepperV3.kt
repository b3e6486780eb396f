package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.text.TextData3

/**
 * The third version of the quantity stepper: a [ZStepperV2] set by a size and an enabled or
 * disabled state, whose taps are reported as increments, decrements and a tap past the maximum.
 * Changes to [size], [state] and [disabledMessage] show after [refresh].
 */
class ZStepperV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the taps on the stepper.
     */
    interface StepperListener {
        fun onMaxQuantityAdded()
        fun onIncrement()
        fun onDecrement()
        fun onStepperHidden()

        /** A tap at the cap: the same as [onMaxQuantityAdded]. */
        fun onLimitReached() = onMaxQuantityAdded()

        /** A tap below the cap: the same as [onIncrement]. */
        fun onStepChanged() = onIncrement()

        /** A tap on the title a binary stepper shows at 0 ("add"): the same as [onIncrement]. */
        fun onButtonClicked() = onIncrement()

        /** A tap on the stepper body outside its buttons; listeners that act on it override this. */
        fun onTap() {}
    }

    /** The inner stepper's display type (ZStepperV2.StepperType), as the tap dispatchers read it. */
    enum class StepperType {
        NORMAL,
        BINARY
    }

    enum class SizeType(val value: Int) {
        NORMAL(1),
        SMALL(2),
        MINI(3),
        MEDIUM(4),
        LARGE(5),
    }

    enum class StateType {
        ENABLED,
        DISABLED,
    }

    private val stepper = ZStepperV2(context)

    @JvmField
    val DISABLED_MESSAGE_DEFAULT_TEXT_VIEW_TYPE: Int = stepper.DISABLED_MESSAGE_DEFAULT_TEXT_VIEW_TYPE

    @JvmField
    val DISABLED_MESSAGE_DEFAULT_MAX_LINES: Int = stepper.DISABLED_MESSAGE_DEFAULT_MAX_LINES

    private var stepperListener: StepperListener? = null

    var size: SizeType = SizeType.NORMAL

    var state: StateType = StateType.ENABLED

    /** Shown in place of the title while the stepper is disabled. */
    var disabledMessage: TextData3? = null

    /** The count type of the stepper data: 1 is binary, any other value normal. */
    var stepperType: Int = 1
        set(value) {
            field = value
            stepper.setStepperType(value)
        }

    val count: Int
        get() = stepper.count

    /** The count, the cap and the listener as the add tap reads them. */
    val value: Int
        get() = count

    val maxValue: Int
        get() = stepper.maxCount

    val listener: StepperListener?
        get() = stepperListener

    /** The same listener, under the name the chat snippets' tap dispatcher reads it by. */
    val stepperInterface: StepperListener?
        get() = stepperListener

    val type: StepperType
        get() = if (stepper.stepperType == ZStepperV2.StepperType.BINARY) StepperType.BINARY else StepperType.NORMAL

    init {
        addView(stepper, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        stepper.stepperInterface = object : ZStepperV2.StepperInterface {
            override fun onAddClicked() {
                stepperListener?.onIncrement()
            }

            override fun onAddDisabledClicked() {
                stepperListener?.onMaxQuantityAdded()
            }

            override fun onRemoveClicked() {
                stepperListener?.onDecrement()
                if (stepper.count == 0) stepperListener?.onStepperHidden()
            }

            override fun onRemoveDisabledClicked() {}
        }
    }

    fun setStepperInterface(listener: StepperListener?) {
        stepperListener = listener
    }

    fun setCount(count: Int) = stepper.setCount(count)

    fun setMaxCount(maxCount: Int) = stepper.setMaxCount(maxCount)

    /**
     * Applies [size], [state] and [disabledMessage] to the stepper.
     */
    fun refresh() {
        stepper.setStepperSize(size.value)
        stepper.setEnabledState(disabledMessage, state == StateType.ENABLED)
    }
}
