/*
 * Stores and reads single app settings in one private preferences file. Each call picks the typed
 * SharedPreferences method from the runtime type of the value or of the default. Writes are
 * finished through ApplyCompat, which prefers the asynchronous apply() and falls back to commit().
 */
package cn.com.allalia.netlib.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 配置偏好
 */
public class ConfigPrefs {
    /**
     * val must be non-null, because any type other than the five handled ones is stored as its
     * toString(). Such values can be read back only through getConfig with a String default.
     */
    public static void saveConfig(final Context context, final String key, final Object val) {
        SharedPreferences sp = context.getSharedPreferences("gold_v_sp_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (val instanceof String) {
            editor.putString(key, (String) val);
        } else if (val instanceof Integer) {
            editor.putInt(key, (Integer) val);
        } else if (val instanceof Boolean) {
            editor.putBoolean(key, (Boolean) val);
        } else if (val instanceof Float) {
            editor.putFloat(key, (Float) val);
        } else if (val instanceof Long) {
            editor.putLong(key, (Long) val);
        } else {
            editor.putString(key, val.toString());
        }
        ApplyCompat.applyEditor(editor);
    }

    /**
     * The default decides which getter runs, so it must match the stored type or the platform
     * getter throws ClassCastException. A null default, or a default of any other type, returns
     * null without reading.
     */
    public static Object getConfig(Context context, String key, Object defVal) {
        SharedPreferences sp = context.getSharedPreferences("gold_v_sp_config", Context.MODE_PRIVATE);
        if (defVal instanceof String) {
            return sp.getString(key, (String) defVal);
        } else if (defVal instanceof Integer) {
            return sp.getInt(key, (Integer) defVal);
        } else if (defVal instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defVal);
        } else if (defVal instanceof Float) {
            return sp.getFloat(key, (Float) defVal);
        } else if (defVal instanceof Long) {
            return sp.getLong(key, (Long) defVal);
        }
        return null;
    }

    private static class ApplyCompat {

        /**
         * Resolved once, when ApplyCompat is first used. Null means apply() was not found, and
         * every write then commits synchronously.
         */
        private static final Method applyMethod = findApplyMethod();

        /**
         * 获取SharedPreferences.Editor的apply()方法
         * @return SharedPreferences.Editor的apply()方法
         */
        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                //没有apply()方法
                return null;
            }
        }

        /**
         * 调用SharedPreferences.Editor的apply()或commit()方法
         * @param editor SharedPreferences.Editor的实例
         */
        public static void applyEditor(SharedPreferences.Editor editor) {
            // Any reflection failure while invoking apply() falls through to commit(), so the edit
            // is still written.
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException unused) {
            } catch (IllegalAccessException unused) {
            } catch (InvocationTargetException unused) {
            }
            editor.commit();
        }
    }
}
