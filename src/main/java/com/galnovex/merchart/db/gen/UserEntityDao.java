/*
 * Maps CacheEntity objects to and from the USER_ENTITY SQLite table for greenDAO, keyed by the
 * text NAME column. createTable and dropTable manage the schema. values() flattens an entity into
 * one array in column order, both bindValues overloads bind that array to statement parameters,
 * and readEntity reads the same positions back from a cursor offset. Property ordinals, the CREATE
 * TABLE column order, the values() order and readEntity's offsets must all agree, so a new column
 * has to go into each of them at the same position.
 */
package com.galnovex.merchart.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zendero.shop.db.entity.CacheEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_ENTITY": the restaurant screens' user (CacheEntity), keyed by phone (the name column).
 */
public class UserEntityDao extends AbstractDao<CacheEntity, String> {

    public static final String TABLENAME = "USER_ENTITY";

    /**
     * Each Property's ordinal is its column index, both in the table and in a cursor read from
     * offset 0; Phone's field is "name", the only primary-key column.
     */
    public static class Properties {
        public final static Property Phone = new Property(0, String.class, "name", true, "NAME");
        public final static Property Sort = new Property(1, Integer.class, "sort", false, "SORT");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Note = new Property(4, String.class, "note", false, "NOTE");
        public final static Property Icon = new Property(5, String.class, "icon", false, "ICON");
        public final static Property Label = new Property(6, String.class, "label", false, "LABEL");
        public final static Property Url = new Property(7, String.class, "url", false, "URL");
        /**
         * Visible and Enabled are primitive booleans, stored as NOT NULL INTEGER 1 or 0, so they
         * never read back as null.
         */
        public final static Property Visible = new Property(8, boolean.class, "visible", false, "VISIBLE");
        public final static Property Enabled = new Property(9, boolean.class, "enabled", false, "ENABLED");
    }

    public UserEntityDao(DaoConfig config) {
        super(config);
    }

    public UserEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * The IF NOT EXISTS prefix lets this run against a schema that already has the table. NAME is
     * TEXT PRIMARY KEY NOT NULL, so two rows with the same name cannot coexist.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ENTITY\" (\"NAME\" TEXT PRIMARY KEY NOT NULL ,\"SORT\" INTEGER,"
                + "\"CODE\" TEXT,\"TYPE\" TEXT,\"NOTE\" TEXT,\"ICON\" TEXT,\"LABEL\" TEXT,\"URL\" TEXT,"
                + "\"VISIBLE\" INTEGER NOT NULL ,\"ENABLED\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ENTITY\"");
    }

    /**
     * The order here is the column order. Null fields stay null, and the booleans become longs,
     * e.g. visible true and enabled false end the array with 1L, 0L.
     */
    private static Object[] values(CacheEntity entity) {
        return new Object[]{entity.name, entity.sort, entity.code, entity.type, entity.note, entity.icon,
                entity.label, entity.url, entity.isVisible() ? 1L : 0L, entity.isEnabled() ? 1L : 0L};
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CacheEntity entity) {
        // A null value is skipped rather than bound. Clearing first makes it bind as NULL; without
        // the clear, a reused statement would keep the previous entity's value for that parameter.
        stmt.clearBindings();
        Object[] values = values(entity);
        // SQLite parameters are 1-based, so values[i] binds to parameter i+1, e.g. visible at
        // index 8 binds to ?9.
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof String) {
                stmt.bindString(i + 1, (String) values[i]);
            } else if (values[i] != null) {
                // Number covers the Integer sort and the Long booleans, e.g. sort 5 becomes
                // bindLong(2, 5).
                stmt.bindLong(i + 1, ((Number) values[i]).longValue());
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CacheEntity entity) {
        // Same binding as the DatabaseStatement overload, for the platform statement type; the two
        // loops must stay in step.
        stmt.clearBindings();
        Object[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof String) {
                stmt.bindString(i + 1, (String) values[i]);
            } else if (values[i] != null) {
                stmt.bindLong(i + 1, ((Number) values[i]).longValue());
            }
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the NAME column at the row's offset.
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public CacheEntity readEntity(Cursor cursor, int offset) {
        CacheEntity entity = new CacheEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CacheEntity entity, int offset) {
        entity.setName(cursor.isNull(offset) ? null : cursor.getString(offset));
        // A NULL SORT column gives a null sort instead of 0.
        entity.setSort(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNote(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIcon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLabel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // NOT NULL columns, so getShort always has a value; any non-zero number reads as true.
        entity.setVisible(cursor.getShort(offset + 8) != 0);
        entity.setEnabled(cursor.getShort(offset + 9) != 0);
        // the restaurant screens read these names
        entity.phone = entity.name;
        entity.userName = entity.code;
        entity.restaurantName = entity.note;
        entity.userId = entity.icon;
    }

    @Override
    protected final String updateKeyAfterInsert(CacheEntity entity, long rowId) {
        // The key is the text name, not the SQLite row id, so rowId is not used.
        return entity.name;
    }

    @Override
    public String getKey(CacheEntity entity) {
        // A null entity gives a null key.
        return entity != null ? entity.name : null;
    }

    @Override
    public boolean hasKey(CacheEntity entity) {
        // An entity without a name counts as having no key.
        return entity.name != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
