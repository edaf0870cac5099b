/*
 * Pairs a view that receives its presenter with a presenter driven by start and stop.
 */
package in.garvitec.commons;

public interface TWRContract {

    interface View<T extends Presenter> {
        void setPresenter(T presenter);
    }

    interface Presenter {
        void start();
        void stop();
    }

}
