/*
 * A card view that shows ExpandableFormSnippetType1Data in an expanded or a collapsed state.
 * setData stores the data, picks expandedData or the collapsed variant for the icon, title,
 * subtitle and right-side views, and binds the bottom container's grid of child snippets and its
 * optional info strip. It then styles the card's background, border and elevation. Clicks on the
 * card and the right button go to interactionListener. The child grid gets an adapter only once a
 * renderer list is set and setupRecyclerView runs afterwards, as the secondary constructor does.
 */
package com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionSet
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindIcon
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.decoration.ExpandableFormSnippetDecoration

/**
 * The bound data object is shared, not copied: setData writes isExpanded back into it, and the
 * transition listener toggles its isHidden flag.
 */
class ExpandableFormSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<ExpandableFormSnippetType1Data> {

    /**
     * A card click passes the whole bound data. A right-button click passes only the button's own
     * click action, and only when that action is non-null.
     */
    interface ExpandableFormInteractionListener {
        fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data)
        fun onExpandableFormSnippetType1RightButtonClicked(actionData: ActionItemData)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Holds the last non-null value given to setData. A null argument is ignored, so it never
     * clears this field.
     */
    private var data: ExpandableFormSnippetType1Data? = null

    /**
     * The bound data, for the shared click listeners.
     */
    val currentData: ExpandableFormSnippetType1Data?
        get() = data

    // Resources
    private val borderWidth =
        ViewUtils.resDimen(R.dimen.dimen_point_five, context)
    /**
     * These values are fallbacks, used in setData and setBottomInfoContainer when the data gives
     * no colour, border or radius of its own.
     */
    private val borderColor =
        ViewUtils.resColor(context, ColorToken.COLOR_BORDER_MODERATE)
    private val backgroundColor =
        ViewUtils.resColor(context, ColorToken.COLOR_SURFACE_SECONDARY)
    private val bottomInfoBackgroundColor = ViewUtils.resColor(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
    private val drawablePadding: Int = ViewUtils.resDimen(R.dimen.sushi_spacing_macro, context)
    private val cornerRadius: Int = ViewUtils.resDimen(R.dimen.sushi_spacing_base, context)

    // Views
    private var titleView: StaticTextView? = null
    private var subtitleView: StaticTextView? = null
    private var leftIconView: StaticIconView? = null
    private var rightButton: ZButton? = null
    private var rightTitleView: StaticTextView? = null
    private var bottomContainer: FrameLayout? = null
    private var bottomInfoContainer: LinearLayout? = null
    private var bottomInfoContainerTitleView: StaticTextView? = null
    private var snippetsRecyclerView: Container? = null

    private var rvAdapter: ItemAdapter? = null
    /**
     * Stays null until the secondary constructor or setupList sets it. While it is null,
     * setupRecyclerView creates no adapter.
     */
    private var viewRenderers: MutableList<in CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>? = null
    var interactionListener: ExpandableFormInteractionListener? = null

    /**
     * While a bounds transition runs, data.isHidden is true. If the card is now expanded, the
     * bottom container is hidden at once and fades in over 150 ms when the transition ends. If it
     * is collapsed, the container is made visible and fades out over 300 ms.
     */
    private val animTransitionListener = object : Transition.TransitionListener {
        override fun onTransitionPause(transition: Transition) {
        }

        override fun onTransitionStart(transition: Transition) {
            data?.isHidden = true
            if (data?.isExpanded == true) {
                bottomContainer?.visibility = View.GONE
            } else {
                bottomContainer?.visibility = View.VISIBLE
                bottomContainer?.let {
                    AnimatorUtil.fadeOut(it, 300L, true).start()
                }
            }
        }

        override fun onTransitionResume(transition: Transition) {
        }

        override fun onTransitionEnd(transition: Transition) {
            data?.isHidden = false
            if (data?.isExpanded == true) {
                bottomContainer?.let {
                    AnimatorUtil.fadeIn(it, 150L).start()
                }
            }
        }

        // Cancel repeats the end handling, so isHidden returns to false and the container
        // reappears even when the transition is interrupted.
        override fun onTransitionCancel(transition: Transition) {
            data?.isHidden = false
            if (data?.isExpanded == true) {
                bottomContainer?.let {
                    AnimatorUtil.fadeIn(it, 150L).start()
                }
            }
        }
    }

    init {
        TransitionSet().apply {
            addTransition(ChangeBounds())
            setDuration(400L)
            addListener(animTransitionListener)
        }
        // Inflating with this view as root makes the layout's views its direct children, so the
        // findViewById lookups below resolve.
        View.inflate(context, R.layout.layout_expandable_form_snippet_type_1, this)
        // Defaults to full width and content height. A parent that adds the view with its own
        // params replaces these.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Turning off clipping lets children and their drawing extend past this view's padding and
        // bounds.
        clipToPadding = false
        clipChildren = false
        // View references
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        leftIconView = findViewById(R.id.left_icon)
        rightButton = findViewById(R.id.right_button)
        rightTitleView = findViewById(R.id.right_title)
        bottomContainer = findViewById(R.id.bottom_container)
        bottomInfoContainer = findViewById(R.id.bottom_info_container)
        bottomInfoContainerTitleView = findViewById(R.id.bottom_info_container_title)
        snippetsRecyclerView = findViewById(R.id.snippets_rv)
        setOnClickListener(View.OnClickListener {
            data?.let {
                interactionListener?.onExpandableFormSnippetType1Clicked(it)
            }
        })
        // Reads the action from the data the button was last bound with through updateVisibility,
        // not from this view's data field.
        rightButton?.setOnClickListener(View.OnClickListener {
            rightButton?.currentData?.clickAction?.let {
                interactionListener?.onExpandableFormSnippetType1RightButtonClicked(it)
            }
        })
        // Setup RecyclerView
        setupRecyclerView()
    }

    /** Secondary constructor accepting datasource & listener */
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = DEFAULT_VALUE,
        list: MutableList<in CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>? = null,
        interaction: ExpandableFormInteractionListener? = null
    ) : this(context, attrs, defStyleAttr) {
        // The renderer list has to be set before setupRecyclerView runs again, or the adapter
        // would still be missing.
        viewRenderers = list
        interactionListener = interaction
        setupRecyclerView()
    }

