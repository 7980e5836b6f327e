/*
 * Shows the IFSC tab pager, first loading the bundled IFSC data into CodeDatabase once per
 * install. A boolean preference marks the load as done. Without it, IfscLoadTask imports nine raw
 * CSV resources in the background behind a horizontal progress dialog, sets the flag, and then
 * builds the pager. With the flag already set the pager is built at once, so the tabs never appear
 * before the data is in.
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
import com.code.search.adapter.TabPagerAdapter;
import com.code.search.database.CodeDatabase;

public class IfscDirectoryFragment extends BaseFragment {

    private SharedPreferences preferences;
    private CodeDatabase repository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ifscdirectory, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The flag defaults to false, so a fresh install, or cleared app data, triggers the
        // import.
        boolean loaded = preferences.getBoolean("IFSCCode", false);
        if (!loaded) {
            new IfscLoadTask().execute();
        } else {
            setupViewPager();
        }
    }

    private void setupViewPager() {
        ViewPager viewPager = (ViewPager) getActivity().findViewById(R.id.viewPager);
        // getChildFragmentManager is used because the pages live inside this fragment, not the
        // activity.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), getResources().getStringArray(R.array.ifsc_tab));
        viewPager.setAdapter(adapter);
    }

    class IfscLoadTask extends AsyncTask {
        ProgressDialog progressDialog;

        IfscLoadTask() {
            // The dialog is built in the constructor on the UI thread, so the task must be created
            // while the fragment has a context.
            progressDialog = new ProgressDialog(getContext());
        }

        @Override
        protected Object doInBackground(Object[] params) {
            int i = 0;
            int[] codes = new int[9];
            codes[i++] = R.raw.ifsc_codes_csv_1;
            codes[i++] = R.raw.ifsc_codes_csv_2;
            codes[i++] = R.raw.ifsc_codes_csv_3;
            codes[i++] = R.raw.ifsc_codes_csv_4;
            codes[i++] = R.raw.ifsc_codes_csv_5;
            codes[i++] = R.raw.ifsc_codes_csv_6;
            codes[i++] = R.raw.ifsc_codes_csv_7;
            codes[i++] = R.raw.ifsc_codes_csv_8;
            codes[i++] = R.raw.ifsc_codes_csv_9;
            repository = CodeDatabase.getInstance(getContext());
            // A first step of 2 moves the bar before the first part finishes loading.
            publishProgress(2);
            // Each bundled CSV part advances the progress bar by 10
            int count = 0;
            for (int value : codes) {
                repository.loadIfscCodes(getContext(), value);
                count = count + 10;
                // After the nine parts the bar stands at 90 of the maximum 100; for example, it
                // reads 10 after the first part and 50 after the fifth.
                publishProgress(count);
            }
            // The flag is written only after every part has loaded, so an import cut short leaves
            // it false and the load runs again next time.
            SharedPreferences.Editor prefEditor = preferences.edit();
            prefEditor.putBoolean("IFSCCode", true);
            prefEditor.apply();
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (null != progressDialog) {
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMax(100);
                progressDialog.setIndeterminate(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setMessage("After installation,First time loading of IFSC Codes will take approx. 20sec...");
                progressDialog.show();
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            if (null != progressDialog) {
                progressDialog.dismiss();
            }
            setupViewPager();
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            super.onProgressUpdate(values);
            try {
                // Values arrive as Objects and are parsed back to int through their text.
                progressDialog.setProgress(Integer.parseInt(values[0].toString()));
            } catch (StringIndexOutOfBoundsException sie) {
            }
        }
    }
}
