package com.alrozo.musicplayer.mp3player.freemusic.loader;

import android.database.AbstractCursor;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Presents the wrapped cursor's rows in the order of a given id array. For example, ids [7, 3]
 * over rows holding id 3 at 0 and id 7 at 1 gives positions [1, 0].
 */
public class SongIdCursor extends AbstractCursor
{
    /** The cursor from which we will read rows. */
    private final Cursor cursor;

    /** An ArrayList of row pointers that defines this cursor. */
    private ArrayList<Integer> positions;
    private HashMap<Long, Integer> rowIndex; // this lets us efficiently populate positions

    // An ArrayList of "extra" data that can be added as part of this cursor. The records here
    // correspond to the rows specified in positions
    private ArrayList<Object> extras;

    // Ids that were not found in the wrapped cursor
    private ArrayList<Long> missingIds;

    /**
     * Builds a new SongIdCursor. 
     *
     * @param cursor the cursor to wrap 
     * @param ids the ids of all songs to be added 
     * @param idColName the column in cursor that stores song IDs 
     * @param extras extra data for each of the ids 
     */
    public SongIdCursor(Cursor cursor, long[] ids, String idColName, List<? extends Object> extras) 
    {
        // Use the cursor as a black box to access the underlying data
        if (cursor == null)
        {
            throw new IllegalArgumentException("Non-null cursor is needed");
        }

        this.cursor = cursor;

        // initialize by indexing all of the rows we're given
        this.missingIds = indexRows(ids, idColName, extras);
    }

    /**
     * Populates positions based on the song IDs provided 
     *
     * @param ids the ids of the songs to query for
     * @param idColName the comlumn name of the id column
     * @param extras the exta metadata to populate.
     *
     * @return a list of items that are missing from the actual query
     */
    private ArrayList<Long> indexRows(long[] ids, String idColName, List<? extends Object> extras)
    {
        final ArrayList<Long> missingIds = new ArrayList<Long>();
        positions = new ArrayList<Integer>(cursor.getCount());
        this.extras = new ArrayList<Object>();

        // cache the row locations for each song id        
        rowIndex = new HashMap<Long, Integer>(cursor.getCount());
        // idColName must name a column of the wrapped cursor; this is not checked here.
        int colidx = cursor.getColumnIndex(idColName);
        // An empty wrapped cursor leaves positions empty and reports no ids as missing.
        if (cursor.moveToFirst())
        {
            do
            {
                // If two rows share an id, the later row's position wins.
                rowIndex.put(cursor.getLong(colidx), cursor.getPosition());
            } while (cursor.moveToNext());

            // populate positions
            int i = 0;
            while ( ids != null && i < ids.length)
            {
                long theId = ids[i];
                if (rowIndex.containsKey(theId))
                {
                    positions.add(rowIndex.get(theId));
                    // After its first match an id is removed, so a repeat of it in ids lands in
                    // missingIds.
                    rowIndex.remove(theId); // this is to deal with duplicates
                    if (extras != null)
                    {
                        // extras is indexed by position in ids, so it must be at least as long as
                        // ids. Skipping missing ids keeps this.extras aligned with positions.
                        this.extras.add(extras.get(i));
                    }
                }
                else
                {
                    missingIds.add(theId);
                }
                i++;
            }

           // move the wrapped cursor back to its first row
            cursor.moveToFirst();
        }
        return missingIds;
    }

    @Override
    public void close() {
        // Closing this cursor also closes the wrapped one.
        cursor.close();
        super.close();
    }
    
    @Override
    public String[] getColumnNames() {
        return cursor.getColumnNames();
    }

    @Override
    public int getCount() {
        return positions.size();
    }

    @Override
    public double getDouble(int column) {
        // Column reads go straight to the wrapped cursor, which onMove has already positioned on
        // the mapped row.
        return cursor.getDouble(column);
    }

    @Override
    public float getFloat(int column) {
        return cursor.getFloat(column);
    }

    @Override
    public int getInt(int column) {
        return cursor.getInt(column);
    }

    @Override
    public long getLong(int column) {
        return cursor.getLong(column);
    }

    @Override
    public short getShort(int column) {
        return cursor.getShort(column);
    }

    @Override
    public String getString(int column) {
        return cursor.getString(column);
    }

    @Override
     public boolean isNull(int column) {
        return cursor.isNull(column);
    }

    @Override
    public boolean onMove(int oldPosition, int newPosition) {

        // Out-of-range moves return false and leave the wrapped cursor where it was.
        if (0 <= newPosition && newPosition < getCount())
        {
            cursor.moveToPosition(positions.get(newPosition));
            return true;
        }
        else
        {
            return false;
        }
    }
}
