/*
 * Builds the navigation drawer's list and passes taps on it to a listener set by the host. The
 * host calls setupDrawer with the drawer view id, the layout and the toolbar. That stores the
 * drawer view and layout and attaches a toggle that fades the toolbar while sliding and refreshes
 * the options menu on open and close. onActivityCreated fills a RecyclerView from a string array,
 * and RecyclerTouchListener turns taps into positions. A tap calls the host listener and then
 * closes the drawer, so setupDrawer and setDrawerItemListener must both have run before the first
 * tap.
 */
package com.code.search.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.code.search.R;
import com.code.search.adapter.DrawerAdapter;
import com.code.search.model.DrawerItem;

import java.util.ArrayList;

public class FragmentDrawer extends BaseFragment {

    private ItemClickListener drawerItemListener;
    private View drawerView;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle _toggle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
    }

    /**
     * fragment is a view id looked up in the activity, not a fragment object; that view is the one
     * closed after an item tap.
     */
    public void setupDrawer(int fragment, DrawerLayout drawer_Layout, final Toolbar toolbar) {
        this.drawerView = getActivity().findViewById(fragment);
        this.drawerLayout = drawer_Layout;
        _toggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                FragmentDrawer.this.getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // slideOffset runs from 0 when closed to 1 when open, so alpha goes from 1 to 0.5;
                // half open, 1 - 0.5 / 2 gives 0.75.
                toolbar.setAlpha(1 - slideOffset / 2);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                FragmentDrawer.this.getActivity().invalidateOptionsMenu();
            }
        };
        // The toggle is the layout's drawer listener, so the overrides above receive every open,
        // slide and close event.
        drawerLayout.setDrawerListener(_toggle);
        // Posted, so _toggle.syncState() runs on a later pass of the UI thread, after setupDrawer
        // has returned.
        drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                _toggle.syncState();
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public void setDrawerItemListener(ItemClickListener listener) {
        this.drawerItemListener = listener;
    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Turns raw touches on a RecyclerView into click and long-click callbacks, each carrying the
     * adapter position of the view under the finger.
     */
    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private ClickListener listener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener listener) {
            this.listener = listener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes the detector report a completed single tap, which
                    // onInterceptTouchEvent uses as the click signal.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Long presses come from the detector's own callback, not from
                    // onInterceptTouchEvent, and look up the child at the press point.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && listener != null) {
                        listener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Intercepted events over a child are fed to the detector, which returns true only for
            // the event that completes a single tap. As a result onClick fires once per tap, when
            // the finger lifts.
            if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
                listener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Returning false never claims the gesture, so the RecyclerView still scrolls and its
            // children still get the touches.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) getActivity().findViewById(R.id.drawerList);
        setupDrawerList(recyclerView);
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private void setupDrawerList(RecyclerView rv) {
        String[] menuItems = getActivity().getResources().getStringArray(R.array.drawer_list);
        ArrayList<DrawerItem> itemList = new ArrayList<>();
        // Items keep the array order, so a click position is the index of the string in
        // drawer_list.
        for (int i = 0; i < menuItems.length; i++) {
            itemList.add(new DrawerItem(menuItems[i]));
        }
        DrawerAdapter adapter = new DrawerAdapter(getContext(), itemList);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), rv, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The host listener runs before the drawer closes. Both the listener and the
                // drawer fields are set from outside this fragment's lifecycle, by
                // setDrawerItemListener and setupDrawer.
                drawerItemListener.onItemClick(view, position);
                drawerLayout.closeDrawer(drawerView);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

}
