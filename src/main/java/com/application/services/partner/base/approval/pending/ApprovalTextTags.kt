package com.application.services.partner.base.approval.pending

import com.application.services.partner.base.approval.data.PendingApprovalModel
import com.application.services.uikit.utils.TextData

/**
 * The approval a text of an approval card stands for: the curator keeps (approval, field) in the
 * text's tag, as the card's other rows keep them in extraData and type.
 */
internal val TextData.extraData: PendingApprovalModel?
    get() = (tag as? Pair<*, *>)?.first as? PendingApprovalModel

/** The field ("select_offer" or "select_ad") of an approval card's text, kept beside its approval in the tag. */
internal val TextData.type: String?
    get() = (tag as? Pair<*, *>)?.second as? String
