/*
 * Single-method callback through which implementers are told that a close action was clicked.
 */
package in.garvitec.buildings.interfaces;

public interface BuildingDetailInterface {
    void onCloseClicked();
}
