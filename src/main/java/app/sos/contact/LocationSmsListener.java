package app.sos.contact;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Arrays;
import java.util.List;

public final class LocationSmsListener implements OnSuccessListener {
    public final SosMainFragment owner;
    public final List<String> numbers;

    public LocationSmsListener(SosMainFragment sosMainFragment, List<String> list) {
        this.owner = sosMainFragment;
        this.numbers = list;
    }

    @Override
    public final void onSuccess(Object obj) {
        // SMS are always sent, whether or not a location was found. A null location leaves the
        // fragment's previous locationText in place.
        SosMainFragment sosMainFragment = this.owner;
        List<String> list = this.numbers;
        Location location = (Location) obj;
        // maps link for the last known location, empty when there is none
        String str = "";
        if (location != null) {
            // String.valueOf keeps full double precision. For example, -23.5 and -46.6 become
            // "loc:-23.5,-46.6".
            String format = String.format("http://maps.google.com/maps?q=loc:%s,%s", Arrays.copyOf(new Object[]{String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude())}, 2));
            str = format;
        }
        if (str.length() > 0) {
            sosMainFragment.locationText = str;
        }
        sosMainFragment.sendSmsToContacts(list);
    }
}
