// Stand-in for ir.mirrajabi:searchdialog 1.2.x (core.FilterResultListener).
package ir.mirrajabi.searchdialog.core;

import java.util.ArrayList;

public interface FilterResultListener<T> {
    void onFilter(ArrayList<T> items);
}
