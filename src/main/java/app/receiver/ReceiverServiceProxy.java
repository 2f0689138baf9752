/*
 * Client side of a Binder call. sendEvents writes the interface descriptor and the Bundle into a
 * Parcel, sends it to the remote binder, and reads back an int result.
 */
package app.receiver;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.facebook.ppml.receiver.IReceiverService;

public final class ReceiverServiceProxy implements IReceiverService {

  /**
   * Must be set before sendEvents runs, because sendEvents calls transact on it.
   */
  public IBinder remote;

  @Override
  public IBinder asBinder() {
    return remote;
  }

  public int sendEvents(Bundle data) throws RemoteException {
    Parcel _data = Parcel.obtain();
    Parcel _reply = Parcel.obtain();
    int _result;
    try {
      _data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
      // A 1 marks a non-null Bundle ahead of its contents. data itself must not be null, since its
      // writeToParcel is called directly.
      _data.writeInt(1);
      data.writeToParcel(_data, 0);
      // Flags of 0 make this a blocking call that waits for the reply.
      remote.transact(IBinder.FIRST_CALL_TRANSACTION, _data, _reply, 0);

      // Rethrows any exception the remote side wrote into the reply, before the result int is
      // read.
      _reply.readException();
      _result = _reply.readInt();
    } finally {
      // Both parcels are returned to the pool even when transact or reading the reply throws.
      _reply.recycle();
      _data.recycle();
    }
    return _result;
  }

}
