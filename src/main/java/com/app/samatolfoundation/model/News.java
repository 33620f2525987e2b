/*
 * One article as the server sends it: an id, a numeric type, a title, a description and a media
 * path, each except created_date readable through a getter.
 */
package com.app.samatolfoundation.model;

public class News {

    int id;
    /**
     * 1 text, 2 image, 3 video, 4 audio: NewsAdapter's view types.
     */
    int type;
    String title, description, path, created_date;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }
}
