package com.code.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.code.search.database.CodeDatabase;
import com.code.search.model.PinCodeRecord;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

public class VehicleDirectoryTest extends AppTest {

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    @Test
    public void loadsOnceThenShowsThePickedCodesPlaceAndState() {
        tap(R.id.vehicleDirect);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(dashboard).getBoolean("VehicleCode", false));
        dashboard.onBackPressed();
        idle();
        int shown = ShadowDialog.getShownDialogs().size();
        tap(R.id.vehicleDirectB);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        pickSuggestion(R.id.vehicleAutoComplete, "mh-0", "MH-02");
        assertEquals("MH-02", text(R.id.vehicleCode));
        assertEquals("Mumbai West, Andheri", text(R.id.vehiclePlace));
        assertEquals("Maharashtra", text(R.id.vehicleState));
    }

    @Test
    public void findVehiclesByStateListsTheLoadedCodesOfThatState() {
        tap(R.id.vehicleDirect);
        CodeDatabase database = CodeDatabase.getInstance(dashboard);
        ArrayList<PinCodeRecord> delhi = database.findVehiclesByState(dashboard, " Delhi ");
        assertEquals(3, delhi.size());
        assertEquals("DL-03", delhi.get(2).getPinCode());
        assertEquals("Delhi", delhi.get(2).getDistrict());
        assertTrue(database.findVehiclesByState(dashboard, "Goa").isEmpty());
    }
}
