/*
 * Callback that hands a chosen VenueCategory to whoever implements it.
 */
package in.garvitec.venues.interfaces;

import in.garvitec.models.VenueCategory;

public interface VenuesCategoriesInterface {
  void onVenueCategorySelected(VenueCategory venueCategory);
}
