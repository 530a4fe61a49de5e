/*
 * Help screen whose only behaviour is the back arrow, which hands its tap to onBackPressed so it
 * leaves exactly as the system back key would.
 */
package ixlatra.wifiroutersettings.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import ixlatra.wifiroutersettings.R;

/**
 * Says how to use the app and how to log in to a router.
 */
public class HelpActivity extends AppCompatActivity {

    ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        // Looked up only after setContentView, because the layout is not inflated before it.
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
