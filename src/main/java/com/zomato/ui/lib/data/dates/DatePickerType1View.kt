/*
 * Horizontal snippet that shows two dates side by side, each with a title and a button. Both are
 * taken from the first two DateInfoData entries of the bound data. Binding stores the data and
 * then fills each title and button by position. Any entries past the second are ignored.
 */
package com.zomato.ui.lib.data.dates

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class DatePickerType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interaction: DatePickerType1Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<DatePickerType1Data> {
    /**
     * The views below are found once in init and reused on every bind.
     */
    private val firstTitleView: ZTextView
    private val secondTitleView: ZTextView
    private val firstButton: ZButton
    private val secondButton: ZButton

    // The interaction is not kept: reads give null and writes are ignored.
    var interaction: DatePickerType1Interaction?
        get() = null
        set(value) {}
    /**
     * Holds the last data given to setData, even when it is null.
     */
    var snippetData: DatePickerType1Data? = null

    init {
        // Inflates with this view as the parent, so the layout's children are attached here. That
        // is why the findViewById calls must come after this line.
        inflate(context, R.layout.layout_date_picker_snippet_type_1, this)

        firstTitleView = findViewById(R.id.title1)
        secondTitleView = findViewById(R.id.title2)
        firstButton = findViewById(R.id.button1)
        secondButton = findViewById(R.id.button2)

        firstButton.setOnClickListener {
            this.interaction?.onDateButtonClicked(snippetData?.dateInfoData?.getOrNull(0))
        }
        secondButton.setOnClickListener {
            this.interaction?.onDateButtonClicked(snippetData?.dateInfoData?.getOrNull(1))
        }
        orientation = HORIZONTAL

    }

    /**
     * With null data only snippetData is cleared; the views keep what the previous bind showed.
     */
    override fun setData(data: DatePickerType1Data?) {
        snippetData = data

        data?.apply {
            ViewUtils.applyLayoutConfig(this@DatePickerType1View, layoutConfigData)
            // When the list has fewer than two entries, getOrNull yields null, and the matching
            // title receives null text data.
            ViewUtils.setTextData(
                firstTitleView,
                ZTextData.create(22, dateInfoData?.getOrNull(0)?.titleData)
            )
            ViewUtils.setTextData(
                secondTitleView,
                ZTextData.create(22, dateInfoData?.getOrNull(1)?.titleData)
            )

            // One variable is reused for both buttons, so it must be read again for index 1 before
            // the second button is set.
            var buttonData = dateInfoData?.getOrNull(0)?.dateButton
            firstButton.updateVisibility(buttonData, R.dimen.sushi_spacing_micro)
            // A button is disabled only when isActionDisabled is exactly 1. A value of 0, another
            // value or a missing button leaves it enabled.
            firstButton.isEnabled = !(buttonData?.isActionDisabled == 1)

            buttonData = dateInfoData?.getOrNull(1)?.dateButton
            secondButton.updateVisibility(buttonData, R.dimen.sushi_spacing_micro)
            secondButton.isEnabled = !(buttonData?.isActionDisabled == 1)

            // The white background, large corner radius and grey stroke come from resources on
            // every bind. The data's cornerRadius and border are not read here.
            ViewUtils.applyBackground(
                this@DatePickerType1View,
                ContextCompat.getColor(context, R.color.sushi_white),
                resources.getDimensionPixelSize(R.dimen.sushi_corner_radius_large),
                resources.getColor(R.color.sushi_grey_200),
                resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
            )
        }
    }

}
