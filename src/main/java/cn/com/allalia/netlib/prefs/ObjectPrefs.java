/*
 * Saves a plain object's fields to a private preferences file named after its class, and rebuilds
 * an instance from that file. Saving flattens the object with collectFields into a map keyed by
 * field path, where each nested object adds its field name and '#' as a prefix, then writes each
 * value with the matching typed put. Loading walks the class the same way in fillFields and reads
 * only the keys that are present. The file is chosen by obj.getClass() on save and by clazz on
 * load, so both must name the same class.
 */
package cn.com.allalia.netlib.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.ArrayMap;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.Set;

/**
 * 实体类偏好文件存取，仅存取基本数据类型（和String）。实体类修改或者删除字段后，偏好文件对应的值也同时被删除或更新
 */
public final class ObjectPrefs {

    private static final String TAG = ObjectPrefs.class.getName();

    /**
     * Holds the field's declared type, not the value's runtime class, so saveObject can still pick
     * a put method when the value is null.
     */
    private static class FieldValue {
        Class<?> type;
        Object  value;

        FieldValue(Class<?> type, Object value) {
            this.type = type;
            this.value = value;
        }
    }

    public static <T> SharedPreferences getPreferences(Context context, Class<T> clazz) {
        return context.getSharedPreferences(clazz.getName(), Context.MODE_PRIVATE);
    }

    /**
     * obj must be non-null. Clearing the file first means keys from an earlier save that this
     * object no longer produces do not survive. Always returns true.
     */
    public static <T> boolean saveObject(Context context, T obj) {
        Class<?> clazz = obj.getClass();
        // 清空保存该实体类的偏好文件
        clearPreferences(context, clazz);
        // 把实体类中的基本数据类型信息保存在map中
        Map<String, FieldValue> fieldMap = new ArrayMap<>();
        // Example: a String field name becomes key "name", and field city inside a field address
        // becomes "address#city".
        collectFields(clazz, obj, "", fieldMap);
        // 实体类中的信息保存到偏好文件
        SharedPreferences sp = getPreferences(context, clazz);
        SharedPreferences.Editor editor = sp.edit();
        Set<String> spKeys = sp.getAll().keySet();

        for (String key : fieldMap.keySet()) {
            FieldValue fieldValue = fieldMap.get(key);
            Class<?> type = fieldValue.type;
            Object value = fieldValue.value;

            try {
                // Null fields are not written, so loading leaves them at their constructor
                // defaults.
                if (value == null) {
                    removeStaleKeys(editor, spKeys, key);
                    continue;
                }

                // byte and short are widened and stored as ints; fillFields casts them back.
                if (type.equals(Byte.class) || type.equals(byte.class)) {
                    editor.putInt(key, (Byte) value);
                } else if (type.equals(Short.class) || type.equals(short.class)) {
                    editor.putInt(key, (Short) value);
                } else if (type.equals(Integer.class) || type.equals(int.class)) {
                    editor.putInt(key, (Integer) value);
                } else if (type.equals(Long.class) || type.equals(long.class)) {
                    editor.putLong(key, (Long) value);
                } else if (type.equals(Float.class) || type.equals(float.class)) {
                    editor.putFloat(key, (Float) value);
                } else if (type.equals(Double.class) || type.equals(double.class)) {
                    // Doubles have no typed put, so they are stored as text: 3.14 becomes "3.14"
                    // and is parsed back with Double.valueOf.
                    editor.putString(key, String.valueOf(value));
                } else if (type.equals(Boolean.class) || type.equals(boolean.class)) {
                    editor.putBoolean(key, (Boolean) value);
                } else if (type.equals(Character.class) || type.equals(char.class)) {
                    // A char is stored as a one-character string, which fillFields reads back with
                    // charAt(0).
                    editor.putString(key, value.toString());
                } else if (type.equals(String.class)) {
                    editor.putString(key, value.toString());
                }
            } catch (IllegalArgumentException e) {
                //ignore
            }
        }
        editor.apply();
        return true;
    }

