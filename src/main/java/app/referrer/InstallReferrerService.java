/*
 * Client side of a Binder call that fetches install-referrer data as a Bundle. Proxy wraps the
 * remote IBinder and turns getInstallReferrer into one blocking transaction. It writes an
 * interface token, a presence marker and the request Bundle, then reads back either a remote
 * exception or an optional result Bundle.
 */
package app.referrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    public static abstract class Stub extends Binder implements InstallReferrerService {
        public static final int NONE = 0;

        public static final class Proxy implements InstallReferrerService {
            /**
             * Binder of the remote service; every call goes through it, and asBinder returns it as
             * is.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final Bundle getInstallReferrer(Bundle data) throws RemoteException {
                Bundle resultBundle = null;
                Parcel dataBuffer = Parcel.obtain();
                Parcel resultBuffer = Parcel.obtain();
                try {
                    // The receiving side checks this token before it reads the arguments, so it
                    // must match the service's descriptor exactly.
                    dataBuffer.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    // A 1 tells the receiver that a Bundle follows.
                    dataBuffer.writeInt(1);
                    data.writeToParcel(dataBuffer, 0);
                    // The first call code selects getInstallReferrer; flags 0 make this a blocking
                    // call that waits for the reply.
                    this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, dataBuffer, resultBuffer, 0);
                    // Rethrows any exception the service reported before the result is read.
                    resultBuffer.readException();
                    // A 0 here means the service sent no Bundle, and null is returned.
                    if (resultBuffer.readInt() != 0) {
                        resultBundle = Bundle.CREATOR.createFromParcel(resultBuffer);
                    }
                } finally {
                    // Both parcels return to the pool in finally, so they are freed on failure as
                    // well.
                    resultBuffer.recycle();
                    dataBuffer.recycle();
                }
                return resultBundle;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }

    }

    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;
}
