/*
 * Renders an accordion card: a header with an optional image, icon, titles and two action buttons,
 * plus a toggle button that shows or hides a list of rows built from the expanded data. setData
 * stores the data first and then binds every view, calling updateExpandButton and
 * renderCollapsedItems, which both read the stored data field. A tap on the toggle flips
 * isExpanded inside that same stored config object, redraws the toggle and the rows, and then
 * reports the new state through Interaction. The click listeners are set once in init and read
 * data and interaction only when a click happens. applyBackground builds the rounded, stroked
 * drawable used for both the toggle and the rows container.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.atomic.trackEvents
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setIconTextData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.LibUtils.setImageWithAspectRatio
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * interaction is a public var, so it can be assigned after construction, and every listener picks
 * up whatever value it holds at click time.
 */
class AccordionSnippetType8View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    var interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr),
    DataBindable<AccordionSnippetDataType8> {

    private val imageIcon : ZRoundedImageView?
    private val titleContainer: LinearLayout?
    private val button: ZTextView?
    private val collapsedItems: LinearLayout?
    private val title : ZTextView?
    private val rightTitle : ZTextView?
    private val subtitle : ZTextView?
    private val subtitle3 : ZTextView?
    private val leftIcon: ZIconFontTextView?
    private val bottomButton: ZButton?
    private val rightButton : ZButton?

    var data : AccordionSnippetDataType8? = null
        /**
         * Only setData assigns this field; the listeners, updateExpandButton and
         * renderCollapsedItems all read it and treat null as "no config".
         */
        private set

    /**
     * Each view lookup may return null if the layout lacks that id, which is why every field is
     * nullable and used through safe calls.
     */
    init {
        inflate(context, R.layout.accordion_snippet_type_8, this)
        imageIcon = findViewById(R.id.image_icon)
        titleContainer = findViewById(R.id.title_container)
        val rootLayout: ConstraintLayout? = titleContainer?.findViewById(R.id.root_layout)
        button = findViewById(R.id.button)
        collapsedItems = findViewById(R.id.collapsed_items)
        // title is looked up inside titleContainer, while the other views are looked up from the
        // whole inflated layout.
        title = titleContainer?.findViewById(R.id.title)
        rightTitle = findViewById(R.id.right_title)
        subtitle = findViewById(R.id.subtitle)
        subtitle3 = findViewById(R.id.subtitle3)
        leftIcon = findViewById(R.id.left_icon)
        bottomButton = findViewById(R.id.bottom_button)
        rightButton = findViewById(R.id.right_button)

        // These three handlers pass the click action from the current data, so the action is null
        // whenever the data or the relevant button is missing.
        titleContainer?.setOnClickListener {
            interaction?.onAccordion8TitleButtonClicked(data?.clickAction)
        }
        bottomButton?.setOnClickListener {
            interaction?.onAccordion8BottomButtonClicked(data?.bottomButton?.clickAction)
        }
        rightButton?.setOnClickListener {
            interaction?.onAccordion8RightButtonClicked(data?.rightButton?.clickAction)
        }
        button?.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.dimen_4)
        button?.setPadding(
            resources.getDimension(R.dimen.dimen_12).toInt(),
            resources.getDimension(R.dimen.dimen_5).toInt(),
            resources.getDimension(R.dimen.dimen_12).toInt(),
            resources.getDimension(R.dimen.dimen_5).toInt()
        );
        button?.setOnClickListener {
            // The button is picked from the state shown before the flip below, so tracking is sent
            // for the button that was actually on screen when it was tapped.
            val tappedButton = if (data?.expandCollapseConfig?.isExpanded == true) {
                data?.expandCollapseConfig?.expandData?.button
            } else {
                data?.expandCollapseConfig?.collapseData?.button
            }
            // Tracking fires only when SharedAppState.uiInitProvider is non-null and the tapped
            // button has a tracking list. The events go out with the "tap" label on
            // Dispatchers.Default, and the click handler does not wait for them.
            SharedAppState.uiInitProvider?.let {
                tappedButton?.trackingDataList?.let { trackingList ->
                    GlobalScope.launch(Dispatchers.Default) {
                        trackEvents(trackingList, "tap")
                    }
                }
            }
            // The flip changes the config object held in data, so the new state survives later
            // redraws of the same data. A value of true becomes false, and false or null becomes
            // true. With no config, nothing flips.
            if (data?.expandCollapseConfig != null) {
                if (data?.expandCollapseConfig?.isExpanded == true) {
                    data?.expandCollapseConfig?.isExpanded = false
                } else {
                    data?.expandCollapseConfig?.isExpanded = true
                }
            }
            // These run after the flip so that the toggle and the rows match the new state. The
            // callback then receives that new value, or null when there is no config.
            updateExpandButton()
            renderCollapsedItems()

            interaction?.onAccordion8ExpandCollapseButtonClicked(data?.expandCollapseConfig?.isExpanded)
        }
    }

    /**
     * Each callback may receive null, because the arguments are read through safe calls on data.
     */
    interface Interaction {
        fun onAccordion8TitleButtonClicked(actionItemData: ActionItemData?)
        fun onAccordion8BottomButtonClicked(actionItemData: ActionItemData?)
        fun onAccordion8RightButtonClicked(actionItemData: ActionItemData?)
        fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Each call makes a new drawable and replaces the target's background. A null target means
         * nothing is assigned. The stroke is set whatever the radius is.
         */
        @JvmStatic
        fun applyBackground(
            target: View?,
            @ColorInt color: Int,
            radius : Float,
            @ColorInt strokeColor : Int,
            strokeWidth : Int,
            topRadius : Float
        ) {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            gradientDrawable.setColor(color)
            // The radii array holds x,y pairs for top-left, top-right, bottom-right and
            // bottom-left. So topRadius rounds the top-left and top-right corners, and the bottom
            // two use radius. When radius is 0 or less nothing is rounded, even if topRadius is positive.
            if(radius > 0f) {
                gradientDrawable.cornerRadii = floatArrayOf(
                    topRadius, topRadius,
                    topRadius, topRadius,
                    radius, radius,
                    radius, radius
                )
            }
            gradientDrawable.setStroke(strokeWidth, strokeColor)
            target?.background = gradientDrawable
        }
    }

    /**
     * A null expand or a missing button hides the toggle. Otherwise it gets text style 23 built
     * from the button's own text, color and icons, and it is shown.
     */
    private fun setButtonStateData(expand : ExpandData?) {
        expand?.button?.run {
            button?.setTextData(
                ZTextData.create(
                    23,
                    TextData(
                        text = this.text,
                        color = this.color,
                        prefixIcon = this.prefixIcon,
                        suffixIcon = this.suffixIcon
                    ),
                    textSize = resources.getDimension(R.dimen.dimen_15).toInt()
                )
            )
            button?.let {
                // topRadius equals radius here, so all four corners use sushi_corner_radius. If
                // bgColor does not resolve, the fill falls back to sushi_grey_050.
                applyBackground(
                    target = it,
                    color = context.resolveColor(this.bgColor)
                        ?: resources.getColor(R.color.sushi_grey_050),
                    radius = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat(),
                    strokeColor = resources.getColor(R.color.sushi_grey_300),
                    strokeWidth = resources.getDimension(R.dimen.corner_stroke_one).toInt(),
                    topRadius = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
                )
            }
            SharedAppState.uiInitProvider?.let { provider ->
                provider.onDestroy()
            }
            button?.isVisible = true
        } ?: run {
            button?.isVisible = false
        }
    }

    /**
     * isExpanded must be exactly true to use expandData; false and null both use collapseData.
     * With no config at all, the toggle is hidden.
     */
    fun updateExpandButton() {
        if(data?.expandCollapseConfig != null) {
            if(data?.expandCollapseConfig?.isExpanded == true){
                setButtonStateData(data?.expandCollapseConfig?.expandData)
            } else {
                setButtonStateData(data?.expandCollapseConfig?.collapseData)
            }
        } else {
            button?.isVisible = false
        }
    }

    /**
     * Rows are shown only when a config exists and isExpanded is exactly true; any other case
     * hides the container and leaves its old children in place.
     */
    fun renderCollapsedItems() {
        if(data?.expandCollapseConfig == null || data?.expandCollapseConfig?.isExpanded != true) {
            collapsedItems?.isVisible = false
        } else {
            collapsedItems?.isVisible = true
            collapsedItems?.let {
                // The top corners take dimen_0 and the bottom corners take size_8. The stroke is
                // sushi_grey_200, and the fill falls back to sushi_grey_050.
                applyBackground(
                    target = it,
                    color = context.resolveColor(data?.expandCollapseConfig?.expandData?.container?.bgColor)
                        ?: resources.getColor(R.color.sushi_grey_050),
                    radius = resources.getDimensionPixelOffset(R.dimen.size_8).toFloat(),
                    strokeColor = resources.getColor(R.color.sushi_grey_200),
                    strokeWidth = resources.getDimension(R.dimen.corner_stroke_one).toInt(),
                    topRadius = resources.getDimensionPixelOffset(R.dimen.dimen_0).toFloat()
                )
            }
            // Old rows are cleared first because this method runs on every toggle and every
            // setData; without this, each call would append a duplicate set of rows.
            collapsedItems?.removeAllViews()
            data?.expandCollapseConfig?.expandData?.container?.items?.forEach {
                // The row is inflated with no parent, so the layout_ attributes of its root are
                // not applied. addView later gives it the container's default layout params.
                val item = View.inflate(context, R.layout.layout_text_snippet_type_15, null)
                val itemRootLayout: ConstraintLayout?
                val itemRightButton: ZButton
                val itemTitleSeparator : ZTextView
                val itemTitle: ZTextView
                val itemRightTitle: ZTextView?
                val itemSubtitle: ZTextView?
                val itemSubtitle3 : ZTextView?

                itemRootLayout = item.findViewById(R.id.root_layout)
                itemRightButton = item.findViewById(R.id.right_button)
                itemTitleSeparator = item.findViewById(R.id.title_separator)
                itemTitle = item.findViewById(R.id.title)
                itemRightTitle = item.findViewById(R.id.right_title)
                itemSubtitle = item.findViewById(R.id.subtitle)
                itemSubtitle3 = item.findViewById(R.id.subtitle3)

                // Each row reuses a text snippet layout with its right button and separator
                // hidden. The fields map the same way as in the header: title goes to title,
                // subtitle to the right title, subtitle2 to the subtitle, and subtitle3 to
                // subtitle3.
                itemRightButton.isVisible = false
                itemTitleSeparator.isVisible = false
                itemTitle.setTextData(
                    ZTextData.create(
                        21,
                        it?.title,
                        textColorAttr = R.attr.color_text_default
                    )
                )
                itemTitle.compoundDrawablePadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                itemRightTitle.setTextData(
                    ZTextData.create(
                        21,
                        it?.subtitle,
                        textColorAttr = R.attr.color_text_default
                    )
                )
                itemSubtitle.setTextData(
                    ZTextData.create(
                        21,
                        it?.subtitle2,
                        textColorAttr = R.attr.color_text_default
                    )
                )
                itemSubtitle.setPaddingDimens(
                    start = R.dimen.dimen_0,
                    top = R.dimen.dimen_4,
                    end = R.dimen.dimen_12,
                    bottom = R.dimen.dimen_0
                )
                itemSubtitle3.setTextData(
                    ZTextData.create(
                        21,
                        it?.subtitle3,
                        textColorAttr = R.attr.color_text_default
                    )
                )

                // The top padding on each row's root spaces consecutive rows apart inside the
                // container.
                itemRootLayout?.setPadding(
                    0,
                    resources.getDimension(R.dimen.dimen_10).toInt(),
                    0,
                    0
                );

                collapsedItems?.addView(item)
            }
        }
    }

    /**
     * A null argument is ignored, which keeps the previous data and views. The field is assigned
     * before binding because updateExpandButton and renderCollapsedItems read it rather than the
     * parameter.
     */
    override fun setData(data: AccordionSnippetDataType8?) {
        data ?: return

        this.data = data

        // With no left image, the image view is hidden. With one, it is sized from its aspect
        // ratio, falling back to 1.2 when none is given.
        data.leftImage?.let {
            setImageWithAspectRatio(imageIcon, it, it.aspectRatio ?: 1.2f, R.dimen.dimen_16)
            imageIcon.setImageData(it, null)
        } ?: run {
            imageIcon?.isVisible = false
        }

        leftIcon.setIconTextData(
            IconTextData.create(icon = data.leftIIcon,)
        )

        // The toggle is bound here from the incoming isExpanded, so a list rebind restores
        // whatever state the data object carries.
        updateExpandButton()

        title?.setTextData(
            ZTextData.create(
                21,
                data.title,
                textColorAttr = R.attr.color_text_default
            )
        )
        title?.compoundDrawablePadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        rightTitle?.setTextData(
            ZTextData.create(
                21,
                data.subtitle,
                textColorAttr = R.attr.color_text_default
            )
        )

        subtitle?.setTextData(
            ZTextData.create(
                21,
                data.subtitle2,
                textColorAttr = R.attr.color_text_default
            )
        )
        subtitle.setPaddingDimens(
            start = R.dimen.dimen_0,
            top = R.dimen.dimen_4,
            end = R.dimen.dimen_12,
            bottom = R.dimen.dimen_0
        )
        subtitle3?.setTextData(
            ZTextData.create(
                21,
                data.subtitle3,
                textColorAttr = R.attr.color_text_default
            )
        )

        // This check runs after the image and icon are bound. The title container gets no margin
        // when both are GONE, and sushi_spacing_micro otherwise.
        if(imageIcon?.visibility == View.GONE && leftIcon?.visibility == View.GONE) {
            titleContainer.setMargins(
                R.dimen.dimen_0
            )
        } else {
            titleContainer.setMargins(
                R.dimen.sushi_spacing_micro
            )
        }

        renderCollapsedItems()

        bottomButton?.updateVisibility(data?.bottomButton, R.dimen.dimen_0)
        rightButton?.updateVisibility(data?.rightButton, R.dimen.dimen_0)
        // Layout configs are applied last, after visibility and backgrounds are set. Both are null
        // when expandCollapseConfig is absent.
        val buttonLayoutConfigData = data?.expandCollapseConfig?.buttonLayoutConfigData
        applyLayoutConfig(
            button, buttonLayoutConfigData
        )
        val containerLayoutConfigData = data?.expandCollapseConfig?.containerLayoutConfigData
        applyLayoutConfig(
            collapsedItems, containerLayoutConfigData
        )
    }
}
