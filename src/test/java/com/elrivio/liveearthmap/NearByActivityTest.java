/*
 * Tests NearByActivity's category grid: 38 cards in three columns, a card click that searches the
 * map for its title, and a search field that filters titles without regard to case. When nothing
 * matches, the grid shows a single card carrying the typed text, and clearing the field restores
 * the full list.
 */
package com.elrivio.liveearthmap;

import static com.elrivio.liveearthmap.TestHost.click;
import static com.elrivio.liveearthmap.TestHost.idle;
import static com.elrivio.liveearthmap.TestHost.nextStarted;
import static com.elrivio.liveearthmap.TestHost.open;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NearByActivityTest {

    private static RecyclerView grid(NearByActivity activity) {
        return activity.findViewById(R.id.recyclerview_id);
    }

    /**
     * Sets the search field's text, then idles so the filtered list is in place before the grid is
     * read.
     */
    private static void type(NearByActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.edtsearch)).setText(text);
        idle();
    }

    private static FamousAdapter.FamousViewHolder card(NearByActivity activity, int position) {
        return (FamousAdapter.FamousViewHolder) grid(activity).findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aCardSearchesTheMapForItsTitleNearTheUser() {
        NearByActivity activity = open(NearByActivity.class);
        assertEquals(3, ((GridLayoutManager) grid(activity).getLayoutManager()).getSpanCount());
        assertEquals(38, grid(activity).getAdapter().getItemCount());

        // The card at position 1 is Art Gallery, so its search query is that title with the space
        // encoded as %20.
        click(card(activity, 1).cardView);
        Intent search = nextStarted();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("geo:0,0?q=Art%20Gallery", search.getDataString());
    }

    @Test
    public void theFieldFiltersIgnoringCase() {
        NearByActivity activity = open(NearByActivity.class);
        // GYM matches only the card titled gym, which shows that the comparison ignores case.
        type(activity, "GYM");
        assertEquals(1, grid(activity).getAdapter().getItemCount());
        assertEquals("gym", card(activity, 0).titleView.getText().toString());

        // store appears in seven titles; an empty field matches all 38 again.
        type(activity, "store");
        assertEquals(7, grid(activity).getAdapter().getItemCount());
        type(activity, "");
        assertEquals(38, grid(activity).getAdapter().getItemCount());
    }

    @Test
    public void withoutAMatchOneCardSearchesForTheTypedText() {
        NearByActivity activity = open(NearByActivity.class);
        // Car Wash matches no title, so the grid shows one card titled with the typed text, and
        // tapping it searches for that text.
        type(activity, "Car Wash");
        assertEquals(1, grid(activity).getAdapter().getItemCount());
        assertEquals("Car Wash", card(activity, 0).titleView.getText().toString());
        click(card(activity, 0).cardView);
        assertEquals("geo:0,0?q=Car%20Wash", nextStarted().getDataString());

        type(activity, "");
        assertEquals(38, grid(activity).getAdapter().getItemCount());
    }
}
