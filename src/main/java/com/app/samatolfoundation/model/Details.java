/*
 * Holds the data of a details answer: a single description, read through its getter.
 */
package com.app.samatolfoundation.model;

public class Details {

    String description;

    public String getDescription() {
        return description;
    }
}
