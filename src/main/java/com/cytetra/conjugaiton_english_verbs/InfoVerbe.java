/*
 * Holds one verb row and turns its stored conjugation strings into HTML for display. The
 * constructor runs every conjugation string through conj_format, which turns bracket markers into
 * colored font tags and asterisks into line breaks, and splits rep13 into the infinitive and the
 * two participles. Most c getters then expand a single stored form into a six-line pronoun table
 * through getformt, or through getformt2 when the third-person singular differs. getC11 and getC12
 * return their strings as stored.
 */
package com.cytetra.conjugaiton_english_verbs;

import android.util.Log;

public class InfoVerbe {

	private int id;
	/**
	 * Each c field holds conj_format output, so it may already contain HTML tags.
	 */
	private String verb, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13;
	private String groupe , description , aux , syn;
	private String verb_infinitif, verb_past_participle, verb_present_participle, verb_type;
	private String infinitif_present, infinitif_passe, participe_present, participe_passe, 
	indicatif_present, indicatif_imparfait, indicatif_passe_simple, indicatif_passe_compose,
	indicatif_plus_que_parfait, indicatif_passe_anterieur, indicatif_futur_simple, indicatif_futur_anterieur,
	imperatif_present, imperatif_passe, conditionnel_present, conditionnel_Passe_1eme_forme,
	conditionnel_Passe_2ere_forme, subjonctif_present, subjonctif_passe, subjonctif_imparfait,
	subjonctif_plus_que_parfait;
	
	private String fav , hist;
	
	public String getFav() {
		return fav;
	}

	public void setFav(String fav) {
		this.fav = fav;
	}

	public String getHist() {
		return hist;
	}

	public void setHist(String hist) {
		this.hist = hist;
	}

	/**
	 * Note the argument order: rep13 and verb_type come after fav and hist. Every rep must be
	 * non-null, because conj_format calls replace on it.
	 */
	public InfoVerbe(int id, String verb,
			String rep1,
			String rep2,
			String rep3,
			String rep4,
			String rep5,
			String rep6,
			String rep7,
			String rep8,
			String rep9,
			String rep10,
			String rep11,
			String rep12,
			String fav , String hist, String rep13,		String verb_type) {
		this.id = id;
		this.fav = fav;
		this.hist = hist;
		this.verb = verb;
		this.c1 = conj_format(rep1);
		this.c2 = conj_format(rep2);
		this.c3 = conj_format(rep3);
		this.c4 = conj_format(rep4);
		this.c5 = conj_format(rep5);
		this.c6 = conj_format(rep6);
		this.c7 = conj_format(rep7);
		this.c8 = conj_format(rep8);
		this.c9 = conj_format(rep9);
		this.c10 = conj_format(rep10);
		this.c11 = conj_format(rep11);
		this.c12 = conj_format(rep12);
		this.c13 = conj_format(rep13);
		
		Log.i("ffffffffffffd_1" , rep1);
		Log.i("ffffffffffffd_2" , rep2);
		Log.i("ffffffffffffd_3" , rep3);
		Log.i("ffffffffffffd_4" , rep4);
		Log.i("ffffffffffffd_5" , rep5);
		Log.i("ffffffffffffd_6" , rep6);
		Log.i("ffffffffffffd_7" , rep7);
		Log.i("ffffffffffffd_8" , rep8);
		Log.i("ffffffffffffd_9" , rep9);
		Log.i("ffffffffffffd_10" , rep10);
		Log.i("ffffffffffffd_11" , rep11);
		Log.i("ffffffffffffd_12" , rep12);
		Log.i("ffffffffffffd_13" , rep13);
		Log.i("ffffffffffffd_hist" , hist);
		Log.i("ffffffffffffd_fav" , fav);
		
		// rep13 holds "infinitive,past participle,present participle"
		String[] splited = rep13.split(",");
		// The split runs on the raw rep13, not on c13. For example "go,gone,going" gives go, gone
		// and going; fewer than three comma parts throws ArrayIndexOutOfBoundsException.
		this.verb_infinitif = splited[0];
		this.verb_past_participle = splited[1];
		this.verb_present_participle = splited[2];
		this.verb_type = verb_type;
	}

	public String getVerb_type() {
		
		// Only "1" counts as irregular; "0" or any other value gives "Regular".
		if(verb_type.equals("1"))
		{
			return "Irregular";
		}
		else 
		{
			return "Regular";
		}
		
		
	}

	public void setVerb_type(String verb_type) {
		this.verb_type = verb_type;
	}

	public String getVerb_infinitif() {
		return verb_infinitif;
	}

	
	public String getVerb_present_participle() {
		return verb_present_participle;
	}

	
	public String getVerb_past_participle() {
		return verb_past_participle;
	}

	
	/**
	 * Example: "[go]*x" becomes "<font color='#D32F2F'>go</font><br>x". The first replace removes
	 * the space after "j'".
	 */
	private String conj_format(String v) {
		v = v.replace("j' ", "j'");
		v = v.replace("[", "<font color='#D32F2F'>");
		v = v.replace("]", "</font>");
		v = v.replace("*" , "<br>");

		return v;
	}

	

	public int getId() {
		return id;
	}
	
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	
	public String getGroupe() {
		return groupe;
	}
	
	public void setGroupe(String groupe) {
		this.groupe = groupe;
	}

	public String getAux() {
		return aux;
	}

	public void setAux(String aux) {
		this.aux = aux;
	}

	public String getSyn() {
		return syn;
	}

	public void setSyn(String syn) {
		this.syn = syn;
	}

