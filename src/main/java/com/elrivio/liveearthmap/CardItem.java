/*
 * Holds one card's title and image resource id for FamousAdapter to bind.
 */
package com.elrivio.liveearthmap;

public final class CardItem {
    int imageResource;
    String title;

    public CardItem(){    }

    public CardItem(String title, int imageResource) {
        this.imageResource = imageResource;
        this.title = title;
    }
}
