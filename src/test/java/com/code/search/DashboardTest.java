/*
 * Drives Dashboard through both routes into the directories. The menu buttons are checked for
 * title, shown fragment and the way back. A touch on a drawer row is checked until the drawer has
 * slid shut.
 */
package com.code.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.code.search.fragments.IfscDirectoryFragment;
import com.code.search.fragments.PinCodeDirectoryFragment;
import com.code.search.fragments.StdCodeByPlaceFragment;
import com.code.search.fragments.VehicleDirectoryFragment;

import org.junit.Test;

public class DashboardTest extends AppTest {

    @Test
    public void menuOpensEachDirectoryAndBackReturnsToDashboard() {
        assertEquals("Dashboard", title());
        // entries, titles and directories are read by the same index, so the three arrays must
        // stay in step.
        int[] entries = {R.id.ifscDirect, R.id.pincodeDirectB, R.id.vehicleDirect, R.id.stdDirectB};
        String[] titles = {"IFSC Directory", "PinCode Directory", "Vehicle Directory", "STD Codes Directory"};
        Class<?>[] directories = {IfscDirectoryFragment.class, PinCodeDirectoryFragment.class,
                VehicleDirectoryFragment.class, StdCodeByPlaceFragment.class};
        for (int i = 0; i < entries.length; i++) {
            tap(entries[i]);
            assertEquals(titles[i], title());
            assertEquals(directories[i], shown().getClass());
            // Back pops the directory that the tap pushed and must restore the Dashboard title.
            dashboard.onBackPressed();
            idle();
            assertEquals("Dashboard", title());
        }
    }

    @Test
    public void drawerTapOpensDirectoryAndClosesDrawer() {
        DrawerLayout drawerLayout = view(R.id.drawer_layout);
        // Passing false opens the drawer without animation, so its rows are laid out at once.
        drawerLayout.openDrawer(GravityCompat.START, false);
        idle();
        RecyclerView list = view(R.id.drawerList);
        // The fourth row is position 3, which Dashboard.onItemClick maps to
        // StdCodeByPlaceFragment.
        View row = list.getChildAt(3);
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the row's centre, 50 ms apart, make one tap inside that row.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        assertEquals("STD Codes Directory", title());
        assertEquals(StdCodeByPlaceFragment.class, shown().getClass());
        // The drawer is still open right after the tap, because closing is animated.
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START));
        // The drawer slides shut over the next frames, each of which settles it further.
        for (int frame = 0; frame < 20; frame++) {
            // Each pass steps the settle and moves the clock 20 ms, 400 ms over the loop.
            drawerLayout.computeScroll();
            idleFor(20);
        }
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
    }
}
