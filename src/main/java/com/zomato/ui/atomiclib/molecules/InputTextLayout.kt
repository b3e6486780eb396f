/*
 * Builds a horizontal row holding a single-line text input field with a rounded, stroked white
 * background, and binds it from InputTextSpacingData as a list item. setData rebuilds the children
 * through setUI, then creates a TextInputWatcher for the data and keeps it in textWatcher.
 * onViewRecycled uses that same reference to detach the watcher from the edit text, so setData
 * must run before a recycle for there to be anything to remove.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.inputtext.InputTextSpacingData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewHolderRecycleListener

class InputTextLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle), DataBindable<InputTextSpacingData>,
    ViewHolderRecycleListener {

    /**
     * Holds the watcher last attached by setData; onViewRecycled removes this exact instance and
     * then resets it to null.
     */
    var textWatcher:TextWatcher? = null
    val zInputField: ZTextInputField = ZTextInputField(context)
    private val inputRightImage = ZTextView(context)
    private val inputRightFrontImage = ZTextView(context)
    private val inputLeftImage = ZTextView(context)
    private val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.corner_radius_base).toFloat()


    init {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        zInputField.apply {
            editText.setSingleLine()
            isHintEnabled = false
            editText.background = null
            // The eight-entry array gives each of the four corners an x and a y radius, all equal
            // to cornerRadius, so every corner is rounded alike; the fill is white and the stroke
            // is grey and pico-spacing wide.
            ViewUtils2.setRoundedStrokeBackground(this,ContextCompat.getColor(context,R.color.sushi_white),
                floatArrayOf(cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius), ContextCompat.getColor(context,R.color.sushi_grey_200),
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico), null, null)
        }
        inputLeftImage.layoutParams =LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        inputRightFrontImage.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        inputRightImage.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        zInputField.editText.removeTextChangedListener(textWatcher)
        textWatcher = null
    }

    override fun setData(data: InputTextSpacingData?) {
        // A null bind leaves the previous content and watcher in place.
        if (data == null) return
        textWatcher = null
        setUI(data)
        val watcher = TextInputWatcher(data, this)
        textWatcher = watcher
        zInputField.setTextWatcher(watcher)
    }

    private fun setUI(data: InputTextSpacingData) {
        // Clears earlier children so that repeated binds on a recycled view do not stack duplicate
        // fields before the field is added back.
        removeAllViewsInLayout()
        addView(zInputField)


        zInputField.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        ViewUtils2.bindTextInputField(zInputField, TextData3.TextDataFactory.fromTextModel(13, null))

        // Places the cursor after any existing text; null text gives position 0.
        zInputField.editText.setSelection(zInputField.editText.text?.length ?: 0)
        zInputField.editText.hint = ""

        zInputField.editText.gravity = ViewUtils2.getGravity(null)


        ViewUtils2.setPaddingFromSpacing(zInputField, null)
    }
}
