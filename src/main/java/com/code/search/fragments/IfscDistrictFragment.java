/*
 * Looks up bank branches for a chosen bank and a district typed into a suggestion box, then lists
 * them. The bank button opens a searchable dialog built from the bank_list string array. Picking a
 * bank sets the button text and clears the district box and the rows already listed. Each change
 * to the district box refills the suggestions from the database, but only once a bank is set;
 * otherwise it shows an alert asking for one. Tapping a suggestion runs a background task that
 * queries by district and bank and shows the rows in the list. All views are looked up in
 * onActivityCreated, so the listeners work only after that call.
 */
package com.code.search.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import com.code.search.R;
import com.code.search.adapter.BankAdapter;
import com.code.search.database.CodeDatabase;
import com.code.search.helper.SearchDialog;
import com.code.search.listener.OnItemClickListener;
import com.code.search.model.BankBranchInfo;

public class IfscDistrictFragment extends BaseFragment {

    private AutoCompleteTextView districtInput;
    private Button bankButton;
    private BankAdapter resultAdapter;
    private ListView resultList;
    private SearchDialog bankDialog;

    /**
     * Holds the rows of the last completed search. DistrictSearchTask assigns it on its worker
     * thread, and bankSelectListener clears it and notifies resultAdapter, which was built from
     * this list.
     */
    private List<BankBranchInfo> results;
    private CodeDatabase database;
    private ArrayAdapter suggestionAdapter;

    /**
     * Acts only when the view it receives has the btn_bank id. A null item leaves the button text
     * unchanged, but the district box and the listed rows are still cleared, so rows from the
     * previous bank do not stay under the new one.
     */
    private OnItemClickListener bankSelectListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, String item, int position) {
            if (v.getId() == R.id.btn_bank) {
                if (item != null) {
                    bankButton.setText(item);
                }
                // Emptying the box also fires the text watcher, which clears the suggestions and,
                // with no text, adds none.
                districtInput.setText("");
                if (results != null) {
                    results.clear();
                    if (resultAdapter != null) {
                        resultAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    private View.OnClickListener bankButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // A new SearchDialog is built on every click. The size check skips the dialog when the
            // array has no entries.
            if (v.getId() == R.id.btn_bank) {
                String[] bankList = getContext().getResources().getStringArray(R.array.bank_list);
                List<String> banks = Arrays.asList(bankList);
                if (banks != null && banks.size() > 0) {
                    // The clicked button is passed as the view. bankSelectListener matches on the
                    // btn_bank id, which is this view's id.
                    bankDialog = new SearchDialog(getContext(), v, bankSelectListener, banks, 1);
                    bankDialog.showDialog("Please select bank");
                }
            }
        }
    };

    /**
     * Runs one district-and-bank query off the UI thread behind a progress dialog the user cannot
     * cancel. params[0] is the tapped district text and params[1] the bank button text, and both
     * are passed trimmed in that order.
     */
    class DistrictSearchTask extends AsyncTask {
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

            // If either argument is null, results keeps the rows from the previous search, and
            // onPostExecute shows them again.
            if (params[0] != null && params[1] != null) {
                results = database.findIfscByBankDistrict(params[0].toString().trim(), params[1].toString().trim());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            // An empty result empties the list; a null one leaves the shown list untouched.
            if (results != null) {
                // A fresh adapter is made for every search instead of updating the old one. The
                // true flag is passed to BankAdapter as given; the MICR screen passes false.
                resultAdapter = new BankAdapter(getContext(), results, true);
                resultList.setAdapter(resultAdapter);
            }

            // The dialog is dismissed whether or not rows were found, because onPreExecute made it
            // impossible to cancel.
            progressDialog.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                  Bundle savedInstanceState) {

        // The view is inflated without being attached; the fragment manager adds the returned view
        // to container.
        View itemView = inflater.inflate(
                R.layout.fragment_ifscdistrict, container, false);
        return itemView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // These views are found through the activity window, not this fragment's own view. If
        // another layout in the window uses the same id, the first match is returned.
        bankButton = (Button) getActivity().findViewById(R.id.btn_bank);
        districtInput = (AutoCompleteTextView) getActivity().findViewById(R.id.districtAutoComplete);
        resultList = (ListView) getActivity().findViewById(R.id.listView);
        database = CodeDatabase.getInstance(getContext());

        // The adapter starts empty and the text watcher fills it. A threshold of 1 opens the
        // dropdown after one character.
        suggestionAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item);
        districtInput.setAdapter(suggestionAdapter);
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

                // The district is the text of the tapped dropdown row. The cast holds because
                // simple_spinner_dropdown_item rows are TextViews.
                new DistrictSearchTask().execute(((TextView) view).
                                getText().toString(),
                        bankButton.getText().toString().trim());
            }
        });

        districtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Suggestions are cleared on every change, so an empty box or a missing bank
                // leaves the dropdown empty.
                suggestionAdapter.clear();

                if (districtInput.getText().toString().length() > 0) {
                    // An empty trimmed button text counts as no bank chosen. The alert then opens
                    // again on each change until a bank is picked.
                    if(bankButton.getText().toString().trim().equals("")){
                        showBankRequiredDialog();
                    }else {
                        if (s != null) {
                            // Districts are fetched by the trimmed typed text, and then the
                            // adapter's filter narrows them by the same text. For example, typing
                            // "pu" keeps only the fetched entries whose text or any of whose words
                            // start with "pu".
                            suggestionAdapter.
                                    addAll(database.
                                            findIfscDistricts(s.toString().trim()));
                            suggestionAdapter.getFilter().
                                    filter(districtInput.getText().toString().trim(), null);
                            suggestionAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        bankButton.setOnClickListener(bankButtonClickListener);
    }

    @Override
    public void onPause(){
        super.onPause();

        // Emptying the box on pause also clears the suggestions through the watcher; the listed
        // rows stay.
        if(districtInput != null){
            districtInput.setText("");
        }
    }


    /**
     * Builds a new alert on each call. The alert cannot be cancelled, and its single Ok button
     * does nothing beyond closing it.
     */
    private void showBankRequiredDialog(){

        android.support.v7.app.AlertDialog.Builder alertDlgBuilder =
                new android.support.v7.app.AlertDialog.Builder(getContext());
        alertDlgBuilder.setMessage(getResources().
                getString(R.string.select_bank_name));
        alertDlgBuilder.setCancelable(false);

        alertDlgBuilder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        alertDlgBuilder.show();
    }
}
