/*
 * Shows an image-and-text card: the view inflates its layout and hands all binding to a nested
 * holder, which finds the child views once and rebinds them on every setData call. The holder
 * treats the presence of imageData as a dark-background mode, which sets the title colour, the
 * container padding, whether the Lottie image shows and whether a gradient is drawn over it.
 * Clicks on the card and on the top-right icon go to an optional interaction. While attached to a
 * window, the view keeps the Lottie animation playing, and it cancels it on detach.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type13

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils.getThemeColor
import com.zomato.sushilib.utils.widgets.DrawableWidgets.DrawableHelper as TextViewIconHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.bindIcon
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.lottie.LottieImageView
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.clipToRoundedCorners
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorFromData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setBorderedBackground
import com.zomato.ui.atomiclib.utils.setupIconClickAction

class ImageTextSnippet13View : ConstraintLayout, DataBindable<ImageTextSnippetDataType13> {

    val holder: ImageTextSnippet13Holder

    constructor(ctx: Context) : this(ctx, null)

    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)

    /**
     * The layout must be inflated before the holder is built, because the holder's findViewById
     * lookups run in its property initialisers.
     */
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr) {
        View.inflate(context, R.layout.layout_image_text_snippet_type_13, this)
        holder = ImageTextSnippet13Holder(this)
    }

    fun setInteraction(interaction: ImageTextSnippet13Interaction?) {
        holder.interaction = interaction
    }
    override fun setData(data: ImageTextSnippetDataType13?) {
        // A null item is ignored, so the previous binding stays on screen.
        if (data == null) return
        holder.setData(data)
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Playback restarts on every attach, for example when a recycled view is shown again.
        holder.lottieImageView?.let {
            val animView = it.lottieAnimationView
            animView?.playAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The animation is cancelled only if it is still running.
        holder.lottieImageView?.run {
            if (lottieAnimationView?.isAnimating == true) {
                lottieAnimationView?.cancelAnimation()
            }
        }
    }
    class ImageTextSnippet13Holder(view: View) : DataBindable<ImageTextSnippetDataType13> {
        val rootView: View = view
        /**
         * Set only in setData; click handlers read it when a click happens, so they always see the
         * latest bound item.
         */
        var data: ImageTextSnippetDataType13? = null
            private set

        val title: ZTextView? = view.findViewById(R.id.title)
        val bgImage: ImageView? = view.findViewById(R.id.bg_image)
        val tag: ZTag? = view.findViewById(R.id.tag)
        val subtitle: ZButton? = view.findViewById(R.id.subtitle)
        val topRightIcon: StaticIconView? = view.findViewById(R.id.top_right_icon)
        val container: ViewGroup? = view.findViewById(R.id.container_layout)
        val lottieImageView: LottieImageView? = view.findViewById(R.id.lottie_image_view)
        var interaction: ImageTextSnippet13Interaction? = null
        /**
         * Both interaction and data are read lazily, so setInteraction may be called before or
         * after binding without re-registering the listener.
         */
        val clickListener = View.OnClickListener {
            interaction?.OnImageTextSnippetClicked13(data)
        }

        init {
            rootView.setOnClickListener(clickListener)
            setBorderedBackground(
                rootView,
                getDimenPx(R.dimen.sushi_spacing_femto, rootView.context),
                ContextCompat.getColor(rootView.context, R.color.sushi_grey_700),
                ContextCompat.getColor(rootView.context, R.color.sushi_grey_300)
            )
            topRightIcon?.let {
                // The data lambda is evaluated on each click, so the action comes from the item
                // bound at that moment.
                setupIconClickAction(it, { data?.topRightIcon }, { action ->
                    interaction?.OnImageTextSnippet13RightIconClicked(action)
                })
            }
        }

        override fun setData(item: ImageTextSnippetDataType13?) {
            data = item
            // With imageData present, the title is white on the image; without it, the title uses
            // the theme's default text colour attribute.
            val hasDarkBg = item?.imageData != null
            // Only one of colorRes and colorAttr gets a real value; the other is Int.MIN_VALUE.
            // Despite the name, subtitleTextColor is passed to the title.
            val titleTextColor = if (hasDarkBg) R.color.sushi_white else Int.MIN_VALUE
            val subtitleTextColor = if (!hasDarkBg) R.attr.color_text_default else Int.MIN_VALUE

            container?.run {
                val paddingHorz =
                    if (hasDarkBg) getDimenPx(R.dimen.sushi_spacing_page_side, context) else 0
                val paddingText =
                    if (hasDarkBg) getDimenPx(R.dimen.sushi_spacing_alone, context) else 0
                // With an image, the sides and bottom get page-side spacing and the top gets the
                // smaller "alone" spacing; without one, all padding is zero.
                setPadding(paddingHorz, paddingText, paddingHorz, paddingHorz)
            }

            // Reads data, which was set to item on entry, so the two are the same here.
            title.bindTextData(
                ZTextData.create(
                    13,
                    data?.title,
                    colorAttr = subtitleTextColor,
                    colorRes = titleTextColor,
                    maxLines = 8
                )
            )
            topRightIcon?.let { iconView ->
                iconView.bindIcon(data?.topRightIcon)
            }

            subtitle?.run {
                val st = item?.subtitle
                if (st != null) {
                    visibility = View.VISIBLE
                    val color =
                        getColorFromData(context, st.color) ?: getThemeColor(R.attr.themeColor500, context)
                    color?.let { buttonColor -> this.setButtonColor(buttonColor) }
                    TextViewIconHelper.setPrefixIcon(this, this, st.prefixIcon?.trimmedCode)
                    TextViewIconHelper.setSuffixIcon(this, this, st.suffixIcon?.trimmedCode)
                    text = st.text
                } else visibility = View.GONE
            }
            // The tag is shown only when the item carries tag data; otherwise it is removed from
            // the layout.
            if (data?.tag != null) {
                tag?.visibility = View.VISIBLE
                tag?.setTagData(data!!.tag)
            } else {
                tag?.visibility = View.GONE
            }

            rootView.run {
                // An explicit cornerRadius in dp wins, for example 12 becomes dpToPxFloat(12f).
                // Otherwise the radius is the base spacing, unless imagewithRoundedCorners is
                // exactly false, which gives zero; a null flag still rounds.
                val radius = item?.cornerRadius?.let {
                    dpToPxFloat(it.toFloat())
                }
                    ?: resources.getDimension(
                        when {
                            item == null -> R.dimen.sushi_spacing_base
                            item.imagewithRoundedCorners == false -> R.dimen.dimen_0
                            else -> R.dimen.sushi_spacing_base
                        }
                    )

                lottieImageView?.run {
                    if (hasDarkBg) {
                        visibility = View.VISIBLE
                        LottieImageView.bindData(this, item?.imageData)
                        val snippetData = this@ImageTextSnippet13Holder.data
                        // The bottom gradient is added only under a title, and only if
                        // shouldHideGradient is not true. It is cleared otherwise, so a recycled
                        // view does not keep a stale gradient.
                        if (snippetData?.title != null && snippetData.shouldHideGradient != true) {
                            imageView?.foreground = ContextCompat.getDrawable(
                                this@ImageTextSnippet13Holder.rootView.context, R.drawable.gradient_bottom_rounded
                            )
                        } else {
                            imageView?.foreground = null
                        }
                    } else {
                        visibility = View.GONE
                    }
                }

                clipToRoundedCorners(radius, 0, this)

                // The listener is reattached only when the root was not clickable, which covers a
                // view that an earlier bind without clickAction made non-clickable.
                if (data?.clickAction != null) {
                    if (!isClickable) {
                        isClickable = true
                        setOnClickListener(clickListener)
                    }
                } else {
                    isClickable = false
                }

                // This check must run after the subtitle and tag visibilities are set above, so it
                // reflects the current item.
                if (title?.visibility == View.GONE &&
                    subtitle?.visibility == View.GONE &&
                    this@ImageTextSnippet13Holder.tag?.visibility == View.GONE
                ) {
                    // The container is hidden only when the title, subtitle and tag are all gone,
                    // which avoids an empty padded block over the image.
                    container?.visibility = View.GONE
                } else {
                    container?.visibility = View.VISIBLE
                }

                // shouldHideShadow lowers the elevation to the femto spacing rather than to zero.
                elevation = if (item?.shouldHideShadow == true) {
                    resources.getDimension(R.dimen.sushi_spacing_femto)
                } else {
                    resources.getDimension(R.dimen.sushi_spacing_base)
                }

                // The press scale animation is attached only when the item has a clickAction,
                // matching the clickable state set above.
                stateListAnimator = if (item?.clickAction == null) {
                    null
                } else {
                    AnimatorInflater.loadStateListAnimator(
                        context,
                        R.animator.scale_animator
                    )
                }

                // Passing null bgImage data is handled inside loadImage; no placeholder is given.
                loadImage(bgImage, data?.bgImage, null)
            }
        }
    }

    /**
     * Callbacks receive the bound item for card clicks and the icon's action data for top-right
     * icon clicks.
     */
    interface ImageTextSnippet13Interaction {
        fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13?)

        fun OnImageTextSnippet13RightIconClicked(actionData: ActionItemData?)
    }
}
