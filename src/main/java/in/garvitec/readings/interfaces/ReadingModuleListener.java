/*
 * Callback that reports a click on a reading module, by index and identifier.
 */
package in.garvitec.readings.interfaces;

public interface ReadingModuleListener {
    void onModuleClicked(int index, String moduleIdentifier);
}
