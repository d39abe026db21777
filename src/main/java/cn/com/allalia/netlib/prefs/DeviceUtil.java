/*
 * Builds a device id string from the Android ID and the build serial.
 */
package cn.com.allalia.netlib.prefs;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import cn.com.allalia.netlib.app.AllaLia;

/**
 * 获取手机唯一标识码
 */
public class DeviceUtil {
    /**
     * 获取手机唯一标识码
     */
    public static String getDeviceId() {
        Context context = AllaLia.getInstance().getApplication();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Plain concatenation with no separator; a null Android ID becomes the text "null" at the
        // front.
        return androidId + Build.SERIAL;
    }

}
