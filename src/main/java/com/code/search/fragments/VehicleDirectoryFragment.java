/*
 * Adds a one-time import to the vehicle code screen. Once the activity is ready, it checks the
 * VehicleCode preference. If the flag is unset, it runs a task that loads R.raw.vehicle_codes into
 * CodeDatabase behind a progress dialog the user cannot cancel. The task sets the flag on the
 * worker thread and dismisses the dialog back on the main thread.
 */
package com.code.search.fragments;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.code.search.R;
import com.code.search.database.CodeDatabase;

/**
 * The vehicle code search of VehicleCodeFragment. The codes are imported once, on first use.
 */
public class VehicleDirectoryFragment extends VehicleCodeFragment {

    private SharedPreferences prefs;

    class VehicleCodeLoadTask extends AsyncTask {

        /**
         * The dialog is built when the task is constructed, so the fragment must already be
         * attached at that point.
         */
        ProgressDialog progressDialog = new ProgressDialog(getContext());

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("Please wait for first time loading of Vehicle Codes...  ");
            progressDialog.show();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The flag is set only after the load returns, so a cut-short import repeats.
            CodeDatabase.getInstance(getContext()).loadVehicleCodes(getContext(), R.raw.vehicle_codes);
            // apply writes the flag to disk asynchronously, but the in-memory preferences see it
            // at once.
            prefs.edit().putBoolean("VehicleCode", true).apply();
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            progressDialog.dismiss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // prefs must be assigned before the task starts, because doInBackground writes the flag
        // through it.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        if (!prefs.getBoolean("VehicleCode", false)) {
            new VehicleCodeLoadTask().execute();
        }
    }
}
