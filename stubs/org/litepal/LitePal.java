// Stand-in for LitePal 1.x (org.litepal) : LitePal, opens the app's SQLite database named in assets/litepal.xml
// and makes a table for each model class mapped there.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import org.litepal.crud.TableManager;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LitePal {

    private static Context sContext;
    private static SQLiteDatabase sDatabase;

    /** 在 Application 里调用一次 */
    public static void initialize(Context context) {
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
    }

    /** 打开(第一次时建表)并返回数据库 */
    public static synchronized SQLiteDatabase getDatabase() {
        if (sDatabase != null && sDatabase.isOpen()) {
            return sDatabase;
        }
        if (sContext == null) {
            throw new IllegalStateException("LitePal.initialize(context) 没有调用");
        }
        String dbName = "litepal";
        List<String> mappings = new ArrayList<>();
        //读取 assets/litepal.xml：<dbname value=""/>、<list><mapping class=""/></list>
        try {
            InputStream in = sContext.getAssets().open("litepal.xml");
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                    if (type != XmlPullParser.START_TAG) {
                        continue;
                    }
                    // Only dbname and mapping are read. Real LitePal also reads version and
                    // upgrades tables with it; here tables only ever gain columns.
                    if ("dbname".equals(parser.getName())) {
                        dbName = parser.getAttributeValue(null, "value");
                    } else if ("mapping".equals(parser.getName())) {
                        mappings.add(parser.getAttributeValue(null, "class"));
                    }
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            //没有配置文件：用默认库名，表在第一次用到时再建
        }
        if (!dbName.endsWith(".db")) {
            dbName = dbName + ".db";
        }
        SQLiteDatabase db = sContext.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        for (String className : mappings) {
            try {
                TableManager.ensureTable(db, Class.forName(className));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("litepal.xml 里的类不存在: " + className, e);
            }
        }
        sDatabase = db;
        return db;
    }
}
