/*
 * Looks up bank branches for a typed MICR code and lists them. Tapping the search button checks
 * the trimmed input and shows an error label if it is empty. Otherwise it hides the keyboard and
 * starts a background task that queries the database and swaps in a new list adapter. Each resume
 * empties the input box, while the last list stays on screen.
 */
package com.code.search.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import com.code.search.R;
import com.code.search.adapter.BankAdapter;
import com.code.search.database.CodeDatabase;
import com.code.search.model.BankBranchInfo;

public class IfscMicrFragment extends BaseFragment{
    private EditText micrInput;
    private TextView errorText;
    private ListView resultList;

    private Button searchButton;

    /**
     * The error label is hidden first, so a valid search clears an earlier error. For example, "
     * " trims to "", which shows the label and starts no task.
     */
    private void searchMicr(){
        errorText.setVisibility(View.GONE);
        if(TextUtils.isEmpty(micrInput.getText().toString().trim())){
            errorText.setVisibility(View.VISIBLE);
        }else{
            InputMethodManager inputManager =
                    (InputMethodManager) getActivity().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(micrInput.getWindowToken(),
                    0);

            // The trimmed text is the single parameter, so the query gets no surrounding spaces.
            new MicrSearchTask().execute(micrInput.getText().toString().trim());
        }
    }

    /**
     * Keeps its own results per run, so one search never sees another's rows.
     */
    class MicrSearchTask extends AsyncTask
    {
        ProgressDialog progressDialog;
        List<BankBranchInfo> results;
        CodeDatabase database;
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

            if(params[0] != null){
                // The database handle is taken on the worker thread for each run, rather than once
                // in onActivityCreated as the district screen does.
                database = CodeDatabase.getInstance(getContext());
                results = database.findIfscByMicrCode(params[0].toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // An empty result empties the list; a null one leaves the previous list on screen.
            if(results != null){
                BankAdapter resultAdapter =
                        new BankAdapter(getContext(), results, false);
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

        View itemView = inflater.inflate(
                R.layout.fragment_ifscmicr_code, container, false);
        return itemView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are found through the activity window, so these ids must be present there once
        // onActivityCreated runs.
        micrInput = (EditText) getActivity().findViewById(R.id.micrText);
        searchButton = (Button) getActivity().findViewById(R.id.micrCode);
        resultList = (ListView) getActivity().findViewById(R.id.micrListView);
        errorText = (TextView) getActivity().findViewById(R.id.micrError);

        // The search starts only from this button; nothing is wired to the keyboard's action key.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchMicr();
            }
        });
    }

    @Override
    public void onResume(){
        super.onResume();
        // The null check covers a resume before onActivityCreated has assigned the field.
        if(micrInput != null){
            micrInput.setText("");
        }
    }
}
