/*
 * Backs the router ListView: the view asks for count, items and rows, and each row shows one
 * Router's name, address, username and password. Two lists are kept: allRouters, the full list
 * given at construction, and routers, the one shown, which starts as that same list object.
 * getFilter returns a Filter whose performFiltering runs off the main thread and reads only
 * allRouters; its publishResults, back on the main thread, swaps in the result and tells the view
 * to redraw.
 */
package ixlatra.wifiroutersettings.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import ixlatra.wifiroutersettings.Model.Router;
import ixlatra.wifiroutersettings.R;

import java.util.ArrayList;

/**
 * Rows of routers. The filter keeps the routers whose name contains the typed text, ignoring case,
 * and always filters the full list, so a shorter text brings rows back.
 */
public class AllRouterAdapter extends BaseAdapter implements Filterable {

    private final Context context;
    private final ArrayList<Router> allRouters;
    /**
     * Only ever replaced whole by publishResults, never edited; getCount, getItem and getView all
     * read it, so a position always indexes the list now shown.
     */
    private ArrayList<Router> routers;

    public AllRouterAdapter(Context context, ArrayList<Router> allRouters) {
        this.context = context;
        this.allRouters = allRouters;
        this.routers = allRouters;
    }

    @Override
    public int getCount() {
        return routers.size();
    }

    @Override
    public Router getItem(int position) {
        return routers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position in the filtered list, so the same router gets a different id after the search
        // text changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView is a recycled row of this layout; every text is set again below,
        // so no old router's values survive.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_router, parent, false);
        }
        Router router = getItem(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(router.getName());
        ((TextView) convertView.findViewById(R.id.address)).setText(router.getAddress());
        ((TextView) convertView.findViewById(R.id.username)).setText(router.getUsername());
        ((TextView) convertView.findViewById(R.id.password)).setText(router.getPassword());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // An empty text is contained in every name, so clearing the field brings all
                // routers back; "LINK" becomes "link" and keeps TP-Link and Linksys.
                String text = constraint.toString().toLowerCase();
                ArrayList<Router> found = new ArrayList<Router>();
                for (Router router : allRouters) {
                    if (router.getName().toLowerCase().contains(text)) {
                        found.add(router);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because performFiltering always stores an ArrayList<Router> in
                // values.
                routers = (ArrayList<Router>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
