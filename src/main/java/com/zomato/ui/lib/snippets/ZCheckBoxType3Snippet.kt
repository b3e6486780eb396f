/*
 * Binds one ImageTextCheckBox3Data into an inflated row with a left image or icon, a title and
 * subtitle, a checkbox or a Lottie animation, optional top and bottom separators, a bottom button
 * and a background. setData picks a state variant first: checkedData when the checkbox is checked,
 * otherwise uncheckedData, otherwise the root data. Most helpers then read that variant and fall
 * back field by field to currentData. User taps go through the nullable Interaction listener. The
 * Lottie animator listener and finishCheckboxAnimation swap the animation back to the static
 * checkbox and record on the data object that it has played, so a rebind of the same object does
 * not play it again.
 */
package com.zomato.ui.lib.snippets

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat

import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ZCheckBoxType3Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle), DataBindable<ImageTextCheckBox3Data?> {
    // interaction dispatcher
    interface Interaction {
        fun onZCheckBoxType3SnippetClicked(actionData: ActionItemData?)
        fun onZCheckBoxType3BottomButtonClicked(actionData: ActionItemData?)
        fun onSubtitleIconClicked(actionData: ActionItemData?)
        /**
         * Asked only when checkBoxData.shouldAnimateCheckbox is true. The Lottie plays only if
         * this returns true and an animation URL is present.
         */
        fun shouldAnimateCheckboxAnimation(itemId: String?): Boolean
        /**
         * Called from finishCheckboxAnimation with currentData's id after the animation ends or is
         * cancelled.
         */
        fun setCheckboxAnimationComplete(itemId: String?)
        /**
         * Receives the new checked state and the whole currentData. It is only wired while the
         * checkbox is enabled, and setting isChecked during setData does not fire it, because the
         * listener is detached first.
         */
        fun onCheckBox3Tapped(isChecked: Boolean, data: ImageTextCheckBox3Data?)
        /**
         * Receives the exceptions caught in the animator's start callback and in
         * finishCheckboxAnimation.
         */
        fun logAndPrintException(e: java.lang.Exception?)
    }

    /**
     * Equivalent to assigning interaction. Click lambdas read the listener at tap time, so a later
     * change takes effect. The animation decision is made inside setData, so set the listener
     * before binding.
     */
    fun setSnippetInteraction(listener: Interaction?) {
        interaction = listener
    }

    /**
     * Every call site uses a safe call, so with no listener, taps and animation callbacks do
     * nothing and shouldAnimate evaluates to false.
     */
    var interaction: Interaction? = null

    // region Views with ids
    private val bottomSeparator: ZSeparator
    private val topSeparator: ZSeparator
    private val bottomButton: ZButton
    /**
     * The one view exposed outside the class. The companion helper toggles its visibility.
     */
    val checkBox: ZCheckBox
    private val checkBoxLottie: ZLottieAnimationView
    private val leftIcon: ZIconFontTextView
    private val leftImage: ZRoundedImageView
    private val subtitle: ZTextView
    private val title: ZTextView
    private val guidelineTop: Guideline
    private val guidelineBottom: Guideline
    // endregion

    // data
    var currentData: ImageTextCheckBox3Data? = null
        private set

    // re-usable
    private val resources = context.resources

    init {
        // Inflation attaches the layout to this view, which must happen before the findViewById
        // calls below can resolve the children.
        LayoutInflater.from(context).inflate(R.layout.checkbox_type3, this, true)

        // init views with ids
        bottomSeparator = findViewById(R.id.bottomSeparator)
        bottomButton = findViewById(R.id.bottom_button)
        checkBox = findViewById(R.id.checkbox)
        checkBoxLottie = findViewById(R.id.checkbox_lottie)
        leftIcon = findViewById(R.id.leftIcon)
        leftImage = findViewById(R.id.leftImage)
        subtitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.title)
        topSeparator = findViewById(R.id.topSeparator)
        guidelineTop = findViewById(R.id.guidelineTop)
        guidelineBottom = findViewById(R.id.guidelineBottom)

        // Registered once for the life of the view and shared by every later bind, so it always
        // reads whatever currentData is at callback time.
        checkBoxLottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            // End and cancel both restore the static checkbox, so the cancel issued in
            // onAnimationStart also ends the Lottie phase at once.
            override fun onAnimationEnd(animation: Animator) {
                finishCheckboxAnimation(this@ZCheckBoxType3Snippet)
            }

            override fun onAnimationCancel(animation: Animator) {
                finishCheckboxAnimation(this@ZCheckBoxType3Snippet)
            }

            // If finishCheckboxAnimation already flagged this data object as animated, the
            // animation is cancelled as soon as it starts; onAnimationCancel then shows the plain
            // checkbox again.
            override fun onAnimationStart(animator: Animator) {
                try {
                    if (currentData?.checkBoxData != null) {
                        if (currentData?.checkBoxData?.isCheckboxAnimated == true) {
                            animator.cancel()
                        }
                    }
                } catch (e: Exception) {
                    interaction?.logAndPrintException(e)
                }

            }
        })

    }

    // region Public methods
    override fun setData(newData: ImageTextCheckBox3Data?) {
        // Null input leaves the view untouched instead of clearing it.
        if (newData == null) return
        currentData = newData

        // content description
        contentDescription = newData.contentDescription?.accessibilityText

        val checkBoxData = newData.checkBoxData
        // Example: checkBoxData.isChecked = true selects checkedData even when it is null; every
        // later lookup of the form data?.x ?: currentData?.x then falls through to the root
        // fields. With isChecked false or null, the root itself is used when uncheckedData is
        // missing.
        val data = if (currentData != null && checkBoxData != null && checkBoxData.isChecked == true) {
            currentData?.checkedData
        } else {
            currentData?.uncheckedData ?: currentData
        }

        // tracking
        if (currentData?.isTracked == false) {
            val provider = SharedAppState.uiInitProvider
            if (provider != null) {
                provider.onDestroy()
                BaseTrackingData.fromTrackingDataList(currentData?.trackingDataList).trackingDataList?.let {
                    // The impression event runs on the Default dispatcher with the event name
                    // "impression", off the main thread.
                    GlobalScope.launch(
                        Dispatchers.Default,
                        block = TapTrackingEvent(it, "impression", null)
                    )
                }
            }
            currentData?.isTracked = true
        }

        // left image \ icon
        val leftImage = data?.leftImage ?: currentData?.leftImage
        val leftIcon = data?.leftIcon ?: currentData?.leftIcon

        // An image wins over an icon: with an image the icon view is hidden; without one the image
        // view is hidden and the icon is bound through bindIcon with View.GONE.
        if (leftImage != null) {
            this@ZCheckBoxType3Snippet.leftIcon.visibility = GONE
            ViewUtils2.loadImage(this@ZCheckBoxType3Snippet.leftImage, leftImage, 1f)
            val width = leftImage.width
            val height = leftImage.height
            // Both sizes must be present and non-zero to be used. Example: width 40 with height
            // null gives size_32 for both dimensions, not 40 by 32.
            if (width != null && width != 0 && height != null && height != 0) {
                val widthInPx = ViewUtils2.pxFromInteger(width)
                val heightInPx = ViewUtils2.pxFromInteger(height)
                this@ZCheckBoxType3Snippet.leftImage.layoutParams.width = widthInPx
                this@ZCheckBoxType3Snippet.leftImage.layoutParams.height = heightInPx
            } else {
                this@ZCheckBoxType3Snippet.leftImage.layoutParams.width =
                    ViewUtils2.dimenPx(R.dimen.size_32, context)
                this@ZCheckBoxType3Snippet.leftImage.layoutParams.height =
                    ViewUtils2.dimenPx(R.dimen.size_32, context)
            }
            // The layout params were changed in place, not reassigned, so a layout pass has to be
            // requested explicitly.
            this@ZCheckBoxType3Snippet.leftImage.requestLayout()
        } else {
            this@ZCheckBoxType3Snippet.leftImage.visibility = GONE
            ViewUtils2.bindIcon(this@ZCheckBoxType3Snippet.leftIcon, leftIcon, View.GONE)
        }

        // title top align
        val shouldCenterAlignImages = (data?.shouldCenterAlignImages
            ?: currentData?.shouldCenterAlignImages) == true
        // Centering pins the image and the icon between the title's top and the subtitle's bottom
        // with a 0.5 bias. It clears topToBottom and bottomToTop so those constraints cannot pull
        // against the new ones.
        if (shouldCenterAlignImages) {
            // The image and the icon each keep their own LayoutParams, with the same alignment
            // applied to both.
            val layoutParamsImage =
                this@ZCheckBoxType3Snippet.leftImage.layoutParams as LayoutParams
            layoutParamsImage.topMargin = ViewUtils2.dimenPx(R.dimen.sushi_spacing_femto, context)
            layoutParamsImage.verticalBias = 0.5f
            layoutParamsImage.bottomToBottom = subtitle.id
            layoutParamsImage.topToTop = title.id
            layoutParamsImage.bottomToTop = LayoutParams.UNSET
            layoutParamsImage.topToBottom = LayoutParams.UNSET
            this@ZCheckBoxType3Snippet.leftImage.layoutParams = layoutParamsImage
            val layoutParamsIcon =
                this@ZCheckBoxType3Snippet.leftIcon.layoutParams as LayoutParams
            layoutParamsIcon.topMargin = ViewUtils2.dimenPx(R.dimen.sushi_spacing_femto, context)
            layoutParamsIcon.verticalBias = 0.5f
            layoutParamsIcon.bottomToBottom = subtitle.id
            layoutParamsIcon.topToTop = title.id
            layoutParamsIcon.bottomToTop = LayoutParams.UNSET
            layoutParamsIcon.topToBottom = LayoutParams.UNSET
            this@ZCheckBoxType3Snippet.leftIcon.layoutParams = layoutParamsIcon

            // The checkbox keeps its other constraints and only gains a bottom link to the
            // subtitle, so it can settle against the text block.
            val layoutParams = this@ZCheckBoxType3Snippet.checkBox.layoutParams as LayoutParams
            layoutParams.topMargin = ViewUtils2.dimenPx(R.dimen.sushi_spacing_femto, context)
            layoutParams.bottomToBottom = subtitle.id
            checkBox.layoutParams = layoutParams

            val animationLayoutParams =
                this@ZCheckBoxType3Snippet.checkBoxLottie.layoutParams as LayoutParams
            // The Lottie view loses its start constraint and is tied to the subtitle's bottom like
            // the checkbox.
            animationLayoutParams.startToStart = LayoutParams.UNSET
            animationLayoutParams.topMargin = ViewUtils2.dimenPx(R.dimen.sushi_spacing_femto, context)
            // The Lottie view is aligned to the subtitle bottom, like the checkbox.
            animationLayoutParams.bottomToBottom = subtitle.id
            checkBoxLottie.layoutParams = animationLayoutParams
        }
        // Binds the title and subtitle, then the suffix span. That span code searches the bound
        // subtitle text, so the text must be set first.
        setTextData(data)

        // checkbox & cta
        if (checkBox != null) {
            // Both listeners are detached before isChecked is set below, so the programmatic state
            // change does not report a tap.
            checkBox.setOnCheckedChangeListener(null)
        }
        // This runs after setTextData, so any root click listener installed while binding text is
        // dropped here. The root only gets a listener again in the checkbox branch below.
        this.setOnClickListener(null)

        if (currentData?.checkBoxData != null) {
            val animationUrl = currentData?.checkBoxData?.animationData?.url

            val forceAnimate = currentData?.checkBoxData?.shouldAnimateCheckbox == true
            // Both the data flag and the host must agree. A missing listener counts as a refusal.
            val shouldAnimate = forceAnimate && (interaction?.shouldAnimateCheckboxAnimation(currentData?.id) == true)

            // Animate and set check state
            if (shouldAnimate && animationUrl != null && !animationUrl.isEmpty()) {
                checkBox.visibility = GONE
                checkBoxLottie.visibility = View.VISIBLE
                // A missing repeatCount becomes 0, and the value is set before the animation is
                // loaded and started.
                val repeatCount = currentData?.checkBoxData?.animationData?.repeatCount ?: 0

                checkBoxLottie.repeatCount = repeatCount

                val animationUrl: String? = currentData?.checkBoxData?.animationData?.url
                checkBoxLottie.setAnimationFromUrl(animationUrl)

                checkBoxLottie.playAnimation()
            } else {
                checkBoxLottie.visibility = GONE
                checkBox.visibility = View.VISIBLE
            }

            // A data colour that is absent or does not resolve becomes sushi_grey_600.
            val checkBoxColor =
                currentData?.checkBoxData?.color?.let { ViewUtils2.resolveColor(context, it) }
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_600);
            // A single empty state set matches every state, so the checkbox has the same tint when
            // checked, unchecked or disabled.
            val tintList = ColorStateList(
                arrayOf(intArrayOf()),
                intArrayOf(checkBoxColor)
            )
            checkBox.buttonTintList = tintList
            checkBox.setOnCheckedChangeListener(null)
            // The root tap reports the checkbox's click action, or the snippet's clickAction when
            // the checkbox has none.
            setRootItemClickListener(currentData?.checkBoxData?.clickActionData?: currentData?.clickAction)

            // cta
            checkBox.isEnabled = (currentData?.checkBoxData?.isDisabled != true)
            checkBox.isFocusable = (currentData?.checkBoxData?.isDisabled != true)
            checkBox.isClickable = currentData?.checkBoxData?.isDisabled != true
            // A null isChecked renders unchecked. No listener is attached at this point, so
            // nothing is reported.
            checkBox.isChecked = (currentData?.checkBoxData?.isChecked == true)
            // A disabled checkbox never gets a change listener, so it cannot call
            // onCheckBox3Tapped.
            if (checkBox.isEnabled)
                checkBox.setOnCheckedChangeListener { view: CompoundButton?, isChecked: Boolean ->
                    interaction?.onCheckBox3Tapped(isChecked, currentData)
                }
        } else {
            // With no checkBoxData both the checkbox and the animation are hidden, and the root
            // gets no click listener in this bind.
            checkBox.visibility = GONE
            checkBoxLottie.visibility = GONE
        }
        // Each helper receives the chosen variant and falls back to currentData for the fields the
        // variant lacks.
        setBottomSeparator(data)
        setTopSeparator(data)
        setBottomButton(data)
        setBackground(data)

        // spacing
        ViewUtils2.bindBaseData(this, newData)

        // padding
        if (currentData?.leftImage == null && currentData?.leftIcon == null) {
            ViewUtils2.applyPaddingDimens(
                title,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
            ViewUtils2.applyPaddingDimens(
                subtitle,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
        } else {
            ViewUtils2.applyPaddingDimens(
                title,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
            ViewUtils2.applyPaddingDimens(
                subtitle,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
        }

        val guidelineBottom = guidelineBottom
        val guidelineTop = guidelineTop
        // With reduced spacing, guidelineSpacing is treated as dp and converted to px, defaulting
        // to sushi_spacing_micro; otherwise sushi_spacing_extra is used. The top and bottom
        // guidelines always get the same value.
        if (currentData?.shouldReduceVerticalSpacing == true) {
            val spacing =
                currentData?.guidelineSpacing?.let { ViewUtils2.dpToPx(it) }
                    ?: ViewUtils2.dimenPx(R.dimen.sushi_spacing_micro, context)
            guidelineTop.setGuidelineBegin(spacing)
            guidelineBottom.setGuidelineEnd(spacing)
        } else {
            val defaultSpacing = ViewUtils2.dimenPx(R.dimen.sushi_spacing_extra, context)
            guidelineTop.setGuidelineBegin(defaultSpacing)
            guidelineBottom.setGuidelineEnd(defaultSpacing)
        }
    }
    // endregion

    // region Common Helper Methods

    private fun setBackground(data: ImageTextCheckBox3Data?) {
        // Clearing first stops the previous bind's rounded drawable or ripple from persisting into
        // this one.
        setBackground(null as Drawable?)

        val bgColor = data?.bgColor ?: currentData?.bgColor
        val borderColor = data?.borderColor ?: currentData?.borderColor

        // Without a layout config in the variant or the root, the rounded-background path uses
        // sushi_spacing_macro as top and bottom padding.
        if (bgColor != null) {

            // Apply layout config padding
            val layoutConfig = data?.layoutConfigData
                ?: currentData?.layoutConfigData
                ?: LayoutConfigData(
                    paddingTop = R.dimen.sushi_spacing_macro,
                    paddingBottom = R.dimen.sushi_spacing_macro,
                )

            ViewUtils2.applyLayoutConfig(this, layoutConfig)

            // Apply rounded background
            val resolvedBgColor =
                ViewUtils2.resolveColor(context, bgColor) ?: ViewUtils2.getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY)

            // Corner radius and border width come only from the root currentData, not the variant.
            // Integers go through pxFromInteger, and the default radius is sushi_spacing_femto.
            val cornerRadius = currentData?.cornerRadius?.let {
                ViewUtils2.pxFromInteger(it)
            }
                ?: resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)

            // The border colour follows the variant-then-root chain and falls back to the
            // COLOR_BACKGROUND_PRIMARY token.
            val resolvedBorderColor = ViewUtils2.resolveColor(context, borderColor) ?: ViewUtils2.getColorForToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)

            // The default width is read as a float and truncated by toInt, so a fractional pixel
            // value such as 1.5 becomes 1.
            val borderWidth = currentData?.borderWidth?.let {
                ViewUtils2.pxFromInteger(it)
            } ?: resources.getDimension(R.dimen.dimen_point_five).toInt()

            ViewUtils2.applyRoundedBackground(
                this,
                resolvedBgColor,
                cornerRadius.toFloat(),
                resolvedBorderColor,
                borderWidth
            )
        } else {
            // If no BG and there is right accessory then ripple to show that it is clickable
            if (currentData?.checkBoxData == null) {
                // With no background colour and no checkbox, the row has no background at all.
                background = null
            } else if (currentData?.shouldForceHideRipple != true) {
                // A checkbox row gets the theme's selectableItemBackground ripple unless
                // shouldForceHideRipple is true. In that case the background stays null from the
                // reset at the top.
                val outValue = TypedValue()
                context.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
                setBackgroundResource(outValue.resourceId)
            }
            // Padding is zeroed because the rounded-background branch may have applied
            // layout-config padding on an earlier bind.
            setPadding(0, 0, 0, 0)
        }
    }

    private fun setBottomButton(data: ImageTextCheckBox3Data?) {
        val bottomButtonData = data?.bottomButtonData ?: currentData?.bottomButtonData

        if (bottomButtonData != null) {
            ZButton.bindButton(bottomButton, bottomButtonData)
            // Only the type "underlined" keeps font padding and uses sushi_spacing_nano as its
            // last padding value. Every other type gets femto on all four sides without font
            // padding.
            val isUnderlined = (bottomButtonData.type == "underlined")
            if (isUnderlined) {
                bottomButton.includeFontPadding=true
                bottomButton.setPadding(
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                )
            } else {
                bottomButton.includeFontPadding = false
                bottomButton.setPadding(
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                )
            }
            // The click action is captured when the data is bound, while the listener is read when
            // the button is tapped.
            bottomButton.setOnClickListener {
                interaction?.onZCheckBoxType3BottomButtonClicked(bottomButtonData.clickAction)
            }
        } else {
            // With no button data in either the variant or the root, the button is hidden.
            bottomButton.visibility = GONE
        }
    }

    private fun setRootItemClickListener(clickAction: ActionItemData?) {
        // Installing this lambda makes the whole row a tap target that forwards the given action,
        // which may be null.
        setOnClickListener { interaction?.onZCheckBoxType3SnippetClicked(clickAction) }
    }

    private fun setBottomSeparator(data: ImageTextCheckBox3Data?) {
        val separatorData = data?.bottomSeparator ?: currentData?.bottomSeparator

        // Both separators share the root's separatorConfigData. When it is absent, the defaults
        // mirror each other: the bottom separator gets sushi_spacing_base above it, and the top
        // separator gets it below.
        val layoutDataDp: LayoutConfigData = currentData?.separatorConfigData?:LayoutConfigData(
            marginTop = R.dimen.sushi_spacing_base,
            marginBottom = R.dimen.sushi_spacing_femto,
            marginStart = R.dimen.sushi_spacing_femto,
            marginEnd = R.dimen.sushi_spacing_femto
        )

        ViewUtils2.setLayoutMargins(bottomSeparator,layoutDataDp)

        // A missing or unresolvable colour becomes sushi_grey_100. It is applied even when the
        // separator ends up hidden.
        val resolvedSeparatorColor =
            ViewUtils2.resolveColor(context, separatorData?.colorData)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_100)

        bottomSeparator.setSeparatorColor(resolvedSeparatorColor)

        // Only a separator type makes the separator visible; colour data alone does not. "dashed"
        // maps to 4, "thick" to 5 and any other type string to 0.
        if (separatorData?.snippetConfigSeparatorType != null) {
            bottomSeparator.setZSeparatorType(
                if (separatorData.snippetConfigSeparatorType?.type == "dashed") {
                    4
                } else if (separatorData.snippetConfigSeparatorType?.type == "thick") {
                    5
                } else {
                    0
                }
            )
            bottomSeparator.visibility = VISIBLE
        } else {
            bottomSeparator.visibility = GONE
        }
    }

    private fun setTopSeparator(data: ImageTextCheckBox3Data?) {
        // The same rules as the bottom separator, read from the topSeparator fields.
        val separatorData = data?.topSeparator ?: currentData?.topSeparator

        val layoutDataDp: LayoutConfigData = currentData?.separatorConfigData?:LayoutConfigData(
            marginTop = R.dimen.sushi_spacing_femto,
            marginBottom = R.dimen.sushi_spacing_base,
            marginStart = R.dimen.sushi_spacing_femto,
            marginEnd = R.dimen.sushi_spacing_femto
        )

        ViewUtils2.setLayoutMargins(topSeparator,layoutDataDp)

        val resolvedSeparatorColor =
            ViewUtils2.resolveColor(context, separatorData?.colorData)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_100)

        topSeparator.setSeparatorColor(resolvedSeparatorColor)

        if (separatorData?.snippetConfigSeparatorType != null) {
            topSeparator.setZSeparatorType(
                if (separatorData.snippetConfigSeparatorType?.type == "dashed") {
                    4
                } else if (separatorData.snippetConfigSeparatorType?.type == "thick") {
                    5
                } else {
                    0
                }
            )
            topSeparator.visibility = VISIBLE
        } else {
            topSeparator.visibility = GONE
        }
    }

    private fun setTextData(data: ImageTextCheckBox3Data?) {
        // Either flag switches both texts to wrap content with macro compound-drawable padding.
        // Otherwise width 0 lets the ConstraintLayout stretch them between their constraints, with
        // femto padding.
        if (data?.shouldTitleSubtitleLayoutWrapContent == true || currentData?.shouldTitleSubtitleLayoutWrapContent == true) {
            title.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            subtitle.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            title.compoundDrawablePadding=context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            subtitle.compoundDrawablePadding= context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        } else {
            title.layoutParams?.width = 0
            subtitle.layoutParams?.width = 0
            title.compoundDrawablePadding= context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            subtitle.compoundDrawablePadding=context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
        }
        val textData = with(TextData3.factory) {
            // Example: with no titleData anywhere but checkBoxData.text set, the checkbox's text
            // is shown as the title.
            val textVM = data?.titleData ?: currentData?.titleData ?: data?.checkBoxData?.text ?: currentData?.checkBoxData?.text
            fromTextModel(
                type = 23,
                textData = textVM,
                textColor = R.color.sushi_grey_900,
                )
        }
        ViewUtils2.bindText(title, textData)

        val textData2 = with(TextData3.factory) {
            // Unlike the title, the subtitle has no checkbox-text fallback.
            val textVM = data?.subtitleData ?: currentData?.subtitleData
            fromTextModel(
                type = 22,
                textData = textVM,
                textColor = R.color.sushi_grey_900,
            )
        }
        ViewUtils2.bindText(subtitle, textData2)


        // This must follow the subtitle bindText call, because it searches the text that was just
        // set.
        setSuffixClick(data)


        // Only the root's subtitle icon action is read, and it makes the whole subtitle view a tap
        // target. A listener set here also makes the subtitle clickable again after setSuffixClick
        // marked it not clickable.
        val iconClickAction = currentData?.subtitleData?.iconData?.clickAction
        if (iconClickAction != null) {
            subtitle.setOnClickListener {
                interaction?.onSubtitleIconClicked(iconClickAction)
            }
        } else {
            subtitle.setOnClickListener(null)
        }
    }

    private fun setSuffixClick(data: ImageTextCheckBox3Data?) {
        val subtitleData = data?.subtitleData ?: currentData?.subtitleData
        val suffixTitle = subtitleData?.button?.text


        // All three must hold: the button has an action, its text is non-empty, and that text
        // occurs in the rendered subtitle. Example: subtitle "Terms apply. View details" with
        // button text "View details" gives startIndex 13 and a span from 13 to 25.
        val isInviterText = subtitleData?.button?.clickAction != null &&
                !suffixTitle.isNullOrEmpty() &&
                subtitle.text.contains(suffixTitle)

        if (isInviterText) {
            // indexOf finds only the first occurrence, so a repeated phrase is styled only where
            // it first appears.
            val startIndex = subtitle.text.indexOf(suffixTitle!!)
            val subtitleSpannableString = SpannableStringBuilder(subtitle.text)

            subtitleSpannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.sushi_grey_800)),
                startIndex,
                startIndex + suffixTitle.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setOnClickListener(null)

            // A tap on the span reports the button action through the same callback as a tap on
            // the row. updateDrawState keeps the default link paint but turns off the underline.
            subtitleSpannableString.setSpan(
                object : ClickableSpan() {

                    override fun onClick(widget: View) {
                        interaction?.onZCheckBoxType3SnippetClicked(subtitleData?.button?.clickAction)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                },
                startIndex,
                startIndex + suffixTitle.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The SPANNABLE buffer keeps the spans, LinkMovementMethod lets the ClickableSpan
            // receive touches, and the transparent highlight stops a tinted flash on press.
            subtitle.setText(subtitleSpannableString, TextView.BufferType.SPANNABLE)
            subtitle.movementMethod = LinkMovementMethod.getInstance()
            subtitle.highlightColor = Color.TRANSPARENT
        } else {
            // Resetting the movement method stops the subtitle from handling link touches left
            // over from an earlier bind.
            subtitle.movementMethod = null
            subtitle.isClickable = false
            setRootItemClickListener(subtitleData?.button?.clickAction ?: currentData?.checkBoxData?.clickActionData)
        }
    }
    // endregion

    companion object {
        /**
         * Called for both end and cancel. It swaps the Lottie view back to the checkbox, sets
         * isCheckboxAnimated on the current data object so that later starts for it are cancelled,
         * and tells the host the item id. Exceptions go to the listener rather than propagating.
         */
        fun finishCheckboxAnimation(snippet: ZCheckBoxType3Snippet) {
            try {
                snippet.checkBox.visibility = View.VISIBLE
                snippet.checkBoxLottie.visibility = View.GONE
                snippet.currentData?.checkBoxData?.isCheckboxAnimated = true
                snippet.interaction?.setCheckboxAnimationComplete(snippet.currentData?.id)
            } catch (e: Exception) {
                snippet.interaction?.logAndPrintException(e)
            }


        }

        const val UNSET = 0
    }

    sealed class Payload {
        object Refresh : Payload()
    }

}
