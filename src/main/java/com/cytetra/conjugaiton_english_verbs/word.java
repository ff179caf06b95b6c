/*
 * Holds one word record: a numeric id and language plus a name, a description, and favourite and
 * history flags kept as strings. set_data fills it and getters read it; only the description and
 * the two flags can be changed afterwards.
 */
package com.cytetra.conjugaiton_english_verbs;

public class word {

    int id;
    int lang;
    String name,description,in_fav,in_hist,cat;

    /**
     * Sets every field except cat.
     */
    public void set_data(int id, String name, String description, String in_fav, String in_hist,int lang) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.in_fav = in_fav;
        this.in_hist = in_hist;
        this.lang = lang;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription () {
        return description;
    }

    public String getIn_fav () {
        return in_fav;
    }

    public int getLang () {
        return lang;
    }

    public String getIn_hist () {
        return in_hist;
    }

    public void setIn_fav (String in_fav) {
        this.in_fav = in_fav;
    }

    public void setIn_hist (String in_hist) {
        this.in_hist = in_hist;
    }

    public void setDescription (String description) {
        this.description = description;
    }
}
