/*
 * Shows quick-reply pills in a horizontal list on a white background and passes their clicks on to
 * a listener. The adapter's renderer receives this view as its ButtonInteraction, so each pill tap
 * or long tap arrives here. From here it is forwarded to the PillInteraction given through
 * setInteraction; until one is set, taps are dropped. Pills are supplied through
 * configureDataPillsWithOffsetsAndAffinity, which adjusts each item's lines and width before
 * handing the list to the adapter.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.QuickPillsItemData
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.chatsdk.chatuikit.rv.renderers.TextSnippetRenderer
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter

class QuickPillsSnippet :
    LinearLayout,
    PillButtonSnippet.ButtonInteraction {

    private val pillsRecyclerView: RecyclerView
    /**
     * Created during field initialisation, before the init block runs, so init can attach it to
     * the RecyclerView.
     */
    private val adapter = ItemAdapter(listOf(TextSnippetRenderer(this)))
    val maxPills = 3

    constructor(ctx: Context) : this(ctx, null)

    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)

    constructor(
        ctx: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : this(ctx, attrs, defStyleAttr, 0)

    constructor(
        ctx: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(ctx, attrs, defStyleAttr, defStyleRes)

    private var interaction: PillInteraction? = null

    init {
        inflate(context, R.layout.quick_pills_snippet, this)
        pillsRecyclerView = findViewById(R.id.recyclerView)
        orientation = VERTICAL
        pillsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        pillsRecyclerView.adapter = adapter

        pillsRecyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
    }

    override fun onButtonClick(clickItem: QuickPillsItemData) {
        interaction?.onButtonClick(clickItem)
    }

    override fun onButtonLongClick(clickItem: QuickPillsItemData) {
        interaction?.onButtonLongClick(clickItem)
    }

    fun setInteraction(interaction: PillInteraction) {
        this.interaction = interaction
    }

    /**
     * Collects pill button texts in adapter order for logging. Items that are not
     * QuickPillsItemData, or that have no button text, are skipped, so the list can be shorter
     * than the number of pills.
     */
    fun getPillsDataForJumboLog(): List<String> {
        val textList: ArrayList<String> = arrayListOf()
        adapter.items.forEach {
            (it as? QuickPillsItemData)?.buttonData?.text?.let { textList.add(it) }
        }
        return textList
    }

    /**
     * Shows [pills], at most [maxDisplayLines] lines of text each when given; with
     * [shouldSetMaxWidth] every pill takes the widest a pill may be (90% of the screen), so long
     * labels wrap inside the pill instead of being cut.
     */
    fun configureDataPillsWithOffsetsAndAffinity(
        pills: List<QuickPillsItemData>,
        maxDisplayLines: Int?,
        shouldSetMaxWidth: Boolean?
    ) {
        // For example, a 1080-pixel-wide screen gives 972; toInt drops any fractional part.
        val maxWidth = (context.getScreenWidth() * 0.90f).toInt()
        // The caller's pill objects are changed in place. A null maxDisplayLines leaves each
        // pill's own line count untouched.
        pills.forEach { pill ->
            maxDisplayLines?.let { pill.lines = it }
            if (shouldSetMaxWidth == true) pill.width = maxWidth
        }
        // Replaces rather than appends, so earlier pills are gone after this call.
        adapter.replaceItems(pills)
    }

    interface PillInteraction {

        fun onButtonClick(clickItem: QuickPillsItemData)

        fun onButtonLongClick(clickItem: QuickPillsItemData)
    }
}
