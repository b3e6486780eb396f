/*
 * Renders an image-and-text card from ImageTextSnippetDataType15 and passes taps to a listener.
 * The outer view inflates the layout and hands each bound item to a ViewHolder. The holder looks
 * up the child views once and keeps the current item and listener. On every bind it redraws the
 * text, progress bar, image overlay, title constraint, spacing and card background. Taps on the
 * root are forwarded only while both an item and a listener are present, and both are read at tap
 * time, so setInteraction and setData can be called in either order.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type15

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setStaticTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPixelSize
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.getRoundedRectDrawable
import com.zomato.ui.atomiclib.utils.ViewUtils2.getTextGravity
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setBackgroundAndBorder
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageData
import com.zomato.ui.atomiclib.utils.setSpacing
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.toPixelFloat

class ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attr, defStyleAttr),
    DataBindable<ImageTextSnippetDataType15?>{

    /**
     * Created in init right after inflation, because its findViewById lookups need the inflated
     * children to exist.
     */
    val holder : ViewHolder

    init {
        inflate(context, R.layout.layout_gold_unlocks, this)
        holder = ViewHolder(this)
    }

    interface SnippetClickListener {
        fun onSnippetClicked(snippetData: ImageTextSnippetDataType15?)
    }

    /**
     * Stored on the holder, where the root click listener reads it on each tap. Replacing it, or
     * passing null, takes effect without registering a new listener.
     */
    fun setInteraction(interaction: SnippetClickListener?) {
        holder.interaction = interaction
    }

    /**
     * A null item returns early here, so the previous content stays on screen. The holder's own
     * null handling is reached only when the holder is called directly.
     */
    override fun setData(data: ImageTextSnippetDataType15?) {
        data?:return
        holder.setData(data)
    }

    /**
     * Binds onto an already inflated view. Most lookups are nullable and are skipped when missing,
     * but parentLayout is declared non-null, so construction fails if the layout lacks that id.
     */
    class ViewHolder(view: View): DataBindable<ImageTextSnippetDataType15?> {

        val rootView: View = view
        val titleView: ZTextView? = view.findViewById(R.id.title)
        val iconImageView: ImageView? = view.findViewById(R.id.iconImageView)
        val iconImageOverlayText: StaticTextView? = view.findViewById(R.id.iconImageOverlayText)
        val iconImageOverlayTextContainer: FrameLayout? = view.findViewById(R.id.iconImageOverlayTextContainer)
        val subtitleView: ZTextView? = view.findViewById(R.id.subtitle)
        val subtitle2View: ZTextView? = view.findViewById(R.id.subtitle2)
        val progressBar: ZProgressBar? = view.findViewById(R.id.progress)
        val parentLayout: ConstraintLayout = view.findViewById(R.id.parent_layout)
        var interaction: SnippetClickListener? = null
        var snippetData: ImageTextSnippetDataType15? = null

        init {
            // Registered once for the holder's lifetime. Rebinding only swaps snippetData, which
            // is read when the tap happens.
            view.setOnClickListener {
                snippetData?.let { interaction?.onSnippetClicked(it) }
            }
        }

        override fun setData(data: ImageTextSnippetDataType15?) {
            // Assigned before the null check, so a null bind also stops taps from reporting the
            // previous item.
            snippetData = data
            data?.let {
                titleView?.setZTextData(
                    ZTextData.create(
                        25,
                        data.titleData,
                        textColorAttr = R.attr.color_text_default
                    )
                )
                subtitleView?.setZTextData(
                    ZTextData.create(
                        13,
                        data.subtitleData1,
                        textColorAttr = R.attr.color_text_secondary
                    )
                )
                subtitle2View?.setZTextData(
                    ZTextData.create(
                        11,
                        data.subtitleData2,
                        textColorAttr = R.attr.color_text_secondary
                    )
                )
                subtitle2View?.let {
                    // A null alignment becomes an empty string before getTextGravity maps it to a
                    // gravity.
                    it.gravity = getTextGravity(data.subtitleData2?.alignment.orEmpty())
                }
                val progressData = data.progressBarData
                if (progressData != null) {
                    // A null total becomes 0, so the bar stays visible but empty.
                    val totalProgressPercent = progressData.getTotalProgress()
                    progressBar?.visibility=View.VISIBLE
                    progressBar?.setProgress(totalProgressPercent?:0)
                    progressData.getBgColor()?.let { color ->
                        progressBar?.setBackGroundColor(color)
                    }
                    // Only the first progress colour is used, with the bar's background colour as
                    // the second gradient entry. A null or empty colour list leaves the gradient
                    // untouched.
                    progressData.getProgressColors()?.takeIf { colors -> colors.isNotEmpty() }?.let { colors ->
                        progressBar?.setGradientColor(listOf(getOrNull(0, colors), progressData.getBgColor()))
                    }
                } else {
                    progressBar?.setVisibility(View.GONE)
                }
                iconImageView?.setImageData(data.imageData, null)
                // The overlay text is set on every bind, even when its container ends up hidden
                // below.
                iconImageOverlayText.setStaticTextData(ZTextData.create(
                    11,
                    data.imageData?.overlayTextData,
                    textColorAttr = R.attr.color_text_secondary,
                ))
                // The title is pinned to the parent's bottom only while the image overlay is shown
                val constraintSet = ConstraintSet()
                // The clone copies the layout's current constraints, so a bottom pin added on an
                // earlier bind remains until the run branch clears it. This matters when a view is
                // rebound with different data.
                constraintSet.clone(parentLayout)
                // The inner let yields Unit only when bgColor is set. The run branch therefore
                // covers both a null image and an image without bgColor.
                data.imageData?.let { imageData ->
                    imageData.bgColor?.let {
                        titleView?.let {
                            constraintSet.connect(
                                it.id,
                                ConstraintSet.BOTTOM,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.BOTTOM
                            )
                        }
                        constraintSet.applyTo(parentLayout)
                        // An unresolvable bgColor falls back to the lime 100 colour token. In the
                        // rounded drawable, dimen_18 is the only non-zero radius argument.
                        iconImageOverlayText?.setBackground(
                            getRoundedRectDrawable(
                                rootView.context.resolveColor(
                                    imageData.bgColor
                                ) ?: rootView.context.getColorFromToken(
                                    ColorToken.COLOR_BASE_LIME_100
                                ),
                                0,
                                rootView.context.getDimenPixelSize(
                                    R.dimen.dimen_18
                                ),
                                0
                            )
                        )
                        iconImageOverlayText?.gravity = Gravity.CENTER
                        iconImageOverlayTextContainer?.visibility = View.VISIBLE
                    }
                }?: run {
                    titleView?.let {
                        constraintSet.clear(
                            it.id,
                            ConstraintSet.BOTTOM
                        )
                    }
                    constraintSet.applyTo(parentLayout)
                    iconImageOverlayTextContainer?.visibility = View.GONE
                }
            }
            // This runs even for a null item. With a border colour, every argument is
            // sushi_spacing_extra. Without one, the first three are femto and the last is mini.
            if(snippetData?.borderColor!=null) {
                parentLayout.setSpacing(
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_extra
                )
            } else {
                parentLayout.setSpacing(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_mini
                )
            }
            val context = rootView.context
            // The corner radius comes from getInteger in dp-style units and is converted to
            // pixels. A null radius falls through to 0f in the call below.
            val cornerRadius = snippetData?.getInteger()?.let{ toPixelFloat(it) }
            // Both colours fall back to sushi_white when they cannot be resolved. A card without a
            // border colour therefore still gets a white border, sushi_spacing_pico wide, on its
            // white or coloured background.
            val bgColor = context?.resolveColor(snippetData?.bgColor)?:ContextCompat.getColor(context, R.color.sushi_white)
            val borderColor = context?.resolveColor(snippetData?.borderColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
            parentLayout.setBackgroundAndBorder(
                bgColor,
                cornerRadius ?: 0f,
                borderColor,
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            )
        }
    }
}
