package app.account;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.main.AppUtils;
import app.main.BkavApplication;
import app.main.LocalizedStrings;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the contacts' phone numbers; the one picked and confirmed becomes the new trusted phone
 * number (AppUtils.pendingNumber), which the main screen then checks with the server.
 */
public class GetContacts extends ListActivity {
	private final List<String> numbers = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(LocalizedStrings.trustedPhoneDialogTitle[BkavApplication.languageIndex]);
		List<String> items = new ArrayList<String>();
		Cursor cursor = getContentResolver().query(Phone.CONTENT_URI,
				new String[] { Phone.DISPLAY_NAME, Phone.NUMBER }, null, null, Phone.DISPLAY_NAME);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String number = cursor.getString(1);
				if (number != null && number.length() > 0) {
					numbers.add(number.replaceAll("[- ]", ""));
					items.add(cursor.getString(0) + "\n" + number);
				}
			}
			cursor.close();
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items));
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		AppUtils.pendingNumber = numbers.get(position);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(LocalizedStrings.trustedPhoneDialogTitle[BkavApplication.languageIndex]);
		builder.setMessage(AppUtils.pendingNumber);
		builder.setPositiveButton(LocalizedStrings.okLabels[BkavApplication.languageIndex], new GetContactsConfirmListener(this));
		builder.setNegativeButton(LocalizedStrings.cancelLabels[BkavApplication.languageIndex], new GetContactsCancelListener(this));
		builder.show();
	}
}
