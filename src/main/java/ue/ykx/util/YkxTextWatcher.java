/*
 * Adapts TextWatcher into a single abstract input() callback. onTextChanged fires it with the text
 * converted to a String and with the same start, before and count values; the before and after
 * hooks do nothing.
 */
package ue.ykx.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 文本变化监听：每次变化后以当前文字调用input。
 */
public abstract class YkxTextWatcher implements TextWatcher {

    public abstract void input(String s, int start, int before, int count);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        input(s.toString(), start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 小数位超过length[0]（默认价格位数）时截掉多余的位数。
     */
    protected void formatEditTextData(EditText edt, String input, int... length) {
        FieldLengthLimit.radixPointCheck(edt, input, length);
    }
}
