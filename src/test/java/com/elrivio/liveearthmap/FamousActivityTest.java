/*
 * Checks that FamousActivity shows six category cards in a two-column grid and that each card, in
 * order, starts its place list activity.
 */
package com.elrivio.liveearthmap;

import static com.elrivio.liveearthmap.TestHost.click;
import static com.elrivio.liveearthmap.TestHost.nextStarted;
import static com.elrivio.liveearthmap.TestHost.open;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FamousActivityTest {

    @Test
    public void sixCardsInTwoColumnsOpenTheirLists() {
        FamousActivity activity = open(FamousActivity.class);
        RecyclerView grid = activity.findViewById(R.id.recyclerview_id);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(6, grid.getAdapter().getItemCount());

        // titles and lists are parallel: the card at position i must show titles[i] and start
        // lists[i].
        String[] titles = {"Airports", "Peaks", "Rivers", "World Wonders", "Deserts", "Oceans"};
        Class<?>[] lists = {AirportsActivity.class, PeaksActivity.class, RiversActivity.class,
                WondersActivity.class, DesertsActivity.class, OceansActivity.class};
        for (int i = 0; i < titles.length; i++) {
            // findViewHolderForAdapterPosition returns a holder only for laid-out rows, so all six
            // cards must be on screen after open.
            FamousAdapter.FamousViewHolder card = (FamousAdapter.FamousViewHolder) grid.findViewHolderForAdapterPosition(i);
            assertEquals(titles[i], card.titleView.getText().toString());
            click(card.cardView);
            assertEquals(lists[i].getName(), nextStarted().getComponent().getClassName());
        }
    }
}
