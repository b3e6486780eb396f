/*
 * Shows an expandable card and keeps its expanded and collapsed views in step. setData stores the
 * bound item and seeds the shared isExpanded flag. It then applies layout config, image, texts,
 * tag, button, bottom separator and background, and finishes by calling updateViews. updateViews
 * reads the data and isExpanded fields to set the two title icons and the vertical-subtitle
 * separator, and to rebuild the subtitle rows. toggleExpanded changes isExpanded, reruns
 * updateViews and reports a "tap" event. Only setData assigns data, so it must run before the
 * other two can show the item's content.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type14

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.chatsdk.activities.fragments.ClickDispatcher
import com.zomato.chatsdk.chatuikit.snippets.SnippetClickListener
import com.zomato.sushilib.molecules.inputfields.ClickHandler
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindIcon
import com.zomato.ui.atomiclib.atom.staticviews.bindText
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.interfaces.UpdateExpandableSnippetUiEvent
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.SwitchClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindSeparator
import com.zomato.ui.atomiclib.utils.ViewUtils2.setViewWidth
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.snippets.ZIconWithTextView

class AccordionSnippetType14 @JvmOverloads constructor(
    ctx: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = DEFAULT_FLAG,
    val interactionListener: AccordionSnippetListener? = null
) : ConstraintLayout(ctx, attrSet, defStyle), DataBindable<AccordionSnippetDataType14> {

    /**
     * Resolved once at construction. The two spacings are the title2 row margins, and size24 is
     * added to the widest title1 width.
     */
    val spacingFemto = AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_femto)
    val spacingBase = AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_base)
    val size24 = AtomicLibUtils.getDimensionSize(R.dimen.size_24)

    /**
     * Three states: null means nothing has been bound yet, so setData seeds it from the data.
     * While it is null, toggleExpanded without an event leaves it null, because null?.not() is
     * null.
     */
    var isExpanded: Boolean? = null
    /**
     * The subtitle2 button's click lambda reads this when the click happens, so it always uses the
     * most recently bound button data.
     */
    var data: AccordionSnippetDataType14? = null
        private set

    /**
     * Key under which toggleExpanded puts the new state into the tracking extras.
     */
    val expandedKey: String = "is_expanded"

    /**
     * Must come before the findViewById initializers below. Kotlin runs init blocks and property
     * initializers in source order, so moving this block down would leave every view reference
     * null.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_v4_accordion_snippet_type_14, this, true)
    }

    /**
     * Each lookup gives null if the inflated layout lacks the id, which is why every later use is
     * null-safe.
     */
    private val titleView:StaticTextView? = findViewById(R.id.title_view)
    private val subtitleView: StaticTextView? = findViewById(R.id.subtitle_view)
    private val subtitle2View: StaticTextView? = findViewById(R.id.subtitle2_view)
    private val topLeftImageView: ZRoundedImageView? = findViewById(R.id.top_left_image_view)
    private val verticalSubtitles: LinearLayout? = findViewById(R.id.vertical_subtitles)
    private val titleRightIcon: StaticIconView? = findViewById(R.id.title_right_icon)
    private val titleRightIconEnd: StaticIconView? = findViewById(R.id.title_right_icon_end)
    private val itemsBottomSeparator: ZSeparator? = findViewById(R.id.items_bottom_separtor)
    private val verticalSubtitlesSeparator: ZSeparator? = findViewById(R.id.vertical_subtitles_separtor)
    private val subtitle2Tag: ZTag? = findViewById(R.id.subtitle2_tag_view)
    private val subtitle2Button: ZButton? = findViewById(R.id.subtitle2_button)

    /**
     * Runs after the view lookups above, so the references it uses are already filled.
     */
    init {
        titleRightIcon?.setOnClickListener(ClickDispatcher(this, 17))
        titleRightIconEnd?.setOnClickListener(SwitchClickListener(this, 8))
        setOnClickListener(SnippetClickListener(this, 11))
        subtitle2Button?.let {
            // The supplier lambda defers reading subtitle2Button to click time. At construction
            // data is still null.
            ViewUtils2.setClickListenerWithData(it, { data?.subtitle2Button }, ClickHandler(this, 9))
        }
        subtitleView?.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        subtitle2View?.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    }

    override fun setData(data: AccordionSnippetDataType14?) {
        val previousData = this.data
        this.data = data
        // Null data clears the field but leaves the views and isExpanded as they were.
        data ?: return

        // Expansion state is seeded from the data on the first bind and whenever a different item
        // is bound. Rebinding the same item keeps the user's toggled state.
        if (isExpanded == null || previousData !== data) {
            // A missing flag in the data counts as collapsed.
            isExpanded = data.isExpanded ?: false
        }

        ViewUtils2.setLayoutConfigMargins(this, data.layoutConfigData)
        ViewUtils2.setPaddingFromConfig(this, data.layoutConfigData)

        ViewUtils2.applyImageSize(topLeftImageView, data.topLeftImage, R.dimen.dimen_20, R.dimen.dimen_20)
        topLeftImageView?.let {
            ViewUtils2.setImageData(it, data.topLeftImage, null)
        }

        titleView.bindText(TextData3.factory.fromTextModel(35, data.title))
        subtitleView.bindText(TextData3.factory.fromTextModel(35, data.subtitle1))
        subtitle2View.bindText(TextData3.factory.fromTextModel(35, data.subtitle2))

        subtitle2Tag?.bindTagIfTextPresent(data.subtitle2Tag)
        subtitle2Button?.updateVisibility(data.subtitle2Button, R.dimen.dimen_0)
        // RIGHT maps to END and LEFT to START. Any other alignment, including a null button or
        // null alignment, centres the button.
        subtitle2Button?.gravity = when (data.subtitle2Button?.buttonAlignment) {
            ButtonAlignment.RIGHT -> Gravity.END
            ButtonAlignment.LEFT -> Gravity.START
            else -> Gravity.CENTER
        }

        // Copied into a local so the null check smart-casts. Without a separator config the view
        // is hidden.
        val bottomSeparator = data.bottomSeparator
        if(bottomSeparator != null) {
            itemsBottomSeparator?.bindSeparator(bottomSeparator)
            itemsBottomSeparator?.visibility = View.VISIBLE
        } else {
            itemsBottomSeparator?.visibility = View.GONE
        }

        // Only one of the two background calls runs. A resolvable border colour gives a bordered
        // background with a dimen_point_seven stroke; otherwise a plain rounded one is used. Both
        // use the sushi_spacing_extra radius and fall back to transparent when bgColor doesn't
        // resolve.
        var setNoElevationBg = false
        val borderColor = ViewUtils2.resolveColor(context,data.borderColor)
        borderColor?.let {

            ViewUtils2.applyBackground(
                this,
                ViewUtils2.resolveColor(context,data.bgColor)
                    ?: context.resources.getColor(R.color.color_transparent),
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                borderColor,
                context.resources.getDimensionPixelSize(R.dimen.dimen_point_seven),
            )

            setNoElevationBg = true
        }

        if (!setNoElevationBg) {
            ViewUtils2.setRoundedBackground(
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                ViewUtils2.resolveColor(context,data.bgColor)
                    ?: context.resources.getColor(R.color.color_transparent),
                this
            )
        }

        // Called last so the parts that depend on expansion use the data and state set just above.
        updateViews()
    }

    fun updateViews() {
        verticalSubtitlesSeparator?.run {
            // && binds tighter than ||, so a collapsed card with a non-empty singleSubtitlesList
            // passes this test. The next line still yields null when collapsed, so the separator
            // only shows when a config exists, the card is expanded and either list has entries.
            if (data?.verticalSubtitleSeparator != null && (isExpanded == true && data?.expandedStateContainer?.subTitleList?.isNotEmpty() == true || data?.expandedStateContainer?.singleSubtitlesList?.isNotEmpty() == true)) {
                val separatorConfig = if (isExpanded == true) data?.verticalSubtitleSeparator else null
                if (separatorConfig != null) {
                    this.bindSeparator(separatorConfig)
                    this.visibility = View.VISIBLE
                } else {
                    this.visibility = View.GONE
                }
            } else {
                this.visibility = View.GONE
            }
        }

        titleRightIcon?.run {
            // With no icon config the icon is hidden. Otherwise it binds the icon for the current
            // state.
            data?.titleIconConfig?.apply {
                if (isExpanded == true) {
                    this@run.bindIcon(expandedIcon)
                } else {
                    this@run.bindIcon(collapsedIcon)
                }
            } ?: run {
                this.visibility = View.GONE
            }
        }

        // When neither subtitle list has entries, the end-icon config becomes null, so bindIcon
        // gets null in both states.
        data?.titleEndIconConfig?.let {
            if(data?.expandedStateContainer?.subTitleList.isNullOrEmpty() && data?.expandedStateContainer?.singleSubtitlesList.isNullOrEmpty()) {
                null
            }else{
                it
            }
        }.run {
            titleRightIconEnd?.let { iconView ->
                if (isExpanded == true) {
                    iconView.bindIcon(this?.expandedIcon)
                } else {
                    iconView.bindIcon(this?.collapsedIcon)
                }
            } ?: run {
                titleRightIconEnd?.visibility = View.GONE
            }
        }

        verticalSubtitles?.apply {
            if (isExpanded == true) {

                // The return exits updateViews itself, not just apply. That skips nothing now
                // because this block is last, but code added after it would also be skipped.
                if (data?.expandedStateContainer?.subTitleList.isNullOrEmpty() && data?.expandedStateContainer?.singleSubtitlesList.isNullOrEmpty()) {
                    this.visibility = View.GONE
                    return
                }

                // Rows are rebuilt on each update, so repeated toggles never stack duplicates.
                removeAllViews()

                val singleSubtitlesList = data?.expandedStateContainer?.singleSubtitlesList
                // singleSubtitlesList takes precedence: when it has entries, subTitleList is
                // ignored.
                if (!singleSubtitlesList.isNullOrEmpty()) {
                    singleSubtitlesList.forEach {

                        // The parent is passed for layout params, but the row isn't attached until
                        // addView below.
                        val rowView = LayoutInflater.from(context).inflate(
                            R.layout.layout_horizontal_titles,
                            this,
                            false
                        )

                        val title1IconTextView: ZIconWithTextView? =
                            rowView.findViewById(R.id.title1_icon_text_view)

                        title1IconTextView?.bindIcon(
                            it.iconData,
                            it.iconData?.color,
                            AtomicLibUtils.getDimensionOffset(R.dimen.dimen_12)
                        )

                        // Uses the title's alignment when it has one, else TOP.
                        title1IconTextView?.gravity =
                            it.title?.alignment?.let { alignment -> ViewUtils2.getGravityForAlignment(alignment) }
                                ?: Gravity.TOP

                        title1IconTextView?.setTextData(
                            TextData3.factory.fromTextModel(
                                24,
                                it.title,
                                colorResId = R.color.sushi_grey_900
                            )
                        )

                        title1IconTextView?.visibility = View.VISIBLE

                        // Single-subtitle rows show only the icon-text view and hide both plain
                        // titles.
                        val title1TextView: StaticTextView? = rowView.findViewById(R.id.title1)
                        title1TextView?.visibility = View.GONE

                        val title2TextView: StaticTextView? = rowView.findViewById(R.id.title2)
                        title2TextView?.visibility = View.GONE

                        this.addView(rowView)
                    }
                } else {
                    // If any entry has title2 text, every row binds title2, even rows whose own
                    // title2 is empty. If none has, every row hides it.
                    val title2Container = data?.expandedStateContainer?.subTitleList?.find {
                        it.title2?.text?.isNotEmpty() == true
                    }

                    // All title1 columns get the width of the widest title1
                    val maxTitle2Size = data?.expandedStateContainer?.subTitleList?.maxOfOrNull {
                        // An entry without title1 counts as 0 width, and an empty or missing list
                        // also gives 0.
                        it.title1?.let { title1 -> ViewUtils2.getTextBounds(title1, title1.text, 11).width() } ?: 0
                    } ?: 0

                    // Example: title1 widths of 80 and 120 px make every title1 column 120 px plus
                    // size24 wide, so the second column lines up.
                    val maxTitle2MaxWidth = maxTitle2Size + size24

                    data?.expandedStateContainer?.subTitleList?.forEach {
                        val rowView = LayoutInflater.from(context).inflate(
                            R.layout.layout_horizontal_titles,
                            this,
                            false
                        )

                        val title1IconTextView: View? = rowView.findViewById(R.id.title1_icon_text_view)
                        title1IconTextView?.visibility = View.GONE

                        val title1TextView: StaticTextView? = rowView.findViewById(R.id.title1)
                        title1TextView?.setViewWidth(maxTitle2MaxWidth.toFloat())

                        title1TextView?.bindText(
                            TextData3.factory.fromTextModel(
                                24,
                                it.title1,
                                colorResId = R.color.sushi_grey_900
                            )
                        )

                        title1TextView?.compoundDrawablePadding =
                            resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

                        val title2TextView: StaticTextView? = rowView.findViewById(R.id.title2)
                        if (title2Container != null) {
                            // spacingBase goes in the first margin argument and spacingFemto in
                            // the other three.
                            ViewUtils2.setMargins(
                                title2TextView,
                                spacingBase,
                                spacingFemto,
                                spacingFemto,
                                spacingFemto
                            )
                            title2TextView?.bindText(
                                TextData3.factory.fromTextModel(
                                    24,
                                    it.title2,
                                    colorResId = R.color.sushi_grey_900
                                )
                            )
                        } else {
                            title2TextView?.visibility = View.GONE
                        }

                        this.addView(rowView)
                    }
                }

                // Shown only after the rows are added.
                visibility = View.VISIBLE
            } else {
                this.visibility = View.GONE
            }
        }
    }

    fun toggleExpanded(trackingData: UpdateExpandableSnippetUiEvent? = null) {
        // An event's isExpanded wins whenever it is non-null; otherwise the state flips. Example:
        // false with no event becomes true, and an event carrying false gives false whatever the
        // current state.
        isExpanded = trackingData?.isExpanded ?: isExpanded?.not()
        updateViews()
        // A linked map keeps insertion order. It stays empty when isExpanded is still null.
        val extraData = linkedMapOf<String, String>()
        this@AccordionSnippetType14.isExpanded?.let {
            // The value is the string "true" or "false".
            extraData[expandedKey] = (this@AccordionSnippetType14.isExpanded == true).toString()
        }
        // Tracking only happens once an item is bound and a provider and tracker are available.
        data?.let { snippetData ->
            AtomicLibUtils.providers?.getTracker()?.trackEvent(snippetData, "tap", extraData)
        }
    }

    companion object {
        /**
         * Passed as defStyle when no style is given.
         */
        private const val DEFAULT_FLAG = 0
    }
}
