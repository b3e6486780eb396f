/*
 * Shows a row with a left icon, a title, a subtitle and an optional dashed underline image, filled
 * from ZIconTextSnippetType1Data. The constructor inflates the layout once and keeps the child
 * views in fields. setData then writes the text, icon, minimum height and underline visibility
 * from the data. Any call with non-null data overwrites all of these, so a reused instance does
 * not keep values from the previous item.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ZIconTextSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) , DataBindable<ZIconTextSnippetType1Data>{

    val leftIcon: ZIconFontTextView
    val subtitleText: ZTextView
    val titleText: ZTextView
    val locationImage : ZRoundedImageView

    init {

        // The layout is inflated into this frame first, because the findViewById lookups below
        // only work once the children exist.
        inflate(context, R.layout.layout_icon_text_snippet_type_1, this)

        leftIcon = findViewById(R.id.left_icon)
        subtitleText=findViewById(R.id.subtitle)
        titleText=findViewById(R.id.title)
        locationImage=findViewById(R.id.location_dashed_underline)
        findViewById<ConstraintLayout>(R.id.location_container)
        stateListAnimator= AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

    }

    override fun setData(data: ZIconTextSnippetType1Data?) {
        // Null data returns at once, so the views keep whatever the previous call set.
        data?: return
        // maxLines falls back to 1 when the title has none. If the factory is null, null text data
        // is passed on to setTextData.
        ViewUtils2.setTextData(titleText, TextData3.factory?.fromTextModel(
            fontType = 35,
            maxLines= data?.title?.maxLines  ?: 1,
            data=data?.title,
            textColorRes=R.color.sushi_grey_900
        ))

        ViewUtils2.setTextData(subtitleText, TextData3.factory?.fromTextModel(fontType = 23, data=data?.subtitle1
            ,maxLines= data?.subtitle1?.maxLines  ?: 1,
            textColorRes=R.color.sushi_grey_600))

        ViewUtils2.setIconData(
            view = leftIcon,
            data = data?.leftIcon
        )
        // The row gets size_52 only when shouldHaveMinHeight is exactly true. Null and false both
        // fall back to sushi_spacing_femto.
        minimumHeight = ViewUtils2.getDimensionPixelOffset(if(
            data?.shouldHaveMinHeight==true
        )R.dimen.size_52 else R.dimen.sushi_spacing_femto,context)

        // A null flag counts as false. GONE rather than INVISIBLE means the hidden underline takes
        // no space.
        locationImage?.visibility =if(data?.shouldShowDashedUnderline==true) View.VISIBLE else View.GONE

    }
}
