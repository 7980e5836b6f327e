/*
 * Shows the STD codes whose place matches the text typed into a box, and updates the list on every
 * change. The list adapter is built once over the stdCodes list. The text watcher clears and
 * refills that same list in place, then notifies the adapter. On first run, marked by an unset
 * "STDCode" preference, a background task imports the raw std file into the database behind a
 * progress dialog and then sets the flag.
 */
package com.code.search.fragments;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

import com.code.search.R;
import com.code.search.adapter.StdCodeAdapter;
import com.code.search.database.CodeDatabase;

public class StdCodeByPlaceFragment extends BaseFragment {

    private ListView resultList;
    /**
     * Shared with the adapter and changed in place; it is replaced only when onActivityCreated
     * runs again.
     */
    private ArrayList stdCodes;
    private CodeDatabase database;
    private SharedPreferences prefs;

    class StdCodeLoadTask extends AsyncTask{

        /**
         * Built when the task is constructed, which happens in onActivityCreated on the UI thread.
         */
        ProgressDialog progressDialog = new ProgressDialog(getContext());

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (progressDialog != null) {
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMessage("Please wait for first time loading of STD Codes...  ");
                progressDialog.show();
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The flag is set only after loadStdCodes returns, so an interrupted import runs again
            // on the next start.
            database.loadStdCodes(getContext(), R.raw.std);
            android.content.SharedPreferences.Editor editor =
                    prefs.edit();
            editor.putBoolean("STDCode", true);
            editor.apply();
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            // Typing is not blocked during the import; the watcher queries the database whenever
            // the text changes.
            if(progressDialog != null){
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                  Bundle savedInstanceState) {

        View itemView = inflater.inflate(
                R.layout.fragment_stdcode_by_place, container, false);
        return itemView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final EditText placeText = (EditText) getActivity().
                findViewById(R.id.stdCode);
        resultList = (ListView) getActivity().findViewById(R.id.stdCodeList);
        // A new list is made on each call and wrapped by the adapter below.
        stdCodes = new ArrayList();

        database = CodeDatabase.getInstance(getContext());
        final StdCodeAdapter adapter = new StdCodeAdapter(getContext(),stdCodes);
        resultList.setAdapter(adapter);

        placeText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // Clearing before every edit means onTextChanged always adds to an empty list. For
                // example, typing "ab" after "a" removes the rows for "a" before the rows for "ab"
                // are added.
                stdCodes.clear();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty box leaves the list empty.
                if(placeText.getText().toString().length() > 0){
                    // The place text is trimmed before the query.
                    stdCodes.addAll(database.
                            findStdCodesByPlace(s.toString().trim()));
                }else{
                    stdCodes.clear();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The flag is checked after the listeners are wired, so the import runs once per install
        // until the flag is set.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        if(!prefs.getBoolean("STDCode",false)){
            new StdCodeLoadTask().execute();
        }
    }
}
