/*
 * Shows a tinted banner with a title, a subtitle and, when a tertiary text exists, a section that
 * expands to show it. setData is the only render path. It stores the data, fills the header texts,
 * picks the arrow glyph and the expanded section's visibility from the data's flag, and colours
 * the background and the three separators. A tap flips that flag on the stored data object and
 * calls setData again, so the expanded state lives in the data rather than in the view. Taps
 * before the first setData call do nothing.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.TextAndColorData
import com.zomato.chatsdk.chatuikit.helpers.setupLinks
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColorData
import com.zomato.ui.atomiclib.utils.setDataFrom
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTextDataWithClip

class ExpandableBanner
@JvmOverloads
constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = DEFAULT_FLAGS,
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val expandIcon: ZIconFontTextView
    private val expandedView: LinearLayout
    private val expandedContent: ZTextView
    private val topSeparator: ZSeparator
    private val middleSeparator: ZSeparator
    private val bottomSeparator: ZSeparator
    // Kept so a tap can re-render. The toggle changes this same object, so whoever passed it in
    // also sees the new flag.
    private var data: TextAndColorData? = null

    /** The banner's texts and flag as last set. */
    val textData: TextAndColorData?
        get() = data

    /** The area that expands to show the tertiary text. */
    val contentView: LinearLayout
        get() = expandedView

    /** The expand / collapse arrow. */
    val iconView: ZIconFontTextView
        get() = expandIcon

    init {
        // Inflation must come first, because every findViewById below looks up children that this
        // layout adds to the banner.
        inflate(context, R.layout.chat_expandable_banner, this)

        titleView = findViewById(R.id.header_title)
        subtitleView = findViewById(R.id.header_subtitle)
        expandIcon = findViewById(R.id.expandable_icon)
        expandedView = findViewById(R.id.expanded_view)
        expandedContent = findViewById(R.id.expanded_content)
        topSeparator = findViewById(R.id.top_separator)
        middleSeparator = findViewById(R.id.middle_separator)
        bottomSeparator = findViewById(R.id.bottom_separator)
        val scrollView: ScrollView = findViewById(R.id.sv)

        orientation = VERTICAL

        setOnClickListener {
            data?.let {
                // Null counts as collapsed: null or false becomes true, and true becomes false.
                // setData then redraws with the new state.
                it.flag = it.flag != true
                setData(it)
            }
        }
    }

    // Safe to call again with the same object; each call redraws the title, subtitle, arrow,
    // expanded section and all colours from the given data.
    fun setData(data: TextAndColorData) {
        this.data = data

        titleView.setTextData(
            ZTextData.create(
                type = 24,
                data = data.primaryText,
                colorAttr = R.attr.color_text_default,
                maxLines = 2,
            ),
        )
        subtitleView.setTextData(
            ZTextData.create(
                type = 13,
                data = data.secondaryText,
                colorRes = R.color.sushi_grey_600,
                maxLines = 3,
            ),
        )

        // The arrow and the expanded section exist only when there is a tertiary text. Without it
        // both are hidden, whatever the flag says.
        with(data.tertiaryText) {
            if (this != null) {
                expandIcon.visibility = VISIBLE
                // One glyph code is used when the flag is true (expanded) and another when it is
                // false or null (collapsed); both are drawn black.
                expandIcon.setDataFrom(
                    IconTextData.create(
                        IconData(
                            code =
                                if (data.flag == true) {
                                    "E901"
                                } else {
                                    "E900"
                                },
                            color = ColorData("black", null),
                        ),
                    ),
                )
                expandedView.visibility = if (data.flag == true) VISIBLE else GONE
                setExpandedContent(this)
            } else {
                expandIcon.visibility = GONE
                expandedView.visibility = GONE
            }
        }

        // The background follows startColor and all three separators follow endColor. When
        // resolveColorData gives null, fixed blue resources are used instead: a lighter one for
        // the background and a darker one for the separators.
        setBackgroundColor(
            resolveColorData(context, data.startColor) ?: ContextCompat.getColor(context, R.color.sushi_blue_050),
        )
        topSeparator.setSeparatorColor(
            resolveColorData(context, data.endColor) ?: ContextCompat.getColor(context, R.color.sushi_blue_200),
        )
        middleSeparator.setSeparatorColor(
            resolveColorData(context, data.endColor) ?: ContextCompat.getColor(context, R.color.sushi_blue_200),
        )
        bottomSeparator.setSeparatorColor(
            resolveColorData(context, data.endColor) ?: ContextCompat.getColor(context, R.color.sushi_blue_200),
        )
    }

    // Caps the text at ten lines: a maxLines of null gives 10, 4 stays 4, and 15 is cut to 10.
    // Links are wired after the text is set, sized from the same text style's base size.
    private fun setExpandedContent(data: TextData2) {
        val textData =
            ZTextData.create(
                type = 12,
                data = data,
                maxLines = minOf(data.maxLines ?: 10, 10),
            )
        expandedContent.setTextDataWithClip(
            textData = textData,
            shouldClipText = true,
        )
        expandedContent.setupLinks(textData.getBaseSize(context))
    }

    // Reads the text the three views currently show, not the stored data object.
    fun getTrackingMetaData() =
        hashMapOf(
            "title" to titleView.text.toString(),
            "subtitle" to subtitleView.text.toString(),
            "content" to expandedContent.text.toString(),
        )
}
