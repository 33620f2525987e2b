/*
 * Holds the logged-in user's record as Gson decodes it, with getters only. AccountProvider stores
 * it as JSON and also keeps its token apart from it.
 */
package com.app.samatolfoundation.model;

public class UserData {

    int id;
    String email, name,type,token,profile,gender;
    /**
     * An int field decodes to 0 when its JSON key is absent, whereas the String fields stay null.
     */
    int hints;

    public int getId() {
        return id;
    }

    public int getHints() {
        return hints;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getProfile() {
        return profile;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }
}
