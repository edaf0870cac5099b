/*
 * Loads saints for the current time and pushes them to a view. start shows the loader and fires a
 * request with this presenter as the callback, and exec turns the reply's results array into Saint
 * objects. The view gets either the list or an empty state, and the loader is hidden on every exit
 * path, including errors, null data and replies that are not JSON objects.
 */
package in.garvitec.saints.presenter;

import in.garvitec.TWRApplication;
import in.garvitec.models.Saint;
import in.garvitec.requests.TWRSaintsRequest;
import in.garvitec.util.Closure;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SaintsPresenter implements SaintsContract.Presenter, Closure {

    private SaintsContract.View mSaintsView;

    private String testTimestamp = "1543729494";

    /**
     * Hands itself to the view at construction, so the view holds its presenter from the start.
     */
    public SaintsPresenter(SaintsContract.View view) {
        mSaintsView = view;
        mSaintsView.setPresenter(this);
    }

    @Override
    public void start() {
        getSaints();
    }

    private void getSaints() {
        mSaintsView.showLoader();
        // The request is given Unix seconds, e.g. 1700000000123 ms becomes 1700000000.
        long nowInSeconds = System.currentTimeMillis() / 1000;
        new TWRSaintsRequest(TWRApplication.getInstance().getApplicationContext()).run(this, nowInSeconds);
    }

    @Override
    public void stop() {
        // no-op
    }

    @Override
    public void exec(String id, Object pData, boolean isError) {
        if (isError) {
            mSaintsView.hideLoader();
            return;
        }
        if (null != pData) {
            if (pData instanceof JSONObject) {
                JSONObject responseData = (JSONObject)pData;
                JSONArray dataArray = responseData.optJSONArray("results");
                ArrayList<Saint> saints = Saint.fromArray(dataArray);
                if (saints.size() == 0) {
                    // empty view
                    mSaintsView.showEmptySaints();
                } else {
                    mSaintsView.loadSaints(saints);
                }

                mSaintsView.hideLoader();
            } else {
                mSaintsView.hideLoader();
            }
        } else {
            mSaintsView.hideLoader();
        }
    }
}
