/*
 * Shows a type 68 image-text snippet in a ConstraintLayout. The constructor inflates a fixed
 * layout into this view, keeps references to its image and four text views and sets the padding
 * once. setData then fills those views from a V3ImageTextSnippetDataType68, hiding the image when
 * no URL is given and styling each text with a fixed color, plus a line limit on the subtitle.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type68

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class V3ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(ctx, attrs, defStyle),
    DataBindable<V3ImageTextSnippetDataType68> {

    /**
     * Last model passed to setData, stored even when null; setData reads every field through it.
     */
    private var snippetData: V3ImageTextSnippetDataType68? = null

    private val imageView: ZRoundedImageView
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val subtitle1View: ZTextView
    private val subtitle2View: ZTextView

    init {
        // attachToRoot is true, so the layout's children are added to this ConstraintLayout and
        // inflate returns this view itself; the lookups and padding below therefore act on the
        // snippet.
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_v3_image_text_snippet_type_68,
            this,
            true
        )

        imageView = view.findViewById(R.id.left_image)
        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        subtitle1View = view.findViewById(R.id.subtitle1)
        subtitle2View = view.findViewById(R.id.subtitle2)

        view.setPadding(
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose),
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose),
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        )
    }

    override fun setData(data: V3ImageTextSnippetDataType68?) {
        snippetData = data
        // On null input nothing is reset, so every child keeps whatever an earlier setData call
        // showed.
        if (snippetData == null)
            return

        // The image is loaded only when its URL is non-null and non-empty; an empty string counts
        // as missing.
        if (!snippetData?.leftImageData?.url.isNullOrEmpty()) {
            ViewUtils.setImageData(imageView, snippetData?.leftImageData, null)
            imageView?.visibility = View.VISIBLE
        }
        else {
            // INVISIBLE rather than GONE keeps the image's space reserved in the layout.
            imageView?.visibility = View.INVISIBLE
        }

        ViewUtils.render(
            titleView,
            ZTextData.create(
                33,
                snippetData?.titleData,
                colorResId = R.color.sushi_grey_900
            )
        )

        // Only the subtitle is clamped to one line with an ellipsis at its end; the title and
        // bottom lines get no line limit here.
        ViewUtils.render(
            subtitleView,
            ZTextData.create(
                12,
                snippetData?.subtitleData,
                colorResId = R.color.sushi_grey_500,
                maxLines = 1,
                ellipsize = TextUtils.TruncateAt.END
            )
        )

        // Both bottom lines come from the nested container, so a missing bottom_container passes
        // null text to each of them.
        ViewUtils.render(
            subtitle1View,
            ZTextData.create(
                12,
                snippetData?.bottomContainerData?.subtitle1Data,
                colorResId = R.color.sushi_grey_500
            )
        )

        ViewUtils.render(
            subtitle2View,
            ZTextData.create(
                12,
                snippetData?.bottomContainerData?.subtitle2Data,
                colorResId = R.color.sushi_grey_500
            )
        )
    }
}
