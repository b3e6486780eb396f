/*
 * Card-style row view that shows one V3ImageTextSnippetType1Data: a circular left image, a title,
 * subtitle and right title, a right button, and a footer text and button taken from the data's
 * bottom container. The init block inflates the layout and caches every child view. setData only
 * writes to those cached views, so it can be called any time after construction. The dimension and
 * colour properties are read from resources once, when the view is created, and each bind reuses
 * them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type1

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class V3ImageTextView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    interaction: V3ImageTextInteraction? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetType1Data> {

    /**
     * Last value given to setData, null included; it is stored before any binding happens.
     */
    private var snippetData: V3ImageTextSnippetType1Data? = null

    val interaction: V3ImageTextInteraction?
        get() = null

    val cornerRadius =
        ViewUtils2.getDimenPixelOffset(
            R.dimen.sushi_spacing_extra,
            context,
        ).toFloat()

    /**
     * Declared above init because Kotlin runs initializers in declaration order, so this already
     * holds the resource value when init uses it as padding on all four sides.
     */
    val paddingSides =
        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    val strokeWidth =
        ViewUtils2.getDimenPixelOffset(
            R.dimen.dimen_point_five,
            context,
        )
    val strokeColor =
        resources.getColor(R.color.sushi_grey_200)

    private val titleView: ZTextView

    private val subtitleView: ZTextView

    private val rightTitleView: ZTextView

    private val footerLeftTextView: ZTextView

    val rightButtonView: ZButton

    val footerRightButtonView: ZButton

    private val leftImageView: ZCircularImageView

    init {
        // Attaches the layout to this view; this must run before the findViewById calls, or they
        // would return null and the non-null assignments would fail.
        inflate(context, R.layout.layout_v3_image_text_snippet_type_1, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        rightTitleView = findViewById(R.id.right_title)
        footerLeftTextView = findViewById(R.id.footer_left_text)
        rightButtonView = findViewById(R.id.right_button)
        footerRightButtonView = findViewById(R.id.footer_right_button)
        leftImageView = findViewById(R.id.left_image)

        // Full parent width with height wrapping the content; a parent that adds this view may
        // replace these params.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        setPadding(paddingSides, paddingSides, paddingSides, paddingSides)
        elevation = ViewUtils2.getDimenPixelOffset(
            R.dimen.elevation_small,
            context,
        ).toFloat()

        setOnClickListener { }

        footerRightButtonView.setOnClickListener { }

        rightButtonView.setOnClickListener { }
    }

    /**
     * A null value is stored and nothing else happens, so the views keep whatever an earlier bind
     * put there.
     */
    override fun setData(value: V3ImageTextSnippetType1Data?) {
        snippetData = value
        value?.let { item ->

            val leftImageData = item.leftImage
            ViewUtils2.setImageData(leftImageView, leftImageData, null)

            val titleTextData = TextData3.fromTextModel(35, item.titleData)
            ViewUtils2.setTextData(titleView, titleTextData)

            val subtitleTextData = TextData3.fromTextModel(23, item.subtitleData)
            ViewUtils2.setTextData(subtitleView, subtitleTextData)

            val rightTitleTextData = TextData3.fromTextModel(35, item.rightTitle)
            ViewUtils2.setTextData(rightTitleView, rightTitleTextData)

            rightButtonView?.let { fButton ->
                val rightButtonData = item.rightButton
                fButton.setButtonData(rightButtonData, R.dimen.dimen_0)
            }

            // Both footer lookups use safe calls, so a missing bottomContainer passes null to the
            // footer text and button setters.
            val footerLeftTitleTextData = TextData3.fromTextModel(22, item.bottomContainer?.title)
            ViewUtils2.setTextData(footerLeftTextView, footerLeftTitleTextData)

            val bottomRightButton = item.bottomContainer?.rightButton
            ZButton.setButtonData(footerRightButtonView, bottomRightButton)

            val bgColor = ViewUtils2.getColorFromData(context, item.bgColor)

            // The background is redrawn on every bind. It uses the resolved bgColor when that is
            // non-null and sushi_white otherwise, with the corner radius, stroke colour and width
            // fixed at construction.
            ViewUtils2.setRoundedBackground(
                this,
                bgColor ?: ContextCompat.getColor(context, R.color.sushi_white),
                cornerRadius,
                strokeColor,
                ContextCompat.getColor(context, R.color.sushi_grey_300),
                strokeWidth.toFloat(),
            )
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
