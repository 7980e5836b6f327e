/*
 * Looks up pin code records for a typed pin code when the search button is tapped. The lookup runs
 * directly on the UI thread inside the click handler, with no background task. An empty trimmed
 * input shows an error label instead.
 */
package com.code.search.fragments;

import android.content.Context;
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
import com.code.search.adapter.PostalCodeAdapter;
import com.code.search.database.CodeDatabase;
import com.code.search.model.PostalCodeInfo;

public class PinCodeViaPinFragment extends BaseFragment{

    private TextView errorText;
    private EditText pinInput;
    private ListView resultList;

    /**
     * Hiding the label first clears an earlier error. For example, input of "   " trims to empty,
     * which shows the label and makes no query.
     */
    private void searchByPinCode(){
        errorText.setVisibility(View.GONE);
        if(TextUtils.isEmpty(pinInput.getText().toString().trim())){
            errorText.setVisibility(View.VISIBLE);
        }else{
            InputMethodManager inputManager =
                    (InputMethodManager) getActivity().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(pinInput.getWindowToken(),
                    0);

            // The query finishes before the click handler returns.
            CodeDatabase database = CodeDatabase.getInstance(getContext());
            // The text is passed trimmed, as it was checked above.
            List<PostalCodeInfo> info =
                    database.findPincodes(pinInput.getText().toString().trim());

            // An empty result empties the list; a null one keeps the previous list.
            if(info != null){
                // A new adapter replaces the old one on every search.
                PostalCodeAdapter postalAdapter = new PostalCodeAdapter(getContext(),info);
                resultList.setAdapter(postalAdapter);
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                  Bundle savedInstanceState) {

        View itemView = inflater.inflate(
                R.layout.fragment_pincode_via_pincode, container, false);
        return itemView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found through the activity window, so these ids must be present there by the
        // time onActivityCreated runs.
        resultList = (ListView) getActivity().findViewById(R.id.pinCodeListView);
        pinInput = (EditText) getActivity().findViewById(R.id.pinCodeText);
        errorText = (TextView) getActivity().findViewById(R.id.pinCodeError);
        Button pinButton = (Button) getActivity().findViewById(R.id.searchPinCode);
        pinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchByPinCode();
            }
        });
    }
}