    /**
     * For initial form data it prefers collapsedData and falls back to filledCollapsedData.
     * Otherwise it always uses filledCollapsedData. For example, isInitialFormData true with a
     * null collapsedData yields filledCollapsedData.
     */
    private val finalCollapsedData: ExpandableFormSnippetType1Data.ExpandCollapseData?
        get() = if (data?.isInitialFormData == true) {
            data?.collapsedData ?: data?.filledCollapsedData
        } else {
            data?.filledCollapsedData
        }

    /**
     * The strip is shown only when the data has a bottomInfoContainer and is hidden otherwise. Its
     * style falls back to the card's own defaults.
     */
    private fun setBottomInfoContainer(
        data: ExpandableFormSnippetType1Data?
    ) {
        val container = bottomInfoContainer
        val infoData = data?.bottomInfoContainer
        if (infoData != null) {
            container?.visibility = View.VISIBLE
            container?.apply {
                val bgColor = ViewUtils.atomicColor(this@ExpandableFormSnippetType1.context, infoData.bgColor)
                setBackgroundColor(bgColor ?: bottomInfoBackgroundColor)
                // The radius comes first from data.cornerRadius, converted from dp and rounded to
                // whole pixels. If that is absent, border.radius in dp is used, then the default
                // resource. The card background in setData uses the same order.
                val cornerRadius = this@ExpandableFormSnippetType1.data?.cornerRadius?.let { ViewUtils.dpToPxInt(it).toFloat() }
                    ?: this@ExpandableFormSnippetType1.data?.border?.radius?.let { ViewUtils.dpToPxFloat(it) }
                    ?: this@ExpandableFormSnippetType1.cornerRadius.toFloat()
                val borderWidth = this@ExpandableFormSnippetType1.data?.border?.width?.let { ViewUtils.dpToPxInt(it) }
                    ?: this@ExpandableFormSnippetType1.borderWidth
                ViewUtils.setRoundedBorder(this, cornerRadius, borderWidth = borderWidth)
            }
            // The title shows one line unless titleData sets maxLines.
            bottomInfoContainerTitleView.setTextData(
                TextData.TextDataFactory.fromTextModel(
                    11,
                    infoData.titleData,
                    textColor = R.attr.color_text_default,
                    maxLines = infoData.titleData?.maxLines ?: 1
                )
            )

        } else {
            container?.visibility = View.GONE
        }
    }

