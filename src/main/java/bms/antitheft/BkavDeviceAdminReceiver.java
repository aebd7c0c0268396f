package bms.antitheft;

import android.app.admin.DeviceAdminReceiver;

/**
 * The program's device administrator (policies in res/xml/device_admin.xml): it lets
 * DeviceWiper lock the phone. The settings screens ask the user to activate it.
 */
public class BkavDeviceAdminReceiver extends DeviceAdminReceiver {
}
