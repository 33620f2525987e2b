/*
 * Holds one child record as plain strings, read only through getters. Since there are no setters,
 * the fields are meant to be filled by reflection, as Gson does when decoding the response of the
 * child endpoint.
 */
package com.app.samatolfoundation.model;

public class ChildData {
    /**
     * Gson matches JSON keys to these field names exactly, so the underscored names such as
     * platform_no must not be renamed. Age is kept as a string.
     */
    String name,language,work,station,platform_no,age,image,user_id,id;

    public String getName() {
        return name;
    }

    public String getLanguage() {
        return language;
    }

    public String getWork() {
        return work;
    }

    public String getStation() {
        return station;
    }

    public String getPlatform_no() {
        return platform_no;
    }

    public String getAge() {
        return age;
    }

    public String getImage() {
        return image;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getId() {
        return id;
    }
}
