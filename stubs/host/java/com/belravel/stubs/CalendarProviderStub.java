// Stands in for the device's calendar provider (CalendarContract's calendars and events) in tests and runs:
// rows kept in memory lists; selections of the form "COL = ? AND COL = ?" only, values as selection arguments.
package com.belravel.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CalendarProviderStub extends ContentProvider
{
    private final Map<String, List<ContentValues>> tables = new HashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate()
    {
        return true;
    }

    private List<ContentValues> table(Uri uri)
    {
        String name = uri.getPathSegments().get(0);
        if (!name.equals("calendars") && !name.equals("events"))
        {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        List<ContentValues> rows = tables.get(name);
        if (rows == null)
        {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    private static boolean matches(ContentValues row, String selection, String[] args)
    {
        if (selection == null) return true;
        // Only AND-joined "COL = ?" terms are read, and any other form throws; the device's
        // calendar provider takes a general SQL WHERE clause.
        String[] terms = selection.split(" AND ");
        for (int i = 0; i < terms.length; i++)
        {
            String[] parts = terms[i].trim().split("\\s*=\\s*");
            if (parts.length != 2 || !parts[1].equals("?"))
            {
                throw new IllegalArgumentException("Only COL = ? selections are supported: " + selection);
            }
            if (!String.valueOf(row.get(parts[0])).equals(args[i])) return false;
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        List<ContentValues> rows = table(uri);
        if (projection == null)
        {
            Set<String> columns = new LinkedHashSet<>();
            for (ContentValues row : rows) columns.addAll(row.keySet());
            projection = columns.toArray(new String[0]);
        }
        // sortOrder is ignored and rows come back in insertion order, whereas the device provider
        // sorts by it.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : rows)
        {
            if (!matches(row, selection, selectionArgs)) continue;
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        ContentValues row = new ContentValues(values);
        long id = nextId++;
        row.put(BaseColumns._ID, id);
        table(uri).add(row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        int count = 0;
        for (Iterator<ContentValues> it = table(uri).iterator(); it.hasNext(); )
        {
            if (matches(it.next(), selection, selectionArgs))
            {
                it.remove();
                count++;
            }
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        // This always throws, whereas the device's calendar provider updates the matching rows and
        // returns their count.
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(Uri uri)
    {
        return null;
    }
}
