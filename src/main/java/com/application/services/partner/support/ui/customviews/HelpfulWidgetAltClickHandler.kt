/*
 * Handles a tap on one helpful-widget option. It records the option's support text, then passes
 * the option's escalation subject, issue and sub-issue to HelpfulWidget.handleOptionTap, together
 * with every context value captured at construction. Because all context is fixed when the handler
 * is built, one instance serves exactly one option. Both View arguments to invoke are ignored.
 */
package com.application.services.partner.support.ui.customviews

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.model.responses.WidgetOption
import com.application.services.partner.utils.ListUtils2
import java.util.ArrayList

class HelpfulWidgetAltClickHandler(
    private val widget: HelpfulWidget,
    private val widgetOption: WidgetOption,
    private val activity: FragmentActivity?,
    private val fragmentManager: FragmentManager?,
    private val supportOption: SupportOption?,
    private val title: String?,
    private val comment: String?,
    private val tag: String?,
    private val selectedOptions: ArrayList<String>?,
    private val orderId: String?,
    private val description: String?,
    private val extraInfo: String?,
    private val scope: LifecycleCoroutineScope?
) : Function2<View, View, Unit> {
    override fun invoke(parent: View, view: View) {
        val subject = widgetOption.escalationSubject
        val issue = widgetOption.escalationIssue
        val subIssue = widgetOption.escalationSubIssue
        val textVal = widgetOption.supportText?.textVal
        // This adds to the caller's own list, so repeated taps keep adding entries. A missing
        // support text is stored as whatever nullToEmpty returns, so each tap still adds one
        // entry. Nothing is recorded when selectedOptions is null.
        selectedOptions?.add(ListUtils2.nullToEmpty(widgetOption.supportText?.textVal))
        HelpfulWidget.handleOptionTap(
            widget, widgetOption, activity, fragmentManager,
            subject, issue, subIssue,
            supportOption, title, comment, tag, textVal,
            selectedOptions, orderId, description, extraInfo,
            scope
        )
    }
}
