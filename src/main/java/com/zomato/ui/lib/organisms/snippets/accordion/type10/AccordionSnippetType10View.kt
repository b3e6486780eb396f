/*
 * Renders an accordion snippet: a header with image, titles, arrow icon, optional tooltip and
 * bottom button, above an expandable container whose rows are built in code from the bound item
 * list. setData stores the data, fills the header, rebuilds every row, then calls
 * updateExpandedState(false) so visibility matches isExpanded without animation. The view never
 * changes isExpanded itself. Clicks only report through the interaction, so after a caller flips
 * isExpanded it must call updateExpandedState or resolveExpansion to show the new state. The
 * header tooltip and every row tooltip report clicks through the same tooltip callback.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type10

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.LinearLayout.HORIZONTAL
import android.widget.LinearLayout.VERTICAL
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveGravity
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setClickListenerWithData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSeparatorData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMarginDimens
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.utils.ExpandCollapseUtils.collapse
import com.zomato.ui.lib.utils.ExpandCollapseUtils.expand
import com.zomato.ui.lib.utils.UiUtils.setImageData

/**
 * The interaction can be passed in or set later. Every callback is skipped while it is null.
 */
class AccordionSnippetType10View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: AccordionSnippetType10Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<AccordionSnippetDataType10> {

    /**
     * Read by the root click listener, getRotationAngle and updateExpandedState. setData(null)
     * clears it but leaves the views showing the previous content.
     */
    private var currentData: AccordionSnippetDataType10? = null
    /**
     * Only stored here and exposed as expansionRotation; nothing in this class starts or cancels
     * it.
     */
    var toggleIconAnimation: ViewPropertyAnimator? = null

    private val leftImage: ZRoundedImageView
    private val title: ZTextView
    private val rightTitle: ZTextView
    private val rightIcon: ZIconFontTextView
    private val subtitle: ZTextView
    private val leftTitle: ZTextView
    private val tooltip: TooltipSnippetType2
    private val topSeparator: ZSeparator
    private val bottomButton: ZButton
    private val expandedContainer: LinearLayout
    /**
     * Exposed as ANIMATION_DURATION and not used by updateExpandedState, which derives its timing
     * from the container height instead.
     */
    val rotateAnimDuration: Long = 300L
    /**
     * Scales the expand and collapse timing; at 1 the lambda's result is the pixel value converted
     * to dp.
     */
    val animSpeedMultiplier: Long = 1L

    // The bound data, arrow, rotation and expansion under the names the shared click dispatcher
    // (chat SnippetClickListener, case 9) reads them by.
    val snippetData: AccordionSnippetDataType10? get() = currentData
    val expansionArrowImageView: ZIconFontTextView get() = rightIcon
    val ANIMATION_DURATION: Long get() = rotateAnimDuration
    var expansionRotation: ViewPropertyAnimator?
        get() = toggleIconAnimation
        set(value) { toggleIconAnimation = value }

    fun resolveExpansion(animate: Boolean) = updateExpandedState(animate)

    init {
        // The inflated layout must contain every id looked up below, since the fields are
        // non-null.
        inflate(context, R.layout.accordion_snippet_type_10, this)
        leftImage = findViewById(R.id.left_image)
        title = findViewById(R.id.title)
        rightTitle = findViewById(R.id.right_title)
        rightIcon = findViewById(R.id.right_icon)
        subtitle = findViewById(R.id.subtitle)
        topSeparator = findViewById(R.id.top_separator)
        bottomButton = findViewById(R.id.bottom_button)
        expandedContainer = findViewById(R.id.expanded_container)
        tooltip = findViewById(R.id.tooltip_snippet)
        leftTitle = findViewById(R.id.left_title)
        // A null isExpanded counts as collapsed, so that case reports a container click rather
        // than a toggle. Nothing is reported before data is bound.
        setOnClickListener {
            currentData?.let {
                if (it.isExpanded == true) {
                    interaction?.onZAccordionSnippetType10Toggled(it)
                } else {
                    interaction?.onZAccordionSnippetType10ContainerClicked(it)
                }
            }
        }
    }

