/*
 * Callback the host activity implements to open a poster tapped in the list.
 */
package in.garvitec.posters.interfaces;

public interface PostersInterface {
	void onPosterSelected(String title, int id);
}
