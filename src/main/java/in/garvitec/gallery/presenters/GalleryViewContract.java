/*
 * Pairs the gallery screen's view, which shows a loader and the galleries with their sorted dates,
 * with a presenter that loads them.
 */
package in.garvitec.gallery.presenters;

import in.garvitec.commons.TWRContract;
import in.garvitec.models.Gallery;

import java.util.List;

public interface GalleryViewContract {

	interface View extends TWRContract.View<Presenter> {

		boolean isActive();

		void showLoading(boolean show);

		void showGalleries(List<Gallery> galleries, List<String> sortedGalleryDates);

	}

	interface Presenter extends TWRContract.Presenter {
		void loadGallery(boolean forced);
	}
}
