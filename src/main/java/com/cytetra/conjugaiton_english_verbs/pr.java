/*
 * Holds app-wide static values: the pronoun, mode and tense tables that Test indexes by position,
 * ad unit getters that switch on check_ads, and adaptive banner sizing from the display width.
 * arr_temps, arr_conjug_to and arr_conjug_to_mode are parallel to arr_modes, so a [mode][tense]
 * index pair means the same entry in each.
 */
package com.cytetra.conjugaiton_english_verbs;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdSize;

public class pr {

    /**
     * Each ad getter returns its first id when this is 1 and its second id for any other value.
     */
    static Integer check_ads = 1;
    public static String link_privacy = "https://privacy-policy.example/home";
    public static String link ="https://play.google.com/store/apps/details?id=com.cytetra.conjugaiton_english_verbs";
    static String c = "c",a= "a",p= "p",u= "u",b="b",tiri= "-",tiri_p = "~",slash = "/";
    static String start = c+a+tiri+a+p+p+tiri+p+u+b+tiri;
    public static String v_mode = "", v_temps = "";
    /**
     * Eight entries, with "you" at both 1 and 6; Test treats indices 2 to 4 as third-person
     * singular.
     */
    static public String[] arr_pronoms = {"I", "you", "he", "she", "it", "we", "you", "they"};
    static public String[] arr_modes = {"indicatif", "subjonctif", "conditionnel", "participle"};
    /**
     * One row per mode, in the order of arr_modes: six, three, two and two tenses.
     */
    static public String[][] arr_temps = {{"present", "simple_past", "future", "present_perfect", "past_perfect", "future_perfect"},
            {"present_subjunctive", "past_subjunctive", "past_perfect"}, {"present_conditional", "past_conditional"}, {"present_participle", "past_participle"}};
    /**
     * Same shape as arr_temps; each label matches the tense at the same position.
     */
    public static String[][] arr_conjug_to = {{"to present", "to simple past/preterit", "to future", "to present perfect", "to past perfect", "to future perfect"},
            {"to present subjunctive", "to past subjunctive", "to past perfect"}, {"to present conditional", "to past conditional"}, {"to present participle", "to past participle"}};
    public static String[] arr_conjug_to_mode = {"(Indicatif)", "(Subjonctif)", "(Conditional)", "(Participle)"};

    public static String get_app_id(){
        if(check_ads==1){
            return "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
        }else {
            return "ca-app-pub-3940256099942544~3347511713";
        }
    }

    public static String get_bnr() {
        if (check_ads == 1) {
            return "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        } else {
            return "ca-app-pub-3940256099942544/6300978111";
        }
    }

    public static String get_inter() {
        if (check_ads == 1) {
            return "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        } else {
            return "ca-app-pub-3940256099942544/1033173712";
        }
    }

    public static String get_open_ap() {
        if (check_ads == 1) {
            return "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        } else {
            return "ca-app-pub-3940256099942544/9257395921";
        }
    }

    public static AdSize getAdSize(Display display, Context activity_context) {
        // Determine the screen width to use for the ad width.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Converts pixels to density-independent pixels, e.g. 1080 px at density 3.0 gives an ad
        // width of 360.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity_context, adWidth);
    }
}
