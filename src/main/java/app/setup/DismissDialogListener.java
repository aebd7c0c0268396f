/*
 * View click listener that dismisses the owner's current dialog; owner.dialog must be assigned
 * before the click occurs.
 */
package app.setup;

import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    
    final AntiTheftSetup owner;
    
    public DismissDialogListener(AntiTheftSetup setup) {
        owner = setup;
    }
    
    @Override
    public final void onClick(View view) {
        owner.dialog.dismiss();
    }
    
}
