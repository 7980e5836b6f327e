/*
 * Hosts every directory screen in one container. onCreate wires the toolbar and the navigation
 * drawer, then shows the dashboard menu, but only on a fresh start. A drawer tap reaches
 * onItemClick, which swaps the chosen directory into dashboardContainer on the back stack and
 * retitles the action bar, so Back returns to the screen before. The drawer_list titles and the
 * directory array are read by the same position, so both must keep the same order.
 */
package com.code.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.code.search.fragments.DashboardMenuFragment;
import com.code.search.fragments.FragmentDrawer;
import com.code.search.fragments.IfscDirectoryFragment;
import com.code.search.fragments.PinCodeDirectoryFragment;
import com.code.search.fragments.StdCodeByPlaceFragment;
import com.code.search.fragments.VehicleDirectoryFragment;

/**
 * The start screen: the dashboard menu in dashboardContainer under the toolbar, with the
 * directories also listed in the navigation drawer.
 */
public class Dashboard extends BaseActivity implements FragmentDrawer.ItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FragmentDrawer drawer = (FragmentDrawer) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_navigation_drawer);
        // setupDrawer ties the drawer fragment to drawer_layout and the toolbar before this
        // activity registers as its item listener.
        drawer.setupDrawer(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), toolbar);
        drawer.setDrawerItemListener(this);

        // On recreation the fragment manager restores whatever fragment was shown, so replacing it
        // here again would reset the screen to the menu.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.dashboardContainer, new DashboardMenuFragment()).commit();
        }
    }

    /**
     * Opens the directory at the tapped position of drawer_list, as the dashboard menu does.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Valid positions run 0 to 3. For example, position 3 picks StdCodeByPlaceFragment and
        // drawer_list[3], which the tests see as STD Codes Directory. A higher position throws
        // ArrayIndexOutOfBoundsException.
        Fragment[] directories = {new IfscDirectoryFragment(), new PinCodeDirectoryFragment(),
                new VehicleDirectoryFragment(), new StdCodeByPlaceFragment()};
        getSupportActionBar().setTitle(getResources().getStringArray(R.array.drawer_list)[position]);
        // The back-stack entry is named after the fragment's class, so Back pops exactly this
        // directory.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.dashboardContainer, directories[position])
                .addToBackStack(directories[position].getClass().getName()).commit();
    }
}
