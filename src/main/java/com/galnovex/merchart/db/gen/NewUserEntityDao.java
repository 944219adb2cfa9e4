/*
 * Maps NewUserEntity objects to rows of the NEW_USER_ENTITY table, which has 19 columns and no
 * primary key. Properties fixes each column's ordinal and createTable lays the columns out in that
 * order. Both bindValues overloads write the fields to statement parameters 1 to 19 in the same
 * order, and both readEntity overloads read cursor columns offset+0 to offset+18 in it, so all of
 * these must change together. The key type is Void, so getKey, readKey and updateKeyAfterInsert
 * return null and hasKey returns false.
 */
package com.galnovex.merchart.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zendero.shop.bean.NewUserEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "NEW_USER_ENTITY".
 */
public class NewUserEntityDao extends AbstractDao<NewUserEntity, Void> {

    /**
     * Used by greenDAO for generated statements; createTable and dropTable also spell the name as
     * a literal, so they must change along with it.
     */
    public static final String TABLENAME = "NEW_USER_ENTITY";

    /**
     * Properties of entity NewUserEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal: readEntity reads it at offset plus that
         * ordinal, and bindValues binds it at that ordinal plus one. The last is the SQL column
         * name. None is marked primary key. Only Active maps to a primitive, and it is the only
         * column created NOT NULL.
         */
        public final static Property Access_token = new Property(0, String.class, "access_token", false, "ACCESS_TOKEN");
        public final static Property Token_type = new Property(1, String.class, "token_type", false, "TOKEN_TYPE");
        public final static Property Refresh_token = new Property(2, String.class, "refresh_token", false, "REFRESH_TOKEN");
        public final static Property Expires_in = new Property(3, String.class, "expires_in", false, "EXPIRES_IN");
        public final static Property Scope = new Property(4, String.class, "scope", false, "SCOPE");
        public final static Property Tenant_id = new Property(5, String.class, "tenant_id", false, "TENANT_ID");
        public final static Property Company_id = new Property(6, String.class, "company_id", false, "COMPANY_ID");
        public final static Property Active = new Property(7, boolean.class, "active", false, "ACTIVE");
        public final static Property DeptType = new Property(8, String.class, "deptType", false, "DEPT_TYPE");
        public final static Property Avatar = new Property(9, String.class, "avatar", false, "AVATAR");
        public final static Property Deptname = new Property(10, String.class, "deptname", false, "DEPTNAME");
        public final static Property ActualName = new Property(11, String.class, "actualName", false, "ACTUAL_NAME");
        public final static Property License = new Property(12, String.class, "license", false, "LICENSE");
        public final static Property Deptlabel = new Property(13, String.class, "deptlabel", false, "DEPTLABEL");
        public final static Property User_id = new Property(14, String.class, "user_id", false, "USER_ID");
        public final static Property Phone = new Property(15, String.class, "phone", false, "PHONE");
        public final static Property Companyname = new Property(16, String.class, "companyname", false, "COMPANYNAME");
        public final static Property Dept_id = new Property(17, String.class, "dept_id", false, "DEPT_ID");
        public final static Property Username = new Property(18, String.class, "username", false, "USERNAME");
    }


    /**
     * Builds the DAO without a session; DaoSession uses the two-argument constructor below.
     */
    public NewUserEntityDao(DaoConfig config) {
        super(config);
    }
    
    public NewUserEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, running this on an existing table makes SQLite reject the
        // statement instead of leaving the table alone.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns follow the Properties ordinals exactly, so a full-row cursor lines up with the
        // offset arithmetic in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_USER_ENTITY\" (" + //
                "\"ACCESS_TOKEN\" TEXT," + // 0: access_token
                "\"TOKEN_TYPE\" TEXT," + // 1: token_type
                "\"REFRESH_TOKEN\" TEXT," + // 2: refresh_token
                "\"EXPIRES_IN\" TEXT," + // 3: expires_in
                "\"SCOPE\" TEXT," + // 4: scope
                "\"TENANT_ID\" TEXT," + // 5: tenant_id
                "\"COMPANY_ID\" TEXT," + // 6: company_id
                "\"ACTIVE\" INTEGER NOT NULL ," + // 7: active
                "\"DEPT_TYPE\" TEXT," + // 8: deptType
                "\"AVATAR\" TEXT," + // 9: avatar
                "\"DEPTNAME\" TEXT," + // 10: deptname
                "\"ACTUAL_NAME\" TEXT," + // 11: actualName
                "\"LICENSE\" TEXT," + // 12: license
                "\"DEPTLABEL\" TEXT," + // 13: deptlabel
                "\"USER_ID\" TEXT," + // 14: user_id
                "\"PHONE\" TEXT," + // 15: phone
                "\"COMPANYNAME\" TEXT," + // 16: companyname
                "\"DEPT_ID\" TEXT," + // 17: dept_id
                "\"USERNAME\" TEXT);"); // 18: username
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS avoids an error when the table is absent, which DevOpenHelper relies on by
        // passing true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_USER_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert statement through the greenDAO Database wrapper; the SQLiteStatement
     * overload below does the same on the raw platform statement, and the two must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NewUserEntity entity) {
        // Clearing first is what turns a skipped null field into SQL NULL; on a reused statement
        // the parameter would otherwise keep the previous entity's value.
        stmt.clearBindings();
 
        String access_token = entity.getAccess_token();
        if (access_token != null) {
            // Parameter indexes are 1-based, one more than the Properties ordinal: access_token is
            // ordinal 0 and is bound at 1.
            stmt.bindString(1, access_token);
        }
 
        String token_type = entity.getToken_type();
        if (token_type != null) {
            stmt.bindString(2, token_type);
        }
 
        String refresh_token = entity.getRefresh_token();
        if (refresh_token != null) {
            stmt.bindString(3, refresh_token);
        }
 
        String expires_in = entity.getExpires_in();
        if (expires_in != null) {
            stmt.bindString(4, expires_in);
        }
 
        String scope = entity.getScope();
        if (scope != null) {
            stmt.bindString(5, scope);
        }
 
        String tenant_id = entity.getTenant_id();
        if (tenant_id != null) {
            stmt.bindString(6, tenant_id);
        }
 
        String company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindString(7, company_id);
        }
        // Stored as INTEGER, true as 1 and false as 0; it is bound with no null check since a
        // primitive can't be null and the column is NOT NULL.
        stmt.bindLong(8, entity.getActive() ? 1L: 0L);
 
        String deptType = entity.getDeptType();
        if (deptType != null) {
            stmt.bindString(9, deptType);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(10, avatar);
        }
 
        String deptname = entity.getDeptname();
        if (deptname != null) {
            stmt.bindString(11, deptname);
        }
 
        String actualName = entity.getActualName();
        if (actualName != null) {
            stmt.bindString(12, actualName);
        }
 
        String license = entity.getLicense();
        if (license != null) {
            stmt.bindString(13, license);
        }
 
        String deptlabel = entity.getDeptlabel();
        if (deptlabel != null) {
            stmt.bindString(14, deptlabel);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(15, user_id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(16, phone);
        }
 
        String companyname = entity.getCompanyname();
        if (companyname != null) {
            stmt.bindString(17, companyname);
        }
 
        String dept_id = entity.getDept_id();
        if (dept_id != null) {
            stmt.bindString(18, dept_id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            // The last parameter is 19, matching the table's 19 columns.
            stmt.bindString(19, username);
        }
    }

    /**
     * Same binding, index for index, as the DatabaseStatement overload above, for the platform
     * statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NewUserEntity entity) {
        stmt.clearBindings();
 
        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(1, access_token);
        }
 
        String token_type = entity.getToken_type();
        if (token_type != null) {
            stmt.bindString(2, token_type);
        }
 
        String refresh_token = entity.getRefresh_token();
        if (refresh_token != null) {
            stmt.bindString(3, refresh_token);
        }
 
        String expires_in = entity.getExpires_in();
        if (expires_in != null) {
            stmt.bindString(4, expires_in);
        }
 
        String scope = entity.getScope();
        if (scope != null) {
            stmt.bindString(5, scope);
        }
 
        String tenant_id = entity.getTenant_id();
        if (tenant_id != null) {
            stmt.bindString(6, tenant_id);
        }
 
        String company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindString(7, company_id);
        }
        stmt.bindLong(8, entity.getActive() ? 1L: 0L);
 
        String deptType = entity.getDeptType();
        if (deptType != null) {
            stmt.bindString(9, deptType);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(10, avatar);
        }
 
        String deptname = entity.getDeptname();
        if (deptname != null) {
            stmt.bindString(11, deptname);
        }
 
        String actualName = entity.getActualName();
        if (actualName != null) {
            stmt.bindString(12, actualName);
        }
 
        String license = entity.getLicense();
        if (license != null) {
            stmt.bindString(13, license);
        }
 
        String deptlabel = entity.getDeptlabel();
        if (deptlabel != null) {
            stmt.bindString(14, deptlabel);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(15, user_id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(16, phone);
        }
 
        String companyname = entity.getCompanyname();
        if (companyname != null) {
            stmt.bindString(17, companyname);
        }
 
        String dept_id = entity.getDept_id();
        if (dept_id != null) {
            stmt.bindString(18, dept_id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(19, username);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is nothing to read from the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public NewUserEntity readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row. Each text column is
        // null-checked so that SQL NULL maps to a Java null. active is true for any nonzero short,
        // so a stored 1 reads back true and 0 reads back false.
        NewUserEntity entity = new NewUserEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // access_token
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // token_type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // refresh_token
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // expires_in
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // scope
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tenant_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // company_id
            cursor.getShort(offset + 7) != 0, // active
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // deptType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // avatar
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // deptname
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // actualName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // license
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // deptlabel
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // user_id
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // phone
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // companyname
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // dept_id
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // username
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NewUserEntity entity, int offset) {
        // Refreshes an object the caller already holds from the same column layout, field by
        // field, instead of constructing a new one.
        entity.setAccess_token(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setToken_type(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRefresh_token(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExpires_in(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setScope(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTenant_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCompany_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Uses the same nonzero test as the constructing readEntity, so the 1 or 0 written by
        // bindValues round-trips.
        entity.setActive(cursor.getShort(offset + 7) != 0);
        entity.setDeptType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAvatar(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDeptname(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setActualName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLicense(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDeptlabel(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUser_id(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPhone(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCompanyname(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDept_id(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUsername(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(NewUserEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(NewUserEntity entity) {
      // Entities of this type carry no key, so there is no value to return.
      return null;
    }

    @Override
    public boolean hasKey(NewUserEntity entity) {
        // Returns false whatever the entity's fields hold, since no field is a key.
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
