/*
 * A carousel reports its page total and the index of the page now on screen.
 */
package com.welmeren.sscomponents;

/**
 * Shows which page of a carousel is on screen.
 */
public interface SSPaginationView {
    void setPageCount(int count);

    void selectPage(int page);
}
