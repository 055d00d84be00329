/*
 * Sends ad-load outcomes across a binder: onAdLoaded makes remote call 1 with an empty parcel, and
 * onAdLoadFailed makes call 2 with the error written in as a parcelable.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdLoadCallbackProxy extends BinderProxyBase implements AdLoadCallback {
    public AdLoadCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    @Override
    public final void onAdLoaded() throws RemoteException {
        callRemote(1, obtainData());
    }

    @Override
    public final void onAdLoadFailed(AdError error) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, error);
        callRemote(2, data);
    }
}
