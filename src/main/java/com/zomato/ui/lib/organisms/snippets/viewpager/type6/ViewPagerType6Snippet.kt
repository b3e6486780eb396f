/*
 * Builds a vertical snippet from three stacked parts: a top header with a title, an image and a
 * background colour, a pager in which each page shows two items, and a bottom strip with a title,
 * subtitle, button and separators. setData stores the data and binds the top, middle and bottom
 * parts in that order. The bottom part must come after the pager because its spacing depends on
 * whether the pager's dots indicator is visible. A click on the bottom button sends the button's
 * click action and the last bound data to the optional interaction.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getGravityFromAlignment
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageOrHide
import com.zomato.ui.atomiclib.utils.setMarginsDefaults
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMarginsOnly
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTextDataWithOptions
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ViewPagerType6Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ViewPagerType6Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ViewPagerSnippetType6Data> {

    val bottomContainer: LinearLayout
    val bottomSeparator: View
    val bottomButton: ZButton
    val bottomSubtitle: ZTextView
    val bottomTopSeparator: View
    val bottomTitle: ZTextView
    val bottomLeftContainer: LinearLayout

    val topContainer: LinearLayout
    val topImage: ZRoundedImageView
    val topTitle: ZTextView

    val viewPager: ZViewPagerSnippetType6Wrapper
    val nanoSpacing =
        resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
    val spacing10 = resources.getDimensionPixelSize(R.dimen.ui_sushi_spacing_10)
    val pageSideSpacing =
        resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)

    /**
     * The last data passed to setData. The button click reads it at click time, so before any
     * binding the callback receives nulls.
     */
    private var data: ViewPagerSnippetType6Data? = null

    init {
        View.inflate(context, R.layout.layout_viewpager_type6, this)

        bottomContainer = findViewById(R.id.bottomContainer)
        bottomSeparator = findViewById(R.id.bottomContainerBottomSeparator)
        bottomButton = findViewById(R.id.bottomContainerButton)
        bottomSubtitle = findViewById(R.id.bottomContainerSubtitle)
        bottomTopSeparator = findViewById(R.id.bottomContainerTopSeparator)
        bottomTitle = findViewById(R.id.bottomContainerTitle)
        bottomLeftContainer = findViewById(R.id.bottomLeftContainer)

        topContainer = findViewById(R.id.topContainer)
        topImage = findViewById(R.id.topContainerImage)
        topTitle = findViewById(R.id.topContainerTitle)

        viewPager = findViewById(R.id.viewPager)

        orientation = VERTICAL

        bottomButton.setOnClickListener {
            interaction?.onViewPagerSnippetType6BottomContainerButtonClicked(
                data?.bottomContainer?.button?.clickAction,
                data
            )
        }
    }

    private fun setBottomContainerData(data: ViewPagerSnippetType6Data) {
        val bottomData = data.bottomContainer
        // The strip is hidden when the data has no bottom container, and the early return then
        // leaves the bottom views as they were.
        bottomContainer.isVisible = (bottomData != null)

        if (bottomData == null) {
            return
        }

        val dotsIndicator = viewPager.findViewById<View>(R.id.dotsIndicator)

        val leftRightPadding = pageSideSpacing

        // For example, with the dots indicator shown the separator sits only a nano spacing below
        // the pager, and with it hidden the gap grows to spacing 10. The left, right and bottom
        // margins stay at the page side spacing.
        val topPadding = if (dotsIndicator.isVisible) nanoSpacing else spacing10
        val bottomPadding = pageSideSpacing

        setMarginsOnly(bottomTopSeparator, 
            start = leftRightPadding,
            top = topPadding,
            end = leftRightPadding,
            bottom = bottomPadding
        )

        // Each separator shows only when its configured type is exactly "line"; a missing config
        // hides it.
        val containsTopSeparator =
            bottomData.topSeparator?.snippetConfigSeparatorType?.type == "line"
        bottomTopSeparator.isVisible = containsTopSeparator

        bottomSeparator.isVisible =
            bottomData.bottomSeparator?.snippetConfigSeparatorType?.type == "line"

        bottomTitle.setTextData(
            ZTextData.create(
                21,
                bottomData.titleData,
                textColorRes = R.color.sushi_grey_400
            )
        )
        bottomSubtitle.setTextData(
            ZTextData.create(24, bottomData.subtitleData)
        )

        // When neither text view is visible after binding, the button fills the full width and the
        // left column is hidden. Otherwise the button wraps its content next to the text column.
        if (bottomTitle.isGone && bottomSubtitle.isGone) {
            bottomButton.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            bottomLeftContainer.isGone = true
        } else {
            bottomButton.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            bottomLeftContainer.isVisible = true
        }

        ZButton.bindButton(bottomButton, bottomData.button)

        // This check runs after bindButton, so it reflects the bound button. Without a button the
        // text is centred; with one it starts at the leading edge.
        if (bottomButton.isGone) {
            bottomTitle.gravity = Gravity.CENTER
            bottomSubtitle.gravity = Gravity.CENTER
        } else {
            bottomTitle.gravity = Gravity.START
            bottomSubtitle.gravity = Gravity.START
        }
    }

    private fun setMiddleContainerData(data: ViewPagerSnippetType6Data) {
        val middleContainer = data.middleContainer
        // A null middle container or an empty item list hides the pager.
        val dataList = middleContainer?.items.orEmpty()
        if (middleContainer != null && dataList.isNotEmpty()) {
            viewPager.isVisible = true
            val pagerData = ViewPagerSnippetType6CombinedMiddleContainer().apply {
                headerData = middleContainer.headerData
            }
            // Each page shows two consecutive items side by side.
            for (i in 0..dataList.lastIndex step 2) {
                // Pairs start at even indices. For example, five items give pages (0,1), (2,3) and
                // (4, none); the missing second item is null and its slot hides itself.
                val item1 = getOrNull(i, dataList)
                val item2 = getOrNull(i + 1, dataList)

                val combinedItem = ViewPagerSnippetType6CombinedItemData(item1, item2)
                pagerData.items?.add(combinedItem)
            }
            viewPager.setData(pagerData)
        } else {
            viewPager.isVisible = false
        }
    }

    private fun setTopContainerData(data: ViewPagerSnippetType6Data) {
        // Without a top container the pager has no bottom margin; with one it gets the page side
        // spacing.
        if (data.topContainer == null) {
            viewPager.setMarginsDefaults(
                bottom = R.dimen.dimen_0
            )
            topContainer.isVisible = false
        } else {
            viewPager.setMarginsDefaults(
                bottom = R.dimen.sushi_spacing_page_side
            )
            topContainer.isVisible = true
        }

        // The title and image are bound even when the top container is hidden, using null data in
        // that case.
        topTitle.setTextDataWithOptions(
            ZTextData.create(25, data.topContainer?.titleData)
        )
        topTitle.gravity = getGravityFromAlignment(
            data.topContainer?.titleData?.alignment.orEmpty()
        )

        setImageOrHide(topImage, 
            ResolvedImageData.create(
                data.topContainer?.image
            ),
            null
        )

        val itemBackgroundColor = resolveColorData(context, data.topContainer?.bgColor)
        // Clearing the background when no colour resolves stops a colour from earlier data from
        // staying on the view.
        if (itemBackgroundColor != null) {
            topContainer.setBackgroundColor(itemBackgroundColor)
        } else {
            topContainer.background = null
        }
    }

    override fun setData(data: ViewPagerSnippetType6Data?) {
        // Null data is ignored, leaving the stored data and every view unchanged.
        if (data == null) {
            return
        }
        this.data = data
        setTopContainerData(data)
        setMiddleContainerData(data)
        setBottomContainerData(data)
    }

    /**
     * Callback for the bottom button. It receives the button's click action and the whole snippet
     * data, and either of them can be null.
     */
    interface ViewPagerType6Interaction {
        fun onViewPagerSnippetType6BottomContainerButtonClicked(
            actionData: ActionItemData?,
            snippetData: ViewPagerSnippetType6Data?
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
