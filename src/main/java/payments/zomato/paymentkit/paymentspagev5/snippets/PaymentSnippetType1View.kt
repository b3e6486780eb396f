/*
 * A reusable payment-option row that inflates its own layout and binds one
 * PaymentSnippetType1Data. It shows texts, tags, an image, a right button and icon, and
 * separators, plus an optional radio button, an optional sticky checkbox row and an optional
 * bottom container with two triangle views. setData stores the data in currentData first, and each
 * private bind step reads it from there. The click handlers set up in init read currentData only
 * when they run, so they act on the most recently bound data. Each user action goes to
 * PaymentSnippetType1Interaction; when a tapped element has no clickAction, the handler reports a
 * container click instead.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindText
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxItemData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.applyPadding
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.bindClickTracking
import com.zomato.ui.atomiclib.utils.bindIconClick
import com.zomato.ui.atomiclib.utils.setIconTextData
import com.zomato.ui.atomiclib.utils.bindSeparator
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.resolveColorToken
import com.zomato.ui.atomiclib.utils.setCornerBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground
import com.zomato.ui.atomiclib.utils.toPixelFloat
import com.zomato.ui.atomiclib.utils.toPixelSize
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZRadioButtonType3VR.CheckedPayload
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.atomiclib.utils.loadImage as loadImageData
import payments.zomato.paymentkit.R
import kotlin.math.sqrt

/**
 * Implements DataBindable so a list can bind it through setData. The interaction can come through
 * the constructor or later through setClickListeners, and every callback is skipped while it is
 * null.
 */
class PaymentSnippetType1View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: PaymentSnippetType1Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<PaymentSnippetType1Data> {

    var toggleIconAnimation: ViewPropertyAnimator? = null
    private val leftImage: ZRoundedImageView
    val rightButton: ZButton
    private val separator: ZSeparator
    private val subtitle: StaticTextView
    val rightIcon: ZIconFontTextView
    private val titleTag: ZTag
    private val subtitleTag: ZTag
    private val bottomContainer: View
    private val triangleViewAbove: View
    private val triangleViewBelow: View
    private val bottomContainerTitle: StaticTextView
    private val title: StaticTextView
    private val radioButton: ZRadioButton
    private val topSeparator: ZSeparator
    private val checkBoxContainer: LinearLayout
    private val checkBoxTitle: ZTextView
    private val checkBoxImage: ZRoundedImageView
    private val zCheckBox: ZCheckBox
    private val subtitle1: StaticTextView
    private val subtitle1Tag: ZTag

    val resourcesRef: Resources = context.resources
    /**
     * Stays null until the first setData and goes back to null when setData gets null; every
     * listener and bind step reads this field rather than a captured copy.
     */
    private var currentData: PaymentSnippetType1Data? = null
    val rotateAnimDuration: Long = 300

