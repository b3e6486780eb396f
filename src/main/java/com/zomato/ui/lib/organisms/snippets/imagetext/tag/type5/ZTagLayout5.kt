package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.headers.SnippetClickListener

/**
 * One tag (TagLayoutDataType5). A tap goes through SnippetClickListener's type-5 branch, which
 * hands the bound data to the interaction.
 */
class ZTagLayout5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: TagLayoutType5Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<TagLayoutDataType5> {

    interface TagLayoutType5Interaction {
        fun onZTagLayout5Clicked(data: TagLayoutDataType5?)
    }

    private var tagInteraction: TagLayoutType5Interaction? = interaction

    private var tagLayoutData: TagLayoutDataType5? = null

    val interaction: TagLayoutType5Interaction?
        get() = tagInteraction

    val data: TagLayoutDataType5?
        get() = tagLayoutData

    private val tagView: ZTag = ZTag(context)

    init {
        addView(tagView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener(SnippetClickListener(this, SnippetClickListener.TYPE_IMAGE_TEXT_TYPE_5))
    }

    fun setInteraction(interaction: TagLayoutType5Interaction?) {
        tagInteraction = interaction
    }

    override fun setData(data: TagLayoutDataType5?) {
        tagLayoutData = data
        // Stored before the null check, so a null input clears the old data and later taps send null.
        data ?: return
        tagView.setTagData(data.tagData)
        ViewUtils2.applyLayoutConfig(tagView, data.layoutConfigData)
    }

    /**
     * Runs the tag's action as a tap on it would.
     */
    fun runTagAction() {
        performClick()
    }
}
