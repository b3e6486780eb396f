/*
 * Supplies a new AdPerformanceCurator, built with the held markdown parser, each time the factory
 * is invoked as a function.
 */
package com.application.services.partner.ads.viewmodels

import com.application.services.partner.ads.curator.AdPerformanceCurator
import com.application.services.partner.utils.markdown.MarkdownParser

internal class MarkdownCuratorFactory(private val markdownParser: MarkdownParser) :
        Function0<AdPerformanceCurator> {
    override fun invoke(): AdPerformanceCurator {
        return AdPerformanceCurator(markdownParser)
    }
}
