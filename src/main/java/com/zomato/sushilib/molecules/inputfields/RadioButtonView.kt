package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * One option row of a [RadioGroupView]: a radio button followed by its primary text. A tap
 * anywhere on the row goes to the radio button. With [isRadio] false the button itself is not
 * shown and the row is a plain selectable text option.
 *
 * [textViewType], when set, is the text type of the primary text. With [setExlclusiveTapping] a tap
 * on the row that is already checked reports the check to the group again; without it such a tap
 * changes nothing.
 */
open class RadioButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    textViewType: Int = 0,
    val setExlclusiveTapping: Boolean = false,
    val isRadio: Boolean = false,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val radioButton: SushiRadioButton = SushiRadioButton(context)

    val primaryTextView: ZTextView = ZTextView(context)

    /**
     * Called with this row and its new state whenever the row is checked or unchecked, or tapped
     * again while checked under exclusive tapping.
     */
    internal var onCheckedChanged: ((RadioButtonView, Boolean) -> Unit)? = null

    /**
     * Whether the check state changed since the last tap was handled.
     */
    private var checkChangedSinceTap = false

    var primaryText: String?
        get() = primaryTextView.text?.toString()
        set(value) {
            setPrimaryText(value)
        }

    /**
     * The colour of the primary text; null leaves the text view's own colour.
     */
    var defaultColor: Int? = null
        set(value) {
            field = value
            value?.let { primaryTextView.setTextColor(it) }
        }

    var isChecked: Boolean
        get() = radioButton.isChecked
        set(value) {
            if (radioButton.isChecked != value) {
                radioButton.isChecked = value
                checkChangedSinceTap = false
            }
        }

    /**
     * A disabled row ignores taps and is shown faded.
     */
    var isDisabled: Boolean = false
        set(value) {
            field = value
            isEnabled = !value
            radioButton.isEnabled = !value
            alpha = if (value) DISABLED_ALPHA else 1f
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        if (textViewType != 0) primaryTextView.setTextViewType(textViewType)
        radioButton.visibility = if (isRadio) View.VISIBLE else View.GONE
        radioButton.isClickable = false
        addView(radioButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(primaryTextView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        radioButton.setOnCheckedChangeListener { _, checked ->
            isSelected = checked
            checkChangedSinceTap = true
            onCheckedChanged?.invoke(this, checked)
        }
        // The radio button checks itself before this runs; a tap that found it already checked
        // changed nothing, and is reported again only under exclusive tapping.
        radioButton.setOnClickListener {
            if (!checkChangedSinceTap && radioButton.isChecked && setExlclusiveTapping && !isDisabled) {
                onCheckedChanged?.invoke(this, true)
            }
            checkChangedSinceTap = false
        }
        setOnClickListener(ClickHandler(this, 0))
    }

    fun setPrimaryText(text: CharSequence?) {
        primaryTextView.text = text
    }

    fun setDefaultColor(color: Int) {
        defaultColor = color
    }

    fun getRadioButton(): RadioButton? = radioButton

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        primaryTextView.isEnabled = enabled
    }

    companion object {
        private const val DISABLED_ALPHA = 0.4f
    }
}
