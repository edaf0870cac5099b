/*
 * Handles the gallery list response. While the view is still attached, it hides the loading dialog
 * if asked to and parses the JSON into galleries. It then syncs the Realm store so it holds
 * exactly the received galleries. Finally it groups them by date string and passes the list and
 * the ordered section names to the view through showGalleries.
 */
package in.garvitec.gallery.closures;

import in.garvitec.gallery.presenters.GalleryViewContract;
import in.garvitec.models.Gallery;
import in.garvitec.requests.TWRGalleryRequest;
import in.garvitec.util.Closure;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GalleryClosure implements Closure {

    private GalleryViewContract.View mView;
    /**
     * Set by the caller; when true, exec calls showLoading(false) as soon as a response arrives.
     */
    private boolean mShowLoading;

    public GalleryClosure (GalleryViewContract.View view, boolean showLoading) {
        mView = view;
        mShowLoading = showLoading;
    }

    @Override
    public void exec(String methodName, Object data, boolean isError) {
        // Responses that arrive once the view is no longer active are dropped, so neither Realm
        // nor the view is touched.
        if (mView.isActive()) {
            if (mShowLoading) {
                mView.showLoading(false);
            }

            if (data instanceof JSONObject) {
                // Iniciando el proceso para entregar la respuesta
                final ArrayList<Gallery> array = TWRGalleryRequest.parseJsonResponse((JSONObject) data);

                // Identificadores de las galerías recibidas
                final ArrayList<Integer> savedIds = new ArrayList<>();

                for (Gallery object: array) {
                    savedIds.add(object.realmGet$id());
                }

                // Sized to the id count so toArray fills this array in place for the in() filter
                // below.
                final Integer[] idsToDelete = new Integer[savedIds.size()];

                Realm realm = null;
                try {
                    realm = Realm.getDefaultInstance();

                    realm.beginTransaction();

                    if (array.size() > 0)
                        realm.copyToRealmOrUpdate(array);

                    // Eliminando información sobrante
                    if (savedIds.size() > 0) {
                        // Keeps the rows just upserted and deletes every other gallery: with ids 3
                        // and 7 received, a stored gallery 5 is removed.
                        realm.where(Gallery.class)
                                .not()
                                .in("id", savedIds.toArray(idsToDelete))
                                .findAll()
                                .deleteAllFromRealm();
                    } else {
                        // An empty response clears all stored galleries.
                        realm.where(Gallery.class)
                                .findAll()
                                .deleteAllFromRealm();
                    }

                    realm.commitTransaction();
                    realm.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // On failure any open transaction is cancelled so none of the upserts or
                    // deletes persist, then the instance is closed.
                    if (realm != null && !realm.isClosed()) {
                        if (realm.isInTransaction()) {
                            realm.cancelTransaction();
                        }
                        realm.close();
                    }
                }

                // Runs even when the Realm sync failed, because it works from the parsed list, not
                // from the store.
                processGalleries(array);
            }
        }
    }

    /**
     * Sections are the distinct date strings in first-seen order: dates A, B, A give sections [A,
     * B].
     */
    private void processGalleries(List<Gallery> galleries) {
        final List<String> sections = new ArrayList<>();
        final List<Gallery> galleryList = new ArrayList<>();
        galleryList.addAll(galleries);

        for (Gallery g: galleryList) {
            if (!sections.contains(g.realmGet$date())) {
                sections.add(g.realmGet$date());
            }
        }

        mView.showGalleries(galleryList, sections);
    }
}