	/**
	 * c1 must hold at least one comma. Example: "walk,walks" gives walk for I, you, we and they,
	 * and walks, highlighted, for he, she, it.
	 */
	public String getC1() {
		
		String[] splited1 = c1.split(",");
		
		return getformt2(splited1[0] , splited1[1]);
	}

	public void setC1(String c1) {
		this.c1 = c1;
	}

	/**
	 * Only when the string contains a semicolon is it cut at the first comma, so "a,b;c" gives "a"
	 * while "a,b" stays whole; the result is then repeated for all six pronouns.
	 */
	public String getC2() {
		
		String str_out = c2;
		if(c2.contains(";"))
		{
			String[] splited1 = c2.split(",");
			str_out = splited1[0];
		}
		str_out = getformt(str_out);
		
		return str_out;
	}

	public void setC2(String c2) {
		this.c2 = c2;
	}

	/**
	 * Same cutting and expansion as getC2.
	 */
	public String getC3() {
		String str_out = c3;
		if(c3.contains(";"))
		{
			String[] splited1 = c3.split(",");
			str_out = splited1[0];
		}
		str_out = getformt(str_out);
		
		return str_out;
	}

	public void setC3(String c3) {
		this.c3 = c3;
	}

	/**
	 * Same split as getC1: the first part is used for most pronouns and the second for the third
	 * person; at least one comma is required.
	 */
	public String getC4() {
		String[] splited1 = c4.split(",");
		return getformt2(splited1[0] , splited1[1]);		}

	public void setC4(String c4) {
		this.c4 = c4;
	}

	public String getC5() {
		String str_out = c5;
		if(c5.contains(";"))
		{
			String[] splited1 = c5.split(",");
			str_out = splited1[0];
		}
		str_out = getformt(str_out);
		
		return str_out;
	}

	public void setC5(String c5) {
		this.c5 = c5;
	}

	public String getC6() {
		String str_out = c6;
		if(c6.contains(";"))
		{
			String[] splited1 = c6.split(",");
			str_out = splited1[0];
		}
		str_out = getformt(str_out);
		
		return str_out;
	}

	public void setC6(String c6) {
		this.c6 = c6;
	}

	public String getC7() {
		String str_out = c7;
		if(c7.contains(";"))
		{
			String[] splited1 = c7.split(",");
			str_out = splited1[0];
		}
		str_out = getformt(str_out);
		
		return str_out;
	}

	public void setC7(String c7) {
		this.c7 = c7;
	}


	public String getC8() {
		String str_out = c8;
		if(c8.contains(";"))
		{
			String[] splited1 = c8.split(",");
			str_out = splited1[0];
		}
			
		str_out = getformt(str_out);
			
			return str_out;
	}

	public void setC8(String c8) {
		this.c8 = c8;
	}

	public String getC9() {
		String str_out = c9;
		if(c9.contains(";"))
		{
			String[] splited1 = c9.split(",");
			str_out = splited1[0];
		}
				
		// Puts the literal "noo " before the form ahead of the pronoun expansion, so every row
		// reads pronoun, "noo ", form.
		str_out = getformt("noo " + str_out+"");
				
				return str_out;
	}
	public void setC9(String c9) {
		this.c9 = c9;
	}


	public String getC10() {
		
		String str_out = c10;
		if(c10.contains(";"))
		{
			String[] splited1 = c10.split(",");
			str_out = splited1[0];
		}
		str_out = getformt(str_out);
		return str_out;
	}
	public void setC10(String c10) {
		this.c10 = c10;
	}

	/**
	 * Returned as stored after conj_format, with no pronoun table.
	 */
	public String getC11() {
		return c11;
	}

	public void setC11(String c11) {
		this.c11 = c11;
	}

	public String getC12() {
		return c12;
	}

	public void setC12(String c12) {
		this.c12 = c12;
	}

	public String getC13() {
		String str_out = c13;
		if(c13.contains(";"))
		{
			String[] splited1 = c13.split(",");
			str_out = splited1[0];
		}
		
		str_out = getformt(str_out);
		return str_out;
	}

	public void setC13(String c13) {
		this.c13 = c13;
	}

	
	public String getVerb() {
		return verb;
	}

	public void setVerb(String verb) {
		this.verb = verb;
	}
	
	
	/**
	 * Builds six <br>-separated rows for I, you, he, she, it, we, you and they; each pronoun sits
	 * in its own font tag and rep is appended unchanged.
	 */
	public String getformt(String rep) {
		String str_out = "<font color='#000000'>I </font>" + rep + "<br>" + "<font color='#000000'>you </font>" + rep + "<br>" + "<font color='#000000'>he, she, it </font>" + rep 
				+ "<br>" + "<font color='#000000'>we </font>" + rep + "<br>" + "<font color='#000000'>you  </font>" + rep + "<br>"+ "<font color='#000000'>they </font>" + rep;

		return str_out;
	}
	
	// Same table as getformt, with a separate highlighted third-person form
	public String getformt2(String rep , String rep2) {
		// Only rep2 gets the same highlight color that conj_format uses for bracketed text.
		String str_out = "<font color='#000000'>I </font>" + rep + "<br>" + "<font color='#000000'>you </font>" + rep + "<br>" + 
				"<font color='#000000'>he, she, it </font><font color='#D32F2F'>" + rep2 + "</font><br>" 
				+ "<font color='#000000'>we </font>" + rep + "<br>" + "<font color='#000000'>you  </font>" + rep + "<br>"+ "<font color='#000000'>they </font>" + rep;

		return str_out;
	}
	
}