    private fun getRotationAngle(): Int {
        // The 180 degree turn flips the arrow while expanded. It is applied only in setData,
        // without animation.
        return if (currentData?.isExpanded == true) 180 else 0
    }

    private fun getTooltipSnippetType2Interaction(): TooltipSnippetType2.Interaction {
        // A new wrapper is made per call, forwarding only the tooltip's click action to the
        // snippet interaction.
        return object : TooltipSnippetType2.Interaction {
            override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data) {
                interaction?.onZAccordionSnippetType10TooltipClicked(data?.clickAction)
            }
        }
    }

    fun updateExpandedState(animateIt: Boolean) {
        // Expanded hides the left title and header tooltip, so the container replaces them.
        if (currentData?.isExpanded == true) {
            this.leftTitle.visibility = View.GONE
            this.expandedContainer.visibility = View.VISIBLE
            tooltip.visibility = View.GONE
            if (animateIt) {
                // The lambda divides the value it receives by screen density. For example, 480 at
                // density 3.0 gives 160, which is then multiplied by animSpeedMultiplier.
                expand(expandedContainer) {
                    (it / expandedContainer.resources.displayMetrics.density).toLong() * animSpeedMultiplier
                }
            } else {
                expandedContainer.layoutParams?.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                // Reassigning the same params makes the view lay out again so the WRAP_CONTENT
                // height takes effect and replaces any fixed height.
                expandedContainer.layoutParams = expandedContainer.layoutParams
            }
        } else {
            // Collapsing restores the tooltip and left title only when their data exists.
            if (currentData?.tooltipContainerData != null) {
                tooltip.visibility = View.VISIBLE
            } else {
                tooltip.visibility = View.GONE
            }
            if(currentData?.leftTitleData != null){
                this.leftTitle.visibility = View.VISIBLE
            }else{
                this.leftTitle.visibility = View.GONE
            }
            if (animateIt) {
                collapse(expandedContainer) {
                    (it / expandedContainer.resources.displayMetrics.density).toLong() * animSpeedMultiplier
                }
            } else {
                // Without animation the container is only hidden; its height is put back to
                // WRAP_CONTENT by the non-animated expand path.
                expandedContainer.visibility = View.GONE
            }
        }
    }

    override fun setData(data: AccordionSnippetDataType10?) {
        currentData = data
        // With null data, only currentData is cleared; no view is reset.
        data ?: return

        com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage(leftImage, data.leftImageData)
        title.setTextData(TextData.fromTextModel(24, data.titleData))
        subtitle.setTextData(TextData.fromTextModel(22, data.subtitleData))
        rightTitle.setTextData(
            TextData.fromTextModel(
                46, data.rightTitleData))
        // The left title text is always set here; whether it shows is decided later by
        // updateExpandedState.
        leftTitle.setTextData(
            TextData.fromTextModel(
                25,
                data.leftTitleData
            )
        )

        // The arrow rotation reflects isExpanded at bind time. Without icon data the arrow is
        // hidden, and nothing in this method sets it visible again.
        currentData?.rightIconData?.let {
            rightIcon.setIconData(it)
            rightIcon.rotation = getRotationAngle().toFloat()
        } ?: run {
            rightIcon.visibility = View.GONE
        }

        ZButton.setButtonData(bottomButton, data.bottomContainerData?.bottomButton)

        // The visibility set here is overridden at the end of setData, where the expanded state
        // hides the tooltip.
        currentData?.tooltipContainerData?.let {
            tooltip.visibility = View.VISIBLE
            val data = TooltipSnippetType2Data(it, it.bgColorData, it.clickAction)
            tooltip.setData(data)
            tooltip.interaction = getTooltipSnippetType2Interaction()
        } ?: run {
            tooltip.interaction = null
            tooltip.visibility = View.GONE
        }

        // The separator comes only from bottomContainerData and is hidden when that or its
        // separator data is absent.
        data.bottomContainerData?.topSeparatorData?.let {
            setSeparatorData(topSeparator, it)
            topSeparator.visibility = View.VISIBLE
        } ?: run {
            topSeparator.visibility = View.GONE
        }

        expandedContainer.apply {
            // Rows are rebuilt from scratch on every bind, so old row views and their listeners
            // are dropped.
            removeAllViews()
            val expandItems = currentData?.expandedContainerData?.itemsList
            if (!expandItems.isNullOrEmpty()) {
                currentData?.expandedContainerData?.itemsList?.forEachIndexed { i, it ->
                    // Larger bottom padding unless the item removes it; by default only the last item gets the smaller one
                    val includeOrExcludePadding = it.shouldRemovePadding?.not() ?: run {
                        // With three items and null shouldRemovePadding, size - 1 is 2, so rows 0
                        // and 1 get true (extra bottom padding) and row 2 gets false (femto).
                        i != (currentData?.expandedContainerData?.itemsList?.size ?: 0) - 1
                    }
                    // Each row is a vertical wrapper holding a content column and a bottom
                    // separator. The content column holds a horizontal line (title, flexible
                    // space, right title) above a tooltip.
                    val dataInflate = LinearLayout(context)
                    dataInflate.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    dataInflate.orientation = VERTICAL
                    val llContent = LinearLayout(context)
                    llContent.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    llContent.orientation = VERTICAL
                    val llContainer = LinearLayout(context)
                    // The same ids repeat in every row, but the lookups below search only this
                    // row's subtree, so they find this row's views.
                    llContainer.id = R.id.ll_container
                    llContainer.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    llContainer.orientation = HORIZONTAL
                    val title = ZTextView(context)
                    title.id = R.id.title
                    title.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                    val space = Space(context)
                    space.id = R.id.space
                    // The weighted space takes the leftover width, pushing the right title to the
                    // end of the line.
                    space.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT).apply { weight= 1.0f }
                    val rightTitle = ZTextView(context)
                    rightTitle.id = R.id.right_title
                    rightTitle.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                    val startPadding = getDimenPx(R.dimen.sushi_spacing_femto, context)
                    val topPadding = getDimenPx(R.dimen.sushi_spacing_extra, context)
                    val endPadding = getDimenPx(R.dimen.sushi_spacing_femto, context)
                    val bottomPadding = if (includeOrExcludePadding){
                        getDimenPx(R.dimen.sushi_spacing_extra, context)
                    }else{
                        getDimenPx(R.dimen.sushi_spacing_femto, context)
                    }
                    llContent.setPadding(startPadding,topPadding,endPadding,bottomPadding)
                    val separator = ZSeparator(context)
                        separator.id=R.id.bottom_separator
                    val dimenpxValue=getDimenPx(R.dimen.dimen_point_five, separator.context)
                    separator.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, dimenpxValue)
                    separator.separatorType = 4
                    // Row tooltips get their interaction at construction, unlike the header
                    // tooltip, which gets it in setData.
                    val tooltip2= TooltipSnippetType2(context, interaction = getTooltipSnippetType2Interaction())
                    tooltip2.id = R.id.tooltip_snippet
                    tooltip2.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    setMarginDimens(tooltip2, start = R.dimen.sushi_spacing_micro)
                    llContainer.addView(title)
                    llContainer.addView(space)
                    llContainer.addView(rightTitle)
                    llContent.addView(llContainer)
                    llContent.addView(tooltip2)
                    dataInflate.addView(llContent)
                    dataInflate.addView(separator)
                    val title1: ZTextView = dataInflate.findViewById(R.id.title)
                    val rightTitle1: ZTextView = dataInflate.findViewById(R.id.right_title)
                    val view: ZSeparator = dataInflate.findViewById(R.id.bottom_separator)
                    val tooltip2Second : TooltipSnippetType2 = dataInflate.findViewById(R.id.tooltip_snippet)
                    val space1: Space = dataInflate.findViewById(R.id.space)
                    val llContainer1 : LinearLayout = dataInflate.findViewById(R.id.ll_container)
                    it.titleData?.let { titleData ->
                        title1.visibility = View.VISIBLE
                        title1.setTextData(TextData.fromTextModel(
                                42, titleData, textColorRes = R.color.sushi_grey_900))
                        // Gravity comes from resolveGravity on the title text and falls back to
                        // START when the text is null.
                        val gravity = titleData.text?.run {resolveGravity(this)} ?: Gravity.START
                        // Centred titles drop the space so title and right title sit together in
                        // the middle instead of at opposite ends.
                        if (gravity == Gravity.CENTER) {
                            space1.visibility = View.GONE
                        } else {
                            space1.visibility = View.VISIBLE
                        }
                        llContainer1.gravity = gravity
                        title1.gravity = gravity
                        title1.compoundDrawablePadding = getDimenPx(R.dimen.sushi_spacing_micro, dataInflate.context)
                        val iconData = titleData.iconData
                        // Only an icon with a click action makes the title itself clickable, and
                        // that click reports the icon's action.
                        if (iconData != null) {
                            val clickAction = iconData.clickAction
                            clickAction?.let {
                                title1.setOnClickListener {
                                    interaction?.onZAccordionSnippetType10TitleClicked(clickAction)
                                }
                            } ?: run {
                                dataInflate.setOnClickListener(null)
                            }
                        } else {
                            dataInflate.setOnClickListener(null)
                        }
                    } ?: run {
                        title1.visibility = View.GONE
                    }

                    // The right title text is set even when rightTitleData is null; what that
                    // shows depends on setTextData.
                    rightTitle1?.let { rightTitleView ->
                        rightTitleView.setTextData(TextData.fromTextModel(
                                41, it.rightTitleData, textColorRes = R.color.sushi_grey_900))
                    }
                    rightTitle1?.compoundDrawablePadding= dataInflate.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

                    it.separatorData?.let { separatorData ->
                        setSeparatorData(view, separatorData)
                        view.visibility = VISIBLE
                    } ?: run {
                        view.visibility = GONE
                    }
                    // A tap anywhere on the row reports the whole item. The lambda's `it` is the
                    // current list item, not the click data.
                    setClickListenerWithData(dataInflate, { it }) { actionItemData ->
                        interaction?.onZAccordionSnippetType10ItemClicked(it)
                    }
                    // An impression is tracked for each row on every bind, so rebinding the same
                    // data tracks it again. Nothing is tracked when no provider is set.
                    AtomicLibUtils.provider?.getTracker()?.trackImpression(it, null)
                    val pData = it.tooltipContainerData
                    // Row tooltips are shown only when the item carries tooltip data. Their data
                    // is built from the container, its background colour and its click action.
                    if(pData!=null) {
                        tooltip2Second.visibility = VISIBLE
                        val data1 = TooltipSnippetType2Data(pData, pData.bgColorData, pData.clickAction)
                        tooltip2Second.setData(data1)
                    } else {
                        tooltip2Second.visibility = GONE
                    }
                    // Rows are appended in list order.
                    addView(dataInflate)
                }
            }
        }
        // Runs last so the freshly built container and the header tooltip and left title match
        // isExpanded immediately, without animation.
        updateExpandedState(false)
    }

    /**
     * Toggled fires only for a click while expanded and ContainerClicked only while collapsed.
     * TitleClicked, ItemClicked and TooltipClicked come from rows and tooltips.
     */
    interface AccordionSnippetType10Interaction {
        fun onZAccordionSnippetType10TitleClicked(clickAction: ActionItemData?)
        fun onZAccordionSnippetType10ItemClicked(clickAction: AccordionSnippetDataType10ExpandedContainerItemData)
        fun onZAccordionSnippetType10Toggled(snippetData: AccordionSnippetDataType10)
        fun onZAccordionSnippetType10ContainerClicked(snippetData: AccordionSnippetDataType10?)
        fun onZAccordionSnippetType10TooltipClicked(clickAction: ActionItemData?)
    }

    // The chat click dispatcher (SnippetClickListener, case 9) runs inside with(view) and passes the
    // nullable bound data; with no data bound there is nothing to report as toggled.
    fun AccordionSnippetType10Interaction.onZAccordionSnippetType10Toggled(snippetData: AccordionSnippetDataType10?) {
        // With a non-null argument this call resolves to the interface member, because members win
        // over extensions, so it does not recurse.
        snippetData?.let { onZAccordionSnippetType10Toggled(it) }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
