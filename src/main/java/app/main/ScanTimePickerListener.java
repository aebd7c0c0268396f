/*
 * Turns a picked time into a 12-hour label with a localized am or pm marker. It sets that label on
 * one of three activity buttons and stores the time as minutes since midnight in AppUtils. The
 * activity's selectedItem decides which button and which time field are updated.
 */
package app.main;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class ScanTimePickerListener implements TimePickerDialog.OnTimeSetListener {
	final BMSActivity activity;
	
	ScanTimePickerListener(BMSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		String hourString = ":";
		// Minutes below 10 get a leading zero, so 5 becomes :05.
		if (minute >= 10) {
			hourString += Integer.toString(minute);
		} else {
			hourString += "0" + Integer.toString(minute);
		}
					
		// Hour 0 shows as 12 am, and 1 to 9 get a leading space. 10 and 11 am, and 10 and 11 pm,
		// have two digits and no padding. 12 pm keeps 12 with a space, and 13 to 21 drop 12. For
		// example, 14:07 gives " 2:07 pm" and 22:30 gives "10:30 pm".
		if (hourOfDay < 10) {
			hourString = " " + Integer.toString(hourOfDay == 0 ? 12 : hourOfDay) + hourString + " " + LocalizedStrings.amMarkers[BkavApplication.languageIndex];
		} else if (hourOfDay < 12) {
			hourString = Integer.toString(hourOfDay) + hourString + " " + LocalizedStrings.amMarkers[BkavApplication.languageIndex];
		} else if (hourOfDay < 22) {
			hourString = " " + Integer.toString(hourOfDay == 12 ? 12 : hourOfDay - 12) + hourString + " " + LocalizedStrings.pmMarkers[BkavApplication.languageIndex];
		} else {
			hourString = Integer.toString(hourOfDay - 12) + hourString + " " + LocalizedStrings.pmMarkers[BkavApplication.languageIndex];
		}
					
		// selectedItem chooses the button: 3 sets the start time, 4 and 5 set the end time. Times
		// are stored as minutes since midnight, e.g. 14:07 gives 847.
		switch(this.activity.selectedItem) {
			// Any selectedItem other than 3, 4 or 5 leaves the buttons and stored times unchanged.
			case 3:
				BMSActivity.changeStartOp1Button.setText(hourString);
				AppUtils.startTime = (hourOfDay * 60) + minute;
				break;
			case 4:
				BMSActivity.chanTrongNgayButton.setText(hourString);
				AppUtils.endTime = (hourOfDay * 60) + minute;					
				break;
			case 5:
				BMSActivity.chanSangNgayButton.setText(hourString);
				AppUtils.endTime = (hourOfDay * 60) + minute;
				break;					
		}
	}
}
