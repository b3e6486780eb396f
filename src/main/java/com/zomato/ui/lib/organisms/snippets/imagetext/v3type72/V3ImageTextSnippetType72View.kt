/*
 * Stacks two type-14 image-text snippets and a type-5 tag vertically, to render one
 * V3ImageTextSnippetDataType72. The init block inflates the layout and hands one interaction
 * object to all three children. setData then shows and fills each child whose data is present and
 * hides the rest. Because a missing section is set to GONE instead of left alone, a recycled view
 * never keeps a stale section from an earlier item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type72

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetType14

/**
 * interaction may be null. It is passed unchanged to every child, so each child decides what a
 * null listener means.
 */
class V3ImageTextSnippetType72View @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, interaction: V3ImageTextSnippetType72Interaction? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType72> {

    private val topSnippet : ZImageTextSnippetType14
    private val bottomSnippet : ZImageTextSnippetType14
    private val bottomTagView : ZTagLayout5

    init {
        // attachToRoot is true, so the inflated children become direct children of this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_72, this, true)
        orientation = VERTICAL

        topSnippet = findViewById(R.id.top_snippet)
        bottomSnippet = findViewById(R.id.bottom_snippet)
        bottomTagView = findViewById(R.id.bottom_tag)

        // The same instance works for the snippets and the tag, because
        // V3ImageTextSnippetType72Interaction extends both listener types.
        topSnippet.interaction = interaction
        bottomSnippet.interaction = interaction
        bottomTagView.setInteraction(interaction)
    }

    /**
     * A null item returns at once and keeps whatever the last non-null item set, including
     * visibility.
     */
    override fun setData(data: V3ImageTextSnippetDataType72?) {
        when {
            data == null -> return
            else -> {
                data.topContainer.let {
                    when (it) {
                        null -> topSnippet.visibility = GONE
                        else -> {
                            topSnippet.visibility = VISIBLE
                            topSnippet.setData(it)
                        }
                    }
                }
                data.bottomContainer.let {
                    when (it) {
                        null -> bottomSnippet.visibility = GONE
                        else -> {
                            bottomSnippet.visibility = VISIBLE
                            bottomSnippet.setData(it)
                        }
                    }
                }
                data.bottomTag.let {
                    when (it) {
                        null -> bottomTagView.visibility = GONE
                        else -> {
                            bottomTagView.visibility = VISIBLE
                            // The tag is wrapped with fixed padding: sushi_spacing_mini above and
                            // below, and sushi_spacing_base at the start and end. Any layout the
                            // tag data itself carries is not used here.
                            TagLayoutDataType5(tagData = it,
                                LayoutConfigData(paddingTop = R.dimen.sushi_spacing_mini, paddingBottom = R.dimen.sushi_spacing_mini, paddingStart = R.dimen.sushi_spacing_base, paddingEnd = R.dimen.sushi_spacing_base)).let { data ->
                                bottomTagView.setData(data)
                            }
                        }
                    }
                }
            }
        }
    }
}
