/*
 * Wraps one greenDAO database behind a lazily created singleton. getInstance opens the helper and
 * masters on first use. The save, query, update and delete calls each fetch a DAO for the given
 * entity class through getDao, which starts a new session on the writable master.
 */
package com.zendero.shop.db;

import android.content.Context;

import com.zendero.shop.MyApplication;
import com.galnovex.merchart.db.gen.DaoMaster;
import com.galnovex.merchart.db.gen.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 *
 * 数据库操作的管理类
 */

public class DbManager {
    private static DbManager instance;
    private static DaoMaster.DevOpenHelper helper;
    private static DaoMaster writeMaster,readMaster;
    private static DaoSession session;
    private Context context;
    private DbManager(){
        context = MyApplication.getContext();
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises,
        // so stored rows do not survive an upgrade.
        helper = new DaoMaster.DevOpenHelper(context,"hhtdb.db",null);
        writeMaster = new DaoMaster(helper.getWritableDb());
        readMaster = new DaoMaster(helper.getReadableDb());
    }
    public static DbManager getInstance(){
        // Double-checked locking: the unsynchronized check skips the lock once the instance
        // exists.
        if (instance == null){
            synchronized (DbManager.class){
                if (instance == null){
                    instance = new DbManager();
                }
            }
        }
        return instance;
    }
    private AbstractDao getDao(Class<? extends Object> clazz){
        // Each call opens a new session and overwrites the shared field, so DAOs from separate
        // calls do not share an identity cache.
        session = writeMaster.newSession();
        AbstractDao dao = session.getDao(clazz);
        return dao;
    }
    public long save(Class<? extends Object> clazz,Object entity){
        if (entity == null)
            return -1;
        // insertOrReplace returns the row id; a null entity returns -1 without touching the
        // database.
        long id = getDao(clazz).insertOrReplace(entity);
        return id;
    }
    public Object query(Class<? extends Object> clazz,List<Property> cols,List<Object> args){
        List<?> objects = null;
        // Each column is matched to the argument at the same index, and the conditions are ANDed;
        // args needs at least as many entries as cols. Null or empty cols return null, not every
        // row.
        if (cols != null && !cols.isEmpty()){
            int count = cols.size();
            AbstractDao dao = getDao(clazz);
            QueryBuilder queryBuilder = dao.queryBuilder();
            for (int i = 0;i<count;i++){
                Property col = cols.get(i);
                Object arg = args.get(i);
                queryBuilder.where(col.eq(arg));
            }
            objects = queryBuilder.build().list();
        }
        return objects;
    }
    public  void deleteAll(Class<? extends Object> clazz) {
        getDao(clazz).deleteAll();
    }

    /**
     * 更新
     */
    public void update(Class<? extends Object> clazz,Object object) {
        if (object != null) {
            getDao(clazz).update(object);
        }
    }

    public Object queryFirst(Class<? extends Object> clazz,List<Property> cols,List<Object> args){
        List<?> objects = (List<?>) query(clazz, cols, args);
        return objects == null || objects.isEmpty() ? null : objects.get(0);
    }

    public void saveOrUpdate(Class<? extends Object> clazz,Object object) {
        // Same as save, because insertOrReplace both inserts and overwrites.
        save(clazz, object);
    }

}
