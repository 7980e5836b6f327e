/*
 * Drives the PIN code directory screens through the shared test helpers and checks their results:
 * a search by PIN with its empty-field error, a district lookup through suggestions on the pager's
 * second page, and a result row opened into PostalCodeDetail along with its share text. The
 * assertions read list contents from the adapters rather than from rendered rows.
 */
package com.code.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.code.search.activity.PostalCodeDetail;
import com.code.search.model.PostalCodeInfo;

import org.junit.Test;

public class PinCodeDirectoryTest extends AppTest {

    /**
     * Reads the item straight from the list's adapter and casts it, so a wrong list id or an item
     * of another type fails with a cast error rather than an assertion.
     */
    private PostalCodeInfo row(int listId, int position) {
        return (PostalCodeInfo) ((ListView) view(listId)).getAdapter().getItem(position);
    }

    @Test
    public void byPin_loadsOnceThenListsItsOfficesOrShowsTheError() {
        openTwiceLoadingOnce(R.id.pincodeDirect, R.id.pincodeDirectB, "PinCode");

        // A search with the field still empty must show the error. The later search with a PIN
        // must hide it again, which proves the error is cleared and not left over.
        tap(R.id.searchPinCode);
        assertEquals(View.VISIBLE, view(R.id.pinCodeError).getVisibility());
        type(R.id.pinCodeText, "110001");
        tap(R.id.searchPinCode);
        assertEquals(View.GONE, view(R.id.pinCodeError).getVisibility());
        assertEquals(2, ((ListView) view(R.id.pinCodeListView)).getAdapter().getCount());
        // Position 1 is the second of the two offices in adapter order.
        assertEquals("Parliament House S.O", row(R.id.pinCodeListView, 1).getPostOfficeName());
    }

    @Test
    public void byDistrict_listsTheOfficesOfThePickedSuggestion() {
        tap(R.id.pincodeDirect);
        ((ViewPager) view(R.id.viewPager)).setCurrentItem(1, false);
        // The page is switched without animation and the test then idles, so the change has
        // settled before a suggestion is picked.
        idle();
        pickSuggestion(R.id.districtAutoComplete, "m", "Mysore");
        assertEquals(1, ((ListView) view(R.id.pinCodeDistrictList)).getAdapter().getCount());
        // A second pick replaces the list rather than adding to it: the count goes from 1 to 3.
        pickSuggestion(R.id.districtAutoComplete, "New", "New Delhi");
        assertEquals(3, ((ListView) view(R.id.pinCodeDistrictList)).getAdapter().getCount());
        assertEquals("Nirman Bhawan S.O", row(R.id.pinCodeDistrictList, 2).getPostOfficeName());
    }

    @Test
    public void rowOpensPostalCodeDetailWhichSharesItsFields() {
        tap(R.id.pincodeDirect);
        type(R.id.pinCodeText, "570001");
        tap(R.id.searchPinCode);
        PostalCodeDetail detail = openFirstRow(R.id.pinCodeListView, PostalCodeDetail.class);
        assertEquals("Mysore H.O", ((TextView) detail.findViewById(R.id.officeNameText)).getText().toString());
        assertEquals("H.O", ((TextView) detail.findViewById(R.id.officeTypeText)).getText().toString());
        assertEquals("KARNATAKA", ((TextView) detail.findViewById(R.id.stateText)).getText().toString());
        // Only the start and end of the share text are checked, so lines between Division and
        // Office Type can change without failing. The text is passed as the message so that a
        // failure prints it.
        String text = share(detail, "Send post office details to");
        assertTrue(text, text.startsWith("Office Name : Mysore H.O\nPIN Code : 570001\nDivision : Mysore\n"));
        assertTrue(text, text.endsWith("Office Type : H.O\nDistrict : Mysore\nState : KARNATAKA\n"));
    }
}
