/*
 * Shows a titled date-range field: a title, a ChatFormButton the user taps, and an error line
 * below it, all filled from one ChatDateRangePickerViewData. setData keeps the data in pickerData,
 * binds the title and button, then calls updateError, which reads the error text back from
 * pickerData. A tap on the button passes the button's tag, cast to String, to the listener given
 * at construction.
 */
package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.atoms.data.ChatDateRangePickerViewData
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ChatDateRangePickerView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    listener: OnDateSelectedListener? = null
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes), DataBindable<ChatDateRangePickerViewData> {

    private val titleView: ZTextView
    val pickerButton: ChatFormButton
    private val errorView: ZTextView

    var pickerData: ChatDateRangePickerViewData? = null

    init {
        View.inflate(ctx, R.layout.chat_date_range_picker_view, this)
        titleView = findViewById(R.id.input_title)
        pickerButton = findViewById(R.id.picker_button)
        errorView = findViewById(R.id.error_text)

        orientation = VERTICAL

        // Default params: full width, wrapped height, and a loose-spacing bottom margin that
        // separates this field from the next one.
        val layoutParams: LayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        ).also {
            val bottomMargin = ChatUiKitAccessor.getPixelSize(R.dimen.sushi_spacing_loose)
            it.setMargins(0, 0, 0, bottomMargin)
        }
        this.layoutParams = layoutParams

        // This replaces the click listener ChatFormButton sets on itself, so taps on the button
        // body reach this listener rather than the button's interaction; the suffix icon keeps its
        // own listener.
        pickerButton.setOnClickListener {
            listener?.onDateSelected(it.tag as String)
        }
    }

    /**
     * Reads errorText from pickerData when called, so it can be called again after pickerData
     * changes to refresh only the error line.
     */
    fun updateError() {
        val textData = ZTextData.create(
            21,
            pickerData?.errorText,
            colorAttr = R.attr.themeColor500,
            defaultColor = R.color.sushi_red_500
        )
        errorView.setZTextData(textData)
    }

    override fun setData(data: ChatDateRangePickerViewData?) {
        // Null data is ignored, and the views keep what they showed before.
        if(data == null) return

        pickerData = data

        val textData = ZTextData.create(
            24,
            data.title,
            defaultColor = R.color.sushi_grey_500
        )

        titleView.setZTextData(textData)

        val formButtonData = pickerData?.buttonData

        pickerButton.setData(formButtonData)

        updateError()
    }

    interface OnDateSelectedListener {
        fun onDateSelected(date: String)
    }
}
