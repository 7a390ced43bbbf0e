/*
 * A BaseCallback for speech search results that only keeps a reference to the search activity and
 * overrides nothing from its base.
 */
package app.listeners;

import com.calvemex.android.activity.SearchActivity;
import com.calvemex.android.model.SearchResModel_Speech;

import app.data.model.base.BaseCallback;

public class SpeechSearchCallback extends BaseCallback<SearchResModel_Speech> {

    public final SearchActivity activity;

    public SpeechSearchCallback(SearchActivity activity) {
        this.activity = activity;
    }
}
