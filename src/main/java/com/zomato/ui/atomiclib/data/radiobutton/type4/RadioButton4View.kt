/*
 * Shows a horizontal radio-button row bound to a RadioButton4Extras item. The constructor inflates
 * the layout, finds the title, subtitle, image and radio button, and attaches separate click
 * listeners to the whole row and to the radio button. setData stores the item for the data getter,
 * resets the row's content, and mirrors the item's selected flag onto the radio button.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.services.partner.R
import com.application.services.partner.screens.valueselection.CheckChangeDispatcher
import com.zomato.android.zmediakit.photos.photos.view.ClickDispatchListener
import com.zomato.chatsdk.chatuikit.snippets.SnippetClickListener
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class RadioButton4View
/**
 * JvmOverloads generates Java constructors that leave out the defaulted attrs and interaction
 * parameters.
 */
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null
) : LinearLayout(
    context,
    attrs
), DataBindable<RadioButton4Extras> {

    private var snippetData: RadioButton4Extras? = null
    /** The bound item (the radio button's click tracks it). */
    val data: RadioButton4Extras?
        get() = snippetData
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val imageView: ZRoundedImageView
    val radioButton: ZRadioButton
    private val selectionListener: CheckChangeDispatcher = CheckChangeDispatcher(this,8)

    init {
        inflate(context, R.layout.layout_radio_button_type_4, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        radioButton = findViewById(R.id.radioButton)
        imageView = findViewById(R.id.image)

        setOnClickListener(ClickDispatchListener(this,26))

        radioButton.setOnClickListener(SnippetClickListener(this, 2))
        orientation = HORIZONTAL
    }

    // A null item is stored but leaves the views as they were. For a non-null item, the image is
    // forced to a size_24 square and cleared, and the title and subtitle get null text with GONE.
    override fun setData(data: RadioButton4Extras?) {
        snippetData = data
        data?.let {
            val layoutParams = imageView.layoutParams
            layoutParams.height = ViewUtils.getDimensionPixelSize(R.dimen.size_24, context)
            layoutParams.width = ViewUtils.getDimensionPixelSize(R.dimen.size_24, context)
            imageView.layoutParams = layoutParams
            ViewUtils.setImageData(imageView, null, null)
            ViewUtils.setTextData(titleView, null, GONE)
            ViewUtils.setTextData(subtitleView, null, GONE)
            // The check-change listener is removed while the checked state is set, so rebinding
            // does not report a change. It is attached again right after.
            radioButton.setOnCheckedChangeListener(null)
            radioButton.isSelected = data.selected
            radioButton.isChecked = data.selected
            radioButton.setOnCheckedChangeListener(selectionListener)
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    interface Interaction {
        fun isRadioButtonSnippet4NewSelectedValueAllowed(newSelectedValue: Boolean): Boolean
        fun onRadioButtonSnippet4SelectedChanged(snippetData: RadioButton4Extras?)
    }
}