    // Keeps the radio button data in sync and notifies the interaction
    private val radioButtonListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        currentData?.radioButtonData?.isSelected = isChecked
        // This also fires on unchecking, with isChecked false, and the callback receives
        // currentData after its isSelected flag has already been updated.
        interaction?.onPaymentSnippetType1RadioButtonClicked(currentData)
    }

    init {
        // Passing this as the root attaches the inflated children directly to this view, which is
        // why the findViewById calls below can find them.
        View.inflate(context, R.layout.payments_snippet_type_1, this)
        // Full width with wrap-content height; a parent that adds this view with its own params
        // replaces these.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        leftImage = findViewById(R.id.left_image)
        rightButton = findViewById(R.id.right_button)
        separator = findViewById(R.id.separator)
        subtitle = findViewById(R.id.subtitle)
        rightIcon = findViewById(R.id.right_icon)
        titleTag = findViewById(R.id.title_tag)
        subtitleTag = findViewById(R.id.subtitle_tag)
        bottomContainer = findViewById(R.id.bottom_container)
        triangleViewAbove = findViewById(R.id.triangle_view_above)
        triangleViewBelow = findViewById(R.id.triangle_view_below)
        bottomContainerTitle = findViewById(R.id.bottom_container_title)
        title = findViewById(R.id.title)
        radioButton = findViewById(R.id.radio_button)
        topSeparator = findViewById(R.id.top_separator)
        checkBoxContainer = findViewById(R.id.check_box)
        checkBoxTitle = findViewById(R.id.sticky_title)
        checkBoxImage = findViewById(R.id.sticky_image)
        zCheckBox = findViewById(R.id.sticky_checkbox)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle1Tag = findViewById(R.id.subtitle1_tag)

        // A tap anywhere on the row either checks the radio button or reports a container click;
        // see handleSnippetClick.
        setOnClickListener { handleSnippetClick() }

        rightButton.bindClickTracking({ currentData?.rightButtonData }) {
            // The button callback needs both a clickAction and an interaction; otherwise the tap
            // counts as a container click, which still does nothing while interaction is null.
            if (currentData?.rightButtonData?.clickAction != null && interaction != null) {
                interaction?.onPaymentSnippetType1ButtonClicked(currentData?.rightButtonData)
            } else {
                interaction?.onPaymentSnippetType1ContainerClicked(currentData)
            }
        }
        rightIcon.bindClickTracking({ currentData?.rightIconData }) {
            if (currentData?.rightIconData?.clickAction != null && interaction != null) {
                interaction?.onPaymentSnippetType1RightIconClicked(
                        currentData?.rightIconData?.clickAction
                )
            } else {
                interaction?.onPaymentSnippetType1ContainerClicked(currentData)
            }
        }
        // This runs during init, before any setData, so the iconData argument is evaluated while
        // currentData is still null; the handler body reads currentData again when it is invoked.
        // The subtitle icon reports through the right-icon callback with its own clickAction.
        subtitle.bindIconClick(currentData?.subtitleData?.iconData) {
            if (currentData?.subtitleData?.iconData?.clickAction != null && interaction != null) {
                interaction?.onPaymentSnippetType1RightIconClicked(
                        currentData?.subtitleData?.iconData?.clickAction
                )
            } else {
                interaction?.onPaymentSnippetType1ContainerClicked(currentData)
            }
        }
        // Same as the subtitle icon above, but reads subtitle1Data; it also uses the right-icon
        // callback.
        subtitle1.bindIconClick(currentData?.subtitle1Data?.iconData) {
            if (currentData?.subtitle1Data?.iconData?.clickAction != null && interaction != null) {
                interaction?.onPaymentSnippetType1RightIconClicked(
                        currentData?.subtitle1Data?.iconData?.clickAction
                )
            } else {
                interaction?.onPaymentSnippetType1ContainerClicked(currentData)
            }
        }
        radioButton.setOnCheckedChangeListener(radioButtonListener)
        // Sets the base offset of the lower triangle; setBottomContainerData places the upper
        // triangle relative to this value.
        triangleViewBelow.translationY = resources.getDimension(R.dimen.sushi_spacing_micro)
    }

    companion object {
        /** A tap routed through ClickDispatcher: the snippet's own click. */
        @JvmStatic
        fun onSnippetClick(view: PaymentSnippetType1View, clicked: View?) {
            // The clicked view argument is ignored, so the result is the same as a tap on the row
            // itself.
            view.handleSnippetClick()
        }

        /** The sticky checkbox's change routed through a shared listener: as setUpStickyCheckboxData's own. */
        @JvmStatic
        fun onStickyCheckBoxCheckedChanged(
            data: ImageTextCheckBox3Data,
            view: PaymentSnippetType1View,
            button: CompoundButton?,
            isChecked: Boolean
        ) {
            // Does the same three steps as the inline listener in setUpStickyCheckboxData: update
            // the model flag, notify the interaction, then track the click.
            data.checkBoxData?.isChecked = isChecked
            view.interaction?.onPaymentSnippetType1CheckBoxClicked(isChecked, data)
            AtomicLibUtils.provider?.getTracker()?.trackClick(data)
        }
    }

    /** The radio button's change routed through a shared listener: as radioButtonListener. */
    fun onRadioButtonCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        currentData?.radioButtonData?.isSelected = isChecked
        interaction?.onPaymentSnippetType1RadioButtonClicked(currentData)
    }

    /**
     * With radio data, checking the radio while radioButtonListener is attached makes that
     * listener send the radio callback. If the radio is already checked, setting true again is not
     * a change, so no callback is sent. Without radio data, a container click is reported.
     */
    private fun handleSnippetClick() {
        if (currentData?.radioButtonData != null) {
            radioButton.isChecked = true
        } else {
            interaction?.onPaymentSnippetType1ContainerClicked(currentData)
        }
    }

    private fun setBackground() {
        // Missing radii default to 0, giving square corners. The values go into the array as they
        // are, with no pixel conversion, unlike strokeWidth below.
        val topRadius = currentData?.topRadius ?: 0f
        val bottomRadius = currentData?.bottomRadius ?: 0f
        val backgroundColor = context.resolveColor(currentData?.unSelectedBgColorData)
                ?: context.resolveColorToken(ColorToken.COLOR_SURFACE_PRIMARY)
        // The first four entries take the top radius and the last four take the bottom radius. For
        // example, top 12 and bottom 0 give [12,12,12,12,0,0,0,0], which rounds only the upper
        // corners.
        val cornerRadii = floatArrayOf(
                topRadius, topRadius, topRadius, topRadius,
                bottomRadius, bottomRadius, bottomRadius, bottomRadius
        )

        // The fallback stroke color is the same token as the fallback background, so without
        // border data the stroke matches the fill.
        val strokeColor = context.resolveColor(currentData?.unSelectedBorderColorData)
                ?: context.resolveColorToken(ColorToken.COLOR_SURFACE_PRIMARY)
        val strokeWidth = currentData?.strokeWidth?.toPixelSize()
                ?: resources.getDimensionPixelOffset(R.dimen.dimen_point_five)

        setRoundedBackground(
            this,
            backgroundColor,
            cornerRadii,
            strokeColor,
            strokeWidth,
            null,
            null
        )
    }

    /**
     * The bottom container and both triangles are shown or hidden together, and all three are
     * hidden when there is no data.
     */
    private fun setBottomContainerData() {
        val bottomContainerData = currentData?.bottomContainer
        if (currentData == null || bottomContainerData == null) {
            bottomContainer.visibility = View.GONE
            triangleViewBelow.visibility = View.GONE
            triangleViewAbove.visibility = View.GONE
            return
        }
        bottomContainer.visibility = View.VISIBLE
        triangleViewBelow.visibility = View.VISIBLE
        triangleViewAbove.visibility = View.VISIBLE

        bottomContainerTitle.bindText(
            TextData3.fromTextModel(
                type = 23,
                data = currentData?.bottomContainer?.titleData,
                defaultColor = R.color.sushi_grey_600
            )
        )

        // The upper triangle sits below the lower one by the border width times √2. For example,
        // with the lower triangle at 4 px and a border width of 3 px, the upper one is placed at 4
        // + 3×1.414 ≈ 8.24 px. Without a border width, a fixed nano spacing is used instead.
        triangleViewAbove.translationY =
            triangleViewBelow.translationY + (
                bottomContainerData.border
                    ?.width
                    ?.toPixelSize()
                    ?.toFloat() ?: resources.getDimension(
                        com.application.services.partner.R.dimen.sushi_spacing_nano
                    )
                ) * sqrt(2f)

        // The lower triangle takes the border color (its first entry), then the container
        // background, then the surface token. The upper triangle always takes the background, so
        // the lower one shows only as an outline around it.
        triangleViewBelow.setBackgroundColor(
            context.resolveColor(
                bottomContainerData.border
                    ?.colors
                    ?.first()
            ) ?: context.resolveColor(bottomContainerData.bgColor)
                ?: context.resolveColorToken(ColorToken.COLOR_SURFACE_PRIMARY)
        )
        triangleViewAbove.setBackgroundColor(
            context.resolveColor(bottomContainerData.bgColor)
                ?: context.resolveColorToken(ColorToken.COLOR_SURFACE_PRIMARY)
        )
        // The container gets the same background and border color as the triangles. Without a
        // border width the stroke is dimen_0, and without a corner radius a femto spacing is used.
        bottomContainer.setCornerBackground(
            backgroundColor = context.resolveColor(bottomContainerData.bgColor)
                ?: context.resolveColorToken(ColorToken.COLOR_SURFACE_PRIMARY),
            cornerRadius = bottomContainerData.cornerRadius?.toPixelFloat()
                ?: resourcesRef.getDimension(R.dimen.sushi_spacing_femto),
            strokeColor = context.resolveColor(
                bottomContainerData.border
                    ?.colors
                    ?.first()
            )
                ?: context.resolveColorToken(ColorToken.COLOR_SURFACE_PRIMARY),
            strokeWidth = bottomContainerData.border
                ?.width
                ?.toPixelSize()
                ?: resources.getDimensionPixelSize(R.dimen.dimen_0)
        )
    }

    /**
     * A null color falls back to green 500. The single empty state set matches every state, so
     * checked and unchecked share the same tint.
     */
    private fun setCheckBoxButtonTint(color: ColorData?) {
        val colorInt = color?.let { context.resolveColor(it) }
                ?: ResourceUtils.getColor(R.color.sushi_green_500)
        val colorState = ColorStateList(
                arrayOf(intArrayOf()),
                intArrayOf(colorInt)
        )
        zCheckBox.buttonTintList = colorState
    }

    /**
     * Alpha is set on each child rather than on this view, so the rounded background from
     * setBackground stays fully opaque. A null alpha resets the children to 1f, clearing any
     * dimming from earlier data.
     */
    private fun setContainerAlpha() {
        for (i in 0 until childCount) {
            getChildAt(i).alpha = currentData?.alpha ?: 1f
        }
    }

    private fun setRadioButtonData() {
        val radioButtonData = currentData?.radioButtonData
        // Without radio data the row is made enabled and clickable again, clearing any disabled
        // state left by earlier data.
        if (radioButtonData == null) {
            this.isEnabled = true
            this.isClickable = true
            radioButton.visibility = View.GONE
            return
        } else {
            radioButton.visibility = View.VISIBLE
            val isSelected = currentData?.radioButtonData?.isSelected ?: false
            radioButton.isSelected = isSelected
            // The listener is detached while isChecked is set from data, so binding does not send
            // a radio callback; it is reattached right after.
            radioButton.setOnCheckedChangeListener(null)
            radioButton.isChecked = isSelected
            radioButton.setOnCheckedChangeListener(radioButtonListener)
            // A null isDisabled counts as enabled. A disabled option turns off both the radio and
            // taps on the whole row.
            val enabled = radioButtonData.isDisabled != true
            radioButton.isEnabled = enabled
            this.isEnabled = enabled
            this.isClickable = enabled
        }
    }

    private fun setUpStickyCheckboxData(snippetData: ImageTextCheckBox3Data?) {
        snippetData?.let {
            // An impression is tracked only when isTracked is exactly false, and the flag is then
            // set, so each data object is reported once; a null flag is never tracked here.
            if (it.isTracked == false) {
                AtomicLibUtils.provider?.getTracker()?.trackImpression(it, null)
                it.isTracked = true
            }
            checkBoxContainer.setBackgroundColor(
                context.resolveColor(it.bgColor) ?: context.resolveColorToken(
                    ColorToken.COLOR_SURFACE_PRIMARY
                )
            )

            checkBoxTitle.applyTextData(
                TextData3.fromTextModel(
                    type = 34,
                    data = it.titleData,
                    defaultColor = R.color.sushi_grey_900
                )
            )
            checkBoxImage.loadImage(it.leftImage, 1f)
            zCheckBox.setOnCheckedChangeListener(null)
            it.checkBoxData?.let { data ->
                zCheckBox.setCheckBoxData(CheckBoxItemData.fromCheckBoxData(data))
                zCheckBox.visibility = View.VISIBLE
            } ?: run { zCheckBox.visibility = View.GONE }

            // The tint and checked state are applied while no change listener is attached, so the
            // listener bound to the previous data does not fire when isChecked is set on rebind.
            setCheckBoxButtonTint(it.checkBoxData?.color)
            zCheckBox.isChecked = it.checkBoxData?.isChecked == true

            // A tap on the row flips the checkbox; because the listener below is attached, that
            // flip reports a checkbox callback.
            checkBoxContainer.setOnClickListener { zCheckBox.isChecked = !zCheckBox.isChecked }
            // This listener captures the data object bound now, and it is replaced on each rebind,
            // so a callback always refers to the latest sticky data.
            zCheckBox.setOnCheckedChangeListener { _, isChecked ->
                it.checkBoxData?.isChecked = isChecked
                interaction?.onPaymentSnippetType1CheckBoxClicked(isChecked, it)
                AtomicLibUtils.provider?.getTracker()?.trackClick(it)
            }
        }
    }

    fun setClickListeners(listener: PaymentSnippetType1Interaction) {
        // Replaces any interaction given to the constructor; the handlers set in init read this
        // field at event time.
        interaction = listener
    }

    /**
     * Sets the radio from a payload without any callback. Unlike radioButtonListener, it leaves
     * currentData's radioButtonData.isSelected unchanged.
     */
    fun handleSelectedStateUpdated(payload: CheckedPayload) {
        radioButton.setOnCheckedChangeListener(null)
        radioButton.isChecked = payload.checked
        radioButton.setOnCheckedChangeListener(radioButtonListener)
    }

    override fun setData(data: PaymentSnippetType1Data?) {
        // currentData is assigned before the null check. A null bind leaves the views showing the
        // old content, while taps then find no data and skip or fall back.
        currentData = data
        if (data == null) return

        title.bindText(
            TextData3.fromTextModel(
                type = 34,
                data = data.titleData,
                defaultColorAttr = R.attr.color_text_default
            )
        )
        subtitle.bindText(
            TextData3.fromTextModel(
                type = 12,
                data = data.subtitleData,
                defaultColor = R.color.sushi_grey_500
            )
        )
        subtitle1.bindText(
            TextData3.fromTextModel(
                type = 20,
                data = data.subtitle1Data,
                defaultColor = R.color.sushi_orange_600
            )
        )
        rightIcon.setIconTextData(
            IconTextData.create(data.rightIconData, defaultColor = R.color.sushi_grey_800)
        )
        titleTag.bindTagIfTextPresent(data.tagData)
        subtitleTag.bindTagIfTextPresent(data.subtitleTagData)
        subtitle1Tag.bindTagIfTextPresent(data.subtitle1TagData)
        leftImage.loadImageData(data.imageData)
        rightButton.setData(data.rightButtonData)
        separator.bindSeparator(
                data.separatorData,
                R.color.sushi_grey_100,
                ColorToken.COLOR_BORDER_MODERATE
        )
        // The sticky row is visible only when its data exists, and its content is bound only in
        // that case.
        data.imageTextCheckBox3Data?.let {
            setUpStickyCheckboxData(data.imageTextCheckBox3Data)
            checkBoxContainer.visibility = View.VISIBLE
        } ?: run { checkBoxContainer.visibility = View.GONE }
        if (currentData?.topSeparatorData != null) {
            topSeparator.bindSeparator(
                    data.topSeparatorData,
                    colorToken = ColorToken.COLOR_BORDER_MODERATE
            )
            topSeparator.visibility = View.VISIBLE
        } else {
            topSeparator.visibility = View.GONE
        }
        // Radio state and enabled flags are applied before padding, background and alpha, which
        // all depend only on currentData.
        setRadioButtonData()
        setBottomContainerData()
        val topPadding = if (currentData?.shouldNotApplyTopPadding == true) {
            R.dimen.dimen_0
        } else {
            R.dimen.sushi_spacing_extra
        }
        // A bottom separator removes the bottom padding just like the explicit flag. For example,
        // separatorData with no flags gives extra spacing on top and none at the bottom.
        val bottomPadding =
            if (currentData?.shouldNotApplyBottomPadding == true || currentData?.separatorData != null) {
                R.dimen.dimen_0
            } else {
                R.dimen.sushi_spacing_extra
            }
        // top and bottom are dimension resource ids, not pixel values.
        applyPadding(
                this,
                top = topPadding,
                bottom = bottomPadding
        )
        setBackground()
        setContainerAlpha()
    }

    /**
     * The callbacks this view sends for its radio, checkbox, button, icons and container taps; the
     * data arguments can be null when no data has been bound.
     */
    interface PaymentSnippetType1Interaction {
        fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?)
        fun onPaymentSnippetType1CheckBoxClicked(isChecked: Boolean?, data: ImageTextCheckBox3Data?)
        fun onPaymentSnippetType1ButtonClicked(buttonData: ButtonData?)
        fun onPaymentSnippetType1RightIconClicked(actionData: ActionItemData?)
        fun onPaymentSnippetType1SubtitleRightIconClicked(actionData: ActionItemData?)
        fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?)
    }
}
