/*
 * Renders RecordInfo rows for the BlackList activity in the bms_row_sms_list layout, reusing a
 * recycled row when one is passed in. A record whose extra is non-empty gets its contact photo
 * when one can be loaded; any other record gets the default person drawable. The top line reads
 * "extra: address", or just the address when extra is empty, and the bottom line shows label.
 */
package bms.spam;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.main.AppUtils;
import app.main.R;
import app.main.RecordInfo;

import java.util.ArrayList;

final class BlackListAdapter extends ArrayAdapter {
    final BlackList list;

    public BlackListAdapter(BlackList blackList, Context context,
            ArrayList objects) {
        super(context, R.layout.bms_row_sms_list, objects);
        list = blackList;
        // items is the same list handed to super, so getView reads whatever the activity has added
        // to it by the time notifyDataSetChanged is called.
        items = objects;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) list
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.bms_row_sms_list, parent, false);
        }
        RecordInfo o = (RecordInfo) items.get(position);
        if (o != null) {
            TextView tt = (TextView) v.findViewById(R.id.toptext);
            TextView bt = (TextView) v.findViewById(R.id.bottomtext);
            ImageView iv = (ImageView) v.findViewById(R.id.icon);
            Bitmap defaultPhoto = AppUtils.drawableToBitmap(list
                    .getApplicationContext().getResources()
                    .getDrawable(R.drawable.person));
            // An empty extra means no lookup is attempted. A non-empty extra still falls back to
            // the default drawable when getContactId and loadContactPhoto yield no bitmap.
            if (o.extra.length() == 0) {
                iv.setImageBitmap(defaultPhoto);
            } else {
                long contactId = AppUtils
                        .getContactId(list.getApplicationContext(), o.address);
                Bitmap contactPhoto = AppUtils.loadContactPhoto(list
                        .getContentResolver(), contactId);
                if (contactPhoto != null) {
                    iv.setImageBitmap(contactPhoto);
                } else {
                    iv.setImageBitmap(defaultPhoto);
                }
            }
            // The null checks let the row layout leave out either text view without breaking the
            // row.
            if (tt != null) {
                if (o.extra.length() <= 0) {
                    tt.setText(o.address);
                } else {
                    tt.setText((new StringBuilder(String.valueOf(o.extra)))
                            .append(": ").append(o.address).toString());
                }
            }
            if (bt != null) {
                bt.setText(o.label);
            }
        }
        return v;
    }

    private ArrayList items;
}
