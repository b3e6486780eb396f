package com.zomato.ui.lib.organisms.snippets.inforail.type14

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.lib.organisms.snippets.genericsheet.SnippetClickListener

/**
 * Info rail type 14: a card over an optional background image with a top title, the nested
 * snippets of its data (drawn by the renderers the host passes in [viewRenderers]) and a bottom
 * row of title, tag and icon. A tap on the card reports its data.
 */
class InfoRailType14View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InfoRailType14Interaction? = null,
    val viewRenderers: MutableList<in CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<InfoRailType14Data> {

    var data: InfoRailType14Data? = null
        private set

    private val bgImage = AppCompatImageView(context)
    private val topTitle = ZTextView(context)
    private val recyclerView = RecyclerView(context)
    private val adapter: ItemAdapter by lazy { ItemAdapter(viewRenderers ?: ArrayList<Any>()) }
    private val bottomRow = LinearLayout(context)
    private val bottomTitle = ZTextView(context)
    private val bottomTag = ZTag(context)
    private val bottomIcon = ZIconFontTextView(context)

    interface InfoRailType14Interaction {
        fun onZInfoRailType14Clicked(data: InfoRailType14Data?)

        /** Told when the rail's bottom container is tapped, with the rail's data. */
        fun onZInfoRailType14BottomContainerClicked(infoRailItem: InfoRailType14Data?)
    }

    init {
        bgImage.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(bgImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        val padding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        content.setPadding(padding, padding, padding, padding)
        content.addView(topTitle, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = false
        content.addView(recyclerView, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        bottomRow.orientation = LinearLayout.HORIZONTAL
        bottomRow.gravity = Gravity.CENTER_VERTICAL
        bottomRow.addView(bottomTitle, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        bottomRow.addView(bottomTag, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        bottomRow.addView(bottomIcon, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        content.addView(bottomRow, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        setOnClickListener(SnippetClickListener(10, interaction, this))
    }

    override fun setData(item: InfoRailType14Data?) {
        data = item
        item ?: return

        setBackgroundColor(ViewUtils2.resolveColorData(context, item.bgColor) ?: 0)
        bgImage.visibility = if (item.bgImage == null) View.GONE else View.VISIBLE
        ViewUtils2.setImageData(bgImage, item.bgImage)
        ViewUtils2.setTextData(topTitle, item.topTitle)

        val snippets = item.snippets
        recyclerView.visibility = if (snippets.isNullOrEmpty()) View.GONE else View.VISIBLE
        adapter.replaceItems(snippets ?: emptyList())

        val bottom = item.bottomContainer
        bottomRow.visibility = if (bottom == null) View.GONE else View.VISIBLE
        ViewUtils2.setTextData(bottomTitle, bottom?.titleData)
        bottomTag.visibility = if (bottom?.tag == null) View.GONE else View.VISIBLE
        bottomTag.setTagData(bottom?.tag)
        ViewUtils2.setIconData(bottomIcon, bottom?.icon, View.GONE, null)
    }
}
