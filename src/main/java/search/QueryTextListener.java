/*
 * Filters the language list by a case-insensitive substring match against a snapshot taken at
 * construction, and pushes the result to the screen's adapter. The activity's languages must be
 * filled before this listener is made, since later additions are not in the snapshot.
 */
package search;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.garreza.cute.cam.activity.LanguageActivity;
import com.garreza.cute.cam.model.LaungageModal;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Search box of the language screen: shows the languages whose name contains the typed text, and
 * txtNoData when none does. The full list is copied when the listener is made, because the
 * adapter filters the screen's own list in place.
 */
public final class QueryTextListener implements SearchView.OnQueryTextListener {
    public final LanguageActivity activity;
    public final int kind;
    private final ArrayList<LaungageModal> all;

    public QueryTextListener(LanguageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
        this.all = new ArrayList<>(activity.languages);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; filtering already
        // happened as the user typed.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Locale.ROOT keeps the match the same whatever the device language; an empty query
        // matches every name.
        String text = newText.toLowerCase(Locale.ROOT);
        ArrayList<LaungageModal> found = new ArrayList<>();
        for (LaungageModal language : all) {
            if (language.getLanguage_name().toLowerCase(Locale.ROOT).contains(text)) {
                found.add(language);
            }
        }
        activity.adapter.setLanguages(found);
        activity.binding.txtNoData.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
        return true;
    }
}
