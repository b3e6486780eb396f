/*
 * Passes each observed value to one of two static handlers of MultipleEligibleFragment, chosen by
 * the id fixed at construction. Id 0 treats the value as a String, and every other id treats it as
 * a Boolean. So an instance must only be attached to a source that emits the type its id implies.
 */
package payments.zomato.paymentkit.promoforward.views;

import com.zomato.lifecycle.ChangeObserver;

public final class MultipleEligibleObserver implements ChangeObserver {

    // Selects which handler receives the changed value.
    public final int id;
    public final MultipleEligibleFragment routeTable;

    public MultipleEligibleObserver(MultipleEligibleFragment multipleEligibleFragment, int i) {
        this.id = i;
        this.routeTable = multipleEligibleFragment;
    }

    @Override // com.zomato.lifecycle.ChangeObserver
    public final void onChanged(Object obj) {
        int i = this.id;
        MultipleEligibleFragment multipleEligibleFragment = this.routeTable;
        switch (i) {
            case 0:
                // A non-String value throws ClassCastException here, while null passes the cast
                // and reaches the handler.
                MultipleEligibleFragment.onTextUpdated(multipleEligibleFragment, (String) obj);
                return;
            default:
                MultipleEligibleFragment.onFlagUpdated(multipleEligibleFragment, (Boolean) obj);
                return;
        }
    }
}
