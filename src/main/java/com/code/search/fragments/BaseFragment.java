/*
 * Common parent type for the app's fragments; it adds no behaviour.
 */
package com.code.search.fragments;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
