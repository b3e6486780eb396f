/*
 * Forwards String changes to one of two static handlers of NoneEligibleFragment, chosen by the id
 * fixed at construction: 0 goes to onTextUpdated, and any other id to onSecondaryTextUpdated.
 */
package payments.zomato.paymentkit.promoforward.views;

import com.zomato.lifecycle.ChangeObserver;

public final class NoneEligibleObserver implements ChangeObserver {

    // Selects which handler receives the changed value.
    public final int id;
    public final NoneEligibleFragment routeTable;

    public NoneEligibleObserver(NoneEligibleFragment noneEligibleFragment, int i) {
        this.id = i;
        this.routeTable = noneEligibleFragment;
    }

    @Override // com.zomato.lifecycle.ChangeObserver
    public final void onChanged(Object obj) {
        int i = this.id;
        NoneEligibleFragment noneEligibleFragment = this.routeTable;
        // The cast comes before the switch because both branches expect a String, so a non-String
        // value fails with ClassCastException whatever the id.
        String str = (String) obj;
        switch (i) {
            case 0:
                NoneEligibleFragment.onTextUpdated(noneEligibleFragment, str);
                return;
            default:
                NoneEligibleFragment.onSecondaryTextUpdated(noneEligibleFragment, str);
                return;
        }
    }
}
