/*
 * A vertical LinearLayout that inflates the type 3 text-button layout, draws the title, subtitle
 * and button from TextButtonSnippetDataType3, and routes taps. The init block inflates the layout
 * and looks up the three child views, so they are ready before any setData call. setData first
 * records the data in currentData, then styles the two texts and updates the button. Taps on the
 * button and taps on the whole view go to two separate listener objects, each given this view and
 * its own integer.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.MultiTypeClickListener
import com.zomato.ui.lib.organisms.snippets.savings.type2.SnippetClickDispatcher

class TextButtonViewType3 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TextButtonType3Interaction? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<TextButtonSnippetDataType3> {

    private val button: ZButton
    private val subtitleView: ZTextView
    private val titleView: ZTextView

    var currentData: TextButtonSnippetDataType3? = null

    override fun setData(data: TextButtonSnippetDataType3?) {
        currentData = data

        // For null data only currentData is cleared; the views keep whatever the previous binding
        // drew.
        if (data == null) return

        // The title is given 14 and the subtitle 13 as the first argument, and both are given the
        // default text colour attribute.
        ViewUtils2.setTextData(
            titleView,
            TextData3.fromTextModel(14, data.titleData,
                textColorAttr = R.attr.color_text_default)
        )

        ViewUtils2.setTextData(
            subtitleView,
            TextData3.fromTextModel(13, data.subtitleData,
                textColorAttr = R.attr.color_text_default)
        )

        val buttonData = data.buttonData
        // ZButton decides how to show the button data, using the micro spacing dimension.
        button.updateVisibility(buttonData, R.dimen.sushi_spacing_macro)
    }

    /**
     * button, subtitleView and titleView are vals assigned only here. They depend on the ids
     * button, subtitle and title being present in layout_text_button_type_3.
     */
    init {
        orientation = LinearLayout.VERTICAL
        View.inflate(ctx, R.layout.layout_text_button_type_3, this)
        button = findViewById(R.id.button)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)

        // The button gets its own listener, so its taps stay separate from the whole-snippet
        // listener set below.
        button.setOnClickListener(
            MultiTypeClickListener(
                this, 2
            )
        )

        setOnClickListener(
            SnippetClickDispatcher(
                this,
                4
            )
        )
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }

    /**
     * Callbacks for a tap on the snippet and a tap on its button; each receives action data that
     * may be null.
     */
    interface TextButtonType3Interaction {
        fun onTextButtonType3Clicked(actionItemData: ActionItemData?)
        fun onTextButtonType3ButtonClicked(actionItemData: ActionItemData?)
    }

}
