/*
 * Renders a vertical list of radio options and separators, then one action button, and keeps the
 * button's disabled flag and color in step with the selection. setData rebuilds every child from
 * ZiaRadioSelectionSnippetData, wires each radio view to the shared selection listener and adds
 * the button last. A selection writes the chosen payload into ziaInteractiveChildData, marks only
 * the matching option as selected in the data, refreshes the radio views and enables the button.
 * The data object is changed in place, so its flags carry over into a later rebind.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.application.services.partner.R
import com.zomato.chatsdk.activities.fragments.ClickDispatcher
import com.zomato.chatsdk.chatuikit.snippets.data.ZiaRadioSelectionSnippetData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.radiobutton.type8.RadioButtonDataType8
import com.zomato.ui.lib.organisms.snippets.radiobutton.type8.RadioButtonSnippetView
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorTypeView
import com.zomato.sushilib.utils.theme.ThemeUtils

class RadioListSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: RadioListInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<ZiaRadioSelectionSnippetData> {

    private val actionButton: ZButton = ZButton(context)
    /**
     * Built once in init and reused for every radio child, giving each a bottom margin of one base
     * spacing.
     */
    private val radioLayoutParams: LayoutParams
    private val separatorLayoutParams: LayoutParams
    private var snippetData: ZiaRadioSelectionSnippetData? = null

    interface RadioListInteraction {
        fun onInteraction()
    }

    init {
        setBackgroundColor(ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY))
        ViewUtils.setPaddingDimens(this, R.dimen.sushi_spacing_base, null, R.dimen.sushi_spacing_base, null)
        orientation = VERTICAL
        // Clicks on the action button are routed through ClickDispatcher with this view and the
        // code 10.
        actionButton.setOnClickListener(ClickDispatcher(this, 10))
        val lp =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                bottomMargin = ViewUtils.getDimenPx(R.dimen.sushi_spacing_base, context)
            }
        radioLayoutParams = lp
        val separatorLayoutParamsN =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                bottomMargin = ViewUtils.getDimenPx(R.dimen.sushi_spacing_base, context)
                // The negative start margin shifts each separator toward the start edge by one
                // base spacing.
                marginStart = -ViewUtils.getDimenPx(R.dimen.sushi_spacing_base, context)
            }
        separatorLayoutParams = separatorLayoutParamsN

    }

    /**
     * The button is grey when the data marks the action disabled with the value 1. Any other
     * value, including missing button data, gives the theme color.
     */
    fun updateButtonColor() {
        val color = if (snippetData?.buttonData?.isActionDisabled == 1) {
            ContextCompat.getColor(context, R.color.sushi_grey_500)
        } else {
            ThemeUtils.getThemeColor(R.attr.themeColor500, context)
        }
        actionButton.setButtonColor(color)
    }

    /**
     * radioSelectionListener is initialized after the init block, so this must only run once
     * construction has finished.
     */
    override fun setData(data: ZiaRadioSelectionSnippetData?) {
        snippetData = data
        this.removeAllViews()
        // The button starts disabled on every bind. Only an option that is selected by default
        // turns it back on.
        data?.buttonData?.isActionDisabled = 1
        // A lone option that is not selectable gives its value to the child data right away
        if (this.snippetData?.snippets?.size == 1) {
            val snip = snippetData?.snippets?.let { getOrNull(0, it) }
            if (snip is RadioButtonDataType8) {
                val snipData = snippetData?.snippets?.let { getOrNull(0, it) } as? RadioButtonDataType8
                if (snipData?.getIsSelectable() == false) {
                    snippetData?.ziaInteractiveChildData?.optionPayLoad = (snippetData?.snippets?.let { getOrNull(0, it) } as? RadioButtonDataType8)?.payload
                }
            }
        }
        // Only RadioButtonDataType8 and SnippetConfigSeparatorType entries produce views, in list
        // order. Entries of other types are skipped.
        data?.snippets?.forEach { snippet ->
            if (snippet is RadioButtonDataType8) {
                if (snippet.isDefaultSelected == true) {
                    data.buttonData?.isActionDisabled = 0
                }
                val radioView = RadioButtonSnippetView(context, null, 0, radioSelectionListener)
                radioView.setData(snippet)
                this.addView(radioView, radioLayoutParams)
                if (snippet.isDefaultSelected == true) {
                    data.buttonData?.isActionDisabled = 0
                }
            } else if (snippet is SnippetConfigSeparatorType) {
                val layout = SnippetConfigSeparatorTypeView(context)
                layout.setData(snippet)
                addView(layout, separatorLayoutParams)
            }
        }

        // apply sets the type and size on the data object itself. When there is no button data,
        // the button is bound with null.
        actionButton.bindData(data?.buttonData?.apply {
            type = "solid"
            size = "medium"
        })
        // The button is added after all options, so it is always the last child.
        this.addView(actionButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        updateButtonColor()
    }

    private val radioSelectionListener = object : RadioButtonSnippetView.SelectionListener {
        override fun onSelectionChanged(type: RadioButtonDataType8) {
            // For example, with options a, b and c, picking b stores b's payload and leaves only b
            // flagged as selected.
            snippetData?.ziaInteractiveChildData?.optionPayLoad = type?.payload
            snippetData?.snippets?.forEach { snippet ->
                if (snippet is RadioButtonDataType8) {
                    snippet.isDefaultSelected = type?.id == snippet.id
                }
            }
            // Each radio view redraws its checked state from the flags just set. Separators and
            // the button fail the cast and are skipped.
            children.forEach {
                val radio = it as? RadioButtonSnippetView
                radio?.refreshChecked()
            }
            (snippetData?.buttonData)?.isActionDisabled = 0
            updateButtonColor()
        }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
