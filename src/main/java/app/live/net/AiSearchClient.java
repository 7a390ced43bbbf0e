package app.live.net;

import android.net.Uri;

/**
 * The voice (AI) search: a page of the programmes matching a keyword, at the config's search address.
 */
public class AiSearchClient {

    public interface Callback {
        void onSearchSucceeded(String result);

        void onSearchFailed(String err);
    }

    public static void search(String keyword, int page, int size, Callback callback) {
        // The keyword is URL-encoded; page and size are sent unchecked.
        NetClient.get(AppConstants.search_url + "?wd=" + Uri.encode(keyword) + "&page=" + page + "&size=" + size, new NetClient.Listener() {
            @Override
            public void onMessage(String strMsg) {
                callback.onSearchSucceeded(strMsg);
            }

            @Override
            public void onComplete(String resMsg) {
                // onComplete also follows a success with "Code:200", which this skips, so each
                // search gets exactly one callback.
                if (!NetClient.OK.equals(resMsg)) callback.onSearchFailed(resMsg);
            }
        });
    }
}
