/*
 * Turns coordinates into the first address line of the first Geocoder match. It returns an empty
 * string when there is no match or an error occurs. The Geocoder is built lazily with the default
 * locale when the no-argument constructor was used.
 */
package app.location;

import android.content.ContextWrapper;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class AddressResolver {
    public Geocoder geocoder;

    public AddressResolver() {
    }

    public AddressResolver(AppCompatActivity activity) {
        this.geocoder = new Geocoder(activity, Locale.getDefault());
    }

    @NonNull
    public final String resolveAddress(ContextWrapper contextWrapper, double latitude, double longitude) {
        if (this.geocoder == null) {
            this.geocoder = new Geocoder(contextWrapper, Locale.getDefault());
        }
        try {
            List<Address> arrayList = new ArrayList<>();
            String addressLine = "";
            // A coordinate of exactly 0.0 counts as no location, and no lookup is made without a
            // geocoder backend. Example: (0.0, 12.5) returns an empty string.
            if (latitude != 0.0d && longitude != 0.0d && Geocoder.isPresent()) {
                try {
                    // Asks for at most one result; an exception leaves an empty list, which ends
                    // in an empty string.
                    arrayList = this.geocoder.getFromLocation(latitude, longitude, 1);
                } catch (Exception e) {
                    arrayList = new ArrayList<>();
                    e.printStackTrace();
                }
            }
            if (arrayList.size() > 0) {
                addressLine = arrayList.get(0).getAddressLine(0);
            }
            // A null or empty address line falls through to the empty string.
            if (!TextUtils.isEmpty(addressLine)) {
                return addressLine;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
