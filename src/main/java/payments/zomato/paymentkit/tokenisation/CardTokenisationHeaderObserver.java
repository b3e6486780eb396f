/*
 * Forwards each value this ChangeObserver receives to one of two static helpers on the held
 * fragment. The int variant is fixed at construction and chooses the helper, so one class can
 * serve two observed streams.
 */
package payments.zomato.paymentkit.tokenisation;

import com.zomato.lifecycle.ChangeObserver;

public final class CardTokenisationHeaderObserver implements ChangeObserver {
    // Selects which fragment callback receives the change
    public final int variant;
    public final CardTokenisationFragment fragment;

    public CardTokenisationHeaderObserver(CardTokenisationFragment cardTokenisationFragment, int i) {
        this.variant = i;
        this.fragment = cardTokenisationFragment;
    }

    @Override // com.zomato.lifecycle.ChangeObserver

    public final void onChanged(Object obj) {
        int i = this.variant;
        CardTokenisationFragment cardTokenisationFragment = this.fragment;
        switch (i) {
            case 0:
                CardTokenisationFragment.applyHeaderData(cardTokenisationFragment, (HeaderData) obj);
                return;
            default:
                // Every variant other than 0 lands here, so 1 and 7 behave alike and cast the
                // value to Boolean; a non-null value of another type throws ClassCastException.
                CardTokenisationFragment.applyOverlayVisibility(cardTokenisationFragment, (Boolean) obj);
                return;
        }
    }
}
