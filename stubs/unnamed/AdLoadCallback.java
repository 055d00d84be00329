// Stand-in for the ad SDK's remote ad load callback.
package unnamed;

import android.os.RemoteException;

public interface AdLoadCallback {
    void onAdLoaded() throws RemoteException;

    void onAdLoadFailed(AdError error) throws RemoteException;
}
