package androidx.media3.ui

import android.view.View
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView

/**
 * A filter pill's click: the haptic [feedback] plays, then [listener] is told the pill's [item] was
 * selected. [extra] and [kind] (3 for the pill) are kept as the pill passes them.
 */
class FilterPillClickListener(
    private val feedback: () -> Unit,
    private val item: FilterObject.FilterItem,
    private val listener: PillView.PillListener?,
    private val extra: Any?,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        feedback()
        listener?.onFilterItemSelected(item)
    }
}
