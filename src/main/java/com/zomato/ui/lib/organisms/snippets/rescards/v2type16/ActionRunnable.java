/*
 * Runs one of two ResCardType16View tooltip actions for a given card, chosen by an int code fixed
 * at construction, so a single Runnable class can be posted for either action.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16;

public final class ActionRunnable implements Runnable {

    public final int action;
    public final ResCardType16View resCardView;

    public ActionRunnable(ResCardType16View resCardType16View, int action) {
        this.action = action;
        this.resCardView = resCardType16View;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        ResCardType16View resCardType16View = this.resCardView;
        // Code 0 shows the info tooltip, and any other value, not just 1, shows the rating
        // tooltip.
        switch (action) {
            case 0:
                ResCardType16View.showInfoTooltip(resCardType16View);
                return;
            default:
                ResCardType16View.showRatingTooltip(resCardType16View);
                return;
        }
    }
}
