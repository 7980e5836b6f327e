package com.code.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v4.app.Fragment;
import android.view.View;

import com.code.search.database.CodeDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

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
        dashboard = Robolectric.buildActivity(Dashboard.class).setup().windowFocusChanged(true).get();
        idle();
    }

    /** The database helper is shared for the life of the process, which here is one test. */
    @After
    public void closeDatabase() {
        CodeDatabase.getInstance(dashboard).close();
        ReflectionHelpers.setStaticField(CodeDatabase.class, "instance", null);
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

    /** Runs the main looper until the condition holds, while filters work on their own thread. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            SystemClock.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    protected void type(int id, String text) {
        EditText input = view(id);
        input.requestFocus();
        input.setText(text);
        idle();
    }

    /** Types into the filter of the open SearchDialog and taps the one item left. */
    protected static void pickInSearchDialog(String filter) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.inputSearch)).setText(filter);
        ListView list = dialog.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        idle();
    }

    /** Types the start of a value and taps the suggestion in the drop-down. */
    protected void pickSuggestion(int id, String typed, String suggestion) {
        AutoCompleteTextView input = view(id);
        type(id, typed);
        waitFor(() -> indexOf(input.getAdapter(), suggestion) >= 0);
        // Robolectric does not pop the drop-down up when filtering ends, as a device does.
        input.showDropDown();
        idle();
        ListView list = ((ListPopupWindow) ReflectionHelpers.getField(input, "mPopup")).getListView();
        int position = indexOf(list.getAdapter(), suggestion);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    private static int indexOf(ListAdapter adapter, Object item) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (item.equals(adapter.getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Opens a directory from the menu twice: the first open loads its data behind a progress
     * dialog and sets its flag, the second shows no dialog.
     */
    protected void openTwiceLoadingOnce(int entry, int entryB, String flag) {
        tap(entry);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(dashboard).getBoolean(flag, false));
        dashboard.onBackPressed();
        idle();
        int shown = ShadowDialog.getShownDialogs().size();
        tap(entryB);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /** Taps the first row of a result list and starts the detail screen that the tap asks for. */
    protected <T extends Activity> T openFirstRow(int listId, Class<T> detailScreen) {
        ListView list = view(listId);
        list.getAdapter().getView(0, null, list).performClick();
        Intent details = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(detailScreen.getName(), details.getComponent().getClassName());
        return Robolectric.buildActivity(detailScreen, details).setup().get();
    }

    /** Taps share on a detail screen and returns the plain text sent through the titled chooser. */
    protected static String share(Activity detail, String chooserTitle) {
        detail.findViewById(R.id.ib_share).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(chooserTitle, chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        return send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
    }

    protected static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.dismiss();
        return message;
    }

    protected String title() {
        return dashboard.getSupportActionBar().getTitle().toString();
    }
}
