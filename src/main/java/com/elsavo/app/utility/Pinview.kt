package com.elsavo.app.utility

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.annotation.DrawableRes

/**
 * A row of one-character boxes for an OTP or PIN (six by default). Typing a character enables and
 * focuses the next box, deleting from an empty box goes back one; value is the characters of all
 * boxes joined. The listener hears every change, with fromUser false when the value was set from
 * code through setValue (an auto-read SMS code, for example).
 */
class Pinview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Hears the entered value change. */
    interface PinViewEventListener {
        fun onOtpChanged(pinview: Pinview, fromUser: Boolean)
    }

    /** The boxes, first to last. */
    val editTextList: MutableList<EditText> = ArrayList()

    val editTexts: List<EditText>
        get() = editTextList

    var pinViewEventListener: PinViewEventListener? = null

    /** Shows or hides the cursor of every box (hidden once a code was filled in automatically). */
    var cursorVisible: Boolean = true
        set(value) {
            field = value
            editTextList.forEach { it.isCursorVisible = value }
        }

    /** True while setValue fills the boxes, so their watchers do not report each box. */
    private var settingValue = false

    /** The characters entered so far, all boxes joined. */
    val value: String
        get() = editTextList.joinToString("") { it.text?.toString() ?: "" }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        for (index in 0 until PIN_LENGTH) {
            val box = EditText(context).apply {
                gravity = Gravity.CENTER
                inputType = InputType.TYPE_CLASS_NUMBER
                filters = arrayOf(InputFilter.LengthFilter(1))
                // Only the first box takes input until the ones before a box are filled.
                isEnabled = index == 0
                layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            }
            box.addTextChangedListener(BoxWatcher(index))
            box.setOnKeyListener(BackspaceListener(index))
            editTextList.add(box)
            addView(box)
        }
    }

    /**
     * Fills the boxes with the characters of value (extra characters are dropped, missing ones
     * leave boxes empty) and reports the change once, as not from the user.
     */
    fun setValue(value: String) {
        settingValue = true
        editTextList.forEachIndexed { index, box ->
            box.isEnabled = true
            box.setText(value.getOrNull(index)?.toString() ?: "")
        }
        settingValue = false
        pinViewEventListener?.onOtpChanged(this, false)
    }

    /** The colour of the boxes' text cursor. */
    var cursorColor: Int = 0
        set(value) {
            field = value
            editTextList.forEach { it.textCursorDrawable?.setTint(value) }
        }

    /** Gives every box the drawable [res] as its background. */
    fun setPinBackgroundRes(@DrawableRes res: Int) {
        editTextList.forEach { it.setBackgroundResource(res) }
    }

    private inner class BoxWatcher(private val index: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            if (settingValue) return
            // A filled box hands the focus on to the next one, which is enabled first.
            if (!s.isNullOrEmpty() && index < editTextList.size - 1) {
                val next = editTextList[index + 1]
                next.isEnabled = true
                next.requestFocus()
            }
            pinViewEventListener?.onOtpChanged(this@Pinview, true)
        }
    }

    private inner class BackspaceListener(private val index: Int) : View.OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Backspace on an empty box clears and focuses the one before it.
            if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN &&
                index > 0 && editTextList[index].text.isNullOrEmpty()
            ) {
                val previous = editTextList[index - 1]
                previous.setText("")
                previous.requestFocus()
                return true
            }
            return false
        }
    }

    companion object {
        private const val PIN_LENGTH = 6
    }
}
