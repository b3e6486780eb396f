/*
 * Shows a full-screen scratch card detail screen that opens with a shared-element transition.
 * onCreate reads the snippet data from the intent and derives a ScratchCardDetailData from it. It
 * sizes the card square at 80% of the screen width, optionally decodes an overlay bitmap, binds
 * the bottom texts hidden, and holds the enter transition until the card is laid out. When that
 * transition ends, scratchTransitionListener inflates the detailed scratch layout into
 * scratchCardLayout, wires the scratch overlay, binds the revealed content and fades it in.
 * isRevealPending is the shared flag that stops this inflation from running again once a
 * scratchable reveal has been set up, and onBackPressed clears that layout and fades views out
 * before the return.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.graphics.Bitmap
import android.os.Bundle
import android.transition.Transition
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.application.services.partner.R
import com.elsavo.app.v2.widgets.hpcreditheader.WidgetClickDispatcher
import com.elsavo.app.v2.widgets.hpcreditnotransactions.SwitchClickListener
import com.zeus.ui.DispatchingClickListener
import com.zomato.android.zcommons.baseinterface.BottomSheetHost
import com.zomato.android.zcommons.baseinterface.HeaderHostInterface
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.atom.ZScratchViewV2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardDetailData

class ReferralScratchCardDetailActivity : BaseAppCompactActivity(), HeaderHostInterface {
    lateinit var animatedImage: ZLottieAnimationView
    lateinit var iconCross: ZIconFontTextView
    lateinit var offerDetail: ZTextView
    lateinit var scratchCardLayout: FrameLayout
    lateinit var scratchCardView: CardView
    lateinit var scratchImageView: ZRoundedImageView
    lateinit var share: ZButton
    lateinit var shareContent: ZTextView
    /**
     * Read from the "key_data" extra in onCreate; it stays null if the extra is missing or is not
     * this type.
     */
    var clickData: V2ImageTextSnippetDataType20? = null
    /**
     * Never null after onCreate, because a missing or wrongly typed action payload falls back to
     * an empty instance.
     */
    var scratchCardDetailData: ScratchCardDetailData? = null
    /**
     * Cleared only by the transition listener, and only when scratching is allowed.
     */
    var isRevealPending: Boolean = true
    var currencyRevealed: ZRoundedImageView? = null
    var revealedTitle: ZTextView? = null
    var subtitle1: ZTextView? = null
    var bottomContainer: LinearLayout? = null
    var subtitle2View: ZTextView? = null
    var iconView: ZIconFontTextView? = null
    /**
     * Set only when the card has an overlay container and the intent carries the
     * "key_overlay_bitmap" bytes.
     */
    var overlayBitmap: Bitmap? = null


    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * A shown view gets VISIBLE and alpha 1. A hidden view ends INVISIBLE with alpha 0, so it
         * keeps its layout space. When animated, the view is only made INVISIBLE after the fade
         * finishes. Null views are skipped through the safe calls.
         */
        fun setViewsVisibility(visible: Boolean, animate: Boolean, vararg views: View?) {
            views.forEach { view ->
                if (visible) {
                    view?.visibility = android.view.View.VISIBLE
                    if (animate) {
                        view?.animate()?.alpha(1f)
                    } else {
                        view?.alpha = 1f
                    }
                } else {
                    if (animate) {
                        view?.animate()?.alpha(DEFAULT_VALUE.toFloat())
                            ?.withEndAction { view?.visibility = android.view.View.INVISIBLE }
                    } else {
                        view?.visibility = android.view.View.INVISIBLE
                        view?.alpha = DEFAULT_VALUE.toFloat()
                    }
                }
            }
        }
    }

    private val scratchTransitionListener = object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {
            // Once a scratchable reveal has been set up, later transition ends return here without
            // inflating the layout again.
            if (!isRevealPending) {
                return
            }
            val scratchView =
                layoutInflater.inflate(R.layout.scratch_layout_detailed, scratchCardLayout, true)
            currencyRevealed = scratchView.findViewById(R.id.currency_revealed)
            revealedTitle = scratchView.findViewById(R.id.revealed_title)
            subtitle1 = scratchView.findViewById(R.id.subtitle1)
            bottomContainer = scratchView.findViewById(R.id.bottomContainerLL)
            subtitle2View = scratchView.findViewById(R.id.subtitle2)
            iconView = scratchView.findViewById(R.id.icon)
            val scratchGrayView: ZScratchViewV2? = scratchView.findViewById(R.id.scratchview)
            if (overlayBitmap != null && scratchGrayView != null) {
                // The overlay takes the card size set in onCreate. For example, a 1080 px wide
                // screen gives 864 by 864.
                scratchGrayView.overlayHeight = scratchCardView.layoutParams.height.toFloat()
                scratchGrayView.overlayWidth = scratchCardView.layoutParams.width.toFloat()
                scratchGrayView.setScratchBitmap(overlayBitmap)
                setViewsVisibility(true, false, scratchGrayView) // Reveal the contents of Overlay when scratch view inited
                // The last two settings depend on the activity's data: the reveal callback gets
                // this activity, and scratching is switched on only if isScratchAllowed passes.
                scratchGrayView.setRevealListener(ScratchRevealListener(this@ReferralScratchCardDetailActivity))
                scratchGrayView.setScratchAllowed(isScratchAllowed())
            }
            ViewUtils2.setImageData(currencyRevealed, scratchCardDetailData?.revealedData?.imageData)
            ViewUtils2.setTextData(
                revealedTitle,
                TextData3.create(
                    49,
                    scratchCardDetailData?.revealedData?.titleData
                )
            )
            // The size is applied after setTextData, so this dimension wins over any size coming
            // from the text data.
            revealedTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dimen_10))
            ViewUtils2.setTextData(
                subtitle1,
                TextData3.create(
                    27,
                    scratchCardDetailData?.revealedData?.subtitleData,
                    textColorAttr = R.attr.color_text_default
                )
            )
            subtitle1?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.size_8))
            // takeIf is used only for its side effects. The block runs only when copyContainer is
            // non-null, and its result is discarded.
            scratchCardDetailData?.copyContainer?.takeIf { copyData ->
                with(copyData) {
                    ViewUtils2.bindTextData(
                        subtitle2View,
                        TextData3.create(
                            13,
                            titleData,
                            textColorAttr = R.attr.color_text_secondary
                        )
                    )
                    ViewUtils2.setIconFontData(iconView, copyIcon)
                    // Inside with, the third argument `this` is the copy container, not the
                    // activity.
                    iconView?.setOnClickListener(
                        SwitchClickListener(
                            16,
                            this@ReferralScratchCardDetailActivity,
                            this
                        )
                    )
                }
                return@takeIf true
            }
            //Revealed Container Entry animation
            setViewsVisibility(true, true, currencyRevealed, revealedTitle, subtitle1)

            // The bottom row is faded in only when there is copy data bound above.
            if (scratchCardDetailData?.copyContainer != null) {
                setViewsVisibility(true, true, bottomContainer)
            }

            // When an overlay container exists, these three views are not faded in here and stay
            // as onCreate left them.
            if (scratchCardDetailData?.overlayContainer == null) {
                setViewsVisibility(true, true, offerDetail, shareContent, share)
            }

            // isRevealPending is always true at this point because of the early return, so only
            // isScratchAllowed decides. The static preview image is removed so the scratch view
            // takes its place.
            if (isRevealPending && isScratchAllowed()) {
                scratchImageView.visibility = View.GONE
                scratchImageView.alpha = 0f
                isRevealPending = false
            }
        }

        override fun onTransitionCancel(transition: Transition) {
        }

        override fun onTransitionPause(transition: Transition) {
        }

        override fun onTransitionResume(transition: Transition) {
        }

        override fun onTransitionStart(transition: Transition) {
        }

    }

    /**
     * Needs both a non-null action payload on clickData and revealed data on the detail data.
     * Because of the empty fallback in onCreate, revealedData is usually what makes this check
     * fail.
     */
    fun isScratchAllowed(): Boolean {
        return null != clickData?.clickAction?.actionData && null != scratchCardDetailData?.revealedData
    }

    override fun getBottomSheetHost(): BottomSheetHost? {
        return null
    }

    override fun onBackPressed() {
        // This drops the inflated scratch layout without requesting a new layout pass. It runs
        // before the fades and before super, so the return transition starts without it.
        scratchCardLayout.removeAllViewsInLayout()
        setViewsVisibility(
            visible = false,
            animate = true,
            animatedImage,
            offerDetail,
            shareContent,
            share
        )
        // For overlay cards the static preview image is shown again, so the card that animates
        // back shows the overlay image.
        if (scratchCardDetailData?.overlayContainer != null) {
            setViewsVisibility(true, false, scratchImageView)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter transition waits until the card has its final size; it is resumed in
        // runAfterLayout at the end of onCreate.
        supportPostponeEnterTransition()
        setContentView(R.layout.scratch_card_detail_activity)
        animatedImage = findViewById(R.id.animatedImage)
        iconCross = findViewById(R.id.iconCross)
        offerDetail = findViewById(R.id.offer_detail)
        scratchCardLayout = findViewById(R.id.scratch_card_layout)
        scratchCardView = findViewById(R.id.scratchcardview)
        scratchImageView = findViewById(R.id.scratchimageview)
        share = findViewById(R.id.share)
        shareContent = findViewById(R.id.share_content)
        clickData =
            intent.extras?.getSerializable("key_data") as? V2ImageTextSnippetDataType20
        scratchCardDetailData =
            (clickData?.clickAction?.actionData as? ScratchCardDetailData) ?: ScratchCardDetailData()
        // Both containers are copied from clickData, replacing whatever the action payload held.
        scratchCardDetailData?.overlayContainer = clickData?.overlayContainer
        scratchCardDetailData?.copyContainer = clickData?.copyContainer
        // This name has to match the one on the launching screen for the shared element to
        // animate. A null id gives "overlay_card_null".
        scratchCardView.transitionName = "overlay_card_${clickData?.id}"
        //Dynamically setting the image dimensions.
        val layoutParam = scratchCardView.layoutParams
        // The existing params are copied, then width and height are set to the same value, making
        // the card a square 80% of the screen width.
        val param = LinearLayout.LayoutParams(layoutParam)
        param.width = (ViewUtils2.getScreenWidth(this) * 0.8f).toInt()
        param.height = (ViewUtils2.getScreenWidth(this) * 0.8f).toInt()
        scratchCardView.layoutParams = param
        if (scratchCardDetailData?.overlayContainer != null) {

            // The bytes are decoded at the card's target size, and the same bitmap serves as the
            // preview image until the scratch view appears.
            intent.getByteArrayExtra("key_overlay_bitmap")?.let { byteArr ->
                overlayBitmap = ViewUtils.decodeSampledBitmap(
                    (ViewUtils2.getScreenWidth(this) * 0.8f).toInt(),
                    (ViewUtils2.getScreenWidth(this) * 0.8f).toInt(), byteArr
                )
                scratchImageView.setImageBitmap(overlayBitmap)
            }

            setViewsVisibility(true, false, scratchImageView)

        }
        // takeIf is used only for side effects here too; nothing is bound when bottomContainer is
        // null.
        scratchCardDetailData?.bottomContainer?.takeIf { bottomContainerDTO ->
            with(bottomContainerDTO) {
                ViewUtils2.setTextData(
                    offerDetail,
                    TextData3.create(
                        13,
                        titleData,
                        textColorRes = R.color.sushi_white
                    )
                )
                ZButton.setButtonData(share, button)
                // The share button gets a click listener only when its data has a click action.
                button?.clickAction?.let { clickAction ->
                    share.setOnClickListener(
                        WidgetClickDispatcher(
                            14,
                            this@ReferralScratchCardDetailActivity,
                            clickAction
                        )
                    )

                }

                ViewUtils2.setTextData(
                    shareContent,
                    TextData3.create(
                        11,
                        subtitle1Data,
                        textColorRes = R.color.sushi_white
                    )
                )
                //Bottom-Container
                setViewsVisibility(false, false,offerDetail, shareContent, share)
            }
            return@takeIf true
        }
        iconCross.setOnClickListener(DispatchingClickListener(this, 17))

        // The listener is attached before the postponed transition is started below, so it sees
        // the transition end.
        window.sharedElementEnterTransition.addListener(scratchTransitionListener)

        // Starting only after layout means the transition animates to the resized square card, not
        // to its size in the XML layout.
        ViewUtils2.runAfterLayout(scratchCardView) {
            this.supportStartPostponedEnterTransition()
        }
    }
}
