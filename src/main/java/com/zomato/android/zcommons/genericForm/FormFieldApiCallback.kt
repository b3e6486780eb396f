/*
 * Ties an API-backed click action to the form field that fired it, sending a visibility event to
 * that field's row while the call runs. onStarted finds the row and stores its position in the
 * shared activity.selectedIndex. onSuccess and onFailure read that index, so onStarted must run
 * first, and all three send nothing when it is -1.
 */
package com.zomato.android.zcommons.genericForm

import com.zomato.commons.helpers.ListUtils2
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2ViewRenderer.FormFieldEvent
import okhttp3.Request

class FormFieldApiCallback(private val activity: BaseGenericFormActivity,
                    private val type: FormFieldDataType2?,
                    private val data: ActionItemData) : ActionContext {
    override fun onStarted() {
        val id = type?.id
        var selectedPosition = -1
        val itemCount = activity.adapter?.items?.size
        // Linear scan for the first FormFieldDataType2 whose id matches case-sensitively; for
        // example, items [header, field a, field b] with id b give 2.
        for (i in 0 until (itemCount ?: 0)) {
            val item = activity.adapter?.items?.let { ListUtils2.getItemAt(i, it) } as? SnippetItem
            if (item is FormFieldDataType2 && item.id.equals(id, false)) {
                selectedPosition = i
                break
            }
        }
        activity.selectedIndex = selectedPosition
        if (selectedPosition == -1)
            return
        // Payload true asks the renderer to show the toggle for this interaction; success and
        // failure both send false.
        activity.adapter?.notifyItemChanged(
                        activity.selectedIndex,
                        FormFieldEvent.ToggleVisibilityEvent(data.interactionId, true))
    }

    override fun onSuccess(response: ApiCallActionResponse?) {
        if (activity.selectedIndex == -1)
            return
        activity.adapter?.notifyItemChanged(
                activity.selectedIndex,
                FormFieldEvent.ToggleVisibilityEvent(data.interactionId, false)
        )

    }

    override fun onFailure(errorResponse: ApiCallActionResponse?, request: Request?) {
        if (activity.selectedIndex == -1)
            return
        activity.adapter?.notifyItemChanged(
                activity.selectedIndex,
                FormFieldEvent.ToggleVisibilityEvent(data.interactionId, false)
        )
    }
}
