/*
 * Watches a content source on the constructing thread's Looper; each change notification is passed
 * straight to the base class.
 */
package app.call;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

public final class CallLogObserver extends ContentObserver {
	
	Context context;
    
    public CallLogObserver(final Context context) {
        // new Handler() binds to the calling thread's Looper, so this must be constructed on a
        // thread that has one.
        super(new Handler());
        this.context = context;
    }
    
    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
    }
}
