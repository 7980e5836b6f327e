/*
 * Checks the IFSC directory's four tabs against the bundled data: narrowing by bank, state and
 * branch; lookup by IFSC and by MICR code; a bank's branches in a district; the detail screen and
 * its shared text; and the errors and alerts for missing input. Each test opens the directory from
 * the dashboard menu and switches tabs on the ViewPager directly.
 */
package com.code.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.code.search.activity.BankDetail;
import com.code.search.database.CodeDatabase;
import com.code.search.model.BankBranchInfo;

import org.junit.Test;

public class IfscDirectoryTest extends AppTest {

    private void openTab(int tab) {
        // The menu tap replaces the dashboard with the directory. setCurrentItem without smooth
        // scrolling, followed by idle, lets the chosen tab's fragment attach before its views are
        // looked up.
        tap(R.id.ifscDirect);
        ((ViewPager) view(R.id.viewPager)).setCurrentItem(tab, false);
        idle();
    }

    /**
     * Rows are BankBranchInfo, whose getters follow column order rather than their names.
     */
    private BankBranchInfo row(int listId, int position) {
        return (BankBranchInfo) ((ListView) view(listId)).getAdapter().getItem(position);
    }

    @Test
    public void byBranch_bankThenStateThenBranchListsIt() {
        openTab(0);
        tap(R.id.btn_bankBranch);
        // The filter state leaves only STATE BANK OF INDIA, which becomes the button text.
        pickInSearchDialog("state");
        assertEquals("STATE BANK OF INDIA", ((TextView) view(R.id.btn_bankBranch)).getText().toString());
        pickSuggestion(R.id.stateAutoComplete, "maha", "MAHARASHTRA");
        pickSuggestion(R.id.branchAutoComplete, "pune", "PUNE CAMP");
        assertEquals(1, ((ListView) view(R.id.listViewBranch)).getAdapter().getCount());
        // getPinCode holds the IFSC code.
        assertEquals("SBIN0001110", row(R.id.listViewBranch, 0).getPinCode());
    }

    @Test
    public void byIfscCode_loadsOnceThenFindsTypedCode() {
        // The first open loads the IFSC data behind a progress dialog and sets IFSCCode. The
        // second open, through ifscDirectB, leaves the directory on screen without a new dialog.
        openTwiceLoadingOnce(R.id.ifscDirect, R.id.ifscDirectB, "IFSCCode");
        ((ViewPager) view(R.id.viewPager)).setCurrentItem(1, false);
        idle();

        // A lowercase code with spaces around it must still find exactly one branch, whose branch
        // name getDistrict returns.
        type(R.id.ifscText, " sbin0000691 ");
        tap(R.id.ifscCode);
        assertEquals(1, ((ListView) view(R.id.ifscListView)).getAdapter().getCount());
        assertEquals("NEW DELHI MAIN BRANCH", row(R.id.ifscListView, 0).getDistrict());
        type(R.id.ifscText, "SBIN0099999");
        tap(R.id.ifscCode);
        // An unknown code must give an empty list rather than keep the previous result.
        assertEquals(0, ((ListView) view(R.id.ifscListView)).getAdapter().getCount());
        // The fragment's context must reach the same CodeDatabase instance as the activity.
        assertSame(CodeDatabase.getInstance(dashboard), CodeDatabase.getInstance(view(R.id.ifscText).getContext()));
    }

    @Test
    public void byMicrCode_findsTypedCode() {
        openTab(2);
        type(R.id.micrText, "600229002");
        tap(R.id.micrCode);
        // getPostOfficeName holds the bank name.
        assertEquals("ICICI BANK LIMITED", row(R.id.micrListView, 0).getPostOfficeName());
    }

    @Test
    public void byDistrict_listsTheChosenBanksBranchesThere() {
        openTab(3);
        tap(R.id.btn_bank);
        pickInSearchDialog("state");
        // With the bank chosen and district PUNE picked, the list holds two branches. Each row is
        // titled by its branch name, which BankAdapter shows when all rows share one bank.
        pickSuggestion(R.id.districtAutoComplete, "pu", "PUNE");
        ListView list = view(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals(row(R.id.listView, 0).getDistrict(), ((TextView) first.findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    public void rowOpensBankDetailWhichSharesItsFields() {
        openTab(1);
        type(R.id.ifscText, "SBIN0000300");
        tap(R.id.ifscCode);
        BankDetail detail = openFirstRow(R.id.ifscListView, BankDetail.class);
        assertEquals("MUMBAI MAIN BRANCH", ((TextView) detail.findViewById(R.id.branchText)).getText().toString());
        assertEquals("MAHARASHTRA", ((TextView) detail.findViewById(R.id.stateText)).getText().toString());
        // This branch has no contact, so the field stays empty.
        assertEquals("", ((TextView) detail.findViewById(R.id.contactText)).getText().toString());
        assertEquals("Bank Details", detail.getSupportActionBar().getTitle().toString());
        String text = share(detail, "Send bank details to");
        // The shared text has one label and value line per field, with the bank first and the
        // state last.
        assertTrue(text, text.startsWith("Bank : STATE BANK OF INDIA\nIFSC Code : SBIN0000300\nMICR Code : 400002002\n"));
        assertTrue(text, text.endsWith("District : MUMBAI\nState : MAHARASHTRA\n"));
    }

    @Test
    public void missingInputShowsErrorsAndDialogs() {
        openTab(1);
        // With the IFSC field empty, the search shows ifscError; a valid code hides it again.
        tap(R.id.ifscCode);
        assertEquals(View.VISIBLE, view(R.id.ifscError).getVisibility());
        type(R.id.ifscText, "SBIN0000300");
        tap(R.id.ifscCode);
        assertEquals(View.GONE, view(R.id.ifscError).getVisibility());

        ((ViewPager) view(R.id.viewPager)).setCurrentItem(2, false);
        idle();
        // A field holding only spaces counts as empty for MICR as well.
        type(R.id.micrText, "   ");
        tap(R.id.micrCode);
        assertEquals(View.VISIBLE, view(R.id.micrError).getVisibility());

        ((ViewPager) view(R.id.viewPager)).setCurrentItem(0, false);
        idle();
        // Typing a state before choosing a bank raises an alert. Typing a branch before a state
        // also raises one and clears the branch field.
        type(R.id.stateAutoComplete, "m");
        assertEquals("Please select a bank first.", alertMessage());
        tap(R.id.btn_bankBranch);
        pickInSearchDialog("hdfc");
        type(R.id.branchAutoComplete, "k");
        assertEquals("Please enter a state first.", alertMessage());
        assertEquals("", ((TextView) view(R.id.branchAutoComplete)).getText().toString());

        ((ViewPager) view(R.id.viewPager)).setCurrentItem(3, false);
        idle();
        type(R.id.districtAutoComplete, "m");
        assertEquals("Please select a bank first.", alertMessage());
    }
}
