package com.application.services.partner.support.databinding

import android.view.View
import com.application.services.partner.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

/* Views of the escalation letter sheet that BottomsheetEscalationLetterBinding does not hold as fields. */

val BottomsheetEscalationLetterBinding.tvTo: SushiTextView get() = root.findViewById(R.id.tvTo)

val BottomsheetEscalationLetterBinding.tvCC: SushiTextView get() = root.findViewById(R.id.tvCC)

val BottomsheetEscalationLetterBinding.tvMessage: SushiTextView get() = root.findViewById(R.id.tvMessage)

val BottomsheetEscalationLetterBinding.ivClose: View get() = root.findViewById(R.id.ivClose)
