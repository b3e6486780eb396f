/*
 * Carries six numeric fields through view state saving. writeToParcel writes them after the parent
 * state, and CREATOR reads them back through the Parcel constructor in the same order.
 */
package com.application.services.partner.ads.view.seekbar;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class SavedState extends View.BaseSavedState {

    public float startValue;
    public float endValue;
    public float stepValue;
    public int progressIndex;
    public float minValue;
    public float maxValue;

    public SavedState(Parcelable superState) {
        super(superState);
    }

    /**
     * The write order must match createFromParcel exactly: start, end and step as floats, then the
     * int index, then min and max as floats. Reordering either side misreads every later value.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeFloat(startValue);
        out.writeFloat(endValue);
        out.writeFloat(stepValue);
        out.writeInt(progressIndex);
        out.writeFloat(minValue);
        out.writeFloat(maxValue);    
    }

    public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
        @Override
        public SavedState createFromParcel(Parcel in) {
            // The Parcel constructor restores the parent state first, which leaves the read
            // position at this class's first field.
            final SavedState state = new SavedState(in);
            state.startValue = in.readFloat();
            state.endValue = in.readFloat();
            state.stepValue = in.readFloat();
            state.progressIndex = in.readInt();
            state.minValue = in.readFloat();
            state.maxValue = in.readFloat();
            return state;
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };


    public SavedState(Parcel in) {
        super(in);
    }
}
