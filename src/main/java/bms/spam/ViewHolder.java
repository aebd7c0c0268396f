/*
 * Holds a diary row's three views so DiaryListAdapter looks them up once per inflated row and
 * reuses them through the view's tag.
 */
package bms.spam;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    public TextView topText;
    public TextView bottomText;
    public ImageView icon;

    ViewHolder() {
        topText = null;
        bottomText = null;
        icon = null;
    }
}
