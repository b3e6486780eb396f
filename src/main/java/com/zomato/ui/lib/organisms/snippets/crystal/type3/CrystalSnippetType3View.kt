/*
 * Shows one CrystalSnippetDataType3 row. The constructor inflates a layout into this
 * ConstraintLayout and looks up the child views once into fields. setData then binds each optional
 * field of the data to its view. The image and the four text fields are hidden with GONE when
 * their value is null. The subtitle tag is always passed through setZTagDataWithVisibility, using
 * a TextLayoutData built from data.subtitleTag.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData as bindZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImageData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3

class CrystalSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<CrystalSnippetDataType3> {

    /**
     * This init block must stay above the view properties. Kotlin runs init blocks and property
     * initialisers in declaration order, so the findViewById calls below would find no children,
     * and fail on the non-null types, if the layout were not inflated first.
     */
    init {
        inflate(context, R.layout.layout_crystal_snippet_type_3, this)
    }

    /**
     * Each child is resolved once when the view is built. The fields are public, so code outside
     * the class can reach the child views directly.
     */
    val image: ZRoundedImageView = findViewById(R.id.image)
    val title: ZTextView = findViewById(R.id.title)
    val leftTitle: ZTextView = findViewById(R.id.left_title)
    val rightText: ZTextView = findViewById(R.id.right_text)
    val subtitle: ZTextView = findViewById(R.id.subtitle)
    val subtitleTag: ZTag = findViewById(R.id.subtitle_tag)

    /**
     * A null data returns at once and leaves every view as it was. leftTitle and title take a
     * theme colour attribute, while subtitle and rightText take fixed colour resources.
     */
    override fun setData(data: CrystalSnippetDataType3?) {
        data ?: return

        data.leftTitle?.let { item ->
            leftTitle.bindZTextData(
                ZTextData.fromTextModel(
                    22,
                    item,
                    colorAttr = R.attr.color_text_default
                )
            )
        } ?: leftTitle.setVisibility(View.GONE)

        // The image is set back to VISIBLE before loading, so a GONE left by an earlier bind with
        // no image does not hide a new one.
        data.image?.let { item ->
            image.visibility = View.VISIBLE
            loadImageData(image, data.image)
        } ?: image.setVisibility(View.GONE)

        data.title?.let { item ->
            title.bindZTextData(
                ZTextData.fromTextModel(
                    22,
                    item,
                    colorAttr = R.attr.color_text_default
                )
            )
        } ?: title.setVisibility(View.GONE)

        data.subtitle?.let { item ->
            subtitle.bindZTextData(
                ZTextData.fromTextModel(
                    12,
                    item,
                    colorResId = R.color.sushi_grey_500
                )
            )
        } ?: subtitle?.setVisibility(View.GONE)

        // Unlike the other fields, this runs even when subtitleTag is null; that case is left to
        // TextLayoutData.create and setZTagDataWithVisibility.
        subtitleTag.setZTagDataWithVisibility(TextLayoutData.create(data.subtitleTag))

        data.rightTitle?.let { item ->
            rightText?.bindZTextData(
                ZTextData.fromTextModel(
                    22,
                    item,
                    colorResId = R.color.sushi_grey_600
                )
            )
        } ?: rightText?.setVisibility(View.GONE)
    }
}
