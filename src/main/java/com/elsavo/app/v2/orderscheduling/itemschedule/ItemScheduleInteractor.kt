/*
 * Holds page state for item scheduling and searches widget config lists: it finds the
 * expand/collapse header, rewrites subheadings of matching text-image widgets, and finds the
 * header list holding a given checkbox stepper.
 */
package com.elsavo.app.v2.orderscheduling.itemschedule

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckboxsteppertype1.HpCheckboxStepper1WidgetConfig
import com.elsavo.app.v2.widgets.hpheaderlist.HpHeaderListType1WidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2WidgetConfig
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextSizeData
import kotlinx.coroutines.CoroutineScope

class ItemScheduleInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {

    var pageId: String? = null
    var cta: CTA? = null
    /**
     * ScheduleValidityUpdater enables the button only when this is non-null and non-empty.
     */
    var slotId: String? = null
    var headerConfig: HpTextImageType2WidgetConfig? = null

    companion object {

        @JvmStatic
        fun findAndCollapseHeader(configList: ArrayList<HPWidgetConfig>): HpHeaderListType1WidgetConfig? {
            // Picks the first header list whose action type is exactly "EXPAND_COLLAPSE" and sets
            // it to not collapsed in place, so the caller's list sees the change; null when none
            // matches.
            val header = configList.firstOrNull {
                (it as? HpHeaderListType1WidgetConfig)?.action?.actionType == "EXPAND_COLLAPSE"
            } as? HpHeaderListType1WidgetConfig
            header?.data?.isCollapsed = false
            return header
        }

        @JvmStatic
        fun updateMatchingTextImage(
            widgetId: String?,
            text: String?,
            configList: ArrayList<HPWidgetConfig>,
        ) {
            configList.forEach {
                (it as? HpTextImageType2WidgetConfig)?.also {
                    // Nullable equality lets a null argument match every widget whose widgetId is
                    // also null; all matches are updated with a fixed grey 600, regular 300 style.
                    if (it.textImageData?.widgetId == widgetId) {
                        it.textImageData?.subHeading = TextData2(text,
                            ColorData("grey", "600"),
                            TextSizeData("regular", "300"))
                    }
                }
            }
        }
    }

    fun findHeaderWithCheckbox(
        widgetId: String?,
        rawConfigList: List<HPWidgetConfig>,
    ): HpHeaderListType1WidgetConfig? {
        // find header list
        val headerConfig = rawConfigList.firstOrNull { config ->
            if (config !is HpHeaderListType1WidgetConfig) return@firstOrNull false

            // Null items count as no match.
            val hasMatchingCheckbox = config.items?.any { item ->
                item is HpCheckboxStepper1WidgetConfig && item.snippetData?.widgetId == widgetId
            } ?: false
            hasMatchingCheckbox
        } as? HpHeaderListType1WidgetConfig
        return headerConfig
    }

    /**
     * Applied by the mapping handlers: create true puts value under key, false removes key, and a
     * null key is ignored.
     */
    data class MappingData(val key: String?, val value: Any?, val create: Boolean)

}
