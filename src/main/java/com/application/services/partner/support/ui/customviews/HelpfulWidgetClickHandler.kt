/*
 * Reacts to a tap on one helpful-widget option with the same steps as
 * HelpfulWidgetAltClickHandler. It appends the option's support text to the shared selection list,
 * then forwards the escalation subject, issue and sub-issue to HelpfulWidget.handleOptionTap along
 * with the captured context. Each instance is bound to a single WidgetOption, and the parent and
 * view arguments are unused.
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

class HelpfulWidgetClickHandler(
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
        // The list is the caller's, so every tap grows it. A null support text is added as the
        // value nullToEmpty yields rather than skipped. If selectedOptions itself is null, nothing
        // is recorded.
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
