/*
 * Titled help screen with a back key whose only content is the text passed in the explain extra.
 */
package ue.ykx.util;

import android.os.Bundle;
import android.widget.TextView;

import ue.ykx.R;
import ue.ykx.base.BaseActivity;

/**
 * 数据说明：显示调用方以"explain"传来的说明文字。
 */
public class DataDeclarationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_declaration);
        setTitle(R.string.business_data_declaration);
        showBackKey();
        TextView explainText = (TextView) findViewById(R.id.tv_explain);
        // A missing extra gives null, which TextView shows as empty text.
        explainText.setText(getIntent().getStringExtra("explain"));
    }
}
