/*
 * Copies a bundled SQLite file from the app's assets into the app's databases directory when no
 * readable copy exists, then opens it and answers queries on the verb rows in Table2. Callers must
 * call createDataBase and then openDataBase before any query method, because every query goes
 * through myDataBase, which only openDataBase sets. Favourites are kept as a date-time string in
 * the fav column, and an empty string means the verb is not a favourite. Raising the version
 * number passed to the super constructor makes onUpgrade copy the asset over the existing file.
 */
package com.cytetra.conjugaiton_english_verbs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Directory that holds the database file, ending in a slash so that DB_PATH + DB_NAME forms
	 * the full file path.
	 */
	String DB_PATH = null;

	private static String db_words = "words";

	/**
	 * The same name is used for the asset and for the database file, so the copy lands where
	 * SQLiteOpenHelper expects its file.
	 */
	private static String DB_NAME = "pic.dex";
	private SQLiteDatabase myDataBase;
	private final Context myContext;

	public DatabaseHelper(Context context) {
		// Version 10: when the stored version is lower, the next getWritableDatabase runs
		// onUpgrade.
		super(context, DB_NAME, null, 10);
		this.myContext = context;
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
		Log.e("Path 1", DB_PATH);

	}

	public void createDataBase() throws IOException {
		boolean dbExist = checkDataBase();
		if (dbExist) {
			// do nothing - database already exist
		} else {
			// By calling this method an empty database will be created into
			// the default system path of your application
			// so we are going to be able to overwrite that database with our
			// database.
			this.getWritableDatabase();
			try {
				copyDataBase();
			} catch (IOException e) {
				// A failed copy is turned into an Error, so startup stops instead of going on with
				// the empty file that getWritableDatabase created.
				throw new Error("Error copying database");
			}
		}

	}

	/**
	 * Treats the database as present only if the file opens read-write; any SQLiteException, such
	 * as a missing file, counts as absent. The test connection is closed at once.
	 */
	private boolean checkDataBase() {

		SQLiteDatabase checkDB = null;
		try {
			String myPath = DB_PATH + DB_NAME;
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READWRITE);
		} catch (SQLiteException e) {
			// database doesn't exist yet.
		}
		if (checkDB != null) {
			checkDB.close();
		}
		return checkDB != null ? true : false;
	}

	/**
	 * Streams the asset in 1024-byte chunks and overwrites the target file; read returns -1 at the
	 * end, which ends the loop.
	 */
	private void copyDataBase() throws IOException {
		// Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(DB_NAME);
		// Path to the just created empty db
		String outFileName = DB_PATH + DB_NAME;
		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);
		// transfer bytes from the input file to the output file
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	/**
	 * Opens a second connection, separate from the one SQLiteOpenHelper manages; every query
	 * method in this class uses it.
	 */
	public void openDataBase() throws SQLException {
		// Open the database
		String myPath = DB_PATH + DB_NAME;
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	@Override
	public synchronized void close() {
		if (myDataBase != null)
			myDataBase.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.i("newVersion: ", newVersion + " , " + oldVersion);
		// Replace the database with the bundled copy on a version bump
		if (newVersion > oldVersion) {
			try {
				copyDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Returns a cursor with one random row. Nb_qts.verbs_type "regular" adds irrigular = 0,
	 * "irregular" adds irrigular = 1, and any other value adds no filter; just_fav 1 keeps only
	 * rows whose fav is not empty. The 1=1 lets every optional clause begin with "and". Example:
	 * "irregular", 1, column c3 gives SELECT id, verb, c3 from Table2 where 1=1 and irrigular = 1
	 * and fav <> '' ORDER BY RANDOM() limit 1. The cursor is empty when no row matches.
	 */
	public Cursor getOneItem(String david_teste,int just_fav) {

		String condition_verb_type="";
		String just_fav_str="";
		
		if(just_fav==1) just_fav_str=" and fav <> '' ";
		
		if(Nb_qts.verbs_type.equals("regular"))
		{
			condition_verb_type =  " and irrigular = 0 ";
		}
		else if(Nb_qts.verbs_type.equals("irregular"))
		{
			condition_verb_type =  " and irrigular = 1 ";
		}
		
		
		String david_var = "SELECT id, verb, "+ david_teste +" from "
				+ "Table2" + "  where 1=1  " + condition_verb_type + " "+just_fav_str+" ORDER BY RANDOM() "
				+ "limit 1" ;
		
		Log.i("hddhdh" , david_var);
		
		return myDataBase
		.rawQuery(david_var , null);
		
	}

	/**
	 * d_search "fav" keeps favourites only, and any other value keeps all rows; d_srt_order "az"
	 * sorts by verb ascending, and any other value sorts descending.
	 */
	public Cursor get_all_verbs(String d_search,String d_srt_order,String from_where) {
		
		String david_var="";
		
		if(d_search.equals("fav"))
		{
			david_var = "SELECT i.* FROM Table2 i where 1=1 and fav <> '' ";
		}
		else
		{
			david_var = "SELECT i.* FROM Table2 i where 1=1 ";
		}
		
		if(d_srt_order.equals("az"))
		{
			david_var = david_var + "order by i.verb asc" ;
		}
		else
		{
			david_var = david_var + "order by i.verb desc" ;
		}
		
		return myDataBase
				.rawQuery(david_var, null);
	}

	public Cursor get_info_verbe_by_id(int _id) {

		return myDataBase
				.rawQuery(
						"select * from Table2 where id = " + _id ,
						null);
	}

	/**
	 * cl_id 0 clears the mark and any other value stamps the current date-time. Returns true when
	 * at least one row changed, so an unknown id gives false.
	 */
	public boolean updateFav(int v_id , int cl_id) {
		ContentValues initialValues = new ContentValues();

		if (cl_id == 0) {
			initialValues.put("fav", "");
		} else {
			initialValues.put("fav", getDateTime());
		}

		return myDataBase.update("Table2", initialValues, "id =" + v_id, null) > 0;
	}

	/**
	 * Returns a one-row cursor whose first column is the count.
	 */
	public Cursor getCountFav() {

		return myDataBase
				.rawQuery(
						"SELECT count(*) from infinitif where fav <> ''", null);
	}

	public Cursor getCountFav(int hist) {

		return myDataBase
				.rawQuery(
						"SELECT count(*) from infinitif where fav <> '' and hist="
								+ hist, null);
	}

	/**
	 * SQLite table names ignore case, so table2 reads Table2; the count covers every favourite
	 * row.
	 */
	public Cursor getCountFavGrSelected(int [] tab) {



		return myDataBase.rawQuery("SELECT count(*) FROM table2 where fav <> '' " ,
				null);
	}


	/**
	 * The fixed-width pattern yyyy-MM-dd HH:mm:ss gives strings that sort in time order and are
	 * never empty.
	 */
	public static String getDateTime() {
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		Date date = new Date();
		return dateFormat.format(date);
	}

	
	   /**
	    * Arrays.toString gives "[1, 2, 3]", and removing the brackets leaves "1, 2, 3"; an empty
	    * array gives "".
	    */
	   public String arr_to_string(int[] tab)
	    {   
			String str_tbl = Arrays.toString(tab);
			str_tbl = str_tbl.replace("[","");
			str_tbl = str_tbl.replace("]","");
			
	    	return str_tbl;    	
	    }
}
