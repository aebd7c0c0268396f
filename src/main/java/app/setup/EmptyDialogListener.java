package app.setup;

import android.content.DialogInterface;

final class EmptyDialogListener implements DialogInterface.OnClickListener {
	final ResetPassClickListener parent;
	EmptyDialogListener(ResetPassClickListener parent){
		this.parent=parent;
	}
	@Override
    public void onClick(DialogInterface dialog, int whichButton) {
    }
}
