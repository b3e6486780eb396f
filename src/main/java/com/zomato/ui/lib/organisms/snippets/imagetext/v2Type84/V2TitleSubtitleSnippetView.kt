/*
 * A horizontal LinearLayout row that shows a type-84 snippet: title, tag, three subtitles, a
 * coloured indicator with optional text or icon, and a timeline separator. The init block inflates
 * the layout and looks up the child views once. setData then fills them and stores the data. A
 * click on the row sends the last stored data to the optional listener, so clicks do nothing
 * before the first non-null setData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.TagLayoutData
import com.zomato.ui.atomiclib.data.text.ZTextData as TextLayoutData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorFromData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setIconData
import com.zomato.ui.atomiclib.utils.setTextData as setTextViewDataAndVisibility
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class V2TitleSubtitleSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private val listener: V2TitleSubtitleSnippetInteractionListener? = null
) : LinearLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
), DataBindable<V2TitleSubtitleSnippetDataType84> {
    /**
     * The child views are assigned once in init by their layout ids and never swapped.
     */
    private val titleView: ZTextView
    private val titleTagView: ZTag
    private val subtitleView: ZTextView
    private val subtitle2View: ZTextView
    private val subtitle3View: ZTextView
    val indicatorFrame: FrameLayout
    private val indicatorText: StaticTextView
    private val indicatorIcon: ZIconFontTextView
    private val timelineSeparator: ZSeparator
    /**
     * The last non-null data bound. It is null until setData first gets a value, and the click
     * handler reads it.
     */
    private var data: V2TitleSubtitleSnippetDataType84? = null

    /** The [listener] and the bound [data], under the names the shared click listener (case 19) reads them by. */
    val interactionListener: V2TitleSubtitleSnippetInteractionListener?
        get() = listener

    val snippetType84Data: V2TitleSubtitleSnippetDataType84?
        get() = data

    /**
     * A null argument returns at once, so the views and stored data keep what was bound before.
     */
    override fun setData(snippetData: V2TitleSubtitleSnippetDataType84?) {
        if (snippetData == null) {
            return
        }
        this.data = snippetData
        // The title and the three subtitles are bound the same way: a ZTextData is built from a
        // style number, the server TextData and a grey colour resource, then passed to the aliased
        // setTextData helper.
        titleView.setTextViewDataAndVisibility(
            TextLayoutData.create(55, snippetData.titleData, textColorRes = R.color.sushi_grey_900)
        )
        titleTagView.setZTagDataWithVisibility(
            TagLayoutData.create(snippetData.titleTagData, R.color.sushi_blue_500)
        )
        subtitleView.setTextViewDataAndVisibility(
            TextLayoutData.create(33, snippetData.subtitleData, textColorRes = R.color.sushi_grey_700)
        )
        subtitle2View.setTextViewDataAndVisibility(
            TextLayoutData.create(32, snippetData.subtitle2Data, textColorRes = R.color.sushi_grey_600)
        )
        subtitle3View.setTextViewDataAndVisibility(
            TextLayoutData.create(22, snippetData.subtitle3Data, textColorRes = R.color.sushi_grey_600)
        )

        // Setting indicator
        val indicatorColor = getColorFromData(context, snippetData.indicatorColor)
            ?: ContextCompat.getColor(context, R.color.sushi_white)
        setRoundedBackground(resources.getDimension(R.dimen.sushi_spacing_loose), indicatorColor, indicatorFrame)

        // Width and height use the same condition, so the indicator stays square. With a title or
        // icon it takes the larger loose size; without either it is a smaller base-size dot.
        indicatorFrame.layoutParams.height =
            if (snippetData.indicatorTitle != null || snippetData.indicatorIcon != null) {
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
            } else {
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            }

        indicatorFrame.layoutParams.width =
            if (snippetData.indicatorTitle != null || snippetData.indicatorIcon != null) {
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
            } else {
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            }

        // The layout params were changed in place rather than set again, so this call is needed
        // for the new size to be laid out.
        indicatorFrame.requestLayout()
        StaticViewBinder.bindText(indicatorText, TextLayoutData.create(43, snippetData.indicatorTitle))
        indicatorIcon.setIconData(snippetData.indicatorIcon)

        // Setting timeline
        val timelineColor = getColorFromData(context, snippetData.timelineColor)
            ?: ContextCompat.getColor(context, R.color.sushi_white)
        // The timeline falls back to white in the same way the indicator does.
        timelineSeparator.setSeparatorColor(timelineColor)
    }

    init {
        // Inflating with attachToRoot true adds the layout's views under this row. This must come
        // before the findViewById calls below.
        LayoutInflater.from(context).inflate(R.layout.layout_v2_title_subtitle_snippet_type_84, this, true)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL

        titleView = findViewById(R.id.title)
        titleTagView = findViewById(R.id.title_tag)
        subtitleView = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        indicatorFrame = findViewById(R.id.fl_indicator)
        indicatorText = findViewById(R.id.tv_indicator)
        indicatorIcon = findViewById(R.id.iftv_indicator)
        timelineSeparator = findViewById(R.id.timeline_seperator)

        // The handler reads data when the click happens, not when it is set up, so it always sends
        // the latest bound snippet.
        setOnClickListener {
            data?.let {
                listener?.onV2TitleSubtitleSnippetType84Interacted(it)
            }
        }
    }

    interface V2TitleSubtitleSnippetInteractionListener {
        fun onV2TitleSubtitleSnippetType84Interacted(snippetData: V2TitleSubtitleSnippetDataType84?)
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
