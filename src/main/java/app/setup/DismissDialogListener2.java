package app.setup;

import android.view.View;

final class DismissDialogListener2 implements View.OnClickListener
{
	final ResetPassClickListener parent;
	DismissDialogListener2(ResetPassClickListener parent){
		this.parent=parent;
	}
	@Override
	public void onClick(View view) {
		parent.activity.dialog.dismiss();
	}

}