    /**
     * Returns null when the file holds no keys, so a class that was never saved loads as null
     * rather than as a default instance. A class without an accessible no-argument constructor
     * also gives null.
     */
    public static <T> T loadObject(Context context, Class<T> clazz) {
        SharedPreferences sp = getPreferences(context, clazz);
        Set<String> spKeys = sp.getAll().keySet();
        if (spKeys.size() == 0) return null;
        return (T) fillFields(clazz, null, "", spKeys, sp);
    }

    /**
     * Same as loadObject, but first invokes startReloadIfChangedUnexpectedly on the preferences
     * object through reflection. If the lookup or the call fails, the stack trace is printed and
     * the read uses the values already held.
     */
    public static <T> T reloadObject(Context context, Class<T> clazz) {
        SharedPreferences sp = getPreferences(context, clazz);
        try {
            Class<?> spClass = sp.getClass();
            Method reloadMethod = null;
            try {
                // 通过反射调用startReloadIfChangedUnexpectedly，getMethod失败时沿父类查找声明的方法
                reloadMethod = spClass.getMethod("startReloadIfChangedUnexpectedly");
            } catch (NoSuchMethodException e) {
                // getMethod sees only public methods, so this walks the class and its superclasses
                // with getDeclaredMethod until the method is found or the hierarchy ends.
                do {
                    try {
                        reloadMethod = spClass.getDeclaredMethod("startReloadIfChangedUnexpectedly");
                    } catch (NoSuchMethodException e1) {
                    }
                    spClass = spClass.getSuperclass();
                } while (spClass != null && reloadMethod == null);
                if (reloadMethod == null) {
                    throw new NoSuchMethodException();
                }
            }
            reloadMethod.setAccessible(true);
            reloadMethod.invoke(sp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Set<String> spKeys = sp.getAll().keySet();
        if (spKeys.size() == 0) return null;
        return (T) fillFields(clazz, null, "", spKeys, sp);
    }

    /**
     * Removes every key from the class's file. It is written with apply(), so the in-memory clear
     * is immediate and the disk update happens in the background.
     */
    public static <T> void clearPreferences(Context context, Class<T> clazz) {
        SharedPreferences sp = getPreferences(context, clazz);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * fieldName is the prefix built so far and is empty at the top level. Recursion stops at
     * Object, at a null class or at a null instance, so a null nested object adds no keys.
     */
    private static <T> void collectFields(Class<?> clazz, T obj, String fieldName, Map<String, FieldValue> fieldMap) {
        if (clazz == null || clazz.equals(Object.class) || obj == null) return;

        Field[] fields = clazz.getDeclaredFields();
        if (fields == null || fields.length == 0) return;

        for (Field field : fields) {
            if (isExcludedField(field)) continue;

            String fName = field.getName();
            Class<?> fType = field.getType();
            if (!field.isAccessible()) field.setAccessible(true);
            Object fObj;
            try {
                fObj = field.get(obj);
            } catch (IllegalArgumentException | IllegalAccessException e) {
                continue;
            }

            if (isSimpleType(fType)) {
                String keyName = fieldName + fName;
                // Subclass fields are visited before superclass fields, so when both declare the
                // same name the subclass value keeps the key.
                if (!fieldMap.containsKey(keyName)) {
                    fieldMap.put(keyName, new FieldValue(fType, fObj));
                }
            } else {
                // Every non-simple type is descended into through its declared type's fields. '#'
                // cannot occur in a Java identifier, so the separator never collides with a field
                // name.
                collectFields(fType, fObj, fieldName + fName + "#", fieldMap);
            }
        }
        // Superclass fields keep the subclass's prefix; for example, both land under "address#".
        collectFields(clazz.getSuperclass(), obj, fieldName, fieldMap);
    }

    /**
     * Mirror of collectFields. Missing instances that have stored keys are created with
     * newInstance, so every such nested type needs an accessible no-argument constructor. If
     * creation fails, that nested field is left unset.
     */
    private static <T> Object fillFields(Class<T> clazz, T obj, String fieldName, Set<String> spKeys, SharedPreferences sp) {
        if (clazz == null || clazz.equals(Object.class)) return obj;

        if (obj == null) {
            try {
                obj = clazz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
                return null;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return null;
            }
        }

        Field[] fields = clazz.getDeclaredFields();
        if (fields == null || fields.length == 0) return obj;

        for (Field field : fields) {
            if (isExcludedField(field)) continue;

            String fName = field.getName();
            Class<?> fType = field.getType();
            if (!field.isAccessible()) field.setAccessible(true);

            String keyName = fieldName + fName;
            Object fObj = null;

            if (isSimpleType(fType)) {
                // A field with no stored key keeps the value that the no-argument constructor gave
                // it.
                if (spKeys.contains(keyName)) {
                    if (fType.equals(Byte.class) || fType.equals(byte.class)) {
                        fObj = (byte) sp.getInt(keyName, 0);
                    } else if (fType.equals(Short.class) || fType.equals(short.class)) {
                        fObj = (short) sp.getInt(keyName, 0);
                    } else if (fType.equals(Integer.class) || fType.equals(int.class)) {
                        fObj = sp.getInt(keyName, 0);
                    } else if (fType.equals(Long.class) || fType.equals(long.class)) {
                        fObj = sp.getLong(keyName, 0);
                    } else if (fType.equals(Float.class) || fType.equals(float.class)) {
                        fObj = sp.getFloat(keyName, 0f);
                    } else if (fType.equals(Double.class) || fType.equals(double.class)) {
                        // saveObject stores doubles as text, so the value is parsed back here. The
                        // default is never used, because the key is already known to exist.
                        fObj = Double.valueOf(sp.getString(keyName, "0.00"));
                    } else if (fType.equals(Boolean.class) || fType.equals(boolean.class)) {
                        fObj = sp.getBoolean(keyName, false);
                    } else if (fType.equals(Character.class) || fType.equals(char.class)) {
                        fObj = sp.getString(keyName, "").charAt(0);
                    } else if (fType.equals(String.class)) {
                        fObj = sp.getString(keyName, "");
                    }
                }
            } else {
                // Like a null nested object on saving, a nested field without stored keys is not
                // created, so a field of the class's own type ends the descent.
                String keyPrefix = keyName + "#";
                // Any key that starts with the prefix means the nested object was saved non-null,
                // so it is rebuilt once and the scan stops.
                for (String spKey : spKeys) {
                    if (spKey.startsWith(keyPrefix)) {
                        fObj = fillFields(fType, null, keyPrefix, spKeys, sp);
                        break;
                    }
                }
            }
            // Null here means there was no stored key or the nested creation failed, so the field
            // is left as constructed.
            if (fObj == null) continue;
            try {
                field.set(obj, fObj);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return fillFields(clazz.getSuperclass(), obj, fieldName, spKeys, sp);
    }

    /**
     * Removes the key itself and every key nested under it that appears in the given set. Example:
     * key "address" removes "address" and "address#city", but not "addressLine".
     */
    private static void removeStaleKeys(SharedPreferences.Editor editor, Set<String> spKeys , String key) {
        String keyPrefix = key + "#";
        for (String spKey : spKeys) {
            if (spKey.equals(key) || spKey.startsWith(keyPrefix)) {
                editor.remove(spKey);
            }
        }
    }

    /**
     * Static and final fields are neither saved nor restored, so constants and shared state stay
     * out of the file.
     */
    private static boolean isExcludedField(Field field) {
        return Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers()) || Modifier.isAbstract(field.getModifiers());
    }

    /**
     * Lists the 17 types stored directly: the eight primitives, their wrappers and String. Every
     * other type is treated as a nested object.
     */
    private static boolean isSimpleType(Class<?> fieldType) {
        return fieldType.equals(Byte.class)
                || fieldType.equals(byte.class)
                || fieldType.equals(Short.class)
                || fieldType.equals(short.class)
                || fieldType.equals(Integer.class)
                || fieldType.equals(int.class)
                || fieldType.equals(Long.class)
                || fieldType.equals(long.class)
                || fieldType.equals(Float.class)
                || fieldType.equals(float.class)
                || fieldType.equals(Double.class)
                || fieldType.equals(double.class)
                || fieldType.equals(Boolean.class)
                || fieldType.equals(boolean.class)
                || fieldType.equals(Character.class)
                || fieldType.equals(char.class)
                || fieldType.equals(String.class);
    }
}
