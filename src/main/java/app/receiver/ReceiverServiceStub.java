/*
 * Turns an IBinder into an IReceiverService. A null binder maps to null. A binder that holds a
 * local implementation under the descriptor is returned as is. Any other binder is wrapped in a
 * new ReceiverServiceProxy that forwards calls to it.
 */
package app.receiver;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.facebook.ppml.receiver.IReceiverService;

public abstract class ReceiverServiceStub extends Binder implements IReceiverService {

  public static IReceiverService asInterface(IBinder obj) {
    if ((obj==null)) {
      return null;
    }
    // queryLocalInterface returns an object only when the implementation lives in this process.
    // Otherwise the result is null and the proxy path runs.
    IInterface iin = obj.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
    if (iin!=null && iin instanceof IReceiverService) {
      return (IReceiverService)iin;
    }
    ReceiverServiceProxy proxy = new ReceiverServiceProxy();
    proxy.remote = obj;
    return proxy;
  }

}
