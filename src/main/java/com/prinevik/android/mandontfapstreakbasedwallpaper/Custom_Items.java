package com.prinevik.android.mandontfapstreakbasedwallpaper;

/**
 * One wallpaper tile of the grid, built from the link of its image.
 */
public class Custom_Items {

    private final String image_link;

    /**
     * The link is stored as given; a link that fails to load shows the placeholder.
     */
    public Custom_Items(String image_link) {
        this.image_link = image_link;
    }

    public String getImage_link() {
        return image_link;
    }
}
