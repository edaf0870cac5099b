package in.garvitec.commons.events;

import android.os.Bundle;
import android.view.View;

/**
 * Event to trigger start of any activity, including shared elements
 *
 */
public class IntentEvent {

    public String className;
    public Bundle bundle = null;
    /**
     * Integer rather than int, so null means no flags were given, which is distinct from a flags
     * value of 0.
     */
    public Integer flags = null;

    /**
     * The shared element and its transition name are set only through the setters after
     * construction; otherwise both stay null.
     */
    public View sharedElement = null;
    public String sharedName = null;

    /**
     * Start new activity with no extra extra.
     *
     * @param className The canonical name of the class.
     */
    public IntentEvent(String className) {
        // Bundle and flags both stay null.
        this.className = className;
    }


    /**
     * Start new activity with specified flags.
     *
     * @param className The canonical name of the class.
     */
    public IntentEvent(String className, int flags) {
        this.className = className;
        this.flags = flags;
    }


    /**
     * Start new activity with extras.
     *
     * @param className The canonical name of the class.
     * @param bundle    The extras.
     */
    public IntentEvent(String className, Bundle bundle) {
        this.className = className;
        this.bundle = bundle;
    }

    /**
     * Set a shared element
     *
     * @param sharedElement the view to be shared.
     */
    public void setSharedElement(View sharedElement) {
        this.sharedElement = sharedElement;
    }

    /**
     * Set a shared name.
     *
     * @param sharedName the transition name.
     */
    public void setSharedName(String sharedName) {
        this.sharedName = sharedName;
    }

}
