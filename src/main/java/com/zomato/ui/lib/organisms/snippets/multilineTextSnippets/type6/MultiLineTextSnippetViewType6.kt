/*
 * Renders a bordered card in three sections from one data object: a top block with texts, a
 * button, a separator, an end image and an optional seconds countdown; a middle title whose item
 * list can be expanded or collapsed; and an optional coloured bottom strip. setData binds the top,
 * middle and bottom sections in that order, and the middle step always ends in a non-animated
 * updateExpansion call. The countdown is shared state: setupTopContainer builds it,
 * onDetachedFromWindow cancels it, and onAttachedToWindow restarts it. Each tick writes the
 * remaining seconds back into the bound data.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.lottie.ZLottieImageView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetType1View
import com.zomato.ui.lib.utils.ExpandCollapseUtils

/**
 * Inflates its layout into itself, so this ConstraintLayout is the card root that receives the
 * padding and background set in init.
 */
class MultiLineTextSnippetViewType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(
    context,
    attrs
), DataBindable<MultiLineTextSnippetDataType6> {

    /**
     * All child views are nullable because findViewById may return null, and every use below goes
     * through a safe call.
     */
    private val titleText: ZTextView?
    private val subtitle1Text: ZTextView?
    private val subtitle2Text: ZTextView?
    private val bottomButton: ZButton?
    private val endLottieImage: ZLottieImageView?
    private val topEndText: ZTextView?
    private val bottomSeparator: ZSeparator?
    private val midTitleText: ZTextView?
    private val midSuffixIcon: ZIconFontTextView?
    private val itemContainer: LinearLayout?
    private val bottomTitleText: ZTextView?
    private val bottomIcon: ZIconFontTextView?
    private val bottomContainer: View?
    private var countDownTimer: CountDownTimer? = null
    /**
     * Holds the countdown starter for the current bind so onAttachedToWindow can rebuild
     * countDownTimer after onDetachedFromWindow has dropped it; it is null when the data has no
     * usable timer.
     */
    private var startTimer: (() -> Unit)? = null

    init {
        val view =
            View.inflate(context, R.layout.layout_multi_line_text_snippet_type_6, this)
        titleText = view.findViewById(R.id.tv_title)
        subtitle1Text = view.findViewById(R.id.tv_subtitle1)
        subtitle2Text = view.findViewById(R.id.tv_subtitle2)
        bottomButton = view.findViewById(R.id.btn_bottom)
        endLottieImage = view.findViewById(R.id.lottie_end)
        topEndText = view.findViewById(R.id.tv_top_end)

        bottomSeparator = view.findViewById(R.id.separator_bottom)
        midTitleText = view.findViewById(R.id.tv_mid_title)
        midSuffixIcon = view.findViewById(R.id.iftv_mid_suffix)
        itemContainer = view.findViewById(R.id.item_container)

        bottomTitleText = view.findViewById(R.id.tv_bottom_title)
        bottomIcon = view.findViewById(R.id.iftv_bottom)
        bottomContainer = view.findViewById(R.id.cl_bottom_container)

        // The same macro spacing is used for the inner padding and the background styling, with
        // the primary surface colour as fill and the moderate border colour plus pico spacing for
        // the outline.
        ViewUtils.setPadding(
            view,
            ViewUtils.getDimenPx(R.dimen.sushi_spacing_macro, context)
        )
        ViewUtils.setBackgroundStyle(
            view,
            ViewUtils.resolveColorToken(view.context, ColorToken.COLOR_SURFACE_PRIMARY),
            ViewUtils.getDimenPx(R.dimen.sushi_spacing_macro, context),
            ViewUtils.resolveColorToken(view.context, ColorToken.COLOR_BORDER_MODERATE),
            ViewUtils.getDimenPx(R.dimen.sushi_spacing_pico, context)
        )

    }

    /**
     * A null bind is ignored, so the previous content and any running countdown stay as they were.
     */
    override fun setData(data: MultiLineTextSnippetDataType6?) {
        if (data == null) return

        setupTopContainer((data))

        setupMiddleContainer(data)

        setupBottomContainer(data)

    }

    /**
     * The bottom strip shows whenever bottomContainer exists, even if its title and bgColor are
     * both null.
     */
    private fun setupBottomContainer(data: MultiLineTextSnippetDataType6) {

        val tvBottomTitle = bottomTitleText
        tvBottomTitle?.let {
            ViewUtils.setTextData(
                it,
                TextData.fromTextModel(
                    23,
                    data.bottomContainer?.title
                )
            )
        }
        tvBottomTitle?.setTextDrawableEnd(null)

        // The icon takes its glyph and colour from the title's own iconData and colorData; with no
        // title it is hidden.
        data.bottomContainer?.title?.let {
            bottomIcon?.let { icon ->
                ViewUtils.setIconTextData(icon, IconTextData.create(it.iconData))
            }
            bottomIcon?.setTextColor(
                ColorResolver.create(it.colorData).resolveColor(context)
            )
        } ?: run { bottomIcon?.visibility = View.GONE }

        // Falls back to transparent so a colour from an earlier bind does not stay on the strip
        // when the new data has no bgColor.
        data.bottomContainer
            ?.bgColor?.let { bottomData ->
                bottomContainer?.setBackgroundColor(
                    ColorResolver.create(bottomData).resolveColor(context)
                )
            } ?: bottomContainer?.setBackgroundColor(
            ContextCompat.getColor(
                context,
                android.R.color.transparent
            )
        )

        if (data.bottomContainer != null) bottomContainer?.visibility = View.VISIBLE
        else bottomContainer?.visibility = View.GONE
    }

    /**
     * Binds the middle title and end icon, then defers all list and rotation state to
     * updateExpansion without animation.
     */
    private fun setupMiddleContainer(data: MultiLineTextSnippetDataType6) {
        midTitleText?.apply {
            ViewUtils.setTextData(
                this,
                TextData.fromTextModel(
                    57,
                    data.midContainer?.title
                )
            )
        }

        midSuffixIcon?.apply {
            ViewUtils.setIcon(this, data.midContainer?.endIcon)
        }

        // Both click listeners are recreated on every bind, so they carry the data object from the
        // latest setData.
        midSuffixIcon?.setOnClickListener(SnippetClickListener(6, data, this))

        midTitleText?.setOnClickListener(SnippetClickDispatcher(15, data, this))

        updateExpansion(data, false)

    }


    /**
     * Binds every top element, then replaces any countdown from a previous bind with one built
     * from the new timerData.
     */
    private fun setupTopContainer(data: MultiLineTextSnippetDataType6) {
        titleText?.let {
            ViewUtils.setTextData(
                it,
                TextData.fromTextModel(
                    23,
                    data.topContainer?.title
                )
            )
        }

        subtitle1Text?.let {
            ViewUtils.setTextData(
                it,
                TextData.fromTextModel(
                    38,
                    data.topContainer?.subtitle1
                )
            )
        }

        subtitle2Text?.let {
            ViewUtils.setTextData(
                it,
                TextData.fromTextModel(
                    23,
                    data.topContainer?.subtitle2
                )
            )
        }

        bottomButton?.updateVisibility(data.topContainer?.bottomButton, R.dimen.dimen_0)

        bottomSeparator?.let {
            ViewUtils.setSeparator(it, data.topContainer?.bottomSeparator)
        }

        endLottieImage?.apply {
            setData(
                ResolvedImageData.create(
                    data.topContainer?.rightContainer?.rightImageData
                )
            )
        }
        // -1 is MATCH_PARENT, so both the Lottie view and the plain image view fill the end
        // image's bounds.
        endLottieImage?.lottieAnimationView?.layoutParams?.height = -1
        endLottieImage?.lottieAnimationView?.layoutParams?.width = -1

        endLottieImage?.imageView?.layoutParams?.height = -1
        endLottieImage?.imageView?.layoutParams?.width = -1

        // Clearing the old timer and starter first stops a countdown from an earlier bind from
        // ticking into topEndText for the new data.
        countDownTimer?.cancel()
        countDownTimer = null
        startTimer = null
        // duration is in seconds; a null, zero or negative value gives less than 1000 ms, so the
        // badge hides and no timer starts. For example, duration 0 gives 0 ms and hides it, while
        // 1 gives 1000 ms and shows it.
        data.topContainer?.rightContainer?.timerData?.let { timerData ->
            if ((timerData.duration ?: 0L) * 1000L < 1000L) {
                topEndText?.visibility = View.GONE
            } else {
                topEndText?.visibility = View.VISIBLE
                topEndText?.let {
                    ViewUtils.setTextData(
                        it,
                        TextData.fromTextModel(
                            47,
                            timerData.title
                        )
                    )
                }

                // Replaces the text that setTextData applied with the remaining seconds, so a
                // duration of 90 shows "90".
                topEndText?.text = timerData.duration.toString()

                topEndText?.let { textView ->
                    val bgColor = ViewUtils.resolveColor(context, timerData.bgColor)
                        ?: ContextCompat.getColor(
                            context,
                            android.R.color.transparent
                        )
                    // Uses the resolved bgColor, or transparent when it does not resolve, with a
                    // size50 corner radius.
                    ViewUtils.setRoundedBackground(
                        ViewUtils.getDimenPx(R.dimen.size50, context),
                        bgColor,
                        textView
                    )
                }

                // Each bind replaces the countdown, starting from the duration carried by the
                // new data.
                startTimer = {
                    countDownTimer = object : CountDownTimer(
                        ((timerData.duration ?: 0L).times(1000L)),
                        1000L
                    ) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Integer division keeps whole seconds, e.g. 12500 ms left stores 12;
                            // because this mutates timerData, a restart through startTimer begins
                            // from the remaining time, not the original.
                            timerData.duration = millisUntilFinished / 1000
                            topEndText?.text = timerData.duration.toString()
                        }

                        override fun onFinish() {
                            // countDownTimer is left set after finishing, so a later attach does
                            // not restart it unless a detach has cleared it first.
                            topEndText?.visibility = View.GONE
                        }

                    }.start()
                }
                // The countdown starts immediately on bind; onAttachedToWindow only restarts it
                // when no timer object exists.
                startTimer?.invoke()
            }
        } ?: run { topEndText?.visibility = View.GONE }

    }

    /**
     * Rebuilds the list from scratch on each call; an empty list leaves the container empty, and a
     * null list hides it, but a non-null list does not make it visible, which the caller handles.
     */
    fun populateItems(data: MultiLineTextSnippetDataType6) {
        data.midContainer?.textList?.let { items ->
            itemContainer?.removeAllViews()
            items.forEachIndexed { index, text ->
                MultilineTextSnippetType1View(context).apply {
                    // Each entry must be a MultilineTextSnippetDataType1, or the cast throws.
                    val textSnippetData = text as MultilineTextSnippetDataType1
                    // Only titleData and subtitleData are copied into a fresh object, so any other
                    // fields on the entry are not shown.
                    setData(
                        MultilineTextSnippetDataType1(
                            titleData = textSnippetData.titleData,
                            subtitleData = textSnippetData.subtitleData
                        )
                    )
                    // Spacing between stacked items
                    if (index != 0) {
                        setPadding(
                            paddingLeft,
                            ViewUtils.getDimenPx(R.dimen.sushi_spacing_extra, context),
                            paddingRight,
                            paddingBottom
                        )
                    }
                }.also { itemContainer?.addView(it) }
            }
        } ?: run { itemContainer?.visibility = View.GONE }
    }

    /**
     * Can be called again after a toggle with isAnimated true; when expanding, the items are
     * rebuilt before the container is shown or animated, so the animation runs with the new
     * children in place.
     */
    fun updateExpansion(data: MultiLineTextSnippetDataType6, isAnimated: Boolean) {
        if (data.midContainer?.textList == null) {
            itemContainer?.removeAllViews()
            itemContainer?.visibility = View.GONE
            return
        }
        // A null isExpanded means the list is always shown, with no toggle state; this path keeps
        // the icon unrotated.
        data.midContainer?.isExpanded?.let { expanded ->
            if (expanded.toInt() == 1) {
                populateItems(data)
                midSuffixIcon?.let { icon ->
                    if (isAnimated) {
                        icon.animate().rotation(EXPANDED_ROTATION).setDuration(ANIMATION_DURATION).start()
                    } else {
                        icon.rotation = EXPANDED_ROTATION
                    }
                }
                itemContainer?.apply {
                    visibility = View.VISIBLE
                    // For example, a 450 px container at density 3 is 150 dp, which gives a 450 ms
                    // expansion.
                    if (isAnimated) {
                        // Animation duration scales with the container height in dp
                        ExpandCollapseUtils.animateExpansion(this) { height ->
                            (height / resources.displayMetrics.density).toLong() * DURATION_PER_DP
                        }
                    }
                }
            } else {
                midSuffixIcon?.let { icon ->
                    if (isAnimated) {
                        icon.animate().rotation(0f).setDuration(ANIMATION_DURATION).start()
                    } else {
                        icon.rotation = 0f
                    }
                }
                // Collapsing keeps the existing children, since the next expansion rebuilds them
                // anyway.
                itemContainer?.apply {
                    if (isAnimated) {
                        ExpandCollapseUtils.animateCollapse(this) { height ->
                            (height / resources.displayMetrics.density).toLong() * DURATION_PER_DP
                        }
                    } else {
                        visibility = View.GONE
                    }
                }
            }
        } ?: run {
            populateItems(data)
            midSuffixIcon?.rotation = 0f
            itemContainer?.visibility = View.VISIBLE
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // setData already starts a timer, so attaching after a bind does not start a second one;
        // after a detach has cleared it, this resumes from the seconds stored by the last tick.
        if (countDownTimer == null) startTimer?.invoke()
    }

    override fun onDetachedFromWindow() {
        // startTimer is kept so the countdown can be rebuilt on the next attach, while ticks stop
        // while the view is off the window.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDetachedFromWindow()
    }

    /**
     * Rotation is in degrees, ANIMATION_DURATION is the icon rotation time in ms, and
     * DURATION_PER_DP is the ms of expand or collapse per dp of container height.
     */
    companion object {
        private const val EXPANDED_ROTATION = 180f
        private const val ANIMATION_DURATION = 200L
        private const val DURATION_PER_DP = 3L
    }


}
