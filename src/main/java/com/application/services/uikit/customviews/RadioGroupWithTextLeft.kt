package com.application.services.uikit.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton

/**
 * A vertical list of single-choice options, each a radio button with its text on the left. The
 * position of the checked option is kept in [selectedIndex] (-1 while nothing is checked), and
 * [listener] hears the text and position of every option the user checks.
 */
class RadioGroupWithTextLeft @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var listener: TextChangeListenerHolder? = null

    var selectedIndex: Int = -1
        private set

    private val radioButtons = mutableListOf<SushiRadioButton>()

    init {
        orientation = VERTICAL
    }

    /**
     * Replaces the options with one row per item, none checked; with [addSelectAtZeroIndex] the
     * first option starts checked (the listener is not called for it).
     */
    fun setItems(items: List<CharSequence>, addSelectAtZeroIndex: Boolean) {
        removeAllViews()
        radioButtons.clear()
        selectedIndex = -1
        items.forEachIndexed { position, title ->
            val radioButton = SushiRadioButton(context).apply {
                text = title
                // Right-to-left puts the button at the end of the row and the text before it.
                layoutDirection = View.LAYOUT_DIRECTION_RTL
                textDirection = View.TEXT_DIRECTION_LOCALE
                layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setOnClickListener { selectItem(title, position, this, null, null) }
            }
            radioButtons.add(radioButton)
            addView(radioButton)
        }
        if (addSelectAtZeroIndex && radioButtons.isNotEmpty()) {
            radioButtons[0].isChecked = true
            selectedIndex = 0
        }
    }

    /**
     * Checks [radioButton] (the row at [position]) and unchecks the others. The bordered text
     * field of an option that has one is shown with it and focused; then the listener is told.
     */
    fun selectItem(
        title: CharSequence,
        position: Int,
        radioButton: SushiRadioButton,
        editTextCard: MaterialCardView?,
        editText: EditText?
    ) {
        radioButtons.forEach { it.isChecked = it === radioButton }
        radioButton.isChecked = true
        selectedIndex = position
        editTextCard?.visibility = View.VISIBLE
        editText?.requestFocus()
        listener?.listener?.invoke(title, position)
    }

    override fun removeAllViews() {
        super.removeAllViews()
        radioButtons.clear()
        selectedIndex = -1
    }
}
