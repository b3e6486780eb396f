/*
 * Inflates one image-timer item layout and binds an ImageTimerSnippetType1ContainerData onto it:
 * an image, four text lines in white or grey, and a tag with fixed padding. Child views are looked
 * up once in init, so setData can run repeatedly on the same instance. Clicks on the whole view go
 * to ImageTimerClickListener and clicks on the tag go to SnippetClickListener, and both are handed
 * this view. Host callbacks are declared by ImageTimerSnippetType1Interaction and held in the
 * interaction property.
 */
package com.zomato.ui.lib.organisms.snippets.imagetimer.type1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.TagDataSize
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.SnippetClickListener

class ImageTimerSnippetType1View2 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTimerSnippetType1Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ImageTimerSnippetType1ContainerData> {
    private val image: ZRoundedImageView
    private val tag: ZTag
    private val title: StaticTextView
    private val subtitle: StaticTextView
    private val subtitle2: StaticTextView
    private val subtitle3: StaticTextView

    /**
     * The last item passed to setData, including null, and only setData writes it.
     */
    var data: ImageTimerSnippetType1ContainerData? = null
        private set

    override fun setData(data: ImageTimerSnippetType1ContainerData?) {
        this.data = data
        // On null, the previous image and texts stay on screen even though data already reads
        // null.
        if (data == null) return
        ViewUtils2.setImage(image, data.imageData, null)
        StaticViewBinder.setData(
            title,
            TextData3.create(34, data.titleData, colorRes = R.color.sushi_white)
        )
        StaticViewBinder.setData(
            subtitle,
            TextData3.create(13, data.subtitleData, colorRes = R.color.sushi_white)
        )
        StaticViewBinder.setData(
            subtitle2,
            TextData3.create(12, data.subtitle2Data, colorRes = R.color.sushi_grey_500)
        )
        StaticViewBinder.setData(
            subtitle3,
            TextData3.create(12, data.subtitle3Data, colorRes = R.color.sushi_grey_500)
        )
        // Fall back to the default tag size when the tag has none
        data.tag?.size = data.tag?.size ?: TagDataSize.DEFAULT
        // The size is filled in first because setTagData receives this same tag object. The
        // fallback is written into the item's own tag.
        tag.setTagData(data.tag)
        tag.setBackgroundColorOrGradient(data.tag)
        // Horizontal padding is base and vertical is mini, reapplied on every bind after the tag
        // data is set.
        ViewUtils2.setPaddingRes(
            tag,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_mini,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_mini
        )
    }

    init {
        // The two-argument inflate attaches the layout as children of this ConstraintLayout, so
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_image_timer_snippet_type_1_item, this)
        // This fixes full width and wrap-content height regardless of any layout params passed
        // through attrs.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        image = findViewById(R.id.image)
        tag = findViewById(R.id.tag)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        // Whole-view clicks always report DEFAULT_POSITION, which is 0.
        setOnClickListener(ImageTimerClickListener(this, DEFAULT_POSITION))
        // The lambda reads data at click time, so tag clicks follow whichever item is currently
        // bound.
        ViewUtils2.setData(tag, { data?.tag }, SnippetClickListener(this, 20))
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Both callbacks pass an action. The button variant also passes the bound item.
     */
    interface ImageTimerSnippetType1Interaction {
        fun onImageTimerSnippetType1Clicked(actionItemData: ActionItemData?)
        fun onImageTimerSnippetType1ButtonClicked(
            actionItemData: ActionItemData?,
            data: ImageTimerSnippetType1ContainerData?
        )
    }

}
