/*
 * Renders one note row of the report-issues summary. The view adds its inflated layout when it is
 * built, and each bind fills an icon-and-text item from the config's note and sets its padding.
 * bind requires an HPReportIssuesSummaryNoteWidgetConfig, because the cast throws on any other
 * config.
 */
package com.elsavo.app.v2.widgets.hpreportissuessummarynote

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.AdapterItemHpReportIssuesSummaryNoteBinding
import com.elsavo.app.v2.utilities.dpToPx
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPReportIssuesSummaryNoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflated with attachToParent false so that init can attach it exactly once with addView;
     * init is also where the lazy value is first read.
     */
    private val binding by lazy { AdapterItemHpReportIssuesSummaryNoteBinding.inflate(LayoutInflater.from(context),
        this, false) }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        val typedConfig = config as HPReportIssuesSummaryNoteWidgetConfig
        with(binding) {
            // A null note skips all binding and leaves the row's earlier text and padding. A null
            // isLastItem counts as false, so the bottom padding is 6dp.
            typedConfig.note?.let { note ->
                icon.bind(
                    text = note.text,
                    iconUrl = note.imageURL
                )
                // The last note in the list gets extra bottom spacing
                icon.setPadding(
                    context.dpToPx(4f),
                    context.dpToPx(6f),
                    context.dpToPx(4f),
                    context.dpToPx(if (typedConfig.isLastItem == true) 12f else 6f)
                )
            }
        }
    }

    override fun getScrollStateKey() = null
}
