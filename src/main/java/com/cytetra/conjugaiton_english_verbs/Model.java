package com.cytetra.conjugaiton_english_verbs;

/**
 * One row of the verb list: the verb's id in Table2 and the verb itself.
 */
public class Model {

    private int id;
    private String verb;

    public Model(int id, String verb) {
        this.id = id;
        this.verb = verb;
    }

    public int getId() {
        return id;
    }

    public String getVerb() {
        return verb;
    }
}
