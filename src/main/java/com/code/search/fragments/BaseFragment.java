package com.code.search.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shared parent of the fragments here. It gives the short names the fragments call: l(), j(), m()
 * and o() return the activity, context, resources and child fragment manager, and the lifecycle
 * members call a() to create the view, d() when the activity is created, e() to save state, t() on
 * resume and u() on pause.
 */
public class BaseFragment extends Fragment {

    public FragmentActivity l() { return getActivity(); }

    public Context j() { return getContext(); }

    public Resources m() { return getResources(); }

    public FragmentManager o() { return getChildFragmentManager(); }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }

    public void d(Bundle savedInstanceState) { }

    public void e(Bundle outState) { }

    public void t() { }

    public void u() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        d(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        e(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        t();
    }

    @Override
    public void onPause() {
        super.onPause();
        u();
    }
}
