/*
 * Shows the dashboard menu and, on a tap, swaps the chosen directory screen into the host
 * activity's container. onActivityCreated wires eight views, two per directory, to one shared
 * listener. That listener maps the tapped view's id to a new fragment and a title and hands both
 * to openFragment. The host must be a Dashboard, since the title and fragment manager are reached
 * through that cast.
 */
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
     * Both ids of a pair lead to the same screen; for example, a tap on stdDirectB opens the same
     * STD codes directory as stdDirect. Ids not listed fall through the switch and do nothing.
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
            ((Dashboard) getActivity()).getSupportActionBar().setTitle(tag);
        }
        // replace removes whatever sits in dashboardContainer, this menu included, before adding
        // the new fragment.
        FragmentTransaction txn = ((Dashboard) getActivity()).getSupportFragmentManager().beginTransaction();
        txn.replace(R.id.dashboardContainer, fragment);
        if (addToBack) {
            // The entry is keyed by class name, so the back stack entry names the screen; Back
            // pops the transaction and brings the menu back.
            txn.addToBackStack(fragment.getClass().getName());
        }
        txn.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dashboard_menu, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found through the activity, so the menu layout must be attached by now; that
        // is why the listeners are set here and not in onCreateView.
        getActivity().findViewById(R.id.ifscDirect).setOnClickListener(clickListener);
        getActivity().findViewById(R.id.pincodeDirect).setOnClickListener(clickListener);
        getActivity().findViewById(R.id.vehicleDirect).setOnClickListener(clickListener);
        getActivity().findViewById(R.id.stdDirect).setOnClickListener(clickListener);
        getActivity().findViewById(R.id.ifscDirectB).setOnClickListener(clickListener);
        getActivity().findViewById(R.id.pincodeDirectB).setOnClickListener(clickListener);
        getActivity().findViewById(R.id.vehicleDirectB).setOnClickListener(clickListener);
        getActivity().findViewById(R.id.stdDirectB).setOnClickListener(clickListener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onResume() {
        // Sets "Dashboard" as the action bar title, mirroring the tag each opened directory passes
        // in openFragment.
        super.onResume();
        ((Dashboard) getActivity()).getSupportActionBar().setTitle("Dashboard");
    }
}
