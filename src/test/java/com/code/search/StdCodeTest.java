/*
 * Checks the STD code screen: after a one-time load, typing a prefix filters the list to matching
 * places. Each row shows the place in text1 and its code in text2, and clearing the field empties
 * the list.
 */
package com.code.search;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

public class StdCodeTest extends AppTest {

    @Test
    public void loadsOnceThenListsPlacesAndCodesAsYouType() {
        openTwiceLoadingOnce(R.id.stdDirect, R.id.stdDirectB, "STDCode");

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
