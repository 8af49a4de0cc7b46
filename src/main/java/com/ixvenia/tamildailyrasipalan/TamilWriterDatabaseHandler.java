/*
 * Keeps the app's SQLite database of daily rasi entries and a single reminder-settings row. On
 * first use createDataBase checks for the database file and lets the SQLiteOpenHelper create it,
 * which runs onCreate and its bundled scripts. It then overwrites that file byte for byte with the
 * copy in the assets folder. When the helper opens a file stored with a version below
 * DATABASE_VERSION, onUpgrade reruns the same scripts in the same order. Reads and writes use the
 * helper's cached handle, while openDataBase keeps a separate read-write handle in myDataBase that
 * isDBOpen and close act on.
 */
package com.ixvenia.tamildailyrasipalan;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class TamilWriterDatabaseHandler extends SQLiteOpenHelper  {
	
	// All Static variables
	// Database Version
	private static final int DATABASE_VERSION = 22;
	// Database Name
	private static final String DATABASE_NAME = "tamildailyrasipalan";
	// Table names
	private static final String TABLE_TAMILDAILYRASIPALAN = "RasiPalan";
	/**
	 * Rows of RasiPalan are looked up by their ID text, while RasiPalanReminder is only read and
	 * written at id 1.
	 */
	private static final String TABLE_TAMILDAILYRASIPALANREMINDER = "RasiPalanReminder";

	//Rasi palan table column names
	private static final String KEY_TS_ID = "ID";
	private static final String KEY_TS_ROWID = "rowid";
	private static final String KEY_TS_RASI = "Rasi";
	private static final String KEY_TS_NALLANERAM = "Nallaneram";
	private static final String KEY_TS_RAGUKALAM = "Ragukalam";
	private static final String KEY_TS_EMAGANDAM = "Emagandam";
	private static final String KEY_TS_CHANDRASHTAMAM = "Chandrashtamam";
	private static final String KEY_TS_PRADOSHAM = "Pradosham";
	private static final String KEY_TS_NOMOON = "Nomoon";
	private static final String KEY_TS_FULLMOON = "Fullmoon";
	private static final String KEY_TS_EXTRAINFO = "Extrainfo";
	
	//Reminder columns
	private static final String KEY_TS_REMID = "id";
	private static final String KEY_TS_PRADOSHAMREM = "Pradosham";
	/**
	 * SQLite compares column names without regard to case, so this lower-case spelling matches the
	 * column however the table script capitalises it.
	 */
	private static final String KEY_TS_CHANDRASHTAMAMREM = "chandrashtamam";
	private static final String KEY_TS_NOMOONMAIN = "Nomoon";
	private static final String KEY_TS_FULLMOONMAIN = "Fullmoon";
	
	/**
	 * Set only by openDataBase; isDBOpen and close dereference it, so openDataBase must have run
	 * first.
	 */
	private SQLiteDatabase myDataBase; 
 
	private final Context myContext;
	  /**
	   * The folder the helper uses for DATABASE_NAME, taken from the context, so checkDataBase and
	   * copyDataBase look at the same file that getReadableDatabase opens.
	   */
	  private final String DB_PATH;

	  /**
	   * The helper is only configured here; no file is opened or created until createDataBase,
	   * openDataBase or a getReadableDatabase or getWritableDatabase call.
	   */
	  public TamilWriterDatabaseHandler(Context context) {
		  super(context, DATABASE_NAME, null, DATABASE_VERSION);
		  this.myContext = context;
		  // For example, if getDatabasePath returns <dir>/tamildailyrasipalan, DB_PATH becomes
		  // <dir>/, keeping the trailing slash that the later concatenations rely on.
		  DB_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
	  }// constructor

	public void createDataBase() throws IOException{
		  boolean dbExist = checkDataBase();
		  if(!dbExist){
			  // Opening and closing through the helper creates the folder and the file and runs
			  // onCreate, so copyDataBase has a file at DB_PATH to overwrite; what the scripts
			  // built is then replaced by the asset's bytes.
			  this.getReadableDatabase().close();
					try {
				  			copyDataBase();
				  	} 
				catch (IOException e) {
				  			// The IOException becomes an unchecked Error, so callers do not
				  			// receive it through the declared throws IOException.
				  			throw new Error("Error copying database");
			  	}
		  }
	}
	
 
	private boolean checkDataBase(){
					// Only the file's existence is tested, so an empty or partial file counts as
					// present and createDataBase leaves it in place.
					File dbFile = new File(DB_PATH + DATABASE_NAME);
					return dbFile.exists();
	  }
 

	  /**
	* Copies your database from your local assets-folder to the just created empty database in the
	* system folder, from where it can be accessed and handled.
	* This is done by transfering bytestream.
	* */
	  private void copyDataBase() throws IOException{
		//Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(DATABASE_NAME);
		// Path to the just created empty db
		String outFileName = DB_PATH + DATABASE_NAME;
		//Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);
		try {
			//transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at the end of the asset, which ends the loop; each pass writes only
			// the bytes just read, so a final partial buffer, say 300 of 1024, is not padded.
			while ((length = myInput.read(buffer))>0){
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();
		} finally {
			//Close the streams, also when a read or write fails
			myOutput.close();
			myInput.close();
		}

	  }

	  public void openDataBase() throws SQLException{
		//Open the database
		String myPath = DB_PATH + DATABASE_NAME;
	    // Opens the file directly rather than through the helper, so neither onCreate nor
	    // onUpgrade runs here and the file must already exist, as createDataBase ensures.
	    myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE );

	  }

	public boolean isDBOpen()
	{  		
	 return 	myDataBase.isOpen();
	}
	@Override
	public void close() {
		    	    // Closes only the handle from openDataBase; a handle the helper cached through
		    	    // getReadableDatabase or getWritableDatabase is not closed by this override.
		    	    myDataBase.close();
	}
  	
	private void deleteDataBase()
	{
		File dbFile = new File(DB_PATH + DATABASE_NAME);
			// Removing the file makes checkDataBase return false, so the next createDataBase
			// copies the asset again.
			dbFile.delete();
	}


	// Creating Tables from the bundled SQL scripts
	@Override
	public void onCreate(SQLiteDatabase db) {
		// The scripts run in this fixed order, one line per execSQL call, so each line must hold
		// one complete statement. A failing line is skipped and the rest of its script still runs.
		InputStream in_s = myContext.getResources().openRawResource(R.raw.dbupdatetwentytwosecondhalf);
  		BufferedReader r = new BufferedReader(new InputStreamReader(in_s));
        // Any exception other than SQLException ends this script early; the next block still opens
        // and runs its own resource.
        try {
			while (r.ready()) {
			   try { db.execSQL(r.readLine()); } catch (SQLException e) { }
			}
			r.close();
  			in_s.close();
		} catch (Exception e1) {
		}
		
		// The scripts share one db and run one after another, so statements here see every change
		// the earlier script made.
		InputStream in_s2 = myContext.getResources().openRawResource(R.raw.dbupdatetwentythreefirsthalf);
		BufferedReader r2 = new BufferedReader(new InputStreamReader(in_s2));
		try {
			while (r2.ready()) {
				try { db.execSQL(r2.readLine()); } catch (SQLException e) { }
			}
			r2.close();
			in_s2.close();
		} catch (Exception e1) {
		}
		
		InputStream in_s2b = myContext.getResources().openRawResource(R.raw.dbupdatetwentythreejulyaugust);
		BufferedReader r2b = new BufferedReader(new InputStreamReader(in_s2b));
		try {
			while (r2b.ready()) {
				try { db.execSQL(r2b.readLine()); } catch (SQLException e) { }
			}
			r2b.close();
			in_s2b.close();
		} catch (Exception e1) {
		}
		
		InputStream in_s2c = myContext.getResources().openRawResource(R.raw.dbupdatetwentythreesepoctober);
		BufferedReader r2c = new BufferedReader(new InputStreamReader(in_s2c));
		try {
			while (r2c.ready()) {
				try { db.execSQL(r2c.readLine()); } catch (SQLException e) { }
			}
			r2c.close();
			in_s2c.close();
		} catch (Exception e1) {
		}
		
		InputStream in_s2d = myContext.getResources().openRawResource(R.raw.dbupdatetwentythreenovdecember);
 		BufferedReader r2d = new BufferedReader(new InputStreamReader(in_s2d));
         try {
			while (r2d.ready()) {
			   try { db.execSQL(r2d.readLine()); } catch (SQLException e) { }
			}
			r2d.close();
 			in_s2d.close();
		} catch (Exception e1) {
		}
		
		InputStream in_s_d2 = myContext.getResources().openRawResource(R.raw.dbupdatetwentyfourfirsthalf);
 		BufferedReader r_d2 = new BufferedReader(new InputStreamReader(in_s_d2));
         try {
			while (r_d2.ready()) {
			   try { db.execSQL(r_d2.readLine()); } catch (SQLException e) { }
			}
			r_d2.close();
 			in_s_d2.close();
		} catch (Exception e1) {
		}
		
		
		InputStream in_s3 = myContext.getResources().openRawResource(R.raw.dbupdatetwentyfoursecondhalf);
 		BufferedReader r3 = new BufferedReader(new InputStreamReader(in_s3));
         try {
			while (r3.ready()) {
			   try { db.execSQL(r3.readLine()); } catch (SQLException e) { }
			}
			r3.close();
 			in_s3.close();
		} catch (Exception e1) {
		}
		
		InputStream in_s4 = myContext.getResources().openRawResource(R.raw.dbupdatetwentyfive);
 		BufferedReader r4 = new BufferedReader(new InputStreamReader(in_s4));
         try {
			while (r4.ready()) {
			   try { db.execSQL(r4.readLine()); } catch (SQLException e) { }
			}
			r4.close();
 			in_s4.close();
		} catch (Exception e1) {
		}
		
		InputStream in_s5 = myContext.getResources().openRawResource(R.raw.dbupdatetwentysixfirsthalf);
 		BufferedReader r5 = new BufferedReader(new InputStreamReader(in_s5));
         try {
			while (r5.ready()) {
			   try { db.execSQL(r5.readLine()); } catch (SQLException e) { }
			}
			r5.close();
 			in_s5.close();
		} catch (Exception e1) {
		}
	
		
		// Last of the ten scripts, so its statements run after, and see the results of, all nine
		// before it.
		InputStream in_s5b = myContext.getResources().openRawResource(R.raw.dbupdatetwentysixsecondhalf);
		BufferedReader r5b = new BufferedReader(new InputStreamReader(in_s5b));
		try {
			while (r5b.ready()) {
				try { db.execSQL(r5b.readLine()); } catch (SQLException e) { }
			}
			r5b.close();
			in_s5b.close();
		} catch (Exception e1) {
		}
	}

	// Upgrading database by re-running the bundled SQL scripts
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// This reruns the same ten scripts as onCreate whatever oldVersion is. The scripts must
		// therefore work on a database that already holds their earlier data.
		if (oldVersion < newVersion) {
			// SQLiteOpenHelper calls onUpgrade only when the stored version is lower than
			// DATABASE_VERSION, so the guard above holds whenever the helper is the caller.
			InputStream in_s = myContext.getResources().openRawResource(R.raw.dbupdatetwentytwosecondhalf);
	 		BufferedReader r = new BufferedReader(new InputStreamReader(in_s));
	         try {
				while (r.ready()) {
				   try { db.execSQL(r.readLine()); } catch (SQLException e) { }
				}
				r.close();
	 			in_s.close();
			} catch (Exception e1) {
			} 
	         
	         InputStream in_s2 = myContext.getResources().openRawResource(R.raw.dbupdatetwentythreefirsthalf);
				BufferedReader r2 = new BufferedReader(new InputStreamReader(in_s2));
				try {
					while (r2.ready()) {
						try { db.execSQL(r2.readLine()); } catch (SQLException e) { }
					}
					r2.close();
					in_s2.close();
				} catch (Exception e1) {
				}
				
				InputStream in_s2b = myContext.getResources().openRawResource(R.raw.dbupdatetwentythreejulyaugust);
				BufferedReader r2b = new BufferedReader(new InputStreamReader(in_s2b));
				try {
					while (r2b.ready()) {
						try { db.execSQL(r2b.readLine()); } catch (SQLException e) { }
					}
					r2b.close();
					in_s2b.close();
				} catch (Exception e1) {
				}
				
				InputStream in_s2c = myContext.getResources().openRawResource(R.raw.dbupdatetwentythreesepoctober);
				BufferedReader r2c = new BufferedReader(new InputStreamReader(in_s2c));
				try {
					while (r2c.ready()) {
						try { db.execSQL(r2c.readLine()); } catch (SQLException e) { }
					}
					r2c.close();
					in_s2c.close();
				} catch (Exception e1) {
				}
				
				InputStream in_s2d = myContext.getResources().openRawResource(R.raw.dbupdatetwentythreenovdecember);
		 		BufferedReader r2d = new BufferedReader(new InputStreamReader(in_s2d));
		         try {
					while (r2d.ready()) {
					   try { db.execSQL(r2d.readLine()); } catch (SQLException e) { }
					}
					r2d.close();
		 			in_s2d.close();
				} catch (Exception e1) {
				}
				
				InputStream in_s_d2 = myContext.getResources().openRawResource(R.raw.dbupdatetwentyfourfirsthalf);
		 		BufferedReader r_d2 = new BufferedReader(new InputStreamReader(in_s_d2));
		         try {
					while (r_d2.ready()) {
					   try { db.execSQL(r_d2.readLine()); } catch (SQLException e) { }
					}
					r_d2.close();
		 			in_s_d2.close();
				} catch (Exception e1) {
				}
				
				
				InputStream in_s3 = myContext.getResources().openRawResource(R.raw.dbupdatetwentyfoursecondhalf);
		 		BufferedReader r3 = new BufferedReader(new InputStreamReader(in_s3));
		         try {
					while (r3.ready()) {
					   try { db.execSQL(r3.readLine()); } catch (SQLException e) { }
					}
					r3.close();
		 			in_s3.close();
				} catch (Exception e1) {
				}
				
				InputStream in_s4 = myContext.getResources().openRawResource(R.raw.dbupdatetwentyfive);
		 		BufferedReader r4 = new BufferedReader(new InputStreamReader(in_s4));
		         try {
					while (r4.ready()) {
					   try { db.execSQL(r4.readLine()); } catch (SQLException e) { }
					}
					r4.close();
		 			in_s4.close();
				} catch (Exception e1) {
				}
				
				
				InputStream in_s5 = myContext.getResources().openRawResource(R.raw.dbupdatetwentysixfirsthalf);
		 		BufferedReader r5 = new BufferedReader(new InputStreamReader(in_s5));
		         try {
					while (r5.ready()) {
					   try { db.execSQL(r5.readLine()); } catch (SQLException e) { }
					}
					r5.close();
		 			in_s5.close();
				} catch (Exception e1) {
				}
				
				InputStream in_s5b = myContext.getResources().openRawResource(R.raw.dbupdatetwentysixsecondhalf);
				BufferedReader r5b = new BufferedReader(new InputStreamReader(in_s5b));
				try {
					while (r5b.ready()) {
						try { db.execSQL(r5b.readLine()); } catch (SQLException e) { }
					}
					r5b.close();
					in_s5b.close();
				} catch (Exception e1) {
				}
	         }
		
		
	}

	
	Article getParticularDayRasi(String iddayid) {
		SQLiteDatabase dbrt1 = this.getReadableDatabase(); 
		Article article = new Article();
		// The projection order fixes the cursor indices read below: 0 is ID, 1 is Rasi, and so on
		// through 9 for Extrainfo.
		Cursor ct1 = dbrt1.query(TABLE_TAMILDAILYRASIPALAN, new String[] { KEY_TS_ID,
				KEY_TS_RASI,KEY_TS_NALLANERAM, KEY_TS_RAGUKALAM,KEY_TS_EMAGANDAM, KEY_TS_CHANDRASHTAMAM,
				KEY_TS_PRADOSHAM,KEY_TS_NOMOON,KEY_TS_FULLMOON,KEY_TS_EXTRAINFO}, KEY_TS_ID + "=?",
				new String[] { iddayid }, null, null, null, null);
		if (ct1 != null)
			ct1.moveToFirst();
		// With no matching row the Article is returned with none of its setters called, so callers
		// get its default field values.
		if (ct1.getCount() > 0 ) { //if datas exists for particular id
			article.setId(ct1.getString(0));
			article.setRasipalan(ct1.getString(1));
			article.setNallaneram(ct1.getString(2));
			article.setRagukalam(ct1.getString(3));
			article.setEmagandam(ct1.getString(4));
			article.setChandrashtamam(ct1.getString(5));
			article.setPradosham(ct1.getString(6));
			article.setNomoon(ct1.getString(7));
			article.setFullmoon(ct1.getString(8));
			article.setExtrainfo(ct1.getString(9));
		}
		// Only the cursor is closed; dbrt1 is the helper's cached handle and stays open for later
		// calls.
		ct1.close();
		return article;
		
	}
	
	
	Reminder getRasiPalanReminder() {
		SQLiteDatabase dbrt1 = this.getReadableDatabase(); 
		Reminder reminder = new Reminder();
		// Here index 1 is chandrashtamam and 2 is Pradosham, the reverse of the constants'
		// declaration order, and the setters below follow the projection.
		Cursor ct1 = dbrt1.query(TABLE_TAMILDAILYRASIPALANREMINDER, new String[] { KEY_TS_REMID,
				KEY_TS_CHANDRASHTAMAMREM,KEY_TS_PRADOSHAMREM,KEY_TS_NOMOONMAIN,KEY_TS_FULLMOONMAIN}, KEY_TS_REMID + "=?",
				new String[] { String.valueOf(1) }, null, null, null, null);
		if (ct1 != null)
			ct1.moveToFirst();
		if (ct1.getCount() > 0 ) { //if datas exists for particular id
			// The id column is read as text and parsed, so a non-numeric value throws
			// NumberFormatException.
			reminder.setId(Integer.parseInt(ct1.getString(0)));
			reminder.setChandrashtamam(ct1.getString(1));
			reminder.setPradosham(ct1.getString(2));
			reminder.setNomoon(ct1.getString(3));
			reminder.setFullmoon(ct1.getString(4));
		}
		ct1.close();
		// Closing dbrt1 closes the helper's cached handle; the next getReadableDatabase or
		// getWritableDatabase call reopens the file.
		dbrt1.close();
		return reminder;
		
	}
	
	
	/**
	 * Overwrites all four reminder columns of row id 1 and returns the number of rows changed: 1
	 * when that row exists, 0 when it does not, since update inserts nothing.
	 */
	public int updateReminders(String ChandrashtamamRemParam, String PradoshamRemParam,String NomoonParam,String FullMoonParam) {
		SQLiteDatabase dbupd = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_TS_CHANDRASHTAMAMREM, ChandrashtamamRemParam);
		values.put(KEY_TS_PRADOSHAMREM, PradoshamRemParam);
		values.put(KEY_TS_NOMOONMAIN, NomoonParam);
		values.put(KEY_TS_FULLMOONMAIN, FullMoonParam);

		// updating row
		return dbupd.update(TABLE_TAMILDAILYRASIPALANREMINDER, values, KEY_TS_REMID + " = ?",
				new String[] { String.valueOf(1) });
	}

	
}
