/*
 * Looks up IFSC records by a typed code. A tap on the search button calls search, which shows an
 * error for blank input or else hides the keyboard and runs IfscSearchTask. The task queries
 * CodeDatabase off the UI thread and swaps the list's adapter for the results. The input box is
 * emptied each time the fragment resumes.
 */
package com.code.search.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.code.search.R;
import com.code.search.adapter.BankAdapter;
import com.code.search.database.CodeDatabase;
import com.code.search.model.BankBranchInfo;

import java.util.List;

public class IfscCodeFragment extends BaseFragment {

    private EditText ifscInput;
    private Button searchButton;
    private ListView resultList;
    private TextView errorText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ifsccode, container, false);
    }

    private void search() {
        // The error is hidden first, so a valid search after an empty one removes the old message.
        // Blank means empty after trimming, so input of only spaces counts as blank.
        errorText.setVisibility(View.GONE);
        if (TextUtils.isEmpty(ifscInput.getText().toString().trim())) {
            errorText.setVisibility(View.VISIBLE);
        } else {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(ifscInput.getWindowToken(), 0);
            // The trimmed text is passed in and trimmed again inside the task.
            new IfscSearchTask().execute(ifscInput.getText().toString().trim());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ifscInput = (EditText) getActivity().findViewById(R.id.ifscText);
        searchButton = (Button) getActivity().findViewById(R.id.ifscCode);
        resultList = (ListView) getActivity().findViewById(R.id.ifscListView);
        errorText = (TextView) getActivity().findViewById(R.id.ifscError);

        searchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    /**
     * Holds its own results and repository, so each search needs a new instance; the progress
     * dialog blocks the screen until onPostExecute.
     */
    class IfscSearchTask extends AsyncTask {
        ProgressDialog progressDialog;
        List<BankBranchInfo> results;
        CodeDatabase repository;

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
            // A null parameter skips the query and leaves results null, so onPostExecute keeps the
            // current list.
            if (params[0] != null) {
                // getInstance and the query both run on the worker thread.
                repository = CodeDatabase.getInstance(getContext());
                results = repository.findIfscByCode(params[0].toString().trim());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // No match empties the list, so an earlier answer is not left on screen. The dialog is
            // dismissed either way.
            if (results != null) {
                BankAdapter adapter = new BankAdapter(getContext(), results, false);
                resultList.setAdapter(adapter);
            }
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // ifscInput is null until onActivityCreated has run, hence the check.
        if (null != ifscInput) {
            ifscInput.setText("");
        }
    }
}
