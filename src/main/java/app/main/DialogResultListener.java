package app.main;

/** Told which item of a PopupMenuHelper menu was chosen (the item's id). */
public interface DialogResultListener {
	void onResult(int itemId);
}
