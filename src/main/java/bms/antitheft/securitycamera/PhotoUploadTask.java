package bms.antitheft.securitycamera;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import app.main.AppUtils;
import app.main.CommandManager;
import app.main.ServerConfig;

import bms.antitheft.AntithiefDatabaseHelper;
import bms.antitheft.DeviceWiper;
import bms.privacy.KeyProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

// Lớp gửi ảnh chụp lên server
@Deprecated
public class PhotoUploadTask extends AsyncTask {

    private static final String TAG = PhotoUploadTask.class.getName();

    private Context context;
    private int lastResult = -1;

    public PhotoUploadTask(Context context) {
        super();
        this.context = context;
    }

    // Trả về giá trị kết quả 0 hay -1
    private int uploadPhoto(File image) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String phoneNumber = prefs.getString("HavePhoneNumber", "");
        String MD5pass = prefs.getString("MD5Pass", "");
        HttpClient httpClient = new DefaultHttpClient();
        httpClient.getParams().setParameter("http.protocol.cookie-policy", "rfc2109");
        HttpPost httpPost = new HttpPost(getServerUrl());
        MultipartEntity entry = new MultipartEntity();

        httpClient.getParams().setBooleanParameter("http.protocol.expect-continue", false);
        entry.addPart("file", new FileBody(image));
        try {
            if (image.getName().contains(".jpg")) {
                entry.addPart("TYPE", new StringBody("image/jpeg"));
            }
            entry.addPart("username", new StringBody(phoneNumber));
            entry.addPart("password", new StringBody(MD5pass));
        } catch (UnsupportedEncodingException e) {
            onUploadFailure(image);
            return -1;
        } catch (Exception e) {
            onUploadFailure(image);
            return -1;
        }

        httpPost.setEntity(entry);
        try {
            HttpResponse response = httpClient.execute(httpPost);
            if (response.getStatusLine().getStatusCode() == 200) {
                InputStream data = response.getEntity().getContent();
                String dataStr = AppUtils.readStream(data);
                if (dataStr.contains("result:1")) {
                    SharedPreferences sharedPreferences = PreferenceManager
                            .getDefaultSharedPreferences(context);
                    sharedPreferences.edit().putBoolean("TakePicOkAndDontContinueAction", true)
                            .commit();
                    onUploadSuccess(image);
                    return 0;
                } else {
                    onUploadFailure(image);
                    return -1;
                }
            } else {
                onUploadFailure(image);
                return -1;
            }
        } catch (ClientProtocolException e) {
            onUploadFailure(image);
            return -1;
        } catch (IOException e) {
            onUploadFailure(image);
            return -1;
        }
    }

    // Lay dia chi den server
    @Deprecated
    private static String getServerUrl() {
        String url = null;
        switch (DeviceWiper.getWipeState()) {
            case 1:
                url = KeyProvider.decode("");
                break;
            case 2:
                url = KeyProvider.decode("");
                break;
            case 3:
                url = KeyProvider.decode("");
                break;
            default:
                break;
        }
        return url;
    }

    // Them kieu va noi dung cua anh cho server nhan dang
    private int uploadCommandPhoto(File image) {
        if (ServerConfig.photoUploadUrl == null) {
            ServerConfig.photoUploadUrl = KeyProvider.decode("");
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String phoneNumber = prefs.getString("HavePhoneNumber", "");
        HttpClient httpClient = new DefaultHttpClient();
        httpClient.getParams().setParameter("http.protocol.cookie-policy", "rfc2109");
        httpClient.getParams().setBooleanParameter("http.protocol.expect-continue", false);
        HttpPost httpPost = new HttpPost(ServerConfig.photoUploadUrl);
        MultipartEntity entry = new MultipartEntity();
        try {
            if (image.getName().contains(".jpg")) {
                entry.addPart("TYPE", new StringBody("image/jpeg"));
            }
            entry.addPart("file", new FileBody(image));
            entry.addPart("username", new StringBody(phoneNumber));
            entry.addPart("command_id", new StringBody(CommandManager.getCameraId()));
            entry.addPart("status", new StringBody("1"));
        } catch (Exception e) {
            lastResult = -1;
            onUploadFailure(image);
            return -1;
        }

        httpPost.setEntity(entry);
        try {
            HttpResponse httpRespond = httpClient.execute(httpPost);
            if (httpRespond != null) {
                if (httpRespond.getStatusLine().getStatusCode() == 200) {
                    InputStream data = httpRespond.getEntity().getContent();
                    String dataStr = AppUtils.readStream(data);
                    if (dataStr.contains("result:1")) {
                        this.lastResult = 0;
                        onUploadSuccess(image);
                        return 0;
                    }
                    else if (dataStr.contains("result:3")) {
                        lastResult = -1;
                        onUploadFailure(image);
                        return -1;
                    } else {
                        this.lastResult = 0;
                        onUploadSuccess(image);
                        return 0;
                    }
                }
            }
        } catch (Exception e) {
            onUploadFailure(image);
            lastResult = -1;
            return -1;
        }
        // Cac truong hop con lai coi nhu gui thanh cong
        this.lastResult = 0;
        onUploadSuccess(image);
        return 0;
    }

    // Xu ly khi gui anh thanh cong
    private void onUploadSuccess(File photo) {
        photo.delete();
        switch (DeviceWiper.getWipeState()) {
            case 2:
                AntithiefDatabaseHelper.getInstance(context);
                AntithiefDatabaseHelper
                        .deleteAntithiefDataQuietly(CommandManager.getCameraId());
                SharedPreferences sharedPreferences = PreferenceManager
                        .getDefaultSharedPreferences(context);
                sharedPreferences.edit().putBoolean("TakePicOkAndDontContinueAction", true)
                        .commit();
                break;
            default:
                break;
        }
        // Stop camera service
        Intent i = new Intent(context, CameraNoUiService.class);
        context.stopService(i);
        i = new Intent(context, CameraUiService.class);
        context.stopService(i);
    }

    // Xu ly khi gui anh tren server that bai
    private void onUploadFailure(File photo) {
        photo.delete();
        switch (DeviceWiper.getWipeState()) {
            case 2:
                AntithiefDatabaseHelper.getInstance(context);
                AntithiefDatabaseHelper.insertAntithiefData(CommandManager.getCameraId(), 5);
                break;
            default:
                break;
        }
        // Stop camera service
        Intent i = new Intent(context, CameraNoUiService.class);
        context.stopService(i);
        i = new Intent(context, CameraUiService.class);
        context.stopService(i);
    }

    @Override
    protected Object doInBackground(Object... params) {
        if(getServerUrl() != null) {
            if (DeviceWiper.getWipeState() == 2) {
                File[] arrfile = PhotoStorage.getPhotoDirectory().listFiles();
                if (arrfile == null)
                {
                    return null;
                }
                for (File file : arrfile) {
                    if (file.getName().endsWith(".jpg")) {
                        uploadCommandPhoto(file);
                        break; // Chỉ gửi tối đa 1 tấm hình
                    }
                }
            } else {
                File[] arrfile = PhotoStorage.getPhotoDirectory().listFiles();
                if (arrfile == null)
                {
                    return null;
                }
                for (File file : arrfile) {
                    if (file.getName().endsWith(".jpg")) {
                        uploadPhoto(file);
                        break; // Chỉ gửi tối đa 1 tấm hình
                    }
                }
            }
        }
        DeviceWiper.resetWipeState();


        return null;
    }

}
