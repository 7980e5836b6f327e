/*
 * Finds IFSC records by bank, state and branch. The bank comes from a search dialog opened by the
 * button and is kept as the button's text. The state and branch boxes rebuild their suggestions
 * from CodeDatabase on every keystroke, using the chosen bank and state, and each refuses input
 * with a message dialog while an earlier choice is empty. Picking a branch suggestion runs
 * BranchSearchTask with the three current texts, and its results replace the list view's adapter.
 * Changing an earlier field clears the later ones, and pausing clears both boxes.
 */
package com.code.search.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;

import com.code.search.R;
import com.code.search.adapter.BankAdapter;
import com.code.search.database.CodeDatabase;
import com.code.search.helper.SearchDialog;
import com.code.search.listener.OnItemClickListener;
import com.code.search.model.BankBranchInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IfscBranchFragment extends BaseFragment {

    private Button bankButton;
    private ListView resultList;
    private AutoCompleteTextView stateInput;
    private AutoCompleteTextView branchInput;
    private ArrayAdapter stateAdapter;
    private ArrayAdapter branchAdapter;
    private SearchDialog bankPopup;
    private CodeDatabase repository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ifscbranch, container, false);
    }

    /**
     * Runs when the bank dialog reports a choice for the bank button. A null value keeps the old
     * bank text, but both boxes are still cleared so no state or branch from another bank stays.
     * Clearing stateInput also fires its watcher, which empties the state suggestions.
     */
    private OnItemClickListener bankSelectedListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, String value, int count) {
            if (view.getId() == R.id.btn_bankBranch) {
                if (null != value) {
                    bankButton.setText(value);
                }
                stateInput.setText("");
                branchInput.setText("");
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bankButton = (Button) getActivity().findViewById(R.id.btn_bankBranch);
        stateInput = (AutoCompleteTextView) getActivity().findViewById(R.id.stateAutoComplete);
        branchInput = (AutoCompleteTextView) getActivity().findViewById(R.id.branchAutoComplete);
        resultList = (ListView) getActivity().findViewById(R.id.listViewBranch);
        repository = CodeDatabase.getInstance(getContext());
        bankButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only when the bank_list array has entries; with an empty array
                // the tap does nothing.
                List<String> bankNames = Arrays.asList(getContext().getResources().getStringArray(R.array.bank_list));
                if (null != bankNames && bankNames.size() > 0) {
                    bankPopup = new SearchDialog(getContext(), v, bankSelectedListener, bankNames, 1);
                    bankPopup.showDialog("Please select bank");
                }
            }
        });
        stateAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item);
        stateInput.setAdapter(stateAdapter);
        // A threshold of 1 lets suggestions drop down after the first typed character.
        stateInput.setThreshold(1);
        stateInput.setHint(getContext().getResources().getString(R.string.search_state));
        stateInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(stateInput.getWindowToken(), 0);
            }
        });
        stateInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Old suggestions are dropped on every change, and the branch box is cleared
                // because a branch only makes sense inside the state it was chosen for.
                stateAdapter.clear();
                branchInput.setText("");
                if (stateInput.getText().toString().length() > 0) {
                    if (bankButton.getText().equals("")) {
                        showMessageDialog(1);
                    } else {
                        // The database returns states for the typed text, and the adapter's filter
                        // runs on the same text so the dropdown reflects it.
                        stateAdapter.addAll(repository.findIfscStates(s.toString().trim()));
                        stateAdapter.getFilter().filter(stateInput.getText().toString().trim(), null);
                        stateAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        branchAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item);
        branchInput.setAdapter(branchAdapter);
        branchInput.setThreshold(1);
        branchInput.setHint(getContext().getResources().getString(R.string.search_branch));
        branchInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(branchInput.getWindowToken(), 0);
                // The search uses the branch text as the chosen suggestion has filled it, together
                // with the bank and state texts, all trimmed.
                new BranchSearchTask().execute(bankButton.getText().toString().trim(),
                        stateInput.getText().toString().trim(), branchInput.getText().toString().trim());
            }
        });
        branchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                branchAdapter.clear();
                // With no bank, message 1 is shown; with no state, message 2. Either way the code
                // falls through to setText(""), which fires this watcher again with empty text,
                // and that second pass only clears the adapter.
                if (branchInput.getText().toString().length() > 0) {
                    if (bankButton.getText().toString().trim().equals("")) {
                        showMessageDialog(1);
                    } else if (stateInput.getText().toString().trim().equals("")) {
                        showMessageDialog(2);
                    } else {
                        branchAdapter.addAll(repository.findBranches(bankButton.getText().toString().trim(),
                                stateInput.getText().toString().trim(), s.toString()));
                        branchAdapter.getFilter().filter(branchInput.getText().toString().trim(), null);
                        branchAdapter.notifyDataSetChanged();
                        // Returning here skips the clearing below, so valid input stays in the
                        // box.
                        return;
                    }
                    branchInput.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Looks up records off the UI thread with the three texts passed to execute, in bank, state,
     * branch order. A modal, non-cancelable progress dialog shows while it runs.
     */
    class BranchSearchTask extends AsyncTask {
        ProgressDialog progressDialog;
        BankAdapter adapter;
        ArrayList<BankBranchInfo> results;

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
            // If any of the three is null, no query runs and results stays null.
            if (null != params[0] && null != params[1] && null != params[2]) {
                results = repository.findIfscByBankStateBranch(params[0].toString().trim(), params[1].toString()
                        .trim(), params[2].toString().trim());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // An empty result empties the list, so no old results stay visible. A null one leaves
            // the previous adapter in place.
            if (null != results) {
                adapter = new BankAdapter(getContext(), results, false);
                resultList.setAdapter(adapter);
            }
            progressDialog.dismiss();
        }
    }

    /**
     * Maps 1 to the select-bank message and 2 to the enter-state message; any other value shows
     * the enter-branch message. The Ok button only closes the dialog, and Back cannot dismiss it.
     */
    private void showMessageDialog(int messageType) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        String message = null;
        if (messageType == 1) {
            message = getResources().getString(R.string.select_bank_name);
        } else if (messageType == 2) {
            message = getResources().getString(R.string.enter_state_name);
        } else {
            message = getResources().getString(R.string.enter_branch_name);
        }
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The fields are set only in onActivityCreated, so they are null if onPause runs first.
        if (null != stateInput) {
            // Clearing the text also runs the watchers, which empty the suggestion adapters, so
            // the screen comes back blank.
            stateInput.setText("");
        }
        if (null != branchInput) {
            branchInput.setText("");
        }
    }
}
