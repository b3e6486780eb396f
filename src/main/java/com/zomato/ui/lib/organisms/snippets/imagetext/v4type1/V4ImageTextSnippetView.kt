/*
 * Displays one V4ImageTextSnippetDataType1 as a title, a subtitle and a left image inside a
 * ConstraintLayout. The constructor inflates the layout and looks up the child views once. Each
 * setData call then applies the layout config, binds both texts, sizes the image view and loads
 * the image.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class V4ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<V4ImageTextSnippetDataType1> {

    private val leftImagePadding = AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_femto)
    private val textGap = AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_base)
    /**
     * Holds the most recent data passed to setData, including null.
     */
    var snippetData: V4ImageTextSnippetDataType1? = null

    /**
     * These are nullable because findViewById returns null when the inflated layout lacks the id,
     * and every later use goes through a null-tolerant call.
     */
    private val titleView: StaticTextView?
    private val subtitleView: StaticTextView?
    private val leftImageView: ZRoundedImageView?


    init {
        // With attachToRoot set to true, the inflated children become children of this view.
        // Inflation has to run before the findViewById calls below, or they would find nothing.
        LayoutInflater.from(context).inflate(R.layout.layout_v4_image_text_snippet_type_1, this, true)

        titleView = findViewById(R.id.title_view)
        subtitleView = findViewById(R.id.subtitle1_view)

        leftImageView = findViewById(R.id.left_image_view)

    }

    /**
     * The data is stored before the null check. A null argument therefore clears snippetData but
     * leaves the views showing whatever was bound before.
     */
    override fun setData(data: V4ImageTextSnippetDataType1?) {
        snippetData = data
        data ?: return

        ViewUtils2.applyLayoutConfig(this,snippetData?.layoutConfigData)

        StaticViewBinder.bindText(titleView, TextData3.fromTextModel(11, snippetData?.titleData),0,0,true,false,true)
        StaticViewBinder.bindText(subtitleView, TextData3.fromTextModel(35, snippetData?.subtitleData),0,0,true,false,true)

        // The image view is sized before the load starts, so its dimensions are already set when
        // the image arrives.
        ViewUtils2.setImageDimensions(leftImageView, snippetData?.leftImageData, 1f, R.dimen.size_32)

        // Loading is skipped entirely if the layout had no left_image_view.
        leftImageView?.let {
            ViewUtils2.loadImage(
                it,
                snippetData?.leftImageData,
                null
            )
        }



    }

}
