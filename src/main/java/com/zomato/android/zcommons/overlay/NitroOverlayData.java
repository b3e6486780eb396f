/*
 * Recycler item data for a full-screen overlay, carrying layout offsets, a span count, a
 * no-content payload and a background colour picked from the theme. The no-argument constructor
 * uses item type 1015.
 */
package com.zomato.android.zcommons.overlay;

import com.application.services.partner.R;
import com.zomato.android.zcommons.nocontentview.NoContentViewData;
import com.zomato.android.zcommons.recyclerview.BetterAdapter;
import com.zomato.commons.helpers.ResourceUtils;
import payments.zomato.paymentkit.ui.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;
import com.zomato.ui.atomiclib.utils.ThemeState;

public class NitroOverlayData extends CustomRecyclerViewData implements BetterAdapter.BetterAdapterItem {
    @Deprecated
    public ViewClickListener clickListener;
    public int spanCount = 2;
    public int topOffset = 0;
    public int bottomOffset = 0;
    /**
     * The theme is checked once, when the object is built, so a later theme switch does not change
     * this value.
     */
    public int backgroundColor = ThemeState.INSTANCE.isDarkTheme() ? ResourceUtils.getColor(R.color.tokenised_slate_900) : ResourceUtils.getColor(R.color.sushi_white);
    public int marginTop = 0;
    public NoContentViewData noContentData = new NoContentViewData(1);

    public NitroOverlayData(int type) {
        super(type);
    }

    public NitroOverlayData() {
        super(1015);
    }

    @Override // com.zomato.ui.atomiclib.data.CustomRecyclerViewData
    public final String getId() {
        // Every instance returns the same id, so an adapter keyed on ids treats any two overlay
        // items as the same item.
        return "NITRO_OVERLAYDATA_BETTER_ADAPTER_ID";
    }

    @Override // com.zomato.ui.atomiclib.data.CustomRecyclerViewData
    public final void prepareContent() {
    }
}
