/*
 * Reacts to the end of the fade-out that AutoProtectScanTask starts, and branches on the
 * ScanResult status. Status 0 shows the safe layout, writes a diary entry and schedules the
 * activity to finish after five seconds. Status -1 finishes at once. Any other status fills and
 * shows the malware layout, starts the notify service and records the result in the malware,
 * scan-log and diary databases. Views, prefs and packageInfo come from the task's activity, while
 * the APK path that gets hashed comes from the task's scanThread.
 */
package app.scan;

import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;
import app.main.ScanLogDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * AnimationListener for the fade-out after scanning in AutoProtectScanActivity.
 * Shows the safe or malware UI and logs scan results.
 */
final class AutoProtectAnimationListener implements Animation.AnimationListener {
    /**
     * Package-private so AutoProtectFinishRunnable can reach the activity through this listener
     * when the delayed finish fires.
     */
    final AutoProtectScanTask scanTask;
    /**
     * Its status picks the branch, and its path is compared with this app's own package name and
     * stored in every record.
     */
    private final ScanResult scanResult;

    AutoProtectAnimationListener(AutoProtectScanTask scanTask, ScanResult scanResult) {
        this.scanTask = scanTask;
        this.scanResult = scanResult;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Hidden first on every branch, so the progress area never stays on top of the result.
        this.scanTask.activity.animationLayout.setVisibility(View.GONE);
        if (this.scanResult.status == 0) {
            AutoProtectScanActivity activity = this.scanTask.activity;
            // Stored as an HTML string in a static field of the activity; this branch does not
            // display it itself.
            AutoProtectScanActivity.scanReportText = new StringBuilder(
                    String.valueOf(BrandStrings.reportPrefixes[BkavApplication.languageIndex]))
                    .append(", ")
                    .append(BrandStrings.detectedAsTexts[BkavApplication.languageIndex])
                    .append(" <font color=\"#0000FF\">MB.Cloud.RS</font>").toString();
            activity.appNameView.setTextColor(Color.BLUE);
            // Shows the app label, then a line break, then the localized safe message, all in
            // blue.
            activity.appNameView.setText(
                    activity.packageInfo.applicationInfo.loadLabel(activity.getPackageManager())
                    + "\n" + BrandStrings.safeAppMessages[BkavApplication.languageIndex]);
            activity.skipSafeButton.setOnClickListener(new AutoProtectCloseClickListener(activity));
            // Only the safe layout is left visible; invalidate forces a redraw with the new texts.
            activity.progressAreaLayout.setVisibility(View.GONE);
            activity.malwareLayout.setVisibility(View.GONE);
            activity.safeLayout.setVisibility(View.VISIBLE);
            activity.safeLayout.invalidate();
            // Holds at most one record, since only the single scanned package can be added.
            ArrayList arrayList = new ArrayList();
            // Results whose path is the program's own package are never written to the diary.
            if (!this.scanResult.path.equals(this.scanTask.activity.getPackageName())) {
                // Record fields are the app label, the status, the path and a hash of the APK at
                // sourceDir.
                arrayList.add(new DetailRecord(
                        this.scanTask.scanThread.packageInfo.applicationInfo
                                .loadLabel(this.scanTask.activity.getPackageManager()).toString(),
                        this.scanResult.status, this.scanResult.path,
                        ScanState.readFileHash(this.scanTask.scanThread.packageInfo.applicationInfo.sourceDir)));
            }
            if (arrayList.size() > 0) {
                // Returning here also skips the delayed finish below, so the safe screen then
                // stays until its skip button is tapped.
                if (VirusDiaryDb.getInstance(BkavApplication.getStaticContext()) == null) {
                    return;
                }
                VirusDiaryDb.insertDiary(Calendar.getInstance().getTimeInMillis(), 3, arrayList.size(), arrayList);
                // Exported after the insert, so the copy includes the new row.
                DatabaseExporter.exportDatabase(this.scanTask.activity.getApplicationContext(), "virus_diary.db");
            }
            // 5000 ms after the safe screen appears, AutoProtectFinishRunnable finishes the
            // activity.
            new Handler().postDelayed(new AutoProtectFinishRunnable(this), 5000L);
        } else if (this.scanResult.status == -1) {
            // -1 is the first argument PackageScanThread2 passes to the ScanResult it creates
            // before scanning.
            this.scanTask.activity.finish();
        } else {
            // Computed once here and reused for the label, the malware record and the log entry.
            String hash = ScanState.readFileHash(
                    this.scanTask.scanThread.packageInfo.applicationInfo.sourceDir);
            AutoProtectScanActivity activity = this.scanTask.activity;
            ScanResult sr = this.scanResult;
            activity.titleView = (TextView) activity.findViewById(R.id.report_malware_detail);
            activity.detailView = (TextView) activity.findViewById(R.id.auto_need_license_type);
            activity.summaryView = (TextView) activity.findViewById(R.id.caution_if_nothave_pro);
            activity.actionButton = (Button) activity.findViewById(R.id.uninstall_malware);
            activity.skipButton = (Button) activity.findViewById(R.id.skip_uninstall_malware);
            // If any of these four views is missing, the malware UI is not filled, but the notify
            // service and the records below still run.
            if (activity.helpTitleView != null && activity.titleView != null
                    && activity.actionButton != null && activity.skipButton != null) {
                activity.helpTitleView.setText(LocalizedStrings.autoProtectTitles[BkavApplication.languageIndex]);
                activity.appNameView.setText(
                        activity.packageInfo.applicationInfo.loadLabel(activity.getPackageManager()));
                String path = sr.path;
                int status = sr.status;
                String label;
                // Only status 14 has its label resolved from path, hash and activity; every other
                // status builds it from status and hash.
                if (status == 14) {
                    label = ThreatLabelResolver.resolve(path, hash, activity);
                } else {
                    label = ScanState.buildThreatLabel(status, hash);
                }
                // Html.fromHtml renders the font tag, so the threat label shows in blue after the
                // localized prefix.
                activity.titleView.setText(Html.fromHtml(
                        String.valueOf(BrandStrings.reportPrefixes[BkavApplication.languageIndex])
                        + ", " + BrandStrings.detectedAsTexts[BkavApplication.languageIndex]
                        + " <font color=\"#0000FF\">" + label + "</font>"));
                activity.actionButton.setText(BrandStrings.uninstallLabels[BkavApplication.languageIndex]);
                activity.skipButton.setText(LocalizedStrings.skipLabels[BkavApplication.languageIndex]);
                // Status 11 never gets the license caution. This matches the uninstall listener,
                // which still lets status 11 be uninstalled when "experied" is true.
                if (activity.prefs.getBoolean("experied", false) && status != 11) {
                    activity.summaryView.setVisibility(View.VISIBLE);
                    activity.summaryView.setText(Html.fromHtml(
                            String.valueOf(BrandStrings.noLicenseCautionOpenings[BkavApplication.languageIndex])
                            + BrandStrings.noLicenseCautionBodies[BkavApplication.languageIndex]
                            + BrandStrings.noLicenseCautionLeads[BkavApplication.languageIndex]
                            + "<b>" + BrandStrings.noLicenseCautionHighlights[BkavApplication.languageIndex] + "</b>"
                            + BrandStrings.noLicenseCautionFollowUps[BkavApplication.languageIndex]
                            + BrandStrings.noLicenseCautionClosings[BkavApplication.languageIndex]));
                    activity.detailView.setVisibility(View.VISIBLE);
                    activity.detailView.setText("("
                            + BrandStrings.licenseTypeNotes[BkavApplication.languageIndex] + ")");
                } else {
                    activity.detailView.setVisibility(View.GONE);
                    activity.summaryView.setVisibility(View.GONE);
                }
                activity.skipButton.setOnClickListener(new AutoProtectCloseClickListener(activity));
                // The path is passed as the package to uninstall, and the status as the malware
                // type that the listener checks against 11.
                activity.actionButton.setOnClickListener(
                        new AutoProtectUninstallClickListener(activity, path, status));
                activity.progressAreaLayout.setVisibility(View.GONE);
                activity.safeLayout.setVisibility(View.GONE);
                activity.malwareLayout.setVisibility(View.VISIBLE);
                activity.malwareLayout.invalidate();
            }
            // Runs whether or not the malware UI could be shown.
            ScanState.startNotifyService(this.scanTask.activity.getApplicationContext());
            // All three kinds of record depend on obtaining the malware database. If it is null,
            // nothing is logged.
            if (MalwareDatabase.getInstance(this.scanTask.activity.getApplicationContext()) != null) {
                MalwareDatabase.insert(new MalwareRecord(
                        this.scanResult.path, this.scanResult.status, 1, hash));
                ScanLogDatabase scanLogDatabase = new ScanLogDatabase(
                        this.scanTask.activity.getApplicationContext());
                scanLogDatabase.open();
                // The log code is the status plus 100, so status 14 is logged as 114. The detail
                // is "path|versionName|hash".
                scanLogDatabase.insertLog(3, this.scanResult.status + 100, new Date().getTime(),
                        new StringBuilder(String.valueOf(this.scanResult.path)).append("|")
                                .append(this.scanTask.scanThread.packageInfo.versionName)
                                .append("|").append(hash).toString());
                scanLogDatabase.close();
                ArrayList arrayList = new ArrayList();
                if (!this.scanResult.path.equals(this.scanTask.activity.getPackageName())) {
                    arrayList.add(new DetailRecord(
                            this.scanTask.scanThread.packageInfo.applicationInfo
                                    .loadLabel(this.scanTask.activity.getPackageManager()).toString(),
                            this.scanResult.status, this.scanResult.path,
                            ScanState.readFileHash(this.scanTask.scanThread.packageInfo.applicationInfo.sourceDir)));
                }
                // Unlike the safe branch, a missing diary database only skips the diary write; it
                // does not return early.
                if (arrayList.size() > 0
                        && VirusDiaryDb.getInstance(this.scanTask.activity.getApplicationContext()) != null) {
                    VirusDiaryDb.insertDiary(
                            Calendar.getInstance().getTimeInMillis(), 3, arrayList.size(), arrayList);
                    DatabaseExporter.exportDatabase(
                            this.scanTask.activity.getApplicationContext(), "virus_diary.db");
                }
            }
        }
    }

    /**
     * No work is needed when the animation repeats or starts; only its end matters.
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
