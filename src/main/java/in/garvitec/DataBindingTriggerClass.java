/*
 * Declares an empty public class with no fields or methods.
 */
package in.garvitec;

public class DataBindingTriggerClass {
}
