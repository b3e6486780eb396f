/*
 * Renders each OTPSnippetTypeFieldsData item in a RecyclerView as an OtpInputSnippet view, passing
 * the renderer's interaction handler to every view it creates.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class OtpSnippetTypeFieldsVR(
    viewWidth: Int = 1,
    val interactionHandler: OtpInteractionHandler? = null
)
    : ViewWidthRenderer<OTPSnippetTypeFieldsData>(
    OTPSnippetTypeFieldsData::class.java,
    viewWidth
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<OTPSnippetTypeFieldsData> {
        // The handler, which may be null, is handed to each new view unchanged.
        val view = OtpInputSnippet(parent.context, interaction = interactionHandler)
        return DataViewHolder(view, view)
    }
}
