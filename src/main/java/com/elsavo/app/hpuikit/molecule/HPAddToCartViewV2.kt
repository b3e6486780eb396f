/*
 * Implements a quantity stepper that shows either an idle add box or a minus/input/plus counter,
 * chosen by setState. Callers push a State (IDEAL, ENABLED or PROGRESS) that carries bounds and a
 * count. Taps, long-press repeats, typing and the keyboard's done action then change the input box
 * text and report each outcome through counterUpdate as an Action holding the resulting count. The
 * input box text is the only store of the current count: increment, decrement and the repeat
 * runnables all re-parse it. After each change the plus and minus buttons are enabled or greyed
 * out against minValue and maxValue.
 */
package com.elsavo.app.hpuikit.molecule

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.elsavo.app.hpuikit.databinding.AbstractQuantityStepperBinding
import com.elsavo.app.hpuikit.DensityUtils.dpToPx
import com.elsavo.app.hpuikit.utilities.hideKeyboard
import com.elsavo.app.hpuikit.utilities.setOnEditorDone
import com.elsavo.app.hpuikit.utilities.setTextSilently
import com.elsavo.app.hpuikit.utilities.setTintFromResource
import kotlinx.parcelize.Parcelize

/**
 * The size flag read from the styleable attributes sets button size, padding and fonts once in
 * init, and nothing in this class changes them afterwards.
 */
class HPAddToCartViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * Inflates into this layout with attachToRoot true on first access. That first access happens
     * early in init, so every child exists before any listener is wired.
     */
    private val binding: AbstractQuantityStepperBinding by lazy {
        AbstractQuantityStepperBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Runs the long-press repeat runnables. The no-argument constructor binds to the looper of the
     * thread that builds the view, so the repeats run on that thread.
     */
    private val handler: Handler = Handler()

    companion object {
        private const val ZERO = 0
    }

    /**
     * The long-click listeners set these, and ACTION_UP, ACTION_CANCEL or isLongPressActive =
     * false clear them. Each repeat runnable checks its flag before acting, so clearing it ends
     * the chain at the next tick.
     */
    private var isIncrementing = false
    private var isDecrementing = false

    /** Whether a long press is repeating the count; clearing it stops the repeat. */
    var isLongPressActive: Boolean
        get() = isIncrementing || isDecrementing
        set(value) {
            // Setting true does nothing; only false clears both flags.
            if (!value) {
                isIncrementing = false
                isDecrementing = false
            }
        }
    /**
     * The count that the first add jumps to. An increment from below it sets it directly, and a
     * decrement at or below it drops to ZERO. Example with 3: plus turns 0 into 3, and minus turns
     * 3 into 0.
     */
    private var minOrderQuantity: Int = 1
    /**
     * Every change is checked against these bounds. setState overwrites both from the State, so
     * values assigned directly only last until the next setState.
     */
    var maxValue: Int = 999
    var minValue: Int = ZERO
    /**
     * Holds the last State passed to setState. Its isEnabled gates the ideal-state tap, and its
     * currentItemCount is what NO_CHANGE_ACTION reports when a change is rejected; a null state
     * reports ZERO.
     */
    var currentState: State? = null

    /**
     * counterUpdate receives every accepted change and every rejected one (as NO_CHANGE_ACTION).
     * counterError fires only when the ideal box is tapped while currentState is not enabled.
     */
    var counterUpdate: ((Action) -> Unit)? = null
    var counterError: ((Action) -> Unit)? = null

    init {
        // The TypedArray must be recycled, which happens right after the single attribute is read.
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.AddToCartStyleable
        )

        // The large size is used when the attribute is absent.
        val isLarge = attributes.getBoolean(
            0,
            true
        )

        attributes.recycle()
        // Large gives 16 dp buttons, 8 dp vertical padding and 17 sp text; small gives 9 dp, 6 dp
        // and 13 sp.
        val btnSize = if (isLarge) context.dpToPx(16f) else context.dpToPx(9f)
        val paddingVertical = if (isLarge) context.dpToPx(8f) else context.dpToPx(6f)
        val paddingBottom = if (isLarge) context.dpToPx(8f) else context.dpToPx(6f)

        val addButtonSize = if (isLarge) context.dpToPx(16f) else context.dpToPx(9f)

        val fontSize = if (isLarge) 17f else 13f

        // Mutating the existing layoutParams is enough here because no layout pass has run during
        // construction.
        binding.minusButton.layoutParams.apply {
            width = btnSize
            height = btnSize
        }

        binding.plusButton.layoutParams.apply {
            width = addButtonSize
            height = addButtonSize
        }

        with(binding.inputText) {
            setPadding(ZERO, paddingVertical, ZERO, paddingBottom)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
        }

        // The font only applies to the ideal-state label.
        val fontFam =
            if (isLarge) R.font.ginger_medium else R.font.ginger_semibold

        binding.idealStateText.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isLarge) 17f else 13f)
            typeface = ResourcesCompat.getFont(context, fontFam)
        }

        // isClickable is this view's own flag, so making the whole view non-clickable stops taps
        // on both buttons without changing their enabled look.
        binding.minusContainer.setOnClickListener {
            if (isClickable) {
                decrement()
            }
        }

        // A long press starts an auto-repeat loop that runs until the gesture ends. Returning true
        // stops the normal click from also firing at the end of the press.
        binding.minusContainer.setOnLongClickListener {
            isDecrementing = true
            handler.post(DecrementRunnable())
            true
        }

        // Returning false lets the click and long-click listeners still receive the touch. This
        // listener only clears the repeat flag on ACTION_UP or ACTION_CANCEL.
        binding.minusContainer.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                isDecrementing = false
            }
            false
        }

        // Posting defers the cursor move until the focus change has been handled, then puts the
        // cursor at the end. A null text gives position ZERO.
        binding.inputText.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.inputText.post {
                    binding.inputText.setSelection(binding.inputText.text?.length ?: ZERO)
                }
            }
        }
        // The watcher gets this view so it can call parseQuantity, decrement and counterUpdate.
        binding.inputText.addTextChangedListener(
            QuantityTextWatcher(binding, this)
        )

        // On each finger lift the soft keyboard is requested for the input box.
        binding.inputText.setOnTouchListener(
            EditTextTouchListener()
        )

        // When editing finishes, a count below minValue is reported as INPUT_BOX_DONE with
        // minValue.
        binding.inputText.setOnEditorDone(
            InputDoneListener(this)
        )

        binding.plusContainer.setOnClickListener {
            if (isClickable) {
                increment()
            }
        }
        // This mirrors the minus long press. It repeats every 100 ms until ACTION_UP or
        // ACTION_CANCEL, or until the value reaches maxValue.
        binding.plusContainer.setOnLongClickListener {
            isIncrementing = true
            handler.post(IncrementRunnable())
            true
        }

        binding.plusContainer.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                isIncrementing = false
            }

            false
        }
        // Tapping the ideal state switches to the counter and adds the minimum order quantity
        binding.idealStateLayout.setOnClickListener { view ->
            view.hideKeyboard()
            // A null currentState or a null isEnabled counts as disabled and goes to counterError.
            if (currentState?.isEnabled == true) {
                binding.idealStateLayout.isVisible = false
                binding.activeStateLayout.isVisible = true
                // Example with minOrderQuantity 2: input "0" gives newValue 2, which is written to
                // the box and reported as IDEAL_STATE_CLICK(2). Input "5" gives 6, which is
                // neither written nor reported, so the callback gets NO_CHANGE_ACTION with the
                // state's count.
                val currentValue = parseQuantity(binding.inputText.text.toString())
                val newValue =
                    if (currentValue < minOrderQuantity) {
                        minOrderQuantity
                    } else {
                        currentValue + 1
                    }
                if (newValue == minOrderQuantity && newValue <= maxValue) {
                    binding.inputText.setTextSilently(newValue.toString())
                }
                // The buttons follow newValue: plus stays enabled below maxValue and minus above
                // minValue.
                setPlusViewEnability(newValue < maxValue)
                setMinusViewEnability(newValue > minValue)
                setInputBoxViewEnability(true)
                if (newValue == minOrderQuantity && newValue <= maxValue) {
                    counterUpdate?.invoke(Action.IDEAL_STATE_CLICK(newValue))
                } else {
                    counterUpdate?.invoke(
                        Action.NO_CHANGE_ACTION(
                            currentState?.currentItemCount ?: ZERO
                        )
                    )
                }
                // Fades the counter in over 600 ms. animate() starts on its own at the next frame,
                // so no start call is needed.
                binding.activeStateLayout.alpha = 0f
                binding.activeStateLayout.animate()
                    .alpha(1f)
                    .setDuration(600L)
            } else {
                counterError?.invoke(Action.NO_CHANGE_ACTION(ZERO))
            }
        }
        // layoutTransition is null when the root layout has no animateLayoutChanges. The catch
        // swallows that failure, and any other, so construction continues without the CHANGING
        // animation.
        try {
            binding.rootLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        } catch (_: Exception) {
        }
    }

    /**
     * Watches the input box, ignores writes made by the view itself and turns user typing into
     * callbacks.
     */
    class QuantityTextWatcher(
        private val binding: AbstractQuantityStepperBinding,
        private val view: HPAddToCartViewV2
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The view's own counts come through setTextSilently (tag true): they are no edit.
            if (binding.inputText.tag == true) return
            s?.toString()?.let {

                view.parseQuantity(it)
                view.counterUpdate?.invoke(
                    Action.INPUT_BOX_EDIT(
                        view.parseQuantity(binding.inputText.text.toString())
                    )
                )
                // A count of zero or less then calls decrement, which silently writes ZERO and
                // reports DECREMENT_CLICK. Example with minOrderQuantity 1 and minValue 0:
                // clearing the box gives "" → 0, so the callback gets INPUT_BOX_EDIT(0) and then
                // DECREMENT_CLICK(0).
                if (view.parseQuantity(it) <= 0) {
                    view.decrement()
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {}

    }

    /**
     * Returns false so the EditText still handles the touch itself. The keyboard request is posted
     * so it runs after that handling.
     */
    class EditTextTouchListener :
        View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when (event?.action) {
                MotionEvent.ACTION_UP -> {
                    v?.run {
                        post {
                            (v as? EditText)?.let {
                                // Asks the input method manager for the soft keyboard as an
                                // implicit show request.
                                val imm =
                                    it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.showSoftInput(
                                    it,
                                    InputMethodManager.SHOW_IMPLICIT
                                )
                            }
                        }
                    }
                }

                else -> {
                    // Respond to other events or ignore
                }
            }

            return false
        }
    }

    /**
     * Implements the function type () -> Unit and is handed to setOnEditorDone in init.
     */
    class InputDoneListener(private val view: HPAddToCartViewV2) :
        () -> Unit {
        override fun invoke() {
            // Only a count below minValue is reported, and then as minValue; the box text is left
            // as typed. Example: with minValue 1, text "0" gives INPUT_BOX_DONE(1), while text "4"
            // reports nothing.
            if (view.parseQuantity(
                    (view.binding.inputText.text.toString())
                ) < view.minValue
            ) {
                view.counterUpdate?.invoke(Action.INPUT_BOX_DONE(view.minValue))
            }
        }
    }

    private fun setInputBoxViewEnability(isEnable: Boolean) {
        binding.apply {
            inputText.isEnabled = isEnable
        }


    }

    /**
     * The container background must be a LayerDrawable holding a GradientDrawable layer with id
     * R.id.item, or the casts throw. Enabled and disabled each get their own icon tint and layer
     * fill.
     */
    private fun setPlusViewEnability(isEnable: Boolean) {
        binding.apply {
            plusContainer.isEnabled = isEnable
            val res = if (isEnable) R.color.bg_color_type29 else R.color.bg_color_type6
            plusButton.setTintFromResource(res)
            val background = resources.getColor(
                if (isEnable) R.color.bg_color_type7 else R.color.bg_color_type5
            )
            (binding.plusContainer.background as LayerDrawable)
                .findDrawableByLayerId(R.id.item)
                .let {
                    (it as GradientDrawable).setColor(background)
                }
        }
    }

    /**
     * Mirrors setPlusViewEnability for the minus side and needs the same background structure.
     */
    private fun setMinusViewEnability(isEnable: Boolean) {
        binding.apply {
            minusContainer.isEnabled = isEnable
            val res =
                if (isEnable) R.color.bg_color_type29 else R.color.bg_color_type6
            minusButton.setTintFromResource(res)
            val background = resources.getColor(
                if (isEnable) R.color.bg_color_type7 else R.color.bg_color_type5
            )
            (binding.minusContainer.background as LayerDrawable)
                .findDrawableByLayerId(R.id.item)
                .let {
                    (it as GradientDrawable).setColor(background)
                }
        }
    }

    /**
     * Non-numeric text becomes ZERO and shows a toast on every call. That includes an empty box
     * and numbers outside the Int range, since toIntOrNull returns null for both. Callers
     * therefore see blank input as 0.
     */
    fun parseQuantity(s: String): Int {
        var quantity = s.toIntOrNull()
        if (quantity == null) {
            Toast.makeText(
                context.applicationContext,
                "Please input only numbers",
                Toast.LENGTH_SHORT
            ).show()
            quantity = ZERO
        }
        return quantity
    }

    /**
     * Takes effect on the next increment, decrement or ideal-state tap. It is not checked against
     * minValue or maxValue.
     */
    fun setMinOrderQuantity(minQuantity: Int) {
        minOrderQuantity = minQuantity
    }

    /**
     * Each tick increments, re-reads the box, and schedules a new instance 100 ms later only while
     * the count is below maxValue. Example with maxValue 5 starting at 3: the ticks give 4 and
     * then 5, and the chain stops.
     */
    inner class IncrementRunnable : Runnable {
        override fun run() {
            if (isIncrementing) {
                increment()
                val currentValue = parseQuantity(binding.inputText.text.toString())
                if (currentValue < maxValue) {
                    handler.postDelayed(IncrementRunnable(), 100)
                }
            }

        }
    }

    /**
     * Each tick decrements and reschedules only while the count is above minValue. Example with
     * minOrderQuantity 1 and minValue 0 starting at 2: the ticks give 1 and then 0, and the chain
     * stops.
     */
    inner class DecrementRunnable : Runnable {
        override fun run() {
            if (isDecrementing) {
                decrement()
                val currentValue = parseQuantity(binding.inputText.text.toString())
                if (currentValue > minValue) {
                    handler.postDelayed(DecrementRunnable(), 100)
                }
            }

        }
    }

    /**
     * From below minOrderQuantity the count jumps straight to it; otherwise it adds one. A result
     * over maxValue is not written, and NO_CHANGE_ACTION reports the state's count. Example with
     * minOrderQuantity 3 and maxValue 999: "0" becomes 3, "3" becomes 4, and at "999" the 1000 is
     * rejected.
     */
    fun increment() {
        val currentValue = parseQuantity(binding.inputText.text.toString())
        val newValue =
            if (currentValue >= minOrderQuantity) {
                currentValue + 1
            } else {
                minOrderQuantity
            }

        if (newValue <= maxValue) {
            binding.inputText.setTextSilently(newValue.toString())
            counterUpdate?.invoke(Action.INCREMENT_CLICK(newValue))
        } else {
            counterUpdate?.invoke(
                Action.NO_CHANGE_ACTION(
                    currentState?.currentItemCount ?: ZERO
                )
            )
        }

        // The button states use newValue whether or not it was accepted.
        setPlusViewEnability(newValue < maxValue)
        setMinusViewEnability(newValue > minValue)

    }

    /**
     * Styles the idle add box. Enabled and disabled each get their own fill, stroke, icon tint and
     * label color. The fill, stroke and corners are only set when the background is a
     * GradientDrawable; the soft cast skips them for any other background.
     */
    fun changeButtonStyle(isEnabled: Boolean) {

        val strokeColor: Int

        val idealboxcolor: Int
        if (isEnabled) {
            idealboxcolor = resources.getColor(R.color.bg_color_type7)
            strokeColor = resources.getColor(R.color.bg_color_type29)
        } else {
            idealboxcolor = resources.getColor(R.color.bg_color_type8)
            strokeColor = resources.getColor(R.color.bg_color_type30)
        }

        (binding
            .idealStateLayout
            .background as? GradientDrawable)
            ?.let { drawable ->
                val radius = context.dpToPx(6f).toFloat()
                val radiusRight = context.dpToPx(6f).toFloat()
                drawable.setColor(idealboxcolor)
                drawable.setStroke(
                    context.dpToPx(0.6f),
                    strokeColor
                )
                // cornerRadii takes four x/y pairs in the order top-left, top-right, bottom-right,
                // bottom-left, and all of them are 6 dp here.
                drawable.cornerRadii = floatArrayOf(
                    radius,
                    radius,
                    radiusRight,
                    radiusRight,
                    radiusRight,
                    radiusRight,
                    radius,
                    radius
                )
            }
        val colorstat = if (isEnabled) {
            R.color.bg_color_type29
        } else {
            R.color.bg_color_type30
        }
        binding.addButton.setTintFromResource(colorstat)

        val colorText = if (isEnabled) resources.getColor(
            R.color.text_color_type9
        ) else resources.getColor(
            R.color.text_color_type7
        )
        binding.idealStateText.setTextColor(colorText)


    }


    /**
     * At or below minOrderQuantity the count drops straight to ZERO; otherwise it subtracts one.
     * Example with minOrderQuantity 3: "5" becomes 4 and "3" becomes 0. If minValue is positive,
     * ZERO falls below it, so that drop is rejected with NO_CHANGE_ACTION.
     */
    fun decrement() {
        val currentValue = parseQuantity(binding.inputText.text.toString())
        val newValue =
            if (currentValue <= minOrderQuantity) {
                ZERO
            } else {
                currentValue - 1
            }

        if (newValue >= minValue) {
            binding.inputText.setTextSilently(newValue.toString())
            counterUpdate?.invoke(Action.DECREMENT_CLICK(newValue))
        } else {
            counterUpdate?.invoke(
                Action.NO_CHANGE_ACTION(
                    currentState?.currentItemCount ?: ZERO
                )
            )
        }

        setPlusViewEnability(newValue < maxValue)
        setMinusViewEnability(newValue > minValue)

    }

    /**
     * Stores the state and copies its bounds into minValue and maxValue before choosing the
     * layout, so the button checks below use the new bounds.
     */
    fun setState(state: State) {
        currentState = state
        when (state) {
            is State.ENABLED -> {
                minValue = state.minValue
                maxValue = state.maxValue
                binding
                    .progressBar
                    .isVisible = false
                binding
                    .activeStateLayout
                    .isGone =
                    false
                binding
                    .idealStateLayout
                    .isVisible = false
                // A null count leaves the box text as it was.
                state.currentItemCount?.let {
                    binding.inputText.setTextSilently(
                        it.toString()
                    )
                }
                changeButtonStyle(false)
                // A null isEnabled counts as disabled, which turns off minus, plus and the input
                // box.
                setMinusViewEnability(
                    (state.currentItemCount
                        ?: ZERO) > minValue && state.isEnabled == true
                )
                setInputBoxViewEnability(state.isEnabled == true)
                setPlusViewEnability(
                    (state.currentItemCount
                        ?: ZERO) < maxValue && state.isEnabled == true
                )
            }

            is State.IDEAL -> {
                minValue = state.minValue
                maxValue = state.maxValue
                with(binding) {
                    progressBar
                        .isVisible = false
                    // isInvisible hides the counter but keeps its space, whereas the counter
                    // states show it with isGone = false.
                    activeStateLayout
                        .isInvisible =
                        true
                    idealStateLayout
                        .isVisible = true
                }
                with(binding) {
                    // A null, zero or negative count shows "0"; for example, -2 becomes "0" and 4
                    // becomes "4".
                    val text =
                        state.currentItemCount?.takeIf { it > 0 }?.let { return@let "$it" }
                            ?: "0"
                    inputText.setTextSilently(text)
                    idealStateText.setText(
                        state.text
                    )
                    changeButtonStyle(
                        state.isEnabled == true
                    )
                    // All three counter controls stay off while the idle box is shown, and tapping
                    // that box turns them back on.
                    setMinusViewEnability(
                        false
                    )
                    setInputBoxViewEnability(
                        false
                    )
                    setPlusViewEnability(
                        false
                    )

                }
            }

            is State.PROGRESS -> {
                // Unlike ENABLED, this branch ignores isEnabled: it always enables the input box,
                // and the buttons follow only the bounds.
                minValue = state.minValue
                maxValue = state.maxValue
                binding.progressBar
                    .isVisible = false
                binding.activeStateLayout
                    .isGone =
                    false
                binding.idealStateLayout
                    .isVisible = false
                state.currentItemCount?.let {
                    binding.inputText.setTextSilently(
                        it.toString()
                    )
                }
                changeButtonStyle(false)
                setMinusViewEnability(
                    (state.currentItemCount
                        ?: ZERO) > minValue
                )
                setInputBoxViewEnability(true)
                setPlusViewEnability(
                    (state.currentItemCount
                        ?: ZERO) < maxValue
                )
            }
        }
    }


    sealed class Action(open val count: Int) : Parcelable {
        @Parcelize
        internal class INCREMENT_CLICK(
            override val count: Int
        ) : Action(count)

        @Parcelize
        internal class DECREMENT_CLICK(
            override val count: Int
        ) : Action(count)

        @Parcelize
        internal class INPUT_BOX_EDIT(
            override val count: Int
        ) : Action(count)

        @Parcelize
        internal class INPUT_BOX_DONE(
            override val count: Int
        ) : Action(count)

        @Parcelize
        internal class IDEAL_STATE_CLICK(
            override val count: Int
        ) : Action(count)

        @Parcelize
        internal class NO_CHANGE_ACTION(
            override val count: Int
        ) : Action(count)
    }


    /**
     * The defaults match the view's own: maxValue 999 and minValue 0. Where isEnabled is checked
     * it is compared with true, so null behaves as disabled.
     */
    sealed class State(
        open val currentItemCount: Int?,
        open val isEnabled: Boolean?,
        open val maxValue: Int = 999,
        open val minValue: Int = 0
    ) : Parcelable {
        /**
         * text becomes the label of the idle add box.
         */
        @Parcelize
        class IDEAL(
            val text: String,
            override val currentItemCount: Int?,
            override val isEnabled: Boolean? = true,
            override val maxValue: Int = 999,
            override val minValue: Int = 0
        ) : State(
            currentItemCount,
            isEnabled,
            maxValue,
            minValue
        )

        @Parcelize
        class ENABLED(
            override val currentItemCount: Int?,
            override val isEnabled: Boolean? = true,
            override val maxValue: Int = 999,
            override val minValue: Int = 0
        ) : State(
            currentItemCount,
            isEnabled,
            maxValue,
            minValue
        )

        @Parcelize
        class PROGRESS(
            override val currentItemCount: Int?,
            override val isEnabled: Boolean? = true,
            override val maxValue: Int = 999,
            override val minValue: Int = 0
        ) : State(
            currentItemCount,
            isEnabled,
            maxValue,
            minValue
        )
    }

}
