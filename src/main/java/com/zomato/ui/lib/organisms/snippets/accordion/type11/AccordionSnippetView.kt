/*
 * Renders an accordion card from bound data: a header with image, title, subtitle and an optional
 * right icon, a list of inflated item rows, and a bottom text button that switches the list
 * between a shortened and a full view. setData stores the data and then fills the header, the rows
 * and the button, and finally applies the header's own expanded or collapsed state. The bottom
 * button goes through toggleExpanded, which flips the expand flag on the stored data object and
 * rebuilds only the rows and the button. Header taps are passed to a ClickActionListener together
 * with the header's expand data.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type11

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.elsavo.app.v2.widgets.hpcartitemerror.ClickActionListener
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.ImageViewUtils

class AccordionSnippetView : LinearLayout, DataBindable<AccordionSnippetDataType11> {

    private lateinit var itemContainer: LinearLayout
    private lateinit var mainContainer: LinearLayout
    private lateinit var topContainer: LinearLayout
    private lateinit var topContainerImage: ZRoundedImageView
    private lateinit var topContainerTitle: ZTextView
    private lateinit var bottomContainerTitle: ZTextView
    private lateinit var topContainerSubtitle: ZTextView
    lateinit var topContainerSeparator: View
    lateinit var bottomContainerSeparator: View
    private lateinit var icon: ZIconFontTextView
    /**
     * Last bound data, or null. toggleExpanded and expandSection read it to rebuild the rows, and
     * the item spacing reads its start-margin flag.
     */
    private var snippetData: AccordionSnippetDataType11? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(context, R.layout.accordion_snippet_type_11, this)
        orientation = VERTICAL
        itemContainer = findViewById(R.id.item_container)
        mainContainer = findViewById(R.id.container)
        topContainer = findViewById(R.id.top_container)
        topContainerImage = findViewById(R.id.top_container_image)
        topContainerTitle = findViewById(R.id.top_container_title)
        bottomContainerTitle = findViewById(R.id.bottom_container_title)
        topContainerSubtitle = findViewById(R.id.top_container_subtitle)
        topContainerSeparator = findViewById(R.id.top_container_separator)
        bottomContainerSeparator = findViewById(R.id.bottom_container_separator)
        icon = findViewById(R.id.icon)
        // The click is handled by the companion toggleExpanded, which mutates the stored data, so
        // the expand state lives in the data object and not in the view.
        bottomContainerTitle.setOnClickListener { toggleExpanded(this) }
    }

    private fun setupTopContainer(type: AccordionSnippetDataType11) {
        // Reads snippetData rather than the parameter, so setData must assign snippetData before
        // calling this.
        applyItemSpacing(mainContainer, snippetData?.shouldRemoveStartMargin)
        ImageViewUtils.setImageSize(topContainerImage, type.topContainerData?.imageData, 1f, R.dimen.size_36)
        ViewUtils.setImageData(
            topContainerImage,
            type.topContainerData?.imageData,
            null
        )
        // The radius is half the image height, so a 72px-high image gets a 36px radius and shows
        // as a circle. Without layout params the dimen_18 size is used instead.
        topContainerImage.setCornerRadius((if (topContainerImage.layoutParams != null) topContainerImage.layoutParams.height / 2 else resources.getDimensionPixelSize(R.dimen.dimen_18)).toFloat())
        ViewUtils.setTextData(
            topContainerTitle,
            TextData.fromTextModel(
                type = 34,
                data = type.topContainerData?.titleData,
                colorId = R.attr.color_text_default
            )
        )
        ViewUtils.setTextData(
            topContainerSubtitle,
            TextData.fromTextModel(
                type = 11,
                data = type.topContainerData?.subtitleData,
                colorId = R.color.sushi_grey_700
            )
        )
        // Reads the visibility that the three calls above leave on their views, so it must run
        // after them. The separator shows if at least one header part is visible.
        topContainerSeparator.visibility =
            if (topContainerImage.visibility == View.VISIBLE || topContainerTitle.visibility == View.VISIBLE || topContainerSubtitle.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    private fun setupBottomContainer(type: AccordionSnippetDataType11) {
        ViewUtils.setTextData(
            bottomContainerTitle,
            TextData.fromTextModel(
                type = 22,
                data = if (type.expandData?.isExpanded == true) type.expandData?.collapseButton else type.expandData?.expandButton,
                colorId = R.attr.themeColor500,
            )
        )
        // Ties the separator to the button's visibility, so it must run after the button's text is
        // set.
        bottomContainerSeparator.visibility =
            if (bottomContainerTitle.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    companion object {

        const val DEFAULT_FLAG = 0

        fun toggleExpanded(snippet: AccordionSnippetView) {
            // Does nothing when no data is bound or the data has no expand section.
            val type11 = snippet.snippetData ?: return
            val expandData = type11.expandData ?: return
            // A null flag counts as collapsed, so the first tap sets it to true.
            expandData.isExpanded = expandData.isExpanded?.not() ?: true
            snippet.snippetData?.let {
                snippet.setupItemContainer(it)
                snippet.setupBottomContainer(it)
            }
        }

        private fun applyItemSpacing(view: View?, shouldRemoveStartMargin: Boolean?) {
            // With a null view, for example a row layout without a title, no margin is changed.
            view ?: return
            if (shouldRemoveStartMargin == true) {
                ViewUtils.setMarginsFromDimens(view, startDimen = R.dimen.dimen_0)
            } else {
                ViewUtils.setMarginsFromDimens(view, startDimen = R.dimen.size_8)
            }
        }
    }

    private fun setupItemContainer(type: AccordionSnippetDataType11) {
        // This method runs again on every toggle and in expandSection, so the old rows are removed
        // first. Without this the rows would be added twice.
        itemContainer.removeAllViews()
        itemContainer.visibility = if (type.itemsList != null) View.VISIBLE else View.GONE
        // Each return below exits the whole method, not only the current row. With collapseCount 3
        // and the list not expanded, rows 0 to 2 are added and row 3 ends the loop. A null
        // collapseCount becomes Int.MAX_VALUE, so no row is cut off.
        type.itemsList?.forEachIndexed { index, item ->
            // While collapsed, only the first collapseCount items are shown
            if (index > (type.expandData?.collapseCount
                    ?: Int.MAX_VALUE) - 1 && type.expandData?.isExpanded != true
            ) return

            // While the header section is collapsed, no rows are added at all, and the container
            // stays emptied.
            if (type.topContainerData?.topContainerExpandedData?.isExpanded == false) {
                return
            }

            val itemView = inflate(context, R.layout.accordion_snippet_type_11_item, null)

            itemView.findViewById<ZRoundedImageView>(R.id.accordion_item_image)?.let { imageView ->
                ImageViewUtils.setImageSize(imageView, item.imageData, 1f, R.dimen.size_36)
                ViewUtils.setImageData(imageView, item.imageData, null)
                imageView.setCornerRadius(imageView.resources.getDimension(R.dimen.size_8))
            }

            itemView.findViewById<ZRoundedImageView>(R.id.accordion_item_top_image)
                ?.let { imageView ->
                    ImageViewUtils.setImageSize(imageView, item.topImageData, 1f, R.dimen.size_12)
                    ViewUtils.setImageData(imageView, item.topImageData, null)
                }

            itemView.findViewById<ZTextView>(R.id.accordion_item_title)?.let { textView ->
                ViewUtils.setTextData(
                    textView,
                    TextData.fromTextModel(
                        type = 23,
                        data = item.titleData,
                        colorId = R.attr.color_text_default
                    )
                )
            }

            applyItemSpacing(
                itemView.findViewById(R.id.accordion_item_title),
                snippetData?.shouldRemoveStartMargin
            )
            itemContainer.addView(itemView)
            // Only rows after the first get a top margin, which spaces the rows apart without
            // adding a gap above the first one.
            if (index > 0) {
                ViewUtils.setMarginsFromDimens(itemView, topDimen = R.dimen.size_12)
            }
        }
    }

    private fun setUpTopContainerExpandedData(data: AccordionSnippetDataType11.TopContainerExpandedData?) {
        ViewUtils.setIconData(icon, data?.rightIcon)
        // A null section skips all of this and clears the header's click listener. Otherwise the
        // current flag decides the starting state, and the header becomes clickable with this
        // data.
        data?.apply {
            if (isExpanded == true) {
                expandSection()
            } else {
                // In the collapsed state, the separator and rows that setupTopContainer and
                // setupItemContainer may have shown are hidden. This is why setData calls this
                // method last.
                topContainerSeparator.visibility = View.GONE
                itemContainer.visibility = View.GONE
                rotateExpandIcon(false)
            }
            ViewUtils.setOnClickListenerWithData(topContainer, {
                data
            }, ClickActionListener(25, data, this@AccordionSnippetView))
        } ?: topContainer.setOnClickListener(null)
    }

    fun rotateExpandIcon(expand: Boolean) {
        // Expanded points the icon at -180 degrees and collapsed returns it to 0. The animation is
        // cleared first so that repeated calls start from where the icon is now.
        val targetRotation = if (expand) -180f else 0f

        icon.apply {
            clearAnimation()
            animate()?.rotation(targetRotation)?.setDuration(200)?.start()
        }
    }

    /**
     * Rebuilds the rows from the stored data, so rows that were skipped while the section was
     * collapsed are added here.
     */
    fun expandSection() {
        topContainerSeparator.visibility = View.VISIBLE
        itemContainer.visibility = View.VISIBLE
        snippetData?.let { setupItemContainer(it) }
        rotateExpandIcon(true)
    }

    override fun setData(data: AccordionSnippetDataType11?) {
        // Stored before the null check, so binding null clears the data that the bottom button and
        // expandSection would use, while the views keep their previous content.
        snippetData = data
        val type = data ?: return
        setupTopContainer(type)
        setupItemContainer(type)
        setupBottomContainer(type)
        setUpTopContainerExpandedData(type.topContainerData?.topContainerExpandedData)
    }
}
