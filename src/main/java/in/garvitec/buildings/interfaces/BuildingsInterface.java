/*
 * Single-method callback that hands the selected Building to whoever implements it.
 */
package in.garvitec.buildings.interfaces;

import in.garvitec.models.Building;

public interface BuildingsInterface {
    void onBuildingSelected(Building p_building);
}
