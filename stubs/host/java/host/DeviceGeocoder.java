// The phone's geocoder (host driver and tests): Robolectric's Geocoder answers nothing, a phone's
// asks its location provider. This one answers forward look-ups (an address typed in) and reverse
// look-ups (a place) from the small address list host/addresses.tsv. A name matches when every word
// typed is found in the address (case, accents and "ß"/"ss" ignored); a place gets the nearest
// addresses within 2 km. Set up through robolectric.properties (shadows=host.DeviceGeocoder).
package host;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for Android's Geocoder by matching look-ups against an address list, read once from a
 * resource and kept in a static field for all instances.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {

    private static final float NEAR_METERS = 2000;
    private static List<Address> addresses;

    @Implementation
    protected static boolean isPresent() {
        // Always true here, while the real Geocoder.isPresent gives false on a device with no
        // geocoding backend.
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> near = new ArrayList<>();
        // There is no range check here, while the real Geocoder throws IllegalArgumentException
        // for a latitude outside ±90 or a longitude outside ±180.
        for (Address a : addresses()) if (distance(a, latitude, longitude) <= NEAR_METERS) near.add(a);
        near.sort(Comparator.comparingDouble(a -> distance(a, latitude, longitude)));
        return near.subList(0, Math.min(maxResults, near.size()));
    }

    @Implementation
    protected void getFromLocation(double latitude, double longitude, int maxResults, Geocoder.GeocodeListener listener) {
        listener.onGeocode(getFromLocation(latitude, longitude, maxResults));
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        List<Address> found = new ArrayList<>();
        String[] words = plain(name).split("[\\s,]+");
        for (Address a : addresses()) {
            String text = plain(a.getAddressLine(0));
            boolean all = true;
            for (String w : words) all &= text.contains(w);
            if (all && found.size() < maxResults) found.add(a);
        }
        return found;
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults, double lowerLeftLatitude,
            double lowerLeftLongitude, double upperRightLatitude, double upperRightLongitude) {
        // The bounding box is ignored here and in the listener overload below, while the real
        // Geocoder limits results to that box.
        return getFromLocationName(name, maxResults);
    }

    @Implementation
    protected void getFromLocationName(String name, int maxResults, Geocoder.GeocodeListener listener) {
        listener.onGeocode(getFromLocationName(name, maxResults));
    }

    @Implementation
    protected void getFromLocationName(String name, int maxResults, double lowerLeftLatitude,
            double lowerLeftLongitude, double upperRightLatitude, double upperRightLongitude,
            Geocoder.GeocodeListener listener) {
        listener.onGeocode(getFromLocationName(name, maxResults));
    }

    private static String plain(String s) {
        String lower = s.trim().toLowerCase(Locale.ROOT).replace("ß", "ss");
        return Normalizer.normalize(lower, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    private static float distance(Address a, double latitude, double longitude) {
        float[] meters = new float[1];
        Location.distanceBetween(a.getLatitude(), a.getLongitude(), latitude, longitude, meters);
        return meters[0];
    }

    private static synchronized List<Address> addresses() {
        if (addresses != null) return addresses;
        List<Address> list = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                DeviceGeocoder.class.getResourceAsStream("addresses.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split("\t");
                Address a = new Address(Locale.GERMANY);
                a.setFeatureName(f[0]);
                int space = f[0].lastIndexOf(' ');
                boolean numbered = space > 0 && Character.isDigit(f[0].charAt(space + 1));
                a.setThoroughfare(numbered ? f[0].substring(0, space) : f[0]);
                if (numbered) a.setSubThoroughfare(f[0].substring(space + 1));
                a.setPostalCode(f[1]);
                a.setLocality(f[2]);
                a.setCountryCode(f[3]);
                a.setCountryName(f[4]);
                a.setLatitude(Double.parseDouble(f[5]));
                a.setLongitude(Double.parseDouble(f[6]));
                a.setAddressLine(0, f[0] + ", " + f[1] + " " + f[2] + ", " + f[4]);
                list.add(a);
            }
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("the geocoder's address list host/addresses.tsv is missing", e);
        }
        addresses = list;
        return list;
    }
}
