package com.zomato.ui.lib.organisms.snippets.inforail.type18

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextType19ClickListener

/**
 * Info rail type 18: a card with a title and a right button on top and the nested snippets of its
 * data below, drawn by the renderers the host passes in [list]. The card takes the data's
 * background, border and corner radius.
 */
class InfoRailType18Snippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InfoRailType18Listener? = null,
    val list: MutableList<in CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>? = null,
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<ZInfoRailType18Data> {

    /**
     * The bound data; the click listeners read it when the click happens.
     */
    var currentData: ZInfoRailType18Data? = null

    private val titleView: ZTextView = ZTextView(ctx)
    private val rightButton: ZButton = ZButton(ctx)
    private val recyclerView: RecyclerView = RecyclerView(ctx)
    private val adapter: ItemAdapter by lazy { ItemAdapter(list ?: ArrayList<Any>()) }

    interface InfoRailType18Listener {
        fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?)
        fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?)
    }

    init {
        orientation = VERTICAL
        val padding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        setPadding(padding, padding, padding, padding)

        val header = LinearLayout(ctx).apply {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        header.addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        header.addView(rightButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(header, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        recyclerView.layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = false
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        setOnClickListener(SnippetClickDispatcher(14, interaction, this))
        rightButton.setOnClickListener(ImageTextType19ClickListener(10, interaction, this))
    }

    override fun setData(data: ZInfoRailType18Data?) {
        currentData = data
        data ?: return

        ViewUtils2.applyLayoutConfig(this, data.layoutConfigData)
        ViewUtils2.setTextData(titleView, TextData3.create(33, data.title))
        rightButton.setButtonData(data.rightButton)

        val radius = data.getInteger()?.let { ViewUtils2.dpIntToPixels(it).toFloat() }
            ?: resources.getDimension(R.dimen.sushi_spacing_base)
        ViewUtils2.setRoundedBackground(
            this,
            ViewUtils2.resolveColorData(context, data.bgColor) ?: ContextCompat.getColor(context, R.color.color_transparent),
            radius,
            ViewUtils2.resolveColorData(context, data.borderColor) ?: ContextCompat.getColor(context, R.color.color_transparent),
            data.strokeWidth?.let { ViewUtils2.dpToPx(it) } ?: 0
        )

        val snippets = data.snippets
        recyclerView.visibility = if (snippets.isNullOrEmpty()) GONE else VISIBLE
        adapter.replaceItems(snippets ?: emptyList())
    }
}
