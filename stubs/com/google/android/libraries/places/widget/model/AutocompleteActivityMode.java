// Stand-in for the Places SDK (Google's Places server): how the search screen is shown.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    /**
     * No OVERLAY, unlike the real enum.
     */
    FULLSCREEN
}
