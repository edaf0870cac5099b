/*
 * Callback that hands a chosen Venue to whoever implements it.
 */
package in.garvitec.venues.interfaces;

import in.garvitec.models.Venue;

public interface VenuesInterface {
  void onVenueSelected(Venue venue);
}
