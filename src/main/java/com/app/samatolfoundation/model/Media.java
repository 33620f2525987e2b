/*
 * Holds one media item, a numeric id and an image string, filled by Gson.
 */
package com.app.samatolfoundation.model;

public class Media {

    int id;
    String image;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }


}
