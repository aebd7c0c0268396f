package app.scan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.main.AppUtils;
import app.main.BkavApplication;
import app.main.LocalizedStrings;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per scan in the diary: when and what kind of scan, how many detections, then the
 * report sections of VirusDiaryDb.loadReport (removed or safe, held back by the licence, threats).
 */
final class ScanDiaryAdapter extends ArrayAdapter<DiaryRecord> {
	final ScanDiary diary;

	ScanDiaryAdapter(Context context, ScanDiary diary, ArrayList items) {
		super(context, android.R.layout.simple_list_item_2, android.R.id.text1, items);
		this.diary = diary;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		DiaryRecord record = getItem(position);
		// 11, 21 and 31 are 1, 2 and 3 once checked by StaticInfoFixer.
		int type = record.type >= 10 ? record.type / 10 : record.type;
		String kind;
		switch (type) {
		case 1:
			kind = LocalizedStrings.schedulerText[BkavApplication.languageIndex];
			break;
		case 3:
			kind = LocalizedStrings.autoProtectTitles[BkavApplication.languageIndex];
			break;
		default:
			kind = LocalizedStrings.scanTabTitle[BkavApplication.languageIndex];
			break;
		}
		((TextView) row.findViewById(android.R.id.text1)).setText(AppUtils.formatDate(record.time) + " - " + kind);
		StringBuilder detail = new StringBuilder();
		// An install scan keeps a row for each app scanned, clean or not.
		if (type != 3)
			detail.append(LocalizedStrings.virusFoundText[BkavApplication.languageIndex]).append(' ').append(record.number);
		List report = VirusDiaryDb.loadReport(record.id, record.type);
		if (report != null) {
			for (Object section : report) {
				if (((String) section).length() > 0)
					detail.append(detail.length() > 0 ? "\n" : "").append((String) section);
			}
		}
		((TextView) row.findViewById(android.R.id.text2)).setText(detail.toString());
		return row;
	}
}
