/*
 * Renders a timeline snippet: a header with a title, subtitle, right-side title and button, then a
 * separator, then one horizontal row per timeline entry built in code. setData stores the bound
 * TimelineSnippetData in snippetData and binds the header. It then clears the list container and
 * refills it by calling addTimeLineContainer for each entry. Each entry row holds an optional
 * anchor column (a circle over a connector line) and a weighted subtitle column; the right icon,
 * instruction buttons, checkbox and bottom separator are appended to that column in that order.
 * All click and checkbox events go to the optional TimelineType3Listener, and the handlers read
 * snippetData when the event fires, so nothing is reported before the first non-null setData.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type3

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZCircularTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxItemData
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.ViewUtils2 as LibViewUtils2

class TimelineType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val listener: TimelineType3Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TimelineSnippetData> {

    /**
     * Holds the last non-null data given to setData. Every click handler reads it when the event
     * fires, so it must stay in step with what is on screen.
     */
    var snippetData: TimelineSnippetData? = null
    private val titleView: StaticTextView
    private val subtitleView: StaticTextView
    private val rightTitleView: StaticTextView
    private val rightButton: ZButton
    private val middleSeparator: ZSeparator
    /**
     * Holds the rows for the timeline entries; setData empties and refills it on every bind.
     */
    private val timelineListContainer: LinearLayout

    init {
        // Inflating with attachToRoot set to true makes this LinearLayout the parent of the
        // layout's views, which must exist before the findViewById calls below.
        LayoutInflater.from(context).inflate(R.layout.layout_timeline_type_3, this, true)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        rightTitleView = findViewById(R.id.right_title)
        rightButton = findViewById(R.id.right_button)
        middleSeparator = findViewById(R.id.middle_separator)
        val headerContainer: LinearLayout = findViewById(R.id.header_container)
        timelineListContainer = findViewById(R.id.timeline_list_container)

        // Both calls use the sushi_spacing_alone dimension as the radius, so the grey_100
        // background matches the button's rounded corners.
        ViewUtils2.applyRoundedCorners(
            context.resources.getDimension(R.dimen.sushi_spacing_alone),
            0,
            rightButton
        )
        ViewUtils2.setRoundedBackground(
            ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_alone, context).toFloat(),
            ContextCompat.getColor(context, R.color.sushi_grey_100),
            rightButton
        )
        // The data is supplied through a lambda rather than a value because snippetData is still
        // null at this point; the lambda is evaluated against whatever was bound last. The click
        // is forwarded only when the bound data has a rightButton.
        ViewUtils2.setOnClickListenerWithDataProvider(rightButton, { snippetData?.rightButton }, View.OnClickListener {
            snippetData?.rightButton?.let {
                listener?.onTimelineType3RightButtonClicked(it)
            }
        })

        // A click anywhere on the view that no child consumes reports the whole bound snippet.
        setOnClickListener {
            snippetData?.let {
                listener?.onTimelineType3Clicked(it)
            }
        }

        // A plain click on the header is reported through onTimelineType3HeaderLongClicked, with
        // the whole bound snippet.
        ViewUtils2.setOnClickListenerWithDataProvider(headerContainer, { snippetData }, View.OnClickListener {
            snippetData?.let {
                listener?.onTimelineType3HeaderLongClicked(it)
            }
        })
    }

    /**
     * Margins and padding from layoutConfig are applied to the view itself before the header
     * texts, the right button and the middle separator are bound.
     */
    override fun setData(data: TimelineSnippetData?) {
        // A null bind returns early and leaves the previous content and snippetData untouched.
        if (data == null) return
        snippetData = data
        val layoutConfigData = data.layoutConfig
        ViewUtils2.setLayoutConfigMargins(this, layoutConfigData)
        ViewUtils2.setPaddingFromConfig(this, layoutConfigData)
        StaticViewBinder.bindText(
            titleView,
            StyledTextData.create(21, data.title, defaultTextColor = R.color.sushi_grey_500)
        )
        StaticViewBinder.bindText(
            subtitleView,
            StyledTextData.create(21, data.subtitle, defaultTextColor = R.color.sushi_grey_500)
        )
        StaticViewBinder.bindText(
            rightTitleView,
            StyledTextData.create(21, data.rightTitle, defaultTextColor = R.color.sushi_grey_500)
        )
        rightButton.updateVisibility(data.rightButton, R.dimen.sushi_spacing_micro)
        ViewUtils2.setSeparator(middleSeparator, data.middleSeparator)

        // Clearing first keeps a reused view from stacking rows left from an earlier bind. A null
        // timelineDataList leaves the list empty.
        timelineListContainer.removeAllViews()
        data.timelineDataList?.forEach { timelineData ->
            timelineListContainer.addView(addTimeLineContainer(timelineData))
        }
    }

    /**
     * Builds one horizontal row for a timeline entry: an anchor column when anchorConfig is
     * present, then a subtitle column with weight 1 that takes the rest of the width. The right
     * icon, instruction buttons, checkbox and bottom separator are all attached to that column, so
     * the order of the blocks below is the order shown on screen. A null data yields a row holding
     * only an empty, hidden subtitle column.
     */
    private fun addTimeLineContainer(data: TimelineData?): LinearLayout {
        val parentContainer = LinearLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.HORIZONTAL
            removeAllViews()

            // The anchor column stacks a circle over a thin connector line, which forms the
            // timeline marker for this entry.
            data?.anchorConfig?.let { anchorConfig ->
                val anchorContainer = LinearLayout(context).apply {
                    layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.MATCH_PARENT,
                    )
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CENTER_HORIZONTAL
                }
                val circularTextView = ZCircularTextView(context).apply {
                    // With a non-blank title the circle wraps its text. With no text it shrinks to
                    // a fixed square of sushi_spacing_macro on each side and is drawn as a plain
                    // dot.
                    layoutParams =
                        if (!anchorConfig.title?.text.isNullOrBlank()) {
                            LayoutParams(
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT
                            )
                        } else {
                            LayoutParams(
                                ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_macro, context),
                                ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_macro, context)
                            )
                        }
                    gravity = Gravity.CENTER
                    // Falls back to transparent when the title has no usable bgColor, so a
                    // text-only circle shows no fill.
                    setSolidColor(
                        ViewUtils2.getColor(context, anchorConfig.title?.bgColor)
                            ?: ContextCompat.getColor(context, R.color.color_transparent)
                    )
                    ViewUtils2.setTextData(
                        this,
                        StyledTextData.create(
                            41,
                            anchorConfig.title,
                            defaultTextColorAttr = R.attr.color_text_default
                        ),
                        0
                    )
                }
                anchorContainer.addView(circularTextView)
                // The same pico padding on all four sides keeps the circle's text off its edge.
                val anchorPadding = ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_pico, context)
                circularTextView.setPadding(anchorPadding, anchorPadding, anchorPadding, anchorPadding)
                // verticalPadding is given in dp and becomes a top margin on both the circle and
                // the connector. A null value passes null as the margin.
                ViewUtils2.setMargins(
                    circularTextView,
                    top = anchorConfig.verticalPadding?.let { ViewUtils2.dpToPx(it) }
                )

                // The connector is a vertical line dimen_one_point_five wide. Its MATCH_PARENT
                // height lets it take the column height left below the circle, and its look comes
                // from anchorConfig.connector.
                val separator = ZSeparator(context).apply {
                    separatorType = 6
                    layoutParams = LayoutParams(
                        context.resources
                            .getDimensionPixelOffset(R.dimen.dimen_one_point_five),
                        LayoutParams.MATCH_PARENT
                    )
                    ViewUtils2.setSeparator(this, anchorConfig.connector)
                }

                anchorContainer.addView(separator)

                ViewUtils2.setMargins(
                    separator,
                    top = anchorConfig.verticalPadding?.let { ViewUtils2.dpToPx(it) }
                )
                // horizontalPadding in dp pads both sides of the anchor column equally, and null
                // means no padding. For example, horizontalPadding 8 becomes dpToPx(8) on the left
                // and on the right.
                anchorContainer.setPadding(
                    anchorConfig.horizontalPadding?.let { ViewUtils2.dpToPx(it) } ?: 0,
                    0,
                    anchorConfig.horizontalPadding?.let { ViewUtils2.dpToPx(it) } ?: 0,
                    0
                )
                addView(anchorContainer)

                // The end margin keeps a gap between the anchor column and the subtitle column.
                ViewUtils2.setMargins(
                    anchorContainer,
                    end = context.resources
                        .getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                )
            }

            // Width 0 with weight 1 makes this column fill whatever width the anchor column
            // leaves.
            val subtitleContainer = LinearLayout(context).apply {
                layoutParams = LayoutParams(
                    0,
                    LayoutParams.WRAP_CONTENT,
                    1f,
                )
                orientation = LinearLayout.VERTICAL
                val list = data?.verticalSubtitles
                removeAllViews()
                // The column is hidden when there are no subtitle rows. The instruction buttons,
                // checkbox and bottom separator are added to this same column, so they are hidden
                // with it in that case. Rows whose subtitles list is null are skipped.
                visibility = if (list.isNullOrEmpty()) GONE else VISIBLE
                list?.forEach { subtitleRow ->
                    val rowData = subtitleRow.subtitles ?: return@forEach
                    val rowContainer = LinearLayout(context).apply {
                        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        orientation = LinearLayout.HORIZONTAL

                        // indexRight is the position of the first subtitle whose alignment equals
                        // ALIGN_RIGHT, or -1 if there is none. At 0, gravity pushes the whole row
                        // to the end.
                        val indexRight = rowData.indexOfFirst { it.alignment == ALIGN_RIGHT }
                        if (indexRight == 0) {
                            // Right alignment case
                            gravity = Gravity.END
                        }

                        // When indexRight is above 0, the subtitle just before it gets weight 1
                        // and fills the gap, which pushes the right-aligned text to the far edge.
                        // Example: subtitles A, B and C with C aligned right give indexRight 2, so
                        // B (index 1) is weighted and C ends flush right. With indexRight -1,
                        // every text wraps its content.
                        rowData.forEachIndexed { index, textData ->
                            val isTextData3 = index == indexRight - 1 && indexRight > 0
                            addView(StaticTextView(context).apply {
                                layoutParams = if(isTextData3) {
                                    LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                                } else {
                                    LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                                }
                                StaticViewBinder.bindText(
                                    this,
                                    StyledTextData.create(21, textData, defaultTextColor = R.color.sushi_grey_500)
                                )
                            })
                        }
                    }
                    addView(rowContainer)
                    // betweenSpacing in dp becomes this row's bottom margin, which spaces it from
                    // the next row.
                    ViewUtils2.setMargins(
                        rowContainer,
                        bottom = subtitleRow.betweenSpacing?.let { com.google.android.gms.internal.icing.ViewHelpers.dpToPx(it) }
                    )
                }
            }
            addView(subtitleContainer)

            // The icon is appended to the first subtitle row. If no row was built, firstOrNull
            // gives null and the icon is never attached.
            if (data?.rightIcon != null) {
                val iconView = StaticIconView(context)
                StaticViewBinder.bindIcon(iconView, data.rightIcon)
                // Reports this entry's own TimelineData along with the current snippet. Nothing is
                // sent while snippetData is null.
                ViewUtils2.setOnClickListenerWithData(iconView, data.rightIcon, View.OnClickListener {
                    listener?.onTimelineType3RightIconClicked(
                        data,
                        snippetData ?: return@OnClickListener
                    )
                })
                iconView.setPadding(
                    ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_mini, context),
                    ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_mini, context),
                    ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_mini, context),
                    ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_mini, context)
                )
                ViewUtils2.setRoundedBackground(
                    ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_macro, context).toFloat(),
                    ContextCompat.getColor(context, R.color.sushi_grey_200),
                    iconView
                )
                // The last view of the first row takes the remaining width so the icon sits at the end
                (subtitleContainer.children.firstOrNull() as? LinearLayout)
                    ?.children?.lastOrNull()?.apply {
                        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                    }
                val rightIconContainer = subtitleContainer.children.firstOrNull() as? LinearLayout
                rightIconContainer?.addView(iconView)
            }

            // The instructions block stacks an add button and an instruction button in one
            // vertical layout. Each button falls back to CENTER alignment when its data gives
            // none.
            if (data?.instructionsData != null) {
                val instructionData = data.instructionsData
                val parentLayout = LinearLayout(context).apply {
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    orientation = LinearLayout.VERTICAL
                }
                val addButton = ZButton(context).apply {
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                }
                parentLayout.addView(addButton)
                addButton.updateVisibility(instructionData?.addButton, R.dimen.sushi_spacing_micro)
                val buttonAlignment = instructionData?.addButton?.buttonAlignment
                if (instructionData != null && buttonAlignment != null) {
                    ViewUtils2.setButtonAlignment(addButton, buttonAlignment)
                } else {
                    ViewUtils2.setButtonAlignment(addButton, ButtonAlignment.CENTER)
                }
                ViewUtils2.setOnClickListenerWithData(addButton, instructionData?.addButton, View.OnClickListener {
                    listener?.onTimelineType3InstructionEdit(
                        data,
                        snippetData ?: return@OnClickListener
                    )
                })

                val instructionButton = ZButton(context).apply {
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                }
                parentLayout.addView(instructionButton)
                instructionButton.updateVisibility(instructionData?.instructionButton, R.dimen.sushi_spacing_micro)
                val instructionButtonAlignment = instructionData?.instructionButton?.buttonAlignment
                if (instructionData != null && instructionButtonAlignment != null) {
                    ViewUtils2.setButtonAlignment(instructionButton, instructionButtonAlignment)
                } else {
                    ViewUtils2.setButtonAlignment(instructionButton, ButtonAlignment.CENTER)
                }
                // This click is bound with the instruction button's own data, and it reports the
                // same callback as the add button.
                ViewUtils2.setOnClickListenerWithData(instructionButton, instructionData?.instructionButton, View.OnClickListener {
                    listener?.onTimelineType3InstructionEdit(
                        data,
                        snippetData ?: return@OnClickListener
                    )
                })
                // The add button is forced visible only when the instruction button ended up GONE,
                // and it is hidden in every other case. This overrides what updateVisibility set
                // for it, so the two buttons never show together.
                if (instructionButton.visibility == GONE) {
                    addButton.visibility = VISIBLE
                } else {
                    addButton.visibility = GONE
                }


                // The block is added after the subtitle rows, so the buttons appear below them and
                // above any checkbox.
                subtitleContainer.addView(parentLayout)
            }

            // The checkbox sits in a padded, rounded container whose colour comes from
            // checkBoxBgColor, with sushi_grey_050 as the fallback.
            data?.checkBox?.let { checkBoxData ->
                val checkboxContainer = LinearLayout(context).apply {
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    val padding = ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_macro, context)
                    setPadding(padding, padding, padding, padding)
                }
                val backgroundColor = ViewUtils2.getColor(context, data.checkBoxBgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_050)
                checkboxContainer.apply {
                    val cornerRadius = ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_extra, context)
                    val cornerRadiusData = CornerRadiusData(
                        rounded = true,
                        radius = cornerRadius
                    )
                    ViewUtils2.setBackgroundWithCornerRadius(
                        checkboxContainer,
                        backgroundColor,
                        cornerRadiusData
                    )
                }
                val checkBox = ZCheckBox(context).apply {
                    setCheckBoxData(
                        CheckBoxItemData.fromCheckBoxData(checkBoxData)
                    )

                    // The tint uses the checkbox data's colour and falls back to sushi_blue_500.
                    val blue =
                        checkBoxData.color?.let { ViewUtils2.getColor(context, it) }
                            ?: ContextCompat.getColor(context, R.color.sushi_blue_500)

                    // A single empty state set matches every state, so the same tint applies
                    // whether the box is checked, unchecked or disabled.
                    buttonTintList = ColorStateList(
                        arrayOf(intArrayOf()), intArrayOf(blue)
                    )
                    // Detaching the listener before setting isChecked keeps the initial state from
                    // firing a callback. A null isChecked counts as unchecked.
                    setOnCheckedChangeListener(null)
                    isChecked = checkBoxData.isChecked == true
                    // The new state is written back into checkBoxData, so a later rebind of the
                    // same data restores it, and then the listener is told with the entry and the
                    // current snippet. The write happens even when snippetData is null.
                    setOnCheckedChangeListener { _, isChecked ->
                        checkBoxData.isChecked = isChecked
                        listener?.onTimelineType3CheckBoxClicked(
                            data,
                            snippetData ?: return@setOnCheckedChangeListener)
                    }
                }
                checkboxContainer.addView(checkBox)
                subtitleContainer.addView(checkboxContainer)
                ViewUtils2.setMarginsByDimenRes(checkboxContainer, top = R.dimen.sushi_spacing_base)
            }

            // The bottom separator spans only the subtitle column, not the anchor, with
            // sushi_spacing_extra above and below it.
            data?.bottomSeparator?.let { separatorConfig ->
                val bottomSeparator = ZSeparator(context).apply {
                    layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        context.resources
                            .getDimensionPixelOffset(R.dimen.dimen_one_point_five)
                    )
                }
                ViewUtils2.setSeparator(bottomSeparator, separatorConfig)
                subtitleContainer.addView(bottomSeparator)
                ViewUtils2.setMarginsByDimenRes(
                    bottomSeparator,
                    top = R.dimen.sushi_spacing_extra,
                    bottom = R.dimen.sushi_spacing_extra
                )
            }
        }
        return parentContainer
    }

    /**
     * The parameters are nullable, but this view only invokes the callbacks with non-null values,
     * because each handler returns early when snippetData or the button data is null.
     */
    interface TimelineType3Listener {
        fun onTimelineType3Clicked(data: TimelineSnippetData?)
        fun onTimelineType3RightButtonClicked(data: ButtonData?)
        fun onTimelineType3RightIconClicked(
            timelineData: TimelineData?,
            snippetData: TimelineSnippetData?
        )

        fun onTimelineType3InstructionEdit(
            timelineData: TimelineData?,
            snippetData: TimelineSnippetData?
        )

        fun onTimelineType3HeaderLongClicked(
            snippetData: TimelineSnippetData?
        )

        /**
         * checkBoxData receives the whole TimelineData of the entry whose checkbox changed.
         */
        fun onTimelineType3CheckBoxClicked(
            checkBoxData: TimelineData?,
            snippetData: TimelineSnippetData?
        )
    }

    companion object {
        /**
         * Compared with each subtitle's alignment by exact, case-sensitive string equality.
         */
        private const val ALIGN_RIGHT = "right"
    }
}
