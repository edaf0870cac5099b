// Stand-in for ir.mirrajabi:searchdialog 1.2.x (core.Searchable): an item the search dialog lists.
package ir.mirrajabi.searchdialog.core;

public interface Searchable {
    String getTitle();
}
