package app.scan;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Environment;

import app.main.AppUtils;

import java.io.File;
import java.util.ArrayList;

// Kiểm tra 1 ứng dụng có mã độc hay không
public final class PackageScanner {

    static boolean scanInProgress = false;

    // Kiểm tra 1 ứng dụng có mã độc hay không
    public static ScanResult scanPackage(Context context, PackageInfo packageInfo, PackageInfo versionInfo, ArrayList malwareCache, boolean useScanTeam) {
        // A cached record for this package decides the result without a full scan. A scan error
        // gives status -1.
        scanInProgress = false;
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        String packageName = packageInfo.packageName;
        ScanResult result = null;

        try {
            // 1. Kiểm tra trong cache xem có ứng dụng nào có mã độc hay không
            if (malwareCache != null) {
                // The cache holds MalwareRecord entries. The first entry whose package name
                // matches wins, and its stored status is reused.
                int index = 0;
                while (index < malwareCache.size()) {
                    if (((MalwareRecord) malwareCache.get(index)).packageName.equals(packageName)) {
                        result = new ScanResult(((MalwareRecord) malwareCache.get(index)).type, packageName);
                        break;
                    }
                    index++;
                }
            }
            // Only a cache miss, or a null cache, goes on to the full scan.
            if (result == null)
                result = scanPackageInfo(context, packageInfo, versionInfo, useScanTeam);
            return result;
        } catch (Exception e) {
            AppUtils.log("Scan error package:" + packageInfo.applicationInfo.name);
            // Status -1 marks a failed scan. The label here is applicationInfo.name, not the
            // package name.
            return new ScanResult(-1, packageInfo.applicationInfo.name);
        }
    }

    // Kiểm tra 1 ứng dụng có mã độc hay không
    public static ScanResult scanPackageAuto(Context context, PackageInfo packageInfo, PackageInfo versionInfo, boolean useScanTeam) {
        ScanResult result;

        // Apps first installed at or before the last recorded system install time are reported as
        // 0 without being scanned again.
        try {
            // 1. Kiểm tra ứng dụng cài đặt xem đã được kiểm tra hay chưa
            // _____ Nếu ứng dụng đã được kiểm tra thì ko thực hiện lại kiểm tra và trả về kết quả hợp lệ
            if (installedBefore(packageInfo, ScanState.getLastSystemInstallTime(context)))
                result = new ScanResult(0, packageInfo.packageName);
            // _____ Thực hiện kiểm tra mã độc trong ứng dụng cài đặt này
            else
                result = scanPackageInfo(context, packageInfo, versionInfo, useScanTeam);

        } catch (Exception e) {
            AppUtils.log("Scan error package auto:" + packageInfo.packageName);
            result = new ScanResult(-1, packageInfo.packageName);
        }

        return result;
    }

