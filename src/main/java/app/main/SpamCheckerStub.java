/*
 * Server-side Binder base for the spam-checker interface; subclasses supply the three methods.
 * onTransact checks the caller's interface token, unmarshals the arguments for codes 1 to 3 and
 * calls the matching method. It then writes a no-exception header, plus the int result for the two
 * check calls. The descriptor is registered in the constructor so in-process lookups get the
 * object directly.
 */
package app.main;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SpamCheckerStub extends Binder implements ISpamCheckerService {
    public SpamCheckerStub() {
        super();
        // attachInterface makes queryLocalInterface with this descriptor return this object, so
        // local callers skip parceling.
        this.attachInterface(this, "bms.main.ISpamCheckerService");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = true;
        switch(code) {
            // Code 1 reads a single number string and replies with the no-exception header
            // followed by the int result.
            case 1: {
                data.enforceInterface("bms.main.ISpamCheckerService");
                int result = this.checkSpam(data.readString());
                reply.writeNoException();
                reply.writeInt(result);
                break;
            }
            case 2: {
                data.enforceInterface("bms.main.ISpamCheckerService");
                int result = this.checkSpamDetailed(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(result);
                break;
            }
            // Arguments are read in the order type, flags, number, content; a caller must write
            // them in that order. No result value follows the header.
            case 3:
                data.enforceInterface("bms.main.ISpamCheckerService");
                this.reportSpam(data.readInt(), data.readInt(), data.readString(), data.readString());
                reply.writeNoException();
                break;
            // IBinder.INTERFACE_TRANSACTION
            case 1598968902:
                reply.writeString("bms.main.ISpamCheckerService");
                break;
            // Unknown codes fall to Binder's default handling, which reports them as unhandled.
            default:
                handled = super.onTransact(code, data, reply, flags);
                break;
        }
        return handled;
    }
}
