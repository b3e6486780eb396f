/*
 * Renders a restaurant-style card from a ZV2ResCardDataType18: a styled rounded container with a
 * title, vertical subtitles, a rating row, a top tag, a bottom container and an optional info
 * strip, plus a row of tabs that filters a vertical snippet list. setData stores the model in
 * currentData and then calls each private binder in a fixed order. The tab row is a
 * HorizontalListViewHolder created lazily on the first bind, and the snippet list is an
 * ItemAdapter built from the renderers passed to the constructor. When a different tab is chosen,
 * onTabClicked flips the isSelected flags on the stored tab data and re-runs the tab binder. That
 * binder rebuilds the snippet list from currentData, so currentData is the state shared between
 * binding and tab clicks.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type18

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindIcon
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData as HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.FadeItemAnimator
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard as VerticalSubtitlesData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.AdapterSpacingProvider
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.tab.ZV2ResCard18TabData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.tab.ZV2ResCard18TabVR
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.VerticalSubtitleUtils
import com.zomato.ui.lib.utils.VerticalSubtitleView

/**
 * Card view whose optional list of renderers serves two roles: it backs the snippet adapter, and
 * its non-null entries are added as extra renderers to the tab row. The optional interaction
 * receives every click on the card as a whole.
 */
class ZV2ResCard18SnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue,
    var list: MutableList<in CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>? = null,
    val interaction: ZV2ResCard18Interaction? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ZV2ResCardDataType18> {
    /**
     * Callback for card clicks; it receives currentData as it stands at click time, which may be
     * null if the view was never bound or was bound with null.
     */
    interface ZV2ResCard18Interaction {
        fun onZV2ResCardType18Click(data: ZV2ResCardDataType18?)
    }

    /**
     * Last model passed to setData; the tab and snippet logic and onTabClicked read it rather than
     * their argument in several places, so it must be assigned before any binder runs.
     */
    var currentData: ZV2ResCardDataType18? = null
    /**
     * Stays null until the first call to setTabDataAndRvItems, which creates it exactly once and
     * reuses it on later binds.
     */
    var viewHolder: HorizontalListViewHolder? = null
    /**
     * Fallbacks for the container background when the model leaves corner radius, border width or
     * colours unset; also reused for the bottom info strip.
     */
    private val defaultCornerRadius = ViewUtils.dimenToPx(R.dimen.dimen_18, context)
    private val defaultBorderWidth = ViewUtils.dimenToPx(R.dimen.dimen_point_five, context)
    private val strokeRadius = ViewUtils.dimenToPx(R.dimen.sushi_spacing_macro, context).toFloat()
    private val contentPadding = ViewUtils.dimenToPx(R.dimen.sushi_spacing_femto, context)
    private val surfaceInsetColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_INSET)
    private val borderColorDefault = ViewUtils.getColorFromToken(context, ColorToken.COLOR_BORDER_INTENSE)
    private val surfaceColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
    private val dataContainer: ConstraintLayout?
    private val topTag: ZImageTagView?
    private val headerSeparator: ZSeparator?
    private val titleView: StaticTextView?
    private val tabsFrame: FrameLayout?
    private val snippetsContainer: Container?
    private val ratingSnippet: RatingSnippetItem?
    private val verticalSubtitleView: VerticalSubtitleView?
    private val verticalSubtitlesLayout: LinearLayout?
    private val bottomInfoContainer: LinearLayout?
    private val bottomInfoIcon: StaticIconView?
    private val bottomInfoTitle: StaticTextView?
    private val bottomSeparator: ZSeparator?
    private val bottomTitleView: StaticTextView?
    private val bottomSubtitleView: StaticTextView?
    private val subtitlePrefixImage: ZRoundedImageView?
    private val bottomButton: ZButton?
    private val tabAdapter: ItemAdapter?

    init {
        // Inflates the card layout into this view, so every findViewById below looks inside that
        // layout.
        inflate(context, R.layout.v2_res_snippet_layout_type_18, this)
        dataContainer = findViewById(R.id.data_container)
        topTag = findViewById(R.id.top_tag)
        headerSeparator = findViewById(R.id.header_separator)
        titleView = findViewById(R.id.title)
        tabsFrame = findViewById(R.id.tabs_frame_layout)
        snippetsContainer = findViewById(R.id.snippets_rv)
        ratingSnippet = findViewById(R.id.ratingSnippet)
        verticalSubtitleView = findViewById(R.id.verticalSubtitleView)
        verticalSubtitlesLayout = findViewById(R.id.verticalSubtitlesLL)
        bottomInfoContainer = findViewById(R.id.bottom_info_container)
        bottomInfoIcon = findViewById(R.id.bottom_info_container_left_icon)
        bottomInfoTitle = findViewById(R.id.bottom_info_container_title)
        bottomSeparator = findViewById(R.id.bottom_separator)
        bottomTitleView = findViewById(R.id.bottom_container_title)
        bottomSubtitleView = findViewById(R.id.bottom_container_subtitle)
        subtitlePrefixImage = findViewById(R.id.subtitle_prefix_image)
        bottomButton = findViewById(R.id.bottom_container_button)
        // The whole card forwards clicks to the interaction, passing currentData as it is at click
        // time.
        setOnClickListener {
            interaction?.onZV2ResCardType18Click(currentData)
        }
        // Without a renderer list there is no adapter, so every later call on tabAdapter is
        // skipped and the snippet list never shows items.
        tabAdapter = list?.let { ItemAdapter(it) }
        snippetsContainer?.itemAnimator = FadeItemAnimator(250)
        snippetsContainer?.layoutManager = LinearLayoutManager(context)
        snippetsContainer?.adapter = tabAdapter
        // The spacing between rows comes from a provider that reads the same adapter, so the
        // decoration always refers to the adapter's current items.
        snippetsContainer?.addItemDecoration(SpacingDecoration(AdapterSpacingProvider(tabAdapter, context)))
    }

    /**
     * A null model is stored as currentData, but the binders are skipped, so the views keep
     * whatever the previous model drew.
     */
    override fun setData(data: ZV2ResCardDataType18?) {
        currentData = data
        if (data == null) return
        // Each style value falls back to a precomputed default when the model omits it; for
        // example, a model with cornerRadius 12 gets dpToPx(12), while a model without one gets
        // the dimen_18 size.
        dataContainer?.let { frame ->
            ViewUtils.setRoundedBackground(
                frame,
                bgColor = ViewUtils.getColorFromData(context, currentData?.bgColor) ?: surfaceColor,
                cornerRadius = (currentData?.cornerRadius?.let {
                    ViewUtils.dpToPx(it)
                } ?: defaultCornerRadius).toFloat(),
                borderColor = ViewUtils.getColorFromData(context, currentData?.border?.colors?.firstOrNull())
                    ?: borderColorDefault,
                borderWidth = currentData?.border?.width?.let {
                    ViewUtils.dpToPx(it)
                } ?: defaultBorderWidth
            )
            ViewUtils.applyElevation(
                frame,
                elevation = context.resources.getDimension(R.dimen.sushi_spacing_extra),
                ambientShadowColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_BASE_GREY_200),
                spotShadowColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_BASE_GREY_400)
            )
            ViewUtils.setupClickAnimation(frame, this, listOf(this))
        }
        // The order matters only for state: setTabDataAndRvItems reads currentData, which was set
        // above, and the other binders read the data argument directly.
        setTitleSubtitle(data)
        setVerticalSubtitles(data)
        setSeparators(data)
        setRatingSnippet(data)
        setTabDataAndRvItems(data)
        setTopTag(data)
        setBottomContainer(data)
        setBottomInfoContainer(data)
    }

    /**
     * Replaces the whole adapter contents: it removes every row first, so the add appends at
     * position 0, because the item count after the removal is zero.
     */
    private fun setAllNewRvItems(items: List<SnippetItem>) {
        tabAdapter?.apply {
            removeItemRange(0, itemCount)
        }
        tabAdapter?.addAllItemsAt(tabAdapter.items.size, items)
    }

    /**
     * The subtitle prefix image is sized with a 1:1 aspect ratio and a 12 size default before it
     * is loaded, and the button's visibility follows whether buttonData is present.
     */
    private fun setBottomContainer(data: ZV2ResCardDataType18?) {
        bottomTitleView?.setTextData(
            textData = StyledTextData.factory.fromTextModel(
                type = 34,
                data = data?.bottomContainer?.title,
                colorId = R.attr.color_base_grey_900
            )
        )
        bottomSubtitleView?.setTextData(
            textData = StyledTextData.factory.fromTextModel(
                type = 11,
                data = data?.bottomContainer?.subtitle,
                colorId = R.attr.color_base_grey_600
            )
        )
        ViewUtils.setImageDimensions(
            imageView = subtitlePrefixImage,
            imageData = data?.bottomContainer?.subtitle?.prefixImage,
            aspectRatio = 1f,
            defaultImageSize = R.dimen.size_12
        )
        ViewUtils.loadImage(
            view = subtitlePrefixImage,
            imageData = data?.bottomContainer?.subtitle?.prefixImage,
            aspectRatio = null
        )
        bottomButton?.updateVisibility(data?.bottomContainer?.buttonData, R.dimen.sushi_spacing_micro)
    }

    /**
     * The info strip is shown and styled only when the model has a bottomInfoContainer; otherwise
     * it is hidden, so a rebind with a model that lacks one clears a strip left by an earlier
     * model.
     */
    private fun setBottomInfoContainer(data: ZV2ResCardDataType18?) {
        data?.bottomInfoContainer?.let {
            bottomInfoContainer?.visibility = View.VISIBLE
            bottomInfoIcon?.bindIcon(data = it.getLeftIcon())
            bottomInfoTitle?.setTextData(
                textData = StyledTextData.factory.fromTextModel(
                    type = 12,
                    data = it.title,
                    colorId = R.attr.color_text_primary
                )
            )
            bottomInfoContainer?.let { container ->
                ViewUtils.setRoundedBackground(
                    container,
                    bgColor = ViewUtils.getColorFromData(context, it.bgColor) ?: surfaceInsetColor,
                    cornerRadius = strokeRadius,
                    borderColor = ViewUtils.getColorFromData(context, it.borderColor) ?: borderColorDefault,
                    borderWidth = contentPadding
                )
            }
        } ?: run {
            bottomInfoContainer?.visibility = View.GONE
        }
    }

    /**
     * A null or empty ratingSnippetItemData list hides the rating row; a non-empty list shows it
     * and binds every item.
     */
    private fun setRatingSnippet(data: ZV2ResCardDataType18?) {
        data?.ratingSnippetItemData?.takeIf { it.isNotEmpty() }?.let { ratingSnippetItemData ->
            ratingSnippet?.visibility = View.VISIBLE
            ratingSnippet?.bindRatingSnippetItems(
                ratingWidth = data.text,
                ratingSnippetItemDataList = ratingSnippetItemData
            )
        } ?: run {
            ratingSnippet?.visibility = View.GONE
        }
    }

    /**
     * Each separator is bound even when its model field is null, leaving bindSeparatorType to
     * decide how a missing type looks.
     */
    private fun setSeparators(data: ZV2ResCardDataType18?) {
        headerSeparator?.let { ViewUtils.bindSeparatorType(it, data?.headerSeparator) }
        bottomSeparator?.let { ViewUtils.bindSeparatorType(it, data?.bottomSeparator) }
    }

    /**
     * A null or empty list empties the adapter and hides the recycler; a non-empty list replaces
     * all rows and shows it.
     */
    private fun setSnippetsHorizontalList(list: List<SnippetItem>?) {
        list?.takeIf { it.isNotEmpty() }?.let {
            setAllNewRvItems(it)
            snippetsContainer?.visibility = View.VISIBLE
        } ?: run {
            tabAdapter?.clearItems()
            snippetsContainer?.visibility = View.GONE
        }
    }

    private fun setTabDataAndRvItems(data: ZV2ResCardDataType18?) {
        // The tab row is inflated only once, so repeated binds do not stack extra tab rows in
        // tabsFrame.
        if (viewHolder == null) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_horizontal_list, this, false)
            view?.let {
                // The tab renderer comes first, followed by the non-null renderers from the
                // constructor list, so the tab row can also render any item type that the snippet
                // list can.
                val renderers = mutableListOf<Any>(
                    ZV2ResCard18TabVR(
                        ZV2ResCard18TabInteraction(this)
                    )
                )
                list?.let { extraRenderers ->
                    renderers.addAll(extraRenderers.filterNotNull())
                }
                // From here on, later binds go straight to bind() without building a new holder.
                viewHolder = HorizontalListViewHolder(view, renderers, null, null)
            }
            tabsFrame?.addView(view)
        }
        data?.tabData?.let {
            // Copying into a fresh ArrayList means the holder gets its own list, while the tab
            // objects themselves stay shared with currentData, so onTabClicked's flag changes show
            // on the next bind.
            viewHolder?.bind(HorizontalRvData(items = ArrayList(it)))
        }
        // Only the first tab whose isSelected is true counts. If no tab is selected, the id is
        // null, and the lookup below matches only a map entry whose own id is null.
        val selectedTabId = data?.tabData?.firstOrNull { it.isSelected == true }?.id
        val selectedTabData = data?.snippetResultObjectMap?.firstOrNull { it.id == selectedTabId }

        // Example: tabs A and B with B selected (id "b"), a map entry "b" with items ["r1","r3"],
        // and non-carousel initialSnippets [r1,r2,r3] give [r1,r3]. With no matching map entry, or
        // no items in it, the full initialSnippets list is used.
        val finalSnippetsList = selectedTabData?.items?.let { targetIds ->
            val snippets = if (currentData?.snippetsLayoutData?.layoutType == "carousel") {
                (currentData?.initialSnippets?.let { getOrNull(0, it) } as? HorizontalRvData)?.items ?: emptyList()
            } else {
                currentData?.initialSnippets ?: emptyList()
            }
            // Snippets that are not Identifiable have a null id and are kept only if the target id
            // list itself contains null.
            val targetSnippets = snippets.filter { targetIds.contains((it as? Identifiable)?.id) }.toList()

            // Carousel layouts show the filtered snippets inside the first carousel item
            if (currentData?.snippetsLayoutData?.layoutType == "carousel") {
                ((currentData?.currentSnippets?.let { getOrNull(0, it) } as? HorizontalRvData)?.run {
                    // This overwrites the items of the first entry in currentSnippets in place, so
                    // every tab switch replaces the carousel's contents on that same object, and
                    // the result is a one-element list holding that carousel.
                    items = targetSnippets
                    mutableListOf<SnippetItem>(this)
                } ?: mutableListOf())
            } else {
                targetSnippets
            }
        } ?: (currentData?.initialSnippets ?: mutableListOf())

        setSnippetsHorizontalList(finalSnippetsList)
    }

    /**
     * The title uses text type 45 and falls back to a single line when the model gives no
     * maxLines.
     */
    private fun setTitleSubtitle(data: ZV2ResCardDataType18?) {
        titleView?.setTextData(
            textData = StyledTextData.factory.fromTextModel(
                type = 45,
                data = data?.title,
                colorId = R.attr.color_text_default,
                lines = data?.title?.maxLines ?: 1
            )
        )
    }

    /**
     * The tag is configured only when topTagData is present; its absence hides the tag.
     */
    private fun setTopTag(data: ZV2ResCardDataType18?) {
        data?.topTagData?.let { tagData ->
            tagData.title?.prefixIcon?.apply {
                // This writes the 12 size into the model's prefix icon object itself, before the
                // tag is bound from it.
                size = ViewUtils.dimenToPx(R.dimen.dimen_12, context)
            }
            topTag?.let { ZImageTagView.setTagData(it, tagData) }
            topTag?.setTextViewType(
                tagData.title?.font?.let {
                    ViewUtils.buildTextSize(it)
                } ?: 31
            )
            topTag?.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            )
            topTag?.let {
                it.text.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            }
        } ?: run {
            topTag?.visibility = View.GONE
        }
    }

    private fun setVerticalSubtitles(data: ZV2ResCardDataType18?) {
        // A model that does not implement the aliased ClickableCard type yields null here, which
        // hides both subtitle views.
        val verticalSubtitles = (data as? VerticalSubtitlesData)?.verticalSubtitles
        if (verticalSubtitles == null || verticalSubtitlesLayout == null) {
            // Clearing the old rows ensures that a rebind without subtitles leaves nothing from
            // the previous model behind.
            verticalSubtitlesLayout?.removeAllViews()
            verticalSubtitlesLayout?.visibility = View.GONE
            verticalSubtitleView?.visibility = View.GONE
            return
        }

        // The rows are built into verticalSubtitlesLayout with at most two lines, and
        // verticalSubtitleView is passed along as the expandable view.
        VerticalSubtitleUtils.bindVerticalSubtitles(
            context = verticalSubtitlesLayout.context,
            verticalSubtitles = verticalSubtitles,
            parentLayout = verticalSubtitlesLayout,
            textSize = 11,
            textColor = R.attr.color_base_grey_800,
            startMargin = R.dimen.sushi_spacing_micro,
            endMargin = R.dimen.sushi_spacing_mini,
            lineLimit = 2,
            expandableTextView = verticalSubtitleView,
            availableWidth = context
                .resources
                .getDimensionPixelSize(R.dimen.sushi_spacing_base)
        )
    }

    companion object {
        /**
         * Passed as the default defStyleAttr when the constructor is called without one.
         */
        const val defaultValue = 0

        /**
         * Does nothing for a null tab, a tab that is already selected or a tab without an id.
         * Otherwise it marks every tab whose id equals the clicked id as selected, clears the flag
         * on all others, and rebuilds the tabs and snippets from currentData.
         */
        fun onTabClicked(target: ZV2ResCard18SnippetView, tabData: ZV2ResCard18TabData?) {
            tabData?.let {
                if (it.isSelected == true) return@let
                val id = it.id ?: return@let
                target.currentData?.tabData?.forEach { it.isSelected = it.id == id }
                target.setTabDataAndRvItems(target.currentData)
            }
        }
    }
}
