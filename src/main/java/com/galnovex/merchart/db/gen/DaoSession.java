/*
 * Holds one DAO instance per entity type for a single database session. The constructor clones
 * each DaoConfig from the map built by DaoMaster, so the identity scope set up here belongs to
 * this session alone. It then builds the DAOs on those copies and registers them by entity class
 * for the generic AbstractDaoSession methods. clear empties both per-session caches.
 */
package com.galnovex.merchart.db.gen;

import com.zendero.shop.bean.NewUserEntity;
import com.zendero.shop.db.entity.CacheEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig newUserEntityDaoConfig;
    private final DaoConfig userEntityDaoConfig;

    private final NewUserEntityDao newUserEntityDao;
    private final UserEntityDao userEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Requires DaoMaster to have registered NewUserEntityDao.class; a missing entry makes get
        // return null and the clone call throw.
        newUserEntityDaoConfig = daoConfigMap.get(NewUserEntityDao.class).clone();
        newUserEntityDaoConfig.initIdentityScope(type);

        userEntityDaoConfig = daoConfigMap.get(UserEntityDao.class).clone();
        userEntityDaoConfig.initIdentityScope(type);

        newUserEntityDao = new NewUserEntityDao(newUserEntityDaoConfig, this);
        userEntityDao = new UserEntityDao(userEntityDaoConfig, this);

        registerDao(NewUserEntity.class, newUserEntityDao);
        registerDao(CacheEntity.class, userEntityDao);
    }
    
    public void clear() {
        newUserEntityDaoConfig.clearIdentityScope();
        userEntityDaoConfig.clearIdentityScope();
    }

    public NewUserEntityDao getNewUserEntityDao() {
        return newUserEntityDao;
    }

    public UserEntityDao getUserEntityDao() {
        return userEntityDao;
    }

}
