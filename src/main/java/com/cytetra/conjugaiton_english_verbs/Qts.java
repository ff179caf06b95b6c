/*
 * Holds one conjugation question: its mode and tense, an id, the infinitive, a text, the pronoun,
 * and the conjugated form split into two parts plus the complete form. Both constructors only copy
 * values in, and every field has a plain getter and setter with no checks.
 */
package com.cytetra.conjugaiton_english_verbs;

public class Qts {

    private String mode;
    private String temps;
    private int id;
    private String infinitif;
    private String txt_conjug;
    private String pronom;
    private String conjug_p1;
    private String conjug_p2;
    private String conjug_complet;

    /**
     * Sets only id, infinitif and txt_conjug. The other assignments copy each field onto itself,
     * so mode, temps, pronom and the three conjugation fields stay null until a setter is called.
     */
    public Qts(int id, String infinitif, String txt_conjug) {
        this.id = id;
        this.infinitif = infinitif;
        this.txt_conjug = txt_conjug;
        this.pronom = pronom;
        this.conjug_p1 = conjug_p1;
        this.conjug_p2 = conjug_p2;
        this.conjug_complet = conjug_complet;
    }

    public Qts(String mode, String temps, int id, String infinitif, String txt_conjug, String pronom, String conjug_p1, String conjug_p2, String conjug_complet) {
        this.mode = mode;
        this.temps = temps;
        this.id = id;
        this.infinitif = infinitif;
        this.txt_conjug = txt_conjug;
        // Collapses an apostrophe followed by a space, so "j' " becomes "j'" everywhere in the
        // pronoun. A null pronom throws NullPointerException here.
        this.pronom = pronom.replace("j' ", "j'");
        this.conjug_p1 = conjug_p1;
        this.conjug_p2 = conjug_p2;
        this.conjug_complet = conjug_complet;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getTemps() {
        return temps;
    }

    public void setTemps(String temps) {
        this.temps = temps;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInfinitif() {
        return infinitif;
    }

    public void setInfinitif(String infinitif) {
        this.infinitif = infinitif;
    }

    public String getTxt_conjug() {
        return txt_conjug;
    }

    public void setTxt_conjug(String txt_conjug) {
        this.txt_conjug = txt_conjug;
    }

    public String getPronom() {
        return pronom;
    }

    /**
     * Stores the value unchanged, without the apostrophe handling done by the full constructor.
     */
    public void setPronom(String pronom) {
        this.pronom = pronom;
    }

    public String getConjug_p1() {
        return conjug_p1;
    }

    public void setConjug_p1(String conjug_p1) {
        this.conjug_p1 = conjug_p1;
    }

    public String getConjug_p2() {
        return conjug_p2;
    }

    public void setConjug_p2(String conjug_p2) {
        this.conjug_p2 = conjug_p2;
    }

    public String getConjug_complet() {
        return conjug_complet;
    }

    public void setConjug_complet(String conjug_complet) {
        this.conjug_complet = conjug_complet;
    }

}
