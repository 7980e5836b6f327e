/*
 * Looks up a vehicle code record picked from a suggestion box and shows its code, place and state
 * in three text views. Each change to the box refills the suggestions with the codes the database
 * returns for the trimmed text. Tapping a suggestion hides the keyboard and runs a single lookup
 * on the UI thread using the box's current text.
 */
package com.code.search.fragments;

import android.content.Context;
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
import android.widget.TextView;

import com.code.search.R;
import com.code.search.database.CodeDatabase;
import com.code.search.model.PinCodeRecord;

public class VehicleCodeFragment extends BaseFragment {

    private ArrayAdapter adapter;
    private CodeDatabase database;
    private AutoCompleteTextView vehicleInput;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                  Bundle savedInstanceState) {

        View itemView = inflater.inflate(
                R.layout.fragment_vehicle_code, container, false);
        return itemView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        vehicleInput = (AutoCompleteTextView) getActivity().findViewById(R.id.vehicleAutoComplete);
        database = CodeDatabase.getInstance(getContext());

        // simple_spinner_dropdown_item rows show one string each. A threshold of 1 opens the
        // dropdown after one character.
        adapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item);
        vehicleInput.setAdapter(adapter);
        vehicleInput.setThreshold(1);
        vehicleInput.setHint(getContext().getResources().getString(R.string.search_vehicle_code));

        vehicleInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                InputMethodManager inputManager =
                        (InputMethodManager) getActivity().
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(vehicleInput.getWindowToken(),
                        0);

                // On a suggestion tap, AutoCompleteTextView puts the chosen text into the box
                // before calling this listener, so the lookup uses the full chosen code, trimmed.
                PinCodeRecord record = database.findVehicleByCode(vehicleInput.getText().toString().trim());

                // A null record leaves the three fields showing their earlier values.
                if(record != null){
                    ((TextView) getActivity().findViewById(R.id.vehicleCode)).setText(record.getVehicleCode());
                    ((TextView) getActivity().findViewById(R.id.vehiclePlace)).setText(record.getPlace());
                    ((TextView) getActivity().findViewById(R.id.vehicleState)).setText(record.getState());
                }
            }
        });

        vehicleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Cleared on every change, so an empty box shows no suggestions.
                adapter.clear();

                if (vehicleInput.getText().toString().length() > 0) {

                    // Codes are fetched by the trimmed text, and then the adapter's filter narrows
                    // them by the same text, keeping entries whose text or any of whose words
                    // start with it.
                    adapter.
                            addAll(database.
                                    findVehicleCodes(s.toString().trim()));
                    adapter.getFilter().
                            filter(vehicleInput.getText().toString().trim(), null);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
