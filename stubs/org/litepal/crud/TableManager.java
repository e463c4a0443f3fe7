// Stand-in for LitePal 1.x (org.litepal) : the stand-in's own table rules. A model class is a table named after the
// class; its columns are the non-static, non-transient fields of simple types; a field named id is the autoincrement
// key; a field whose type is another model puts the foreign-key column "<owner class, lower case>_id" in that table.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class TableManager {

    private static final Set<String> sReady = Collections.synchronizedSet(new HashSet<String>());

    private TableManager() {
    }

    static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    /** 关联对象所在表里指向拥有者的外键列 */
    static String foreignKey(Class<?> ownerClass) {
        return ownerClass.getSimpleName().toLowerCase(Locale.US) + "_id";
    }

    /** 模型类里的字段(从父类到子类)，不含静态、transient 字段 */
    private static List<Field> fields(Class<?> modelClass) {
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        List<Field> list = new ArrayList<>();
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    static boolean isId(Field f) {
        return "id".equalsIgnoreCase(f.getName()) && sqlType(f.getType()) != null && !"real".equals(sqlType(f.getType()));
    }

    /** 简单类型对应的列类型，其他类型返回 null(不建列) */
    static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class) {
            return "integer";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "real";
        }
        if (t == String.class) {
            return "text";
        }
        // Other types, such as java.util.Date, get no column here. Real LitePal stores Date fields
        // as columns, but here they are neither saved nor read back.
        return null;
    }

    /** 普通列字段(不含 id) */
    static List<Field> columnFields(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Field f : fields(modelClass)) {
            if (!isId(f) && sqlType(f.getType()) != null) {
                list.add(f);
            }
        }
        return list;
    }

    static Field idField(Class<?> modelClass) {
        for (Field f : fields(modelClass)) {
            if (isId(f)) {
                return f;
            }
        }
        return null;
    }

    /** 一对一/多对一关联：类型是另一个模型类的字段 */
    static List<Field> associationFields(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Field f : fields(modelClass)) {
            if (DataSupport.class.isAssignableFrom(f.getType())) {
                list.add(f);
            }
        }
        return list;
    }

    /** 建表、补列；关联的表补上外键列 */
    public static synchronized void ensureTable(SQLiteDatabase db, Class<?> modelClass) {
        String key = System.identityHashCode(db) + ":" + modelClass.getName();
        if (sReady.contains(key)) {
            return;
        }
        String table = tableName(modelClass);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id integer primary key autoincrement)");
        Set<String> existing = columns(db, table);
        for (Field f : columnFields(modelClass)) {
            addColumn(db, table, existing, f.getName(), sqlType(f.getType()));
        }
        sReady.add(key);
        for (Field f : associationFields(modelClass)) {
            Class<?> associated = f.getType();
            ensureTable(db, associated);
            String assocTable = tableName(associated);
            addColumn(db, assocTable, columns(db, assocTable), foreignKey(modelClass), "integer");
        }
    }

    private static void addColumn(SQLiteDatabase db, String table, Set<String> existing, String column, String type) {
        if (!existing.contains(column.toLowerCase(Locale.US))) {
            db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column + " " + type);
            existing.add(column.toLowerCase(Locale.US));
        }
    }

    private static Set<String> columns(SQLiteDatabase db, String table) {
        Set<String> set = new HashSet<>();
        Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            int nameIndex = c.getColumnIndex("name");
            while (c.moveToNext()) {
                set.add(c.getString(nameIndex).toLowerCase(Locale.US));
            }
        } finally {
            c.close();
        }
        return set;
    }

    /** 模型的列值 */
    static ContentValues toValues(DataSupport model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field f : columnFields(model.getClass())) {
            Object v = f.get(model);
            String name = f.getName();
            if (v == null) {
                values.putNull(name);
            } else if (v instanceof Boolean) {
                values.put(name, (Boolean) v ? 1 : 0);
            } else if (v instanceof Integer || v instanceof Short) {
                values.put(name, ((Number) v).intValue());
            } else if (v instanceof Long) {
                values.put(name, (Long) v);
            } else if (v instanceof Number) {
                values.put(name, ((Number) v).doubleValue());
            } else {
                values.put(name, v.toString());
            }
        }
        return values;
    }

    /** 游标当前行读成模型对象 */
    static <T> T fromCursor(Class<T> modelClass, Cursor c) throws Exception {
        java.lang.reflect.Constructor<T> constructor = modelClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        T model = constructor.newInstance();
        long id = c.getLong(c.getColumnIndexOrThrow("id"));
        ((DataSupport) model).baseObjId = id;
        Field idField = idField(modelClass);
        if (idField != null) {
            setNumber(idField, model, id);
        }
        for (Field f : columnFields(modelClass)) {
            int index = c.getColumnIndex(f.getName());
            if (index < 0) {
                continue;
            }
            Class<?> t = f.getType();
            if (c.isNull(index)) {
                if (!t.isPrimitive()) {
                    f.set(model, null);
                }
            } else if (t == String.class) {
                f.set(model, c.getString(index));
            } else if (t == boolean.class || t == Boolean.class) {
                f.set(model, c.getInt(index) != 0);
            } else if (t == double.class || t == Double.class) {
                f.set(model, c.getDouble(index));
            } else if (t == float.class || t == Float.class) {
                f.set(model, c.getFloat(index));
            } else {
                setNumber(f, model, c.getLong(index));
            }
        }
        return model;
    }

    static void setNumber(Field f, Object model, long value) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (t == int.class || t == Integer.class) {
            f.set(model, (int) value);
        } else if (t == short.class || t == Short.class) {
            f.set(model, (short) value);
        } else {
            f.set(model, value);
        }
    }

    static <T> List<T> query(Class<T> modelClass, String where, String[] args, String orderBy) {
        SQLiteDatabase db = DataSupport.database(modelClass);
        List<T> list = new ArrayList<>();
        Cursor c = db.query(tableName(modelClass), null, where, args, null, null, orderBy);
        try {
            while (c.moveToNext()) {
                list.add(fromCursor(modelClass, c));
            }
        } catch (Exception e) {
            throw new RuntimeException("读取 " + modelClass.getSimpleName() + " 失败", e);
        } finally {
            c.close();
        }
        return list;
    }
}
