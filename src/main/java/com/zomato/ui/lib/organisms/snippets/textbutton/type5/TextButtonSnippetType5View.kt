/*
 * Shows up to three buttons side by side in a ConstraintLayout, spaced by separators and sized by
 * horizontal weights. The constructor inflates the layout and looks up every child view once to
 * build the binding. setData then binds each button from the item at the same index, hides buttons
 * that have no item, and sets each button's weight. Clicks go to the interaction with the button's
 * click action.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type5

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.lib.databinding.LayoutTextButtonSnippetType5Binding as BottomSheetSelectionActionBinding
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class TextButtonSnippetType5View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TextButtonSnippetType5Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<TextButtonSnippetType5Data> {

    interface TextButtonSnippetType5Interaction {
        /**
         * Called only when the clicked button's data has a non-null clickAction.
         */
        fun onTextButtonSnippetType5Clicked(actionItemData: ActionItemData?)
    }

    /**
     * Assigned once in init, after the layout is inflated and its children are found. Every later
     * method uses it to reach the buttons and separators.
     */
    private val binding: BottomSheetSelectionActionBinding

    /**
     * Inflating with this as the root attaches the layout's children directly to this view, so
     * findViewById below searches them.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_text_button_snippet_type_5, this)
        // Every child view is required; a missing one fails with its resource name.
        val button1 = findViewById<ZButton>(R.id.button1)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.button1)))
        val button2 = findViewById<ZButton>(R.id.button2)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.button2)))
        val button3 = findViewById<ZButton>(R.id.button3)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.button3)))
        val separator1 = findViewById<View>(R.id.separator1)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.separator1)))
        val separator2 = findViewById<View>(R.id.separator2)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.separator2)))
        val topSeparator = findViewById<View>(R.id.top_separator)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.top_separator)))
        binding = BottomSheetSelectionActionBinding(
            this,
            button1,
            button2,
            button3,
            separator1,
            separator2,
            topSeparator
        )
    }

    override fun setData(data: TextButtonSnippetType5Data?) {
        // A null item returns early and leaves the views showing whatever they were last bound to.
        data ?: return
        with(binding) {
            bindButton(
                button1,
                data.buttonLayoutData?.items?.let { getOrNull(0, it) }
            )
            // Separator 1 is shown only when a second item exists. When it is missing, button2 is
            // hidden so it does not keep what it showed from a recycled bind.
            data.buttonLayoutData?.items?.let { getOrNull(1, it) }?.let {
                separator1.visibility = View.VISIBLE
                bindButton(button2, it)
            } ?: kotlin.run {
                separator1.visibility = View.GONE
                bindButton(button2, null)
            }

            // Same rule for the third slot. For example, with two items, button3 and separator2
            // are hidden and separator1 is shown. topSeparator is never changed here.
            data.buttonLayoutData?.items?.let { getOrNull(2, it) }?.let {
                separator2.visibility = View.VISIBLE
                bindButton(button3, it)
            } ?: kotlin.run {
                separator2.visibility = View.GONE
                bindButton(button3, null)
            }

            (button1.layoutParams as LayoutParams).horizontalWeight =
                data.buttonLayoutData?.weights?.let { getOrNull(0, it) } ?: 0.5f
            // Assigning the same params back makes the view lay out again, so the new weight takes
            // effect. Without it the changed weight would not be applied until some other layout
            // pass. If no weights are given, the buttons are sized 0.5, 0.25 and 0.25. With
            // weights [0.6] they get 0.6, 0.25 and 0.25.
            button1.layoutParams = button1.layoutParams
            (button2.layoutParams as LayoutParams).horizontalWeight =
                data.buttonLayoutData?.weights?.let { getOrNull(1, it) } ?: 0.25f
            // Applies button2's weight the same way, even when the button is hidden.
            button2.layoutParams = button2.layoutParams

            (button3.layoutParams as LayoutParams).horizontalWeight =
                data.buttonLayoutData?.weights?.let { getOrNull(2, it) } ?: 0.25f
            // Applies button3's weight. Its default of 0.25 is used when weights has fewer than
            // three entries.
            button3.layoutParams = button3.layoutParams
        }
    }

    /**
     * Binds the data and shows the button when data is non-null, and only hides it when data is
     * null. A hidden button keeps its earlier text and click listener.
     */
    private fun bindButton(button: ZButton, data: ButtonData?) = data?.let {
        button.visibility = View.VISIBLE
        button.bindData(it)
        // Sets the gap between the text and its drawables to the macro spacing. setButtonText
        // below passes its own iconGap.
        val padding = ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_macro, context)
        button.compoundDrawablePadding = padding

        // A missing text becomes an empty string. Text colour falls back to black and prefix icon
        // colour to the theme's 500 shade.
        // ViewUtils2.setButtonText(button, text, colour, suffixIcon, prefixIcon, iconGap, iconColors, iconSizes),
        // the arguments by its declared names.
        ViewUtils2.setButtonText(
            button = button,
            text = it.text ?: "",
            color = ViewUtils2.resolveColor(context, it.color)
                ?: ContextCompat.getColor(context, R.color.sushi_black),
            suffixIcon = it.suffixIcon?.trimmedCode,
            prefixIcon = it.prefixIcon?.trimmedCode,
            iconGap = ViewUtils2.getDimenPixelSize(
                R.dimen.sushi_textsize_300,
                context
            ).toFloat(),
            iconColors = intArrayOf(
                context?.let { ctx ->
                    ViewUtils2.resolveColor(
                        ctx,
                        it.prefixIcon?.color
                    )
                }
                    ?: ThemeUtils.getThemeColor(R.attr.themeColor500, context)
            ),
            iconSizes = floatArrayOf(
                ViewUtils2.getDimenPixelSize(
                    R.dimen.sushi_textsize_500,
                    context
                ).toFloat()
            )
        )

        // Replaces any listener from an earlier bind. The click action is read when the tap
        // happens, from the data bound here.
        button.setOnClickListener { _ ->
            it.clickAction?.let { actionItemData ->
                interaction?.onTextButtonSnippetType5Clicked(actionItemData)
            }
        }

    } ?: run {
        // Only visibility changes here. Weights are still set on this button in setData.
        button.visibility = GONE
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
