/*
 * Saved view state that carries one int in a Parcel after the superclass state. writeToParcel
 * writes the superclass data first and then the int, and the Parcel constructor reads them back in
 * that same order, so the two must stay in step.
 */
package com.syvetor.mobile.number.locationfinder.callerid.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class SlideMenuV$SavedState extends View.BaseSavedState {
    private final int mItem;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(mItem);
    }

    public SlideMenuV$SavedState(Parcel parcel) {
        super(parcel);
        mItem = parcel.readInt();
    }

    /**
     * The Parcelable mechanism finds this static field by name to rebuild saved instances.
     */
    public static final Parcelable.Creator<SlideMenuV$SavedState> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new SlideMenuV$SavedState(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new SlideMenuV$SavedState[i];
        }
    };

}
