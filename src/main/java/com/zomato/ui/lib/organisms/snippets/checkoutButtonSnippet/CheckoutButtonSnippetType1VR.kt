/*
 * Shows GenericCartButtonData items as CheckoutButtonSnippetView rows and applies partial updates
 * without rebuilding the view. A full bind goes through super.rebindView. Each UpdateSnippet
 * payload then copies its payment and checkout fields into the view's existing cartButtonData. It
 * also pushes payment visibility, the checkout loader and clickability straight into the view's
 * cartButton. The interaction given to the renderer is passed to every view it creates.
 */
package com.zomato.ui.lib.organisms.snippets.checkoutButtonSnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.snippets.GenericCartButton.GenericCartButtonData
import com.zomato.ui.lib.snippets.GenericCartButton.GenericCheckoutData
import com.zomato.ui.lib.snippets.GenericCartButton.GenericPaymentData

/**
 * interaction may be null, in which case created views still track taps but call no callback.
 */
class CheckoutButtonSnippetType1VR(val interaction: CheckoutButtonSnippetView.CheckoutInteraction? = null) :
    ViewWidthRenderer<GenericCartButtonData>(GenericCartButtonData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<GenericCartButtonData> {
        // The same view is both the item view and the binder, since CheckoutButtonSnippetView
        // implements DataBindable.
        val view = CheckoutButtonSnippetView(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }

    override fun rebindView(
        item: GenericCartButtonData,
        holder: DataViewHolder<GenericCartButtonData>?,
        payloads: List<Any>
    ) {
        // The default rebind runs first, so the payload values below override whatever it did.
        super.rebindView(item, holder, payloads)
        // Payloads of any other type are skipped; when several UpdateSnippet payloads arrive, each
        // assigns every field, so the last one wins.
        payloads.forEach { next ->
            when (next) {
                is CheckoutButtonSnippetType1Payload.UpdateSnippet -> {
                    val shouldHidePaymentSection = next.shouldHidePaymentSection
                    (holder?.itemView as? CheckoutButtonSnippetView)?.let {
                        // If setData never stored data, cartButtonData is null and the whole
                        // update, including the cartButton calls nested below, is skipped.
                        it.cartButtonData?.apply {
                            // Fields are written only into an existing paymentData object; a
                            // payload with null paymentData sets each of these fields to null
                            // instead of keeping the old values.
                            paymentData?.apply {
                                isPaymentVisible = next.paymentData?.isPaymentVisible
                                value = next.paymentData?.value
                                logoColor = next.paymentData?.logoColor
                                logoType = next.paymentData?.logoType
                                paymentDetails = next.paymentData?.paymentDetails
                            }
                            checkoutData?.apply {
                                title = next.checkoutData?.title
                                subtitle = next.checkoutData?.subtitle
                                buttonData = next.checkoutData?.buttonData
                            }
                            shouldShowPaymentLoader = next.shouldShowPaymentLoader
                            shouldShowCheckoutLoader = next.shouldShowCheckoutLoader
                            isCheckoutSectionClickable = next.isCheckoutSectionClickable
                            // The this qualifier is needed because the local val above has the
                            // same name as the data field.
                            this.shouldHidePaymentSection = shouldHidePaymentSection

                            it.cartButton?.apply {
                                // The visibility change is animated exactly when the payment
                                // loader is being shown.
                                updatePaymentVisibility(
                                    paymentData = next.paymentData,
                                    animate = next.shouldShowPaymentLoader
                                )
                                setCheckoutLoading(show = next.shouldShowCheckoutLoader)
                                setCheckoutClickable(isClickable = next.isCheckoutSectionClickable)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * UpdateSnippet defaults mean the payment section is visible, no loader is showing and
     * checkout is clickable.
     */
    sealed class CheckoutButtonSnippetType1Payload {
        class UpdateSnippet(
            val shouldHidePaymentSection: Boolean = false,
            val paymentData: GenericPaymentData? = null,
            val checkoutData: GenericCheckoutData? = null,
            val shouldShowPaymentLoader: Boolean = false,
            val shouldShowCheckoutLoader: Boolean = false,
            val isCheckoutSectionClickable: Boolean = true
        ) : CheckoutButtonSnippetType1Payload()
    }
}
