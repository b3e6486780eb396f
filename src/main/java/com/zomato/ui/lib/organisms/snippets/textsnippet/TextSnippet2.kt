package com.zomato.ui.lib.organisms.snippets.textsnippet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextType19ClickListener
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.SnippetClickListener
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

/**
 * The type 3 text snippet: a title with vertical subtitles below it and an optional right icon.
 * A tap on the snippet goes to [interaction] as onTextSnippetType3Click; a tap on the icon as
 * onTextSnippetType3RightIconClick, with a loader on the icon while its API call runs.
 */
class TextSnippet2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TextSnippetInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TextSnippetType3Data> {

    /** The form the type 3 renderer builds it by, naming the interaction snippetInteraction. */
    constructor(context: Context, snippetInteraction: TextSnippetInteraction?) :
        this(context, null, 0, snippetInteraction)

    @JvmField var data: TextSnippetType3Data? = null

    /** The interaction under the name the click listener reads it by. */
    val listener: TextSnippetInteraction?
        get() = interaction

    private val title = ZTextView(context)
    private val subtitlesContainer = LinearLayout(context).apply { orientation = VERTICAL }
    private val rightIcon = ZIconFontTextView(context)
    private val rightIconLoader = ProgressBar(context).apply { visibility = GONE }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val textColumn = LinearLayout(context).apply { orientation = VERTICAL }
        textColumn.addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        textColumn.addView(subtitlesContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(textColumn, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val iconContainer = FrameLayout(context)
        iconContainer.addView(rightIcon)
        iconContainer.addView(rightIconLoader)
        addView(iconContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    override fun setData(data: TextSnippetType3Data?) {
        this.data = data
        if (data == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        setBackgroundColor(getColorFromData(context, data.bgColor) ?: 0)
        title.setTextData(TextData3.create(TITLE_TYPE, data.titleData))

        // Subtitle views are reused across binds; extra ones are hidden.
        val subtitles = data.verticalSubtitles.orEmpty()
        while (subtitlesContainer.childCount < subtitles.size) {
            subtitlesContainer.addView(ZTextView(context))
        }
        for (i in 0 until subtitlesContainer.childCount) {
            val view = subtitlesContainer.getChildAt(i) as ZTextView
            view.setTextData(subtitles.getOrNull(i)?.let { TextData3.create(SUBTITLE_TYPE, it) })
        }

        setIconData(rightIcon, data.rightIcon)
        showRightIconLoader(false)
        rightIcon.setOnClickListener(data.rightIcon?.let { ImageTextType19ClickListener(18, it, this) })
        setOnClickListener(data.clickAction?.let { SnippetClickListener(this, 15) })
        isClickable = data.clickAction != null
    }

    /** Swaps the right icon for a loader while the icon's action runs, and back. */
    fun showRightIconLoader(show: Boolean) {
        rightIconLoader.visibility = if (show) VISIBLE else GONE
        rightIcon.visibility = if (show || data?.rightIcon == null) GONE else VISIBLE
    }

    private companion object {
        const val TITLE_TYPE = 24
        const val SUBTITLE_TYPE = 13
    }
}
