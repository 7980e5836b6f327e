/*
 * Lists pin code records for a district picked from a suggestion box. Each change to the box
 * refills the suggestions with the districts the database returns for the typed text. Tapping a
 * suggestion hides the keyboard and runs a background task that fetches that district's records
 * and shows them in the list. searchDistrict does the record lookup, and it is called on the
 * task's worker thread.
 */
package com.code.search.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import com.code.search.R;
import com.code.search.adapter.PostalCodeAdapter;
import com.code.search.database.CodeDatabase;
import com.code.search.model.PostalCodeInfo;

public class PinCodeStateCityFragment extends BaseFragment {

    private ListView resultList;
    private CodeDatabase database;
    private ArrayAdapter adapter;

    /**
     * Returns null for a null district, and otherwise whatever findPincodesByDistrict gives, so
     * callers handle null.
     */
    private List<PostalCodeInfo> searchDistrict(String district){

        List<PostalCodeInfo> info = null;
        if(district != null){
            info = database.findPincodesByDistrict(district);
        }
        return info;
    }

    class StateCitySearchTask extends AsyncTask {

        /**
         * Each task instance starts with null results, so a skipped lookup cannot show another
         * run's rows.
         */
        List<PostalCodeInfo> results;
        ProgressDialog progressDialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Object doInBackground(Object[] params) {

            // With a null parameter, results stays null and onPostExecute leaves the list
            // unchanged.
            if(params[0] != null){
                results = searchDistrict(params[0].toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // An empty result is handled like null here. For example, picking a district with zero
            // matching records leaves the previous district's rows on screen.
            if(results != null && results.size()>0){
                PostalCodeAdapter postalAdapter = new PostalCodeAdapter(getContext(),results);
                resultList.setAdapter(postalAdapter);
            }
            // The dialog is dismissed in every case, because onPreExecute made it impossible to
            // cancel.
            progressDialog.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                  Bundle savedInstanceState) {

        View itemView = inflater.inflate(
                R.layout.fragment_pincode_state_city, container, false);
        return itemView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Found through the activity window. The districtAutoComplete id is also looked up by the
        // bank district screen, and findViewById returns the first match in the window.
        resultList = (ListView) getActivity().findViewById(R.id.pinCodeDistrictList);
        // Declared final so the anonymous listeners below can use it.
        final AutoCompleteTextView districtInput = (AutoCompleteTextView) getActivity().findViewById(R.id.districtAutoComplete);
        database = CodeDatabase.getInstance(getContext());

        // simple_spinner_dropdown_item rows are TextViews, which the click handler relies on when
        // it casts the tapped view.
        adapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item);
        districtInput.setAdapter(adapter);
        districtInput.setThreshold(1);
        districtInput.setHint(getContext().getResources().getString(R.string.search_district));

        districtInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                InputMethodManager inputManager =
                        (InputMethodManager) getActivity().
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(districtInput.getWindowToken(),
                        0);

                // The district is the tapped row's text, passed untrimmed.
                new StateCitySearchTask().execute(((TextView) view).getText().toString());
            }
        });

        districtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Cleared on every change, so deleting all text leaves no suggestions.
                    adapter.clear();

                    if (districtInput.getText().toString().length() > 0) {

                        // The typed text goes to findPincodeDistricts untrimmed, while the filter
                        // uses the trimmed text. For example, "abc " queries with the trailing
                        // space but filters on "abc".
                        adapter.
                                addAll(database.
                                        findPincodeDistricts(s.toString()));
                        adapter.getFilter().
                                filter(districtInput.getText().toString().trim(), null);
                        adapter.notifyDataSetChanged();
                    }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
