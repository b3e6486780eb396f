/*
 * Renders an interactive snippet row: a title on the left and a tappable right container, both
 * drawn on solid, rounded backgrounds built from the data. The constructor inflates the layout,
 * caches the child views and installs one tracked click listener on the right container. setData
 * stores the item, binds the title, then shows and styles or hides the right container and paints
 * the outer background. Wherever the data leaves a colour or radius null, colour tokens and
 * dimension resources supply the value.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType4

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindText
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.utils.bindIconText
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpIntToPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLazyTrackedClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSolidBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.ImageTextClickListener

class InteractiveSnippetType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InteractiveSnippetType4Listener? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<InteractiveSnippetDataType4> {

    /**
     * setData(null) sets this to null and returns early, so the views keep showing the previous
     * item's content.
     */
    var data: InteractiveSnippetDataType4? = null
        private set
    val spacing : Int
    val innerSpacing : Int
    val titleView: StaticTextView
    val rightContainerView: LinearLayout
    val rightContainerTitleView: StaticTextView
    val rightContainerIconView: ZIconFontTextView

    // The dropdown popup's paddings (options inner, container outer) and its anchor, the tapped
    // right container.
    val itemPadding: Int get() = innerSpacing
    val containerPadding: Int get() = spacing
    val anchorView: View get() = rightContainerView

    init {
        spacing = context.resources.getDimensionPixelOffset(R.dimen.dimen_10)
        val padding = context.resources.getDimensionPixelOffset(R.dimen.dimen_12)
        innerSpacing = context.resources.getDimensionPixelOffset(R.dimen.dimen_5)

        inflate(context, R.layout.layout_interactive_snippet_type_4, this)
        titleView = findViewById(R.id.title)
        rightContainerView = findViewById(R.id.right_container)
        rightContainerTitleView = findViewById(R.id.right_container_title)
        rightContainerIconView = findViewById(R.id.right_container_icon)

        setPadding(padding, padding, padding, padding)

        // The supplier lambda reads data when the click happens rather than capturing it now, so
        // this one listener keeps working across rebinds of a recycled view.
        setLazyTrackedClickListener(
            rightContainerView, {data?.rightContainer}, ImageTextClickListener(this, 2)
        )
    }

    /**
     * A null container is only hidden with GONE. Otherwise it is made VISIBLE again, which a
     * recycled view needs if an earlier item had hidden it.
     */
    private fun setUpRightContainer(rightContainer: InteractiveSnippetDataType4.RightContainer?) {
        if(rightContainer == null) {
            rightContainerView.visibility = View.GONE
            return
        }

        rightContainerView.visibility = View.VISIBLE

        rightContainerTitleView.bindText(
            StyledTextData.create(13, rightContainer.title)
        )

        rightContainerIconView.bindIconText(
            rightContainer.icon
        )

        // Unresolved colours fall back to tokens: the background to the primary surface colour,
        // the border to the moderate border colour.
        val bgColor = context.resolveColorData(rightContainer.bgColor)
            ?: resolveColorToken(context, ColorToken.COLOR_SURFACE_PRIMARY)

        // A null radius gives 0f, square corners, whereas the outer card falls back to the
        // dimen_16 resource.
        val cornerRadius = rightContainer.cornerRadius?.let {
            it.dpIntToPixels().toFloat()
        } ?: 0f

        val borderColor = context.resolveColorData(rightContainer.borderColor)
            ?: resolveColorToken(context, ColorToken.COLOR_BORDER_MODERATE)

        setSolidBackgroundWithDefaults(
            rightContainerView,
            bgColor = bgColor,
            radius = cornerRadius,
            strokeColor = borderColor,
            strokeWidth = rightContainer.borderWidth ?: 0
        )
    }

    override fun setData(item: InteractiveSnippetDataType4?) {
        this.data = item
        val data = item ?: return

        titleView.bindText(
            StyledTextData.create(13, data.title)
        )

        // right container setup
        setUpRightContainer(data.rightContainer)

        // background setup
        val bgColor = context.resolveColorData(data.bgColor)
            ?: resolveColorToken(context, ColorToken.COLOR_SURFACE_PRIMARY)

        // Unlike the right container, the outer card stays rounded when the data gives no radius.
        val cornerRadius = data.cornerRadius?.let {
            it.dpIntToPixels().toFloat()
        } ?: resources.getDimension(R.dimen.dimen_16)

        val borderColor = resolveColorToken(context, ColorToken.COLOR_BORDER_MODERATE)

        setSolidBackgroundWithDefaults(
            this,
            bgColor = bgColor,
            radius = cornerRadius,
            strokeColor = borderColor,
            strokeWidth = 0
        )

    }

    /**
     * Callback for dropdown clicks; this view only holds the listener and exposes it through
     * interaction.
     */
    interface InteractiveSnippetType4Listener {
        fun onInteractiveSnippetType4DropdownClicked(actionData: ActionItemData?)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
