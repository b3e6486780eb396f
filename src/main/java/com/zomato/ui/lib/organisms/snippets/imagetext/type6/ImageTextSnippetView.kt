/*
 * Draws one ImageTextSnippetDataType6 as an image with a title and two subtitles, and forwards
 * taps to an optional interaction listener. The constructor inflates the layout and looks up the
 * child views once. After that, setData fills those views and records the bound item, which both
 * the click listener and the public data property read. A tap before any non-null setData passes
 * null to the listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type6

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextSnippetInteraction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr),
    DataBindable<ImageTextSnippetDataType6> {
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val subtitle2View: ZTextView
    private val imageView: ZRoundedImageView
    /**
     * Set only as the last step of setData, so it holds the most recent non-null item that
     * finished binding.
     */
    private var currentData: ImageTextSnippetDataType6? = null

    /** The bound data, as the shared click listeners read it. */
    val data: ImageTextSnippetDataType6?
        get() = currentData

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_6,
                this)
        imageView = findViewById(R.id.image)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        titleView = findViewById(R.id.title)

        // The lambda reads currentData when the tap happens, so it reports whatever item is bound
        // then; with no interaction set, a tap does nothing beyond the press animation.
        setOnClickListener { interaction?.onImageTextType6Click(currentData) }
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun setData(data: ImageTextSnippetDataType6?) {
        // A null bind returns at once, leaving the views and currentData on the previous item.
        if (data == null) return

        imageView.loadImage(data.imageData)

        // Only an explicit true removes the gradient; null and false both keep it.
        if (data.shouldHideGradient == true) {
            imageView.foreground = null
        } else {
            imageView.foreground = ContextCompat.getDrawable(context, R.drawable.gradient_left_drawable)
        }

        titleView.bindTextData(
            ZTextData.fromTextModel(
                25,
                data.titleData,
                colorResId = R.color.sushi_white
            )
        )
        subtitleView.bindTextData(
            ZTextData.fromTextModel(
                11,
                data.subtitleData,
                colorResId = R.color.sushi_white
            )
        )
        subtitle2View.bindTextData(
            ZTextData.fromTextModel(
                12,
                data.subtitle2Data,
                colorResId = R.color.sushi_grey_300
            )
        )

        // Assigned after the views are filled, so listeners never see an item whose texts are not
        // yet bound.
        currentData = data
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
