/*
 * Checks the vehicle code screen and the database query behind it: picking a suggestion fills the
 * code, place and state views, and findVehiclesByState returns the loaded codes of one state.
 */
package com.code.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.code.search.database.CodeDatabase;
import com.code.search.model.PinCodeRecord;

import org.junit.Test;

import java.util.ArrayList;

public class VehicleDirectoryTest extends AppTest {

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    @Test
    public void loadsOnceThenShowsThePickedCodesPlaceAndState() {
        openTwiceLoadingOnce(R.id.vehicleDirect, R.id.vehicleDirectB, "VehicleCode");

        pickSuggestion(R.id.vehicleAutoComplete, "mh-0", "MH-02");
        assertEquals("MH-02", text(R.id.vehicleCode));
        assertEquals("Mumbai West, Andheri", text(R.id.vehiclePlace));
        assertEquals("Maharashtra", text(R.id.vehicleState));
    }

    @Test
    public void findVehiclesByStateListsTheLoadedCodesOfThatState() {
        // The screen is opened first, and the query below relies on that step to have loaded the
        // codes it reads.
        tap(R.id.vehicleDirect);
        CodeDatabase database = CodeDatabase.getInstance(dashboard);
        // The state name is passed with spaces around it, yet the test requires three Delhi rows.
        // A state with no rows must give an empty list, not null.
        ArrayList<PinCodeRecord> delhi = database.findVehiclesByState(dashboard, " Delhi ");
        assertEquals(3, delhi.size());
        assertEquals("DL-03", delhi.get(2).getVehicleCode());
        assertEquals("Delhi", delhi.get(2).getState());
        assertTrue(database.findVehiclesByState(dashboard, "Goa").isEmpty());
    }
}
