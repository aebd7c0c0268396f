/*
 * Binds SpamRecord rows to the spam_diary_row layout for the private diary list. A newly inflated
 * row gets a ViewHolder stored as its tag, so recycled rows skip the findViewById lookups. Each
 * row shows the number and the blocked icon, plus a localized "blocked at" line with
 * formattedTime. Type 1 records also show their decoded content on a second line, and any other
 * type gets the call wording.
 */
package bms.spam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;

import java.util.ArrayList;

public final class DiaryListAdapter extends ArrayAdapter {
    public DiaryListAdapter(Context context, ArrayList objects) {
        super(context, R.layout.spam_diary_row, objects);
        this.context = context;
        items = objects;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.spam_diary_row, parent, false);
            holder = new ViewHolder();
            holder.topText = (TextView) convertView
                    .findViewById(R.id.toptext);
            holder.bottomText = (TextView) convertView
                    .findViewById(R.id.bottomtext);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SpamRecord o = (SpamRecord) items.get(position);
        if (o != null) {
            holder.topText.setText(o.number);
            holder.icon.setImageResource(R.drawable.notify_blocked);
            // Every label is picked by BkavApplication.languageIndex, so that index must stay
            // within the bounds of each LocalizedStrings array used here.
            if (o.type == 1) {
                holder.bottomText.setText(LocalizedStrings.smsBlockedAtLabels[BkavApplication.languageIndex]
                        + o.formattedTime
                        + "\n"
                        + o.content);
            } else {
                holder.bottomText.setText(LocalizedStrings.callBlockedAtLabels[BkavApplication.languageIndex]
                        + o.formattedTime);
            }
        }
        return convertView;
    }

    /**
     * context is used only to fetch the layout inflater. items is the same list passed to super
     * and is read by position.
     */
    private Context context;
    private ArrayList items;
}
