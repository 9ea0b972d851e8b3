/*
 * Gathers app and device details: the package version code and name, build brand, model and
 * release, and a device identifier. getImei caches that identifier in a static field. It fills the
 * field once under a class lock from SharedPreferences, from the telephony service when the stored
 * privacy-policy flag is true, or from a random value, and writes the result back to preferences.
 * saveUserActivityRecord packs these values with PrincipalUtils id, name and mobile into an
 * ActivityRecord for an async task. getPhoneSign reuses getImei when consent is absent.
 */
package ue.core.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.text.DecimalFormat;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;

import ue.core.bas.asynctask.SaveActivityRecordAsyncTask;
import ue.core.bas.entity.ActivityRecord;
import ue.core.common.asynctask.AsyncTaskCallback;
import ue.core.common.asynctask.result.AsyncTaskResult;

/**
 * Android Context工具类
 */
public final class ContextUtils {

    private ContextUtils() {
        // 隐藏默认构造器
    }

    // TAG
    public static final String TAG = ContextUtils.class.getSimpleName();

    // 缓存的设备标识（设备IMEI或生成的随机值）
    private static String imei;

    /**
     * 取得版本号.
     * 
     * @param context
     *            the context
     * @return the version code
     */
    public static int getVersionCode(Context context) {
        // Stays 0 when the lookup fails; the error is logged, not thrown.
        int versionCode = 0;
        try {
            versionCode = getPackageInfo(context).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(TAG, "Encountered an error when obtaining version code.", e);
        }
        return versionCode;
    }

    /**
     * 取得版本名.
     * 
     * @param context
     *            the context
     * @return the version name
     */
    public static String getVersionName(Context context) {
        // Falls back to the empty string when the lookup fails; the error is only logged.
        String versionName = "";
        try {
            versionName = getPackageInfo(context).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(TAG, "Encountered an error when obtaining version name.", e);
        }
        return versionName;
    }

    /**
     * 取得IMEI
     * 
     * @param context
     *            the context
     * @return the imei
     */
    public static String getImei(Context context) {

        // Null or the all-zero string counts as missing. The outer check skips the lock once a
        // usable value is cached. The repeated check inside the lock stops a thread that waited
        // for the lock from recomputing and overwriting the value.
        if (imei == null || (imei != null && imei.equals("000000000000000"))) {
            synchronized (ContextUtils.class) {
                if (imei == null || (imei != null && imei.equals("000000000000000"))) {

                    // 首先从配置文件中取imei
                    imei = SharedPreferencesUtils.getString(context, "imei", "imei", null);

                    // 如果取得的imei不符合条件
                    if (imei == null || (imei != null && imei.equals("000000000000000"))) {

                        // The device is queried only when the "privacy_policy" flag in the "user"
                        // preferences is true, and isTrue maps false or null to false. Any
                        // Throwable from the lookup, such as a missing phone-state permission, is
                        // swallowed, so the random fallbacks below run.
                        if(BooleanUtils.isTrue(SharedPreferencesUtils.getBoolean(context,"user","privacy_policy",false))) {
                            try {
                                // 从设备中读取
                                imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                            } catch (Throwable e) {
                            }
                        }

                        // 取随机值
                        if (imei == null || (imei != null && imei.equals("000000000000000"))) {
                            try {
                                // Math.random() is in [0, 1), so the truncated product lies
                                // between 0 and 99,999,999,999,999 and fits 14 padded digits. For
                                // example, 0.123 gives 12,300,000,000,000 and the id
                                // "A12300000000000". The "A" prefix keeps the result from ever
                                // equalling the all-zero string.
                                imei = "A" + NumberFormatUtils.format((long) (Math.random() * 100000000000000d), null, new DecimalFormat("00000000000000"));
                            } catch (Throwable e) {
                            }
                            if (imei == null || (imei != null && imei.equals("000000000000000"))) {
                                // Used only if formatting failed; takes the first 14 upper-cased
                                // characters of a generated UUID string after "A". Whichever value
                                // wins is stored under "imei", so later reads take the stored
                                // value instead of drawing again.
                                imei = "A" +UUIDUtils.generate().substring(0,14).toUpperCase();
                            }
                        }
                        // 存储到配置文件
                        SharedPreferencesUtils.putString(context, "imei", "imei", imei);
                    }
                }
            }
        }

        return imei;
    }

    /**
     * 取得PackageInfo.
     * 
     * @param context
     *            the context
     * @return the package info
     * @throws PackageManager.NameNotFoundException
     *             the name not found exception
     */
    private static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    /**
     * 取得手机制造商
     */
    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    /**
     * 取得手机型号
     */
    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * 取得系统版本
     */
    public static String getSysVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 保存用户信息
     * 
     * @param context
     */
    public static void saveUserActivityRecord(Context context) {
        if (context == null) {
            return;
        }
        ActivityRecord activityRecord = new ActivityRecord();
        activityRecord.setOperatingSystem("Android");
        activityRecord.setSysVersion(ContextUtils.getSysVersion());
        activityRecord.setEnterpriseUser(PrincipalUtils.getId(context));
        activityRecord.setImei(ContextUtils.getImei(context));
        activityRecord.setAppVersion(getVersionName(context));
        activityRecord.setEnterpriseUserName(PrincipalUtils.getName(context));
        activityRecord.setMobile(PrincipalUtils.getMobile(context));
        activityRecord.setActivityDate(DateUtils.now());
        activityRecord.setPhoneBrand(getPhoneBrand());
        activityRecord.setPhoneModel(getPhoneModel());

        // 保存用户活跃信息
        SaveActivityRecordAsyncTask saveActivityRecordAsyncTask = new SaveActivityRecordAsyncTask(context, activityRecord);
        saveActivityRecordAsyncTask.setAsyncTaskCallback(new AsyncTaskCallback() {

            @Override
            public void action(AsyncTaskResult result) {
                // Only a non-null result with status 0 counts as success; either outcome is just
                // logged and nothing is retried.
                if (result != null && result.getStatus() == 0) {
                    LogUtils.i("用户信息保存成功");
                } else {
                    LogUtils.i("用户信息保存失败");
                }
            }
        });
        // Runs asynchronously, so this method returns before the record is saved.
        saveActivityRecordAsyncTask.execute();
    }

    /**
     * 取phone sign
     *
     * @param context
     */
    public static String getPhoneSign(Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            // With consent, the raw device id is read on every call, bypassing the cache, and
            // ANDROID_ID is tried when it is empty; if both are empty, "" is returned.
            if (BooleanUtils.isTrue(SharedPreferencesUtils.getBoolean(context, "user", "privacy_policy", false))) {
                TelephonyManager telephonymanager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String deviceid = telephonymanager.getDeviceId();
                if (StringUtils.isNotEmpty(deviceid)) {
                    sb.append("A");
                    sb.append(deviceid);
                } else {
                    String androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    if (StringUtils.isNotEmpty(androidId)) {
                        sb.append("A");
                        sb.append(androidId);
                    }
                }
            }else{
                // Without consent getImei gives the stored or a generated value; it reads the device
                // only with consent.
                sb.append("A");
                // A generated id already starts with "A", so for those the prefix doubles:
                // "A12300000000000" becomes "AA12300000000000".
                sb.append(getImei(context));
            }
        } catch (Exception e) {
            // The exception is printed and whatever was appended before it is returned, possibly
            // "" or just "A".
            e.printStackTrace();
        }
        return sb.toString();
    }
}
