/*
 * Renders a rounded card from a MultilineTextSnippetDataType10 model: a white title and subtitle,
 * an optional header image, a middle panel of item rows with tags and separators, up to two bottom
 * tags, and a gradient background. The init block inflates the layout once and caches every child
 * view. It also installs click listeners that read snippetData at click time, so they act on
 * whatever setData stored last. setData binds the first four items into fixed rows from the layout
 * and inflates a fresh row for each further item, and bindItem does the per-row work for both
 * kinds. Clicks are passed to the optional interaction callback.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.LibViewUtils

class MultilineTextSnippetType10 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defAttrStyle: Int = 0, val interaction: MultilineTextSnippetType10Interaction? = null): ConstraintLayout(context, attrs, defAttrStyle), DataBindable<MultilineTextSnippetDataType10> {
    /**
     * Fallback corner radius in pixels, used for the card and the middle panel when the data gives
     * no radius of its own.
     */
    private val cornerRadius: Float = context.resources.getDimension(R.dimen.dimen_16)
    private val titleView: StaticTextView
    private val subtitleView: StaticTextView
    private val middleBgView: FrameLayout
    private val dummyView: View
    private val secondDummyView: View
    private val middleContainer: LinearLayout
    private val topImage: ZRoundedImageView
    private val bottomTag: ZTag
    private val secondBottomTag: ZTag
    /**
     * This is stored before the null check in setData, so setData(null) clears it and turns the
     * click listeners into no-ops, even though the views keep their last content.
     */
    var snippetData: MultilineTextSnippetDataType10? = null
    /**
     * These four rows exist in the inflated layout and are reused across binds; items past the
     * fourth get inflated rows in middleContainer instead.
     */
    private val item1View: View
    private val item2View: View
    private val item3View: View
    private val item4View: View

    private val item1TagsLayout: LinearLayout
    private val item1TagsScroll: HorizontalScrollView
    private val item1Separator: ZSeparator
    private val item1Title: StaticTextView

    private val item2TagsLayout: LinearLayout
    private val item2TagsScroll: HorizontalScrollView
    private val item2Separator: ZSeparator
    private val item2Title: StaticTextView

    private val item3TagsLayout: LinearLayout
    private val item3TagsScroll: HorizontalScrollView
    private val item3Separator: ZSeparator
    private val item3Title: StaticTextView

    private val item4TagsLayout: LinearLayout
    private val item4TagsScroll: HorizontalScrollView
    private val item4Separator: ZSeparator
    private val item4Title: StaticTextView


    /**
     * Binding runs in this order: texts, the middle panel, the header image, the bottom tags, then
     * the card background. Every branch sets visibility both ways because the view may be rebound
     * with different data.
     */
    override fun setData(data: MultilineTextSnippetDataType10?) {
        snippetData = data
        // With null data this returns early, so all views keep whatever the previous bind drew.
        data ?: return
        StaticViewBinder.bindText(
            titleView,
            TextDataFactory.fromTextModel(data = data.titleData,
                color = R.color.sushi_white)
        )
        StaticViewBinder.bindText(
            subtitleView,
            TextDataFactory.fromTextModel(data = data.subtitleData,
                color = R.color.sushi_white)
        )

        // An empty item list is treated like a missing one: takeIf yields null and the run block
        // below hides the whole middle panel.
        data.middleContainer?.items?.takeIf { it.isNotEmpty() }?.let { itemsData->
            middleBgView.visibility = VISIBLE
            dummyView.visibility = VISIBLE
            secondDummyView.visibility = VISIBLE
            val bgColor = ViewUtils2.resolveColorData(context, snippetData?.middleContainer?.bgColor)
                ?: resources.getColor(R.color.sushi_grey_100)
             // A radius given by the data is in dp and is converted to pixels; without one, the
             // card's default radius is used.
             val containerCornerRadius = snippetData?.middleContainer?.cornerRadius?.run {
                ViewUtils2.dpIntToPixels(this).toFloat()
            } ?: cornerRadius
            val borderColor = ViewUtils2.resolveColorData(context, snippetData?.middleContainer?.borderColor)
                ?: resources.getColor(R.color.sushi_grey_100)
            // The border width follows the same pattern, falling back to the sushi_spacing_femto
            // dimension.
            val borderWidth =  snippetData?.middleContainer?.borderWidth?.run {
                ViewUtils2.dpIntToPixels(this)
            } ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            ViewUtils2.setSolidBackgroundWithDefaults(middleBgView, bgColor, containerCornerRadius, borderColor, borderWidth)

            // Each fixed row is bound only when the list has a non-null element at its index and
            // is hidden otherwise. For example, three items bind rows one to three and set
            // item4View to GONE.
            if(getOrNull(0, itemsData) != null) {
                bindItem(item1View, item1Title, getOrNull(0, itemsData)?.titleData, item1Separator,getOrNull(0, itemsData)?.bottomSeparator, item1TagsLayout, getOrNull(0, itemsData)?.tags, item1TagsScroll)
            } else {
                item1View.visibility = GONE
            }

            if(getOrNull(1, itemsData) != null) {
                bindItem(item2View, item2Title, getOrNull(1, itemsData)?.titleData, item2Separator,getOrNull(1, itemsData)?.bottomSeparator, item2TagsLayout, getOrNull(1, itemsData)?.tags, item2TagsScroll)
            } else {
                item2View.visibility = GONE
            }

            if(getOrNull(2, itemsData) != null) {
                bindItem(item3View, item3Title, getOrNull(2, itemsData)?.titleData, item3Separator,getOrNull(2, itemsData)?.bottomSeparator, item3TagsLayout, getOrNull(2, itemsData)?.tags, item3TagsScroll)
            } else {
                item3View.visibility = GONE
            }

            if(getOrNull(3, itemsData) != null) {
                bindItem(item4View, item4Title, getOrNull(3, itemsData)?.titleData, item4Separator,getOrNull(3, itemsData)?.bottomSeparator, item4TagsLayout, getOrNull(3, itemsData)?.tags, item4TagsScroll)
            } else {
                item4View.visibility = GONE
            }

            // Items beyond the four fixed rows are inflated into the middle container
            if (itemsData.size > 4) {
                // Old extra rows are cleared first so a rebind does not add new rows on top of
                // those left from the previous data. For example, six items produce exactly two
                // rows, for indices 4 and 5.
                middleContainer.removeAllViews()
                middleContainer.visibility = VISIBLE
                for (index in 4 until itemsData.size) {
                    val layoutView =
                        LayoutInflater.from(context).inflate(R.layout.layout_multiline_text_snippet_type_10_middle_container_item, this, false).apply {
                            layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                            val leftMargin = context.resources.getDimensionPixelOffset(R.dimen.dimen_0)
                            val rightMargin = context.resources.getDimensionPixelOffset(R.dimen.dimen_0)
                            val topMargin = context.resources.getDimensionPixelOffset(R.dimen.size18)
                            val bottomMargin = context.resources.getDimensionPixelOffset(R.dimen.dimen_0)
                            ViewUtils2.setMargins(this, leftMargin, topMargin, rightMargin, bottomMargin)
                        }

                    // Lookups run inside layoutView, because each inflated row reuses the ids
                    // title, separator, tagsLayout and tags_hsv. That lets bindItem treat inflated
                    // rows and fixed rows the same way.
                    val title = layoutView.findViewById<StaticTextView>(R.id.title)
                    val titleData = getOrNull(index, itemsData)?.titleData
                    val separator = layoutView.findViewById<ZSeparator>(R.id.separator)
                    val separatorConfig = getOrNull(index, itemsData)?.bottomSeparator
                    val tagsLayout = layoutView.findViewById<LinearLayout>(R.id.tagsLayout)
                    val tags = getOrNull(index, itemsData)?.tags
                    val tagsScroll = layoutView.findViewById<HorizontalScrollView>(R.id.tags_hsv)

                    bindItem(layoutView, title, titleData, separator, separatorConfig, tagsLayout, tags, tagsScroll)

                    middleContainer.addView(layoutView)
                }
            } else {
                // With four items or fewer there are no extra rows, so any rows from an earlier
                // bind are removed and the container is hidden.
                middleContainer.removeAllViews()
                middleContainer.visibility = GONE
            }
        } ?: run {
            // No items at all: the panel background, both spacer views, the extra rows and all
            // four fixed rows are hidden.
            middleBgView.visibility = GONE
            middleContainer.removeAllViews()
            middleContainer.visibility = GONE
            dummyView.visibility = GONE
            secondDummyView.visibility = GONE

            item1View.visibility = GONE
            item2View.visibility = GONE
            item3View.visibility = GONE
            item4View.visibility = GONE
        }

        ViewUtils2.loadImageOrHide(topImage, data.headerTopImage, null)

        // The first tag's width is reset on every bind. A width of 0 in a ConstraintLayout means
        // match constraints, which lets it share the row with the second tag. Without a second tag
        // it wraps its content.
        if (data.bottomTag2 != null) {
            val layoutParams = bottomTag.layoutParams
            layoutParams.width = 0
            bottomTag.layoutParams = layoutParams
        } else {
            val layoutParams = bottomTag.layoutParams
            layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            bottomTag.layoutParams = layoutParams
        }
        ZTag.bindTag(bottomTag, data.bottomTag)
        bottomTag.setBackgroundColorOrGradient(data.bottomTag)
        // Padding is applied after bindTag and the background call, so these spacing values are
        // the ones left on the tag.
        ViewUtils2.setPaddingDimens(bottomTag, R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_macro,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_macro,)
        ZTag.bindTag(secondBottomTag, data.bottomTag2)
        secondBottomTag.setBackgroundColorOrGradient(data.bottomTag2)
        ViewUtils2.setPaddingDimens(secondBottomTag, R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_macro,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_macro,)
        // This local value shadows the field. A dp radius from the data is converted to pixels;
        // otherwise the field's default is used.
        val cornerRadius = data.cornerRadius?.run {
            ViewUtils2.dpIntToPixels(this).toFloat()
        } ?: this.cornerRadius
        // Without bgGradient, the card falls back to a two-stop onion gradient, shade 800 to shade
        // 900.
        val backgroundColor = data.bgGradient ?: GradientColorData(listOf(
            ColorData(color="onion", shade = "800"), ColorData(color = "onion", shade = "900")))

        ViewUtils2.setGradientBackground(
            container = this,
            gradient = backgroundColor,
            cornerRadii = floatArrayOf(
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius
            ),
            orientation = ViewUtils2.findOrientation(data.bgGradient) ?: GradientDrawable.Orientation.TOP_BOTTOM,
        )
    }

    /**
     * Each call first makes the row visible, which undoes a GONE set by an earlier bind. It then
     * binds the title in white, applies the separator config, and rebuilds the tag chips.
     */
    private fun bindItem(itemView: View, title: StaticTextView, titleData: TextData?, separator: ZSeparator, separatorConfig: SnippetConfigSeparator?, tagsLayout: LinearLayout, tags: List<TagSnippetData>?, tagsScroll: HorizontalScrollView) {
        itemView.visibility = VISIBLE
        StaticViewBinder.bindText(
            title,
            TextDataFactory.fromTextModel(data = titleData,
                color = R.color.sushi_white)
        )

        ViewUtils2.bindSeparatorConfig(separator, separatorConfig)
        // A null tag list hides both the layout and its scroll view. An empty, non-null list
        // clears the old chips but still leaves the empty scroll area visible.
        if (tags != null) {
            tagsLayout.removeAllViews()
            for (tag in tags) {
                // A new config is built for each tag, holding dimension resource ids for margins
                // and padding, and ViewUtils2.createTag uses it to build the chip view.
                val layoutConfig = LayoutConfigData(
                    marginStart = R.dimen.sushi_spacing_micro,
                    marginEnd = R.dimen.sushi_spacing_micro,
                    marginTop = R.dimen.sushi_spacing_mini,
                    marginBottom = R.dimen.sushi_spacing_mini,
                    paddingStart = R.dimen.sushi_spacing_page_side,
                    paddingEnd = R.dimen.sushi_spacing_page_side
                )
                tagsLayout.addView(ViewUtils2.createTag(context,tag,layoutConfig))
            }
            tagsLayout.visibility = VISIBLE
            tagsScroll.visibility = VISIBLE
        } else {
            tagsLayout.visibility = GONE
            tagsScroll.visibility = GONE
        }
    }

    /**
     * The host implements this to receive card clicks with the whole model and bottom-tag clicks
     * with only that tag's click action.
     */
    interface MultilineTextSnippetType10Interaction {
        fun onMultiLineTextSnippetType10Clicked(snippetData: MultilineTextSnippetDataType10)
        fun onMultiLineTextSnippetType10BottomTagClicked(actionData: ActionItemData)
    }

    init {
        // Inflation must come before the findViewById calls below, since the non-null view fields
        // are assigned from its result.
        inflate(context, R.layout.layout_multiline_text_snippet_type_10, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        middleBgView = findViewById(R.id.middle_bg)
        dummyView = findViewById(R.id.dummy_view)
        secondDummyView = findViewById(R.id.dummy_view2)
        middleContainer = findViewById(R.id.middle_container)
        topImage = findViewById(R.id.top_image)
        bottomTag = findViewById(R.id.bottom_tag)
        secondBottomTag = findViewById(R.id.bottom_tag_2)
        item1View = findViewById(R.id.item1)
        item2View = findViewById(R.id.item2)
        item3View = findViewById(R.id.item3)
        item4View = findViewById(R.id.item4)

        // These lookups are scoped to each row because all four rows share the same child ids;
        // searching from this view would return the first row's children every time.
        item1TagsLayout = item1View.findViewById(R.id.tagsLayout)
        item1TagsScroll = item1View.findViewById(R.id.tags_hsv)
        item1Separator = item1View.findViewById(R.id.separator)
        item1Title = item1View.findViewById(R.id.title)

        item2TagsLayout = item2View.findViewById(R.id.tagsLayout)
        item2TagsScroll = item2View.findViewById(R.id.tags_hsv)
        item2Separator = item2View.findViewById(R.id.separator)
        item2Title = item2View.findViewById(R.id.title)

        item3TagsLayout = item3View.findViewById(R.id.tagsLayout)
        item3TagsScroll = item3View.findViewById(R.id.tags_hsv)
        item3Separator = item3View.findViewById(R.id.separator)
        item3Title = item3View.findViewById(R.id.title)

        item4TagsLayout = item4View.findViewById(R.id.tagsLayout)
        item4TagsScroll = item4View.findViewById(R.id.tags_hsv)
        item4Separator = item4View.findViewById(R.id.separator)
        item4Title = item4View.findViewById(R.id.title)

        // Only vertical padding is set, size18 at the top and bottom, leaving the horizontal
        // padding at zero.
        this.setPadding(0, resources.getDimensionPixelOffset(R.dimen.size18),0,resources.getDimensionPixelOffset(R.dimen.size18))
        // The model is read when the click happens rather than captured here, so the listener
        // follows later setData calls.
        setOnClickListener {
            snippetData?.let { data ->
                interaction?.onMultiLineTextSnippetType10Clicked(data)
            }
        }
        // The tag data is supplied lazily through a lambda, so it matches the current bind. The
        // callback fires only when that tag has a clickAction.
        ViewUtils2.setLazyTrackedClickListener(bottomTag, {snippetData?.bottomTag}) { _ ->
            snippetData?.bottomTag?.clickAction?.let {
                interaction?.onMultiLineTextSnippetType10BottomTagClicked(it)
            }
        }
        // The second tag reports through the same callback as the first, so the host cannot tell
        // them apart except by the action passed in.
        ViewUtils2.setLazyTrackedClickListener(secondBottomTag, {snippetData?.bottomTag2}) { _ ->
            snippetData?.bottomTag2?.clickAction?.let {
                interaction?.onMultiLineTextSnippetType10BottomTagClicked(it)
            }
        }
    }

    companion object {
        private const val DEFAULT_OFFSET = 0
    }
}
