// Stand-in for LitePal 1.x (org.litepal) : DataSupport, the base class of the stored models, over android.database.sqlite.
// Conditions are written as LitePal has them: {"column = ? and ...", arg1, ...}; the args go in as SQL parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

public class DataSupport {

    /** 保存后的行 id，0 表示还没存过 */
    transient long baseObjId;

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /**
     * 没存过就插入，存过就更新；并把已保存的关联对象的外键(&lt;本类名小写&gt;_id)指向本行
     */
    public synchronized boolean save() {
        SQLiteDatabase db = database(getClass());
        db.beginTransaction();
        try {
            String table = TableManager.tableName(getClass());
            ContentValues values = TableManager.toValues(this);
            if (isSaved()) {
                db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)});
            } else {
                long id = db.insertOrThrow(table, "id", values);
                baseObjId = id;
                Field idField = TableManager.idField(getClass());
                if (idField != null) {
                    TableManager.setNumber(idField, this, id);
                }
            }
            // Only fields typed as a single model are linked. Real LitePal also saves one-to-many
            // and many-to-many links held in List fields, which this stub neither stores nor
            // links.
            for (Field f : TableManager.associationFields(getClass())) {
                DataSupport associated = (DataSupport) f.get(this);
                if (associated != null && associated.isSaved()) {
                    ContentValues fk = new ContentValues();
                    fk.put(TableManager.foreignKey(getClass()), baseObjId);
                    db.update(TableManager.tableName(f.getType()), fk, "id = ?", new String[]{String.valueOf(associated.baseObjId)});
                }
            }
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            Log.e("LitePal", "save " + getClass().getSimpleName() + " failed", e);
            return false;
        } finally {
            db.endTransaction();
        }
    }

    public static ClusterQuery where(String... conditions) {
        ClusterQuery query = new ClusterQuery();
        query.mConditions = conditions;
        return query;
    }

    /** 不传 id 时查全部 */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) {
            return TableManager.query(modelClass, null, null, "id");
        }
        StringBuilder in = new StringBuilder();
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            in.append(i == 0 ? "?" : ",?");
            args[i] = String.valueOf(ids[i]);
        }
        return TableManager.query(modelClass, "id in (" + in + ")", args, "id");
    }

    /** 按条件更新，返回更新的行数 */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return database(modelClass).update(TableManager.tableName(modelClass), values, whereClause(conditions), whereArgs(conditions));
    }

    /** 按条件删除(不传条件删全部)，返回删除的行数 */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return database(modelClass).delete(TableManager.tableName(modelClass), whereClause(conditions), whereArgs(conditions));
    }

    static SQLiteDatabase database(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        TableManager.ensureTable(db, modelClass);
        return db;
    }

    static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] whereArgs(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
