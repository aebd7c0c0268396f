/*
 * Dialog button listener with an empty onClick. The AlertDialog closes by itself when the button
 * is pressed, and nothing else happens.
 */
package app.setup;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    
    final AntiTheftSetup owner;
    
    public NoOpClickListener(AntiTheftSetup setup) {
        owner = setup;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int option) {
    }
    
}
