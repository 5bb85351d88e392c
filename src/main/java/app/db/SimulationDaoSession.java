/*
 * Session that holds one DAO per simulation table, each backed by a private copy of the master's
 * config. The copy gives every session its own identity scope. Entity classes are registered to
 * their DAOs so that the generic AbstractDaoSession operations can dispatch by entity type.
 */
package app.db;

import com.selvitro.data.business.simulation.db.greendao.DaoSession;
import com.selvitro.data.business.simulation.db.greendao.SimulationDetailBeanDao;
import com.selvitro.data.business.simulation.db.greendao.SimulationSaveBeanDao;

import java.util.Map;

import app.entity.Detail;
import app.entity.ListItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class SimulationDaoSession extends AbstractDaoSession implements DaoSession {

    private final DaoConfig detailBeanDaoConfig;
    private final DaoConfig saveBeanDaoConfig;
    private final SimulationDetailBeanDao detailBeanDao;
    private final SimulationSaveBeanDao saveBeanDao;

    public SimulationDaoSession(Database db, IdentityScopeType type,
                                Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The shared config is cloned before initIdentityScope runs. That way this session's cache
        // is not shared with other sessions built from the same master.
        detailBeanDaoConfig = daoConfigMap.get(SimulationDetailBeanDao.class).clone();
        detailBeanDaoConfig.initIdentityScope(type);
        saveBeanDaoConfig = daoConfigMap.get(SimulationSaveBeanDao.class).clone();
        saveBeanDaoConfig.initIdentityScope(type);
        detailBeanDao = new SimulationDetailBeanDao(detailBeanDaoConfig, this);
        saveBeanDao = new SimulationSaveBeanDao(saveBeanDaoConfig, this);
        // This maps Detail to the detail DAO and ListItem to the save DAO. Generic calls such as
        // insert(entity) find their DAO by the entity's class.
        registerDao(Detail.class, detailBeanDao);
        registerDao(ListItem.class, saveBeanDao);
    }

    /**
     * Drops every cached entity of this session, so later loads read rows from the database again.
     */
    public void clearIdentityScopes() {
        detailBeanDaoConfig.clearIdentityScope();
        saveBeanDaoConfig.clearIdentityScope();
    }

    public SimulationDetailBeanDao getDetailBeanDao() {
        return detailBeanDao;
    }

    public SimulationSaveBeanDao getSaveBeanDao() {
        return saveBeanDao;
    }

    /**
     * Returns the same DAO instance as getSaveBeanDao, as required by the DaoSession interface.
     */
    @Override
    public SimulationSaveBeanDao getSimulationSaveBeanDao() {
        return saveBeanDao;
    }

    @Override
    public SimulationDetailBeanDao getSimulationDetailBeanDao() {
        return detailBeanDao;
    }
}
