/*
 * Supplies the IFSC directory's ViewPager with a fresh search fragment for each position, while
 * the tab count and tab titles come from the titles array. DetailPagerAdapter reuses this title
 * handling with its own pages.
 */
package com.code.search.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.code.search.fragments.IfscBranchFragment;
import com.code.search.fragments.IfscCodeFragment;
import com.code.search.fragments.IfscDistrictFragment;
import com.code.search.fragments.IfscMicrFragment;

/**
 * The IFSC directory's tabs: by branch, by IFSC code, by MICR code and by district, titled from
 * the given array.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;

    public TabPagerAdapter(FragmentManager fragmentManager, String[] titles) {
        super(fragmentManager);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Every position from 3 up falls to the district search, so a titles array longer than
        // four would repeat that page.
        switch (position) {
            case 0:
                return new IfscBranchFragment();
            case 1:
                return new IfscCodeFragment();
            case 2:
                return new IfscMicrFragment();
            default:
                return new IfscDistrictFragment();
        }
    }

    @Override
    public int getCount() {
        // The array length sets the page count; for example, four titles give pages 0 to 3.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
