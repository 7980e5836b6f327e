/*
 * Shows a dialog with a text filter above a list and reports the tapped entry to an
 * OnItemClickListener. The mode given at construction decides how typing changes the list. Mode 1
 * narrows the given items through the ArrayAdapter's filter. Modes 2, 3 and 4 clear the items list
 * and refill it from CodeDatabase queries for the typed text. The adapter wraps the caller's list
 * object, so those modes change the caller's list as well. Exceptions thrown while building the
 * dialog are caught and printed.
 */
package com.code.search.helper;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.code.search.R;
import com.code.search.database.CodeDatabase;
import com.code.search.listener.OnItemClickListener;

import java.util.List;

public class SearchDialog {

    private CodeDatabase database;
    private Context context;
    private View view;
    private OnItemClickListener listener;
    /**
     * Same list object the adapter displays. In every mode except 1 it is cleared before each text
     * change.
     */
    private List items;
    /**
     * 1 filters in memory and shows a title; 2, 3 and 4 query findIfscDistricts,
     * findPincodeDistricts and findVehicleCodes respectively.
     */
    private int mode;
    private ArrayAdapter adapter;

    public SearchDialog(Context context, View view, OnItemClickListener listener, List items, int mode) {
        this.context = context;
        this.view = view;
        this.listener = listener;
        this.items = items;
        this.mode = mode;
    }

    public void showDialog(String title) {
        try {
            final Dialog dialog = new Dialog(context);
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = layoutInflater.inflate(R.layout.list_view_auto_search, null);
            // Only mode 1 shows a title. Every other mode hides it and opens the database, which
            // the text watcher needs for its queries.
            if (mode == 1) {
                dialog.setTitle(title);
            } else {
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                database = CodeDatabase.getInstance(context);
            }
            dialog.setContentView(dialogView);
            ListView lv = (ListView) dialogView.findViewById(R.id.list_view);
            final EditText myFilter = (EditText) dialogView.findViewById(R.id.inputSearch);
            // Mode 1 gets the search_text hint, mode 4 gets search_vehicle_code, and any other
            // mode gets search_district.
            myFilter.setHint(mode == 1 ? context.getResources().getString(R.string.search_text) : mode == 4 ? context.getResources().getString(R.string.search_vehicle_code) : context.getResources().getString(R.string.search_district));
            adapter = new ArrayAdapter<>(context, R.layout.list_item, R.id.item_name, items);
            lv.setAdapter(adapter);
            dialog.show();
            myFilter.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Clearing before each change makes the later addAll replace the results
                    // instead of piling them up. For example, typing "ab" after "a" drops the "a"
                    // results before "ab" is queried.
                    if (mode != 1)
                        items.clear();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if (mode == 1) {
                        // Mode 1 never touches items here; the adapter's own filter narrows what
                        // is shown.
                        adapter.getFilter().filter(s);
                    } else {
                        if (mode == 2) {
                            // An empty field leaves the list cleared, so deleting all the text
                            // empties the list instead of restoring earlier entries.
                            if (myFilter.getText().toString().length() > 0) {
                                if (s == null)
                                    return;
                                items.addAll(database.findIfscDistricts(s.toString()));
                                if (items == null)
                                    return;
                            } else {
                                items.clear();
                            }
                        } else if (mode == 3) {
                            if (myFilter.getText().toString().length() > 0) {
                                items.addAll(database.findPincodeDistricts(s.toString()));
                                if (items == null)
                                    return;
                            } else {
                                items.clear();
                            }
                        } else if (mode == 4) {
                            if (myFilter.getText().toString().length() > 0) {
                                items.addAll(database.findVehicleCodes(s.toString()));
                                if (items == null)
                                    return;
                            } else {
                                items.clear();
                            }
                        } else{
                            // Modes other than 1 to 4 return before the adapter is notified, after
                            // beforeTextChanged has already cleared items.
                            return;
                        }
                        // Needed because items was changed directly instead of through the
                        // adapter's own add or clear methods.
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Dismisses the dialog first. It then passes the view given to the constructor, not
            // the tapped row, together with the item's text and its position in the adapter.
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
                    dialog.dismiss();
                    if (adapter.getItem(position) != null) {
                        listener.onItemClick(SearchDialog.this.view, adapter.getItem(position).toString(), position);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
