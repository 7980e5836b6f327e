package com.code.search.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.code.search.Dashboard;
import com.code.search.R;

public class DashboardMenuFragment extends BaseFragment {

    /**
     * Each directory has two views (plain id and "B" id) that open the same fragment.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ifscDirect:
                case R.id.ifscDirectB:
                    openFragment(new IfscDirectoryFragment(), "IFSC Directory", true);
                    break;
                case R.id.pincodeDirect:
                case R.id.pincodeDirectB:
                    openFragment(new PinCodeDirectoryFragment(), "PinCode Directory", true);
                    break;
                case R.id.vehicleDirect:
                case R.id.vehicleDirectB:
                    openFragment(new VehicleDirectoryFragment(), "Vehicle Directory", true);
                    break;
                case R.id.stdDirect:
                case R.id.stdDirectB:
                    openFragment(new StdCodeByPlaceFragment(), "STD Codes Directory", true);
                    break;
            }
        }
    };

    /**
     * The tag is set as the action bar title before the transaction. A null tag skips that call.
     */
    private void openFragment(Fragment fragment, String tag, boolean addToBack) {
        if (null != tag) {
            ((Dashboard) l()).getSupportActionBar().setTitle(tag);
        }
        FragmentTransaction txn = ((Dashboard) l()).getSupportFragmentManager().beginTransaction();
        txn.replace(R.id.dashboardContainer, fragment);
        if (addToBack) {
            // The back stack entry is named after the fragment's class, so popping by that name
            // targets the class, not the instance.
            txn.addToBackStack(fragment.getClass().getName());
        }
        txn.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dashboard_menu, container, false);
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        l().findViewById(R.id.ifscDirect).setOnClickListener(clickListener);
        l().findViewById(R.id.pincodeDirect).setOnClickListener(clickListener);
        l().findViewById(R.id.vehicleDirect).setOnClickListener(clickListener);
        l().findViewById(R.id.stdDirect).setOnClickListener(clickListener);
        l().findViewById(R.id.ifscDirectB).setOnClickListener(clickListener);
        l().findViewById(R.id.pincodeDirectB).setOnClickListener(clickListener);
        l().findViewById(R.id.vehicleDirectB).setOnClickListener(clickListener);
        l().findViewById(R.id.stdDirectB).setOnClickListener(clickListener);
    }

    @Override
    public void e(Bundle outState) {
    }

    @Override
    public void t() {
        // Sets "Dashboard" as the action bar title, mirroring the tag each opened directory passes
        // in openFragment.
        super.t();
        ((Dashboard) l()).getSupportActionBar().setTitle("Dashboard");
    }
}
