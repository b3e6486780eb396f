/*
 * Turns FAQ data into row configs for the FAQ list: one config per question, a single header and a
 * single footer. Each config is bound to the given HPFaqVM so its row can report actions back to
 * it. Each builder returns a fresh list, which the view model appends in header, questions, footer
 * order.
 */
package com.elsavo.app.v2.faq

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.Questions
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpfaq.HPFaqWidgetConfig
import com.elsavo.app.v2.widgets.hpfaqfooter.HPFaqFooterWidgetConfig
import com.elsavo.app.v2.widgets.hpfaqheader.HPFaqHeaderWidgetConfig
import kotlinx.coroutines.CoroutineScope

class FaqInteractor constructor(scope: CoroutineScope) : BaseHPInteractor(scope) {

    fun buildWidgetConfigs(
        questionsList: List<Questions>?,
        baseHPVM: HPFaqVM
    ): ArrayList<HPWidgetConfig> {
        val widgetList: ArrayList<HPWidgetConfig> = arrayListOf()
        // A null list gives an empty result. span is read from widgetList.size before add runs, so
        // it equals the row's index in this list: three questions get spans 0, 1 and 2.
        questionsList?.forEachIndexed { _, question ->
            widgetList.add(
                HPFaqWidgetConfig(question).apply {
                    viewModel = baseHPVM
                    span = widgetList.size
                }
            )
        }
        return widgetList
    }

    fun buildHeaderWidget(title: String, baseHPVM: HPFaqVM): ArrayList<HPWidgetConfig> {
        val widgetList: ArrayList<HPWidgetConfig> = arrayListOf()
        widgetList.add(
            HPFaqHeaderWidgetConfig(title).apply {
                viewModel = baseHPVM
                // The list is still empty when apply runs, so the header's span is always 0.
                span = widgetList.size
            }
        )
        return widgetList
    }

    fun buildFooterWidget(baseHPVM: HPFaqVM): ArrayList<HPWidgetConfig> {
        val widgetList: ArrayList<HPWidgetConfig> = arrayListOf()
        widgetList.add(
            HPFaqFooterWidgetConfig().apply {
                viewModel = baseHPVM
                // The footer's span is 0 for the same reason.
                span = widgetList.size
            }
        )
        return widgetList
    }
}
