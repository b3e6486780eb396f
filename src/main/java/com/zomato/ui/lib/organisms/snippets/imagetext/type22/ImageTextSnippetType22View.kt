/*
 * Renders an ImageTextSnippetDataType22 as a tappable card. The constructor inflates the layout,
 * wires a click listener and a press animator, and styles the play icon and the rounded info badge
 * once. setData then pushes each optional field into its child view and hides the views whose data
 * is null. It reports an impression the first time a given data object is bound and finally stores
 * that object in snippetData. Clicks read snippetData at tap time, so they forward whatever was
 * bound last, or null before the first bind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type22

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * interaction receives both the click and impression callbacks. It is a var so it can be set after
 * construction, and while it is null both events are dropped.
 */
class ImageTextSnippetType22View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: ImageTextSnippetInteraction? = null,
) : LinearLayout(context, attrs, defStyle), DataBindable<ImageTextSnippetDataType22> {

    private val logoView: ZRoundedImageView
    private val imageView: ZRoundedImageView
    private val playButtonView: ZIconFontTextView
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val subtitle2View: ZTextView
    private val subtitle3View: ZTextView
    private val infoView: ZTextView
    private val buttonView: ZButton?
    private val cornerRadius: Int = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)

    companion object {
        // Supplies the left and top edges of the info badge's outline rectangle.
        const val ZERO_VALUE: Int = 0
    }

    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_22, this)
        // The listener reads snippetData when tapped, not when it is set, so it reports the
        // current binding; before any setData call it passes null.
        setOnClickListener { interaction?.onImageTextType22Click(snippetData) }
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        logoView = findViewById(R.id.logo)
        buttonView = findViewById(R.id.rightAction)
        subtitle2View = findViewById(R.id.subtitle2TextView)
        subtitle3View = findViewById(R.id.subtitle3TextView)
        subtitleView = findViewById(R.id.subtitleTextView)
        imageView = findViewById(R.id.image)
        // setData passes the same 0.75 ratio again to ViewUtils.setImageData; change both
        // together.
        imageView.aspectRatio = 0.75f
        infoView = findViewById(R.id.infoTextView)
        // Clips the info badge to a rounded rectangle with cornerRadius corners spanning the
        // view's current width and height. clipToOutline is switched on inside getOutline, so
        // clipping starts the first time the outline is computed, and a null view returns without
        // setting an outline.
        infoView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                view ?: return

                outline?.setRoundRect(ZERO_VALUE, ZERO_VALUE, view.width, view.height, cornerRadius.toFloat())
                view.clipToOutline = true
            }
        }
        titleView = findViewById(R.id.titleTextView)
        playButtonView = findViewById(R.id.playButton)
        // Gives the play icon a translucent black fill with a white stroke of the small stroke
        // width.
        ViewUtils.setBackgroundWithStroke(
            playButtonView,
            resources.getColor(R.color.color_black_alpha_forty_four),
            resources.getColor(R.color.sushi_white),
            resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )
    }

    /**
     * Declared after init, so its null initializer runs after the init block; a value assigned to
     * it inside init would be overwritten.
     */
    var snippetData: ImageTextSnippetDataType22? = null

    override fun setData(data: ImageTextSnippetDataType22?) {
        // A null argument returns at once and leaves the previous content and snippetData in
        // place.
        data ?: return
        // isTracked lives on the data object, so the impression fires once per object, even if the
        // same object is rebound or bound to another view; a new object with equal fields fires
        // again.
        if (!data.isTracked) {
            data.isTracked = true
            interaction?.onImageTextType22Impression(data)
        }

        ViewUtils.setImageData(
            view = imageView,
            imageData = data.imageData,
            aspectRatio = 0.75f
        )

        playButtonView.visibility = if (data.showPlayButton == 1) View.VISIBLE else View.GONE
        // The info text is applied only when infoData exists. When infoData is null the old text
        // stays, but the block below hides the view.
        data.infoData?.let {
            ViewUtils.setTextData(infoView, ZTextData.create(23, it, textColor = R.color.sushi_white))
        }

        data.infoData?.let {
            // The badge fill is read from the current theme's themeColor600 attribute on each
            // bind, behind the white text set above.
            infoView.setBackgroundColor(
                ThemeUtils.getColorFromAttr(
                    R.attr.themeColor600,
                    context
                )
            )
            infoView.visibility = View.VISIBLE
        } ?: run {
            infoView.visibility = View.GONE
        }
        // The title has no null check, so a missing title is passed straight to ZTextData.create
        // instead of hiding the view.
        ViewUtils.setTextData(titleView, ZTextData.create(14, data.titleData))

        // Each subtitle gets its own style code in ZTextData.create and is hidden when its data is
        // null; subtitle3 also forces a grey text color.
        data.subtitleData?.let {
            ViewUtils.setTextData(subtitleView, ZTextData.create(12, it))
            subtitleView.visibility = View.VISIBLE
        } ?: run {
            subtitleView.visibility = View.GONE
        }

        data.subtitle2Data?.let {
            ViewUtils.setTextData(subtitle2View, ZTextData.create(21, it))
            subtitle2View.visibility = View.VISIBLE
        } ?: run {
            subtitle2View.visibility = View.GONE
        }

        data.subtitle3Data?.let {
            ViewUtils.setTextData(subtitle3View, ZTextData.create(2, it, textColor = R.color.sushi_grey_300))
            subtitle3View.visibility = View.VISIBLE
        } ?: run {
            subtitle3View.visibility = View.GONE
        }

        // The logo is centered without scaling over a transparent mid color, and it is hidden when
        // logoData is null.
        data.logoData?.let {
            ViewUtils.setResolvedImageData(
                view = logoView,
                imageData = ResolvedImageData.create(
                    it,
                    midColor = R.color.color_transparent,
                    scaleType = android.widget.ImageView.ScaleType.CENTER
                )
            )
            logoView.visibility = View.VISIBLE
        } ?: run {
            logoView.visibility = View.GONE
        }
        // buttonView is nullable because findViewById can return null, so the call is a safe call;
        // a null button value is still passed on to setData.
        buttonView?.setData(data = data.button)
        // Stored last, so a click forwards this object only after every child view has been
        // updated from it.
        snippetData = data
    }
}
