/*
 * Lists router entries loaded from resources and filters them as the user types. onCreate reads
 * the routersData typed array, where each entry points to a string array whose first four strings
 * become one Router. It then hands the list to an AllRouterAdapter and wires the search box so
 * that each text change goes to the adapter's filter.
 */
package ixlatra.wifiroutersettings.Activity;

import android.annotation.SuppressLint;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import ixlatra.wifiroutersettings.Adapter.AllRouterAdapter;
import ixlatra.wifiroutersettings.Model.Router;
import ixlatra.wifiroutersettings.R;

import java.util.ArrayList;

public class AllRouterActivity extends AppCompatActivity {

    ListView allRouterData;
    /**
     * Filled once in onCreate in resource order; entries that are not array references are
     * skipped, so its size can be smaller than the typed array.
     */
    ArrayList<Router> allData=new ArrayList<Router>();
    public static AllRouterAdapter listAdapter;
    EditText etSearch;
    private TypedArray routerDataArray;
    ImageView iv_back;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_router);

        iv_back= findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        allRouterData = findViewById(R.id.allRouterData);
        etSearch = findViewById(R.id.etSearch);
        routerDataArray = getResources().obtainTypedArray(R.array.routersData);
        final int routerDataLength = routerDataArray.length();
        String[][] routerData = new String[routerDataLength][];
        for (int i = 0; i < routerDataLength; ++i) {
            // getResourceId returns the default 0 when the entry is not a resource reference,
            // which leads to the error toast. An array with fewer than four strings would throw on
            // the index reads below.
            int id = routerDataArray.getResourceId(i, 0);
            if (id > 0) {
                // it's a group of subitems
                routerData[i] = getResources().getStringArray(id);
                allData.add(new Router(routerData[i][0], routerData[i][1], routerData[i][2], routerData[i][3]));

            } else {
                // it's not a reference to an array resource
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
            }
        }
        // Recycled only after the loop, since a recycled typed array can no longer be read.
        routerDataArray.recycle(); // Important!
        listAdapter = new AllRouterAdapter(AllRouterActivity.this, allData);
        allRouterData.setAdapter(listAdapter);
        allRouterData.setTextFilterEnabled(true);

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Passes the whole current text, not just the changed part, so each keystroke
                // refilters from scratch.
                listAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