    /**
     * A non-empty list replaces the adapter's items and shows the grid. Null or empty clears the
     * items and hides it. When rvAdapter is null, only the visibility changes.
     */
    private fun setSnippetsRvData(list: List<SnippetItem>?) {
        list?.takeIf { it.isNotEmpty() }?.let {
            rvAdapter?.replaceItems(it)
            snippetsRecyclerView?.visibility = View.VISIBLE
        } ?: run {
            rvAdapter?.clearItems()
            snippetsRecyclerView?.visibility = View.GONE
        }
    }

    /**
     * Only header views that have both a view and a value in expandCollapseData take part in the
     * fade. All fade-outs play together over 150 ms. When they end, the view rebinds and all
     * fade-ins play together.
     */
    private fun setupAnimation(
        expandCollapseData: ExpandableFormSnippetType1Data.ExpandCollapseData?
    ) {
        val outAnim = AnimatorSet()
        val inAnim = AnimatorSet()
        val outAnimList = mutableListOf<Animator>()
        val inAnimList = mutableListOf<Animator>()

        val pairList = listOf(
            expandCollapseData?.leftIconData to leftIconView,
            expandCollapseData?.titleData to titleView,
            expandCollapseData?.subtitleData to subtitleView,
            expandCollapseData?.rightTitleData to rightTitleView,
            expandCollapseData?.rightButtonData to rightButton
        )
        pairList.forEach { (data, view) ->
            if (data != null && view != null) {
                outAnimList.add(
                    AnimatorUtil.fadeOut(view, 150L)
                )
                inAnimList.add(AnimatorUtil.fadeIn(view, 150L))
            }
        }
        outAnim.duration = 150L
        inAnim.duration = 150L
        outAnim.playTogether(outAnimList)
        outAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // no-op
            }

            override fun onAnimationEnd(animation: Animator) {
                // Here data is the class field, since the forEach's destructured data is out of
                // scope. The content is swapped while the views are faded out, so the change isn't
                // seen mid-fade.
                setData(data)
                inAnim.playTogether(inAnimList)
                inAnim.start()
            }

            override fun onAnimationCancel(animation: Animator) {
                // no-op
            }

