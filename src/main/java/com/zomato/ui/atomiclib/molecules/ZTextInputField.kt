/*
 * Wraps SushiTextInputField with convenience methods that act on its inner editText: line limits,
 * text, input type, focus, colour, text size and weight. It also keeps two shared pieces of state
 * beside the EditText: a list of the text watchers added through this class, and a filters array
 * that addFilters grows and pushes to the EditText. The init block makes the end drawable clear
 * the field and rejects touches while the window is obscured.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import com.zomato.ui.atomiclib.atom.ZTextView

open class ZTextInputField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SushiTextInputField(context, attrs, defStyleAttr) {
    /**
     * Starts empty and is what addFilters appends to, so filters set directly on editText are
     * replaced by the next addFilters call.
     */
    var filters: Array<InputFilter> = emptyArray()
    /**
     * Holds only watchers added through setTextWatcher that have not since been removed through
     * removeTextWatcher.
     */
    val textWatchers: ArrayList<TextWatcher> = ArrayList()

    init {
        setEdgeDrawableClickListener(object : SushiTextInputField.DrawableClickListener {
            override fun onDrawableStartClicked() {}
            // Tapping the end drawable empties the field; the start drawable does nothing.
            override fun onDrawableEndClicked() {
                editText.setText("")
            }
        })
        // Touches are discarded while another window covers this view.
        filterTouchesWhenObscured = true
    }

    /** [getEditText] under the name the payment kit's Java screens call. */
    fun getEditText_2(): EditText = editText

    fun setMinLines(lines: Int) {
        editText.setMinLines(lines)
    }

    fun setMaxLines(lines: Int) {
        // A limit of 1 uses single-line mode, which also keeps the text on one horizontal line;
        // any other value turns single-line off before applying the limit.
        if (lines == 1) {
            editText.setSingleLine(true)
        } else {
            editText.setSingleLine(false)
            editText.setMaxLines(lines)
        }
    }

    /** Runs [listener] when the back key reaches the field (the back press that closes the keyboard). */
    fun setOnKeyboardBackPressedListener(listener: () -> Unit) {
        // Replaces any key listener on editText. Firing on ACTION_UP gives one call per press, and
        // returning false lets the back key go on to its default handling.
        editText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.action == android.view.KeyEvent.ACTION_UP) listener()
            false
        }
    }

    fun setText(sCharSequence: CharSequence?) {
        editText.setText(sCharSequence)
    }

    /**
     * Adds rather than replaces, so calling it twice with different watchers leaves both active.
     */
    open fun setTextWatcher(sTextWatcher: TextWatcher) {
        editText.addTextChangedListener(sTextWatcher)
        textWatchers.add(sTextWatcher)
    }

    fun removeTextWatcher(sTextWatcher: TextWatcher) {
        editText.removeTextChangedListener(sTextWatcher)
        textWatchers.remove(sTextWatcher)
    }

    fun getInputText(): CharSequence {
        val sb = editText.getText()
        // An absent Editable is reported as an empty sequence, so callers never receive null.
        return if(sb == null) "" else sb
    }

    fun setInputType(sType: Int) {
        editText.setInputType(sType)
    }

    open fun setEditTextFocusListener(fLsnr: View.OnFocusChangeListener?) {
        editText.onFocusChangeListener = fLsnr
    }

    /**
     * Only cursor visibility and touch focus change; the view's enabled state is not touched.
     */
    fun setEditable(sEditable: Boolean) {
        editText.setCursorVisible(sEditable)
        editText.setFocusableInTouchMode(sEditable)
    }

    fun setEditTextColor(color: Int) {
        editText.setTextColor(color)
    }

    fun setZTextViewType(type: Int) {
        // -1 leaves size and weight unchanged. Otherwise the weight is (type / 10 + 3) * 100 with
        // integer division: type 23 gives (2 + 3) * 100 = 500, and type 11 gives 400.
        if (type != -1) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ZTextView.getTextSizeForType(type, context.resources))
            setTextFontWeight((type / 10 + 3) * 100)
        }
    }

    companion object

    interface CrossClickListener {
    }
    fun setCrossClickListener(sInteraction : CrossClickListener?) {
        //TODO init with interaction
    }

    /**
     * copyOf grows the array with null slots at the end, and arraycopy fills them. With 2 existing
     * filters and 1 new one, the result has 3 filters with the new one last.
     */
    fun addFilters(vararg newFilters: InputFilter) {
        val  oldSize = filters.size
        val extraSize = newFilters.size
        val allFilters = filters.copyOf(oldSize + extraSize)
        System.arraycopy(newFilters, 0, allFilters, oldSize, extraSize)
        filters = allFilters as Array<InputFilter>
        editText.filters = filters
    }

    fun setTextWithSelection(text: String?) {
        // A null text is ignored; otherwise the cursor is placed after the last character.
        if(text != null) {
            editText.setText(text)
            editText.setSelection(text.length)
        }
    }
}
