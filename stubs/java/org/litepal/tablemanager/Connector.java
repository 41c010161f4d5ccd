// Stand-in for LitePal 1.x's Connector: opens the database that assets/litepal.xml names, with a table for each
// mapped class (an id column, then one column for each String, int or long field).
package org.litepal.tablemanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.LitePalApplication;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class Connector {

    private static SQLiteOpenHelper helper;
    private static Context helperContext;

    public static synchronized SQLiteDatabase getDatabase() {
        Context context = LitePalApplication.getContext();
        if (helperContext != context) {
            if (helper != null) {
                helper.close();
            }
            helperContext = context;
            String dbname = null;
            int version = 1;
            final List<String> mappings = new ArrayList<>();
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event != XmlPullParser.START_TAG) {
                        continue;
                    }
                    if (parser.getName().equals("dbname")) {
                        dbname = parser.getAttributeValue(null, "value");
                    } else if (parser.getName().equals("version")) {
                        version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                    } else if (parser.getName().equals("mapping")) {
                        mappings.add(parser.getAttributeValue(null, "class"));
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("assets/litepal.xml can't be read", e);
            }
            helper = new SQLiteOpenHelper(context, dbname + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (String mapping : mappings) {
                        db.execSQL(createTable(mapping));
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    for (String mapping : mappings) {
                        // A version raise drops every mapped table and recreates it, losing all
                        // rows; LitePal alters the tables and keeps their data.
                        db.execSQL("drop table if exists " + tableName(mapping));
                    }
                    onCreate(db);
                }
            };
        }
        return helper.getWritableDatabase();
    }

    private static String createTable(String className) {
        StringBuilder sql = new StringBuilder("create table " + tableName(className)
                + " (id integer primary key autoincrement");
        try {
            for (Field field : columns(Class.forName(className))) {
                sql.append(", ").append(field.getName())
                        .append(field.getType() == String.class ? " text" : " integer");
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return sql.append(")").toString();
    }

    public static String tableName(String className) {
        return className.substring(className.lastIndexOf('.') + 1).toLowerCase();
    }

    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            Class<?> type = field.getType();
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()
                    && (type == String.class || type == int.class || type == long.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
