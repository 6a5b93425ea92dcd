package app.sos.contact;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Arrays;
import java.util.List;

public final class LocationSmsListener implements OnSuccessListener<Location> {
    public final SosMainFragment owner;
    public final List<String> numbers;

    public LocationSmsListener(SosMainFragment sosMainFragment, List<String> numbers) {
        this.owner = sosMainFragment;
        this.numbers = numbers;
    }

    @Override
    public final void onSuccess(Location location) {
        // SMS are always sent, whether or not a location was found. A null location leaves the
        // fragment's previous locationText in place.
        // maps link for the last known location, empty when there is none
        String locationLink = "";
        if (location != null) {
            // String.valueOf keeps full double precision. For example, -23.5 and -46.6 become
            // "loc:-23.5,-46.6".
            locationLink = String.format("http://maps.google.com/maps?q=loc:%s,%s", Arrays.copyOf(new Object[]{String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude())}, 2));
        }
        if (locationLink.length() > 0) {
            owner.locationText = locationLink;
        }
        owner.sendSmsToContacts(numbers);
    }
}
