package com.code.search.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.code.search.fragments.PinCodeStateCityFragment;
import com.code.search.fragments.PinCodeViaPinFragment;

/**
 * The PIN code directory's tabs: by PIN code and by district, titled from the given array.
 */
public class DetailPagerAdapter extends TabPagerAdapter {

    public DetailPagerAdapter(FragmentManager fragmentManager, String[] titles) {
        super(fragmentManager, titles);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new PinCodeViaPinFragment() : new PinCodeStateCityFragment();
    }
}
