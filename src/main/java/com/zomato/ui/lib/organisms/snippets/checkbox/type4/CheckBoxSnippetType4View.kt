/*
 * A ConstraintLayout that inflates a checkbox, title and subtitle and fills them from
 * CheckBoxSnippetType4Data passed to setData. setData stores the data first, then renders the
 * title and subtitle, then sets the checkbox's visibility, tint, checked state, scale, margins and
 * padding. Taps on the row, the title and the checkbox all pass the bound data to interaction.
 * When the title is longer than titleData.lineCount characters, it is cut to that many characters
 * and followed by a read-more label, and tapping the title redraws it in full.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type4

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class CheckBoxSnippetType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: CheckBoxSnippetType4Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<CheckBoxSnippetType4Data?> {

    val checkBox: ZCheckBox
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    /**
     * Only setData assigns this, so the click listeners and setTitle always read the most recently
     * bound item.
     */
    var data: CheckBoxSnippetType4Data? = null
        private set

    init {
        inflate(context, R.layout.checkbox_snippet_type_4, this)
        checkBox = findViewById(R.id.checkbox)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        // The elvis return means taps before the first setData do nothing; setTitle later replaces
        // or clears this title listener.
        titleView.setOnClickListener { interaction?.onZCheckBoxType4Clicked(data ?: return@setOnClickListener) }
        setOnClickListener { interaction?.onZCheckBoxType4Clicked(data ?: return@setOnClickListener) }
    }

    private fun setCheckBoxButtonTint(data: ColorData?) {
        val ctx = context
        // The tint falls back to the theme colour both when no ColorData is given and when it
        // resolves to null.
        val tintColor = if (data != null) {
            ViewUtils.resolveColorData(ctx, data)
        } else {
            null
        } ?: ThemeUtils.getColorFromAttr(R.attr.themeColor500, context)

        // A single empty state set matches every state, so the checked and unchecked box get the
        // same tint.
        val states =
            ColorStateList(arrayOf(intArrayOf()), intArrayOf(tintColor))
        checkBox.buttonTintList = states
    }

    private fun setTitle(skipShowMore: Boolean) {
        val titleTextData = data?.titleData
        val text = titleTextData?.text

        // The title is truncated only when lineCount is used as a character limit smaller than the
        // text length and the caller is not asking for the full text; for example, 120 characters
        // with lineCount 80 keeps the first 80.
        if (!text.isNullOrEmpty() && titleTextData?.lineCount != null && titleTextData.lineCount!! < titleTextData.text!!.length && !skipShowMore) {
            val readMoreText = data?.titleData?.button?.text ?: resources.getString(R.string.read_more_all_small)

            val readMoreTextColor = ViewUtils.resolveColorData(context, data?.titleData?.button?.color) ?: ContextCompat.getColor(context, R.color.sushi_grey_700)
            val showMoreDataText = ZTextData.fromTextModel(12, data?.titleData)

            val delimiter = resources.getString(R.string.expandable_text_delimiter)
            val subString = titleTextData.lineCount!!

            // bind the title cut at the character limit, followed by the read-more label
            titleView.run {
                if (showMoreDataText != null) {
                    if (showMoreDataText.text.isNullOrEmpty()) {
                        visibility = GONE
                    } else {
                        visibility = VISIBLE
                        val span = TextUtils.concat(
                            showMoreDataText.text.subSequence(0, subString),
                            delimiter,
                            " ",
                            readMoreText
                        )
                        ViewUtils.bindTextData(this, ZTextData.copyWithText(span, showMoreDataText))

                        //setting show more text color
                        val FLAG = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        val sb = SpannableStringBuilder(this.text)
                        // color only the read-more label
                        val fcs = ForegroundColorSpan(readMoreTextColor)
                        // The label is always the last part of the bound text, so the span runs
                        // from length minus label length to the end; for a 100-character result
                        // with a 9-character label that is 91 to 100.
                        sb.setSpan(fcs, (sb.length - readMoreText.length), sb.length, FLAG)
                        setText(sb)
                    }
                }
            }
            // A tap re-runs setTitle with skipShowMore true, which takes the else branch, binds
            // the full text and removes this listener.
            titleView.setOnClickListener { setTitle(true) }
        } else {
            titleView.setOnClickListener(null)
            ViewUtils.bindTextData(titleView, ZTextData.fromTextModel(12, data?.titleData))
        }

        // Margins are applied whether or not the title was truncated.
        ViewUtils.setLayoutMargins(titleView, data?.titleLayoutConfigData)

        // With no subtitle data, the subtitle view is hidden rather than left showing an earlier
        // item's text.
        data?.subTitleData?.let {
            ViewUtils.bindTextData(subtitleView, ZTextData.fromTextModel(12, it))
        } ?: run { subtitleView.visibility = View.GONE }
    }

    /**
     * This is null until a non-null item has been bound.
     */
    val snippetId: String?
        get() = data?.id

    override fun setData(data: CheckBoxSnippetType4Data?) {
        // A null item is ignored, and the view keeps showing its previous content.
        if (data == null) return
        // This must be set before setTitle, which reads the title and subtitle from this.data.
        this.data = data

        setTitle(false)

        val checkBoxData = data.checkBoxData
        if (checkBoxData != null) {
            checkBox.visibility = View.VISIBLE
            setCheckBoxButtonTint(checkBoxData.color)
            checkBox.setOnClickListener {
                interaction?.onZCheckBoxType4Clicked(
                    data
                )
            }
            // Any checked-change listener is removed before isChecked is set, so the programmatic
            // change reaches no listener.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = data.checkBoxData?.isChecked == true
            // A size of "mini" draws the box at 75 percent on both axes; any other value,
            // including null, uses full size.
            checkBox.scaleX = (0.75f).takeIf {
                checkBoxData.size == "mini"
            } ?: 1f
            checkBox.scaleY = (0.75f).takeIf {
                checkBoxData.size == "mini"
            } ?: 1f

        } else {
            checkBox.visibility = View.GONE
        }
        // Margins and padding from the layout config are applied even when the checkbox is hidden.
        val layoutConfigData = data.checkboxLayoutConfigData
        ViewUtils.setLayoutMargins(checkBox, layoutConfigData)
        ViewUtils.setPaddingFromConfig(checkBox, layoutConfigData)
    }

    interface CheckBoxSnippetType4Interaction {
        fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?)
    }
}
