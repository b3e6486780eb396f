package com.zomato.ui.lib.organisms.snippets.instructions.v4

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsAudioCallbacks

/**
 * One checkbox instruction of the instructions snippet: a check box beside its title and
 * subtitle, in a row whose top and bottom corners are rounded as the data's radii say. A tap
 * toggles the box and tells the interaction.
 */
class CheckBoxPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InstructionsAudioCallbacks? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ImageTextCheckBox3Data> {

    var data: ImageTextCheckBox3Data? = null
        private set

    private val checkBox = ZCheckBox(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(padding, padding, padding, padding)
        addView(checkBox)
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        texts.addView(title)
        texts.addView(subtitle)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // The box itself takes no taps, so every tap goes through the row.
        checkBox.isClickable = false
        setOnClickListener {
            val current = data ?: return@setOnClickListener
            val checked = !(current.checkBoxData?.isChecked ?: false)
            current.checkBoxData?.isChecked = checked
            checkBox.isChecked = checked
            interaction?.onCheckboxPillClicked(current)
        }
    }

    override fun setData(data: ImageTextCheckBox3Data?) {
        this.data = data
        data ?: return
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        checkBox.isChecked = data.checkBoxData?.isChecked ?: false
        val color = ViewUtils2.resolveColorData(context, data.bgColor)
            ?: ViewUtils2.getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        ViewUtils2.setRoundedBackground(data.topRadius ?: 0f, data.bottomRadius ?: 0f, color, this)
    }
}
