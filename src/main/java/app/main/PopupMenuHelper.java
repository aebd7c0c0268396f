package app.main;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;

/**
 * The option menu of the diary screens: a popup list of the added items under an anchor view; a
 * tap on an item passes the item's id to resultListener.
 */
public final class PopupMenuHelper implements PopupMenu.OnMenuItemClickListener {
	public DialogResultListener resultListener;
	private final Activity activity;
	private final ArrayList<AppInfoHolder> items = new ArrayList<AppInfoHolder>();
	private PopupMenu popupMenu;

	public PopupMenuHelper(Activity activity) {
		this.activity = activity;
	}

	public void addItem(AppInfoHolder item) {
		items.add(item);
	}

	public void show(View anchor) {
		dismiss();
		popupMenu = new PopupMenu(activity, anchor);
		Menu menu = popupMenu.getMenu();
		for (int i = 0; i < items.size(); i++) {
			AppInfoHolder item = items.get(i);
			MenuItem menuItem = menu.add(Menu.NONE, item.id, i, item.label);
			if (item.icon != null) {
				menuItem.setIcon(item.icon);
			}
		}
		popupMenu.setOnMenuItemClickListener(this);
		popupMenu.show();
	}

	public void dismiss() {
		if (popupMenu != null) {
			popupMenu.dismiss();
			popupMenu = null;
		}
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		if (resultListener != null) {
			resultListener.onResult(item.getItemId());
		}
		return true;
	}
}
