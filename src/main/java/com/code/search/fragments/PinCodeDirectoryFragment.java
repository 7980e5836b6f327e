/*
 * Hosts the pin code tabs and, on first run, imports the bundled pin code data into the database
 * before showing them. onActivityCreated reads the "PinCode" flag from the default shared
 * preferences. When the flag is unset, a background task loads eight raw files in order behind a
 * horizontal progress dialog, sets the flag, and then builds the tabs. When the flag is set, the
 * tabs are built at once. Either way the pager gets its adapter only after the import, so the tabs
 * appear only once loading has finished.
 */
package com.code.search.fragments;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.code.search.R;
import com.code.search.adapter.DetailPagerAdapter;
import com.code.search.database.CodeDatabase;

public class PinCodeDirectoryFragment extends BaseFragment {

    /**
     * Assigned in onActivityCreated before the task starts; the task writes the flag through it.
     */
    private SharedPreferences preferences;
    /**
     * Kept as a field rather than inside the task so that onPause can dismiss it.
     */
    private ProgressDialog progressDialog;
    private CodeDatabase database;

    private class PinCodeLoadTask extends AsyncTask {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getContext());
            if(progressDialog != null){
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setIndeterminate(false);
                // Horizontal style with a maximum of 100, so the values passed to setProgress read
                // as percentages.
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setMax(100);
                progressDialog.setMessage("After installation,First time loading of Pin Codes will take approx. 30sec...");
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Files are loaded in the order of this array.
            int[] fileIds = {R.raw.pincode1, R.raw.pincode2, R.raw.pincode3,
                    R.raw.pincode4, R.raw.pincode5, R.raw.pincode6,
                    R.raw.pincode7, R.raw.pincode8};

            database = CodeDatabase.getInstance(getContext());
            int progress = 0;
            // The first tick of 2 shows movement before the first file has loaded. After all eight
            // files the bar reads 8 × 12 = 96, and it is then dismissed.
            publishProgress(2);
            // Each imported file advances the progress bar by 12 percent
            for(int i=0;i < fileIds.length;i++){
                database.loadPincodes(getContext(),fileIds[i]);
                progress = progress + 12;
                publishProgress(progress);
            }
            // The flag is written only after every load call has returned. If the loop stops
            // early, the next start imports again.
            android.content.SharedPreferences.Editor editor =
                    preferences.edit();
            editor.putBoolean("PinCode", true);
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            editor.apply();
            return null;
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            super.onProgressUpdate(values);
            try{
                if(values[0] != null){
                    // Values arrive as the Integer objects passed to publishProgress and are
                    // parsed back from their string form.
                    progressDialog.setProgress(Integer.parseInt(values[0].toString()));
                }
            }catch(StringIndexOutOfBoundsException e){
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            if(progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            // The tabs are built after the dialog is closed. This also runs when onPause has
            // already dismissed the dialog, because the task keeps running.
            loadPinCodeTabs();
        }
    }

    private void loadPinCodeTabs(){
        ViewPager viewPager = (ViewPager) getActivity().findViewById(R.id.viewPager);
        // The child fragment manager makes the tab pages children of this fragment. Tab titles
        // come from the pincode_tab string array.
        DetailPagerAdapter adapter = new DetailPagerAdapter(getChildFragmentManager(),
                getResources().getStringArray(R.array.pincode_tab));
        viewPager.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        View itemView = inflater.inflate(
                R.layout.fragment_pin_code_directory, container, false);
        return itemView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The default of false means a fresh install imports first.
        if(!preferences.getBoolean("PinCode",false)){
            new PinCodeLoadTask().execute();
        }else{
            loadPinCodeTabs();
        }
    }

    @Override
    public void onPause(){
        super.onPause();

        // Only the dialog is closed; the running task is not cancelled.
        if(progressDialog != null){
            progressDialog.dismiss();
        }
    }
}
