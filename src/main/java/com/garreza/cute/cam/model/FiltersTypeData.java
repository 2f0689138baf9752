/*
 * Pairs a filter family's title with its list of rule strings. getFilter returns the very list
 * passed in, so changes to that list show through.
 */
package com.garreza.cute.cam.model;

import java.util.List;

/**
 * One family of photo filters: a title and the filter rule strings that belong to it.
 */
public final class FiltersTypeData {
    private final String title;
    private final List<String> filter;

    public FiltersTypeData(String title, List<String> filter) {
        this.title = title;
        this.filter = filter;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getFilter() {
        return filter;
    }
}
