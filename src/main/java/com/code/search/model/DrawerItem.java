package com.code.search.model;

/**
 * One entry of the navigation drawer.
 */
public class DrawerItem {

    private String title;

    public DrawerItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
