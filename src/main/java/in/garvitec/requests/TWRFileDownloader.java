/*
 * Downloads a URL straight into a file with Ion and hands the resulting File to the closure.
 * params must hold three Strings: the URL, the file name and the destination directory. A missing
 * entry or a non-String value throws before any download starts.
 */
package in.garvitec.requests;

import android.content.Context;

import com.koushikdutta.ion.Ion;

import in.garvitec.R;
import in.garvitec.util.Closure;
import in.garvitec.util.SessionManager;
import in.garvitec.util.TWRLog;

import java.io.File;

public class TWRFileDownloader extends TWRBaseRequest {

    private static String fileName;

    public TWRFileDownloader(Context context) {
        super(context);
        mTag = "TWRFileDownloader";
    }

    @Override
    public void run(final Closure closure, Object... params) {
        super.run(closure, params);

        String url = (String) params[0];
        fileName = (String) params[1];
        String destinationDirectory = (String) params[2];

        Ion.with(mContext).load(url).write(new File(destinationDirectory, fileName)).setCallback((e, file) -> {
            if (e != null) {
                TWRLog.e(e);
                // Ion's exception is logged and turned into a message, with general_error as
                // fallback, before the closure gets it with the error flag.
                mClosure.exec(mTag, SessionManager.parseErrorResponse(e, mContext.getString(R.string.general_error)), true);
                return;
            }
            // Readable by everyone, not only by this app
            file.setReadable(true, false);
            mClosure.exec(mTag, file, false);
        });
    }

}
