/*
 * Renders one InteractiveSnippetDataType3 item as a rounded row with optional left icon, left
 * image, title and right icon, in a mode chosen by the item's type string: "dropdown", "filter",
 * or anything else, which behaves as a stepper. setData stores the item, draws the background,
 * lays out the title row through updateTitleLayout, wires click listeners for the mode, then tints
 * the icons through updateStepperColors or refreshIconColors. In dropdown mode a tap builds a
 * fresh PopupWindow of radio options through showDropdown, which changes the options' isSelected
 * flags in place. Clicks reach the caller through the Interaction given at construction. The
 * shimmer runs while the view is attached only if the bound data asks for it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.zomato.sushilib.molecules.inputfields.RadioButtonView
import com.zomato.sushilib.molecules.inputfields.RadioGroupView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.organisms.snippets.inforail.type16.RadioDropdownObject

/**
 * The interaction is fixed at construction, so with a null interaction clicks still open dropdowns
 * but report nothing.
 */
class InteractiveSnippetViewType3 @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(ctx, set, defStyleAttr), DataBindable<InteractiveSnippetDataType3>,
    AttachAwareViewRenderer {

    /**
     * Listeners that read data run with the item bound at click time, so a click before the first
     * setData does nothing.
     */
    var data: InteractiveSnippetDataType3? = null
        private set
    /**
     * Left inset of the dropdown list.
     */
    private val startPadding = resources.getDimensionPixelOffset(R.dimen.dimen_10)
    /**
     * Horizontal padding of the dropdown title and options, and also the vertical gap between the
     * popup and its anchor.
     */
    private val itemPadding = resources.getDimensionPixelOffset(R.dimen.dimen_5)
    /**
     * The child views are nullable, and every use below goes through a safe call.
     */
    private val leftIcon: ZIconFontTextView?
    private val shimmerView: ShimmerFrameLayout?
    private val container: LinearLayout?
    private val leftImage: ZRoundedImageView?
    private val rightIcon: ZIconFontTextView?
    val title: StaticTextView?

    init {
        // The layout must be inflated into this view before the findViewById lookups below can
        // find the children.
        View.inflate(ctx, R.layout.layout_interactive_snippet_type_3, this)
        leftIcon = findViewById(R.id.left_icon)
        shimmerView = findViewById(R.id.shimmer_view)
        container = findViewById(R.id.ll_container)
        leftImage = findViewById(R.id.left_image)
        rightIcon = findViewById(R.id.right_icon)
        title = findViewById(R.id.title)
        ViewUtils2.setPaddingDimens(this,
            pTop = R.dimen.sushi_spacing_mini, pBottom = R.dimen.sushi_spacing_mini)
        // Placeholder listener until setData runs, since setData replaces it in every mode of a
        // non-null item.
        setOnClickListener {
            interaction?.onInteractiveSnippetType3Clicked(data ?: return@setOnClickListener)
        }
    }

    /**
     * Shimmer animation and visibility are switched together, so a hidden shimmer is never left
     * animating.
     */
    fun setShimmerVisible(isVisible: Boolean) {
        shimmerView?.visibility = if (isVisible) VISIBLE else GONE
        if (isVisible) {
            shimmerView?.startShimmer()
        } else {
            shimmerView?.stopShimmer()
        }
    }

    /**
     * The fallback to white applies both when context is null and when getColorFromData returns
     * null for the icon's color.
     */
    fun refreshIconColors() {
        rightIcon?.setTextColor(
            context?.let { ctx ->
                ViewUtils2.getColorFromData(ctx, data?.rightIcon?.color)
            } ?: resources.getColor(R.color.sushi_white)
        )
        leftIcon?.setTextColor(
            context?.let { ctx ->
                ViewUtils2.getColorFromData(ctx, data?.leftIcon?.color)
            } ?: resources.getColor(R.color.sushi_white)
        )
    }

    /**
     * Title row layout. The container gets the larger size_12 padding only when there is neither a
     * leading icon nor a title image, and femto padding otherwise.
     */
    fun updateTitleLayout(
        leadingIconData: IconData?,
        trailingIconData: IconData?,
        titleData: TextData2?
    ) {
        if (leadingIconData==null && titleData?.imageData==null)
        {
            ViewUtils2.setPaddingDimens(container,R.dimen.size_12)
        }else{
            ViewUtils2.setPaddingDimens(container,R.dimen.sushi_spacing_femto)
        }
        ViewUtils2.setIconData(leftIcon,leadingIconData)
        ViewUtils2.setIconData(rightIcon,trailingIconData)
        val imageData=titleData?.imageData
        ViewUtils2.setImageData(leftImage,imageData,1.0f)

        StaticViewBinder.bindText(title, TextData3.factory.fromTextModel(13,titleData,colorId = R.color.sushi_grey_900))
        // With a left image shown, the title wraps its text so it sits beside the image. Otherwise
        // width 0 with weight 1 lets it fill the rest of the LinearLayout.
        if(leftImage?.isVisible==true){
            title?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            (title?.layoutParams as? LinearLayout.LayoutParams)?.weight=0f
        }else{
            title?.layoutParams?.width = 0
            (title?.layoutParams as? LinearLayout.LayoutParams)?.weight=1f
        }
    }

    /**
     * Builds the whole popup from scratch on each call, and does nothing when dropdownObject is
     * null. The radio listener writes the selection straight into dropdownObject.options, so the
     * bound data keeps the choice.
     */
    fun showDropdown(dropdownObject: RadioDropdownObject?,
                     anchor: InteractiveSnippetViewType3) {
        dropdownObject ?: return
        val scrollView = androidx.core.widget.NestedScrollView(context).apply {
            isFillViewport = true
            setPadding(0,
                context.resources.getDimensionPixelOffset(R.dimen.size_6),
                0,
                context.resources.getDimensionPixelOffset(R.dimen.size_6))
        }
        val ctx = context
        val lin = LinearLayout(ctx).apply {
            removeAllViews()
            orientation = LinearLayout.VERTICAL
        }
        ViewUtils2.setRoundedRectBackground(scrollView,ViewUtils2.getColorFromToken(ctx, ColorToken.COLOR_SURFACE_PRIMARY),
            resources.getDimension(R.dimen.dimen_16),resources.getColor(R.color.sushi_grey_100),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico), null)
        val titleView = StaticTextView(ctx).apply {
            StaticViewBinder.bindText(this,
                TextData3.factory.fromTextModel(
                    13, dropdownObject.title,
                    colorId = R.color.sushi_grey_900))
            setPadding(itemPadding, 0, itemPadding, 0)
        }
        lin.setPadding(startPadding, 0, 0, 0)
        lin.addView(titleView)
        // Each button's id is its index in options, which lets the checked-change callback map
        // optionId straight back to the list. For example, tapping the third option gives optionId
        // 2.
        val radioGroup = RadioGroupView(ctx).apply {
            dropdownObject.options?.forEachIndexed { index, optionData ->
                addView(RadioButtonView(context, setExlclusiveTapping = true).apply {
                    textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    minimumWidth = ViewUtils2.getDimenPx(R.dimen.size_120,context)
                    defaultColor = ViewUtils2.getColorFromData(context, optionData?.title?.color)
                        ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_TEXT_TERTIARY)
                    setPadding(itemPadding,ViewUtils2.getDimenPx(R.dimen.dimen_2,context),itemPadding,
                        ViewUtils2.getDimenPx(R.dimen.dimen_2,context))
                    primaryText = optionData?.title?.text
                    isSelected = optionData?.isSelected == true
                    isChecked = optionData?.isSelected == true
                    id = index
                    isDisabled= (optionData?.isDisabled == true)
                })
            }
        }
        // The first option's title is measured as a single row height and used to size a long
        // list. An empty or null options list gives a null title here.
        val firstItemTitle = getOrNull(
            0,
            dropdownObject.options
        )?.title
        val density = ViewUtils2.getTextHeight(
            firstItemTitle,
            ViewUtils2.getDimenPx(R.dimen.dimen_2,context),
            22 // default text size, as the same radio-dropdown sizing in ImageTextClickListener
        )
        lin.addView(radioGroup)
        scrollView.addView(lin)
        // More than five options get a fixed popup height so the list scrolls
        val popupWindow: PopupWindow =
            dropdownObject.options?.run {
                if (size > 5) {
                    PopupWindow(
                        scrollView,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        (density * 10).toInt(),
                        true
                    )
                } else {
                    PopupWindow(
                        scrollView,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true
                    )
                }
            } ?: PopupWindow(scrollView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Radio selection handler. It runs in four steps, traced below.
        radioGroup.setOnCheckedChangeListener(
            RadioGroupView.OnCheckedChangeListener { optionId ->
                val originalOptionData = dropdownObject.options?.find { it.isSelected == true }
                originalOptionData?.isSelected = false
                // Step two marks the option at the tapped index as selected and resets the button
                // text for it and for the old choice. An optionId outside the list changes nothing
                // else.
                dropdownObject.options?.getOrNull(optionId)?.let { optionData ->
                    optionData.isSelected = true
                    (radioGroup.getChildAt(optionId) as? RadioButtonView)?.let {
                        it.primaryText = optionData.title?.text
                    }
                    originalOptionData?.let { originalOpt ->
                        (radioGroup.getChildAt(dropdownObject.options?.indexOf(
                            originalOpt) ?: 0) as? RadioButtonView)?.primaryText =
                            originalOpt.title?.text
                    }
                    // Step three: an option with its own clickAction is reported and the popup
                    // stays open.
                    if (optionData.clickAction != null) {
                        interaction?.onInteractiveSnippetType3DropdownClicked(
                            optionData.clickAction!!)
                    } else {
                        // Step four: an option without a clickAction closes the popup after 100
                        // ms, which leaves the new check visible for a moment first.
                        postDelayed({
                            popupWindow.dismiss()
                        },
                        100)
                    }
                }
            })
        popupWindow.elevation = 10.0f
        // Shown below the anchor, shifted down by itemPadding. The popup is created focusable.
        popupWindow.showAsDropDown(anchor,
            0,
            itemPadding)
    }

    /**
     * Greys out the icon at a reached limit. For example, with min 0 and max 5: count 5 greys the
     * right icon, count 0 greys the left, and count 3 restores both through refreshIconColors. Max
     * is checked first, so when min equals max only the right icon is greyed, and the untouched
     * icon keeps its current color. Null limits never match, so the code falls through to
     * refreshIconColors.
     */
    fun updateStepperColors(count: Int) {
        if (count == (data?.stepperData?.limitConfigData?.maxQuantity)) {
            rightIcon?.setTextColor(
                context?.let { ctx ->
                    ViewUtils2.getColorFromData(ctx, data?.disabledRightIconColor)
                } ?: resources.getColor(R.color.sushi_grey_100)
            )
            return
        }
        if (count == (data?.stepperData?.limitConfigData?.minQuantity)) {
            leftIcon?.setTextColor(
                context?.let { ctx ->
                    ViewUtils2.getColorFromData(ctx, data?.disabledLeftIconColor)
                } ?: resources.getColor(R.color.sushi_grey_100)
            )
            return
        }
        refreshIconColors()
    }

    /**
     * Shimmer starts on attach only when the bound data's startShimmer is true. With no data bound
     * it stays hidden.
     */
    override fun onAttachToWindow() {
        setShimmerVisible(data?.startShimmer == true)
    }

    override fun onDetachFromWindow() {
        setShimmerVisible(false)
    }

    /**
     * The item is stored even when it is null, and the views then keep their previous state.
     */
    override fun setData(item: InteractiveSnippetDataType3?) {
        data = item
        item ?: return
        val bgColor=ViewUtils2.getColorFromData(context,item.bgColor)?:resources.getColor(R.color.color_transparent)
        ViewUtils2.setRoundedRectBackground(this,bgColor,resources.getDimension(R.dimen.size_12),
            ViewUtils2.getColorFromData(context,item.borderColor)?:resources.getColor(R.color.color_transparent),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico), null)
        when {
            // In dropdown mode, both icons and the row open the same dropdown, which is read from
            // data at tap time.
            item.type == "dropdown" -> {
                updateTitleLayout(item.leftIcon,item.rightIcon,item.title)
                leftIcon?.let {
                    ViewUtils2.setClickListenerWithData(it, { data?.leftIcon }) {
                        showDropdown(data?.radioDropdownObject, this)
                    }
                }
                rightIcon?.let {
                    ViewUtils2.setClickListenerWithData(it, { data?.rightIcon }) {
                        showDropdown(data?.radioDropdownObject, this)
                    }
                }
                // setOnClickListener returns Unit, so the elvis branch runs only when
                // radioDropdownObject is null. In that case a row tap reports the item captured at
                // bind time.
                item.radioDropdownObject?.let {
                    setOnClickListener {
                        showDropdown(data?.radioDropdownObject, this)
                    }
                }?:setOnClickListener {
                    interaction?.onInteractiveSnippetType3Clicked(item)
                }
            }
            item.type == "filter" -> {
                // Filter mode only re-wires the row click, which reports the currently bound data.
                updateTitleLayout(item.leftIcon,item.rightIcon,item.title)
                setOnClickListener {
                    interaction?.onInteractiveSnippetType3Clicked(data ?: return@setOnClickListener)
                }
            }
            else -> {
                // Every other type behaves as a stepper: the left icon reports a decrement and the
                // right icon an increment, each passing the data bound at tap time.
                updateTitleLayout(item.leftIcon,item.rightIcon,item.title)
                leftIcon?.let {
                    ViewUtils2.setClickListenerWithData(it, { data?.leftIcon }) {
                        this.interaction?.onStepperDecrementIconClicked(data ?: return@setClickListenerWithData)
                    }
                }
                rightIcon?.let {
                    ViewUtils2.setClickListenerWithData(it, { data?.rightIcon }) {
                        interaction?.onStepperIncrementIconClicked(data ?: return@setClickListenerWithData)
                    }
                }
                // With stepperData present, the row itself is not clickable. Without it, a tap
                // reports the item captured at bind time.
                item.stepperData?.let { setOnClickListener(null) }?:setOnClickListener {
                    interaction?.onInteractiveSnippetType3Clicked(item)
                }
            }
        }
        // Only the exact type "stepper" gets limit-aware icon colors, with a missing count treated
        // as 0. Every other type, including unknown types that take the stepper branch above, gets
        // the plain icon colors.
        if (item.type == "stepper") {
            updateStepperColors(
                item.stepperData?.count ?: 0
            )
        } else {
            refreshIconColors()
        }
    }

    /**
     * Callbacks from the snippet to its host. The dropdown callback receives only the chosen
     * option's clickAction, while the others receive the bound item.
     */
    interface Interaction {
        fun onStepperDecrementIconClicked(data: InteractiveSnippetDataType3?)
        fun onStepperIncrementIconClicked(data: InteractiveSnippetDataType3?)
        fun onInteractiveSnippetType3DropdownClicked(actionData: ActionItemData)
        fun onInteractiveSnippetType3Clicked(data: InteractiveSnippetDataType3?)
    }

}
