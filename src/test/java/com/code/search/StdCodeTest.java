package com.code.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StdCodeTest extends AppTest {

    @Test
    public void loadsOnceThenListsPlacesAndCodesAsYouType() {
        tap(R.id.stdDirect);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(dashboard).getBoolean("STDCode", false));
        dashboard.onBackPressed();
        idle();
        int shown = ShadowDialog.getShownDialogs().size();
        tap(R.id.stdDirectB);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        type(R.id.stdCode, "Pu");
        ListView list = view(R.id.stdCodeList);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("puri", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("06752", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
        type(R.id.stdCode, "");
        assertEquals(0, list.getAdapter().getCount());
    }
}
