/*
 * Renders SpamContact rows for ViewList in the bms_row_sms_list layout, reusing a recycled row
 * when one is passed in. A type 3 list shows the spam icon and the text alone, with an empty
 * bottom line. Any other type shows the person icon, "name: number" or just the number, and the
 * text underneath. The icon is set as the ImageView's background, not its image.
 */
package bms.spam;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.main.AppUtils;
import app.main.R;

import java.util.ArrayList;

final class SpamListAdapter extends ArrayAdapter {
    final ViewList list;

    private ArrayList items;

    public SpamListAdapter(ViewList viewList, Context context,
            ArrayList objects) {
        super(context, R.layout.bms_row_sms_list, objects);
        list = viewList;
        items = objects;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) list
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.bms_row_sms_list, parent, false);
        }
        SpamContact o = (SpamContact) items.get(position);
        if (o != null) {
            TextView tt = (TextView) v.findViewById(R.id.toptext);
            TextView bt = (TextView) v.findViewById(R.id.bottomtext);
            ImageView iv = (ImageView) v.findViewById(R.id.icon);
            Drawable d = list.getApplicationContext().getResources()
                    .getDrawable(R.drawable.person);
            if (list.type != 3) {
                // setBackground exists only from API 16, so older versions use
                // setBackgroundDrawable, chosen by AppUtils.sdkVersion.
                if (AppUtils.sdkVersion < 16) {
                    iv.setBackgroundDrawable(d);
                } else {
                    iv.setBackground(d);
                }
                if (tt != null) {
                    // name must not be null. Name "" with number "0123" shows "0123", while name
                    // "Home" shows "Home: 0123".
                    if (o.name.length() == 0) {
                        tt.setText(o.number);
                    } else {
                        tt.setText((new StringBuilder(String
                                .valueOf(o.name))).append(": ").append(o.number)
                                .toString());
                    }
                }
                if (bt != null) {
                    bt.setText(o.text);
                }
            } else {
                d = list.getApplicationContext().getResources()
                        .getDrawable(R.drawable.spam);
                if (AppUtils.sdkVersion < 16) {
                    iv.setBackgroundDrawable(d);
                } else {
                    iv.setBackground(d);
                }
                if (tt != null) {
                    tt.setText(o.text);
                }
                if (bt != null) {
                    // The bottom line is cleared explicitly because a recycled row may still hold
                    // text from another row.
                    bt.setText("");
                }
            }
        }
        return v;
    }

}
