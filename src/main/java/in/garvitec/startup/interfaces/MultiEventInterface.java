/*
 * Single callback reporting a selected MultiEvent together with an integer type code.
 */
package in.garvitec.startup.interfaces;

import in.garvitec.models.MultiEvent;

public interface MultiEventInterface {
    public void onEventSelected(MultiEvent event, int type);
}