    // Kiểm tra File file package đã tồn tại hay chưa?
    public static boolean hasApkWithVersion(Context context, String packageName, int versionCode) {

        // Returns true only if an archive on external storage matches both the package name and
        // the versionCode. Unmounted storage and any exception both give false.
        boolean flag = false;
        try {
            // Lưu danh sách APK
            ArrayList<String> apkFilenames = new ArrayList<String>();
            // Lưu đường dẫn gốc của bộ nhớ ngoài
            File rootSDCard = Environment.getExternalStorageDirectory();
            PackageManager manager = context.getPackageManager();

            // Kiểm tra trạng thái mở của thiết bị lưu trữ trong thiết bị di động (USB / thẻ SD)
            String extStorageState = Environment.getExternalStorageState();
            if (extStorageState.equals(Environment.MEDIA_MOUNTED)) {

                // Thu thập danh sách các app APK
                ScanFileUtils.collectApkFiles(context, rootSDCard, apkFilenames);

                // Kiểm tra từng file APK
                int index = 0;
                while (index < apkFilenames.size()) {
                    // Flags 0 read no signatures. Files that cannot be parsed give null and are
                    // skipped.
                    PackageInfo apkInfo = manager.getPackageArchiveInfo(apkFilenames.get(index), 0);
                    if (apkInfo != null)
                        if (apkInfo.packageName.equals(packageName) && apkInfo.versionCode == versionCode) {
                            flag = true;
                            break;
                        }

                    index++;
                }
            }
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

    // Kiểm tra ứng dụng cài đặt xem đã được kiểm tra hay chưa
    @TargetApi(9)
    public static boolean installedBefore(PackageInfo packageInfo, long lastSystemInstallTime) {
        boolean isBefore = false;
        // firstInstallTime exists only from API 9. Below that this stays false, so every app is
        // scanned.
        if (Build.VERSION.SDK_INT >= 9) {
            isBefore = (packageInfo.firstInstallTime <= lastSystemInstallTime);
            // If api version less than 9 (Ex: 2.2 ) , scan app always.
        }
        return isBefore;
    }

    // Kiểm tra ứng dụng có được cài đặt từ Google Play Store
    public static boolean isFromPlayStore(String packageName, Context context) {

        // A null or empty installer gives false. An exception leaves the value true.
        boolean fromGooglePlay = true;
        try {
            PackageManager packageManager = context.getPackageManager();
            String installer = packageManager.getInstallerPackageName(packageName);
            // This is a prefix match on the installer package name.
            if (installer == null || installer.length() < 1) fromGooglePlay = false;
            else fromGooglePlay = installer.startsWith("com.android.vending");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return fromGooglePlay;
    }

    private static ScanResult scanPackageInfo(Context context, PackageInfo packageInfo, PackageInfo versionInfo, boolean useScanTeam) {

        String packageName = packageInfo.packageName;
        // Status 0 is the default. It is returned unchanged when there are no signatures or when
        // an exception is thrown.
        ScanResult result = new ScanResult(0, packageName);

        try {
            // Signatures are read from versionInfo, but the permission mask below is built from
            // packageInfo.
            Signature[] signatures = versionInfo.signatures;
            // Một ứng dụng phải có ít nhất 1 chứng chỉ
            if (signatures != null && signatures.length > 0) {

                String[] sigHashes = new String[signatures.length];
                for (int i = 0; i < signatures.length; i++)
                    sigHashes[i] = ScanState.sha1(new String(signatures[i].toChars()));

                // A result of 1 maps to 0 and 0 maps to 11. Both end the scan. Any other value
                // continues to the checks below.
                int agentState = ScanState.classifyPackage(context, versionInfo.packageName, sigHashes);
                if (agentState != -1) {
                    if (agentState == 1) {
                        result.status = 0;
                        return result;
                    }
                    if (agentState == 0) {
                        result.status = 11;
                        return result;
                    }
                }

                // Thực hiện kiểm tra sự hợp lệ của chứng chỉ
                if (CertificateChecker.hasBadSignature(versionInfo)) {
                    // Status 12 is returned when the certificate check fails.
                    result.status = 12;
                    return result;
                }

                // _____ 2.Kiểm tra quyền của ứng dụng để xem có nhwungx quyền nguy hiểm hay không
                char[] permissionSummary = ScanState.buildPermissionMask(packageInfo);

                // _____ 3.Nếu có mạng và chưa vượt quá số lần thử lại, kiểm tra ứng dụng qua scanApp
                if (ScanState.isNetworkAvailable(context) && ScanResult.retryCount <= ScanResult.MAX_RETRY_COUNT) {

                    ScanResult retryResult = ScanState.scanApp(packageInfo.applicationInfo.sourceDir, packageName, sigHashes, permissionSummary);
                    // Any online status other than 0, -1 or -2 is final. Otherwise the local check
                    // below decides.
                    if (retryResult.status != 0 && retryResult.status != -2 && retryResult.status != -1)
                        return retryResult;

                    if (retryResult.status == -2)
                        ScanResult.retryCount++;

                    result.status = ScanState.checkPackage(context, packageInfo, permissionSummary, sigHashes, packageInfo.applicationInfo.sourceDir, useScanTeam);
                } else {
                    result.status = ScanState.checkPackage(context, packageInfo, permissionSummary, sigHashes, packageInfo.applicationInfo.sourceDir, useScanTeam);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static boolean hasExternalCopy(String packageName, Context context) {
        // Returns true whenever the installer is known. With no installer, it returns true only if
        // an entry under Android/files parses to the same package name. Any exception returns
        // true.
        boolean found = true;

        try {
            PackageManager installerManager = context.getPackageManager();
            String installer = installerManager.getInstallerPackageName(packageName);
            if (installer == null) {
                File filesDir = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/Android/files");
                String[] fileNames = filesDir.list();
                PackageManager packageManager = context.getPackageManager();

                for (int i = 0; i < fileNames.length; i++) {
                    PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(new File(filesDir, fileNames[i]).getAbsolutePath(), 0);
                    if (archiveInfo == null) continue;
                    String name = archiveInfo.applicationInfo.packageName;
                    if (name.equals(packageName)) return found;
                }
                found = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return found;
        }
        return found;
    }
}
