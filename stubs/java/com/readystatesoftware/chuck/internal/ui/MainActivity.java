// Stand-in for Chuck's network log screen (com.readystatesoftware.chuck.internal.ui.MainActivity,
// see Chuck.java): lists the exchanges the stand-in ChuckInterceptor kept, newest first.
package com.readystatesoftware.chuck.internal.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ScrollView;
import android.widget.TextView;

import com.readystatesoftware.chuck.ChuckInterceptor;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Network log");
        TextView text = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setTextIsSelectable(true);
        java.util.List<String> transactions = ChuckInterceptor.transactions();
        // Plain text lines only; Chuck's screen is a list whose entries open each exchange's
        // headers and bodies.
        text.setText(transactions.isEmpty() ? "No requests yet" : TextUtils.join("\n\n", transactions));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
