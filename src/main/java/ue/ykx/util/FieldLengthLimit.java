/*
 * Static helpers for numeric and text input, mostly prices. They check values against the MAX and
 * MIN bounds, cut the fraction of a typed number down to a scale, strip trailing zeros, and test
 * mobile, email and duplicate user names. setPriceInput attaches a watcher to an EditText that
 * passes each non-empty value to formatEditTextData and then removes a second point.
 * loadUnitPriceScale fetches a setting in the background and writes the shared static
 * UNIT_PRICE_SCALE, so readers see the default 2 until its callback has run.
 */
package ue.ykx.util;

import android.content.Context;
import android.widget.EditText;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import ue.core.bas.asynctask.LoadSettingDetailAsyncTask;
import ue.core.bas.asynctask.result.LoadSettingDetailAsyncTaskResult;
import ue.core.bas.entity.EnterpriseUser;
import ue.core.bas.entity.Setting;
import ue.core.common.asynctask.AsyncTaskCallback;
import ue.core.common.util.NumberFormatUtils;
import ue.core.common.util.NumberUtils;
import ue.core.common.util.ValidationUtils;
import ue.ykx.R;

/**
 * 字段长度限制工具类
 */
public class FieldLengthLimit {

    /**
     * Bounds for every range check below; comparisons happen in double, so BigDecimal arguments
     * are converted with doubleValue first.
     */
    public static final double MAX = 9999999999999.99;
    public static final double MIN = -9999999999999.99;
    public static final int PRICE = 2;//价格小数位



    /**
     * 判断是否超过最大
     * */
    public static boolean isGreaterThanMax(String number){
        boolean isGreaterThanMax=false;
        // A null or empty string counts as 0, so it is never reported as over MAX.
        if(StringUtils.isEmpty(number)){
            number="0";
        }
        try{
            if(Double.parseDouble(number)>MAX){
                isGreaterThanMax=true;
            }
        }catch (Exception e){
            // Text that does not parse, such as "abc", ends up here, and the method returns false
            // instead of throwing.
            e.printStackTrace();
        }
        return isGreaterThanMax;
    }

    // 判断是否超过最大
    public static boolean isGreaterThanMax(double number) {
        return number > MAX;
    }

    //判断价格大小
    public static boolean priceSize(String price){
        // True when the price is at or below MAX (equal passes); unlike isGreaterThanMax(String),
        // empty or non-numeric text is not caught here and the parse exception propagates.
        return Double.parseDouble(price)<=MAX;
    }

    /**
     * Clamps only the upper end: values above MAX become MAX, values below MIN pass through, and
     * the result is then round-tripped through formatToDecimal and toBigDecimal.
     */
    public static BigDecimal saveDecimalPoint(BigDecimal value){
        if (value.doubleValue() > MAX) {
            value=new BigDecimal(MAX);
        }
        return NumberUtils.toBigDecimal(NumberFormatUtils.formatToDecimal(value));
    }

    //判断是否超过最小
    public static boolean judgePrice(BigDecimal number){
        // Inclusive check: a number exactly equal to MIN returns true.
        return number.doubleValue() >= MIN;
    }

    // 判断是否超过最小
    public static boolean isLessThanMin(double number) {
        // Strict check, the mirror of isGreaterThanMax(double): MIN itself is not less than MIN.
        return number < MIN;
    }

