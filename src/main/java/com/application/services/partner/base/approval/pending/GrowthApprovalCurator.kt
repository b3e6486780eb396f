/*
 * Holds a MarkdownParser and exposes it through an internal property.
 */
package com.application.services.partner.base.approval.pending

import com.application.services.partner.utils.markdown.MarkdownParser

class GrowthApprovalCurator(
    internal val markdownParser: MarkdownParser,
)
