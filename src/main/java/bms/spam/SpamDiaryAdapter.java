/*
 * Fills the spam diary list. Each row's child views are looked up once and cached in a
 * SpamDiaryRowHolder stored as the row's tag. getView then sets them from the SpamRecord at that
 * position, choosing label suffix, second line, icon and the extra message and button by the
 * record's type and flag.
 */
package bms.spam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;

import java.util.ArrayList;

public final class SpamDiaryAdapter extends ArrayAdapter
{
   private Context context = null;
   private ArrayList items = null;

   public SpamDiaryAdapter(Context context, ArrayList items)
   {
	  super(context, R.layout.spam_diary_row, items);

      this.context = context;
      this.items = items;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent)
   {
	  View rowView = convertView;

	  // Only a null convertView is inflated; a recycled row reuses the holder in its tag, so
	  // findViewById runs once per inflated row.
	  if (rowView == null)
	  {
		  LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		  rowView = layoutInflater.inflate(R.layout.spam_diary_row, parent, false);

		  SpamDiaryRowHolder rowHolder = new SpamDiaryRowHolder();

		  rowHolder.topText = (TextView)rowView.findViewById(R.id.toptext);
		  rowHolder.expiredText = (TextView)rowView.findViewById(R.id.expired_text);
		  rowHolder.bottomText = (TextView)rowView.findViewById(R.id.bottomtext);
		  rowHolder.icon = (ImageView)rowView.findViewById(R.id.icon);
		  rowHolder.buyButton = (Button)rowView.findViewById(R.id.buy_button);

		  rowView.setTag(rowHolder);
	  }

	  SpamDiaryRowHolder rowHolder = (SpamDiaryRowHolder)rowView.getTag();

	  SpamRecord record = (SpamRecord)items.get(position);

	  // A null record returns the row without setting any of its views.
	  if (record != null)
	  {
		  // Block types 14 and 15 are entries caught in Viber and Zalo
		  if (record.flag == 14)
		  {
			// String.valueOf writes the text "null" when the number is null.
			rowHolder.topText.setText(new StringBuilder(String.valueOf(record.number)).append(" (Viber)").toString());
		  }
		  else if (record.flag == 15)
		  {
			rowHolder.topText.setText(new StringBuilder(String.valueOf(record.number)).append(" (Zalo)").toString());
		  }
		  else
		  {
			rowHolder.topText.setText(record.number);
		  }

		  // Type 1 rows show the formatted time and the content on two lines with the spam icon.
		  // Every other type shows only the time with the call_blocked icon.
		  if (record.type == 1)
		  {
			if (record.flag == 13)
			{
				rowHolder.expiredText.setVisibility(View.VISIBLE);
				rowHolder.buyButton.setVisibility(View.VISIBLE);
				rowHolder.expiredText.setText(LocalizedStrings.spamBlockedMessages[BkavApplication.languageIndex]);
				rowHolder.buyButton.setText(LocalizedStrings.orderButtonLabels[BkavApplication.languageIndex]);
			}
			else
			{
				// Visibility is set in every branch because a recycled row may still show the
				// message and button from an earlier flag 13 record.
				rowHolder.expiredText.setVisibility(View.GONE);
				rowHolder.buyButton.setVisibility(View.GONE);
			}

			rowHolder.bottomText.setText(new StringBuilder(String.valueOf(record.formattedTime)).append("\n").append(record.content).toString());
			rowHolder.icon.setImageResource(R.drawable.spam);
		  }
		  else
		  {
			rowHolder.expiredText.setVisibility(View.GONE);

			rowHolder.buyButton.setVisibility(View.GONE);
			rowHolder.bottomText.setText(record.formattedTime);
			rowHolder.icon.setImageResource(R.drawable.call_blocked);
		  }
	  }

	  return rowView;
   }
}
