/*
 * Holder built from a markdown parser that it does not keep, exposing only a default index of
 * zero.
 */
package com.application.services.partner.base.approval.pending

import com.application.services.partner.utils.markdown.MarkdownParser

class GrowthApprovalUseCases(
    markdownParser: MarkdownParser
) {

    companion object {
        const val defaultIndex: Int = 0
    }

}
