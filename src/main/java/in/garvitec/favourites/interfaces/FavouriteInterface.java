/*
 * Callback that reports the position of a selected favourite.
 */
package in.garvitec.favourites.interfaces;

public interface FavouriteInterface {
  void onFavouriteSelected(int position);
}
