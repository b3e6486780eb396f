/*
 * Shows a ZV2ImageTextSnippetDataType6 as a card with two images, a title, four subtitles and a
 * right-side container. The constructor inflates the layout into this FrameLayout and caches its
 * child views. setData then stores the item and pushes each field into its view through
 * ViewUtils2, and the click listener passes the last bound item to interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class V2ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: ImageTextInteraction? = null
) : FrameLayout(context, attributeSet, defStyle), DataBindable<ZV2ImageTextSnippetDataType6> {

    /**
     * Holds the last item passed to setData and is read by the click listener, so it is null until
     * the first bind.
     */
    var snippetData: ZV2ImageTextSnippetDataType6? = null
    private val bgImage: ImageView
    private val topImage: ImageView
    private val title: ZTextView
    private val subtitle1: ZTextView
    private val subtitle2: ZTextView
    private val subtitle3: ZTextView
    private val subtitle4: ZTextView
    private val rightInfoContainer: LinearLayout

    init {
        // Inflation has to run before the lookups below, or they would find no views.
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_6, this)
        bgImage             = findViewById(R.id.bgImage)
        topImage            = findViewById(R.id.topImage)
        title               = findViewById(R.id.title)
        subtitle1           = findViewById(R.id.subtitle1)
        subtitle2           = findViewById(R.id.subtitle2)
        subtitle3           = findViewById(R.id.subtitle3)
        subtitle4           = findViewById(R.id.subtitle4)
        rightInfoContainer  = findViewById(R.id.rightInfoContainer)

        // interaction is a var that is read at click time, so it can be set after construction;
        // clicks do nothing while it is null.
        setOnClickListener { interaction?.onImageTextType6V2Click(snippetData) }
    }

    override fun setData(data: ZV2ImageTextSnippetDataType6?) {
        // A null item returns at once and leaves the previous content and snippetData in place.
        data ?: return
        snippetData = data

        ViewUtils2.setResolvedImageData(bgImage, data.bgImageData, null)
        ViewUtils2.setResolvedImageData(topImage, data.topImageData, null)

        ViewUtils2.setData(title, data.titleData)
        ViewUtils2.setData(subtitle1, data.subtitleData)
        ViewUtils2.setData(subtitle2, data.subtitle2Data)
        ViewUtils2.setData(subtitle3, data.subtitle3Data)
        ViewUtils2.setData(subtitle4, data.subtitle4Data)

        rightInfoContainer.visibility = if (data.hideRightContainer) View.GONE else View.VISIBLE
    }
}
