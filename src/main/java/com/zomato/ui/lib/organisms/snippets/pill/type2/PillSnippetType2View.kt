/*
 * Renders a title, a wrapping flex row of tappable pills and a free-text field, and reports pill
 * taps, typed text and the field gaining focus to an optional Interaction. setData binds
 * everything from PillSnippetType2Data: the title, the pills (rebuilt from scratch through
 * setPillsData) and the field's text, hint, colours and background. Each pill is styled by
 * applyPillStyle, which picks the tag's selected or unselected config and lets applyTitleStyle put
 * that state's icon on the tag's own titleData. The data property is shared state: callbacks read
 * it when they fire, and typed text is written back into data.inputText.
 */
package com.zomato.ui.lib.organisms.snippets.pill.type2

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class PillSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<PillSnippetType2Data> {

    val pillsContainer: FlexboxLayout
    private val titleView: StaticTextView
    private val pillVerticalPadding: Int
    private val pillHorizontalPadding: Int
    /**
     * This is the last bound model, and every callback reports it. It is null before the first
     * setData and after setData(null).
     */
    var data: PillSnippetType2Data? = null
        private set
    val inputField: ZTextInputField
    /**
     * Set only while setData writes inputText into the field, so the watcher does not echo that
     * text back into data or to the listener.
     */
    private var isBindingText = false

    init {
        // pillSpacing is used only for the input field's top and bottom padding below.
        val pillSpacing = resources.getDimensionPixelOffset(R.dimen.size_6)
        pillVerticalPadding = resources.getDimensionPixelOffset(R.dimen.size_8)
        pillHorizontalPadding = resources.getDimensionPixelOffset(R.dimen.dimen_10)

        // With attachToRoot true, the layout's children become direct children of this view, so
        // the findViewById calls must come after this line.
        LayoutInflater.from(context).inflate(R.layout.layout_pill_snippet_type_2, this, true)
        titleView = findViewById(R.id.title)
        pillsContainer = findViewById(R.id.pills_flexbox)
        inputField = findViewById(R.id.text_input_field)
        val editText = inputField.getEditText()
        inputField.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (isBindingText) return
                // Keeping the typed text in the model lets a later setData with the same model
                // restore it into the field.
                data?.inputText = s.toString()
                listener?.onPillSnippetType2TextChanged(data, s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Only gaining focus is reported; losing focus triggers nothing.
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                listener?.onPillSnippetType2InputFieldFocusChange(data)
            }
        }
        // The left and right padding reuse pillVerticalPadding, and the top and bottom use
        // pillSpacing.
        inputField.setPadding(pillVerticalPadding, pillSpacing, pillVerticalPadding, pillSpacing)
        editText.setGravity(Gravity.NO_GRAVITY)
        inputField.setHintEnabled(false)
        inputField.setCounterEnabled(false)
        // The edit text's own background is cleared; the rounded background is drawn on inputField
        // in setData.
        editText.background = null
    }

    /**
     * All pills are removed before adding new ones, so rebinding replaces the row instead of
     * appending to it.
     */
    private fun setPillsData(tags: List<PillSnippetType2Tag>) {
        pillsContainer.removeAllViews()

        tags.forEach { tag ->
            val pill = StaticTextView(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                setPadding(
                    pillHorizontalPadding,
                    pillVerticalPadding,
                    pillHorizontalPadding,
                    pillVerticalPadding
                )
            }

            // This first bind is followed by applyPillStyle, which binds the text again with the
            // icon for the tag's state.
            StaticViewBinder.bindText(pill,
                ZTextData.fromTextModel(
                    12,
                    tag.titleData,
                    textColorRes = R.color.sushi_grey_700
                )
            )

            // The tag is handed over lazily for tracking. Nothing here flips isSelected on a tap,
            // so a caller that changes the selection must call applyPillStyle or setData to
            // restyle the pill.
            ViewUtils2.setLazyTrackedClickListener(pill, { tag }, View.OnClickListener {
                listener?.onPillSnippetType2Clicked(data, tag)
            })

            ViewUtils2.setPaddingDimens(
                pill,
                R.dimen.dimen_0,
                R.dimen.dimen_0,
                R.dimen.size_8,
                R.dimen.size_8
            )
            applyPillStyle(pill, tag)
            pillsContainer.addView(pill)
        }
    }

    /**
     * Public so a single pill can be restyled in place. When the config is missing, a selected
     * pill gets a red_200 fill and a red_500 stroke, and an unselected pill gets a transparent
     * fill and a grey_600 stroke. Stroke width comes from the border width converted to pixels, or
     * corner_stroke_one.
     */
    fun applyPillStyle(view: View?, tag: PillSnippetType2Tag) {
        // A null isSelected counts as unselected.
        if (tag.isSelected == true) {
            ViewUtils2.applyBackgroundStyle(
                view = view,
                fillColor = ViewUtils2.resolveColor(
                    context,
                    tag.selectionConfigData?.selectedConfig?.bgColor
                )
                    ?: resources.getColor(R.color.sushi_red_200),
                cornerRadius = resources.getDimension(R.dimen.dimen_16),
                strokeColor = ViewUtils2.resolveColor(context,
                    tag.selectionConfigData?.selectedConfig?.border?.let { borderData ->
                        borderData.colors?.let { getOrNull(0, it) }
                    }) ?: resources.getColor(R.color.sushi_red_500),
                strokeWidth = tag.selectionConfigData?.selectedConfig?.border?.let { borderData ->
                    borderData.width?.let { ViewUtils2.toPixelsInt(it) }
                } ?: resources.getDimensionPixelOffset(R.dimen.corner_stroke_one)
            )
            applyTitleStyle(
                view,
                tag,
                true
            )
        } else {
            ViewUtils2.applyBackgroundStyle(
                view = view,
                fillColor = ViewUtils2.resolveColor(
                    context,
                    tag.selectionConfigData?.unselectedConfig?.bgColor
                )
                    ?: resources.getColor(R.color.color_transparent),
                cornerRadius = resources.getDimension(R.dimen.dimen_16),
                strokeColor = ViewUtils2.resolveColor(context,
                    tag.selectionConfigData?.unselectedConfig?.border?.let { borderData ->
                        borderData.colors?.let { getOrNull(0, it) }
                    }) ?: resources.getColor(R.color.sushi_grey_600),
                strokeWidth = tag.selectionConfigData?.unselectedConfig?.border?.let { borderData ->
                    borderData.width?.let { ViewUtils2.toPixelsInt(it) }
                } ?: resources.getDimensionPixelOffset(R.dimen.corner_stroke_one)
            )
            applyTitleStyle(
                view,
                tag,
                false
            )
        }
    }

    /**
     * Binds the pill text for one state and keeps titleData.prefixIcon in step with that state's
     * icon. The text colour is grey_700 in both states.
     */
    private fun applyTitleStyle(view: View?, tag: PillSnippetType2Tag, isSelected: Boolean) {
        val configData = if (isSelected) {
            tag.selectionConfigData?.selectedConfig
        } else {
            tag.selectionConfigData?.unselectedConfig
        }
        val imageData = configData?.icon

        // With no config or no icon, the title is bound plainly. The icon the other state set
        // earlier on titleData is removed here; an icon the title came with stays.
        if (configData == null || imageData == null) {
            // Example: the selected config has icon A and the unselected config has none.
            // Selecting sets prefixIcon to A; unselecting then finds prefixIcon === A and clears
            // it. The identity check leaves any other icon in place.
            val otherIcon = (if (isSelected) tag.selectionConfigData?.unselectedConfig else tag.selectionConfigData?.selectedConfig)?.icon
            if (otherIcon != null && tag.titleData?.prefixIcon === otherIcon) tag.titleData?.prefixIcon = null
            StaticViewBinder.bindText(
                view as? StaticTextView?,
                ZTextData.fromTextModel(
                    12,
                    tag.titleData,
                    textColorRes = R.color.sushi_grey_700
                )
            )
            return
        }
        // This mutates the tag's model, so the icon stays in titleData across rebinds until the
        // other state clears it.
        tag.titleData?.prefixIcon = imageData

        StaticViewBinder.bindText(
            view as? StaticTextView?,
            ZTextData.fromTextModel(
                12,
                tag.titleData,
                textColorRes = R.color.sushi_grey_700
            )
        )
    }

    /**
     * Every callback receives the currently bound data, which may be null.
     */
    interface Interaction {
        fun onPillSnippetType2Clicked(data: PillSnippetType2Data?, tag: PillSnippetType2Tag?)
        fun onPillSnippetType2TextChanged(data: PillSnippetType2Data?, text: String)
        fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?)
    }

    /**
     * On null, only the stored data is cleared. The views keep showing the previous content, and
     * the callbacks then report null.
     */
    override fun setData(data: PillSnippetType2Data?) {
        this.data = data

        if (data == null) {
            return
        }

        StaticViewBinder.bindText(
            titleView, ZTextData.fromTextModel(
                12,
                data.titleData,
                textColorRes = R.color.sushi_grey_900
            )
        )

        val tags = this.data?.tags
        // this.data is already known to be non-null here. Null tags hide the row, while an empty
        // list leaves it visible with no pills.
        if (this.data == null || tags == null) {
            pillsContainer.visibility = View.GONE
        } else {
            pillsContainer.visibility = View.VISIBLE
            setPillsData(tags)
        }
        inputField.getEditText().let {
            isBindingText = true
            it.setText(this.data?.inputText)
            isBindingText = false
            // Without a placeholder, the hint is blank.
            it.hint = this.data?.inputTextFieldData?.placeholder?.text ?: ""
            it.setHintTextColor(
                ViewUtils2.resolveColor(
                    context, this.data?.inputTextFieldData?.placeholder?.color
                ) ?: resources.getColor(
                    R.color.sushi_grey_500
                )
            )
            // The size is applied in pixels, and 22 is the fallback passed to resolveTextSize when
            // no size is configured.
            it.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, ViewUtils2.resolveTextSize(
                    this.data?.inputTextFieldData?.text?.textSize, 22
                )
            )
            it.setTextColor(
                ViewUtils2.resolveColor(
                    context, this.data?.inputTextFieldData?.text?.color
                ) ?: resources.getColor(
                    R.color.sushi_grey_900
                )
            )
        }
        // The fill and stroke both default to grey_200, so without configured colours the border
        // blends into the fill.
        ViewUtils2.applyBackgroundStyle(
            view = inputField,
            fillColor = ViewUtils2.resolveColor(
                context, this.data?.inputTextFieldData?.bgColor
            ) ?: ContextCompat.getColor(context, R.color.sushi_grey_200),
            cornerRadius = ViewUtils2.getDimension(R.dimen.sushi_spacing_base, context),
            strokeColor = ViewUtils2.resolveColor(
                context, this.data?.inputTextFieldData?.borderColor
            ) ?: ContextCompat.getColor(context, R.color.sushi_grey_200),
            strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
