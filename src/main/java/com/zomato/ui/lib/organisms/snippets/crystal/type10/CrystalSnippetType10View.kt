/*
 * Custom LinearLayout that inflates the type-10 layout and shows a CrystalSnippetType10Data as a
 * title, a subtitle and an image with optional overlay text. setData stores the model in
 * currentData first, because the image click lambda and setupImageContainer read it from there. It
 * then fills the texts, toggles the text column and configures the image box. The image box clips
 * to an outline rounded by the model's top radius, and taps on it forward the image's click action
 * to the optional interaction.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type10

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setClickListenerWithData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class CrystalSnippetType10View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    val interaction: CrystalSnippetType10Interaction? = null
) : LinearLayout(context, attrs, defStyle, defStyleRes), DataBindable<CrystalSnippetType10Data> {

    /**
     * Last bound model; until the first non-null setData it is null, and image taps then pass null
     * to the interaction.
     */
    var currentData: CrystalSnippetType10Data? = null

    /**
     * Inflation has to run before the findViewById property initializers below, since Kotlin runs
     * initializers and init blocks in declaration order.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_crystal_snippet_type_10, this, true)
    }

    val titleView: StaticTextView = findViewById(R.id.title)
    val subtitleView: StaticTextView = findViewById(R.id.subtitle)
    val imageView: ZRoundedImageView = findViewById(R.id.image)
    val imageContainer: FrameLayout = findViewById(R.id.image_container)
    val rightContainer: LinearLayout = findViewById(R.id.right_container)
    val imageOverlayText: StaticTextView = findViewById(R.id.image_overlay_text)
    val overlayContainer: FrameLayout = findViewById(R.id.overlay_container)

    /**
     * Placed after the view lookups so imageContainer and imageOverlayText are already assigned.
     */
    init {
        // The supplier and listener read currentData at tap time, so this single listener serves
        // every later bind.
        setClickListenerWithData(imageContainer, { currentData?.imageData }, View.OnClickListener {
            interaction?.onCrystalSnippetType10ImageClicked(currentData?.imageData?.clickAction)
        })

        imageOverlayText.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

        // clipToOutline is what makes the outline set in setupImageContainer actually crop the
        // image.
        imageContainer.clipChildren = true
        imageContainer.clipToOutline = true
    }

    private fun setupImageContainer(data: CrystalSnippetType10Data) {
        // A missing top radius falls back to 0, which gives square corners.
        val radius = data.topRadius ?: defaultValue.toFloat()
        // A new provider is made on each bind because it captures this model and radius.
        imageContainer.outlineProvider = CrystalSnippetType10ImageOutlineProvider(radius, data)
        // Overlay text and visibility read currentData, which setData has just set to this same
        // data.
        imageOverlayText.setTextData(
            ZTextData.Companion.fromTextModel(20, currentData?.imageData?.overlayTextData)
        )
        overlayContainer.visibility =
            if (currentData?.imageData?.overlayTextData == null) View.GONE else View.VISIBLE
        imageView.setImageData(data.imageData)
        imageContainer.visibility = if (currentData?.imageData == null) View.GONE else View.VISIBLE
    }

    override fun setData(data: CrystalSnippetType10Data?) {
        // Null input returns early and leaves the previous content on screen.
        data ?: return
        currentData = data

        titleView.setTextData(ZTextData.Companion.fromTextModel(34, data.titleData))
        subtitleView.setTextData(
            ZTextData.Companion.fromTextModel(12, currentData?.subtitleData)
        )

        // The text column hides only when both title and subtitle are null; either one alone keeps
        // it visible.
        rightContainer.visibility = if (currentData?.titleData == null) {
            if (currentData?.subtitleData == null) View.GONE else View.VISIBLE
        } else {
            View.VISIBLE
        }

        // Runs last so currentData already holds this model when the image box reads it.
        setupImageContainer(data)
    }

    // Pushes the right edge (and the bottom edge when no bottom radius is set) past the view
    // so that only the remaining corners are drawn rounded.
    private class CrystalSnippetType10ImageOutlineProvider(
        private val radius: Float,
        private val data: CrystalSnippetType10Data
    ) : ViewOutlineProvider() {

        /**
         * Example: a 100x80 view with radius 12 and no bottom radius gets the rect 0,0 to 112,92,
         * so only the top-left corner lies inside the view. With a bottom radius set, the rect is
         * 0,0 to 112,80, so top-left and bottom-left are both rounded with the top radius.
         */
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(
                0,
                0,
                view.width + radius.toInt(),
                view.height + (if (data.bottomRadius == null) radius.toInt() else 0),
                radius
            )
        }
    }

    /**
     * Receives the image's clickAction on tap, or null when the image or its action is missing.
     */
    interface CrystalSnippetType10Interaction {
        fun onCrystalSnippetType10ImageClicked(actionData: ActionItemData?)
    }

    companion object {
        private const val defaultValue = 0
    }
}
