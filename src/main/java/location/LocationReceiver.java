/*
 * Callback that receives a LocationResult from the Google location library.
 */
package location;

import com.google.android.gms.location.LocationResult;

public interface LocationReceiver {
    void onLocationResult(LocationResult result);
}
