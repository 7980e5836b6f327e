package com.code.search;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/**
 * Starts Dashboard as a user would, with AsyncTasks run in place so that loads and searches end
 * before the next step.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Dashboard dashboard;

    @Before
    public void startDashboard() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected Fragment shown() {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboardContainer);
    }

    protected <T extends View> T view(int id) {
        return dashboard.findViewById(id);
    }

    protected void tap(int id) {
        view(id).performClick();
        idle();
    }

    protected String title() {
        return dashboard.getSupportActionBar().getTitle().toString();
    }
}
