/*
 * Binds MastHeadSnippetDataType1 into the type 1 masthead layout. setData stores the item, lets
 * MastHeadBaseView bind, then sizes the top image from the screen width and fills the text,
 * images, card colour, buttons, centre image and tag. Click listeners are set once at
 * construction, before any data arrives.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.type1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.bindText
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseView

class MastHeadType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: MastHeadType1Interaction? = null
) : MastHeadBaseView<MastHeadSnippetDataType1>(
    context,
    attrs,
    defStyleAttr,
    interaction
) {

    init {
        setupClickListeners()
    }
    override fun getLayoutId(): Int {
        return R.layout.layout_masthead_type_1
    }


    /**
     * Its getter is renamed for the JVM because the default name would clash with the
     * getCurrentData override; only setData writes it.
     */
    var currentData: MastHeadSnippetDataType1? = null
        @JvmName("getTypedCurrentData") get
        private set

    override fun getCurrentData(): MastHeadSnippetDataType1? = currentData

    override fun setData(data: MastHeadSnippetDataType1?) {
        currentData = data
        // Assigned before super.setData so getCurrentData already returns the new item while the
        // base class binds.
        super.setData(data)
        val width = ViewUtils.getScreenWidth()

        viewConstant = width / (currentData
            ?.run {
                MastHeadBaseView.ratio
            } ?: MastHeadBaseView.ratio)
        data?.run {
            // A missing title or subtitle hides its view with INVISIBLE, so the view keeps its
            // space in the layout.
            titleData?.run {
                title.bindText(
                    TextData.TextDataFactory
                        .fromTextModel(24, this)
                )
            } ?: run { title.visibility = View.INVISIBLE }

            subtitleData?.run {
                subtitle1.bindText(
                    TextData.TextDataFactory
                        .fromTextModel(22, this)
                )
            } ?: run { subtitle1.visibility = View.INVISIBLE }

            val params = topImage.layoutParams
            // Height is a tenth of viewConstant (screen width over MastHeadBaseView.ratio) and
            // width is 2.708 times the height; for example, viewConstant 1000 gives 100 by 270
            // after truncation.
            params.height = (viewConstant * 0.1).toInt()
            params.width = (params.height *  2.708).toInt()
            topImageData?.run {
                ViewUtils.setImageData(topImage, this, null)
            } ?: run { topImage.visibility = View.INVISIBLE }

            bindCardData()
            updateButtonVisibility()

            (data.bgImageData).let {
                // Unlike the other images, this runs even when bgImageData is null, passing null
                // to both the image and the lottie animation.
                ViewUtils.setImageData(bgImage, it, null)
                lottieView.applyAnimationData(it?.animation)
            }

            setupCenterImage(data.centerImageCarouselData, data.centerImage)

            bindTags()
        }
    }

    /** The card behind the masthead: painted in the data's background colour when it gives one. */
    private fun bindCardData() {
        // When the colour can't be resolved, setBackgroundColor is not called and the view keeps
        // its current background.
        ViewUtils.getColor(context, currentData?.backgroundColor)?.let { setBackgroundColor(it) }
    }

    /** The masthead's tag, shown in the layout's tag view (R.id.tag) when the layout has one. */
    private fun bindTags() {
        findViewById<ZTag?>(R.id.tag)?.setZTagDataWithVisibility(
            TextLayoutData.create(currentData?.tagData, R.color.sushi_black)
        )
    }

    interface MastHeadType1Interaction : MastHeadBaseView.BaseViewInteraction {
    }



}
