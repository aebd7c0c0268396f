/*
 * Turns the picker's 24-hour time into a 12-hour label with a localized AM or PM marker, shows it
 * on one of three static buttons chosen by mode, and stores the same time as minutes after
 * midnight in AppUtils.
 */
package app.main;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TimePicker;

final class TimePickerConfirmListener implements View.OnClickListener {
    final BMSActivity activity;
    private final AlertDialog dialog;
    private final TimePicker picker;
    private final int mode;

    TimePickerConfirmListener(BMSActivity activity, TimePicker picker, int mode, AlertDialog dialog) {
        this.activity = activity;
        this.picker = picker;
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String sTime = "";
        int nTemp1 = picker.getCurrentMinute();
        int nTemp2 = picker.getCurrentHour();

        String sTmp = "";
        // Minutes are zero-padded, so 7 becomes ":07".
        if (nTemp1 < 10) {
            sTmp = ":0" + Integer.toString(nTemp1);
        } else {
            sTmp = ":" + Integer.toString(nTemp1);
        }

        // 12-hour display; single-digit hours get a leading space.
        if (nTemp2 < 10) {
            // Hours 0 to 9 take a leading space and 0 shows as 12, so 0:05 gives " 12:05" plus the
            // AM marker.
            sTime = " " + Integer.toString(nTemp2 == 0 ? 12 : nTemp2) + sTmp + " " + LocalizedStrings.amMarkers[BkavApplication.languageIndex];
        } else if (nTemp2 < 12) {
            sTime = Integer.toString(nTemp2) + sTmp + " " + LocalizedStrings.amMarkers[BkavApplication.languageIndex];
        } else {
            // Hours 12 to 21 show as 12 and 1 to 9 with a leading space, e.g. 14:30 gives " 2:30"
            // plus PM; 22 and 23 become 10 and 11 without it.
            if (nTemp2 < 22) {
                sTime = " " + Integer.toString(nTemp2 == 12 ? 12 : nTemp2 - 12) + sTmp + " " + LocalizedStrings.pmMarkers[BkavApplication.languageIndex];
            } else {
                sTime = Integer.toString(nTemp2 - 12) + sTmp + " " + LocalizedStrings.pmMarkers[BkavApplication.languageIndex];
            }
        }

        // Mode 3 sets the start time, while modes 4 and 5 both set the end time on different
        // buttons; any other mode only closes the dialog. For 14:30 the stored value is 14 * 60 +
        // 30 = 870.
        switch (mode) {
            case 3:
                BMSActivity.changeStartOp1Button.setText(sTime);
                AppUtils.startTime = nTemp2 * 60 + nTemp1;
                break;
            case 4:
                BMSActivity.chanTrongNgayButton.setText(sTime);
                AppUtils.endTime = nTemp2 * 60 + nTemp1;
                break;
            case 5:
                BMSActivity.chanSangNgayButton.setText(sTime);
                AppUtils.endTime = nTemp2 * 60 + nTemp1;
                break;
        }
        dialog.dismiss();
    }
}
