/*
 * Keeps a local copy of an SQLite database that ships in the app assets under DB_NAME, and reads
 * its templefacts table. createDataBase replaces any existing file with the asset copy and is
 * meant to run before openDataBase or any query. onUpgrade does the same copy whenever DB_VERSION
 * is raised. getAllTempleFacts opens the database through the helper and returns every row ordered
 * by ID.
 */
package com.ixvenia.tamildailyrasipalan;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class TempleFactsDBHelper extends SQLiteOpenHelper {
	// The helper's own databases folder for DB_NAME, taken from the context.
	private final String DB_PATH;
    private static final String DB_NAME = "tntemplefacts";
    /**
     * Raising this value makes onUpgrade replace the file with the asset copy on the next open.
     */
    public static final int DB_VERSION = 4;
    private final String TABLE_TEMPLEFACTS = "templefacts";
    private final Context context;
    /**
     * Static and shared: openDataBase sets it and close() closes it. getAllTempleFacts uses its
     * own local database instead.
     */
    public static SQLiteDatabase db;

    public TempleFactsDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }

    /**
     * An existing file is always deleted and recopied, so the asset version wins. A copy failure
     * is rethrown as an Error.
     */
    public void createDataBase() throws IOException {
        if (checkDataBase()) {
        	deleteDataBase();
        	try {
                copyDataBase();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        } else {
            // When no file exists yet, opening a readable database first creates the databases
            // folder and an empty file, which the copy then overwrites.
            this.getReadableDatabase().close();
            try {
                copyDataBase();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }
    
    /**
     * a simple method to delete the database, this is used by createDataBase and onUpgrade
     */
    private void deleteDataBase() {
        File file = new File(DB_PATH + DB_NAME);
        file.delete();
    }

    private boolean checkDataBase() {
        File file = new File(DB_PATH + DB_NAME);
        return file.exists();
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the system folder, from where it can be accessed and handled.
     * This is done by transferring byte stream.
     * */
    private void copyDataBase() throws IOException {
        InputStream inputStream = context.getAssets().open(DB_NAME);
        String outFileName = DB_PATH + DB_NAME;
        OutputStream outputStream = new FileOutputStream(outFileName);
        try {
            byte[] buffer = new byte[1024];
            int length;
            // Copies the asset in 1 KB chunks until read returns -1 at the end of the stream.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            } outputStream.flush();
        } finally {
            outputStream.close();
            inputStream.close();
        }
    }

    public void openDataBase() throws SQLException {
        String myPath = DB_PATH + DB_NAME;
        db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public void close() {
        // Requires openDataBase to have run first, because it closes only the static db.
        db.close();
    }

    /**
     * Left empty because the schema and data come from the asset copy.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	// Replaces the existing file with the asset, so any local changes to the database are
    	// lost.
    	deleteDataBase();
        try {
                copyDataBase();
        } catch (IOException e) {
            throw new Error("Error copying database");
        }
        
    }

    public List<TempleFact> getAllTempleFacts() {
        List<TempleFact> dataList = new ArrayList<TempleFact>();
        TempleFact data = null;        
               
        SQLiteDatabase db = this.getWritableDatabase();        
        Cursor c;
        // SELECT * depends on the column order: id, fact, extraone, extratwo, templename and
        // metatext at indexes 0 to 5.
        String selectQuery = "SELECT  * FROM " + TABLE_TEMPLEFACTS + " ORDER BY ID";

        c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do{
                data = new TempleFact();
                // The id is read as a string and parsed, so a non-numeric value throws
                // NumberFormatException.
                data.setId(Integer.parseInt(c.getString(0)));
                data.setFact(c.getString(1));
                data.setExtraone(c.getString(2));
                data.setExtratwo(c.getString(3));
                data.setTemplename(c.getString(4));
                data.setMetatext(c.getString(5));
                dataList.add(data);
            } while (c.moveToNext());
        }
        c.close();
        // Closes the database after each call; an empty table returns an empty list.
        db.close();
        return dataList;
}  
    
}
