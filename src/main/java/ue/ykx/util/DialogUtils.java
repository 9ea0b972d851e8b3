/*
 * Builds and shows three dialogs: a custom two-button confirm dialog, a plain message dialog with
 * one confirm button, and a year and month picker. Each method shows its dialog before returning
 * it and reports the choice through the given listener or callback. The month picker converts
 * between 0-based Calendar months and the 1 to 12 shown to the user, and returns the chosen month
 * as epoch milliseconds.
 */
package ue.ykx.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

import ue.ykx.R;

/**
 * 常用对话框。
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * 两个按钮（tv_yes、tv_no）的对话框；点击后关闭，并以按钮的id回调。
     */
    public interface ExecuteInOnClickListener {
        void onClick(int viewId);
    }

    /**
     * 选中月份的第一毫秒；未选为0。
     */
    public interface SelectMonthCallback {
        void callback(long selectedTime);
    }

    public static Dialog showDefinedDialog(Context context, String message, String title, int positiveRes,
                                           int negativeRes, final ExecuteInOnClickListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_defined);
        // Not cancelable, so only tv_yes or tv_no closes it and the listener always learns which
        // was tapped.
        dialog.setCancelable(false);
        TextView titleView = (TextView) dialog.findViewById(R.id.tv_title);
        // Only a null title hides the title view; an empty string still shows it.
        if (title == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        ((TextView) dialog.findViewById(R.id.tv_message)).setText(message);
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before notifying, so the listener sees a closed dialog.
                dialog.dismiss();
                // viewId is R.id.tv_yes or R.id.tv_no; listener must be non-null.
                listener.onClick(v.getId());
            }
        };
        TextView yes = (TextView) dialog.findViewById(R.id.tv_yes);
        yes.setText(positiveRes);
        yes.setOnClickListener(onClick);
        TextView no = (TextView) dialog.findViewById(R.id.tv_no);
        no.setText(negativeRes);
        no.setOnClickListener(onClick);
        dialog.show();
        return dialog;
    }

    public static AlertDialog showDialog(Context context, int titleRes, String message,
                                         DialogInterface.OnClickListener listener) {
        // A null listener is allowed; the confirm button then just closes the dialog.
        return new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, listener)
                .show();
    }

    /**
     * 年月选择，打开时停在year年month月（month从0开始）。
     */
    public static AlertDialog showSelectMonth(Context context, int year, int month, final SelectMonthCallback callback) {
        View view = View.inflate(context, R.layout.dialog_select_month, null);
        final NumberPicker yearPicker = (NumberPicker) view.findViewById(R.id.np_year);
        final NumberPicker monthPicker = (NumberPicker) view.findViewById(R.id.np_month);
        // A year outside 1900 to 2100 is clamped by NumberPicker.setValue.
        yearPicker.setMinValue(1900);
        yearPicker.setMaxValue(2100);
        yearPicker.setValue(year);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // The picker shows 1 to 12, so 0-based month 0 appears as 1.
        monthPicker.setValue(month + 1);
        return new AlertDialog.Builder(context)
                .setTitle(R.string.select_month)
                .setView(view)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar calendar = Calendar.getInstance();
                        // clear resets every field, so hours, minutes, seconds and milliseconds
                        // are zero.
                        calendar.clear();
                        // Back from 1 to 12 to 0-based: picker value 3 becomes Calendar month 2,
                        // day 1, 00:00:00.000 in the default time zone.
                        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
                        callback.callback(calendar.getTimeInMillis());
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel reports 0; dismissing with back or an outside touch calls neither
                        // handler.
                        callback.callback(0);
                    }
                })
                .show();
    }
}
