/*
 * Reads puzzle content from the SQLite database that DataStoreHelper provides. One shared instance
 * wraps the helper, and every query uses the database field, which only open() sets. Callers must
 * call open() before querying and close() afterwards, as StoryListFragment does. Each query runs a
 * raw SELECT, walks the cursor from the first row until it is past the last, copies columns into a
 * list or array, and closes the cursor before returning.
 */
package com.norvirel.river_crossing_puzzle.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvirel.river_crossing_puzzle.model.PuzzleData;

import java.util.ArrayList;
import java.util.List;

public class DataStore {

    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    /**
     * Created by the first getInstance call and returned unchanged by every later call.
     */
    private static DataStore instance;
    private String tableName = "kode_data";
    /**
     * Overwritten on each row that getStories reads, so after a call they hold the last row's
     * title and text, or their earlier values if the table was empty.
     */
    String storyTitle;
    String storyText;

    /**
     * Private so that instances come only through getInstance.
     */
    private DataStore (Context context) {
        openHelper = new DataStoreHelper(context);
    }

    /**
     * Only the first caller's context reaches the helper; contexts passed on later calls are
     * ignored because the instance already exists.
     */
    public static DataStore getInstance(Context context) {
        if (instance == null) {
            instance = new DataStore(context);
        }
        return instance;
    }

    /**
     * The id is read by column name, but title and text are read by position 1 and 2 of SELECT *,
     * so they depend on the table's column order. On an empty table moveToFirst leaves the cursor
     * past the end, the loop never runs and an empty list is returned.
     */
    public ArrayList<PuzzleData> getStories() {
        ArrayList<PuzzleData> stories = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM " + tableName, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));

            storyTitle = cursor.getString(1);
            storyText = cursor.getString(2);
            System.out.println("story"+storyText);
            stories.add(new PuzzleData(id, storyTitle, storyText));

            cursor.moveToNext();
        }

        cursor.close();

        return stories;
    }
    public ArrayList<String> getQuestionPictures() {
        ArrayList<String> questionPictures = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT question_pic FROM picture_puzzle", null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String questionPic = cursor.getString(cursor.getColumnIndex("question_pic"));
            questionPictures.add(questionPic);
            cursor.moveToNext();
        }

        cursor.close();

        return questionPictures;
    }
    public ArrayList<PuzzleData> getPicturePuzzles() {
        ArrayList<PuzzleData> picturePuzzles = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM picture_puzzle", null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String question = cursor.getString(cursor.getColumnIndex("question"));
            String question_Pic = cursor.getString(cursor.getColumnIndex("question_pic"));
            String answer = cursor.getString(cursor.getColumnIndex("answer"));
            String answer_picture = cursor.getString(cursor.getColumnIndex("answer_pic"));
            picturePuzzles.add(new PuzzleData(id, question, question_Pic, answer, answer_picture));

            cursor.moveToNext();
        }

        cursor.close();

        return picturePuzzles;
    }


    public void open() {
        // Stored in the field that every query method reads; until this runs the field is null and
        // any query throws NullPointerException.
        database = openHelper.getWritableDatabase();
    }

    public void close() {
        // Guards a close() that comes before any open(). The field is not cleared, so call open()
        // again before the next query.
        if (database != null) {
            database.close();
        }
    }

    /**
     * Collects column index 1 of every row of the named table, in query order; the name is placed
     * directly into the SQL text.
     */
    public List<String> getFirstColumn(String tableName) {
        List<String> firstColumnValues = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM " + tableName, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String value = cursor.getString(1);
            firstColumnValues.add(value);
            cursor.moveToNext();
        }

        cursor.close();

        return firstColumnValues;
    }

    /**
     * Same walk as getFirstColumn but reads column index 2.
     */
    public List<String> getSecondColumn(String tableName) {
        List<String> secondColumnValues = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM " + tableName, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String value = cursor.getString(2);
            secondColumnValues.add(value);
            cursor.moveToNext();
        }

        cursor.close();

        return secondColumnValues;
    }

    /**
     * Only the first row with a matching id is read, and its columns are stored in reverse order:
     * a row (5, "A", "B") gives {"B", "A"}. If no row matches, the cursor has no current row and
     * getString throws.
     */
    public String[] getRow(String tableName, int rowNumber) {
        String[] rowValues = new String[2];
        Cursor cursor = database.rawQuery("SELECT * FROM " + tableName + " where id = " + rowNumber, null);

        cursor.moveToFirst();
        cursor.moveToFirst();
        rowValues[0] = cursor.getString(2);
        rowValues[1] = cursor.getString(1);
        cursor.close();

        return rowValues;
    }


}
