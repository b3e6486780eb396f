package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.text.TextData3

/**
 * The second version of the quantity stepper: a remove button, the count and an add button in a
 * rounded box. At a count of 0 a binary stepper shows its title (such as "ADD") instead, and a
 * disabled stepper shows its disabled message there.
 */
open class ZStepperV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the taps on the stepper's buttons.
     */
    interface StepperInterface {
        fun onAddClicked()
        fun onAddDisabledClicked()
        fun onRemoveClicked()
        fun onRemoveDisabledClicked()

        fun onIncrement() = onAddClicked()

        fun onDecrement() = onRemoveClicked()
    }

    /**
     * The colours of one state: text, remove button, add button, border, background, and the
     * background behind the count.
     */
    class ColorConfig2 @JvmOverloads constructor(
        val textColor: Int,
        val negativeButtonColor: Int,
        val positiveButtonColor: Int,
        val strokeColor: Int,
        val bgColor: Int,
        val textBgColor: Int = bgColor,
    )

    enum class StepperType {
        /** Always shows the count with both buttons. */
        NORMAL,

        /** Shows only the title at a count of 0, and the count with both buttons above it. */
        BINARY,
    }

    @JvmField
    val DISABLED_MESSAGE_DEFAULT_TEXT_VIEW_TYPE: Int = 12

    @JvmField
    val DISABLED_MESSAGE_DEFAULT_MAX_LINES: Int = 2

    var stepperInterface: StepperInterface? = null

    /**
     * The same receiver as [stepperInterface].
     */
    var listener: StepperInterface?
        get() = stepperInterface
        set(value) {
            stepperInterface = value
        }

    var stepperType: StepperType = StepperType.BINARY
        set(value) {
            field = value
            refresh()
        }

    private var currentCount: Int = 0

    private var maxCountValue: Int = Int.MAX_VALUE

    val count: Int
        get() = currentCount

    val maxCount: Int
        get() = maxCountValue

    val currentValue: Int
        get() = count

    val maxValue: Int
        get() = maxCount

    private var shouldUpdateView = true
    private var isStepperEnabled = true
    private var isActive = true
    private var hasMultipleDisplay = true
    private var defaultTitle: CharSequence = context.getString(R.string.stepper_add)
    private var disabledMessage: TextData3? = null

    /** The disabled look ZStepper uses: grey 300 text, buttons and border on a grey 100 fill. */
    @JvmField
    val DISABLED_COLOR_CONFIG_2: ColorConfig2 = ColorConfig2(
        textColor = androidx.core.content.ContextCompat.getColor(context, R.color.sushi_grey_300),
        negativeButtonColor = androidx.core.content.ContextCompat.getColor(context, R.color.sushi_grey_300),
        positiveButtonColor = androidx.core.content.ContextCompat.getColor(context, R.color.sushi_grey_300),
        strokeColor = androidx.core.content.ContextCompat.getColor(context, R.color.sushi_grey_300),
        bgColor = androidx.core.content.ContextCompat.getColor(context, R.color.sushi_grey_100),
        textBgColor = androidx.core.content.ContextCompat.getColor(context, R.color.color_transparent),
    )

    /** Gets the taps on the stepper while it is disabled (after the interface's disabled callback). */
    private var disabledClickListener: View.OnClickListener? = null

    fun setDisabledClickListener(listener: View.OnClickListener?) {
        disabledClickListener = listener
    }

    private var enabledZeroColorConfig: ColorConfig2? = null
    private var enabledNonZeroColorConfig: ColorConfig2? = null
    private var disabledColorConfig: ColorConfig2? = null

    private val removeButton: TextView = createButton("\u2212")
    private val countView: TextView = TextView(context).apply {
        gravity = Gravity.CENTER
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }
    private val addButton: TextView = createButton("+")

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        addView(removeButton, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        addView(countView, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        addView(addButton, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        removeButton.setOnClickListener { onRemoveTapped() }
        addButton.setOnClickListener { onAddTapped() }
        // The title stands for the add button while the count is 0.
        countView.setOnClickListener { if (isShowingTitle()) onAddTapped() }
        setStepperSize(SIZE_NORMAL)
        refresh()
    }

    private fun createButton(label: String): TextView = TextView(context).apply {
        text = label
        gravity = Gravity.CENTER
    }

    private fun isShowingTitle(): Boolean =
        !isStepperEnabled || (stepperType == StepperType.BINARY && count == 0)

    private fun onAddTapped() {
        if (!isStepperEnabled || !isActive || count >= maxCount) {
            stepperInterface?.onAddDisabledClicked()
            disabledClickListener?.onClick(this)
            return
        }
        if (shouldUpdateView) setCount(count + 1)
        stepperInterface?.onAddClicked()
    }

    private fun onRemoveTapped() {
        if (!isStepperEnabled || !isActive || count <= 0) {
            stepperInterface?.onRemoveDisabledClicked()
            disabledClickListener?.onClick(this)
            return
        }
        if (shouldUpdateView) setCount(count - 1)
        stepperInterface?.onRemoveClicked()
    }

    fun setCount(count: Int) {
        currentCount = count.coerceAtLeast(0)
        refresh()
    }

    fun setMaxCount(maxCount: Int) {
        maxCountValue = maxCount
        refresh()
    }

    /**
     * The stepper type for a count type: 1 is binary, any other value normal.
     */
    fun setStepperType(countType: Int) {
        stepperType = if (countType == 1) StepperType.BINARY else StepperType.NORMAL
    }

    /**
     * Whether a tap changes the count shown; false leaves that to the receiver of the taps.
     */
    fun setShouldUpdateView(shouldUpdateView: Boolean) {
        this.shouldUpdateView = shouldUpdateView
    }

    fun setStepperDefaultTitle(title: CharSequence?) {
        defaultTitle = title ?: context.getString(R.string.stepper_add)
        refresh()
    }

    /**
     * Uses the text of [buttonText] as the title; [hasMultipleDisplay] false keeps the title
     * shown whatever the count.
     */
    fun setButtonText(buttonText: TextData3?, hasMultipleDisplay: Boolean) {
        this.hasMultipleDisplay = hasMultipleDisplay
        buttonText?.text?.let { defaultTitle = it }
        refresh()
    }

    fun setEnabledZeroColorConfig(config: ColorConfig2?) {
        enabledZeroColorConfig = config
        refresh()
    }

    fun setEnabledNonZeroColorConfig(config: ColorConfig2?) {
        enabledNonZeroColorConfig = config
        refresh()
    }

    fun setDisabledColorConfig(config: ColorConfig2?) {
        disabledColorConfig = config
        refresh()
    }

    /**
     * Enables or disables the stepper; a disabled stepper shows [message] in place of its title.
     */
    fun setEnabledState(message: TextData3?, isEnabled: Boolean) {
        disabledMessage = message
        isStepperEnabled = isEnabled
        refresh()
    }

    /**
     * Makes the stepper inactive ([isInactive] true) or active again; an inactive stepper ignores
     * taps but keeps its count. [message], when given, is shown while it is disabled.
     */
    fun updateActiveState(message: TextData3?, isInactive: Boolean) {
        if (message != null) disabledMessage = message
        isActive = !isInactive
        refresh()
    }

    /**
     * The size of the stepper: 1 normal, 2 small, 3 mini, 4 medium or 5 large.
     */
    fun setStepperSize(size: Int) {
        val res = resources
        val (widthRes, heightRes, textSizeRes) = when (size) {
            SIZE_MINI -> Triple(R.dimen.stepper_width_mini, R.dimen.stepper_height_mini, R.dimen.normal_stepper_text_size)
            SIZE_SMALL -> Triple(R.dimen.stepper_width_small, R.dimen.stepper_height_small, R.dimen.small_stepper_text_size)
            SIZE_MEDIUM -> Triple(R.dimen.stepper_width_medium, R.dimen.stepper_height_medium, R.dimen.normal_stepper_text_size)
            SIZE_LARGE -> Triple(R.dimen.stepper_width_large, R.dimen.stepper_height_large, R.dimen.large_stepper_text_size)
            else -> Triple(R.dimen.stepper_width, R.dimen.stepper_height, R.dimen.normal_stepper_text_size)
        }
        minimumWidth = res.getDimensionPixelOffset(widthRes)
        minimumHeight = res.getDimensionPixelOffset(heightRes)
        val textSize = res.getDimension(textSizeRes)
        listOf(removeButton, countView, addButton).forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize) }
        requestLayout()
    }

    private fun refresh() {
        val showTitle = isShowingTitle() || !hasMultipleDisplay
        removeButton.visibility = if (showTitle) View.GONE else View.VISIBLE
        addButton.visibility = if (showTitle) View.GONE else View.VISIBLE
        countView.text = when {
            !isStepperEnabled -> disabledMessage?.text ?: defaultTitle
            showTitle -> defaultTitle
            else -> count.toString()
        }
        alpha = if (isActive) 1f else 0.5f
        val config = when {
            !isStepperEnabled -> disabledColorConfig
            count == 0 -> enabledZeroColorConfig
            else -> enabledNonZeroColorConfig
        } ?: return
        countView.setTextColor(config.textColor)
        countView.setBackgroundColor(config.textBgColor)
        removeButton.setTextColor(config.negativeButtonColor)
        addButton.setTextColor(config.positiveButtonColor)
        background = GradientDrawable().apply {
            setColor(config.bgColor)
            cornerRadius = resources.getDimension(R.dimen.sushi_spacing_mini)
            setStroke(resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width), config.strokeColor)
        }
    }

    companion object {
        private const val SIZE_NORMAL = 1
        private const val SIZE_SMALL = 2
        private const val SIZE_MINI = 3
        private const val SIZE_MEDIUM = 4
        private const val SIZE_LARGE = 5
    }
}
