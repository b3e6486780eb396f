/*
 * Change observer that casts each value it receives to GenericListingData and reads
 * GenericListingFragment.defaultIndex; a non-null value of any other type makes the cast throw
 * ClassCastException.
 */
package com.zomato.android.zcommons.genericlisting.view;

import com.zomato.android.zcommons.genericlisting.data.GenericListingData;
import com.zomato.lifecycle.ChangeObserver;

public final class GenericListingObserver2
implements ChangeObserver {
    @Override
    public final void onChanged(Object object) {
        object = (GenericListingData)object;
        int n2 = GenericListingFragment.defaultIndex;
    }
}
