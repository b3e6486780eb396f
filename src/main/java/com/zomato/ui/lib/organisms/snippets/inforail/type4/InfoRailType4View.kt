/*
 * Renders a compact rail snippet: a framed row with an optional small image, a title, an optional
 * toggle button and an optional right icon, all styled from one InfoRailType4Data. setData is the
 * entry point and stores the item in currentData. The right-icon callbacks, the toggle-path click
 * listener and updateTitle read currentData later, so they act on the most recently bound item.
 * updateTitle can also run alone after a toggle change, without a full rebind.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type4

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.utils.UiLibUtils

/**
 * interaction is required but follows the defaulted parameters, so Kotlin callers must pass it by
 * name, as the renderer does.
 */
class InfoRailType4View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE,
    val interaction: InfoRailType4Interaction
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<InfoRailType4Data> {

    /**
     * Each callback receives the relevant click action, which may be null.
     */
    interface InfoRailType4Interaction : SnippetInteraction {
        fun onInfoRailType4Clicked(actionItemData: ActionItemData?)

        fun onInfoRailType4RightIconClicked(actionItemData: ActionItemData?)
    }

    val image: ZRoundedImageView
    val title: StaticTextView
    val button: ZButton
    val container: LinearLayout
    val rightIcon: StaticIconView

    init {
        inflate(context, R.layout.info_rail_type_4, this)
        image = findViewById(R.id.image)
        title = findViewById(R.id.title)
        button = findViewById(R.id.button)
        container = findViewById(R.id.container)
        rightIcon = findViewById(R.id.right_icon)
        // The renderer later replaces these with equal FrameLayout wrap-content params.
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // Both lambdas read currentData when they run, not during init, so they follow whatever
        // setData stored last.
        ViewUtils2.setupRightIcon(
            another = rightIcon,
            dataProvider = { currentData?.rightIcon },
            onClickListener = {
                interaction.onInfoRailType4RightIconClicked(currentData?.rightIcon?.clickAction)
            }
        )
    }

    var currentData: InfoRailType4Data? = null

    /**
     * With a toggle, picks the selectedState title text when isSelected is true, otherwise the
     * unselectedState one, and falls back to titleData's text when that state or its title is
     * null. Without a toggle it returns and leaves the title alone. In setData it runs after the
     * title is bound, so its text wins.
     */
    fun updateTitle() {
        val toggleData = currentData?.toggleButton ?: return
        val isOn = toggleData.isSelected
        val newTitle =
            (if (isOn) toggleData.selectedState?.title else toggleData.unselectedState?.title)
                ?.text ?: currentData?.titleData?.text
        title.text = newTitle
    }

    override fun setData(data: InfoRailType4Data?) {
        currentData = data
        // A gradient takes precedence over shouldRoundCorner. Its corner radius is getInteger in
        // pixels, or sushi_spacing_macro when that is null. In every branch the border colour
        // falls back from borderColor to bgColor to sushi_grey_100.
        if (data?.bgGradient != null) {
            UiLibUtils.applyGradientBackground(
                view = this,
                gradientData = data.bgGradient!!,
                cornerRadius = (data.getInteger()?.let { ViewUtils2.integerToPx(it) } ?: ViewUtils2.dimenPx(
                    R.dimen.sushi_spacing_macro,
                    context
                )).toFloat(),
                orientation = GradientDrawable.Orientation.LEFT_RIGHT,
                borderColor = ViewUtils2.resolveColor(
                    context,
                    data.borderColor
                ) ?: ViewUtils2.resolveColor(
                    context,
                    data.bgColor
                ) ?: ContextCompat.getColor(context, R.color.sushi_grey_100),
                borderWidth = ViewUtils2.dimenPx(R.dimen.dimen_point_five, context)
            )
        } else {
            // This branch ignores getInteger and uses a fixed sushi_spacing_extra radius and a
            // sushi_spacing_pico stroke.
            if (data?.shouldRoundCorner == true) {
                ViewUtils2.setBackgroundStyle(
                    view = this,
                    bgColor = ViewUtils2.resolveColor(
                        context,
                        data.bgColor
                    ) ?: ContextCompat.getColor(context, R.color.sushi_grey_100),
                    cornerRadius = ViewUtils2.dimenPx(R.dimen.sushi_spacing_extra, context).toFloat(),
                    strokeColor = ViewUtils2.resolveColor(
                        context,
                        data.borderColor
                    ) ?: ViewUtils2.resolveColor(
                        context,
                        data.bgColor
                    ) ?: ContextCompat.getColor(context, R.color.sushi_grey_100),
                    strokeWidth = ViewUtils2.dimenPx(R.dimen.sushi_spacing_pico, context)
                )
            } else {
                // This branch is also reached when data is null, which is why it uses safe calls.
                ViewUtils2.setBackgroundStyle(
                    view = this,
                    bgColor = ViewUtils2.resolveColor(
                        context,
                        data?.bgColor
                    ) ?: ContextCompat.getColor(context, R.color.sushi_grey_100),
                    cornerRadius = (data?.getInteger()?.let { ViewUtils2.integerToPx(it) } ?: ViewUtils2.dimenPx(
                        R.dimen.sushi_spacing_macro,
                        context
                    )).toFloat(),
                    strokeColor = ViewUtils2.resolveColor(
                        context,
                        data?.borderColor
                    ) ?: ViewUtils2.resolveColor(
                        context,
                        data?.bgColor
                    ) ?: ContextCompat.getColor(context, R.color.sushi_grey_100),
                    strokeWidth = ViewUtils2.dimenPx(R.dimen.dimen_point_five, context)
                )
            }
        }

        StaticViewBinder.bindText(
            title,
            TextDataFactory.create(32, data?.titleData, textColorRes = R.color.sushi_grey_900)
        )
        title.setIncludeFontPadding(false)
        title.compoundDrawablePadding = ViewUtils2.dimenPx(R.dimen.sushi_spacing_mini, context)
        // With no image it is hidden. Otherwise it is loaded with dimen_14 as both size arguments,
        // and its corner radius is taken from the image type.
        val imageData = data?.imageData
        if (imageData == null) {
            image.visibility = GONE
        } else {
            image.visibility = VISIBLE
            UiLibUtils.loadImage(image, imageData, R.dimen.dimen_14, R.dimen.dimen_14)
            ViewUtils2.setImageData(
                view = image,
                imageData = imageData,
                loadingListener = null
            )
            image.cornerRadius = ViewUtils2.cornerRadiusFor(image, imageData.type, null)
        }
        // With a toggle, the listener reads currentData at click time. Without one, it uses this
        // call's data. Each bind replaces the earlier listener.
        data?.toggleButton?.let { toggleData ->
            button.visibility = VISIBLE
            ToggleButtonHelper.bindToggleButton(
                button = button,
                toggleButtonData = toggleData,
                interaction = interaction as? SnippetInteraction
            )
            setOnClickListener {
                interaction.onInfoRailType4Clicked(currentData?.clickAction)
            }
            updateTitle()
        } ?: run {
            button.visibility = GONE
            setOnClickListener {
                interaction.onInfoRailType4Clicked(data?.clickAction)
            }
        }
        // The title gets a sushi_spacing_mini start gap only when an image or a toggle can sit
        // before it.
        if (data?.toggleButton == null && data?.imageData == null) {
            title.setPadding(0, 0, 0, 0)
        } else {
            title.setPadding(ViewUtils2.dimenPx(R.dimen.sushi_spacing_mini, context),0, 0, 0)
        }
        // Top and bottom both use verticalMargin in pixels, else sushi_spacing_micro.
        val padTop = if (currentData?.verticalMargin != null) {
            currentData?.verticalMargin?.let { ViewUtils2.floatToPx(it).toInt() } ?: ViewUtils2.dimenPx(
                R.dimen.sushi_spacing_micro,
                context
            )
        } else {
            ViewUtils2.dimenPx(R.dimen.sushi_spacing_micro, context)
        }
        val padBottom = if (currentData?.verticalMargin != null) {
            currentData?.verticalMargin?.let { ViewUtils2.floatToPx(it).toInt() } ?: ViewUtils2.dimenPx(
                R.dimen.sushi_spacing_micro,
                context
            )
        } else {
            ViewUtils2.dimenPx(R.dimen.sushi_spacing_micro, context)
        }
        // Start and end use horizontalMargin, else sushi_spacing_macro. The end side is the
        // exception: it uses sushi_spacing_nano when a right icon is bound and horizontalMargin is
        // null. For example, with horizontalMargin null and a right icon, start is macro and end
        // is nano.
        val padStart = if (currentData?.horizontalMargin != null) {
            currentData?.horizontalMargin?.let { ViewUtils2.floatToPx(it).toInt() } ?: ViewUtils2.dimenPx(
                R.dimen.sushi_spacing_macro,
                context
            )
        } else {
            ViewUtils2.dimenPx(R.dimen.sushi_spacing_macro, context)
        }
        val padEnd = if (currentData?.horizontalMargin != null) {
            currentData?.horizontalMargin?.let { ViewUtils2.floatToPx(it).toInt() } ?: ViewUtils2.dimenPx(
                R.dimen.sushi_spacing_macro,
                context
            )
        } else {
            if (currentData?.rightIcon != null) ViewUtils2.dimenPx(
                R.dimen.sushi_spacing_nano,
                context
            ) else ViewUtils2.dimenPx(R.dimen.sushi_spacing_macro, context)
        }
        // White border on a white background: no horizontal padding
        if (data?.borderColor?.type == "white" &&
            data?.bgColor?.type == "white"
        ) {
            // Here the container keeps its current top and bottom padding, from the layout or an
            // earlier bind, rather than padTop and padBottom.
            container.setPadding(0, container.paddingTop, 0, container.paddingBottom)
        } else {
            container.setPadding(padStart, padTop, padEnd, padBottom)
        }
        // The icon is bound from the same currentData that the init click lambda reads, so the
        // icon shown and the action sent match.
        StaticViewBinder.bindIcon(rightIcon, currentData?.rightIcon)
        // Without an elevation value the sushi_spacing_femto dimension is applied, so an earlier
        // bind's elevation does not carry over.
        data?.elevation?.let { elevation ->
            this.elevation = ViewUtils2.scaleFloat(elevation.toFloat())
        } ?: run {
            this.elevation = context.resources.getDimension(R.dimen.sushi_spacing_femto)
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
