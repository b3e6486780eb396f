/*
 * Binds the raise-ticket section from an optional config. A null config hides the container and
 * nothing else is touched. A present config shows the container, fills the title and subtitle, and
 * gives the button a fixed text size and a leading icon. A click on the button opens the
 * raise-ticket sheet through RaiseTicketClickListener.
 */
package com.application.services.partner.support.screens.escalation

import android.util.TypedValue
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.support.model.responses.escalation.EscalationRaiseTicketConfig
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.sushilib.atoms.drawables.SushiIcons

class RaiseTicketConfigBinder(private val fragment: SupportEscalationFragment) : Function1<EscalationRaiseTicketConfig?, Unit> {
    override fun invoke(config: EscalationRaiseTicketConfig?) {
        fragment.binding?.raiseTicketContainer?.visibility = if (config != null) View.VISIBLE else View.GONE
        config?.let { it ->
            fragment.binding?.tvRaiseTicketTitle?.let { textView ->
                textView.setTextOrHide(it.parsedTitle ?: "")
            }
            fragment.binding?.tvRaiseTicketSubtitle?.let { textView ->
                textView.setTextOrHide(it.parsedSubtitle ?: "")
            }
            fragment.binding?.raiseTicketButton?.let { textView ->
                textView.text = it.textButton?.textVal
                // getDimension returns pixels, so the unit must be COMPLEX_UNIT_PX; any other unit
                // would scale the value a second time.
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300)
                )
                val buttonIconDrawable = SushiIcons.Builder(textView.context).apply {
                    setTextRes(R.string.icon_raise_ticket)
                    setSizeRes(R.dimen.sushi_textsize_400)
                }.drawable
                // The icon goes in the left slot at its intrinsic size, and the top, right and
                // bottom slots are cleared.
                textView.setCompoundDrawablesWithIntrinsicBounds(buttonIconDrawable, null, null, null)
                textView.setOnDebouncedClickListener(RaiseTicketClickListener(it, fragment))
            }
        }
    }
}
