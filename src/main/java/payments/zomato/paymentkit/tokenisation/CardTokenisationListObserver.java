/*
 * Passes each observed value to one of two static helpers on the held fragment, picking the helper
 * by the variant fixed at construction.
 */
package payments.zomato.paymentkit.tokenisation;

import com.zomato.lifecycle.ChangeObserver;

import java.util.List;

public final class CardTokenisationListObserver implements ChangeObserver {
    // Selects which fragment callback receives the change
    public final int variant;
    public final CardTokenisationFragment fragment;

    public CardTokenisationListObserver(CardTokenisationFragment cardTokenisationFragment, int i) {
        this.variant = i;
        this.fragment = cardTokenisationFragment;
    }

    @Override // com.zomato.lifecycle.ChangeObserver

    public final void onChanged(Object obj) {
        int i = this.variant;
        CardTokenisationFragment cardTokenisationFragment = this.fragment;
        switch (i) {
            case 0:
                // Variant 0 expects a List and submits it as the curated list; the raw List cast
                // checks no element type.
                CardTokenisationFragment.submitCuratedList(cardTokenisationFragment, (List) obj);
                return;
            default:
                // Any nonzero variant expects a Boolean for the loading or error state.
                CardTokenisationFragment.applyLoadingOrErrorState(cardTokenisationFragment, (Boolean) obj);
                return;
        }
    }
}
