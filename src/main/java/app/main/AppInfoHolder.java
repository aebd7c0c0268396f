/*
 * Holds one entry's label, icon, numeric id and a public selected flag; the no-argument
 * constructor gives id -1 with a null label and icon.
 */
package app.main;

import android.graphics.drawable.Drawable;

public final class AppInfoHolder {
	String label;
	Drawable icon;
	int id;
	public boolean selected;
	
	public AppInfoHolder() {
		this(-1, (String) null, (Drawable) null);
	}

	public AppInfoHolder(final int id_input, final String label_input, final Drawable icon_input) {
		id = -1;
		label = label_input;
		icon = icon_input;
		id = id_input;
	}
}
