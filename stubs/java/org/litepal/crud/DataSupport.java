// Stand-in for LitePal 1.x's DataSupport: saves a model's fields as a row, finds rows back as models.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;

import org.litepal.tablemanager.Connector;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class DataSupport {

    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            // Only String, int and long fields are stored; LitePal also maps types such as
            // boolean, double and Date.
            for (Field field : Connector.columns(getClass())) {
                Object value = field.get(this);
                values.put(field.getName(), value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // The new row id is not written back to the model, unlike LitePal, which sets it on a
        // successful save.
        return Connector.getDatabase().insert(Connector.tableName(getClass().getName()), null, values) != -1;
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new ClusterQuery(new String[]{null}).find(modelClass);
    }

    static <T> List<T> query(Class<T> modelClass, String selection, String[] args) {
        List<T> models = new ArrayList<>();
        List<Field> columns = Connector.columns(modelClass);
        try (Cursor cursor = Connector.getDatabase().query(Connector.tableName(modelClass.getName()), null,
                selection, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                T model = modelClass.newInstance();
                for (Field field : columns) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    if (cursor.isNull(index)) {
                        continue;
                    }
                    if (field.getType() == String.class) {
                        field.set(model, cursor.getString(index));
                    } else if (field.getType() == int.class) {
                        field.setInt(model, cursor.getInt(index));
                    } else {
                        field.setLong(model, cursor.getLong(index));
                    }
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return models;
    }
}
