/*
 * Shows a header card built from an HPDrawerHeaderWidgetConfig: two header texts, an optional logo
 * loaded with Glide, an optional text button, and an optional bottom block with a gradient
 * background, avatar, styled heading and subheading, and an icon. The class inflates its layout
 * once, and bind then writes every part from the config, so the same view can be bound again and
 * again. The text button and the bottom block both call onWidgetAction on the config's viewModel
 * with the action "action_header_click". They pass different payloads: the whole config for the
 * button, and only the bottom container for the block.
 */
package com.elsavo.app.v2.widgets.hpdrawerheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.ViewMenuItemHeaderBinding
import com.elsavo.app.hpuikit.utilities.setGradientDrawableBackground
import com.elsavo.app.hpuikit.utilities.setGradientText
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setImage

/**
 * Takes the full height in the layout only through its content: the init block gives it
 * MATCH_PARENT width and WRAP_CONTENT height, and it holds a single child, the inflated header
 * layout.
 */
class HPDrawerHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflated with attachToRoot false, so the root is not added here; the init block adds it. The
     * first access to binding, in init, triggers the inflation.
     */
    private val binding: ViewMenuItemHeaderBinding by lazy {
        ViewMenuItemHeaderBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        // Sets default params at construction; a parent that later adds this view with its own
        // params replaces them.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    /**
     * Returns null, so this widget has no scroll state to key.
     */
    override fun getScrollStateKey(): String? {
        return null
    }

    /**
     * Each call overwrites all bound views from the config. Every visibility in the bottom block
     * is set in both branches, so a reused view does not keep the state of an earlier bind.
     */
    override fun bind(config: HPWidgetConfig) {
        // An unchecked cast: any HPWidgetConfig of another type throws ClassCastException here.
        val data = config as HPDrawerHeaderWidgetConfig
        binding.apply {
            titleHitv.setData(data.header?.subTitle)
            subtitleHitv.setData(data.header?.title)

            // The logo is loaded only for a non-blank URL; otherwise logoView is cleared so no
            // image from an earlier bind remains.
            if (data.header?.imageURL?.isNotBlank() == true) {
                // Glide ties the request to logoView, so a later load or clear on the same view
                // replaces this one.
                Glide.with(context)
                    .load(data.header?.imageURL)
                    .into(logoView)

            } else {
                Glide.with(context).clear(logoView)
            }
            // The button is shown only when the CTA text is neither null nor empty. Its text is
            // still assigned when it is hidden.
            rightIcon.isVisible = !data.header?.cta?.text.isNullOrEmpty()
            rightIcon.text = data.header?.cta?.text
            // Sets the click handler again on each bind, so it always reports the config from the
            // latest bind.
            rightIcon.setOnViewClick {
                data.viewModel?.onWidgetAction(data, "action_header_click")
            }

            // Only the bottom corners are rounded
            headerLayout.setRoundedBackground(
                backgroundColor = ContextCompat.getColor(context, R.color.white),
                cornerRadii = floatArrayOf(
                    0f.dpFloatToPx,
                    0f.dpFloatToPx,
                    0f.dpFloatToPx,
                    0f.dpFloatToPx,
                    20f.dpFloatToPx,
                    20f.dpFloatToPx,
                    20f.dpFloatToPx,
                    20f.dpFloatToPx
                ),
                borderColor = ContextCompat.getColor(context, R.color.white),
                borderWidth = 1
            )
            // With no bottom container, both the content block and the spacer are hidden; the
            // other branch shows both again.
            when (val bottomContainer = data.header?.bottomContainer) {
                // A null container also leaves avatarView, titleText, subtitleText and closeIcon
                // as they were, hidden inside contentLayout.
                null -> {
                    contentLayout.visibility = false.toVisibility()
                    spacer.visibility = false.toVisibility()
                }

                else -> {
                    contentLayout.visibility = true.toVisibility()
                    spacer.visibility = true.toVisibility()
                    val cornerRadius = bottomContainer.borderData?.cornerRadius.dpFloatToPx
                    val strokeWidth = bottomContainer.borderData?.strokeWidth?.dpFloatToPxInt
                    // Falls back to white when resolveColor gives null, for example when
                    // borderData or its strokeColor is absent.
                    val strokeColor =
                        context.resolveColor(bottomContainer.borderData?.strokeColor)
                            ?: ContextCompat.getColor(context, R.color.white)
                    contentLayout.setGradientDrawableBackground(
                        colorData = bottomContainer.bgGradient,
                        radii = floatArrayOf(
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius
                        ),
                        strokeWidth = strokeWidth,
                        strokeColor = strokeColor
                    )
                    // Shows the avatar when the container has an image and hides it otherwise. The
                    // run branch runs only when image is null, because the let block ends on a
                    // ConstraintSet call or on Unit, and neither is null.
                    bottomContainer.image?.let { bottomContainerImage ->
                        avatarView.visibility = true.toVisibility()
                        avatarView.setImage(bottomContainer.image)

                        // The avatar is resized only when both dimensions are given. Sizes applied
                        // by this step stay on avatarView until a later bind supplies both again.
                        if (bottomContainerImage.width != null && bottomContainerImage.height != null) {
                            ConstraintSet().apply {
                                // Cloning first copies every existing constraint of
                                // contentLayout's children, so only the avatar's width and height
                                // change. For example, height 40 and width 40 become 40 dp each,
                                // converted to pixels.
                                this.clone(contentLayout)
                                constrainHeight(
                                    avatarView.id,
                                    bottomContainerImage.height.dpIntToPxInt
                                )
                                constrainWidth(
                                    avatarView.id,
                                    bottomContainerImage.width.dpIntToPxInt
                                )
                            }.also {
                                it.applyTo(contentLayout)
                            }
                        }

                    } ?: run {
                        avatarView.visibility = false.toVisibility()
                    }
                    titleText.apply {
                        // The heading and subheading are both built with the same first argument,
                        // 13. setTextData runs before setGradientText, so the gradient is applied
                        // over text that is already styled.
                        val headingTextData = StyledTextData.create(13, bottomContainer.heading)
                        setTextData(headingTextData)
                        compoundDrawablePadding = 4.dpIntToPxInt
                        this.setGradientText(
                            text = bottomContainer.heading?.text,
                            textData = headingTextData,
                            gradientColorData = bottomContainer.heading?.gradient
                        )

                    }
                    subtitleText.apply {
                        val subHeadingTextData =
                            StyledTextData.create(13, bottomContainer.subHeadingContainer?.text)
                        setTextData(subHeadingTextData)
                        compoundDrawablePadding = 4.dpIntToPxInt
                        this.setGradientText(
                            text = bottomContainer.subHeadingContainer?.text?.text,
                            textData = subHeadingTextData,
                            gradientColorData = bottomContainer.subHeadingContainer?.text?.gradient
                        )
                        // The subheading's own border mirrors the outer block: its radius goes on
                        // all corners, and its stroke color falls back to white when it cannot be
                        // resolved.
                        val cornerRadiusChild =
                            bottomContainer.subHeadingContainer?.container?.borderData?.cornerRadius.dpFloatToPx
                        val strokeWidthChild =
                            bottomContainer.subHeadingContainer?.container?.borderData?.strokeWidth.dpFloatToPxInt
                        val strokeColorChild =
                            context.resolveColor(
                                bottomContainer.subHeadingContainer?.container?.borderData?.strokeColor
                            )
                                ?: ContextCompat.getColor(context, R.color.white)

                        this.setGradientDrawableBackground(
                            colorData = bottomContainer.subHeadingContainer?.container?.bgGradient,
                            radii = floatArrayOf(
                                cornerRadiusChild,
                                cornerRadiusChild,
                                cornerRadiusChild,
                                cornerRadiusChild,
                                cornerRadiusChild,
                                cornerRadiusChild,
                                cornerRadiusChild,
                                cornerRadiusChild
                            ),
                            strokeWidth = strokeWidthChild,
                            strokeColor = strokeColorChild
                        )

                    }
                    // The icon comes from bottomContainer.rightIcon, with sushi_red_500 passed as
                    // the color argument.
                    closeIcon.apply {
                        StaticViewBinder.setIconData(this,
                            bottomContainer.rightIcon,
                            ContextCompat.getColor(context, R.color.sushi_red_500),
                            null, 0
                        )
                    }
                    // Clicking anywhere in the block sends bottomContainer rather than data. The
                    // view model can therefore tell this click apart from the text button's click
                    // by the payload, since both use the same action string.
                    contentLayout.setOnClickListener {
                        data.viewModel?.onWidgetAction(bottomContainer, "action_header_click")

                    }
                }

            }


        }
    }

}
