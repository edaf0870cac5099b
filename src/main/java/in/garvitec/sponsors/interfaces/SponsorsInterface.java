/*
 * Callback that hands a clicked sponsor's URL to its listener.
 */
package in.garvitec.sponsors.interfaces;

public interface SponsorsInterface {

    void onSponsorClicked(String url);
}
