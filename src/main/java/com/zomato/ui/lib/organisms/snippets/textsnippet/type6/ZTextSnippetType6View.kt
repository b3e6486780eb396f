/*
 * Custom vertical LinearLayout that inflates the type-6 text snippet layout and binds a
 * ZTextSnippetType6Data through setData. The last bound data is kept so that the click listeners
 * set up in init can pass it, or its bottom button action, to the optional interaction. The
 * description is cut to a maximum length and followed by a colored see more or see less label. The
 * view never changes isExpanded itself: a new state shows only when setData or setExpandableText
 * is called again.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ZTextSnippetType6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STATE,
    val interaction: ZTextSnippetType6ViewInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZTextSnippetType6Data> {

    /**
     * Both callbacks fire only from the click listeners set in init.
     */
    interface ZTextSnippetType6ViewInteraction {
        fun onExpandableTextClicked(data: ZTextSnippetType6Data)
        fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData?)
    }

    private val titleView: ZTextView
    private val subtitle1View: ZTextView
    private val subtitle2View: ZTextView
    private val expandableDescription: ZTextView
    /**
     * Cut length used when the description's own maxLength is null.
     */
    private val maxCollapsedLength = 250
    /**
     * Last non-null data given to setData. The click listeners read it, so a click before the
     * first bind reports nothing, or a null action for the button.
     */
    var data: ZTextSnippetType6Data? = null
        private set

    private val bottomContainer: LinearLayout
    private val bottomSubtitle: ZTextView
    private val bottomTitle: ZTextView
    private val rightButton: ZButton

    init {
        // Inflation must come first, because every findViewById below looks inside the inflated
        // layout.
        inflate(context, R.layout.layout_text_snippet_type_6, this)

        bottomContainer = findViewById(R.id.bottom_container)
        bottomSubtitle = findViewById(R.id.bottom_container_subtitle)
        bottomTitle = findViewById(R.id.bottom_container_title)
        expandableDescription = findViewById(R.id.expandableDescription)
        rightButton = findViewById(R.id.rightButton)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        titleView = findViewById(R.id.title)

        orientation = VERTICAL

        // The bottom container's background, stroke and margins are applied once here and do not
        // depend on the bound data.
        ViewUtils.setBackgroundForBottomContainer(
            view = bottomContainer,
            backgroundColor = resources.getColor(R.color.sushi_grey_050),
            cornerRadius = resources.getDimension(R.dimen.sushi_corner_radius),
            strokeColor = resources.getColor(R.color.sushi_grey_200),
            strokeSize =  resources.getDimensionPixelOffset(R.dimen.border_stroke_width),
            leftMargin = resources.getDimension(R.dimen.dimen_5),
            rightMargin = resources.getDimension(R.dimen.dimen_10)
        )

        expandableDescription.setOnClickListener {
            data?.let { interaction?.onExpandableTextClicked(it) }
        }
        rightButton.setOnClickListener {
            // Passes null when there is no bottom container or button data.
            interaction?.onZTextSnippetType6ButtonClicked(data?.bottomContainer?.rightButtonData?.clickAction)
        }
    }

    /**
     * Shows the text cut to its max length, followed by a "see more" or "see less" suffix.
     */
    fun setExpandableText(text: ZTextData?, isExpanded: Boolean) {
        expandableDescription.run {
            if (text == null) {
                visibility = View.GONE
                return
            }
            // Example: with the limit of 250 and a 300-character text, the collapsed view shows
            // the first 250 characters, then the delimiter, a space and see more. The expanded
            // view shows all 300 characters, a space and see less. A text shorter than the limit
            // is bound unchanged, with no label.
            val maxLength = text.maxLength ?: maxCollapsedLength
            val inputText = text.text ?: ""
            // The check is strict, so a text exactly as long as the limit still gets the label.
            if (maxLength > inputText.length) {
                ViewUtils.setTextFromData(this, text)
                return@run
            }
            visibility = View.VISIBLE
            var showMoreText = if (isExpanded) "" else resources.getString(R.string.expandable_text_delimiter)
            var showWhatText = if (isExpanded) resources.getString(R.string.see_less)
                               else resources.getString(R.string.see_more)

            val showAllLength = if (isExpanded) {
                inputText.length
            } else {
                maxLength
            }

            if (inputText.isNullOrEmpty()) {
                visibility = View.GONE
                return
            }
            visibility = View.VISIBLE
            val string = SpannableString(
                TextUtils.concat(inputText.subSequence(0, showAllLength),
                    showMoreText, " ", showWhatText))
            // The red span is measured back from the end of the string, so only the trailing see
            // more or see less word is colored, however long the prefix is.
            string.setSpan(ForegroundColorSpan(resources.getColor(R.color.sushi_red_500)),
                string.length - showWhatText.length, string.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // copyWithText keeps the other settings of the original ZTextData and swaps in the
            // truncated spannable text.
            ViewUtils.setTextFromData(this,
                ZTextData.copyWithText(string, text))
        }
    }

    /**
     * A null argument is ignored, which leaves the previous binding and the stored data as they
     * were.
     */
    override fun setData(data: ZTextSnippetType6Data?) {
        data ?: return
        this.data = data
        ViewUtils.setTextFromData(titleView, data.titleData)
        ViewUtils.setTextFromData(subtitle1View, data.subtitle1Data)
        ViewUtils.setTextFromData(subtitle2View, data.subtitle2Data)

        val isExpanded = data.isExpanded
        setExpandableText(data.expandableDescription, isExpanded)

        data.bottomContainer?.let { bottomContainerData ->
            bottomContainer.visibility = View.VISIBLE
            ViewUtils.setTextFromData(bottomTitle, bottomContainerData.titleData)
            ViewUtils.setTextFromData(bottomSubtitle, bottomContainerData.subtitle1Data)
            ZButton.setData(rightButton, bottomContainerData.rightButtonData)
        } ?: run {
            // Hiding the container when there is no bottom data stops a reused view from showing
            // bottom content from an earlier binding.
            bottomContainer.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }
}