    /**
     * 判断当前用户是否已经存在
     */
    public static boolean isUserExist(String name, List<EnterpriseUser> users) {
        // A null list means no user can match.
        if (users == null) {
            return false;
        }
        for (EnterpriseUser enterpriseUser : users) {
            // Exact, case-sensitive match on the stored name; the loop stops at the first hit.
            if (enterpriseUser.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the first vararg as the scale, or PRICE (2) when none is given; extra varargs are
     * ignored. For "12.3456" with scale 2, the point is at index 2 and the fraction "3456" has 4
     * digits, so 2 characters are cut to give "12.34". The EditText is rewritten, with the cursor
     * at the end, only when something was cut.
     */
    public static String radixPointCheck(EditText edt, String input, int... length) {
        int scale = PRICE;
        if (length != null && length.length > 0) {
            scale = length[0];
        }
        // Only the first point counts, so for "1.2.3" the fraction is "2.3".
        if (input.contains(".")) {
            int point = input.indexOf(".");
            String fraction = input.substring(point + 1);
            if (fraction.length() > scale) {
                input = input.substring(0, input.length() - (fraction.length() - scale));
                edt.setText(input);
                edt.setSelection(input.length());
            }
        }
        return input;
    }

    /**
     * Same trimming as the EditText overload, but it returns the result without touching any view.
     */
    public static String radixPointCheck(String input, int... length) {
        int scale = PRICE;
        String newInput = input;
        if (length != null && length.length > 0) {
            scale = length[0];
        }
        if (newInput.contains(".")) {
            int point = newInput.indexOf(".");
            String fraction = newInput.substring(point + 1);
            if (fraction.length() > scale) {
                newInput = newInput.substring(0, newInput.length() - (fraction.length() - scale));
            }
        }
        return newInput;
    }


    public static void setPriceInput(final EditText edt, final int... length) {
        edt.addTextChangedListener(new YkxTextWatcher() {
            @Override
            public void input(String value, int previousStart, int previousCount, int currentCount) {
                // Empty text is left alone, so clearing the field never triggers formatting or the
                // toast.
                if (StringUtils.isEmpty(value) || value.length() <= 0) {
                    return;
                }
                formatEditTextData(edt, value, length);
                // Looks for a second '.' after the first one. When found, it shows a toast, drops
                // the final character and moves the cursor to the end. Calling setText here runs
                // the watcher again on the shortened text.
                if (edt.getText().toString().indexOf(".") >= 0 && edt.getText().toString().indexOf(".", edt.getText().toString().indexOf(".") + 1) > 0) {
                    ToastUtils.showLong("已经输入\".\"不能重复输入");
                    edt.setText(edt.getText().toString().substring(0, edt.getText().toString().length() - 1));
                    edt.setSelection(edt.getText().toString().length());
                }
            }
        });
    }


    /**
     * 判断手机号码格式是否合法
     */
    public static boolean isMobile(String mobile) {
        // Blank input (after trim) counts as valid, so the field can be left empty.
        return "".equals(mobile.trim()) || ValidationUtils.isMobile(mobile);
    }

    /**
     * 判断邮箱格式是否合法
     */
    public static boolean isEmail(String email) {
        // Blank input (after trim) counts as valid, as in isMobile.
        return "".equals(email.trim()) || ValidationUtils.isEmail(email);
    }

    /**
     * 去除字符串尾部无意义 0000
     */
    public static String omitZero(String str) {
        // Strips trailing zeros and a point left bare, e.g. "1.500" to "1.5" and "2.00" to "2". A
        // string of only zeros, or one without a point, comes back unchanged.
        if (str.indexOf('.') < 0) {
            return str;
        }
        // zNum counts trailing zeros from the right; at the first non-zero character, len - zNum -
        // 1 is its index. For "10.0", zNum is 1 and index 2 holds '.', so the result is "10".
        int zNum = 0;
        int len = str.length();
        for (int i = 0; i < len; i++) {
            if (str.charAt(len - 1 - i) == '0') {
                zNum++;
            } else {
                if (str.charAt(len - zNum - 1) == '.') {
                    return str.substring(0, len - zNum - 1);
                } else {
                    return str.substring(0, len - zNum);
                }
            }
        }
        return str;
    }

    //全局单价小数位数,默认2位
    public static int UNIT_PRICE_SCALE=2;
    /**
     * 加载当前单价小数位数
     */
    public static void loadUnitPriceScale(final Context context){
        // Requests the unitPriceScale setting; the result arrives later in action.
        LoadSettingDetailAsyncTask loadSettingDetailAsyncTask = new LoadSettingDetailAsyncTask(context, Setting.Code.unitPriceScale);
        loadSettingDetailAsyncTask.setAsyncTaskCallback(new AsyncTaskCallback<LoadSettingDetailAsyncTaskResult>() {
            @Override
            public void action(LoadSettingDetailAsyncTaskResult result) {
                if (result != null) {
                    if (result.getStatus() != 0) {
                        // A non-zero status is treated as an error and passed to handleMessage;
                        // UNIT_PRICE_SCALE keeps its previous value.
                        AsyncTaskUtils.handleMessage(context, result, 6);
                    } else {
                        Setting setting = result.getSetting();
                        if (setting != null) {
                            // Only a successful result that carries a setting changes the scale;
                            // PRICE is passed as the argument to getIntegerValue.
                            UNIT_PRICE_SCALE=setting.getIntegerValue(PRICE);
                        }
                    }
                } else {
                    // A null result shows a loading-failure toast and leaves the scale unchanged.
                    ToastUtils.showShort(AsyncTaskUtils.getMessageString(context, null, R.string.loading_user_fail));
                }
            }
        });
        // Returns at once; the scale is updated only when the callback later runs.
        loadSettingDetailAsyncTask.execute();
    }
}