            override fun onAnimationRepeat(animation: Animator) {
                // no-op
            }
        })
        outAnim.start()
    }

    private fun setupLeftIconData(data: IconData?) {
        leftIconView.bindIcon(data)
    }

    /**
     * A right title with non-empty text takes precedence: the button is hidden and the method
     * returns early. Otherwise, or when rightTitleView is null, the title is hidden and the button
     * is bound or hidden by updateVisibility.
     */
    private fun setupRightTitleAndButtonData(
        expandCollapseData: ExpandableFormSnippetType1Data.ExpandCollapseData?
    ) {
        val titleData = expandCollapseData?.rightTitleData?.takeIf {
            !it.text.isNullOrEmpty()
        }
        if (titleData != null) {
            rightButton?.visibility = View.GONE
            rightTitleView?.let {
                it.setTextData(
                    TextData.TextDataFactory.fromTextModel(
                        23,
                        titleData,
                        textColor = R.attr.color_base_grey_400,
                        maxLines = titleData.maxLines ?: 1
                    )
                )
                return
            }
        }
        rightTitleView?.visibility = View.GONE
        rightButton?.updateVisibility(expandCollapseData?.rightButtonData, R.dimen.dimen_0)
    }

    /**
     * Builds an adapter only when renderers are set. It lays items in a four-column grid whose
     * span settings come from each adapter item, and attaches a spacing decoration that reads the
     * same adapter.
     */
    fun setupRecyclerView() {
        rvAdapter = viewRenderers?.let {
            ItemAdapter(it)
        }
        snippetsRecyclerView?.let {
            it.layoutManager = SpanLayoutConfigGridLayoutManager(
                context = context,
                columnCount = 4,
                interaction = object : SpanLayoutConfigGridLayoutManager.ItemProvider {
                    // rvAdapter is read at call time, so an adapter created after this layout
                    // manager is still seen.
                    override fun getItemAtPosition(pos: Int): Any? {
                        return rvAdapter?.getItem(pos)
                    }
                }
            ).apply {
                // Children are returned to the recycled pool when the RecyclerView detaches.
                recycleChildrenOnDetach = true
            }
        }
        snippetsRecyclerView?.adapter = rvAdapter
        snippetsRecyclerView?.addItemDecoration(SpacingDecoration(ExpandableFormSnippetDecoration(adapter = rvAdapter)))
    }

    fun setupExpandableFormInteraction(listener: ExpandableFormInteractionListener?) {
        interactionListener = listener
    }
    /**
     * This only stores the list. setupRecyclerView must be called afterwards for an adapter to
     * exist.
     */
    fun setupList(list: MutableList<in CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>) {
        viewRenderers = list
    }

    override fun setData(snippetData: ExpandableFormSnippetType1Data?) {
        if (snippetData == null) return
        data = snippetData
        // A null isExpanded becomes false and is written back, so later reads of data.isExpanded
        // are definite.
        val isExpanded = data?.isExpanded == true
        data?.isExpanded = isExpanded

        // Each header part below picks expandedData when expanded and finalCollapsedData
        // otherwise, re-evaluating finalCollapsedData from the newly stored data.
        if (isExpanded) {
            setupLeftIconData(snippetData.expandedData?.leftIconData)
        } else {
            setupLeftIconData(finalCollapsedData?.leftIconData)
        }

        titleView?.let {
            val titleData = if (isExpanded) snippetData.expandedData else finalCollapsedData
            val title = titleData?.titleData

            // If the chosen state gives no maxLines, the title falls back to one line and the
            // subtitle below to two.
            it.setTextData(
                TextData.TextDataFactory.fromTextModel(
                    13,
                    title,
                    textColor = R.attr.color_base_grey_600,
                    maxLines = (if (isExpanded) {
                        snippetData.expandedData?.titleData?.maxLines
                    } else {
                        finalCollapsedData?.titleData?.maxLines
                    }) ?: 1
                )
            )
        }
        titleView?.run {
            compoundDrawablePadding = drawablePadding
        }
        subtitleView?.let {
            val subtitleData = if (isExpanded) snippetData.expandedData else finalCollapsedData
            val subtitle = subtitleData?.subtitleData
            it.setTextData(
                TextData.TextDataFactory.fromTextModel(
                    13,
                    subtitle,
                    textColor = R.attr.color_base_grey_400,
                    maxLines = (if (isExpanded) {
                        snippetData.expandedData?.subtitleData?.maxLines
                    } else {
                        finalCollapsedData?.subtitleData?.maxLines
                    }) ?: 2
                )
            )
        }
        subtitleView?.run {
            compoundDrawablePadding = drawablePadding
        }
        // Either the right title or the right button shows, never both, as
        // setupRightTitleAndButtonData decides.
        if (isExpanded) {
            setupRightTitleAndButtonData(snippetData.expandedData)
        } else {
            setupRightTitleAndButtonData(finalCollapsedData)
        }

        // Only visibility follows expansion here. The snippet list and info strip below are bound
        // in both states, so their content is ready once the container is shown.
        if (isExpanded) {
            bottomContainer?.visibility = View.VISIBLE
        } else {
            bottomContainer?.visibility = View.GONE
        }
        setSnippetsRvData(snippetData.snippets)
        setBottomInfoContainer(snippetData)

        // The fill is data.bgColor, else the secondary surface colour. The radius uses the same
        // order as the info strip. The border takes the first of border.colors, else the moderate
        // border colour, and its width comes from border.width in dp, else the resource default.
        ViewUtils.setRoundedBackground(
            this,
            ViewUtils.atomicColor(context, data?.bgColor) ?: backgroundColor,
            data?.cornerRadius?.let { ViewUtils.dpToPxInt(it).toFloat() }
                ?: data?.border?.radius?.let { ViewUtils.dpToPxFloat(it) }
                ?: cornerRadius.toFloat(),
            ViewUtils.atomicColor(context, data?.border?.colors?.firstOrNull()) ?: borderColor,
            data?.border?.width?.let { ViewUtils.dpToPxInt(it) } ?: borderWidth
        )
        // Elevation is applied on every bind, with the base spacing dimension and two grey colour
        // tokens.
        ViewUtils.applyElevation(
            this,
            resources.getDimension(R.dimen.sushi_spacing_base),
            ViewUtils.resColor(context, ColorToken.COLOR_BASE_GREY_100),
            ViewUtils.resColor(context, ColorToken.COLOR_BASE_GREY_300)
        )
    }

}
