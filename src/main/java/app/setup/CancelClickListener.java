/*
 * Dialog button listener whose onClick does nothing; AlertDialog buttons close their dialog by
 * themselves, so pressing it just dismisses.
 */
package app.setup;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    
    final AntiTheftSetup owner;
    
    CancelClickListener(AntiTheftSetup setup) {
        owner = setup;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int option) {
    }
    
}
