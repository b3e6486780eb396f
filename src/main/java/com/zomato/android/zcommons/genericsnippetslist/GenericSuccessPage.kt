/*
 * Full-screen activity that plays an optional start Lottie animation, then an optional end
 * animation, then runs the configured success action and closes. onCreate reads a
 * GenericSuccessPageInitModel from the intent into initModel, which every later step reads. The
 * start animation's listener receives the start config. playEndAnimation fills the image, title
 * and subtitle from the end config when the end animation begins, and calls handleSuccessAction
 * when it ends. A missing animation and the back button both skip ahead to that same completion
 * path.
 */
package com.zomato.android.zcommons.genericsnippetslist

import android.animation.Animator
import android.os.Bundle
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.atomic.trackEvents
import com.facebook.internal.security.SharedAppState
import com.zomato.android.zcommons.baseinterface.BottomSheetHost
import com.zomato.android.zcommons.baseinterface.HeaderHostInterface
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.action.GenericSuccessPageUIConfig
import com.zomato.ui.lib.utils.setImageDimensions
import com.zomato.ui.lib.utils.UiLibUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class GenericSuccessPage : BaseAppCompactActivity(), HeaderHostInterface {

    private var initModel: GenericSuccessPageInitModel? = null

    private var bgImageView: ZRoundedImageView? = null

    private var imageView: ZRoundedImageView? = null

    private var titleView: ZTextView? = null

    private var subtitleView: ZTextView? = null

    var startAnimationView: ZLottieAnimationView? = null

    private var endAnimationView: ZLottieAnimationView? = null

    /**
     * Passes successAction to the click handler registered for currentTag, using the action-item
     * resolver flow. It then finishes whether or not an action or a handler existed.
     */
    private fun handleSuccessAction() {
        initModel?.successAction?.let {
            CommonsRegistry.clickActionHandlerFor(currentTag)?.handleClickAction(
                it,
                this,
                flowType = ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
            )
        }
        finish()
    }

    /**
     * Back is treated as completion rather than plain dismissal, so the success action still runs.
     */
    override fun onBackPressed() {
        handleSuccessAction()
    }

    /**
     * Returns null, so callers asking this header host for a bottom-sheet host get none.
     */
    override fun getBottomSheetHost(): BottomSheetHost? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Immersive full-screen system UI flags
        window.decorView.systemUiVisibility = 7686

        setContentView(R.layout.activity_success_page)
        supportActionBar?.hide()

        // as? yields null when the extra is absent or of another type, and a null model takes the
        // completion path below.
        initModel = intent.getSerializableExtra("init_model") as? GenericSuccessPageInitModel

        if (initModel == null) {
            handleSuccessAction()
        }

        bgImageView = findViewById(R.id.bg_image)
        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        startAnimationView = findViewById(R.id.start_animation)
        endAnimationView = findViewById(R.id.end_animation)

        val startUIConfig = initModel?.startUIConfig

        bgImageView?.setImageData(
            ResolvedImageData.create(initModel?.bgImage),
            null
        )

        // With start animation data, the view plays it and control passes to
        // SuccessPageAnimatorListener with the start config. The repeat count defaults to 0,
        // meaning a single play. Otherwise the start view is hidden and the end stage runs at
        // once.
        startUIConfig?.animationData?.let { animationData ->
            startAnimationView?.visibility = View.VISIBLE
            startAnimationView?.setRepeatCount(animationData.repeatCount ?: 0)
            startAnimationView?.setAnimationFromUrl(animationData.url)
            startAnimationView?.addAnimatorListener(
                SuccessPageAnimatorListener(this, startUIConfig)
            )
            startAnimationView?.playAnimation()
        } ?: run {
            startAnimationView?.visibility = View.GONE
            playEndAnimation()
        }

        // Page-success tracking runs on Dispatchers.Default only when uiInitProvider is set and
        // the model carries tracking data.
        SharedAppState.uiInitProvider?.apply {
            onDestroy()
            initModel?.trackingDataList?.let {
                GlobalScope.launch(Dispatchers.Default) { trackEvents(it, "page_success", null) }
            }
        }

    }

    /**
     * Views are filled from endUIConfig as the end animation starts, so the content appears with
     * it, and the page completes when the animation ends. With no end animation, the view is
     * hidden and the page completes at once without this method populating the views.
     */
    fun playEndAnimation() {
        val endUIConfig = initModel?.endUIConfig
        endUIConfig?.animationData?.let { animationData ->
            endAnimationView?.visibility = View.VISIBLE
            endAnimationView?.setRepeatCount(animationData.repeatCount ?: 0)
            endAnimationView?.setAnimationFromUrl(animationData.url)
            endAnimationView?.addAnimatorListener(
                object: Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        populateViews(this@GenericSuccessPage, endUIConfig)
                    }

                    // onAnimationEnd fires only after all repeats, so a higher repeatCount delays
                    // completion.
                    override fun onAnimationEnd(animation: Animator) {
                        endAnimationView?.visibility = View.GONE
                        handleSuccessAction()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                }
            )
            endAnimationView?.playAnimation()
        } ?: run {
            endAnimationView?.visibility = View.GONE
            handleSuccessAction()
        }
    }

    companion object {
        /**
         * Reads the activity's private views through the instance passed in. The image is sized
         * via setImageDimensions with size_220 and size_120, and both texts are drawn in
         * sushi_white.
         */
        fun populateViews(activity: GenericSuccessPage, uiConfig: GenericSuccessPageUIConfig?) {
            UiLibUtils.setImageDimensions(activity.imageView, uiConfig?.image, R.dimen.size_220, R.dimen.size_120)

            activity.imageView?.setImageData(ResolvedImageData.create(uiConfig?.image), null)

            activity.titleView?.setTextData(
                TextData3.factory.fromTextModel(
                    48,
                    uiConfig?.title,
                    colorId = R.color.sushi_white
                ))

            activity.subtitleView?.setTextData(
                TextData3.factory.fromTextModel(
                    14,
                    uiConfig?.subtitle,
                    colorId = R.color.sushi_white
                ))
        }
    }
}
