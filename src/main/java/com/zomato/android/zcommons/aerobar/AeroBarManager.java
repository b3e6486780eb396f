package com.zomato.android.zcommons.aerobar;

import com.zomato.commons.helpers.BasePreferencesManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide state of the aerobar: the items the bars page through, the pager position last
 * reported by a scroll, and the flags the pager and the saved-cart refresh read. One instance,
 * reachable as INSTANCE and as instance.
 */
public final class AeroBarManager {
    public static final AeroBarManager INSTANCE = new AeroBarManager();
    public static final AeroBarManager instance = INSTANCE;

    /**
     * Blur radius of the type 1 bar's background.
     */
    public static final float DEFAULT_VALUE = 10f;

    private static final String AEROBAR_TYPE_2 = "aerobar_type_2";

    /**
     * Items shown by the bars; the pager adapters copy them on every bind.
     */
    public final ArrayList<AeroBarItem> items = new ArrayList<>();

    /**
     * Pager position saved on every scroll callback.
     */
    public int pendingCount = 0;

    /**
     * Set once the user drags the pager; from then on the auto-scroll is not rescheduled.
     */
    public boolean isSaving = false;

    private boolean savedCart = false;
    private boolean communicatorFlag = true;

    private AeroBarManager() {
    }

    public ArrayList<AeroBarItem> getItems() {
        return items;
    }

    /**
     * The carts the bars show; more than one makes the multi cart experience.
     */
    public static List<AeroBarItem> getCartPool() {
        return INSTANCE.items;
    }

    /**
     * The bar type comes from the "aerobaruiconfig" preference, as AeroBarHelper loads it, type 2
     * being the default.
     */
    public static boolean isAeroBarType2() {
        String type = AeroBarHelper.aerobarType;
        if (type == null) {
            type = BasePreferencesManager.getString("aerobaruiconfig", AEROBAR_TYPE_2);
        }
        return AEROBAR_TYPE_2.equals(type);
    }

    public boolean getSavedCartFlag() {
        return savedCart;
    }

    public void setSavedCart(boolean savedCart) {
        this.savedCart = savedCart;
    }

    /**
     * Whether the pager may auto-scroll to the next page.
     */
    public boolean getCommunicatorFlag() {
        return communicatorFlag;
    }
}
