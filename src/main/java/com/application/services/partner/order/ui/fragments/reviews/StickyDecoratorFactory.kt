/*
 * Factory passed to lazy in ReviewsFragment; each call builds a new decorator, so each fragment
 * instance gets its own.
 */
package com.application.services.partner.order.ui.fragments.reviews

import com.application.services.uikit.decorator.StickyHeaderItemDecorator

internal object StickyDecoratorFactory : () -> StickyHeaderItemDecorator {
    override fun invoke(): StickyHeaderItemDecorator = StickyHeaderItemDecorator()
}
